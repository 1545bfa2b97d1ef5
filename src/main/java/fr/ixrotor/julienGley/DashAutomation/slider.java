/*
 * Hosts a six-page swipeable screen for viewing and editing the settings of the current
 * notification-matched entry held by the starter module. It also bridges Android activity
 * callbacks to named runtime events such as "activity_create", "activity_resume" and
 * "activity_pause". onCreate waits for the first real layout pass, then afterFirstLayout builds
 * the activity-level BA, fills globals and raises create and resume. The static event methods then
 * load layouts, move between tab pages and copy control values into starter._currentbeacon, saving
 * it through the datastore after each change. mostCurrent, processBA and _refreshtimer are static
 * and shared by every instance, so each handler reads and writes the visible instance through
 * mostCurrent.
 */
package fr.ixrotor.julienGley.DashAutomation;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is current at a time, tracked in mostCurrent, which is cleared on pause and set on
 * create and resume. A paused instance that is not finishing is kept in previousOne so the next
 * onCreate can finish it.
 */
public class slider extends Activity implements B4AActivity{
	/**
	 * Every static event handler below dereferences this field, so it must be non-null whenever
	 * the runtime delivers an event; onPause sets it to null and onCreate and onResume set it
	 * again.
	 */
	public static slider mostCurrent;
	/**
	 * Set to false in each onCreate and to true by WaitForLayout once the layout has a width,
	 * which stops that runnable from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after that event, so it
	 * is true only for the first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built once by the first onCreate and reused by later
	 * instances, so its event subs are loaded only once per process.
	 */
	public static BA processBA;
	/**
	 * Activity-level context tied to this instance's layout; it stays null until afterFirstLayout
	 * runs, and onResume uses that null to tell a still-pending creation apart.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak so that a paused activity kept here can still be garbage collected; onCreate finishes
     * it if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by _process_globals and configured in _activity_create with a 200 ms interval and
     * the "Timer1" event, so each tick runs _timer1_tick.
     */
    public static Timer _refreshtimer = null;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Assigned before anything else so that code reached from the hooks and helpers below sees
        // this instance as current.
        mostCurrent = this;
		// Only the first activity in the process builds processBA and sets the device scale; later
		// instances take the other branch and finish a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.slider");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps this new activity from finishing itself when the platform
			// recreates the same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (slider).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout or ResumeMessage clears this flag, so
        // no resume event runs before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity context from the shared process context so nothing reaches the
        // previous instance's views while this one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance because the flag is static and may still be true from an
		// earlier activity.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here only when startFromActivity returns true; on a false result
        // this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has been measured, because views
	 * added during create need a real width and height.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A later post may arrive after layout has already been handled; this return stops a
			// second afterFirstLayout call.
			if (afterFirstLayout)
				return;
            // mostCurrent is null when the activity was paused before its first layout, so there
            // is nothing to finish building.
            if (mostCurrent == null) {
                return;
            }
            
