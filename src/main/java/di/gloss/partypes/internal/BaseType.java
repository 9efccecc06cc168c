/*
 * The base of a type: integer, float or an array of a base.
 */
package di.gloss.partypes.internal;

public abstract class BaseType {
	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
