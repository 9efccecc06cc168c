/*
 * An operator applied to its parameters: unary ("not", "length"), binary (left, right),
 * "?" (condition, then, otherwise) and "forall" (the bound variable, then the proposition).
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class Operation extends InternalExpression {
	private final String op;
	private final InternalExpression[] params;

	public Operation(EObject origin, String op, InternalExpression... params) {
		super(origin);
		this.op = op;
		this.params = params;
	}

	public String getOp() {
		return op;
	}

	public InternalExpression[] getParams() {
		return params;
	}

	public InternalExpression getParam() {
		return params[0];
	}

	public InternalExpression getLeft() {
		return params[0];
	}

	public InternalExpression getRight() {
		return params[1];
	}

	public InternalExpression getCondition() {
		return params[0];
	}

	public InternalExpression getThen() {
		return params[1];
	}

	public InternalExpression getOtherwise() {
		return params[2];
	}

	/** The variable bound by a forall. */
	public String getName() {
		return ((VarRef) params[0]).getName();
	}

	/** The proposition of a forall. */
	public InternalExpression getProposition() {
		return params[1];
	}
}
