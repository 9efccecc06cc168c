/*
 * Turns ParTypes model objects back into a sequence of grammar elements for Xtext serialization,
 * deciding for each object class which grammar element each of its feature values belongs to.
 * sequence is the single entry point: it checks that the object belongs to ParTypesPackage,
 * switches on the EClass classifier ID and casts to the matching model interface before calling
 * one of the sequence_* overloads. Overloads for rules with a fixed shape first report any
 * required feature marked transient, then feed each value to a SequenceFeeder against its grammar
 * element and call finish. The remaining overloads hand the object to the inherited generic
 * sequencer. Every grammar element handle comes from the injected grammarAccess, so this class and
 * that access object must describe the same grammar.
 */
package di.gloss.partypes.serializer;

import com.google.inject.Inject;

import di.gloss.partypes.parTypes.AllGather;
import di.gloss.partypes.parTypes.AllReduce;
import di.gloss.partypes.parTypes.ArrayLiteral;
import di.gloss.partypes.parTypes.ArrayReference;
import di.gloss.partypes.parTypes.ArrayType;
import di.gloss.partypes.parTypes.Between;
import di.gloss.partypes.parTypes.BooleanLiteral;
import di.gloss.partypes.parTypes.Broadcast;
import di.gloss.partypes.parTypes.Call;
import di.gloss.partypes.parTypes.Choice;
import di.gloss.partypes.parTypes.Continuation;
import di.gloss.partypes.parTypes.DerivedType;
import di.gloss.partypes.parTypes.ForEach;
import di.gloss.partypes.parTypes.Forall;
import di.gloss.partypes.parTypes.Gather;
import di.gloss.partypes.parTypes.If;
import di.gloss.partypes.parTypes.IntegerLiteral;
import di.gloss.partypes.parTypes.Message;
import di.gloss.partypes.parTypes.Not;
import di.gloss.partypes.parTypes.ParTypesPackage;
import di.gloss.partypes.parTypes.PrimitiveType;
import di.gloss.partypes.parTypes.Proposition;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Reduce;
import di.gloss.partypes.parTypes.RefinementType;
import di.gloss.partypes.parTypes.Scatter;
import di.gloss.partypes.parTypes.Sequence;
import di.gloss.partypes.parTypes.Term;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.parTypes.VariableReference;
import di.gloss.partypes.services.ParTypesGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;

/**
 * Inherits errorAcceptor, diagnosticProvider, transientValues, genericSequencer and
 * createSequencerFeeder from AbstractDelegatingSemanticSequencer. Apart from grammarAccess it
 * keeps no fields of its own, so one instance can sequence many objects in turn without carrying
 * data from one call into the next.
 */
