/*
 * Gives the type of a protocol's number of processes. A proposition about size refines a positive
 * integer; an array literal gives an array, which the verifier refuses; any other expression is
 * the number itself.
 */
package di.gloss.partypes.utils;

import di.gloss.partypes.converters.ExpressionConverter;
import di.gloss.partypes.internal.ArrayLit;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.TArray;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.makers.TypeMaker;
import di.gloss.partypes.parTypes.Protocol;

import java.util.Set;

import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class SizeMessageChecker {
	private static final Set<String> PROPOSITIONS = Set.of("and", "or", "=>", "<=>", "not", "=", "!=", "<", ">", "<=", ">=", "forall");

	@Extension
	public ExpressionMaker em;

	@Extension
	public ExpressionConverter ec;

	@Extension
	public TypeMaker tm;

	public InternalType getSize(Protocol p) {
		InternalExpression e = ec.convert(p.getSize());
		String n = em.size().getName();
		InternalExpression positive = em.operator_greaterThan(em.size(), em.exp(0));
		if (e instanceof BooleanLit || e instanceof Operation && PROPOSITIONS.contains(((Operation) e).getOp())) {
			return tm.refinement(p.getSize(), n, tm.INT, em.operator_and(positive, e));
		}
		if (e instanceof ArrayLit) {
			return tm.refinement(p.getSize(), n, new TArray(tm.INT), em.exp(true));
		}
		return tm.refinement(p.getSize(), n, tm.INT, em.operator_and(positive, em.operator_equals(em.size(), e)));
	}
}
