// Stand-in for B4X's JavaObject (anywheresoftware.b4j.object.JavaObject), written from the app's
// callers: fields and public methods of the wrapped object, reached by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** A field of the object, declared in its class or any superclass. */
	public Object GetField(String name) throws Exception {
		Object o = getObject();
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException ignored) {
			}
		}
		throw new NoSuchFieldException(o.getClass().getName() + "." + name);
	}

	/** Calls the public method of that name whose parameters take args (null: no arguments). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		if (args == null)
			args = new Object[0];
		Method best = null;
		int bestScore = -1;
		for (Method m : o.getClass().getMethods()) {
			if (!m.getName().equals(name) || m.getParameterCount() != args.length)
				continue;
			int score = score(m.getParameterTypes(), args);
			if (score > bestScore) {
				best = m;
				bestScore = score;
			}
		}
		if (best == null)
			throw new NoSuchMethodException(o.getClass().getName() + "." + name + " with " + args.length + " argument(s)");
		if (!Modifier.isPublic(best.getDeclaringClass().getModifiers()))
			best.setAccessible(true);
		try {
			return best.invoke(o, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw new RuntimeException(t);
		}
	}

	/** -1 when an argument does not fit; else one point per argument whose class matches exactly. */
	private static int score(Class<?>[] ps, Object[] args) {
		int score = 0;
		for (int i = 0; i < ps.length; i++) {
			Class<?> p = box(ps[i]);
			if (args[i] == null) {
				if (ps[i].isPrimitive())
					return -1;
			} else if (!p.isInstance(args[i]))
				return -1;
			else if (p == args[i].getClass())
				score++;
		}
		return score;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == boolean.class) return Boolean.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		if (c == byte.class) return Byte.class;
		if (c == char.class) return Character.class;
		if (c == short.class) return Short.class;
		return Void.class;
	}
}
