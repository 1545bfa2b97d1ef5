/*
 * Runs as an Android service that watches posted status-bar notifications and, when one matches a
 * stored beacon, carries out that beacon's configured actions. The lifecycle methods build one
 * shared processBA, register this class's subs, and pass start intents to _service_start, which
 * hands them to the notification listener. _listener_notificationposted reads title, text and
 * subtext from the notification extras and builds a key from them and the package. It looks that
 * key up in the starter's data store and, on a hit, can post a notification, open the camera
 * activity, send a broadcast intent, or make HTTP, UDP and MQTT calls. All of this state lives in
 * static fields shared by the callbacks and reached through mostCurrent.
 */
package fr.ixrotor.julienGley.DashAutomation;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationListenerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;

import de.donmanfred.ImageFiltersWrapper;

import java.lang.reflect.Method;

import uk.co.martinpearman.b4a.content.res.Resources;

public class notificationservice extends Service {
	/**
	 * Forwards every broadcast it gets to this service, wrapping the original intent as the
	 * "b4a_internal_intent" extra so the start handling can recover it.
	 */
	public static class notificationservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (notificationservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, notificationservice.class);
			// A null broadcast intent still starts the service, only without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach the main, starter, camera
     * and resourcemanager modules through its fields, so they need a live service instance.
     */
    static notificationservice mostCurrent;
	/**
	 * Built once per process in onCreate and kept across service restarts; later instances reuse
	 * it because of the null check there.
	 */
	public static BA processBA;
    private ServiceHelper service;

