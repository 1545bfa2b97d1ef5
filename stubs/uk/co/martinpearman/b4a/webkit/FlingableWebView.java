// Stand-in for the FlingableWebView library: a WebView whose flings raise
// fling(velocityX, velocityY, x, y).
package uk.co.martinpearman.b4a.webkit;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FlingableWebView extends ViewWrapper<WebView> {
	@Override
	protected View createView(Context context) {
		return new WebView(context);
	}

	public void Initialize2(BA ba, String eventName, String unused) {
		Initialize(ba, eventName);
		final GestureDetector detector = new GestureDetector(ba.context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				Object handled = FlingableWebView.this.ba.raiseEvent(getObject(), FlingableWebView.this.eventName + "_fling", vx, vy, e2.getX(), e2.getY());
				return Boolean.TRUE.equals(handled);
			}
		});
		getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				return detector.onTouchEvent(e);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void SetWebViewClient(WebViewClient client) {
		getObject().setWebViewClient(client);
	}
}
