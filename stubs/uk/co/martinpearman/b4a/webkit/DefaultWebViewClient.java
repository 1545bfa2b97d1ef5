// Stand-in for the DefaultWebViewClient library: a WebViewClient raising receivederror(view,
// errorCode, description, failingUrl) and receivedsslerror(view, handler, error).
package uk.co.martinpearman.b4a.webkit;

import android.net.http.SslError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		// Only errors here; the library also raises pagefinished, pagestarted and overrideurl.
		setObject(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				ba.raiseEvent(view, event + "_receivederror", wrap(view), errorCode, description, failingUrl);
			}

			@Override
			public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, SslError error) {
				SslErrorHandler h = new SslErrorHandler();
				h.setObject(handler);
				uk.co.martinpearman.b4a.net.http.SslError e = new uk.co.martinpearman.b4a.net.http.SslError();
				e.setObject(error);
				ba.raiseEvent(view, event + "_receivedsslerror", wrap(view), h, e);
			}
		});
	}

	private static FlingableWebView wrap(WebView view) {
		FlingableWebView w = new FlingableWebView();
		w.setObject(view);
		return w;
	}
}