			// A width of 0 means no layout pass has happened yet, so the runnable posts itself
			// again and checks 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size so later child views are laid out
			// against fixed pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the second half of creation in a fixed order: build activityBA, wrap the activity, run
	 * process and activity globals, raise activity_create, then unpause and raise activity_resume.
	 */
	private void afterFirstLayout() {
        // WaitForLayout may call this on an instance that has since been replaced; only the
        // current instance may build its contexts.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.slider");
        // Stored as a weak reference so the process context does not keep this activity alive once
        // it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views, since the counter is static and
        // would otherwise keep growing across instances.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The SHELL and CREATE events are raised only when processBA reports shell mode; the
        // activity wrapper is then initialized again against the current activity context.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fr.ixrotor.julienGley.DashAutomation.slider", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity globals, because _activity_create uses
        // _refreshtimer, which _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (slider) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after the create event returns, so the handler sees true on the
        // first creation only.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may finish the activity, and onPause then sets mostCurrent to null;
		// this second check stops the resume event from reaching an instance that is gone.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (slider) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection; on
        // failure the stack trace is printed and the menu is not rebuilt.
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
            // The action bar home button is enabled only when a handler for its click exists; the
            // reflective calls fail on platforms without an action bar, and that failure is only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                                getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            }
		// A hook that returns true has built the menu itself, so the default item list is skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no item was added tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) { 
				try {
                    if (bmi.addToBar) {
				        // The value 1 passed to setShowAsAction is the Android constant for
				        // showing the item in the bar when there is room; the call is made only
				        // for items marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture, so a title event of "Save"
			// raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
             
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is handled here and never reaches the platform default; every other item
    // goes to super, since the items added above use their own click listeners.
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
    // The hook's result is ignored, so the menu is always shown once it has been created.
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
/**
 * Window focus changes are forwarded only when a handler exists, so screens without that sub pay
 * no event cost.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

/**
 * Lets runtime code get this activity's class without creating an instance.
 */
public static Class<?> getObject() {
		return slider.class;
	}
	/**
	 * Cached per instance on the first key press so subExists is not looked up for every key
	 * event; null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true has consumed the key, and the activity_keypress handler then
        // never sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is posted and reported as handled at once;
            // HandleKeyDelayed decides later whether to finish the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.keyCode = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys run the handler synchronously so its result can decide whether the
				// platform's default handling still runs.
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
			// A null result, meaning the handler returned nothing usable, counts as consumed in
			// the same way as true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest intent rather
		// than the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation is still waiting for layout, so no pause event is
        // raised for a screen whose create never ran.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// An open message box is dismissed before activity_pause so the handler does not run
		// behind a dialog tied to a window about to go away.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (slider) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Once this is null, the ResumeMessage and WaitForLayout checks drop any work still queued
        // for this instance.
        mostCurrent = null;

        // Only a pause that will not end in destroy leaves a reference behind, so a later onCreate
        // can finish this stale instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared for any destroyed instance, which stops a later onCreate from finishing another
		// activity through a stale reference.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised directly so it runs after the platform's
        // resume work; during first creation afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a message still queued does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If the activity paused again, or another instance took over before this ran, the
			// resume event is skipped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (slider) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results are passed to the runtime first; the hook gets only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * The "globals" event runs _globals, which creates new empty wrappers for every view field of
     * the current instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One event is raised for each permission, paired by index with its result; a result of 0 is
    // Android's granted value, so the handler gets true only for granted permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

/**
 * Finds the main module by name in the application package and calls its initializeProcessGlobals
 * by reflection; any failure, including a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * View wrappers below start as null; _globals creates empty wrappers and the layout loads in
 * _activity_create must attach them to views before any handler uses them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbnotification = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdistance = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edbeaconname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsavebeacon = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbnotifyfound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbpicturefound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbsmsfound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbsmssent = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbif = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btif = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbautomate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btautomate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbweb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btweb = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbeaconl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbeaconr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btaddtel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsms = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgifttt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb3 = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedkey = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedval1 = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedval2 = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedval3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgautomate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgautomateflow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgautomateflow2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1a = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb2a = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb3a = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb4a = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb5a = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb6a = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb7a = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedval1a = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedval2a = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedval3a = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgudp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghttp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmqtt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbudp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbhttp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmqtt = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedudpmess = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedhttpmess = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedmqttserver = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedmqttlogin = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedmqttpassword = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedmqtttopic = null;
public anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper _fedmqttmess = null;
public adr.stringfunctions.stringfunctions _stringhelper = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public uk.co.martinpearman.b4a.content.res.Resources _resources = null;
/**
 * References to other modules; none of these fields is assigned in this class, and each handler
 * that reaches the starter or main module needs them set.
 */
public fr.ixrotor.julienGley.DashAutomation.main _main = null;
public fr.ixrotor.julienGley.DashAutomation.resourcemanager _resourcemanager = null;
public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
public fr.ixrotor.julienGley.DashAutomation.camera _camera = null;
public fr.ixrotor.julienGley.DashAutomation.notificationservice _notificationservice = null;
public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;

/**
 * Builds the UI: load the root layout, add six tab pages, set asset images, add an ad bar only
 * when the app is not unlocked, then set up the refresh timer. The tab order fixes the page
 * indices 0 to 5 that the handlers below use with ScrollTo and in _tabstrip1_pageselected.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._resources.Initialize(mostCurrent._resources.RESOURCE_SOURCE_APPLICATION);
mostCurrent._resourcemanager.resources.Initialize(mostCurrent._resources.RESOURCE_SOURCE_APPLICATION);
// The root layout has to load before the tab pages, because it holds the tab strip into which they
// are loaded.
mostCurrent._activity.LoadLayout("sliders",mostCurrent.activityBA);
// Page 0 carries a fixed arrow label with no translation; selecting it leaves the screen or
// returns to page 1 in _tabstrip1_pageselected.
mostCurrent._tabstrip1.LoadLayout("Back",BA.ObjectToCharSequence("  <<  "));
mostCurrent._tabstrip1.LoadLayout("iBeacon",BA.ObjectToCharSequence(_translate("Listening")));
mostCurrent._tabstrip1.LoadLayout("Details",BA.ObjectToCharSequence(_translate("Settings")));
mostCurrent._tabstrip1.LoadLayout("IF",BA.ObjectToCharSequence(_translate("IFTTT")));
mostCurrent._tabstrip1.LoadLayout("Automate",BA.ObjectToCharSequence(_translate("Automate")));
mostCurrent._tabstrip1.LoadLayout("Web",BA.ObjectToCharSequence(_translate("Web")));
mostCurrent._imgbeaconl.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BeaconL.png").getObject()));
mostCurrent._imgbeaconr.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BeaconR.png").getObject()));
mostCurrent._stringhelper._initialize(processBA);
mostCurrent._imgifttt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"IfTTT.png").getObject()));
mostCurrent._imgif.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"If.png").getObject()));
mostCurrent._imgautomate.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Automate.png").getObject()));
mostCurrent._imgautomateflow.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AutomateFlow.png").getObject()));
mostCurrent._imgautomateflow2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AutomateFlow2.png").getObject()));
mostCurrent._imgudp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"udp.png").getObject()));
mostCurrent._imghttp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"http.png").getObject()));
mostCurrent._imgmqtt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mqtt.png").getObject()));
// "unlocked" is read from main's preference store; when it is true the ad view is never
// initialized and never added.
if (mostCurrent._main._pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// The ad is placed across the bottom 50 dip at full width; on a 1920 px tall screen at density 3,
// 50 dip is 150 px, so its top is at 1770 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview.LoadAd();
 };
// The timer must already exist here, which _process_globals ensures; it is switched on in
// _activity_resume and on page 1.
_refreshtimer.Initialize(processBA,"Timer1",(long) (200));
return "";
}
/**
 * Returns true to consume the key; HandleKeyDelayed finishes the activity only when this returns
 * false for the back key. With _canexit true a back press is consumed and the activity stays open.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._notificationservice._canexit==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The timer is stopped on every pause so _timer1_tick does not update views while the screen is
// hidden.
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.LogImpl("03604483","close activity",0);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Only a refused camera permission is handled, by unchecking the picture option; any other
// permission result is ignored.
if ((_permission).equals("android.permission.CAMERA") && !_result) { 
mostCurrent._cbpicturefound.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Each resume jumps to page 1 with animation and restarts the timer; an exception here is logged
 * and the activity keeps running.
 */
public static String  _activity_resume() throws Exception{
try { 
mostCurrent._tabstrip1.ScrollTo((int) (1),anywheresoftware.b4a.keywords.Common.True);
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("03538949",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btautomate_click() throws Exception{
// Page 4 is the fifth page loaded in _activity_create.
mostCurrent._tabstrip1.ScrollTo((int) (4),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btif_click() throws Exception{
mostCurrent._tabstrip1.ScrollTo((int) (3),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btsavebeacon_click() throws Exception{
// An empty field stores a translated placeholder name instead of an empty string.
if ((mostCurrent._edbeaconname.getText()).equals("") == false) { 
mostCurrent._starter._currentbeacon.Name /*String*/  = mostCurrent._edbeaconname.getText();
 }else {
mostCurrent._starter._currentbeacon.Name /*String*/  = _translate("click_to_change_name");
 };
// The whole current entry is written under its MAC value as the key, so saving again replaces the
// stored copy.
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
// The icon is saved only when the starter holds an initialized bitmap, and it is keyed by the
// entry's Package value, not by its MAC.
if (mostCurrent._starter._canvasbitmap.IsInitialized()) { 
mostCurrent._starter._iconstore._saveicon(mostCurrent._starter._currentbeacon.Package /*String*/ ,mostCurrent._starter._canvasbitmap);
 };
// Moves to the settings page, where case 2 of _tabstrip1_pageselected reloads the entry just
// saved.
mostCurrent._tabstrip1.ScrollTo((int) (2),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btweb_click() throws Exception{
mostCurrent._tabstrip1.ScrollTo((int) (5),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each checkbox handler sets one flag on the current entry and saves the whole entry at once, so
 * every toggle is stored right away.
 */
public static String  _cbautomate_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._currentbeacon.Automate /*boolean*/  = _checked;
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
return "";
}
public static String  _cbif_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._currentbeacon.IfTTT /*boolean*/  = _checked;
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
return "";
}
public static String  _cbnotifyfound_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._currentbeacon.NotifyFound /*boolean*/  = _checked;
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
return "";
}
public static String  _cbpicturefound_checkedchange(boolean _checked) throws Exception{
// The camera permission is requested when the box is checked; the flag is stored before the result
// arrives, and _activity_permissionresult unchecks the box if the user refuses.
if (_checked) { 
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.CAMERA");};
mostCurrent._starter._currentbeacon.Picturefound /*boolean*/  = _checked;
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
return "";
}
public static String  _cbweb_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._currentbeacon.WebFlag /*boolean*/  = _checked;
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
return "";
}
/**
 * Any text change reveals the save button, which _tabstrip1_pageselected hides when page 1 opens.
 */
public static String  _ednbeaconname_textchanged(String _old,String _new) throws Exception{
mostCurrent._btsavebeacon.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Called from case 2 of _tabstrip1_pageselected to enable the settings checkboxes, the SMS field
 * and the three page buttons; several controls are set twice, which has no further effect.
 */
public static String  _enable_ui() throws Exception{
mostCurrent._cbpicturefound.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbsmsfound.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbsmssent.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbnotifyfound.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbif.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbautomate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtsms.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btaddtel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbpicturefound.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbsmsfound.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbsmssent.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbif.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbautomate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btaddtel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btautomate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btif.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btweb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cbweb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each text field handler copies its text into the entry only when focus leaves the field, so text
 * typed but never unfocused is not saved.
 */
public static String  _fedhttpmess_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.HttpMess /*String*/  = mostCurrent._fedhttpmess.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedkey_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
// The key goes to a shared preference rather than into the entry, so one value serves every entry.
mostCurrent._notificationservice._preferencemanager.SetString("MakerKey",mostCurrent._fedkey.getEditText().getText());};
return "";
}
public static String  _fedmqttlogin_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.MqttLogin /*String*/  = mostCurrent._fedmqttlogin.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedmqttmess_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.MqttMess /*String*/  = mostCurrent._fedmqttmess.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedmqttpassword_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.MqttPass /*String*/  = mostCurrent._fedmqttpassword.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedmqttserver_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.MqttAddress /*String*/  = mostCurrent._fedmqttserver.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedmqtttopic_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.MqttTopic /*String*/  = mostCurrent._fedmqtttopic.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedudpmess_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.UdpMess /*String*/  = mostCurrent._fedudpmess.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedval1_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.If1 /*String*/  = mostCurrent._fedval1.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedval1a_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.Aut1 /*String*/  = mostCurrent._fedval1a.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedval2_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.If2 /*String*/  = mostCurrent._fedval2.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedval2a_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.Aut2 /*String*/  = mostCurrent._fedval2a.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedval3_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.If3 /*String*/  = mostCurrent._fedval3.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
public static String  _fedval3a_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
mostCurrent._starter._currentbeacon.Aut3 /*String*/  = mostCurrent._fedval3a.getEditText().getText();
mostCurrent._starter._datastore._savebeacon(mostCurrent._starter._currentbeacon.MAC,mostCurrent._starter._currentbeacon);
 };
return "";
}
/**
 * Reaches the tab strip's private tabStrip field and then its tabsContainer child by reflection,
 * and collects every TextView child in order. The field names have to match the tab library's
 * internals, or GetField fails.
 */
public static anywheresoftware.b4a.objects.collections.List  _gettablabels(anywheresoftware.b4a.objects.TabStripViewPager _tabstrip) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _res = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
int _i = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_tabstrip));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _jo.GetField("tabStrip");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_r.GetField("tabsContainer")));
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int limit11 = _p.getSize();
for (_i = 0; _i < limit11; _i = _i + 1) {
_cvw.setObject((android.view.View)(_p.Get(_i)));
// only the tab titles are TextViews
if (_cvw.getObjectOrNull() instanceof android.widget.TextView) {
_res.Add(_cvw.getObject());
 }
 }
};
// The list holds the tab title views themselves, so a caller can change their text or style in
// place.
if (true) return _res;
return null;
}
/**
 * Reached through initializeGlobals before activity_create; it replaces each wrapper with a new
 * one, so references to earlier views are lost.
 */
public static String  _globals() throws Exception{
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._lbnotification = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbdistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edbeaconname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btsavebeacon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cbnotifyfound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbpicturefound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbsmsfound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbsmssent = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbif = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btif = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cbautomate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btautomate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cbweb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btweb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgbeaconl = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbeaconr = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btaddtel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtsms = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgifttt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgif = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fedkey = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedval1 = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedval2 = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedval3 = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._imgautomate = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgautomateflow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgautomateflow2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb1a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb2a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb3a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb4a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb5a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb6a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb7a = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fedval1a = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedval2a = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedval3a = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._imgudp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imghttp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmqtt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbudp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbhttp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbmqtt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fedudpmess = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedhttpmess = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedmqttserver = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedmqttlogin = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedmqttpassword = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedmqtttopic = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._fedmqttmess = new anywheresoftware.b4a.objects.FloatLabeledEditTextWrapper();
mostCurrent._stringhelper = new adr.stringfunctions.stringfunctions();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._resources = new uk.co.martinpearman.b4a.content.res.Resources();
return "";
}
/**
 * Opens a store page through a market: VIEW intent; the runtime starts the activity from the
 * process context.
 */
public static String  _imgautomate_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.llamalab.automate");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _imgif_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.ifttt.ifttt");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Looks up a string resource whose name is the input, in the app's own package. When no such
 * resource exists GetIdentifier returns 0 and GetString throws, so the input comes back unchanged;
 * "If This Then That" contains spaces, cannot be a resource name, and so is always returned as
 * given.
 */
public static String  _translate(String _entree) throws Exception{
try { 
if (true) return mostCurrent._resources.GetString(mostCurrent._resources.GetIdentifier(_entree,"string",mostCurrent._resources.getPackageName()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
if (true) return _entree;
 };
return "";
}
/**
 * Creates the shared timer object; it is configured only in _activity_create.
 */
public static String  _process_globals() throws Exception{
_refreshtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Counts visits to the settings page in the "nbRate" preference and, when rating is not done and
 * the app is not unlocked, prompts on the visit that takes the count above 4. Counting from "0",
 * calls store 1, 2, 3 and 4 and the fifth call prompts; the count then goes back to 0 whatever the
 * answer.
 */
public static String  _showratingprompt() throws Exception{
int _level = 0;
int _answer = 0;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.keywords.Common.LogImpl("08716290",BA.ObjectToString(mostCurrent._main._pm.GetBoolean("rateDone")),0);
if (mostCurrent._main._pm.GetBoolean("rateDone")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
// "nbRate" must hold a number string; otherwise parseDouble throws, and the caller's handler logs
// the error and finishes the activity.
_level = (int) (Double.parseDouble(mostCurrent._main._pm.GetString("nbRate")));
_level = (int) (_level+1);
if (_level>4) { 
// The dialog waits for the user's answer before the next line runs, and only the positive button
// marks rating as done.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_translate("If_you_like_this_app_please_Rate_it")),BA.ObjectToCharSequence("Like this App?"),"Ok","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._pm.SetBoolean("rateDone",anywheresoftware.b4a.keywords.Common.True);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=fr.ixrotor.julienGley.DashAutomation");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks"),anywheresoftware.b4a.keywords.Common.True);
 };
_level = (int) (0);
 };
// Written on every counted call, so the stored count follows the visits and is 0 right after a
// prompt.
mostCurrent._main._pm.SetString("nbRate",BA.NumberToString(_level));
 };
return "";
}
/**
 * Shows or hides the ad only when the app is not unlocked, which matches the case in which
 * _activity_create added the ad view.
 */
public static String  _setadvisible(boolean _visi) throws Exception{
try { 
if (mostCurrent._main._pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._adview.setVisible(_visi);
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("08060934",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Replaces each occurrence by scanning forward from the end of the last replacement. For "a-b-c"
 * with "-" and "+", the first match is at 1, giving "a+b-c", the next search from 2 finds 3,
 * giving "a+b+c", and the search from 4 finds none.
 */
public static String  _replacestring(String _text,String _find,String _replacement) throws Exception{
int _pos = 0;
// occurrences at the very start of the text are left as they are
if (_text.indexOf(_find) != 0) {
_pos = _text.indexOf(_find);
// the search goes on after the replacement, so a replacement holding the search text is kept
while (_pos > 0) {
_text = _text.substring(0, _pos) + _replacement + _text.substring(_pos + _find.length());
_pos = _text.indexOf(_find, _pos + _replacement.length());
 }
 };
return _text;
}
/**
 * Runs each time a tab page is selected: the timer is stopped first, and only page 1 starts it
 * again, so the refresh runs only on the listening page. Any uncaught error in a page's setup is
 * logged and finishes the activity.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
try { 
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
switch (_position) {
case 0: {
// Page 0 works as a back control: with _canexit true the strip jumps to page 1 without animation,
// otherwise the activity finishes.
if (mostCurrent._notificationservice._canexit) { 
mostCurrent._tabstrip1.ScrollTo((int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._activity.Finish();
 };
_setadvisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_translate("Listening")));
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// An empty MAC means no entry has been found yet, so the page shows the waiting text and loads no
// icon.
if ((mostCurrent._starter._currentbeacon.MAC).equals("") == false) { 
mostCurrent._lbdistance.setText(BA.ObjectToCharSequence(_translate("Notification_found")));
mostCurrent._btsavebeacon.setText(BA.ObjectToCharSequence(_translate("Save")));
mostCurrent._lbnotification.setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.Title+"\n"+mostCurrent._starter._currentbeacon.Text+"\n"+mostCurrent._starter._currentbeacon.SubText));
mostCurrent._edbeaconname.setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.Name));
// The loaded icon is kept in the starter's shared bitmap so _btsavebeacon_click can store it
// again.
mostCurrent._starter._canvasbitmap = mostCurrent._starter._iconstore._loadicon(mostCurrent._starter._currentbeacon.Package);
 }else {
mostCurrent._lbdistance.setText(BA.ObjectToCharSequence(_translate("Waiting_for_Notification")));
 };
// Hidden each time the page opens; the next _timer1_tick shows it again when an entry is present.
mostCurrent._btsavebeacon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setadvisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
// The stored copy replaces the in-memory entry, so the settings page shows saved values rather
// than unsaved edits.
if ((mostCurrent._starter._currentbeacon.MAC).equals("") == false) { 
fr.ixrotor.julienGley.DashAutomation.starter._beacon _loaded = (fr.ixrotor.julienGley.DashAutomation.starter._beacon)(mostCurrent._starter._datastore._loadbeacon(mostCurrent._starter._currentbeacon.MAC));
if (_loaded != null) { 
mostCurrent._starter._currentbeacon = _loaded;
 }else {
// When nothing is stored under the MAC, the MAC is cleared and the activity is finished; the code
// below still runs and fills the controls from the current entry.
mostCurrent._starter._currentbeacon.MAC /*String*/  = "";
mostCurrent._activity.Finish();
 };
 };
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_translate("Settings")));
_setadvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cbpicturefound.setChecked(mostCurrent._starter._currentbeacon.Picturefound /*boolean*/ );
mostCurrent._cbsmsfound.setChecked(mostCurrent._starter._currentbeacon.SMSFound /*boolean*/ );
mostCurrent._cbsmssent.setChecked(mostCurrent._starter._currentbeacon.SMSSent /*boolean*/ );
mostCurrent._cbnotifyfound.setChecked(mostCurrent._starter._currentbeacon.NotifyFound /*boolean*/ );
mostCurrent._cbif.setChecked(mostCurrent._starter._currentbeacon.IfTTT /*boolean*/ );
mostCurrent._cbautomate.setChecked(mostCurrent._starter._currentbeacon.Automate /*boolean*/ );
mostCurrent._cbweb.setChecked(mostCurrent._starter._currentbeacon.WebFlag /*boolean*/ );
mostCurrent._edtsms.setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.SMS /*String*/ ));
mostCurrent._btaddtel.setText(BA.ObjectToCharSequence(_translate("Add_tel")));
mostCurrent._cbpicturefound.setText(BA.ObjectToCharSequence(_translate("Take_Picture")));
mostCurrent._cbnotifyfound.setText(BA.ObjectToCharSequence(_translate("Prompt_notification")));
mostCurrent._cbsmsfound.setText(BA.ObjectToCharSequence(_translate("Send_SMS")));
mostCurrent._cbsmssent.setText(BA.ObjectToCharSequence(_translate("Beep_when_alarm")));
mostCurrent._cbif.setText(BA.ObjectToCharSequence(_translate("If This Then That")));
mostCurrent._cbautomate.setText(BA.ObjectToCharSequence(_translate("Automate for Android")));
mostCurrent._cbweb.setText(BA.ObjectToCharSequence(_translate("Web_Action")));
_enable_ui();
// Counts toward the rating prompt on each visit to the settings page.
_showratingprompt();
 break; }
case 3: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("IFTTT"));
_setadvisible(anywheresoftware.b4a.keywords.Common.True);
// The key field shows masked input; its value comes from the shared preference, not from the
// entry.
mostCurrent._fedkey.getEditText().setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fedkey.setHint(_translate("Enter_Maker_Key"));
mostCurrent._fedval1.setHint(_translate("Enter_Value1"));
mostCurrent._fedval2.setHint(_translate("Enter_Value2"));
mostCurrent._fedval3.setHint(_translate("Enter_Value3"));
mostCurrent._lb1.setText(BA.ObjectToCharSequence(_translate("Launch_IFTTT")));
mostCurrent._lb2.setText(BA.ObjectToCharSequence(_translate("Select_Maker_channel")));
mostCurrent._lb3.setText(BA.ObjectToCharSequence(_translate("Create_an_Event_")+mostCurrent._starter._currentbeacon.Name /*String*/ ));
try { 
mostCurrent._fedkey.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._notificationservice._preferencemanager.GetString("MakerKey")));
mostCurrent._fedval1.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.If1 /*String*/ ));
mostCurrent._fedval2.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.If2 /*String*/ ));
mostCurrent._fedval3.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.If3 /*String*/ ));
 } 
       catch (Exception e64) {
			processBA.setLastException(e64);
anywheresoftware.b4a.keywords.Common.LogImpl("07929935",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 break; }
case 4: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Automate"));
_setadvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fedval1a.setHint(_translate("Enter_Value1"));
mostCurrent._fedval2a.setHint(_translate("Enter_Value2"));
mostCurrent._fedval3a.setHint(_translate("Enter_Value3"));
mostCurrent._lb1a.setText(BA.ObjectToCharSequence(_translate("Launch_Automate")));
mostCurrent._lb2a.setText(BA.ObjectToCharSequence(_translate("Create_a_flow_with_a_receive_broadcast")));
// The label names the entry's NewName when it is not empty, and falls back to Name otherwise.
if ((mostCurrent._starter._currentbeacon.NewName /*String*/ ).equals("") == false) { 
mostCurrent._lb3a.setText(BA.ObjectToCharSequence("Argument ACTION "+anywheresoftware.b4a.keywords.Common.QUOTE+mostCurrent._starter._currentbeacon.NewName /*String*/ +anywheresoftware.b4a.keywords.Common.QUOTE));
 }else {
mostCurrent._lb3a.setText(BA.ObjectToCharSequence("Argument ACTION "+anywheresoftware.b4a.keywords.Common.QUOTE+mostCurrent._starter._currentbeacon.Name /*String*/ +anywheresoftware.b4a.keywords.Common.QUOTE));
 };
mostCurrent._lb4a.setText(BA.ObjectToCharSequence("Dictionary with broadcast extras :"));
mostCurrent._lb5a.setText(BA.ObjectToCharSequence(_translate("variable_name_extra")));
mostCurrent._lb6a.setText(BA.ObjectToCharSequence(_translate("contains_Value1_Value2_Value3")));
mostCurrent._lb7a.setText(BA.ObjectToCharSequence(_translate("access_")+"extra["+anywheresoftware.b4a.keywords.Common.QUOTE+"Value1"+anywheresoftware.b4a.keywords.Common.QUOTE+"]"));
try { 
mostCurrent._fedval1a.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.Aut1 /*String*/ ));
mostCurrent._fedval2a.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.Aut2 /*String*/ ));
mostCurrent._fedval3a.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.Aut3 /*String*/ ));
 } 
       catch (Exception e87) {
			processBA.setLastException(e87);
anywheresoftware.b4a.keywords.Common.LogImpl("07929961",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 break; }
case 5: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_translate("Web")));
_setadvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbudp.setText(BA.ObjectToCharSequence(_translate("Broadcast_UDP")));
mostCurrent._lbhttp.setText(BA.ObjectToCharSequence(_translate("Launch_URL")));
mostCurrent._lbmqtt.setText(BA.ObjectToCharSequence(_translate("Send_to_MQTT_topic")));
mostCurrent._fedudpmess.setHint(_translate("Enter_UDP_Message"));
mostCurrent._fedhttpmess.setHint(_translate("https://..."));
mostCurrent._fedmqttserver.setHint(_translate("Enter_Broker_Server")+" tcp://name:port");
mostCurrent._fedmqttlogin.setHint(_translate("Enter_Login"));
mostCurrent._fedmqttpassword.getEditText().setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fedmqttpassword.setHint(_translate("Enter_Password"));
mostCurrent._fedmqtttopic.setHint(_translate("Enter_Topic"));
mostCurrent._fedmqttmess.setHint(_translate("Enter_Message"));
try { 
// Each web field is filled only when its value is non-null and not empty, so a field keeps
// whatever text it already holds when the entry has nothing stored.
if (mostCurrent._starter._currentbeacon.UdpMess /*String*/ != null && (mostCurrent._starter._currentbeacon.UdpMess /*String*/ ).equals("") == false) { 
mostCurrent._fedudpmess.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.UdpMess /*String*/ ));
 };
