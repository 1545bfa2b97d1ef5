// Stand-in for B4A's exception wrapper (anywheresoftware.b4a.objects.B4AException), written from the
// app's callers: what Common.LastException returns.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public B4AException() {
	}

	public B4AException(Exception e) {
		setObject(e);
	}

	/** The exception's message, or its description when it has none. */
	public String getMessage() {
		Exception e = getObject();
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}
}
