/*
 * Gives variable names that no protocol can use.
 */
package di.gloss.partypes.utils;

@PluginUtil
public class FreshVariableGenerator {
	private int counter = 0;

	public String fresh() {
		return "_v" + counter++;
	}
}
