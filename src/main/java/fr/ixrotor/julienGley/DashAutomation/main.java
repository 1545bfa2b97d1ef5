/*
 * Hosts the main screen of an Android app built on the B4A runtime: Android lifecycle callbacks
 * are relayed as named events through a process-wide BA object to the static underscore methods
 * below, such as _activity_create and _pnl_click. Startup runs in a fixed order: onCreate, then
 * WaitForLayout polling until the view has a size, then afterFirstLayout, which sets up the
 * process and activity globals, raises activity_create and then activity_resume. The screen lists
 * stored beacons read from the starter module's data store. Tapping a row opens the slider module
 * on that beacon; a long press offers deletion. A full-screen help panel pages through bundled
 * HTML files, and preferences live in a process-level PreferenceManager that keeps its values when
 * the activity is recreated.
 */
package fr.ixrotor.julienGley.DashAutomation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is non-null only while this
	 * activity is in the foreground. The static event methods below reach every per-activity view
	 * through it.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once for each onCreate; onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it becomes the
	 * FirstTime argument of _activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module _process_globals methods at most once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it and
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
public static String _configkey = "";
public static String _lastvalue = "";
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _pm = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _ps = null;
public static anywheresoftware.b4a.objects.Timer _delaytimer = null;
/**
 * The help page currently shown; _loadhelppage treats 1 to _pagecount as valid pages and any other
 * value as the end of the help.
 */
