// Stand-in for the cocos2d-android engine (nothing is drawn): finds and calls the method a
// selector names, as timers, menu items and CCCallFunc do.
package org.cocos2d.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Selectors {
	private Selectors() {
	}

	/** The public method of that name and parameter type on the target's class, or its supers. */
	public static Method findMethod(Object target, String selector, Class<?> paramType) {
		try {
			Method m;
			if (paramType == null)
				m = target.getClass().getMethod(selector);
			else
				m = target.getClass().getMethod(selector, paramType);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("no public method " + selector + "("
					+ (paramType == null ? "" : paramType.getSimpleName()) + ") on "
					+ target.getClass().getName(), e);
		}
	}

	/** Calls the method; what it throws is passed on as it is. */
	public static Object invoke(Object target, Method method, Object... args) {
		try {
			return method.invoke(target, args);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		}
	}
}
