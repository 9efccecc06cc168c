/*
 * An array literal that holds its element expressions; Literal's equality compares two of them
 * list against list, element by element.
 */
package di.gloss.partypes.internal;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class ArrayLit extends Literal {
	private final List<InternalExpression> values;

	public ArrayLit(EObject origin, List<InternalExpression> values) {
		super(origin);
		this.values = values;
	}

	public List<InternalExpression> getValues() {
		return values;
	}

	@Override
	protected Object value() {
		return values;
	}
}