public static int _pageindex = 0;
public static int _pagecount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public uk.co.martinpearman.b4a.content.res.Resources _resources = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
public uk.co.martinpearman.b4a.webkit.FlingableWebView _webview = null;
public uk.co.martinpearman.b4a.webkit.DefaultWebViewClient _webviewclient = null;
public anywheresoftware.b4a.objects.PanelWrapper _helppanel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wk = null;
public fr.ixrotor.julienGley.DashAutomation.customlistview _clv = null;
public de.donmanfred.FloatingActionButtonWrapper _fab1 = null;
public de.donmanfred.SweetAlertDialogWrapper _alertbox = null;
public de.donmanfred.SweetAlertDialogWrapper _notifbox = null;
public fr.ixrotor.julienGley.DashAutomation.resourcemanager _rm = null;
public fr.ixrotor.julienGley.DashAutomation.starter _st = null;
public fr.ixrotor.julienGley.DashAutomation.slider _sl = null;
public fr.ixrotor.julienGley.DashAutomation.camera _ca = null;
public fr.ixrotor.julienGley.DashAutomation.notificationservice _ns = null;
public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;
/**
 * Uses the mostCurrent fields of this activity and of the slider and camera activities. Because
 * each is cleared on pause, this reports whether any of the three is currently resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (slider.mostCurrent != null);
vis = vis | (camera.mostCurrent != null);
return vis;}
       @Override
	 public void onCreate(Bundle savedInstanceState) {
        // On the first creation in a process, builds the shared BA and registers the screen
        // density. On a later creation, finishes a paused instance left in previousOne.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.main");
			// Loads the event subs declared on this class so that later event names can be
			// dispatched to them.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create; this
        // stops resume events from arriving before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the weak reference to the previous activity's BA; afterFirstLayout sets a new
        // one.
        processBA.sharedProcessBA.activityBA = null;

		layout = new BALayout(this);
		setContentView(layout);
		// Layout-dependent work waits until the view has a measured size, so the flag is reset and
		// WaitForLayout is scheduled.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted 5 ms later only when the starter helper returns true; otherwise
        // it is not posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured size, so later percentage-based view placement uses stable dimensions, and
	 * runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have paused (mostCurrent is cleared in onPause) before the layout
			// was measured, so the poll stops.
			if (mostCurrent == null)
				return;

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
        // A newer instance may have replaced this one while the layout was pending; only the
        // current instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fr.ixrotor.julienGley.DashAutomation", "fr.ixrotor.julienGley.DashAutomation.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so that each creation of the activity starts from the same ids.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events go to the runtime before the normal create
        // path.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "fr.ixrotor.julienGley.DashAutomation.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and _activity_create run, because those read
        // _pm, _ps and _delaytimer.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// Dispatched to _activity_create; isFirst is passed as FirstTime and is cleared right
		// after, so only the first creation in a process builds preferences.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// _activity_create may have started another activity or finished this one, so resume is
		// raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items are added during activity_create, after the options menu may already have
        // been built. On API 11 and later, invalidateOptionsMenu is called through reflection so
        // the menu is rebuilt with them.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
            	 e.printStackTrace();
             } 
        }
	}
	/**
	 * Called through ActivityWrapper.AddMenuItem. The list is created on first use, and
	 * onCreateOptionsMenu turns its entries into menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; failures from the reflective call are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }       
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned so that no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is called through
				        // reflection because the method exists only on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased and given a _click suffix when clicked. For example,
			// the item added with event name "AccessNotif" raises accessnotif_click, which is
			// handled by _accessnotif_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is handled here; the items built in onCreateOptionsMenu have
    // their own click listeners.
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
       // The event is raised only when a handler sub exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Results of subExists, cached after the first key event so the lookup is done once per
	 * instance; null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, a Back press is answered true at once and the keypress event is
			// posted to the handler to run afterwards, rather than being raised inside onKeyDown.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once; the key falls through to the default handling
				// only when the event returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * The event result decides the outcome. A null or true result consumes the key. A false
		 * result on Back finishes the activity. A false result on any other key returns false to
		 * the caller.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false lets the default
			// handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is still null while creation waits for the layout, so there is nothing to
        // pause yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed, and the same value is passed to activity_pause.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible false for this activity and stops
        // pending WaitForLayout and ResumeMessage runs.
        mostCurrent = null;

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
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
        // During the first creation, activityBA is still null and afterFirstLayout raises
        // activity_resume itself, so a ResumeMessage is posted only on later resumes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume one handler turn after onResume. It holds the activity weakly and
     * first checks that the activity is still current, so a paused or replaced instance gets no
     * resume event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		 protected void onActivityResult(int requestCode, int resultCode, 
			      android.content.Intent data) {
         // The result goes to the runtime first; the hook only receives the request and result
         // codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, handled by _globals, which creates fresh per-activity wrapper
     * objects before activity_create uses them.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so it is sent as true. grantResults is indexed in
        // step with permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        }
            
    }
/**
 * Opens the system screen where the user can grant this app notification listener access.
 */
