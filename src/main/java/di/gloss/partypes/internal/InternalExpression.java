/*
 * The internal form of an expression, built by ExpressionConverter and the makers and read by the
 * verifiers, the SMT encoding and the VCC generator. It remembers the model object it came from.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public abstract class InternalExpression {
	private final EObject origin;

	public InternalExpression(EObject origin) {
		this.origin = origin;
	}

	public EObject getOrigin() {
		return origin;
	}
}
