/*
 * A true or false constant; value() boxes it, so Literal's equality compares two of these by
 * value.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class BooleanLit extends Literal {
	private final boolean value;

	public BooleanLit(EObject origin, boolean value) {
		super(origin);
		this.value = value;
	}

	public boolean isValue() {
		return value;
	}

	@Override
	protected Object value() {
		return value;
	}
}
