package fr.ixrotor.julienGley.DashAutomation;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

 public class httputils2service{
 private static httputils2service mostCurrent = new httputils2service();
 
 public static java.util.concurrent.ExecutorService _executor = null;
 public anywheresoftware.b4a.keywords.Common __c = null;
 public fr.ixrotor.julienGley.DashAutomation.main _main = null;
 public fr.ixrotor.julienGley.DashAutomation.resourcemanager _resourcemanager = null;
 public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
 public fr.ixrotor.julienGley.DashAutomation.slider _slider = null;
 public fr.ixrotor.julienGley.DashAutomation.camera _camera = null;
 public fr.ixrotor.julienGley.DashAutomation.notificationservice _notificationservice = null;
 
public static String  _process_globals() throws Exception{
// daemon threads: a pending request never keeps the process alive
_executor = java.util.concurrent.Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
public Thread newThread(Runnable r) {
Thread _t = new Thread(r,"httpjob");
_t.setDaemon(true);
return _t;
}});
return "";
}
// Runs the GET off the main thread, then raises JobDone(job) on the job's target on the main thread.
public static String  _submitjob(BA ba,final httpjob _job,final String _url) throws Exception{
_executor.execute(new Runnable() {
public void run() {
_get(_job,_url);
BA _target = null;
try {
// Target is a module class; its static processBA gets the event. When it has none, or it is null,
// the job's own BA is used.
_target = (BA)((Class<?>)_job._target).getField("processBA").get(null);
} catch (Exception e) {
}
if (_target == null)
_target = _job.ba;
_target.raiseEventFromDifferentThread(_job,null,0,"jobdone",true,new Object[] {_job});
}});
return "";
}
public static void _get(httpjob _job,String _url) {
HttpURLConnection _c = null;
// Reset first, so a reused job never shows an earlier result.
_job._success = false;
_job._errormessage = "";
_job._response = null;
try {
_c = (HttpURLConnection)new java.net.URL(_url).openConnection();
// 10 s each for connecting and for reading.
_c.setConnectTimeout(10000);
_c.setReadTimeout(10000);
int _status = _c.getResponseCode();
// Only 2xx counts as success. Otherwise the status line, header field 0, such as "HTTP/1.1 404 Not
// Found", becomes the error.
if (_status < 200 || _status > 299) {
_job._errormessage = _c.getHeaderField(0) != null ? _c.getHeaderField(0) : _status + " " + _c.getResponseMessage();
return;
}
InputStream _in = _c.getInputStream();
try {
ByteArrayOutputStream _out = new ByteArrayOutputStream();
byte[] _buf = new byte[8192];
int _n;
while ((_n = _in.read(_buf)) > 0)
_out.write(_buf,0,_n);
_job._response = _out.toByteArray();
} finally {
_in.close();
}
// Set only after the whole body has been read.
_job._success = true;
} catch (Exception e) {
// Any exception, timeouts included, ends up as the error text with _success false.
_job._errormessage = e.toString();
} finally {
if (_c != null)
_c.disconnect();
}
}
}
