/*
 * Figures about the checks, kept across them.
 */
package di.gloss.partypes.utils;

@PluginUtil
public class Logger {
	public static long timeInVerification = 0;
	public static long callsToZ3 = 0;
	public static long timeInZ3 = 0;
}
