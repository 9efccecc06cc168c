/*
 * An integer constant; value() boxes it, so two IntLits holding the same int are equal and hash
 * alike.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class IntLit extends Literal {
	private final int value;

	public IntLit(EObject origin, int value) {
		super(origin);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	protected Object value() {
		return value;
	}
}
