/*
 * A reference to a variable by name; it overrides neither equals nor hashCode, so each instance
 * equals only itself.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class VarRef extends InternalExpression {
	private final String name;

	public VarRef(EObject origin, String name) {
		super(origin);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