public static String  _accessnotif_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper in = new anywheresoftware.b4a.objects.IntentWrapper();
in.Initialize("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(in.getObject()));
return "";
}
/**
 * Loads layout "1" and adds the menu entries on every creation. On the first creation in a process
 * it also builds the preference screen and, if no preferences are stored yet, writes the defaults.
 * It then sets up ads, the help panel with its web view, and the 200 ms timer, and chooses whether
 * to start with the help or the notification-access prompt.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._resources.Initialize(mostCurrent._resources.RESOURCE_SOURCE_APPLICATION);
mostCurrent._rm.resources.Initialize(mostCurrent._resources.RESOURCE_SOURCE_APPLICATION);
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
if (_firsttime) { 
_buildpreferences();
// An empty preference store means no preferences were saved before, so the defaults are written
// once.
if (_pm.GetAll().getSize()==0) { 
_setdefaultpreferences();};
 };
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_localize("Notifications_access")),"AccessNotif");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_localize("Preferences")),"Preferences");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_localize("Help")),"ShowHelp");
// The Pro menu entry and both ads depend on the "unlocked" preference being false.
if (_pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_localize("Pro_Version")),"NoAdsAdvanced");
 };
// The event prefix "mwadinterstitial" sends the ad-closed event to _mwadinterstitial_adclosed,
// which loads the next ad.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadinterstitial","");
try {
if (_pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._interstitialad.LoadAd();};
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._helppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._helppanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._webview.Initialize2(mostCurrent.activityBA,"myw","");
mostCurrent._webviewclient.Initialize(processBA,"DefaultWV");
mostCurrent._webview.SetWebViewClient(mostCurrent._webviewclient.getObject());
// The web view fills the help panel, and the panel covers the whole activity; the panel starts
// hidden and is raised above the layout views.
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._webview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._helppanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._helppanel.BringToFront();
// The "Timer1" prefix sends ticks to _timer1_tick. The timer is only enabled by _myw_fling when
// the user flings past the last help page.
_delaytimer.Initialize(processBA,"Timer1",(long) (200));
try {
if (_pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"","");
// banner centered at the bottom of the help panel
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
 };
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
// When the help preference is on, the help comes first, and _askshowhelpagain shows the
// notification prompt at its end; otherwise the prompt is shown now if access is missing.
if (_pm.GetBoolean("help")) { 
_showhelp_click();
 }else {
if (_isnotiflistenerenabled()==anywheresoftware.b4a.keywords.Common.False) { 
_shownotifallowdialog();};
 };
mostCurrent._img1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iTag.png").getObject());
mostCurrent._fab1.setShowProgressBackground(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fab1.setProgressBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._fab1.setProgressColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// _activity_permissionresult exits the application if this permission is refused.
mostCurrent._st._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops a pending help-end tick so that it does not fire while the activity is in the background.
_delaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_userclosed && _pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE") && _result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// The "alive" preference decides whether the screen is kept on. Releasing is wrapped in a try, and
// any exception it throws is logged.
if (_pm.GetBoolean("alive")) { 
mostCurrent._wk.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 }else {
try {
mostCurrent._wk.ReleaseKeepAlive();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
// The list is rebuilt on every resume, so beacons changed in other screens show up here.
_refreshbeaconlist();
return "";
}
public static String  _alert_oncancel() throws Exception{
mostCurrent._alertbox.dismissWithAnimation();
return "";
}
/**
 * The "Alert" prefix comes from _showdeletedialog. Confirming deletes the beacon loaded into the
 * starter's current beacon by _pnl_longclick, then rebuilds the list.
 */
public static String  _alert_onconfirm() throws Exception{
mostCurrent._alertbox.dismissWithAnimation();
mostCurrent._st._datastore.deleteBeacon(mostCurrent._st._currentbeacon.MAC);
_refreshbeaconlist();
return "";
}
public static String  _alert_ondismiss() throws Exception{
return "";
}
/**
 * Reads the enabled_notification_listeners setting, which lists the components granted listener
 * access. The app counts as enabled when that text contains its own package name, which is read
 * from BA.packageName through reflection.
 */