if (mostCurrent._starter._currentbeacon.HttpMess /*String*/ != null && (mostCurrent._starter._currentbeacon.HttpMess /*String*/ ).equals("") == false) { 
mostCurrent._fedhttpmess.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.HttpMess /*String*/ ));
 };
if (mostCurrent._starter._currentbeacon.MqttAddress /*String*/ != null && (mostCurrent._starter._currentbeacon.MqttAddress /*String*/ ).equals("") == false) { 
mostCurrent._fedmqttserver.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.MqttAddress /*String*/ ));
 };
if (mostCurrent._starter._currentbeacon.MqttLogin /*String*/ != null && (mostCurrent._starter._currentbeacon.MqttLogin /*String*/ ).equals("") == false) { 
mostCurrent._fedmqttlogin.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.MqttLogin /*String*/ ));
 };
if (mostCurrent._starter._currentbeacon.MqttPass /*String*/ != null && (mostCurrent._starter._currentbeacon.MqttPass /*String*/ ).equals("") == false) { 
mostCurrent._fedmqttpassword.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.MqttPass /*String*/ ));
 };
if (mostCurrent._starter._currentbeacon.MqttTopic /*String*/ != null && (mostCurrent._starter._currentbeacon.MqttTopic /*String*/ ).equals("") == false) { 
mostCurrent._fedmqtttopic.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.MqttTopic /*String*/ ));
 };