@SuppressWarnings("all")
public class ParTypesSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Filled in by Guice field injection after construction. Every feeder-based overload
	 * dereferences it to look up grammar elements, so an instance built with new instead of
	 * through the injector would throw NullPointerException on its first fixed-shape object.
	 */
	@Inject
	private ParTypesGrammarAccess grammarAccess;
	
	/**
	 * Dispatches on the object's EClass. The package check comes first because classifier IDs are
	 * numbered separately within each EPackage, so an object from another package could carry an
	 * ID that matches a case here and would then be cast to the wrong interface.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		EPackage epackage = semanticObject.eClass().getEPackage();
		context.getParserRule();
		context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// Compared by identity with the package singleton, so only objects whose EClass was
		// registered through ParTypesPackage.eINSTANCE enter the switch; anything else falls
		// straight through to the diagnostic at the end.
		if (epackage == ParTypesPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each case number must equal the classifier ID of the interface it casts to. If
			// classes are added to or reordered in the package the IDs shift, and a case left
			// unchanged would throw ClassCastException on the cast or route an object to the wrong
			// overload, so cases and casts have to be kept in step.
			case 11:
				// Many classes share the overload name sequence_Type; Java picks the variant from
				// the static type of the cast. For example case 11 casts to AllGather, so the call
				// binds to the AllGather overload, which feeds a keyword and a continuation.
				sequence_Type(context, (AllGather) semanticObject); 
				return; 
			case 10:
				sequence_Type(context, (AllReduce) semanticObject); 
				return; 
			// ArrayLiteral shares the Basic overload name with BooleanLiteral, Call,
			// IntegerLiteral and VariableReference, but it is the only one of the five that goes
			// to the generic sequencer; the other four are fed value by value.
			case 30:
				sequence_Basic(context, (ArrayLiteral) semanticObject); 
				return; 
			case 26:
				sequence_ArrayReference(context, (ArrayReference) semanticObject); 
				return; 
			case 16:
				sequence_Datatype(context, (ArrayType) semanticObject); 
				return; 
			case 21:
				sequence_Range(context, (Between) semanticObject); 
				return; 
			case 27:
				sequence_Basic(context, (BooleanLiteral) semanticObject); 
				return; 
			case 6:
				sequence_Type(context, (Broadcast) semanticObject); 
				return; 
			case 31:
				sequence_Basic(context, (Call) semanticObject); 
				return; 
			case 14:
				sequence_Type(context, (Choice) semanticObject); 
				return; 
			// Continuation objects have no fixed-shape overload and are handed to the generic
			// sequencer, which decides their layout from the context.
			case 2:
				sequence_Continuation(context, (Continuation) semanticObject); 
				return; 
			case 18:
				sequence_BasicDatatype(context, (DerivedType) semanticObject); 
				return; 
			case 20:
				sequence_Expression(context, (Forall) semanticObject); 
				return; 
			case 13:
				sequence_Type(context, (ForEach) semanticObject); 
				return; 
			case 7:
				sequence_Type(context, (Gather) semanticObject); 
				return; 
			case 22:
				sequence_Conditional(context, (If) semanticObject); 
				return; 
			case 28:
				sequence_Basic(context, (IntegerLiteral) semanticObject); 
				return; 
			case 5:
				sequence_Type(context, (Message) semanticObject); 
				return; 
			case 25:
				sequence_Unary(context, (Not) semanticObject); 
				return; 
			case 17:
				sequence_BasicDatatype(context, (PrimitiveType) semanticObject); 
				return; 
			case 23:
				// One overload serves Proposition objects whichever operator-level rule produced
				// them; which of the five joined rules applies is taken from the context by the
				// generic sequencer, not decided here.
				sequence_Conjunction_Disjunction_Equality_Implication_Relational(context, (Proposition) semanticObject); 
				return; 
			case 0:
				sequence_Protocol(context, (Protocol) semanticObject); 
				return; 
			case 9:
				sequence_Type(context, (Reduce) semanticObject); 
				return; 
			case 19:
				sequence_BasicDatatype(context, (RefinementType) semanticObject); 
				return; 
			case 8:
				sequence_Type(context, (Scatter) semanticObject); 
				return; 
			case 15:
				sequence_Type(context, (Sequence) semanticObject); 
				return; 
			case 24:
				// Term likewise covers both the Additive and Multiplicative rules, with the rule
				// chosen from the context.
				sequence_Additive_Multiplicative(context, (Term) semanticObject); 
				return; 
			case 12:
				sequence_Type(context, (Val) semanticObject); 
				return; 
			case 29:
				sequence_Basic(context, (VariableReference) semanticObject); 
				return; 
			}
		// Reached for objects outside ParTypesPackage and for any classifier ID that has no case.
		// No tokens are produced for the object; when no errorAcceptor is installed the object is
		// skipped silently, with no exception and no report.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Delegates to genericSequencer, which derives the token order from the grammar constraint for
	 * the given context rather than from a fixed accept order written here; this keeps working
	 * when the rule's shape varies between objects.
	 */
	protected void sequence_Additive_Multiplicative(ISerializationContext context, Term semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Feeds exactly two values, the left operand and then the index expression. The left operand
	 * is accepted against the grammar's action element for left, so it is written before the
	 * index, matching a rule that wraps an already parsed expression.
	 */
	protected void sequence_ArrayReference(ISerializationContext context, ArrayReference semanticObject) {
		// Diagnostics are only produced when an errorAcceptor is set, and even then the checks
		// only report: serialization carries on, so a missing value still reaches the feeder below
		// rather than aborting the object.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ARRAY_REFERENCE__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ARRAY_REFERENCE__LEFT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ARRAY_REFERENCE__INDEX) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ARRAY_REFERENCE__INDEX));
		}
		// The feeder is bound to this object and context; values have to be accepted in the
		// grammar's left-to-right order, since the feeder places each one at the grammar element
		// it is given.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getArrayReferenceAccess().getArrayReferenceLeftAction_1_0(), semanticObject.getLeft());
		// Values accepted against parser rule calls are model objects; the serializer sequences
		// each of them as well, which brings it back into sequence with a context for that rule,
		// so nested expressions recurse through this class.
		feeder.accept(grammarAccess.getArrayReferenceAccess().getIndexExpressionParserRuleCall_1_2_0(), semanticObject.getIndex());
		// finish closes this object's sequence after its last value; every feeder-based overload
		// ends with it once all of its accepts are done.
		feeder.finish();
	}
	
	
	/**
	 * DerivedType is left to the generic sequencer, as is PrimitiveType below, so neither has
	 * transient checks of its own here.
	 */
	protected void sequence_BasicDatatype(ISerializationContext context, DerivedType semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_BasicDatatype(ISerializationContext context, PrimitiveType semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * A refinement type has three required parts checked and fed in the same order: the declared
	 * variable, its base datatype and the proposition over it. Each is reported separately, so an
	 * object missing two of them yields two diagnostics.
	 */
	protected void sequence_BasicDatatype(ISerializationContext context, RefinementType semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REFINEMENT_TYPE__VARDECL) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REFINEMENT_TYPE__VARDECL));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REFINEMENT_TYPE__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REFINEMENT_TYPE__TYPE));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REFINEMENT_TYPE__PROPOSITION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REFINEMENT_TYPE__PROPOSITION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The variable is accepted through the ID terminal rule, so it is a plain string value,
		// not a reference to another object.
		feeder.accept(grammarAccess.getBasicDatatypeAccess().getVardeclIDTerminalRuleCall_2_2_0(), semanticObject.getVardecl());
		// The base type is itself a Datatype object, so a nested refinement or array type is
		// sequenced recursively through its own overload.
		feeder.accept(grammarAccess.getBasicDatatypeAccess().getTypeDatatypeParserRuleCall_2_4_0(), semanticObject.getType());
		// The proposition goes through the Expression rule, so any Proposition, Term or literal
		// object can appear here and is dispatched by its own classifier ID.
		feeder.accept(grammarAccess.getBasicDatatypeAccess().getPropositionExpressionParserRuleCall_2_6_0(), semanticObject.getProposition());
		feeder.finish();
	}
	
	
	protected void sequence_Basic(ISerializationContext context, ArrayLiteral semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * A boolean literal carries one feature; its value is accepted through the BOOLEAN terminal
	 * rule, whose converter turns it into the token text.
	 */
	protected void sequence_Basic(ISerializationContext context, BooleanLiteral semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BOOLEAN_LITERAL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BOOLEAN_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBasicAccess().getValueBOOLEANTerminalRuleCall_0_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Only the parameter expression is stored on a Call, so it is the one value checked and fed;
	 * whatever else the Call rule writes does not come from a feature of the object.
	 */
	protected void sequence_Basic(ISerializationContext context, Call semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.CALL__PARAMETER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.CALL__PARAMETER));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBasicAccess().getParameterExpressionParserRuleCall_4_3_0(), semanticObject.getParameter());
		feeder.finish();
	}
	
	
	/**
	 * The integer value is accepted through the INT terminal rule, which converts the stored value
	 * into its token text.
	 */
	protected void sequence_Basic(ISerializationContext context, IntegerLiteral semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.INTEGER_LITERAL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.INTEGER_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBasicAccess().getValueINTTerminalRuleCall_1_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * The name is accepted through the ID terminal rule as a plain string, so no cross-reference
	 * resolution happens when a variable reference is written.
	 */
	protected void sequence_Basic(ISerializationContext context, VariableReference semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.VARIABLE_REFERENCE__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.VARIABLE_REFERENCE__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBasicAccess().getNameIDTerminalRuleCall_2_1_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * A conditional expression has four required parts. The condition is accepted against the
	 * action element, so it comes first, then the operator token, then the then and otherwise
	 * branches.
	 */
	protected void sequence_Conditional(ISerializationContext context, If semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.IF__CONDITION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.IF__CONDITION));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.IF__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.IF__OP));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.IF__THEN) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.IF__THEN));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.IF__OTHERWISE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.IF__OTHERWISE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getConditionalAccess().getIfConditionAction_1_0(), semanticObject.getCondition());
		// op is stored on the object and accepted against the question-mark keyword element, so
		// the value held in op is what is given for that keyword; a transient op is reported by
		// the check above.
		feeder.accept(grammarAccess.getConditionalAccess().getOpQuestionMarkKeyword_1_1_0(), semanticObject.getOp());
		// Both branches go through the Implication rule, not Expression, so each branch is
		// sequenced under that narrower rule's context.
		feeder.accept(grammarAccess.getConditionalAccess().getThenImplicationParserRuleCall_1_2_0(), semanticObject.getThen());
		feeder.accept(grammarAccess.getConditionalAccess().getOtherwiseImplicationParserRuleCall_1_4_0(), semanticObject.getOtherwise());
		feeder.finish();
	}
	
	
	/**
	 * Proposition objects carry operators and operands whose layout depends on the rule level, so
	 * they are left to the generic sequencer.
	 */
	protected void sequence_Conjunction_Disjunction_Equality_Implication_Relational(ISerializationContext context, Proposition semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Continuation(ISerializationContext context, Continuation semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * ArrayType is handed to the generic sequencer, which chooses its layout from the Datatype
	 * context.
	 */
	protected void sequence_Datatype(ISerializationContext context, ArrayType semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * A forall expression binds a name and a proposition. The name is fed through the ID terminal
	 * before the proposition, matching the order of their grammar elements.
	 */
	protected void sequence_Expression(ISerializationContext context, Forall semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FORALL__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FORALL__NAME));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FORALL__PROP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FORALL__PROP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getExpressionAccess().getNameIDTerminalRuleCall_0_2_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getExpressionAccess().getPropExpressionParserRuleCall_0_4_0(), semanticObject.getProp());
		feeder.finish();
	}
	
	
	/**
	 * Protocol is the class behind case 0 and has no fixed-shape overload; its contents are laid
	 * out by the generic sequencer.
	 */
	protected void sequence_Protocol(ISerializationContext context, Protocol semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Between needs a bound name and two bounds. The three elements it feeds have suffixes 0_1_0,
	 * 0_3_0 and 0_5_0, rising in step with the accept order name, left, right; elements between
	 * them are not fed from the object.
	 */
	protected void sequence_Range(ISerializationContext context, Between semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BETWEEN__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BETWEEN__NAME));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BETWEEN__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BETWEEN__LEFT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BETWEEN__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BETWEEN__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getRangeAccess().getNameIDTerminalRuleCall_0_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getRangeAccess().getLeftExpressionParserRuleCall_0_3_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getRangeAccess().getRightExpressionParserRuleCall_0_5_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Every fixed-shape Type variant stores its leading keyword as a feature, so a transient
	 * keyword is reported missing like any other value. AllGather feeds that keyword and then a
	 * Continuation.
	 */
	protected void sequence_Type(ISerializationContext context, AllGather semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ALL_GATHER__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ALL_GATHER__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ALL_GATHER__CONTINUATION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ALL_GATHER__CONTINUATION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordAllgatherKeyword_6_1_0(), semanticObject.getKeyword());
		// The continuation is a Continuation object, so it recurses through case 2 and the generic
		// sequencer.
		feeder.accept(grammarAccess.getTypeAccess().getContinuationContinuationParserRuleCall_6_2_0(), semanticObject.getContinuation());
		feeder.finish();
	}
	
	
	/**
	 * AllReduce feeds three values: its keyword, the reduction operator through the ReduceOp rule,
	 * and the continuation; unlike Reduce it takes no root expression.
	 */
	protected void sequence_Type(ISerializationContext context, AllReduce semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ALL_REDUCE__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ALL_REDUCE__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ALL_REDUCE__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ALL_REDUCE__OP));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.ALL_REDUCE__CONTINUATION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.ALL_REDUCE__CONTINUATION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordAllreduceKeyword_5_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getOpReduceOpParserRuleCall_5_2_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getTypeAccess().getContinuationContinuationParserRuleCall_5_3_0(), semanticObject.getContinuation());
		feeder.finish();
	}
	
	
	/**
	 * Broadcast feeds its keyword, a root expression and a continuation, in that order; each of
	 * the three is checked for transience first.
	 */
	protected void sequence_Type(ISerializationContext context, Broadcast semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BROADCAST__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BROADCAST__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BROADCAST__ROOT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BROADCAST__ROOT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.BROADCAST__CONTINUATION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.BROADCAST__CONTINUATION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordBroadcastKeyword_1_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getRootExpressionParserRuleCall_1_2_0(), semanticObject.getRoot());
		feeder.accept(grammarAccess.getTypeAccess().getContinuationContinuationParserRuleCall_1_3_0(), semanticObject.getContinuation());
		feeder.finish();
	}
	
	
	/**
	 * Choice feeds a keyword accepted against the if keyword element, a proposition and two Type
	 * branches. Left and right go through the Type rule, so nested protocol types inside either
	 * branch are dispatched back through sequence.
	 */
	protected void sequence_Type(ISerializationContext context, Choice semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.CHOICE__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.CHOICE__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.CHOICE__PROP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.CHOICE__PROP));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.CHOICE__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.CHOICE__LEFT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.CHOICE__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.CHOICE__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordIfKeyword_9_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getPropExpressionParserRuleCall_9_2_0(), semanticObject.getProp());
		feeder.accept(grammarAccess.getTypeAccess().getLeftTypeParserRuleCall_9_3_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getTypeAccess().getRightTypeParserRuleCall_9_5_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * ForEach has the most values of any overload here, five: keyword, loop variable, lower and
	 * upper bound expressions, and a body type. All five are checked before any is fed.
	 */
	protected void sequence_Type(ISerializationContext context, ForEach semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FOR_EACH__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FOR_EACH__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FOR_EACH__VARDECL) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FOR_EACH__VARDECL));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FOR_EACH__FROM) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FOR_EACH__FROM));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FOR_EACH__TO) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FOR_EACH__TO));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.FOR_EACH__BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.FOR_EACH__BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordForeachKeyword_8_1_0(), semanticObject.getKeyword());
		// The loop variable is accepted through the ID terminal as a plain string, like the
		// variable in a refinement type.
		feeder.accept(grammarAccess.getTypeAccess().getVardeclIDTerminalRuleCall_8_2_0(), semanticObject.getVardecl());
		feeder.accept(grammarAccess.getTypeAccess().getFromExpressionParserRuleCall_8_4_0(), semanticObject.getFrom());
		feeder.accept(grammarAccess.getTypeAccess().getToExpressionParserRuleCall_8_6_0(), semanticObject.getTo());
		// The body is a Type, so a loop body holding messages or further loops is sequenced
		// recursively.
		feeder.accept(grammarAccess.getTypeAccess().getBodyTypeParserRuleCall_8_7_0(), semanticObject.getBody());
		feeder.finish();
	}
	
	
	/**
	 * Gather feeds its keyword, a root expression and the datatype of the collected data; Scatter
	 * below has the same three-part shape with its own keyword element.
	 */
	protected void sequence_Type(ISerializationContext context, Gather semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.GATHER__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.GATHER__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.GATHER__ROOT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.GATHER__ROOT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.GATHER__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.GATHER__TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordGatherKeyword_2_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getRootExpressionParserRuleCall_2_2_0(), semanticObject.getRoot());
		feeder.accept(grammarAccess.getTypeAccess().getTypeDatatypeParserRuleCall_2_3_0(), semanticObject.getType());
		feeder.finish();
	}
	
	
	/**
	 * Message feeds four values: the keyword, sender and receiver expressions, then the datatype
	 * of the payload. Sender and receiver are both Expression rule calls, so each may be any
	 * expression object.
	 */
	protected void sequence_Type(ISerializationContext context, Message semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.MESSAGE__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.MESSAGE__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.MESSAGE__SENDER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.MESSAGE__SENDER));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.MESSAGE__RECEIVER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.MESSAGE__RECEIVER));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.MESSAGE__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.MESSAGE__TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordMessageKeyword_0_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getSenderExpressionParserRuleCall_0_2_0(), semanticObject.getSender());
		feeder.accept(grammarAccess.getTypeAccess().getReceiverExpressionParserRuleCall_0_3_0(), semanticObject.getReceiver());
		feeder.accept(grammarAccess.getTypeAccess().getTypeDatatypeParserRuleCall_0_4_0(), semanticObject.getType());
		feeder.finish();
	}
	
	
	/**
	 * Reduce feeds four values: keyword, root expression, reduction operator and datatype. The
	 * operator goes through the same ReduceOp rule as in AllReduce, but here it comes after the
	 * root.
	 */
	protected void sequence_Type(ISerializationContext context, Reduce semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REDUCE__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REDUCE__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REDUCE__ROOT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REDUCE__ROOT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REDUCE__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REDUCE__OP));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.REDUCE__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.REDUCE__TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordReduceKeyword_4_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getRootExpressionParserRuleCall_4_2_0(), semanticObject.getRoot());
		feeder.accept(grammarAccess.getTypeAccess().getOpReduceOpParserRuleCall_4_3_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getTypeAccess().getTypeDatatypeParserRuleCall_4_4_0(), semanticObject.getType());
		feeder.finish();
	}
	
	
	/**
	 * Scatter is checked and fed in the same order as Gather: keyword, root expression, datatype.
	 */
	protected void sequence_Type(ISerializationContext context, Scatter semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.SCATTER__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.SCATTER__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.SCATTER__ROOT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.SCATTER__ROOT));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.SCATTER__TYPE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.SCATTER__TYPE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordScatterKeyword_3_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getRootExpressionParserRuleCall_3_2_0(), semanticObject.getRoot());
		feeder.accept(grammarAccess.getTypeAccess().getTypeDatatypeParserRuleCall_3_3_0(), semanticObject.getType());
		feeder.finish();
	}
	
	
	/**
	 * Sequence objects are left to the generic sequencer, which works out their elements from the
	 * context.
	 */
	protected void sequence_Type(ISerializationContext context, Sequence semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Val feeds only its keyword and a continuation, the same two-part shape as AllGather but
	 * against the val keyword element.
	 */
	protected void sequence_Type(ISerializationContext context, Val semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.VAL__KEYWORD) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.VAL__KEYWORD));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.VAL__CONTINUATION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.VAL__CONTINUATION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getTypeAccess().getKeywordValKeyword_7_1_0(), semanticObject.getKeyword());
		feeder.accept(grammarAccess.getTypeAccess().getContinuationContinuationParserRuleCall_7_2_0(), semanticObject.getContinuation());
		feeder.finish();
	}
	
	
	/**
	 * Not feeds its operator token and then its operand. The operand goes through the Unary rule,
	 * so nested negations are sequenced by recursion into this same overload.
	 */
	protected void sequence_Unary(ISerializationContext context, Not semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.NOT__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.NOT__OP));
			if (transientValues.isValueTransient(semanticObject, ParTypesPackage.Literals.NOT__PROP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, ParTypesPackage.Literals.NOT__PROP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getUnaryAccess().getOpNotKeyword_0_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getUnaryAccess().getPropUnaryParserRuleCall_0_2_0(), semanticObject.getProp());
		feeder.finish();
	}
	
	
}
