/*
 * Builds internal expressions. The operator_ methods let Xtend-style callers write a < b,
 * a and b and so on.
 */
package di.gloss.partypes.makers;

import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.utils.PluginUtil;

/**
 * Every node built here has a null origin, so it points back to no model object.
 */
@PluginUtil
public class ExpressionMaker {
	/** The reference to the number of processes. */
	public VarRef size() {
		// SizeMessageChecker names its refinement variable after this reference, so propositions
		// about "size" bind to that same variable.
		return ref("size");
	}

	public IntLit exp(int value) {
		return new IntLit(null, value);
	}

	public BooleanLit exp(boolean value) {
		return new BooleanLit(null, value);
	}

	public VarRef ref(String name) {
		return new VarRef(null, name);
	}

	public ArrayRef arr(String array, String index) {
		// The index name becomes a VarRef, so arr("a", "i") builds a[i].
		return arr(array, ref(index));
	}

	public ArrayRef arr(String array, InternalExpression index) {
		return new ArrayRef(null, ref(array), index);
	}

	public Operation len(String array) {
		return len(ref(array));
	}

	public Operation len(InternalExpression array) {
		return new Operation(null, "length", array);
	}

	/** low <= e < high */
	public Operation between(InternalExpression e, InternalExpression low, InternalExpression high) {
		// With bounds 0 and 4 this accepts 0, 1, 2 and 3, but not 4.
		return operator_and(operator_lessEqualsThan(low, e), operator_lessThan(e, high));
	}

	/** forall i: (low <= i and i <= high) => prop */
	public Operation forall(String i, InternalExpression low, InternalExpression high, InternalExpression prop) {
		// Unlike between, both ends are included: bounds 0 and 3 cover 0 through 3. Each ref(i)
		// call makes a separate VarRef object.
		Operation range = operator_and(operator_lessEqualsThan(low, ref(i)), operator_lessEqualsThan(ref(i), high));
		// The bound variable goes first, as a VarRef, because Operation.getName casts params[0] to
		// VarRef.
		return new Operation(null, "forall", ref(i), new Operation(null, "=>", range, prop));
	}

	public Operation operator_and(InternalExpression a, InternalExpression b) {
		return new Operation(null, "and", a, b);
	}

	/**
	 * Equality is spelled "=", one of the operator strings that SizeMessageChecker counts as a
	 * proposition.
	 */
	public Operation operator_equals(InternalExpression a, InternalExpression b) {
		return new Operation(null, "=", a, b);
	}

	public Operation operator_notEquals(InternalExpression a, InternalExpression b) {
		return new Operation(null, "!=", a, b);
	}

	public Operation operator_greaterThan(InternalExpression a, InternalExpression b) {
		return new Operation(null, ">", a, b);
	}

	public Operation operator_lessThan(InternalExpression a, InternalExpression b) {
		return new Operation(null, "<", a, b);
	}

	public Operation operator_lessEqualsThan(InternalExpression a, InternalExpression b) {
		return new Operation(null, "<=", a, b);
	}

	/**
	 * "-" and "%" are arithmetic, so SizeMessageChecker treats a size built from them as a number
	 * rather than a proposition.
	 */
	public Operation operator_minus(InternalExpression a, InternalExpression b) {
		return new Operation(null, "-", a, b);
	}

	public Operation operator_modulo(InternalExpression a, InternalExpression b) {
		return new Operation(null, "%", a, b);
	}

	public Operation operator_not(InternalExpression a) {
		return new Operation(null, "not", a);
	}
}
