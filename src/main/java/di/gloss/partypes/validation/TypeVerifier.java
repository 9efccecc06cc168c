/*
 * Checks a parallel protocol description one construct at a time. verify(Protocol) confirms the
 * process count is an integer, records it in the symbol table st, asks the SMT helper whether the
 * constraints so far are consistent, and then walks the body through doSwitch, which dispatches to
 * one case method per construct. Case methods convert syntax nodes to internal expressions and
 * types with ec and tc, check them with the structural verifier ev, and pose arithmetic questions
 * such as process bounds to smt using expressions built by em. Declarations go into st, and
 * sequences, choices, loops and scatters open scopes around their nested checks. Problems are
 * reported through erm, whose error result is often returned directly.
 */
package di.gloss.partypes.validation;

import com.google.common.base.Objects;

import di.gloss.partypes.converters.ExpressionConverter;
import di.gloss.partypes.converters.TypeConverter;
import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.makers.TypeMaker;
import di.gloss.partypes.parTypes.AllGather;
import di.gloss.partypes.parTypes.AllReduce;
import di.gloss.partypes.parTypes.Broadcast;
import di.gloss.partypes.parTypes.Choice;
import di.gloss.partypes.parTypes.ForEach;
import di.gloss.partypes.parTypes.Gather;
import di.gloss.partypes.parTypes.Message;
import di.gloss.partypes.parTypes.ParTypesPackage;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Reduce;
import di.gloss.partypes.parTypes.Scatter;
import di.gloss.partypes.parTypes.Sequence;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.PluginUtil;
import di.gloss.partypes.utils.PrettyPrint;
import di.gloss.partypes.utils.SizeMessageChecker;
import di.gloss.partypes.utils.SymbolTable;
import di.gloss.partypes.utils.TypeGetter;

import org.eclipse.xtext.xbase.lib.Extension;

/**
 * The Boolean result of each case method is what verify(Type) returns for that construct. A false
 * result from an ev check usually ends a case early, while a failed SMT bound check is reported
 * and checking goes on.
 */
@PluginUtil
public class TypeVerifier extends ParTypesSwitch<Boolean> {

	@Extension
	public TypeMaker tm;
	
	@Extension
	public ExpressionMaker em;
	
	@Extension
	public StructuralVerifier ev;
	
	@Extension
	public ExpressionConverter ec;
	
	@Extension
	public SymbolTable st;
	
	@Extension
	public SMTVerifier smt;
	
	@Extension
	public TypeConverter tc;
	
	@Extension
	public TypeGetter tg;
	
	@Extension
	public ErrorManager erm;
	
	@Extension
	public PrettyPrint pp;
	
	@Extension
	public SizeMessageChecker smc;
	
	public boolean verify(final Protocol p) {
		boolean result = false;
		// Check that the number of process is an integer
		InternalType sizeType = smc.getSize(p);
		BaseType base = sizeType.getBase();
		// Guava's Objects.equal is null-safe, so a size type with no base falls into the error
		// branch instead of throwing.
		if (!Objects.equal(base, tm.INT)) {
			// Not an integer, not valid
			return erm.error("The number of processes must be an integer number", p.getSize());
		}
		// Add the size to the symbol table
		VarRef sizeRef = em.size();
		// The process count is stored under the name of the reference that em.size() builds, the
		// same reference later cases use in bound checks such as 0 <= root < size.
		String sizeName = sizeRef.getName();
		st.put(sizeName, sizeType);
		// Check that the number of processes is consistent
		if (!smt.isConsistent()) {
			// The predicates on the protocol type are not consistent
			return erm.error("The number of processes must be positive", p.getSize());
		}
		// Verify the body
		if (ev.isValid(sizeType)) {
			// The body is verified only when ev accepts the size type, and it runs inside
			// st.scoped, which wraps the declarations the body makes.
			st.scoped(() -> {
				Type bodyType = p.getBody();
				return verify(bodyType);
			});
		}
		result = true;
		return result;
	}
	
	/**
	 * Dispatches through doSwitch to the case method for the concrete construct; sequences,
	 * choices, loops and the protocol body all recurse through here.
	 */
	private boolean verify(Type t) {
		return doSwitch(t);
	}
	
	@Override
	public Boolean caseSequence(final Sequence s) {
		// One scope wraps the whole loop, so a variable put by an earlier element, such as a Val,
		// is in that same scope when later elements are checked. Elements run in order, and the
		// first false stops the rest.
		return st.scoped(() -> {
			boolean result = false;
			for (Type t : s.getElements()) {
				boolean verified = verify(t);
				if (!verified) return false;
			}
			result = true;
			return result;
		});
	}
	