public static boolean  _isnotiflistenerenabled() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _pname = "";
_phone = new anywheresoftware.b4a.phone.Phone();
_pname = BA.ObjectToString(new anywheresoftware.b4a.agraham.reflection.Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName"));
return _phone.GetSettings("enabled_notification_listeners").contains(_pname);
}
/**
 * Builds one list row with four views: a hidden MAC label, the name on the left, a status label,
 * and the app icon on the right. Sizes come from the list panel width; for a 1000 px wide list,
 * the status label starts at 400 px and is 181 px wide after the int truncation of 181.8.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createbeaconpanel(fr.ixrotor.julienGley.DashAutomation.starter._beacon _b) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _mac = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _status = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The "pnl" prefix sends taps to _pnl_click and long presses to _pnl_longclick.
_p.Initialize(mostCurrent.activityBA,"pnl");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// hidden label holding the MAC address, read back by the click handlers
_mac = new anywheresoftware.b4a.objects.LabelWrapper();
_mac.Initialize(mostCurrent.activityBA,"");
_mac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mac.setText(BA.ObjectToCharSequence(_b.MAC));
// This label must be the panel's first child, because both click handlers read the MAC through
// GetView(0).
_p.AddView((android.view.View)(_mac.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._clv.getListPanel().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)*3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"");
_label1.setTextColor(((int)0xff909090));
_label1.setTextSize((float) (18));
_label1.setText(BA.ObjectToCharSequence(_b.Name));
_label1.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// The x offset of 10 is in pixels, not dip. The height of 55 dip matches the row height used by
// _refreshbeaconlist.
_p.AddView((android.view.View)(_label1.getObject()),(int) (10),(int) (0),(int) (mostCurrent._clv.getListPanel().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)*3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)*11));
_status = new anywheresoftware.b4a.objects.LabelWrapper();
_status.Initialize(mostCurrent.activityBA,"");
_status.setTextColor(((int)0xff909090));
_status.setTextSize((float) (18));
_status.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_p.AddView((android.view.View)(_status.getObject()),(int) (mostCurrent._clv.getListPanel().getWidth()/2.5),(int) (0),(int) (mostCurrent._clv.getListPanel().getWidth()/5.5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)*11));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
// If the icon cannot be loaded, the error is logged and the row is still returned without the
// bitmap.
try {
_img.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_img.setBitmap(mostCurrent._st._iconstore._loadicon(_b.Package).getObject());
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A 35 dip square placed 10 dip from the top leaves 10 dip below it in the 55 dip row.
_p.AddView((android.view.View)(_img.getObject()),(int) (mostCurrent._clv.getListPanel().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_seticonvisible(_label1,_status,_img,_b);
return _p;
}
/**
 * Defines the screen that _preferences_click opens, with a help category (keys help, alive) and an
 * app category (keys selfie, UDPport). The UDP port is a text field whose default is "5000".
 * Because _ps is process-level, the screen built on the first creation is reused afterwards.
 */
public static String  _buildpreferences() throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _pref = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _pa = null;
_ps.Initialize("preferences","");
_pref = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_pa = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_pref.Initialize(_localize("Help"));
_pref.AddCheckBox("help",_localize("Show_help"),_localize("check_to_allow_help_at_startup"),anywheresoftware.b4a.keywords.Common.True);
_pref.AddCheckBox("alive",_localize("keep_screen_on"),_localize("check_to_prevent_lockscreen"),anywheresoftware.b4a.keywords.Common.False);
_pa.Initialize(_localize("Dash Automation"));
_pa.AddCheckBox("selfie",_localize("selfie_mode"),_localize("check_to_use_front_camera"),anywheresoftware.b4a.keywords.Common.False);
_pa.AddEditText("UDPport",_localize("Broadcast_UDP"),_localize("enter_UDP_port"),BA.NumberToString(5000));
_ps.AddPreferenceCategory(_pref);
_ps.AddPreferenceCategory(_pa);
return "";
}
public static String  _defaultwv_receivederror(uk.co.martinpearman.b4a.webkit.FlingableWebView _view,int _errorcode,String _description,String _failingurl) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","error"+_description,0);
return "";
}
public static String  _defaultwv_receivedsslerror(uk.co.martinpearman.b4a.webkit.FlingableWebView _view,uk.co.martinpearman.b4a.webkit.SslErrorHandler _handler,uk.co.martinpearman.b4a.net.http.SslError _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","error",0);
return "";
}
/**
 * Pages 1 to 9 load assets/index<N>.html; for example, page 3 loads index3.html. Any other value
 * ends the help: the page resets to 1, the panel is hidden, and a loaded interstitial is shown if
 * the app is not unlocked.
 */
