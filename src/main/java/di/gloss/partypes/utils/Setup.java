/*
 * Fills every @Extension field of an object, and of the helpers it gets, with one shared instance
 * of each helper class. Each call starts afresh, so no state passes from one check to the next.
 */
package di.gloss.partypes.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;

public class Setup {
	public static void setup(Object o) {
		Map<Class<?>, Object> instances = new HashMap<>();
		instances.put(o.getClass(), o);
		fill(o, instances);
	}

	private static void fill(Object o, Map<Class<?>, Object> instances) {
		try {
			for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (f.isAnnotationPresent(Extension.class)) {
						Object helper = instances.get(f.getType());
						if (helper == null) {
							helper = f.getType().getDeclaredConstructor().newInstance();
							instances.put(f.getType(), helper);
							fill(helper, instances);
						}
						f.setAccessible(true);
						f.set(o, helper);
					}
				}
			}
		} catch (Exception e) {
			throw Exceptions.sneakyThrow(e);
		}
	}
}
