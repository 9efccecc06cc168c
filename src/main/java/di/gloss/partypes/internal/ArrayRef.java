/*
 * An indexing expression, left[index], holding the array expression and the index expression; with
 * no equals override, each instance equals only itself.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class ArrayRef extends InternalExpression {
	private final InternalExpression left;
	private final InternalExpression index;

	public ArrayRef(EObject origin, InternalExpression left, InternalExpression index) {
		super(origin);
		this.left = left;
		this.index = index;
	}

	public InternalExpression getLeft() {
		return left;
	}

	public InternalExpression getIndex() {
		return index;
	}
}
