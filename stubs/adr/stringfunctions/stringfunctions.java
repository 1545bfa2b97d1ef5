// Stand-in for the StringFunctions class library (adr.stringfunctions.stringfunctions), written from the
// app's callers: a B4A class whose only called sub is _initialize.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}
}
