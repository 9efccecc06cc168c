/*
 * Builds refinement types. The base constants are compared by equality.
 */
package di.gloss.partypes.makers;

import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.TArray;
import di.gloss.partypes.internal.TFloat;
import di.gloss.partypes.internal.TInt;
import di.gloss.partypes.utils.FreshVariableGenerator;
import di.gloss.partypes.utils.PluginUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Extension;

/**
 * Any new TInt or TFloat equals these constants, because BaseType compares by class.
 */
@PluginUtil
public class TypeMaker {
	public final TInt INT = new TInt();
	public final TFloat FLOAT = new TFloat();
	/**
	 * Equals any new TArray over a TInt, because TArray compares its content.
	 */
	public final TArray INT_ARRAY = new TArray(INT);
	public final TArray FLOAT_ARRAY = new TArray(FLOAT);

	/**
	 * Setup fills this field and em; until it runs both are null, and every maker that draws a
	 * fresh name or builds an expression throws NullPointerException.
	 */
	@Extension
	public FreshVariableGenerator fvg;

	@Extension
	public ExpressionMaker em;

	/** An integer with no restriction. */
	public InternalType rint() {
		// Each call draws a fresh variable name, so no two types built here share one.
		return refinement(fvg.fresh(), INT, em.exp(true));
	}

	/** A float with no restriction. */
	public InternalType rfloat() {
		return refinement(fvg.fresh(), FLOAT, em.exp(true));
	}

	public InternalType natural() {
		String n = fvg.fresh();
		// Zero is allowed here (0 <= n), while positive below demands 0 < n.
		return refinement(n, INT, em.operator_lessEqualsThan(em.exp(0), em.ref(n)));
	}

	public InternalType positive() {
		String n = fvg.fresh();
		return refinement(n, INT, em.operator_lessThan(em.exp(0), em.ref(n)));
	}

	/** An array of the given content with no restriction. */
	public InternalType array(BaseType content) {
		// Builds a new TArray, which still equals INT_ARRAY when the content is an integer.
		return refinement(fvg.fresh(), new TArray(content), em.exp(true));
	}

	/** The integers from..to, both included. */
	public InternalType rangeInc(InternalExpression from, InternalExpression to) {
		String n = fvg.fresh();
		// Bounds 0 and 3 admit the four values 0, 1, 2 and 3.
		return refinement(n, INT, em.operator_and(em.operator_lessEqualsThan(from, em.ref(n)), em.operator_lessEqualsThan(em.ref(n), to)));
	}

	public InternalType refinement(String name, BaseType base, InternalExpression proposition) {
		// Types built without a model object get a null origin.
		return refinement(null, name, base, proposition);
	}

	public InternalType refinement(EObject origin, String name, BaseType base, InternalExpression proposition) {
		return new InternalType(origin, name, base, proposition);
	}
}
