/*
 * A floating-point constant; value() boxes it, so equality follows Double.equals, where NaN equals
 * NaN and 0.0 differs from -0.0.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class FloatLit extends Literal {
	private final double value;

	public FloatLit(EObject origin, double value) {
		super(origin);
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	@Override
	protected Object value() {
		return value;
	}
}
