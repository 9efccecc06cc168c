/*
 * Prints trace messages when the system property partypes.debug is true.
 */
package di.gloss.partypes.utils;

public class Debugger {
	public static String debug(String message) {
		if (Boolean.getBoolean("partypes.debug")) {
			System.out.println(message);
		}
		return message;
	}
}
