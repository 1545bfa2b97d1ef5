package fr.ixrotor.julienGley.DashAutomation;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Vertical list of panels inside a ScrollView. The inner panel is as tall as the sum of its items'
 * heights.
 */
public class customlistview {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public ScrollView _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _listpanel = null;
public java.util.ArrayList<anywheresoftware.b4a.objects.PanelWrapper> _items = null;
public int _top = 0;
public String  _initialize(BA _ba,String _event) throws Exception{
ba = _ba;
_sv = new ScrollView(ba.context);
_listpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_listpanel.Initialize(ba,"");
_items = new java.util.ArrayList<anywheresoftware.b4a.objects.PanelWrapper>();
return "";
}
// The designer hands the base panel: the scrolling list fills it.
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
BALayout.LayoutParams _lp = (BALayout.LayoutParams)((android.view.View)_base).getLayoutParams();
// The inner panel starts 0 high and grows with each item.
_sv.addView(_listpanel.getObject(),new FrameLayout.LayoutParams(_lp.width,0));
((android.view.ViewGroup)_base).addView(_sv,new BALayout.LayoutParams(0,0,_lp.width,_lp.height));
return "";
}
public String  _clear() throws Exception{
_listpanel.RemoveAllViews();
_items.clear();
_top = 0;
// The height goes back to 0 so the scroll range shrinks with the list.
_listpanel.getObject().getLayoutParams().height = 0;
_listpanel.getObject().requestLayout();
return "";
}
// Items are stacked one under the other.
public String  _additem(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _height,Object _value) throws Exception{
// Each item takes the full width at the running top. Heights 50 and 80 give tops 0 and 50 and a
// list 130 high.
_listpanel.AddView((android.view.View)(_pnl.getObject()),0,_top,_listpanel.getWidth(),_height);
_items.add(_pnl);
_top = _top+_height;
_listpanel.getObject().getLayoutParams().height = _top;
_listpanel.getObject().requestLayout();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  getListPanel() throws Exception{
return _listpanel;
}
public int  indexOfItem(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
for (int _i = 0; _i < _items.size(); _i++) {
// Items are matched by view identity; -1 means the view is not an item.
if (_items.get(_i).getObject() == _view.getObject()) { 
return _i;};
}
return -1;
}
public anywheresoftware.b4a.objects.PanelWrapper  getItemPanel(int _index) throws Exception{
return _items.get(_index);
}
}
