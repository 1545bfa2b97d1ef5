// Stand-in for the webkit library's SslErrorHandler: an android.webkit.SslErrorHandler.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SslErrorHandler extends AbsObjectWrapper<android.webkit.SslErrorHandler> {
}