    /**
     * Passed as the module handle when the two HTTP jobs are initialized in _service_create.
     */
    public static Class<?> getObject() {
		return notificationservice.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process runs this block; later instances skip straight to
        // building their own ServiceHelper.
        if (processBA == null) {
            processBA = new BA(this, null, null, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.notificationservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls main.initializeProcessGlobals by reflection, using a class name built from
                // the package name; any failure is rethrown unchecked, so onCreate stops instead
                // of continuing with unset globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            
            // Fills processBA.htSubs from this class, which handleStart reads to find
            // "service_start"; it must run before any event is raised.
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "fr.ixrotor.julienGley.DashAutomation.notificationservice", processBA, service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true; otherwise
        // the deferred runnable in onStartCommand raises it just before the first start is
        // handled.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Forwards to onStartCommand with flags and startId both 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns false, the start is queued: the runnable
    	// raises service_create, then handles the same intent, then removes the wait entry.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: Android does not recreate the service after killing it unless a new
		// start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @SuppressWarnings("deprecation")
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    /**
     * Checks the parameter count of the registered service_start method; only a version that takes
     * an argument gets the start intent wrapped by handleStartIntent. _service_start here takes an
     * IntentWrapper, so the first branch applies.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationservice) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (notificationservice) Destroy **");
		// service_destroy is raised while mostCurrent is still set; after the next lines, static
		// subs that go through mostCurrent would throw NullPointerException.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

	@Override
	public IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}
/**
 * These statics are overwritten on each posted notification. _beacon keeps the last matched
 * beacon, and the MQTT callbacks read their topic and message from it, so they see whichever
 * beacon was loaded most recently.
 */
public static anywheresoftware.b4a.objects.NotificationListenerWrapper.NotificationListener _notificationlistener = null;
public static String _title = "";
public static String _subtext = "";
public static String _text = "";
public static String _packagename = "";
public static String _temptext = "";
public static int _iconid = 0;
public static fr.ixrotor.julienGley.DashAutomation.starter._beacon _beacon = null;
public static String _extratext = "";
public static boolean _ready = false;
public static String _extratext2 = "";
public static boolean _we0 = false;
public static String _extratext3 = "";
public static String _extratext4 = "";
public static boolean _we1 = false;
/**
 * Set when a picture beacon matches while the screen is off; _pe_screenon consumes it on the next
 * screen-on.
 */
public static boolean _pendingshowwhenlocked = false;
public static boolean _canexit = false;
/**
 * Set to 1 in _process_globals and not changed in this class, so every created notification is
 * posted with the same id.
 */
public static int _counter = 0;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferencemanager = null;
public static uk.co.martinpearman.b4a.content.res.Resources _resources = null;
public static fr.ixrotor.julienGley.DashAutomation.httpjob _iftttjob = null;
public static fr.ixrotor.julienGley.DashAutomation.httpjob _webjob = null;
public static anywheresoftware.b4a.phone.PhoneEvents _phoneevents = null;
public static anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _udpsocket = null;
public static anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper _mqttconnectoptions = null;
public static anywheresoftware.b4j.objects.MqttAsyncClientWrapper _mqttclient = null;
public static anywheresoftware.b4a.randomaccessfile.B4XSerializator _serializator = null;
public static de.donmanfred.ImageFiltersWrapper _imagefilters = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These module references are read through mostCurrent: main for preferences, starter for the
 * current beacon, data store, bitmap and analytics, and camera for the activity that is started.
 */
public fr.ixrotor.julienGley.DashAutomation.main _main = null;
public fr.ixrotor.julienGley.DashAutomation.resourcemanager _resourcemanager = null;
public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
public fr.ixrotor.julienGley.DashAutomation.slider _slider = null;
public fr.ixrotor.julienGley.DashAutomation.camera _camera = null;
public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;
/**
 * Builds a notification that uses the drawable resource named "icon" and passes main's module
 * object as the activity argument of SetInfoNew; the caller chooses the id when calling Notify.
 */
public static NotificationWrapper _createnotification(String _notificationtitle,String _notificationbody) throws Exception{
NotificationWrapper _notification = null;
_notification = new NotificationWrapper();
_notification.Initialize2((int) (3));
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_notificationtitle),BA.ObjectToCharSequence(_notificationbody),mostCurrent._main.getObject());
return _notification;
}
// Asks the PowerManager whether the screen is currently on
public static boolean _isscreenon() throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = _r.GetContext(processBA);
// getSystemService("power") replaces the context as the reflection target, so the next call runs
// isScreenOn on the PowerManager.
_r.Target = _r.RunMethod2("getSystemService","power","java.lang.String");
return BA.ObjectToBoolean(_r.RunMethod("isScreenOn"));
}
/**
 * switchObjectToInt gives the job name's index in its list ("IFTTT" gives 0, "Web" gives 1,
 * anything else gives -1), so a successful IFTTT job falls through the switch silently, while a
 * failure of either job shows the same toast.
 */
public static String  _jobdone(fr.ixrotor.julienGley.DashAutomation.httpjob _job) throws Exception{
if (_job._success) { 
// only replies of the "Web" job are logged
switch (BA.switchObjectToInt(_job._jobname,"IFTTT","Web")) {
case 1: {
Common.LogImpl("011927562",_job._getstring(),0);
break; }
}
;
 }else {
Common.LogImpl("011927566","Error: "+_job._errormessage,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Error_IFTTT_channel"),true);
 };
// Release runs on both the success path and the failure path.
_job._release();
return "";
}
/**
 * Looks up a string resource whose name is the argument. If no such resource exists, GetIdentifier
 * gives 0 and GetString throws; the exception is caught and the argument itself is returned, e.g.
 * an unknown name "foo" returns "foo".
 */
public static String _localize(String _tolocalize) throws Exception{
try { 
if (true) return _resources.GetString(_resources.GetIdentifier(_tolocalize,"string",_resources.getPackageName()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);}
return _tolocalize;
}
/**
 * Resets every global and allocates fresh, uninitialized wrappers; the listener, jobs and phone
 * events only become usable after _service_create initializes them. _ready starts true and
 * _counter starts at 1.
 */
public static String  _process_globals() throws Exception{
_notificationlistener = new anywheresoftware.b4a.objects.NotificationListenerWrapper.NotificationListener();
_title = "";
_subtext = "";
_text = "";
_packagename = "";
_temptext = "";
_iconid = 0;
_beacon = new fr.ixrotor.julienGley.DashAutomation.starter._beacon();
_extratext = "";
_ready = anywheresoftware.b4a.keywords.Common.True;
_extratext2 = "";
_we0 = false;
_extratext3 = "";
_extratext4 = "";
_we1 = false;
_pendingshowwhenlocked = false;
_counter = (int) (1);
_preferencemanager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_resources = new uk.co.martinpearman.b4a.content.res.Resources();
_iftttjob = new fr.ixrotor.julienGley.DashAutomation.httpjob();
_webjob = new fr.ixrotor.julienGley.DashAutomation.httpjob();
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
_udpsocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_mqttconnectoptions = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_mqttclient = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper();
_serializator = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_imagefilters = new de.donmanfred.ImageFiltersWrapper();
return "";
}
public static String  _listener_notificationposted(anywheresoftware.b4a.objects.NotificationListenerWrapper.StatusBarNotificationWrapper _sbn) throws Exception{
JavaObject _jo = null;
JavaObject _extras = null;
Reflection _ref = null;
Reflection _appcontext = null;
BitmapDrawable _abd = null;
String _value = "";
IntentWrapper _i = null;
try { 
// Re-initialized on every posted notification with the event prefix "imgeffect"; a failure is only
// logged, and the shading step further down then fails inside its own try.
_imagefilters.Initialize(processBA,"imgeffect");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("011272196",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("011272198","NotificationPosted, package = "+_sbn.getPackageName()+", id = "+BA.NumberToString(_sbn.getId())+", text = "+_sbn.getTickerText(),0);
// Extras are read only on API 19 or later; on older versions the handler logs the notification and
// returns.
if (new anywheresoftware.b4a.phone.Phone().getSdkVersion()>=19) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_sbn.getNotification().getObject()));
_extras = new anywheresoftware.b4j.object.JavaObject();
_extras.setObject(_jo.GetField("extras"));
// The result is discarded; calling size() makes the Bundle unparcel its entries, so the log line
// below prints its contents.
_extras.RunMethod("size",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.LogImpl("011272204",BA.ObjectToString(_extras),0);
// System notifications from the "android" package are skipped before any global is overwritten, so
// the previous values stay.
if ((_sbn.getPackageName()).equals("android")) { 
if (true) return "";};
// The text is read from "android.text", the notification's main text.
_title = BA.ObjectToString(_extras.RunMethod("getString",new Object[]{(Object)("android.title")}));
// subText and text are fetched with get rather than getString because they may be CharSequence
// values, which getString would not return.
_subtext = BA.ObjectToString(_extras.RunMethod("get",new Object[]{(Object)("android.subText")}));
_text = BA.ObjectToString(_extras.RunMethod("get",new Object[]{(Object)("android.text")}));
// getInt returns 0 when "android.icon" is missing; getDrawable(0) then throws and is caught below.
_iconid = (int)(BA.ObjectToNumber(_extras.RunMethod("getInt",new Object[]{(Object)("android.icon")})));
_packagename = _sbn.getPackageName();
// loads the posting app's icon and stores a shaded copy in the starter's canvas bitmap
try { 
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_appcontext = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.GetContext(processBA);
// createPackageContext with flags 0 gives a Context for the posting app, whose Resources can
// resolve the icon id; that id belongs to the other app, not this one.
_appcontext.Target = _ref.RunPublicmethod("createPackageContext",new Object[]{(Object)(_packagename),(Object)(0)},new String[]{"java.lang.String","java.lang.int"});
_ref.Target = _appcontext.RunMethod("getResources");
_ref.Target = _ref.RunMethod2("getDrawable",BA.NumberToString(_iconid),"java.lang.int");
_abd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The cast fails for any drawable that is not a BitmapDrawable; the catch then leaves the canvas
// bitmap unchanged, since Initialize3 has not run yet.
_abd.setObject((android.graphics.drawable.BitmapDrawable)(_ref.Target));
mostCurrent._starter._canvasbitmap.Initialize3(_abd.getBitmap());
mostCurrent._starter._canvasbitmap.setObject((Bitmap)(_imagefilters.applyShadingFilter((Bitmap)(mostCurrent._starter._canvasbitmap.getObject()),anywheresoftware.b4a.keywords.Common.Colors.LightGray)));
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("011272223","error saving icon : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { 
// These fields feed the lookup key. The key is a plain concatenation, e.g. package "a.b", title
// "Hi", text "x" and an empty subtext give "a.bHix".
mostCurrent._starter._currentbeacon.Package = _packagename;
mostCurrent._starter._currentbeacon.Title = _title;
mostCurrent._starter._currentbeacon.Text = _text;
mostCurrent._starter._currentbeacon.SubText = _subtext;
mostCurrent._starter._currentbeacon.MAC = _packagename+_title+_text+_subtext;
 } 
       catch (Exception e49) {
			processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("011272234",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("011272237","Package Name = "+_packagename,anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("011272238","Title = "+_title,anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("011272239","Message = "+_text,anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
// Beacon actions run only when the "unlocked" preference is true or the screen is on; _isscreenon
// is called only when the preference is false.
if (mostCurrent._main._pm.GetBoolean("unlocked") || _isscreenon()) { 
// the stored beacon is looked up by the notification's combined key
_beacon = (fr.ixrotor.julienGley.DashAutomation.starter._beacon)(mostCurrent._starter._datastore._loadbeacon(mostCurrent._starter._currentbeacon.MAC));
// A null result means no beacon is stored for this key, and the posted notification is left in
// place.
if (_beacon!= null) { 
// The matched notification is removed from the status bar before any action runs.
_notificationlistener.ClearNotification(_sbn);
if (_beacon.NotifyFound) { 
_createnotification(_beacon.Name,_beacon.SMS).Notify(_counter);
 };
if (_beacon.Picturefound) { 
// With the screen off, the camera launch is deferred: the flag is set, the wake state is reset and
// reacquired with a partial lock, and _pe_screenon opens the camera later.
if (_isscreenon()==anywheresoftware.b4a.keywords.Common.False) { 
_pendingshowwhenlocked = anywheresoftware.b4a.keywords.Common.True;
Phone.PhoneWakeState.ReleaseKeepAlive();
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
Phone.PhoneWakeState.PartialLock(processBA);
 }else {
_pendingshowwhenlocked = anywheresoftware.b4a.keywords.Common.False;
// With the screen on, the camera activity is started and its SetShowWhenLocked sub is called right
// away.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._camera.getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._camera.getObject()),"SetShowWhenLocked");
 };
// Each analytics event has its own try, so a failed send never stops the actions that follow.
try { 
mostCurrent._starter._analytics.SendEvent("Picture",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null))));
 } 
       catch (Exception e75) {
			processBA.setLastException(e75);
anywheresoftware.b4a.keywords.Common.LogImpl("011272277",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
if (_beacon.IfTTT) { 
try { 
_value = _beacon.Name;
// The beacon name is the event name in the URL, followed by the "MakerKey" preference; the three
// beacon fields go as value1, value2 and value3. The reply reaches _jobdone under the job name
// "IFTTT".
_iftttjob._download2("https://maker.ifttt.com/trigger/"+_value+"/with/key/"+_preferencemanager.GetString("MakerKey"),new String[]{"value1",_beacon.If1,"value2",_beacon.If2,"value3",_beacon.If3});
 } 
       catch (Exception e86) {
			processBA.setLastException(e86);
anywheresoftware.b4a.keywords.Common.LogImpl("011272317",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try { 
mostCurrent._starter._analytics.SendEvent("IFTTT",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null))));
 } 
       catch (Exception e91) {
			processBA.setLastException(e91);
anywheresoftware.b4a.keywords.Common.LogImpl("011272322",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
if (_beacon.Automate) { 
try { 
// The broadcast's action is the beacon name, with an empty URI and the three automation values as
// extras Value1 to Value3.
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_beacon.Name,"");
_i.PutExtra("Value1",(Object)(_beacon.Aut1));
_i.PutExtra("Value2",(Object)(_beacon.Aut2));
_i.PutExtra("Value3",(Object)(_beacon.Aut3));
new anywheresoftware.b4a.phone.Phone().SendBroadcastIntent((Intent)(_i.getObject()));
 } 
       catch (Exception e101) {
			processBA.setLastException(e101);
anywheresoftware.b4a.keywords.Common.LogImpl("011272342",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try { 
mostCurrent._starter._analytics.SendEvent("Automate",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null))));
 } 
       catch (Exception e106) {
			processBA.setLastException(e106);
anywheresoftware.b4a.keywords.Common.LogImpl("011272347",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
if (_beacon.WebFlag) { 
try { 
// Each web action is skipped when its string is null or empty; the HTTP, UDP and MQTT steps sit in
// separate tries, so one failing does not stop the others.
if (_beacon.HttpMess!= null && _beacon.HttpMess.equals("") == false) { 
_webjob._download(_beacon.HttpMess);
 };
 } 
       catch (Exception e114) {
			processBA.setLastException(e114);
anywheresoftware.b4a.keywords.Common.LogImpl("011272357",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try { 
if (_beacon.UdpMess!= null && _beacon.UdpMess.equals("") == false) { 
_sendudp(_beacon.UdpMess);
 };
 } 
       catch (Exception e121) {
			processBA.setLastException(e121);
anywheresoftware.b4a.keywords.Common.LogImpl("011272363",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try { 
if (_beacon.MqttAddress!= null && _beacon.MqttAddress.equals("") == false) { 
// An already initialized client keeps the address it was first given; only the connect options
// below change for later beacons.
if (_mqttclient.IsInitialized()) { 
 }else {
// The client id joins a random integer from Rnd(0, 999999999), which excludes the maximum, with
// the current time in milliseconds.
_mqttclient.Initialize(processBA,"mqtt",_beacon.MqttAddress,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),999999999))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
// Fresh options carry this beacon's login and password; the connect result arrives in
// _mqtt_connected through the "mqtt" event prefix.
_mqttconnectoptions = new MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_mqttconnectoptions.Initialize(_beacon.MqttLogin,_beacon.MqttPass);
_mqttclient.Connect2((org.eclipse.paho.client.mqttv3.MqttConnectOptions)(_mqttconnectoptions.getObject()));
 };
 } 
       catch (Exception e133) {
			processBA.setLastException(e133);
anywheresoftware.b4a.keywords.Common.LogImpl("011272375",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
try { 
mostCurrent._starter._analytics.SendEvent("Web",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null))));
 } 
       catch (Exception e138) {
			processBA.setLastException(e138);
anywheresoftware.b4a.keywords.Common.LogImpl("011272380",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
 };
 };
 } 
       catch (Exception e143) {
			// Any exception in the matching block, such as a failed beacon load or a null module
			// reference, is logged here, and the remaining actions for this notification are
			// skipped.
			processBA.setLastException(e143);
anywheresoftware.b4a.keywords.Common.LogImpl("011272401",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
return "";
}
public static String  _listener_notificationremoved(anywheresoftware.b4a.objects.NotificationListenerWrapper.StatusBarNotificationWrapper _sbn) throws Exception{
try { 
// Removal is only logged; it does not change any state.
anywheresoftware.b4a.keywords.Common.LogImpl("011403266","NotificationRemoved, package = "+_sbn.getPackageName()+", id = "+BA.NumberToString(_sbn.getId())+", text = "+_sbn.getTickerText(),0);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("011403268",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _mqtt_connected(boolean _success) throws Exception{
// On failure, the last exception is logged and the client is closed. On success it subscribes to
// the topic plus "#" at QoS 0, e.g. topic "home/" gives "home/#", which also covers the publish
// topic, so _mqtt_messagearrived receives the message back.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("011534338",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
_mqttclient.Close();
 }else {
_mqttclient.Subscribe(_beacon.MqttTopic+"#",(int) (0));
// The payload is B4XSerializator bytes rather than plain text; _mqtt_messagearrived reverses this
// with the same serializator.
_mqttclient.Publish(_beacon.MqttTopic,_serializator.ConvertObjectToBytes((Object)(_beacon.MqttMess)));
 };
return "";
}
/**
 * A disconnect needs no handling; the client object is kept for the next connect.
 */
public static String  _mqtt_disconnected() throws Exception{
return "";
}
public static String  _mqtt_messagearrived(String _topic,byte[] _payload) throws Exception{
String _msg = "";
try { 
// A payload that was not written by B4XSerializator throws here and is caught and logged below.
_msg = BA.ObjectToString(_serializator.ConvertBytesToObject(_payload));
anywheresoftware.b4a.keywords.Common.LogImpl("011665412","MQTT received "+_msg,0);
// the own message coming back means it was delivered
if ((_msg).equals(_beacon.MqttMess)) { 
_mqttclient.Close();
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("011665415",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _pe_screenon(anywheresoftware.b4a.objects.IntentWrapper _data) throws Exception{
// The flag is cleared before use, so only the first screen-on after a deferred picture opens the
// camera.
if (_pendingshowwhenlocked) { 
_pendingshowwhenlocked = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._camera.getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._camera.getObject()),"SetShowWhenLocked");
 };
return "";
}
public static String  _service_create() throws Exception{
// The listener prefix "listener" routes events to _listener_notificationposted and
// _listener_notificationremoved, the job names "IFTTT" and "Web" match the cases in _jobdone, and
// the prefix "PE" routes screen-on to _pe_screenon.
_resources.Initialize(_resources.RESOURCE_SOURCE_APPLICATION);
mostCurrent._resourcemanager.resources.Initialize(_resources.RESOURCE_SOURCE_APPLICATION);
_notificationlistener.Initialize(processBA,"listener");
_iftttjob._initialize(processBA,"IFTTT",notificationservice.getObject());
_webjob._initialize(processBA,"Web",notificationservice.getObject());
_phoneevents.Initialize(processBA,"PE");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// HandleIntent's boolean result is ignored; any intent it does not recognize has no effect here.
if (_notificationlistener.HandleIntent(_startingintent)){ }
return "";
}
// Broadcasts the message on the local network, binding the socket to the configured UDP port
public static String  _sendudp(String _mess) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _newpac = null;
int _port = 0;
try { 
// The port preference is parsed as a double and truncated, so "5000.7" gives 5000; an empty or
// non-numeric value throws, and the catch stores "5000" back and uses that port.
_port = (int)(Double.parseDouble(mostCurrent._main._pm.GetString("UDPport")));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
mostCurrent._main._pm.SetString("UDPport",BA.NumberToString(5000));
_port = (int) (5000);
anywheresoftware.b4a.keywords.Common.LogImpl("011730953",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_udpsocket.IsInitialized())) { 
// The socket is initialized only when needed, bound to _port with a 1000-byte buffer; Close after
// the send releases the port.
_udpsocket.Initialize(processBA,"UDP",_port,1000);
 };
_newpac = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
// The destination is the "UDPaddress" preference (the broadcast address when empty) on the
// "UDPport" port, which the socket also binds to.
_newpac.Initialize(_mess.getBytes("UTF8"),mostCurrent._main._pm.GetString("UDPaddress").equals("") ? "255.255.255.255" : mostCurrent._main._pm.GetString("UDPaddress"),_port);
_udpsocket.Send(_newpac);
_udpsocket.Close();
return "";
}
// Replaces every occurrence of the search text found after the first character;
// a source that starts with the search text is returned unchanged
public static String  _replaceall(String _source,String _find,String _replacement) throws Exception{
String _result = "";
int _pos = 0;
try { 
// Also covers an empty search text, since indexOf("") is 0 and the source comes back unchanged; a
// source without a match gives -1, which skips the loop. Example: "a-b-c" with "-" and "+" gives
// "a+b+c".
if (_source.indexOf(_find) != 0) { 
_result = _source;
_pos = _result.indexOf(_find);
// the search goes on after the replacement, so a replacement holding the search text is kept
while (_pos > 0) {
_result = _result.substring(0,_pos)+_replacement+_result.substring(_pos+_find.length());
// The next search starts past the inserted replacement, e.g. "a-b" with "-" and "--" becomes
// "a--b" and searches again from index 3, which finds nothing.
_pos = _result.indexOf(_find,_pos+_replacement.length());
 }
_source = _result;
 };
 } 
       catch (Exception e8) {
			// A null source or search text throws, is recorded as the last exception, and the
			// source is returned as given.
			processBA.setLastException(e8);}
return _source;
}
}
