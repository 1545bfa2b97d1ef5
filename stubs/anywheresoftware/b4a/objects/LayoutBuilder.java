// Stand-in for B4A's designer layouts: reads assets/<name lower-cased>.bal, a plain text file of
// this stub's own format (one view a line, tab separated: type, name, event, parent, left, top,
// width, height, text; sizes in dip, or % of the parent), creates the views and sets each on the
// module's field _<name>. A missing field, type or file fails loudly.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class LayoutBuilder {
	public static void loadLayout(String layout, BA ba, ViewGroup root, Object owner, int width, int height) throws Exception {
		HashMap<String, ViewGroup> panels = new HashMap<String, ViewGroup>();
		HashMap<ViewGroup, int[]> sizes = new HashMap<ViewGroup, int[]>();
		sizes.put(root, new int[] {width, height});
		BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(layout.toLowerCase(BA.cul) + ".bal"), "UTF-8"));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				String[] f = line.split("\t", 9);
				ViewGroup parent = f[3].equals("-") ? root : panels.get(f[3]);
				if (parent == null)
					throw new RuntimeException("Layout " + layout + ": unknown parent " + f[3]);
				int[] ps = sizes.get(parent);
				int left = size(f[4], ps[0]), top = size(f[5], ps[1]), w = size(f[6], ps[0]), h = size(f[7], ps[1]);
				View v = create(layout, ba, owner, f[0], f[1], f[2].equals("-") ? "" : f[2], f.length > 8 ? f[8] : "", w, h);
				parent.addView(v, new BALayout.LayoutParams(left, top, w, h));
				if (f[0].equals("Panel")) {
					panels.put(f[1], (ViewGroup) v);
					sizes.put((ViewGroup) v, new int[] {w, h});
				}
			}
		} finally {
			r.close();
		}
	}

	private static int size(String s, int parent) {
		if (s.endsWith("%"))
			return Math.round(Float.parseFloat(s.substring(0, s.length() - 1)) * parent / 100f);
		return Common.DipToCurrent(Integer.parseInt(s));
	}

	private static View create(String layout, BA ba, Object owner, String type, String name, String event, String text, int w, int h) throws Exception {
		Field field;
		try {
			// A view with no matching _<name> field stops the load here, whereas B4A's designer
			// still creates views that no variable declares and needs the field only to reach them
			// from code.
			field = owner.getClass().getField("_" + name.toLowerCase(BA.cul));
		} catch (NoSuchFieldException e) {
			throw new RuntimeException("Layout " + layout + ": " + owner.getClass().getName() + " has no field _" + name, e);
		}
		String expected = type.equals("CheckBox") ? "CheckBoxWrapper" : type.equals("TabStripViewPager") || type.equals("customlistview") ? type : type + "Wrapper";
		if (!field.getType().getSimpleName().equals(expected))
			throw new RuntimeException("Layout " + layout + ": _" + name + " is a " + field.getType().getSimpleName() + ", not a " + type);
		Object wrapper = field.get(owner);
		if (wrapper == null) {
			wrapper = field.getType().getDeclaredConstructor().newInstance();
			field.set(owner, wrapper);
		}
		if (!(wrapper instanceof ViewWrapper)) {
			// a custom view of the app: a base panel handed to the class, as the designer does
			PanelWrapper base = new PanelWrapper();
			base.Initialize(ba, "");
			base.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
			LabelWrapper label = new LabelWrapper();
			label.Initialize(ba, "");
			label.setText(text);
			Method init = wrapper.getClass().getMethod("_initialize", BA.class, String.class);
			init.invoke(wrapper, ba, event);
			// Props is passed as null here, whereas B4A hands DesignerCreateView a Map of the
			// custom view's designer properties, so a class that reads Props gets nothing from it.
			for (Method m : wrapper.getClass().getMethods())
				if (m.getName().equals("_designercreateview"))
					m.invoke(wrapper, base.getObject(), label, null);
			return base.getObject();
		}
		ViewWrapper<?> vw = (ViewWrapper<?>) wrapper;
		vw.setObject(null);
		vw.Initialize(ba, event);
		vw.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
		if (text.length() > 0) {
			if (vw instanceof TextViewWrapper)
				((TextViewWrapper<?>) vw).setText(text);
			else if (vw instanceof FloatLabeledEditTextWrapper)
				((FloatLabeledEditTextWrapper) vw).setHint(text);
			else if (vw instanceof de.donmanfred.FloatingActionButtonWrapper)
				((de.donmanfred.FloatingActionButtonWrapper) vw).setText(text);
		}
		return vw.getObject();
	}
}
