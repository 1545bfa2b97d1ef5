// Stand-in for B4A's PanelWrapper: a BALayout holding views at absolute positions.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected View createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(getObject().getChildAt(index));
		return v;
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	public View Get(int index) {
		return getObject().getChildAt(index);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public List GetAllViewsRecursive() {
		return allViews(getObject());
	}

	static List allViews(ViewGroup group) {
		List list = new List();
		list.Initialize();
		addAll(group, list);
		return list;
	}

	private static void addAll(ViewGroup group, List list) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			list.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, list);
		}
	}
}