if (mostCurrent._starter._currentbeacon.MqttMess /*String*/ != null && (mostCurrent._starter._currentbeacon.MqttMess /*String*/ ).equals("") == false) { 
mostCurrent._fedmqttmess.getEditText().setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.MqttMess /*String*/ ));
 };
 } 
       catch (Exception e145) {
			processBA.setLastException(e145);
anywheresoftware.b4a.keywords.Common.LogImpl("07929992",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 break; }
}
;
 } 
       catch (Exception e150) {
			processBA.setLastException(e150);
anywheresoftware.b4a.keywords.Common.LogImpl("07929998",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Runs every 200 ms while the timer is on and copies the starter's current entry into the
 * listening page, so a match found in the background shows up without any user action. A failure
 * is logged and finishes the activity.
 */
public static String  _timer1_tick() throws Exception{
try { 
// A non-empty MAC is treated as a found entry; the save button is shown then and hidden while
// waiting.
if ((mostCurrent._starter._currentbeacon.MAC).equals("") == false) { 
mostCurrent._lbnotification.setText(BA.ObjectToCharSequence(mostCurrent._starter._currentbeacon.Title+"\n"+mostCurrent._starter._currentbeacon.Text+"\n"+mostCurrent._starter._currentbeacon.SubText));
mostCurrent._lbdistance.setText(BA.ObjectToCharSequence(_translate("Notification_found")));
mostCurrent._btsavebeacon.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbdistance.setText(BA.ObjectToCharSequence(_translate("Waiting_for_Notification")));
mostCurrent._btsavebeacon.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("08126477",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Turns a menu click into the item's "<event>_click" event and passes the item's title as the
 * sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// Always returns true, so the platform never also handles the click.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Runs the key handler either at once or later from the handler queue; keyCode must be set
     * before the runnable is posted.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result for the back key finishes the
			// activity, and any other key gets false so super.onKeyDown runs.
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