public static String  _loadhelppage() throws Exception{
switch (_pageindex) {
case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: {
mostCurrent._webview.LoadUrl("file:///android_asset/index"+BA.NumberToString(_pageindex)+".html");
 break; }
default: {
// past the last page: close help and go back to the first page
_pageindex = (int) (1);
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();
 };
 break; }
}
;
return "";
}
/**
 * Resets the shared current beacon to an empty template with a blank MAC and all flags off.
 * CallSubDelayed then runs the slider's Activity_Resume, starting that activity if needed, so it
 * edits a new entry.
 */
public static String  _fab1_onclick(Object _v) throws Exception{
try {
mostCurrent._st._currentbeacon.MAC = "";
mostCurrent._st._currentbeacon.Automate = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.IfTTT = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.NotifyFound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.Picturefound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.WebFlag = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.SMS = "Your message";
mostCurrent._st._currentbeacon.SMSFound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.SMSSent = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._st._currentbeacon.Beeping = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._sl.getObject()),"Activity_Resume");
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs for each new activity instance and replaces the per-activity view wrappers. It also resets
 * the help to page 1 of 9, which matches the pages _loadhelppage accepts.
 */
public static String  _globals() throws Exception{
mostCurrent._resources = new uk.co.martinpearman.b4a.content.res.Resources();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pageindex = (int) (1);
_pagecount = (int) (9);
mostCurrent._webview = new uk.co.martinpearman.b4a.webkit.FlingableWebView();
mostCurrent._webviewclient = new uk.co.martinpearman.b4a.webkit.DefaultWebViewClient();
mostCurrent._helppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._wk = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._clv = new fr.ixrotor.julienGley.DashAutomation.customlistview();
mostCurrent._fab1 = new de.donmanfred.FloatingActionButtonWrapper();
mostCurrent._alertbox = new de.donmanfred.SweetAlertDialogWrapper();
mostCurrent._notifbox = new de.donmanfred.SweetAlertDialogWrapper();
return "";
}
public static String  _askshowhelpagain() throws Exception{
int _result = 0;
// A modal dialog. Any answer other than the positive button turns the startup help off, and then
// the notification-access prompt is shown if access is still missing.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_localize("Show_Help_next_time")),BA.ObjectToCharSequence(""),_localize("Yes"),"",_localize(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_pm.SetBoolean("help",anywheresoftware.b4a.keywords.Common.True);
 }else {
_pm.SetBoolean("help",anywheresoftware.b4a.keywords.Common.False);
 };
if (_isnotiflistenerenabled()==anywheresoftware.b4a.keywords.Common.False) { 
_shownotifallowdialog();};
return "";
}
/**
 * Looks the name up as a string resource of this package. If the lookup throws, the exception is
 * recorded and the name itself is returned unchanged; for example, "Help" without such a resource
 * returns "Help".
 */
