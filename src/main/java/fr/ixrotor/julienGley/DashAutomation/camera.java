package fr.ixrotor.julienGley.DashAutomation;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that takes one picture: it opens a camera, saves one JPEG in the app's pictures folder
 * and finishes. All events go through the process-wide processBA.
 */
public class camera extends Activity implements B4AActivity{
	public static camera mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built only once. A later create instead finishes the instance that
		// onPause left in previousOne, so an older copy does not stay alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.camera");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (camera).");
				p.finish();
			}
		}
        // The activity counts as paused until its first layout is measured. Events raised before
        // that see it paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins the measured size into its params, then
	 * runs afterFirstLayout once. A null mostCurrent, left by a pause meanwhile, ends the polling.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null) {
                return;
            }
            
			// A width of 0 means the layout has not been measured yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds the activity BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.camera");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fr.ixrotor.julienGley.DashAutomation.camera", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (camera) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is static, so only the first create in the process reports true. activity_create
		// can pause or replace the activity, hence the check below.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (camera) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; a failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the app has a handler for its click. It is
            // reached by reflection because ActionBar exists only from API 11.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                                getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            }
		// A hook returning true has built the menu itself.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) { 
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, so an item with event "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
             
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

public static Class<?> getObject() {
		return camera.class;
	}
	/**
	 * Cached on the first key event, so each lookup happens once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 Back is handled in a posted runnable, after onKeyDown returns; the key
            // is reported as consumed at once.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result is treated like true. Only false lets the default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until the first layout, so a pause before that raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (camera) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, pending WaitForLayout and ResumeMessage runs do nothing.
        mostCurrent = null;

        // A pause that is not finishing leaves this instance in previousOne, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Resume is posted so it runs after onResume returns. It is dropped if this instance is no
     * longer current by then.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (camera) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
        // permission.
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

public static void initializeProcessGlobals() {
    try {
        // Process globals are set up by the main module, found by package name. Any failure aborts
        // with a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Camera and texture are static, one of each per process. _releasecamera clears both, and a resume
 * opens the camera only while _cam is null.
 */
public static android.hardware.Camera _cam = null;
public static android.graphics.SurfaceTexture _texture = null;
public boolean _saved = false;
public fr.ixrotor.julienGley.DashAutomation.main _main = null;
public fr.ixrotor.julienGley.DashAutomation.resourcemanager _resourcemanager = null;
public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
public fr.ixrotor.julienGley.DashAutomation.slider _slider = null;
public fr.ixrotor.julienGley.DashAutomation.notificationservice _notificationservice = null;
public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
_setshowwhenlocked();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The camera is given back whenever the activity pauses.
_releasecamera();
return "";
}
// One picture per start: a resume after the picture was saved takes none.
public static String  _activity_resume() throws Exception{
if (mostCurrent._saved==anywheresoftware.b4a.keywords.Common.False && _cam== null) { 
_takepicture();};
return "";
}
public static String  _cam_picturetaken(byte[] _data) throws Exception{
try { 
_savepicture(_data);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
_failed();
 };
return "";
}
/**
 * Used when opening the camera or saving the picture fails: it logs the last exception, frees the
 * camera and closes the activity.
 */
public static String  _failed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("05373953","Camera: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_releasecamera();
mostCurrent._activity.Finish();
return "";
}
// The front camera for a selfie, else the back one; camera 0 when there is no such facing.
public static int  _findcamera(boolean _front) throws Exception{
int _facing = _front ? android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT : android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
android.hardware.Camera.CameraInfo _info = new android.hardware.Camera.CameraInfo();
// With no cameras at all the loop is skipped and 0 is returned.
for (int _i = 0; _i < android.hardware.Camera.getNumberOfCameras(); _i++) {
android.hardware.Camera.getCameraInfo(_i,_info);
if (_info.facing==_facing) { 
return _i;};
}
return 0;
}
public static String  _globals() throws Exception{
mostCurrent._saved = false;
return "";
}
public static String  _process_globals() throws Exception{
_cam = null;
_texture = null;
return "";
}
/**
 * Each part is skipped when already null, so a second call does nothing.
 */
public static String  _releasecamera() throws Exception{
if (_cam != null) { 
_cam.stopPreview();
_cam.release();
_cam = null;
 };
if (_texture != null) { 
_texture.release();
_texture = null;
 };
return "";
}
public static String  _savepicture(byte[] _jpeg) throws Exception{
// The name carries the current time in ms: a clock of 1234 gives DashAutomation_1234.jpg.
java.io.File _f = new java.io.File(BA.applicationContext.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),"DashAutomation_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg");
java.io.FileOutputStream _out = new java.io.FileOutputStream(_f);
try { 
_out.write(_jpeg);
 } finally { 
_out.close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("05439493","Picture saved: "+_f.getAbsolutePath(),0);
// A failed write throws before this line; _cam_picturetaken then calls _failed and _saved stays
// false.
mostCurrent._saved = anywheresoftware.b4a.keywords.Common.True;
_releasecamera();
mostCurrent._activity.Finish();
return "";
}
// Shows the activity over the lock screen and turns the screen on.
public static String  _setshowwhenlocked() throws Exception{
// Nothing is done unless an instance is current.
if (mostCurrent == null) { 
return "";};
// From API 27 the activity methods replace the window flags. Only the flag path also keeps the
// screen on.
if (android.os.Build.VERSION.SDK_INT>=27) { 
mostCurrent.setShowWhenLocked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.setTurnScreenOn(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 };
return "";
}
// Opens the camera with a preview on an off-screen texture and takes one JPEG picture.
public static String  _takepicture() throws Exception{
try { 
_cam = android.hardware.Camera.open(_findcamera(mostCurrent._main._pm.GetBoolean("selfie")));
// takePicture needs a running preview, and the preview needs a target. This texture is not shown
// anywhere.
_texture = new android.graphics.SurfaceTexture(0);
_cam.setPreviewTexture(_texture);
_cam.startPreview();
_cam.takePicture(null,null,new android.hardware.Camera.PictureCallback() {
public void onPictureTaken(byte[] _data, android.hardware.Camera _c) {
// The JPEG is handed on as the cam_picturetaken event, which saves it or calls _failed.
processBA.raiseEvent(null,"cam_picturetaken",new Object[] {_data});
}});
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_failed();
 };
return "";
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when handled. An unhandled Back finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
    }
}
