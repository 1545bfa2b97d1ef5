/*
 * Runs the app's starter Android service, which sets up process-wide state once and then forwards
 * Android lifecycle callbacks as named events through the shared processBA. The nested receiver
 * turns a broadcast into a start of this service and attaches the original intent. onCreate builds
 * processBA once per process, invokes the main module's process globals by reflection, and raises
 * service_create. onStartCommand either lets StarterHelper handle the start or queues it until
 * layouts are ready. The module's own subs set up billing, two key-value stores and analytics,
 * read a device identifier, and keep one shared _beacon record.
 */
package fr.ixrotor.julienGley.DashAutomation;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // The triggering intent travels as an extra so the start handler can recover it later.
            // A null intent starts the service without one.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Replaced by each new instance in onCreate. The billing callback reaches the main module
     * through it.
     */
    static starter mostCurrent;
	/**
	 * Process-wide: it is created only while null, so it outlives a re-created service instance,
	 * while _service is rebuilt on every onCreate.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // This guard makes the setup block run once per process, even if Android creates the
        // service again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // The class and method are found by name at run time. Any failure, such as a
                // missing class or method, is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            // Must run before the raiseEvent calls and the htSubs lookup below, which find subs by
            // names such as service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "fr.ixrotor.julienGley.DashAutomation.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // This is the direct create path. The deferred path in onStartCommand raises
        // service_create again before it handles the start.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback is forwarded with zero flags and a zero id, so both entry points
		// share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper returns true, nothing more happens here. Otherwise the start is
    	// queued as a wait-for-layout task that replays create and start, then removes itself.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }));
        else {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not re-create the service after the process is
		// killed until something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }

    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is optional: with no such sub registered, the start is only logged.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The sub's declared parameter count decides whether it receives the intent. A sub
    		// with a parameter, like _service_start below, gets an IntentWrapper built from the
    		// intent.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        // Destroy is only logged. service_destroy is not raised, so _service_destroy is not called
        // from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null refuses every bind request, so clients can only start this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _licmanager = null;
public static String _lickey = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static fr.ixrotor.julienGley.DashAutomation.keyvaluestore _datastore = null;
public static fr.ixrotor.julienGley.DashAutomation.keyvaluestore _iconstore = null;
/**
 * A single shared record, reset to defaults on each service_start.
 */
public static _beacon _currentbeacon = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _canvasbitmap = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public fr.ixrotor.julienGley.DashAutomation.main _main = null;
public fr.ixrotor.julienGley.DashAutomation.resourcemanager _resourcemanager = null;
public fr.ixrotor.julienGley.DashAutomation.slider _slider = null;
public fr.ixrotor.julienGley.DashAutomation.camera _camera = null;
public fr.ixrotor.julienGley.DashAutomation.notificationservice _notificationservice = null;
public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Returns Build.SERIAL on API level 9 and later. Older levels get a random number kept in internal
 * storage.
 */
public static String  _getdeviceserial() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _s = "";
int _rand = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_s = "";
// SDK_INT is read through reflection. Build.SERIAL exists only from API level 9, so older levels
// take the stored-number path.
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
// Older devices: use a stored random number instead of the build serial.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"")) { 
_s = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"");
 }else {
_rand = 0;
// A number is drawn from this fixed range only when nothing is stored yet. It is written as text
// so later calls read back the same value.
_rand = anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),(int) (2147483647));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"",BA.NumberToString(_rand));
_s = BA.NumberToString(_rand);
 };
 }else {
_s = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 };
return _s;
}
/**
 * Requests the owned products only when billing setup succeeded. If that request throws, the
 * exception message is logged and not rethrown.
 */