public static String  _localize(String _string) throws Exception{
try {
_string = mostCurrent._resources.GetString(mostCurrent._resources.GetIdentifier(_string,"string",mostCurrent._resources.getPackageName()));
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
 };
return _string;
}
public static String  _mwadinterstitial_adclosed() throws Exception{
mostCurrent._interstitialad.LoadAd();
return "";
}
public static boolean  _myw_fling(float _velocityx,float _velocityy,float _prevbuttonx,float _prevbuttony) throws Exception{
// The threshold is a quarter of the activity width. On a 1080 px wide activity it is 270, so a
// velocity of −500 moves to the next page and +500 moves back, but never below page 1.
if (_velocityx<-mostCurrent._activity.getWidth()/(double)4) { 
_pageindex = (int) (_pageindex+1);
 };
if (_velocityx>mostCurrent._activity.getWidth()/(double)4 && _pageindex>1) { 
_pageindex = (int) (_pageindex-1);
 };
// A valid page is loaded only when the fling passed the threshold. Moving past page 9 (index 10)
// instead enables the 200 ms timer, whose tick asks about next time and ends the help.
if (_pageindex>=1 && _pageindex<=_pagecount) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_velocityx)>mostCurrent._activity.getWidth()/(double)4) { 
_loadhelppage();
 };
 }else {
// past the last page: finish the help through the timer
_delaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The fling is always reported as handled.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _noadsadvanced_click() throws Exception{
try {
if (_pm.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_localize("Pro_Version_features")),BA.ObjectToCharSequence(""),_localize("Yes"),"",_localize(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Starts an in-app purchase of the product "noads_advanced" through the starter module's license
// manager, only after the user confirms.
mostCurrent._st._licmanager.RequestPayment(processBA,"noads_advanced","inapp","Pro Version");
 };
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _notifallow_oncancel() throws Exception{
mostCurrent._notifbox.dismissWithAnimation();
return "";
}
/**
 * The "NotifAllow" prefix comes from _shownotifallowdialog; confirming opens the notification
 * access settings.
 */
public static String  _notifallow_onconfirm() throws Exception{
mostCurrent._notifbox.dismissWithAnimation();
_accessnotif_click();
return "";
}
public static String  _shownotifallowdialog() throws Exception{
// Initializing the dialog with "NotifAllow" routes its confirm and cancel buttons to the
// _notifallow_ methods.
mostCurrent._notifbox.Initialize(mostCurrent.activityBA,"NotifAllow");
mostCurrent._notifbox.setAlertType(mostCurrent._notifbox.getTypeWarning());
mostCurrent._notifbox.showCancelButton(anywheresoftware.b4a.keywords.Common.True).withCancelText("").showContentText(anywheresoftware.b4a.keywords.Common.True).withConfirmText("").withContentText(_localize("Dash_Automation_needs_it_to_work")).withTitleText("Allow_access_to_Notifications").show();
return "";
}
public static String  _showdeletedialog() throws Exception{
// Initializing with "Alert" routes the buttons to the _alert_ methods; the title is the name of
// the beacon loaded by _pnl_longclick.
mostCurrent._alertbox.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._alertbox.setAlertType(mostCurrent._alertbox.getTypeNormal());
mostCurrent._alertbox.showCancelButton(anywheresoftware.b4a.keywords.Common.True).withCancelText("").showContentText(anywheresoftware.b4a.keywords.Common.True).withConfirmText("").withContentText(_localize("Delete, are you sure ?")).withTitleText(mostCurrent._st._currentbeacon.Name).show();
return "";
}
public static String  _pnl_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _macaddress = null;
_index = 0;
// Sender is the tapped row panel; indexOfItem finds its position in the list so the same panel can
// be fetched back.
_index = mostCurrent._clv.indexOfItem((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl = mostCurrent._clv.getItemPanel(_index);
_macaddress = new anywheresoftware.b4a.objects.LabelWrapper();
_macaddress.Initialize(mostCurrent.activityBA,"");
// View 0 is the hidden MAC label added first by _createbeaconpanel.
_macaddress.setObject((android.widget.TextView)(_pnl.GetView((int) (0)).getObject()));
// The beacon is stored in the starter module's shared current beacon, which the slider activity
// then works on.
mostCurrent._st._currentbeacon = (fr.ixrotor.julienGley.DashAutomation.starter._beacon)(mostCurrent._st._datastore._loadbeacon(_macaddress.getText()));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._sl.getObject()),"Activity_Resume");
return "";
}
public static String  _pnl_longclick() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _macaddress = null;
_index = 0;
// Finds the long-pressed row the same way as _pnl_click; the beacon is loaded first so the delete
// dialog and _alert_onconfirm act on it.
_index = mostCurrent._clv.indexOfItem((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl = mostCurrent._clv.getItemPanel(_index);
_macaddress = new anywheresoftware.b4a.objects.LabelWrapper();
_macaddress.Initialize(mostCurrent.activityBA,"");
_macaddress.setObject((android.widget.TextView)(_pnl.GetView((int) (0)).getObject()));
mostCurrent._st._currentbeacon = (fr.ixrotor.julienGley.DashAutomation.starter._beacon)(mostCurrent._st._datastore._loadbeacon(_macaddress.getText()));
_showdeletedialog();
return "";
}
public static String  _preferences_click() throws Exception{
// Needs _ps to have been built by _buildpreferences, which runs on the first activity creation in
// the process.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ps.CreateIntent()));
return "";
}
/**
 * Runs each module's _process_globals in a fixed order, once per process. A checked exception is
 * rethrown unchecked, so startup fails instead of going on with partly set globals.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
resourcemanager._process_globals();
starter._process_globals();
slider._process_globals();
camera._process_globals();
notificationservice._process_globals();
httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
_configkey = BA.__b(new byte[] {}, 364153);
_lastvalue = "";
// These objects are process-level, so the preference manager, preference screen and timer survive
// activity recreation.
_pm = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_ps = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
_delaytimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Only the icon's visibility is changed; the labels and the beacon are passed through unchanged.
 */
public static String  _seticonvisible(anywheresoftware.b4a.objects.LabelWrapper _label1,anywheresoftware.b4a.objects.LabelWrapper _status,anywheresoftware.b4a.objects.ImageViewWrapper _img,fr.ixrotor.julienGley.DashAutomation.starter._beacon _mybeacon) throws Exception{
_img.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Writes ten defaults, including keys that the preference screen does not show, such as unlocked,
 * background, sound, autoStop and the rating counters.
 */
public static String  _setdefaultpreferences() throws Exception{
_pm.SetBoolean("help",anywheresoftware.b4a.keywords.Common.True);
_pm.SetBoolean("alive",anywheresoftware.b4a.keywords.Common.False);
_pm.SetBoolean("unlocked",anywheresoftware.b4a.keywords.Common.False);
_pm.SetBoolean("background",anywheresoftware.b4a.keywords.Common.True);
_pm.SetString("sound","4");
_pm.SetBoolean("autoStop",anywheresoftware.b4a.keywords.Common.True);
_pm.SetBoolean("rateDone",anywheresoftware.b4a.keywords.Common.False);
_pm.SetString("nbRate","0");
_pm.SetBoolean("selfie",anywheresoftware.b4a.keywords.Common.False);
_pm.SetString("UDPport","5000");
return "";
}
/**
 * Shows whichever page _pageindex points to, which is page 1 after _globals or after the help has
 * ended.
 */
public static String  _showhelp_click() throws Exception{
mostCurrent._helppanel.BringToFront();
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadhelppage();
return "";
}
/**
 * Clears the list and adds one 55 dip row per stored MAC longer than four characters, so short
 * values such as the blank MAC from _fab1_onclick get no row. An exception stops the loop, leaves
 * the rows added so far, and is logged with a "stateChanged" prefix.
 */
public static String  _refreshbeaconlist() throws Exception{
int _i = 0;
String _mac = "";
anywheresoftware.b4a.BA.IterableList _macs = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
fr.ixrotor.julienGley.DashAutomation.starter._beacon _b = null;
try {
mostCurrent._clv._clear();
_macs = mostCurrent._st._datastore.getBeaconMacs();
final int _size = _macs.getSize();
for (_i = 0; _i < _size; _i++) {
_mac = BA.ObjectToString(_macs.Get(_i));
_b = (fr.ixrotor.julienGley.DashAutomation.starter._beacon)(mostCurrent._st._datastore._loadbeacon(_mac));
if (_mac.length()>4) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _createbeaconpanel(_b);
mostCurrent._clv._additem(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.Null);
 };
 }
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("","stateChanged "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Fired 200 ms after a fling past the last page. The timer is stopped so it fires only once, and
 * index 0 makes _loadhelppage take its closing branch, which hides the help and resets it to page
 * 1.
 */
public static String  _timer1_tick() throws Exception{
_delaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_askshowhelpagain();
_pageindex = (int) (0);
_loadhelppage();
return "";
}
}
