// Stand-in for the TabStripViewPager library: a strip of tab titles over pages. LoadLayout adds a
// page; ScrollTo and a click on a title show that page and raise pageselected(index) when the
// page changes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
	public static class TabStrip extends HorizontalScrollView {
		public final LinearLayout tabsContainer;

		TabStrip(Context context) {
			super(context);
			tabsContainer = new LinearLayout(context);
			addView(tabsContainer);
		}
	}

	public TabStrip tabStrip;
	private FrameLayout pages;
	private int current;

	@Override
	protected View createView(Context context) {
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		tabStrip = new TabStrip(context);
		tabStrip.setBackgroundColor(0xFF3F51B5);
		l.addView(tabStrip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48)));
		pages = new FrameLayout(context);
		l.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return l;
	}

	public void LoadLayout(String layout, CharSequence title) throws Exception {
		final int index = pages.getChildCount();
		BALayout page = new BALayout(ba.context);
		page.setVisibility(index == current ? View.VISIBLE : View.GONE);
		pages.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		TextView t = new TextView(ba.context);
		t.setText(title);
		t.setTextColor(0xFFFFFFFF);
		t.setGravity(Gravity.CENTER);
		t.setPadding(Common.DipToCurrent(12), 0, Common.DipToCurrent(12), 0);
		t.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScrollTo(index, true);
			}
		});
		tabStrip.tabsContainer.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		LayoutBuilder.loadLayout(layout, ba, page, ba.activity, getWidth(), getHeight() - Common.DipToCurrent(48));
	}

	/**
	 * smooth is ignored and the page switches at once. The library pages with a ViewPager the user
	 * can swipe, but there is no swiping here, so only a title click or this call changes the
	 * page.
	 */
	public void ScrollTo(int index, boolean smooth) {
		if (index == current || index < 0 || index >= pages.getChildCount())
			return;
		pages.getChildAt(current).setVisibility(View.GONE);
		pages.getChildAt(index).setVisibility(View.VISIBLE);
		current = index;
		ba.raiseEvent(getObject(), eventName + "_pageselected", index);
	}
}
