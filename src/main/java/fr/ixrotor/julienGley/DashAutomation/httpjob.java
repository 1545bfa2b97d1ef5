package fr.ixrotor.julienGley.DashAutomation;

import anywheresoftware.b4a.BA;

/**
 * One HTTP request and its result. httputils2service fills _success, _errormessage and _response
 * before raising JobDone.
 */
public class httpjob {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public byte[] _response = null;
public fr.ixrotor.julienGley.DashAutomation.main _main = null;
public fr.ixrotor.julienGley.DashAutomation.resourcemanager _resourcemanager = null;
public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
public fr.ixrotor.julienGley.DashAutomation.slider _slider = null;
public fr.ixrotor.julienGley.DashAutomation.camera _camera = null;
public fr.ixrotor.julienGley.DashAutomation.notificationservice _notificationservice = null;
public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;
// Target is the module whose JobDone sub gets the finished job.
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(ba,this,_link);
return "";
}
// Parameters are name/value pairs, sent URL-escaped as the query.
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
// Pairs are read two at a time, and an odd last name is dropped. {"a","x y","b"} gives link?a=x+y.
for (int _i = 0; _i + 1 < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&");
_sb.append(java.net.URLEncoder.encode(_parameters[_i],"UTF-8")).append("=");
// A null value is sent as an empty one.
_sb.append(java.net.URLEncoder.encode(_parameters[_i + 1] == null ? "" : _parameters[_i + 1],"UTF-8"));
}
return _download(_sb.toString());
}
public String  _getstring() throws Exception{
// A missing response, after a failure or _release, reads as "".
return _response == null ? "" : new String(_response,"UTF-8");
}
public String  _release() throws Exception{
_response = null;
return "";
}
}
