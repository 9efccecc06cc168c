/*
 * A constant value; literals are equal when their values are.
 */
package di.gloss.partypes.internal;

import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

public abstract class Literal extends InternalExpression {
	public Literal(EObject origin) {
		super(origin);
	}

	protected abstract Object value();

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && Objects.equals(value(), ((Literal) o).value());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value());
	}
}
