/*
 * A refinement type: a variable name, its base type and the proposition it satisfies.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class InternalType {
	private final EObject origin;
	private final String name;
	private final BaseType base;
	private final InternalExpression proposition;

	public InternalType(EObject origin, String name, BaseType base, InternalExpression proposition) {
		this.origin = origin;
		this.name = name;
		this.base = base;
		this.proposition = proposition;
	}

	public EObject getOrigin() {
		return origin;
	}

	public String getName() {
		return name;
	}

	public BaseType getBase() {
		return base;
	}

	public InternalExpression getProposition() {
		return proposition;
	}
}