public static String  _licmanager_billingsupported(boolean _success,String _msg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_success)+", "+_msg,0);
anywheresoftware.b4a.keywords.Common.LogImpl("","Subscriptions supported: "+BA.ObjectToString(_licmanager.getSubscriptionsSupported()),0);
if (_success) { 
try { 
_licmanager.GetOwnedProducts(processBA);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
return "";
}
/**
 * Goes through the purchase map's values only. Each purchase is logged, and unlocked is set to
 * true for product noads_advanced in purchase state 0. This method only ever sets the flag to
 * true, never false.
 */
public static String  _licmanager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase = null;
anywheresoftware.b4a.keywords.Common.LogImpl("","OwnedProducts : "+BA.ObjectToString(_success),0);
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","purchases : "+BA.ObjectToString(_purchases),0);
BA.IterableList purchaseList = _purchases.Values();
int purchaseCount = purchaseList.getSize();
for (int index = 0; index < purchaseCount; index++) {
_purchase = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(purchaseList.Get(index));
// State 0 counts as purchased in both this log line and the unlock check.
anywheresoftware.b4a.keywords.Common.LogImpl("",_purchase.getProductId()+", Purchased? "+BA.ObjectToString(_purchase.getPurchaseState()==0),0);
if ((_purchase.getProductId()).equals("noads_advanced") && _purchase.getPurchaseState()==0) { 
mostCurrent._main._pm.SetBoolean("unlocked",true);
 };
 }
 };
if (_getdeviceserial().equals("")) { 
mostCurrent._main._pm.SetBoolean("unlocked",true);
 };
if (_getdeviceserial().equals("")) { 
mostCurrent._main._pm.SetBoolean("unlocked",true);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Only constructs objects. The Initialize calls happen in _service_create, which must run before
// they are used.
_licmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_lickey = BA.__b (new byte[] {}, 415398);
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_datastore = new fr.ixrotor.julienGley.DashAutomation.keyvaluestore();
_iconstore = new fr.ixrotor.julienGley.DashAutomation.keyvaluestore();
_currentbeacon = new _beacon();
_canvasbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The "Licmanager" event prefix is what links the callbacks _licmanager_billingsupported and
// _licmanager_ownedproducts to this manager.
_licmanager.Initialize(processBA,"Licmanager",_lickey);
_licmanager.setDebugLogging(anywheresoftware.b4a.keywords.Common.False);
// The two stores use separate files in internal storage, so keys in one cannot collide with keys
// in the other.
_datastore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore2");
_iconstore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icon_datastore");
_analytics.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start replaces every beacon field with its default and gives TelList a fresh list,
// discarding the previous record.
_currentbeacon.Initialize();
_currentbeacon.TelList.Initialize();
return "";
}
/**
 * A plain mutable record with public fields and no checks on their values. It is reached through
 * _currentbeacon.
 */
public static class _beacon{
public boolean IsInitialized;
public long TIME;
public int Icon;
public String Name;
public String MAC;
public String Package;
public String Title;
public String Text;
public String SubText;
public boolean Picturefound;
public boolean NotifyFound;
public boolean SMSFound;
public String SMSMessage;
public boolean SMSSent;
public boolean IfTTT;
public String If1;
public String If2;
public String If3;
public boolean Automate;
public String Aut1;
public String Aut2;
public String Aut3;
public boolean WebFlag;
public String UdpMess;
public String HttpMess;
public String MqttAddress;
public String MqttLogin;
public String MqttPass;
public String MqttTopic;
public String MqttMess;
public boolean Beeping;
public float Lat;
public float Lon;
public int Acc;
public String NewName;
public anywheresoftware.b4a.objects.collections.List TelList;
public String SMS;
/**
 * Sets IsInitialized and resets every other field to zero, false or an empty string, except
 * TelList, which gets a new List.
 */
public void Initialize() {
IsInitialized = true;
TIME = 0L;
Icon = 0;
Name = "";
MAC = "";
Package = "";
Title = "";
Text = "";
SubText = "";
Picturefound = false;
NotifyFound = false;
SMSFound = false;
SMSMessage = "";
SMSSent = false;
IfTTT = false;
If1 = "";
If2 = "";
If3 = "";
Automate = false;
Aut1 = "";
Aut2 = "";
Aut3 = "";
WebFlag = false;
UdpMess = "";
HttpMess = "";
MqttAddress = "";
MqttLogin = "";
MqttPass = "";
MqttTopic = "";
MqttMess = "";
Beeping = false;
Lat = 0f;
Lon = 0f;
Acc = 0;
NewName = "";
// service_start calls TelList.Initialize straight after this method.
TelList = new anywheresoftware.b4a.objects.collections.List();
SMS = "";
}

@Override
 public String toString() {
	// Delegates formatting to BA.TypeToString, for logging and debugging output.
	return BA.TypeToString(this, false);}
}
}
