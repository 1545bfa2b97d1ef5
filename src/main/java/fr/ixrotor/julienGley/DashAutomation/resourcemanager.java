/*
 * Looks up resources of the app's own package by name and type, and applies them to views. The
 * static Resources object is created in _process_globals, and every lookup goes through it, so
 * that method must run first. _localizeactivity and _localizepanel walk every nested view of a
 * container and pass each one to _localizeview. _localizeview reads the view's String Tag as a
 * resource name and tries a string, then an array, then a drawable. An identifier of 0 means no
 * match, and the code then falls back to a default value or a log entry.
 */
package fr.ixrotor.julienGley.DashAutomation;

import anywheresoftware.b4a.BA;

import uk.co.martinpearman.b4a.content.res.Resources;

 public class resourcemanager{
 private static resourcemanager mostCurrent = new resourcemanager();
 
 /**
  * Shared by every static method and null until _process_globals assigns it, so any lookup called
  * earlier throws NullPointerException.
  */
 public static Resources resources;
 public anywheresoftware.b4a.keywords.Common __c = null;
 public fr.ixrotor.julienGley.DashAutomation.main _main = null;
 public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
 public fr.ixrotor.julienGley.DashAutomation.slider _slider = null;
 public fr.ixrotor.julienGley.DashAutomation.camera _camera = null;
 public fr.ixrotor.julienGley.DashAutomation.notificationservice _notificationservice = null;
 public fr.ixrotor.julienGley.DashAutomation.httputils2service _httputils2service = null;
 
/**
 * A code module has no instance to return, so every call fails with a RuntimeException.
 */
public static Object getObject(){
		throw new RuntimeException("Code module does not support this method.");}
// Returns the string resource with the given name, or the default value when it does not exist.
public static String  _getlocalizedstring(BA ba,  String _name, String _defaultvalue)throws Exception{
// GetIdentifier returns 0 when the package has no resource of that name and type. For example, the
// name "title" with no matching string resource gives 0, and the default is returned unchanged.
int _resid = resources.GetIdentifier(_name,"string",resources.getPackageName());
return _resid != 0 ? resources.GetString(_resid) : _defaultvalue;
}
// Returns the string array resource with the given name, or the default value when it does not exist.
public static String[]  _getlocalizedstringarray(BA ba,  String _name, String[] _defaultvalue)throws Exception{
// Searches only the "array" type, so a string resource with the same name is not matched here.
int _resid = resources.GetIdentifier(_name,"array",resources.getPackageName());
return _resid != 0 ? resources.GetStringArray(_resid) : _defaultvalue;
}
/**
 * Localizes every view under the activity, including nested ones, and always returns an empty
 * string.
 */
public static String  _localizeactivity(BA ba,  anywheresoftware.b4a.objects.ActivityWrapper _act)throws Exception{
// One wrapper is reused for all views, and setObject swaps the wrapped view on each pass, so a
// reference to _view does not stay tied to one view.
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
BA.IterableList views = _act.GetAllViewsRecursive();
int viewCount = views.getSize();
for (int index = 0; index < viewCount; index++) {
_view.setObject((android.view.View)(views.Get(index)));
_localizeview(ba,_view);
}
return "";
}
/**
 * Same walk as _localizeactivity, limited to the views inside the given panel.
 */
public static String  _localizepanel(BA ba,  anywheresoftware.b4a.objects.PanelWrapper _pnl)throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
BA.IterableList views = _pnl.GetAllViewsRecursive();
int viewCount = views.getSize();
for (int index = 0; index < viewCount; index++) {
_view.setObject((android.view.View)(views.Get(index)));
_localizeview(ba,_view);
}
return "";
}
// Uses the view's Tag as a resource name and applies the matching string, string array or drawable.
public static String  _localizeview(BA ba,  anywheresoftware.b4a.objects.ConcreteViewWrapper _view)throws Exception{
 
 String LocalizedString = "";
 String LocalizedText = "";
	 String[] StringArray = null;
	 anywheresoftware.b4a.objects.drawable.BitmapDrawable LocalizedDrawableResource = null;
	 int resID = 0;
	
// Views whose Tag is null or not a String are skipped without logging, and the next check also
// skips an empty Tag.
if (_view.getTag()!= null && _view.getTag() instanceof String) { 
LocalizedString = BA.ObjectToString(_view.getTag());
if ((LocalizedString).equals("") == false) { 
// Strings take priority: a name that matches a string resource is never tried as an array or a
// drawable.
resID = resources.GetIdentifier(LocalizedString,"string",resources.getPackageName());
if (resID!=0) { 
LocalizedText = resources.GetString(resID);
if (_view.getObjectOrNull() instanceof android.widget.Button) { 
anywheresoftware.b4a.objects.ButtonWrapper _localizedbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_localizedbutton.setObject((android.widget.Button)(_view.getObject()));
_localizedbutton.setText(BA.ObjectToCharSequence(LocalizedText));
 }else if (_view.getObjectOrNull() instanceof android.widget.CheckBox) { 
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _localizedcheckbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_localizedcheckbox.setObject((android.widget.CheckBox)(_view.getObject()));
_localizedcheckbox.setText(BA.ObjectToCharSequence(LocalizedText));
 }else if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
anywheresoftware.b4a.objects.LabelWrapper _localizedlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_localizedlabel.setObject((android.widget.TextView)(_view.getObject()));
_localizedlabel.setText(BA.ObjectToCharSequence(LocalizedText));
 }else if (_view.getObjectOrNull() instanceof android.widget.RadioButton) { 
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _localizedradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_localizedradiobutton.setObject((android.widget.RadioButton)(_view.getObject()));
_localizedradiobutton.setText(BA.ObjectToCharSequence(LocalizedText));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","LocalizeView: View with Tag value of "+LocalizedString+" is of a type not yet implemented",0);
 };
 }else {
// Reached only when no string of this name exists.
resID = resources.GetIdentifier(LocalizedString,"array",resources.getPackageName());
if (resID!=0) { 
StringArray = resources.GetStringArray(resID);
if (_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
anywheresoftware.b4a.objects.SpinnerWrapper _localizedspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_localizedspinner.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_view.getObject()));
// AddAll appends items, so existing items stay, and localizing the same spinner twice lists every
// item twice.
_localizedspinner.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(StringArray)));
 }else if (_view.getObjectOrNull() instanceof android.widget.ToggleButton) { 
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _localizedtogglebutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_localizedtogglebutton.setObject((android.widget.ToggleButton)(_view.getObject()));
// Index 0 becomes the off text and index 1 the on text. An array with fewer than two entries
// throws ArrayIndexOutOfBoundsException here.
_localizedtogglebutton.setTextOff(BA.ObjectToCharSequence(StringArray[(int) (0)]));
_localizedtogglebutton.setTextOn(BA.ObjectToCharSequence(StringArray[(int) (1)]));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","LocalizeView: View with Tag value of "+LocalizedString+" is of a type not yet implemented",0);
 };
 }else {
resID = resources.GetIdentifier(LocalizedString,"drawable",resources.getPackageName());
if (resID!=0) { 
// A drawable match on a view that is not an ImageView is ignored, with no log entry.
if (_view.getObjectOrNull() instanceof android.widget.ImageView) { 
LocalizedDrawableResource = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The cast needs a BitmapDrawable, so other drawable kinds, such as a shape drawable, fail with
// ClassCastException.
LocalizedDrawableResource.setObject((android.graphics.drawable.BitmapDrawable)(resources.GetDrawable(resID)));
anywheresoftware.b4a.objects.ImageViewWrapper _localizedimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_localizedimage.setObject((android.widget.ImageView)(_view.getObject()));
_localizedimage.setBitmap(LocalizedDrawableResource.getBitmap());
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","LocalizeView: the View has a Tag value set '"+LocalizedString+"' but no localized resource was found",0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_view),0);
// The red background marks on screen any view whose Tag names no string, array or drawable.
_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
resources = new Resources();
return "";
}
}