	@Override
	public Boolean caseVal(Val v) {
		boolean result = false;
		// The continuation is null-checked before the next line reads its type, and the type is
		// checked before it is converted.
		erm.checkNull(v.getContinuation(), v, ParTypesPackage.Literals.VAL__CONTINUATION);
		erm.checkNull(v.getContinuation().getType(), v.getContinuation(), ParTypesPackage.Literals.CONTINUATION__TYPE);
		InternalType valType = tc.convert(v.getContinuation().getType());
		// Check that var is declared
		if (v.getContinuation().getVardecl() == null) {
			// A Val must bind a name, unlike Broadcast, AllReduce and AllGather, where the
			// variable is optional.
			return erm.error("Must declare a variable", v.getContinuation());
		}
		// Check that the type is valid
		if (!ev.isValid(valType)) return false;
		// Put it in the symbol table
		st.put(v.getContinuation().getVardecl(), valType);
		// The consistency query runs after st.put, so the new variable's type is already in place
		// when smt checks; an inconsistent result replaces true with erm's value.
		result = true;
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", v.getContinuation().getType());
		}		
		return result;
	}
	
	@Override
	public Boolean caseMessage(Message m) {
		boolean result = false;
		// First check that there is more than one process
		VarRef size = em.size();
		// smt must prove size > 1. If size could still be 1, the query is not true and the message
		// is rejected before its fields are even null-checked.
		IntLit one = em.exp(1);
		if (!smt.isTrue(em.operator_greaterThan(size, one))) {
			return erm.error("To exchange messages there must be more than 1 process", m);
		}
		// Check expressions are resolved
		erm.checkNull(m.getSender(), m, ParTypesPackage.Literals.MESSAGE__SENDER);
		erm.checkNull(m.getReceiver(), m, ParTypesPackage.Literals.MESSAGE__RECEIVER);
		erm.checkNull(m.getType(), m, ParTypesPackage.Literals.MESSAGE__TYPE);
		// Check that the sender, receiver and data are valid
		InternalExpression sender = ec.convert(m.getSender());
		// The sender, receiver and type are converted and checked by ev in that order, and any
		// failure returns false before the bound checks run.
		if (!ev.isInt(sender)) return false;
		InternalExpression receiver = ec.convert(m.getReceiver());
		if (!ev.isInt(receiver)) return false;
		InternalType messageType = tc.convert(m.getType());
		if (!ev.isValid(messageType)) return false;
		// Check that sender and receiver are valid processes
		// Check the bounds of the sender and receiver
		if (
			!smt.isTrue(em.operator_and(
				em.operator_lessEqualsThan(em.exp(0), sender),
				em.operator_lessThan(sender, em.size())
			))
		) {
			// The bounds are 0 <= sender < size: with size 4, sender 3 passes and sender 4 fails.
			// The error is reported without returning, so the receiver and distinctness checks
			// still run.
			erm.error("Sender must be between 0 and the number of processes", m.getSender());
		}
		if (
			!smt.isTrue(em.operator_and(
				em.operator_lessEqualsThan(em.exp(0), receiver),
				em.operator_lessThan(receiver, em.size())
			))
		) {
			erm.error("Receiver must be between 0 and the number of processes", m.getReceiver());
		}
		// Check that sender and receiver are different
		if (!smt.isTrue(em.operator_notEquals(sender, receiver))) {
			// When smt cannot establish sender != receiver, both expressions get the same error so
			// each one is marked.
			erm.error("Cannot exchange messages between the same process", m.getSender());
			erm.error("Cannot exchange messages between the same process", m.getReceiver());
		}

		result = true;
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", m.getType());
		}		
		return result;
	}
	
	@Override
	public Boolean caseBroadcast(Broadcast b) {
		boolean result = false;
		erm.checkNull(b.getRoot(), b, ParTypesPackage.Literals.BROADCAST__ROOT);
		erm.checkNull(b.getContinuation(), b, ParTypesPackage.Literals.BROADCAST__CONTINUATION);
		// The null checks follow the same order in which the lines below dereference the
		// continuation and then its type.
		erm.checkNull(b.getContinuation().getType(), b.getContinuation(), ParTypesPackage.Literals.CONTINUATION__TYPE);
		// Check that the root expression and the expression of the broadcast is valid
		InternalExpression root = ec.convert(b.getRoot());
		if (!ev.isInt(root)) return false;
		InternalType broadcastType = tc.convert(b.getContinuation().getType());
		if (!ev.isValid(broadcastType)) return false;
		// Check the bounds of the root
		if (
			!smt.isTrue(em.operator_and(
				em.operator_lessEqualsThan(em.exp(0), root),
				em.operator_lessThan(root, em.size())
			))
		) {
			// Reported without returning, so a variable declared by the broadcast is still entered
			// in st below.
			erm.error("Root must be between 0 and the number of processes", b.getRoot());
		}
		// Put the variable in the symbol table if any
		if (b.getContinuation().getVardecl() != null) {
			// When the variable is present, it takes the broadcast data type and becomes visible
			// in the enclosing scope.
			st.put(b.getContinuation().getVardecl(), broadcastType);
		}
		result = true;
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", b.getContinuation().getType());
		}		
		return result;
	}
	
	@Override
	public Boolean caseGather(Gather g) {
		boolean result = false;
		erm.checkNull(g.getRoot(), g, ParTypesPackage.Literals.GATHER__ROOT);
		erm.checkNull(g.getType(), g, ParTypesPackage.Literals.GATHER__TYPE);
		// Check that the root expression is an integer
		InternalExpression root = ec.convert(g.getRoot());
		if (!ev.isInt(root)) return false;
		// Get the type
		InternalType gatherType = tc.convert(g.getType());
		// Chck the bounds of the root
		if (
			!smt.isTrue(em.operator_and(
				em.operator_lessEqualsThan(em.exp(0), root),
				em.operator_lessThan(root, em.size())
			))
		) {
			// Unlike in Broadcast, the root bound check here runs before ev.isValid on the type.
			erm.error("Root must be between 0 and the number of processes", g.getRoot());
		}
		// Check that type is valid
		if (!ev.isValid(gatherType)) return false;
		// Check type is an array
		if (!ev.isArray(gatherType)) {
			// Reported without returning; Gather declares no variable in st.
			erm.error("Must gather an array", g.getType());
		}
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", g.getType());
		}
		result = true;
		return result;
	}
	
	@Override
	public Boolean caseScatter(final Scatter s) {
		boolean result = false;
		erm.checkNull(s.getRoot(), s, ParTypesPackage.Literals.SCATTER__ROOT);
		erm.checkNull(s.getType(), s, ParTypesPackage.Literals.SCATTER__TYPE);
		// Check that the root expression is an integer
		InternalExpression root = ec.convert(s.getRoot());
		if (!ev.isInt(root)) return false;
		// Get the type
		final InternalType scatterType = tc.convert(s.getType());
		// Chck the bounds of the root
		if (
			!smt.isTrue(em.operator_and(
				em.operator_lessEqualsThan(em.exp(0), root),
				em.operator_lessThan(root, em.size())
			))
		) {
			erm.error("Root must be between 0 and the number of processes", s.getRoot());
		}
		// Check that type is valid
		if (!ev.isValid(scatterType)) return false;
		// Check type is an array
		if (!ev.isArray(scatterType)) {
			return erm.error("Must scatter an array", s.getType());
		}
		// Check array divisibility
		String typeName = scatterType.getName();
		// The array type is bound under its own name for this scope so that em.len can refer to
		// it, and smt must prove len mod size == 0. For length 12 and size 4 the remainder is 0
		// and the check passes; length 10 with size 4 leaves 2 and is reported.
		st.scoped(typeName, scatterType, () -> {
			Operation len = em.len(scatterType.getName());
			Operation modulo = em.operator_modulo(len, em.size());
			IntLit zero = em.exp(0);
			if (!smt.isTrue(em.operator_equals(modulo, zero))) {
				return erm.error("The length of the array must be divisible by the number of processes", s.getType());
			}
			return true;
		});
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", s.getType());
		}		
		result = true;
		return result;
	}
	
	@Override
	public Boolean caseReduce(Reduce r) {
		boolean result = false;
		erm.checkNull(r.getRoot(), r, ParTypesPackage.Literals.REDUCE__ROOT);
		erm.checkNull(r.getType(), r, ParTypesPackage.Literals.REDUCE__TYPE);
		// Check that the root expression is an integer
		InternalExpression root = ec.convert(r.getRoot());
		if (!ev.isInt(root)) return false;
		// Get the type
		InternalType reduceType = tc.convert(r.getType());
		// Chck the bounds of the root
		if (
			!smt.isTrue(em.operator_and(
				em.operator_lessEqualsThan(em.exp(0), root),
				em.operator_lessThan(root, em.size())
			))
		) {
			// Reduce has no continuation, so nothing is added to st after the checks.
			erm.error("Root must be between 0 and the number of processes", r.getRoot());
		}
		// Check that the type is valid
		if (!ev.isValid(reduceType)) return false;
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", r.getType());
		}		
		result = true;
		return result;
	}
	
	
	@Override
	public Boolean caseAllReduce(AllReduce r) {
		boolean result = false;
		erm.checkNull(r.getContinuation(), r, ParTypesPackage.Literals.ALL_REDUCE__CONTINUATION);
		erm.checkNull(r.getContinuation().getType(), r.getContinuation(), ParTypesPackage.Literals.CONTINUATION__TYPE);
		// Get the type
		InternalType reduceType = tc.convert(r.getContinuation().getType());
		// Check that the type is valid
		if (!ev.isValid(reduceType)) return false;
		// Put the variable if any
		if (r.getContinuation().getVardecl() != null) {
			// AllReduce has no root, so there is no bound check; the optional variable takes the
			// reduced type.
			st.put(r.getContinuation().getVardecl(), reduceType);
		}
		result = true;
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			return erm.error("Type restrictions are not consistent", r.getContinuation().getType());
		}		
		return result;
	}
	
	@Override
	public Boolean caseAllGather(AllGather g) {
		boolean result = false;
		erm.checkNull(g.getContinuation(), g, ParTypesPackage.Literals.ALL_GATHER__CONTINUATION);
		erm.checkNull(g.getContinuation().getType(), g.getContinuation(), ParTypesPackage.Literals.CONTINUATION__TYPE);
		InternalType gatherType = tc.convert(g.getContinuation().getType());
		// Check that the type is an array
		if (!ev.isArray(gatherType)) {
			// Here the array test runs before ev.isValid, the reverse of Gather and Scatter, and a
			// non-array ends the case at once.
			return erm.error("Must gather an array", g.getContinuation().getType());
		}
		// Check that the type is valid
		if (!ev.isValid(gatherType)) return false;
		// Put the variable if any
		if (g.getContinuation().getVardecl() != null) {
			st.put(g.getContinuation().getVardecl(), gatherType);
		}
		// Verify type restrictions are consistent
		if (!smt.isConsistent()) {
			// result takes erm's value when the restrictions are inconsistent, and true otherwise.
			result = erm.error("Type restrictions are not consistent", g.getContinuation().getType());
		} else {
			result = true;
		}
		return result;
	}
		
	@Override
	public Boolean caseChoice(final Choice c) {
		boolean result = false;
		
		// Check that the proposition is not null
		erm.checkNull(c.getProp(), c, ParTypesPackage.Literals.CHOICE__PROP);
		// Check the arguments of the choice are not null
		erm.checkNull(c.getLeft(), c, ParTypesPackage.Literals.CHOICE__LEFT);
		erm.checkNull(c.getRight(), c, ParTypesPackage.Literals.CHOICE__RIGHT);
		// Check that the proposition is valid
		InternalExpression prop = ec.convert(c.getProp());
		// The proposition must pass ev.isProp; when it does not, neither branch is verified.
		if (!ev.isProp(prop)) {
			erm.error("Proposition expected", c.getProp());
		} else {
			// Verify the left side of the choice
			st.scoped(prop, () -> {
				// The left branch is verified in a scope opened with prop, so the condition
				// accompanies the checks made inside that branch.
				Type leftType = c.getLeft();
				return verify(leftType);
			});
			// Verify the right side of the choice
			Operation notProp = em.operator_not(prop);
			st.scoped(notProp, () -> {
				Type rightType = c.getRight();
				return verify(rightType);
			});
		}
		
		result = true;	
		
		return result;
	}
	
	@Override
	public Boolean caseForEach(final ForEach f) {
		boolean result = false;
		// Check for null expressions
		erm.checkNull(f.getFrom(), f, ParTypesPackage.Literals.FOR_EACH__FROM);
		erm.checkNull(f.getTo(), f, ParTypesPackage.Literals.FOR_EACH__TO);
		erm.checkNull(f.getVardecl(), f, ParTypesPackage.Literals.FOR_EACH__VARDECL);
		// Convert expressions
		InternalExpression fromExp = ec.convert(f.getFrom());
		// Both bounds must be integer expressions, and each failure returns erm's result at once.
		if (!ev.isInt(fromExp)) return erm.error("Bounds in ranges must be of integer datatype", f.getFrom());
		InternalExpression toExp = ec.convert(f.getTo());
		if (!ev.isInt(toExp)) return erm.error("Bounds in ranges must be of integer datatype", f.getTo());
		
		// Verify the for expression
		String vardecl = f.getVardecl();
		// The bounds are converted again, and these fresh expressions are the ones used to build
		// the range type.
		InternalExpression from = ec.convert(f.getFrom());
		InternalExpression to = ec.convert(f.getTo());
		// The loop variable gets the range type that tm.rangeInc builds from the two bounds, for
		// example 0 to size - 1. It is bound only within the scope that wraps the body check.
		InternalType rangeType = tm.rangeInc(from, to);
		st.scoped(vardecl, rangeType, () -> {
			return verify(f.getBody());
		});			
		result = true;
		return result;
	}
	
}
