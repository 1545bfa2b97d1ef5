// Stand-in for Andrew Graham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection),
// written from the app's callers: fields and methods reached by name through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

/**
 * Target must be set before any call but GetStaticField and GetContext, or a RuntimeException is
 * thrown. Fields are searched up the superclass chain and made accessible. RunMethod tries public
 * methods first, then declared ones up the chain. Type names such as "java.lang.int" mean
 * primitives, and arguments are cast to them from numbers or text, so "3.9" as int gives 3. A
 * called method's Exception is rethrown as is.
 */
public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return findField(Class.forName(className), field).get(null);
	}

	public Object GetContext(BA ba) {
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	/** A field of Target, declared in its class or any superclass. */
	public Object GetField(String name) throws Exception {
		return findField(target().getClass(), name).get(Target);
	}

	public Object RunMethod(String name) throws Exception {
		return invoke(name, new Class<?>[0], new Object[0]);
	}

	/** Calls name(arg) with arg, given as text, converted to type (e.g. "java.lang.int"). */
	public Object RunMethod2(String name, String arg, String type) throws Exception {
		Class<?> c = typeOf(type);
		return invoke(name, new Class<?>[] {c}, new Object[] {convert(arg, c)});
	}

	public Object RunPublicmethod(String name, Object[] args, String[] types) throws Exception {
		if (args == null)
			args = new Object[0];
		Class<?>[] cs = new Class<?>[types == null ? 0 : types.length];
		Object[] vs = new Object[cs.length];
		for (int i = 0; i < cs.length; i++) {
			cs[i] = typeOf(types[i]);
			vs[i] = convert(args[i], cs[i]);
		}
		Method m = target().getClass().getMethod(name, cs);
		return call(m, vs);
	}

	private Object target() {
		if (Target == null)
			throw new RuntimeException("Reflection: Target is null.");
		return Target;
	}

	private Object invoke(String name, Class<?>[] cs, Object[] vs) throws Exception {
		Class<?> cls = target().getClass();
		Method m;
		try {
			m = cls.getMethod(name, cs);
		} catch (NoSuchMethodException e) {
			m = null;
			for (Class<?> c = cls; c != null && m == null; c = c.getSuperclass()) {
				try {
					m = c.getDeclaredMethod(name, cs);
				} catch (NoSuchMethodException ignored) {
				}
			}
			if (m == null)
				throw e;
			m.setAccessible(true);
		}
		return call(m, vs);
	}

	private Object call(Method m, Object[] vs) throws Exception {
		try {
			return m.invoke(Target, vs);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw new RuntimeException(t);
		}
	}

	static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException ignored) {
			}
		}
		throw new NoSuchFieldException(cls.getName() + "." + name);
	}

	/** "java.lang.int" and the like name primitives; other names are classes. */
	static Class<?> typeOf(String type) throws ClassNotFoundException {
		String t = type.startsWith("java.lang.") ? type.substring(10) : type;
		switch (t) {
		case "int": return int.class;
		case "long": return long.class;
		case "float": return float.class;
		case "double": return double.class;
		case "boolean": return boolean.class;
		case "byte": return byte.class;
		case "char": return char.class;
		case "short": return short.class;
		default: return Class.forName(type);
		}
	}

	/** The value as the parameter type wants it: numbers and text become the primitive asked for. */
	static Object convert(Object v, Class<?> c) {
		if (!c.isPrimitive() || v == null)
			return c == String.class && v != null && !(v instanceof String) ? String.valueOf(v) : v;
		if (c == boolean.class)
			return BA.ObjectToBoolean(v);
		if (c == char.class)
			return v instanceof Character ? v : String.valueOf(v).charAt(0);
		double d = BA.ObjectToNumber(v);
		if (c == int.class)
			return (int) d;
		if (c == long.class)
			return v instanceof Long ? v : (long) d;
		if (c == float.class)
			return (float) d;
		if (c == double.class)
			return d;
		if (c == byte.class)
			return (byte) d;
		return (short) d;
	}
}
