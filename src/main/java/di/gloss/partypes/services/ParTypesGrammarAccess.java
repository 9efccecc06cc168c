/*
 * Gives typed, named access to the elements of the ParTypes grammar, so callers can refer to its
 * rules, keywords, assignments and rule calls without looking them up by string each time. The
 * constructor first resolves the ParTypes Grammar from the injected GrammarProvider. It then
 * builds one element-finder object per parser rule, and each finder looks its rule up by qualified
 * name and walks the rule's contents by fixed positions into final fields. The shared state is the
 * resolved grammar, which every finder reads through the outer instance while it is being built,
 * so the grammar field has to be set before any finder is created. BOOLEAN is the only terminal
 * this grammar defines; the other terminals come from the injected TerminalsGrammarAccess. The
 * expression rules form a precedence ladder that runs from Expression down to Basic.
 */
package di.gloss.partypes.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

@Singleton
public class ParTypesGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Holds the elements of the top-level Protocol rule: the protocol keyword, then a name, a size
	 * expression and a body type, in that order. Each field is found by its position in the rule
	 * tree, so positions 0 to 3 of the group mirror the left-to-right order of the rule text. If
	 * the rule were reordered and these indices left unchanged, a cast could throw
	 * ClassCastException or a getter could return a different element.
	 */
	public class ProtocolElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * Looks the rule up by its fully qualified name in the grammar held by the enclosing
		 * instance. This is why the outer grammar must already be resolved when this inner object
		 * is created. The cast to ParserRule assumes the name refers to a parser rule and not a
		 * terminal.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Protocol");
		/**
		 * The body of a parser rule is read from position 1 of the rule's contents, and every
		 * finder in this class follows the same convention. Here the body is a single Group
		 * because the rule is a plain sequence with no alternatives.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cProtocolKeyword_0 = (Keyword)cGroup.eContents().get(0);
		/**
		 * An Assignment wraps what it assigns, so the ID terminal call for name sits at position 0
		 * inside the assignment rather than directly in the group. Fields are initialised in
		 * declaration order and each one reads a field declared above it, so a declaration cannot
		 * move above the field it reads.
		 */
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		/**
		 * size and body are at positions 2 and 3 of the same group. Both call parser rules,
		 * Expression and Type, rather than terminals, so their RuleCalls point at those rules and
		 * not at tokens.
		 */
		private final Assignment cSizeAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cSizeExpressionParserRuleCall_2_0 = (RuleCall)cSizeAssignment_2.eContents().get(0);
		private final Assignment cBodyAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cBodyTypeParserRuleCall_3_0 = (RuleCall)cBodyAssignment_3.eContents().get(0);
		
		//Protocol ::=
		//	"protocol" name=ID size=Expression body=Type 
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//"protocol" name=ID size=Expression body=Type
		public Group getGroup() { return cGroup; }
		
		//"protocol"
		public Keyword getProtocolKeyword_0() { return cProtocolKeyword_0; }
		
		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }
		
		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }
		
		//size=Expression
		public Assignment getSizeAssignment_2() { return cSizeAssignment_2; }
		
		//Expression
		public RuleCall getSizeExpressionParserRuleCall_2_0() { return cSizeExpressionParserRuleCall_2_0; }
		
		//body=Type
		public Assignment getBodyAssignment_3() { return cBodyAssignment_3; }
		
		//Type
		public RuleCall getBodyTypeParserRuleCall_3_0() { return cBodyTypeParserRuleCall_3_0; }
	}

	/**
	 * Holds the elements of the Type rule, the largest rule here, with eleven alternatives at
	 * positions 0 to 10. Each alternative is a Group that opens with an Action naming the node
	 * class to create. Most branches then put the optional keyword assignment at position 1 and
	 * their other assignments after it. ForEach and Choice also hold separator keywords, and
	 * Sequence has braces instead of a keyword assignment.
	 */
	public class TypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Type");
		/**
		 * The body is an Alternatives, so one branch is taken for each piece of input. The N in
		 * each getGroup_N below equals that branch's place in the list.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		/**
		 * The {Message} action makes the parser create a Message node before any assignment in
		 * this branch runs, so the features set afterwards (keyword, sender, receiver, type) are
		 * stored on that node.
		 */
		private final Action cMessageAction_0_0 = (Action)cGroup_0.eContents().get(0);
		/**
		 * keyword is assigned from an optional keyword. 'message a b integer' stores the keyword
		 * text, while 'a b integer' leaves the feature unset. The Keyword is the assignment's only
		 * child, at position 0.
		 */
		private final Assignment cKeywordAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		private final Keyword cKeywordMessageKeyword_0_1_0 = (Keyword)cKeywordAssignment_0_1.eContents().get(0);
		private final Assignment cSenderAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cSenderExpressionParserRuleCall_0_2_0 = (RuleCall)cSenderAssignment_0_2.eContents().get(0);
		private final Assignment cReceiverAssignment_0_3 = (Assignment)cGroup_0.eContents().get(3);
		private final RuleCall cReceiverExpressionParserRuleCall_0_3_0 = (RuleCall)cReceiverAssignment_0_3.eContents().get(0);
		private final Assignment cTypeAssignment_0_4 = (Assignment)cGroup_0.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_0_4_0 = (RuleCall)cTypeAssignment_0_4.eContents().get(0);
		/**
		 * Broadcast differs from Message in its tail. After the root expression it calls
		 * Continuation rather than Datatype, as AllReduce, AllGather and Val also do further down.
		 */
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cBroadcastAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cKeywordAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Keyword cKeywordBroadcastKeyword_1_1_0 = (Keyword)cKeywordAssignment_1_1.eContents().get(0);
		private final Assignment cRootAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRootExpressionParserRuleCall_1_2_0 = (RuleCall)cRootAssignment_1_2.eContents().get(0);
		private final Assignment cContinuationAssignment_1_3 = (Assignment)cGroup_1.eContents().get(3);
		private final RuleCall cContinuationContinuationParserRuleCall_1_3_0 = (RuleCall)cContinuationAssignment_1_3.eContents().get(0);
		/**
		 * Gather at position 2 and Scatter at position 3 have the same shape, a root expression
		 * then a datatype. They differ only in their action and optional keyword.
		 */
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		private final Action cGatherAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Assignment cKeywordAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final Keyword cKeywordGatherKeyword_2_1_0 = (Keyword)cKeywordAssignment_2_1.eContents().get(0);
		private final Assignment cRootAssignment_2_2 = (Assignment)cGroup_2.eContents().get(2);
		private final RuleCall cRootExpressionParserRuleCall_2_2_0 = (RuleCall)cRootAssignment_2_2.eContents().get(0);
		private final Assignment cTypeAssignment_2_3 = (Assignment)cGroup_2.eContents().get(3);
		private final RuleCall cTypeDatatypeParserRuleCall_2_3_0 = (RuleCall)cTypeAssignment_2_3.eContents().get(0);
		private final Group cGroup_3 = (Group)cAlternatives.eContents().get(3);
		private final Action cScatterAction_3_0 = (Action)cGroup_3.eContents().get(0);
		private final Assignment cKeywordAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final Keyword cKeywordScatterKeyword_3_1_0 = (Keyword)cKeywordAssignment_3_1.eContents().get(0);
		private final Assignment cRootAssignment_3_2 = (Assignment)cGroup_3.eContents().get(2);
		private final RuleCall cRootExpressionParserRuleCall_3_2_0 = (RuleCall)cRootAssignment_3_2.eContents().get(0);
		private final Assignment cTypeAssignment_3_3 = (Assignment)cGroup_3.eContents().get(3);
		private final RuleCall cTypeDatatypeParserRuleCall_3_3_0 = (RuleCall)cTypeAssignment_3_3.eContents().get(0);
		/**
		 * Reduce has four children after its action: keyword, root, operator and datatype. Its
		 * datatype assignment is therefore at position 4, where Gather's is at position 3.
		 */
		private final Group cGroup_4 = (Group)cAlternatives.eContents().get(4);
		private final Action cReduceAction_4_0 = (Action)cGroup_4.eContents().get(0);
		private final Assignment cKeywordAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		private final Keyword cKeywordReduceKeyword_4_1_0 = (Keyword)cKeywordAssignment_4_1.eContents().get(0);
		private final Assignment cRootAssignment_4_2 = (Assignment)cGroup_4.eContents().get(2);
		private final RuleCall cRootExpressionParserRuleCall_4_2_0 = (RuleCall)cRootAssignment_4_2.eContents().get(0);
		private final Assignment cOpAssignment_4_3 = (Assignment)cGroup_4.eContents().get(3);
		private final RuleCall cOpReduceOpParserRuleCall_4_3_0 = (RuleCall)cOpAssignment_4_3.eContents().get(0);
		private final Assignment cTypeAssignment_4_4 = (Assignment)cGroup_4.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_4_4_0 = (RuleCall)cTypeAssignment_4_4.eContents().get(0);
		/**
		 * AllReduce has no root expression, so its operator assignment moves up to position 2 and
		 * the continuation follows at position 3.
		 */
		private final Group cGroup_5 = (Group)cAlternatives.eContents().get(5);
		private final Action cAllReduceAction_5_0 = (Action)cGroup_5.eContents().get(0);
		private final Assignment cKeywordAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		private final Keyword cKeywordAllreduceKeyword_5_1_0 = (Keyword)cKeywordAssignment_5_1.eContents().get(0);
		private final Assignment cOpAssignment_5_2 = (Assignment)cGroup_5.eContents().get(2);
		private final RuleCall cOpReduceOpParserRuleCall_5_2_0 = (RuleCall)cOpAssignment_5_2.eContents().get(0);
		private final Assignment cContinuationAssignment_5_3 = (Assignment)cGroup_5.eContents().get(3);
		private final RuleCall cContinuationContinuationParserRuleCall_5_3_0 = (RuleCall)cContinuationAssignment_5_3.eContents().get(0);
		private final Group cGroup_6 = (Group)cAlternatives.eContents().get(6);
		private final Action cAllGatherAction_6_0 = (Action)cGroup_6.eContents().get(0);
		private final Assignment cKeywordAssignment_6_1 = (Assignment)cGroup_6.eContents().get(1);
		private final Keyword cKeywordAllgatherKeyword_6_1_0 = (Keyword)cKeywordAssignment_6_1.eContents().get(0);
		private final Assignment cContinuationAssignment_6_2 = (Assignment)cGroup_6.eContents().get(2);
		private final RuleCall cContinuationContinuationParserRuleCall_6_2_0 = (RuleCall)cContinuationAssignment_6_2.eContents().get(0);
		/**
		 * Val at position 7 holds only the optional keyword and a continuation, the same shape as
		 * AllGather at position 6.
		 */
		private final Group cGroup_7 = (Group)cAlternatives.eContents().get(7);
		private final Action cValAction_7_0 = (Action)cGroup_7.eContents().get(0);
		private final Assignment cKeywordAssignment_7_1 = (Assignment)cGroup_7.eContents().get(1);
		private final Keyword cKeywordValKeyword_7_1_0 = (Keyword)cKeywordAssignment_7_1.eContents().get(0);
		private final Assignment cContinuationAssignment_7_2 = (Assignment)cGroup_7.eContents().get(2);
		private final RuleCall cContinuationContinuationParserRuleCall_7_2_0 = (RuleCall)cContinuationAssignment_7_2.eContents().get(0);
		private final Group cGroup_8 = (Group)cAlternatives.eContents().get(8);
		/**
		 * ForEach mixes assignments with bare keywords inside the group. The ':' at position 3 and
		 * the '..' at position 5 are matched but not stored, which shifts from, to and body to
		 * positions 4, 6 and 7. For 'foreach i : 0 .. n message i 0 integer', vardecl is i, from
		 * is 0, to is n, and the body is a nested Message.
		 */
		private final Action cForEachAction_8_0 = (Action)cGroup_8.eContents().get(0);
		private final Assignment cKeywordAssignment_8_1 = (Assignment)cGroup_8.eContents().get(1);
		private final Keyword cKeywordForeachKeyword_8_1_0 = (Keyword)cKeywordAssignment_8_1.eContents().get(0);
		private final Assignment cVardeclAssignment_8_2 = (Assignment)cGroup_8.eContents().get(2);
		private final RuleCall cVardeclIDTerminalRuleCall_8_2_0 = (RuleCall)cVardeclAssignment_8_2.eContents().get(0);
		private final Keyword cColonKeyword_8_3 = (Keyword)cGroup_8.eContents().get(3);
		private final Assignment cFromAssignment_8_4 = (Assignment)cGroup_8.eContents().get(4);
		private final RuleCall cFromExpressionParserRuleCall_8_4_0 = (RuleCall)cFromAssignment_8_4.eContents().get(0);
		private final Keyword cFullStopFullStopKeyword_8_5 = (Keyword)cGroup_8.eContents().get(5);
		private final Assignment cToAssignment_8_6 = (Assignment)cGroup_8.eContents().get(6);
		private final RuleCall cToExpressionParserRuleCall_8_6_0 = (RuleCall)cToAssignment_8_6.eContents().get(0);
		/**
		 * body calls Type again, so ForEach can nest other ForEach bodies; the nesting ends at a
		 * branch that does not call Type, such as Message.
		 */
		private final Assignment cBodyAssignment_8_7 = (Assignment)cGroup_8.eContents().get(7);
		private final RuleCall cBodyTypeParserRuleCall_8_7_0 = (RuleCall)cBodyAssignment_8_7.eContents().get(0);
		private final Group cGroup_9 = (Group)cAlternatives.eContents().get(9);
		/**
		 * Choice calls Type twice: once for left, before the else keyword, and once for right,
		 * after it, so both branches are required. 'if p message a b integer else val integer'
		 * yields prop p, a Message as left and a Val as right.
		 */
		private final Action cChoiceAction_9_0 = (Action)cGroup_9.eContents().get(0);
		private final Assignment cKeywordAssignment_9_1 = (Assignment)cGroup_9.eContents().get(1);
		private final Keyword cKeywordIfKeyword_9_1_0 = (Keyword)cKeywordAssignment_9_1.eContents().get(0);
		private final Assignment cPropAssignment_9_2 = (Assignment)cGroup_9.eContents().get(2);
		private final RuleCall cPropExpressionParserRuleCall_9_2_0 = (RuleCall)cPropAssignment_9_2.eContents().get(0);
		private final Assignment cLeftAssignment_9_3 = (Assignment)cGroup_9.eContents().get(3);
		private final RuleCall cLeftTypeParserRuleCall_9_3_0 = (RuleCall)cLeftAssignment_9_3.eContents().get(0);
		/**
		 * else is a plain keyword and is not stored, so a Choice node keeps only prop, left, right
		 * and the optional if text.
		 */
		private final Keyword cElseKeyword_9_4 = (Keyword)cGroup_9.eContents().get(4);
		private final Assignment cRightAssignment_9_5 = (Assignment)cGroup_9.eContents().get(5);
		private final RuleCall cRightTypeParserRuleCall_9_5_0 = (RuleCall)cRightAssignment_9_5.eContents().get(0);
		private final Group cGroup_10 = (Group)cAlternatives.eContents().get(10);
		/**
		 * Sequence has no keyword assignment. Its braces at positions 1 and 3 are plain keywords,
		 * and elements at position 2 is assigned from a single Type call.
		 */
		private final Action cSequenceAction_10_0 = (Action)cGroup_10.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_10_1 = (Keyword)cGroup_10.eContents().get(1);
		private final Assignment cElementsAssignment_10_2 = (Assignment)cGroup_10.eContents().get(2);
		private final RuleCall cElementsTypeParserRuleCall_10_2_0 = (RuleCall)cElementsAssignment_10_2.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_10_3 = (Keyword)cGroup_10.eContents().get(3);
		
		//Type ::=
		//	{Message} keyword=("message")? sender=Expression receiver=Expression type=Datatype  |
		//	{Broadcast} keyword=("broadcast")? root=Expression continuation=Continuation |
		//	{Gather} keyword=("gather")? root=Expression type=Datatype |
		//	{Scatter} keyword=("scatter")? root=Expression type=Datatype |
		//	{Reduce} keyword=("reduce")? root=Expression op=ReduceOp type=Datatype |
		//	{AllReduce} keyword=("allreduce")? op=ReduceOp continuation=Continuation |
		//	{AllGather} keyword=("allgather")? continuation=Continuation |
		//	{Val} keyword=("val")? continuation=Continuation |
		//	{ForEach} keyword=("foreach")? vardecl=ID ':' from=Expression ".." to=Expression body=Type |
		//	{Choice} keyword=("if")? prop=Expression left=Type "else" right=Type |
		//	{Sequence} "{" elements=Type  "}" 
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//{Message} keyword=("message")? sender=Expression receiver=Expression type=Datatype  |
		//{Broadcast} keyword=("broadcast")? root=Expression continuation=Continuation |
		//{Gather} keyword=("gather")? root=Expression type=Datatype |
		//{Scatter} keyword=("scatter")? root=Expression type=Datatype |
		//{Reduce} keyword=("reduce")? root=Expression op=ReduceOp type=Datatype |
		//{AllReduce} keyword=("allreduce")? op=ReduceOp continuation=Continuation |
		//{AllGather} keyword=("allgather")? continuation=Continuation |
		//{Val} keyword=("val")? continuation=Continuation |
		//{ForEach} keyword=("foreach")? vardecl=ID ':' from=Expression ".." to=Expression body=Type |
		//{Choice} keyword=("if")? prop=Expression left=Type "else" right=Type |
		//{Sequence} "{" elements=Type  "}"
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{Message} keyword=("message")? sender=Expression receiver=Expression type=Datatype
		public Group getGroup_0() { return cGroup_0; }
		
		//{Message}
		public Action getMessageAction_0_0() { return cMessageAction_0_0; }
		
		//keyword=("message")?
		public Assignment getKeywordAssignment_0_1() { return cKeywordAssignment_0_1; }
		
		//("message")
		public Keyword getKeywordMessageKeyword_0_1_0() { return cKeywordMessageKeyword_0_1_0; }
		
		//sender=Expression
		public Assignment getSenderAssignment_0_2() { return cSenderAssignment_0_2; }
		
		//Expression
		public RuleCall getSenderExpressionParserRuleCall_0_2_0() { return cSenderExpressionParserRuleCall_0_2_0; }
		
		//receiver=Expression
		public Assignment getReceiverAssignment_0_3() { return cReceiverAssignment_0_3; }
		
		//Expression
		public RuleCall getReceiverExpressionParserRuleCall_0_3_0() { return cReceiverExpressionParserRuleCall_0_3_0; }
		
		//type=Datatype
		public Assignment getTypeAssignment_0_4() { return cTypeAssignment_0_4; }
		
		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_0_4_0() { return cTypeDatatypeParserRuleCall_0_4_0; }
		
		//{Broadcast} keyword=("broadcast")? root=Expression continuation=Continuation
		public Group getGroup_1() { return cGroup_1; }
		
		//{Broadcast}
		public Action getBroadcastAction_1_0() { return cBroadcastAction_1_0; }
		
		//keyword=("broadcast")?
		public Assignment getKeywordAssignment_1_1() { return cKeywordAssignment_1_1; }
		
		//("broadcast")
		public Keyword getKeywordBroadcastKeyword_1_1_0() { return cKeywordBroadcastKeyword_1_1_0; }
		
		//root=Expression
		public Assignment getRootAssignment_1_2() { return cRootAssignment_1_2; }
		
		//Expression
		public RuleCall getRootExpressionParserRuleCall_1_2_0() { return cRootExpressionParserRuleCall_1_2_0; }
		
		//continuation=Continuation
		public Assignment getContinuationAssignment_1_3() { return cContinuationAssignment_1_3; }
		
		//Continuation
		public RuleCall getContinuationContinuationParserRuleCall_1_3_0() { return cContinuationContinuationParserRuleCall_1_3_0; }
		
		//{Gather} keyword=("gather")? root=Expression type=Datatype
		public Group getGroup_2() { return cGroup_2; }
		
		//{Gather}
		public Action getGatherAction_2_0() { return cGatherAction_2_0; }
		
		//keyword=("gather")?
		public Assignment getKeywordAssignment_2_1() { return cKeywordAssignment_2_1; }
		
		//("gather")
		public Keyword getKeywordGatherKeyword_2_1_0() { return cKeywordGatherKeyword_2_1_0; }
		
		//root=Expression
		public Assignment getRootAssignment_2_2() { return cRootAssignment_2_2; }
		
		//Expression
		public RuleCall getRootExpressionParserRuleCall_2_2_0() { return cRootExpressionParserRuleCall_2_2_0; }
		
		//type=Datatype
		public Assignment getTypeAssignment_2_3() { return cTypeAssignment_2_3; }
		
		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_2_3_0() { return cTypeDatatypeParserRuleCall_2_3_0; }
		
		//{Scatter} keyword=("scatter")? root=Expression type=Datatype
		public Group getGroup_3() { return cGroup_3; }
		
		//{Scatter}
		public Action getScatterAction_3_0() { return cScatterAction_3_0; }
		
		//keyword=("scatter")?
		public Assignment getKeywordAssignment_3_1() { return cKeywordAssignment_3_1; }
		
		//("scatter")
		public Keyword getKeywordScatterKeyword_3_1_0() { return cKeywordScatterKeyword_3_1_0; }
		
		//root=Expression
		public Assignment getRootAssignment_3_2() { return cRootAssignment_3_2; }
		
		//Expression
		public RuleCall getRootExpressionParserRuleCall_3_2_0() { return cRootExpressionParserRuleCall_3_2_0; }
		
		//type=Datatype
		public Assignment getTypeAssignment_3_3() { return cTypeAssignment_3_3; }
		
		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_3_3_0() { return cTypeDatatypeParserRuleCall_3_3_0; }
		
		//{Reduce} keyword=("reduce")? root=Expression op=ReduceOp type=Datatype
		public Group getGroup_4() { return cGroup_4; }
		
		//{Reduce}
		public Action getReduceAction_4_0() { return cReduceAction_4_0; }
		
		//keyword=("reduce")?
		public Assignment getKeywordAssignment_4_1() { return cKeywordAssignment_4_1; }
		
		//("reduce")
		public Keyword getKeywordReduceKeyword_4_1_0() { return cKeywordReduceKeyword_4_1_0; }
		
		//root=Expression
		public Assignment getRootAssignment_4_2() { return cRootAssignment_4_2; }
		
		//Expression
		public RuleCall getRootExpressionParserRuleCall_4_2_0() { return cRootExpressionParserRuleCall_4_2_0; }
		
		//op=ReduceOp
		public Assignment getOpAssignment_4_3() { return cOpAssignment_4_3; }
		
		//ReduceOp
		public RuleCall getOpReduceOpParserRuleCall_4_3_0() { return cOpReduceOpParserRuleCall_4_3_0; }
		
		//type=Datatype
		public Assignment getTypeAssignment_4_4() { return cTypeAssignment_4_4; }
		
		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_4_4_0() { return cTypeDatatypeParserRuleCall_4_4_0; }
		
		//{AllReduce} keyword=("allreduce")? op=ReduceOp continuation=Continuation
		public Group getGroup_5() { return cGroup_5; }
		
		//{AllReduce}
		public Action getAllReduceAction_5_0() { return cAllReduceAction_5_0; }
		
		//keyword=("allreduce")?
		public Assignment getKeywordAssignment_5_1() { return cKeywordAssignment_5_1; }
		
		//("allreduce")
		public Keyword getKeywordAllreduceKeyword_5_1_0() { return cKeywordAllreduceKeyword_5_1_0; }
		
		//op=ReduceOp
		public Assignment getOpAssignment_5_2() { return cOpAssignment_5_2; }
		
		//ReduceOp
		public RuleCall getOpReduceOpParserRuleCall_5_2_0() { return cOpReduceOpParserRuleCall_5_2_0; }
		
		//continuation=Continuation
		public Assignment getContinuationAssignment_5_3() { return cContinuationAssignment_5_3; }
		
		//Continuation
		public RuleCall getContinuationContinuationParserRuleCall_5_3_0() { return cContinuationContinuationParserRuleCall_5_3_0; }
		
		//{AllGather} keyword=("allgather")? continuation=Continuation
		public Group getGroup_6() { return cGroup_6; }
		
		//{AllGather}
		public Action getAllGatherAction_6_0() { return cAllGatherAction_6_0; }
		
		//keyword=("allgather")?
		public Assignment getKeywordAssignment_6_1() { return cKeywordAssignment_6_1; }
		
		//("allgather")
		public Keyword getKeywordAllgatherKeyword_6_1_0() { return cKeywordAllgatherKeyword_6_1_0; }
		
		//continuation=Continuation
		public Assignment getContinuationAssignment_6_2() { return cContinuationAssignment_6_2; }
		
		//Continuation
		public RuleCall getContinuationContinuationParserRuleCall_6_2_0() { return cContinuationContinuationParserRuleCall_6_2_0; }
		
		//{Val} keyword=("val")? continuation=Continuation
		public Group getGroup_7() { return cGroup_7; }
		
		//{Val}
		public Action getValAction_7_0() { return cValAction_7_0; }
		
		//keyword=("val")?
		public Assignment getKeywordAssignment_7_1() { return cKeywordAssignment_7_1; }
		
		//("val")
		public Keyword getKeywordValKeyword_7_1_0() { return cKeywordValKeyword_7_1_0; }
		
		//continuation=Continuation
		public Assignment getContinuationAssignment_7_2() { return cContinuationAssignment_7_2; }
		
		//Continuation
		public RuleCall getContinuationContinuationParserRuleCall_7_2_0() { return cContinuationContinuationParserRuleCall_7_2_0; }
		
		//{ForEach} keyword=("foreach")? vardecl=ID ':' from=Expression ".." to=Expression body=Type
		public Group getGroup_8() { return cGroup_8; }
		
		//{ForEach}
		public Action getForEachAction_8_0() { return cForEachAction_8_0; }
		
		//keyword=("foreach")?
		public Assignment getKeywordAssignment_8_1() { return cKeywordAssignment_8_1; }
		
		//("foreach")
		public Keyword getKeywordForeachKeyword_8_1_0() { return cKeywordForeachKeyword_8_1_0; }
		
		//vardecl=ID
		public Assignment getVardeclAssignment_8_2() { return cVardeclAssignment_8_2; }
		
		//ID
		public RuleCall getVardeclIDTerminalRuleCall_8_2_0() { return cVardeclIDTerminalRuleCall_8_2_0; }
		
		//':'
		public Keyword getColonKeyword_8_3() { return cColonKeyword_8_3; }
		
		//from=Expression
		public Assignment getFromAssignment_8_4() { return cFromAssignment_8_4; }
		
		//Expression
		public RuleCall getFromExpressionParserRuleCall_8_4_0() { return cFromExpressionParserRuleCall_8_4_0; }
		
		//".."
		public Keyword getFullStopFullStopKeyword_8_5() { return cFullStopFullStopKeyword_8_5; }
		
		//to=Expression
		public Assignment getToAssignment_8_6() { return cToAssignment_8_6; }
		
		//Expression
		public RuleCall getToExpressionParserRuleCall_8_6_0() { return cToExpressionParserRuleCall_8_6_0; }
		
		//body=Type
		public Assignment getBodyAssignment_8_7() { return cBodyAssignment_8_7; }
		
		//Type
		public RuleCall getBodyTypeParserRuleCall_8_7_0() { return cBodyTypeParserRuleCall_8_7_0; }
		
		//{Choice} keyword=("if")? prop=Expression left=Type "else" right=Type
		public Group getGroup_9() { return cGroup_9; }
		
		//{Choice}
		public Action getChoiceAction_9_0() { return cChoiceAction_9_0; }
		
		//keyword=("if")?
		public Assignment getKeywordAssignment_9_1() { return cKeywordAssignment_9_1; }
		
		//("if")
		public Keyword getKeywordIfKeyword_9_1_0() { return cKeywordIfKeyword_9_1_0; }
		
		//prop=Expression
		public Assignment getPropAssignment_9_2() { return cPropAssignment_9_2; }
		
		//Expression
		public RuleCall getPropExpressionParserRuleCall_9_2_0() { return cPropExpressionParserRuleCall_9_2_0; }
		
		//left=Type
		public Assignment getLeftAssignment_9_3() { return cLeftAssignment_9_3; }
		
		//Type
		public RuleCall getLeftTypeParserRuleCall_9_3_0() { return cLeftTypeParserRuleCall_9_3_0; }
		
		//"else"
		public Keyword getElseKeyword_9_4() { return cElseKeyword_9_4; }
		
		//right=Type
		public Assignment getRightAssignment_9_5() { return cRightAssignment_9_5; }
		
		//Type
		public RuleCall getRightTypeParserRuleCall_9_5_0() { return cRightTypeParserRuleCall_9_5_0; }
		
		//{Sequence} "{" elements=Type  "}"
		public Group getGroup_10() { return cGroup_10; }
		
		//{Sequence}
		public Action getSequenceAction_10_0() { return cSequenceAction_10_0; }
		
		//"{"
		public Keyword getLeftCurlyBracketKeyword_10_1() { return cLeftCurlyBracketKeyword_10_1; }
		
		//elements=Type
		public Assignment getElementsAssignment_10_2() { return cElementsAssignment_10_2; }
		
		//Type
		public RuleCall getElementsTypeParserRuleCall_10_2_0() { return cElementsTypeParserRuleCall_10_2_0; }
		
		//  "}"
		public Keyword getRightCurlyBracketKeyword_10_3() { return cRightCurlyBracketKeyword_10_3; }
	}

	/**
	 * Holds the ReduceOp rule, a bare choice of thirteen keywords with no action or assignment.
	 * Because the rule contains only keywords, it produces the matched text rather than a node.
	 * The op feature of Reduce and AllReduce receives that text, for example sum.
	 */
	public class ReduceOpElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.ReduceOp");
		/**
		 * All thirteen keywords sit directly in the Alternatives at positions 0 to 12. Inserting
		 * an operator in the middle of the list would shift the index of every keyword after it.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cMaxKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cMinKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cSumKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cProdKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cNandKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		private final Keyword cLandKeyword_5 = (Keyword)cAlternatives.eContents().get(5);
		private final Keyword cBandKeyword_6 = (Keyword)cAlternatives.eContents().get(6);
		private final Keyword cLorKeyword_7 = (Keyword)cAlternatives.eContents().get(7);
		private final Keyword cBorKeyword_8 = (Keyword)cAlternatives.eContents().get(8);
		private final Keyword cLxorKeyword_9 = (Keyword)cAlternatives.eContents().get(9);
		private final Keyword cBxoerKeyword_10 = (Keyword)cAlternatives.eContents().get(10);
		private final Keyword cMinlocKeyword_11 = (Keyword)cAlternatives.eContents().get(11);
		private final Keyword cMaxlocKeyword_12 = (Keyword)cAlternatives.eContents().get(12);
		
		//ReduceOp
		//	:
		//	"max" |
		//	"min" |
		//	"sum" |
		//	"prod" |
		//	"nand" |
		//	"land" |
		//	"band" |
		//	"lor" |
		//	"bor" |
		//	"lxor" |
		//	"bxoer" |
		//	"minloc" |
		//	"maxloc"
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//"max" |
		//"min" |
		//"sum" |
		//"prod" |
		//"nand" |
		//"land" |
		//"band" |
		//"lor" |
		//"bor" |
		//"lxor" |
		//"bxoer" |
		//"minloc" |
		//"maxloc"
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//"max"
		public Keyword getMaxKeyword_0() { return cMaxKeyword_0; }
		
		//"min"
		public Keyword getMinKeyword_1() { return cMinKeyword_1; }
		
		//"sum"
		public Keyword getSumKeyword_2() { return cSumKeyword_2; }
		
		//"prod"
		public Keyword getProdKeyword_3() { return cProdKeyword_3; }
		
		//"nand"
		public Keyword getNandKeyword_4() { return cNandKeyword_4; }
		
		//"land"
		public Keyword getLandKeyword_5() { return cLandKeyword_5; }
		
		//"band"
		public Keyword getBandKeyword_6() { return cBandKeyword_6; }
		
		//"lor"
		public Keyword getLorKeyword_7() { return cLorKeyword_7; }
		
		//"bor"
		public Keyword getBorKeyword_8() { return cBorKeyword_8; }
		
		//"lxor"
		public Keyword getLxorKeyword_9() { return cLxorKeyword_9; }
		
		//"bxoer"
		public Keyword getBxoerKeyword_10() { return cBxoerKeyword_10; }
		
		//"minloc"
		public Keyword getMinlocKeyword_11() { return cMinlocKeyword_11; }
		
		//"maxloc"
		public Keyword getMaxlocKeyword_12() { return cMaxlocKeyword_12; }
	}

	/**
	 * Holds the Continuation rule: an optional binder made of a name and a colon, followed by a
	 * datatype. For 'x: integer', vardecl is x and type is the integer datatype. For 'integer'
	 * alone, the inner group is skipped and vardecl stays unset.
	 */
	public class ContinuationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Continuation");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The optional part is its own Group at position 0 of the outer group. Its name assignment
		 * and colon are read from that inner group, and the datatype assignment from position 1 of
		 * the outer one.
		 */
		private final Group cGroup_0 = (Group)cGroup.eContents().get(0);
		private final Assignment cVardeclAssignment_0_0 = (Assignment)cGroup_0.eContents().get(0);
		private final RuleCall cVardeclIDTerminalRuleCall_0_0_0 = (RuleCall)cVardeclAssignment_0_0.eContents().get(0);
		private final Keyword cColonKeyword_0_1 = (Keyword)cGroup_0.eContents().get(1);
		private final Assignment cTypeAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cTypeDatatypeParserRuleCall_1_0 = (RuleCall)cTypeAssignment_1.eContents().get(0);
		
		//Continuation ::=
		//	(vardecl=ID ':')? type=Datatype
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//(vardecl=ID ':')? type=Datatype
		public Group getGroup() { return cGroup; }
		
		//(vardecl=ID ':')?
		public Group getGroup_0() { return cGroup_0; }
		
		//vardecl=ID
		public Assignment getVardeclAssignment_0_0() { return cVardeclAssignment_0_0; }
		
		//ID
		public RuleCall getVardeclIDTerminalRuleCall_0_0_0() { return cVardeclIDTerminalRuleCall_0_0_0; }
		
		//':'
		public Keyword getColonKeyword_0_1() { return cColonKeyword_0_1; }
		
		//type=Datatype
		public Assignment getTypeAssignment_1() { return cTypeAssignment_1; }
		
		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_1_0() { return cTypeDatatypeParserRuleCall_1_0; }
	}

	/**
	 * Holds the Datatype rule: a BasicDatatype followed by any number of bracketed lengths. The
	 * repeated group starts with an action that creates an ArrayType and stores the node built so
	 * far as its content, so suffixes nest to the left. For 'integer[n][m]', the first pass yields
	 * ArrayType(content=integer, length=n), and the second pass wraps that as
	 * ArrayType(content=that node, length=m). The outermost node therefore carries the last length
	 * written.
	 */
	public class DatatypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Datatype");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * BasicDatatype is called without an assignment, so the node it returns becomes the
		 * current result of this rule. With no bracket suffix, that node is returned unchanged.
		 */
		private final RuleCall cBasicDatatypeParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * This action runs once per repetition, before '[' is matched, and is what moves the
		 * current node into content ahead of the length assignment at position 2.
		 */
		private final Action cArrayTypeContentAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cLengthAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cLengthExpressionParserRuleCall_1_2_0 = (RuleCall)cLengthAssignment_1_2.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_1_3 = (Keyword)cGroup_1.eContents().get(3);
		
		//Datatype ::=
		//	BasicDatatype ({ArrayType.content=current} "[" length=Expression "]")*
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//BasicDatatype ({ArrayType.content=current} "[" length=Expression "]")*
		public Group getGroup() { return cGroup; }
		
		//BasicDatatype
		public RuleCall getBasicDatatypeParserRuleCall_0() { return cBasicDatatypeParserRuleCall_0; }
		
		//({ArrayType.content=current} "[" length=Expression "]")*
		public Group getGroup_1() { return cGroup_1; }
		
		//{ArrayType.content=current}
		public Action getArrayTypeContentAction_1_0() { return cArrayTypeContentAction_1_0; }
		
		//"["
		public Keyword getLeftSquareBracketKeyword_1_1() { return cLeftSquareBracketKeyword_1_1; }
		
		//length=Expression	
		public Assignment getLengthAssignment_1_2() { return cLengthAssignment_1_2; }
		
		//Expression
		public RuleCall getLengthExpressionParserRuleCall_1_2_0() { return cLengthExpressionParserRuleCall_1_2_0; }
		
		//"]"
		public Keyword getRightSquareBracketKeyword_1_3() { return cRightSquareBracketKeyword_1_3; }
	}

	/**
	 * Holds the BasicDatatype rule, which has three branches. PrimitiveType covers integer or
	 * float, DerivedType covers natural or positive, and RefinementType covers a braced binder
	 * with a base datatype and a proposition. The first two branches store the chosen keyword's
	 * text in type, so integer and float are told apart by that string, not by node class.
	 */
	public class BasicDatatypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.BasicDatatype");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cPrimitiveTypeAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cTypeAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * In the first two branches the assignment's child is itself an Alternatives of two
		 * keywords, one level deeper than a single keyword. This explains the extra index in these
		 * field names and the position 0 lookup before picking keyword 0 or 1.
		 */
		private final Alternatives cTypeAlternatives_0_1_0 = (Alternatives)cTypeAssignment_0_1.eContents().get(0);
		private final Keyword cTypeIntegerKeyword_0_1_0_0 = (Keyword)cTypeAlternatives_0_1_0.eContents().get(0);
		private final Keyword cTypeFloatKeyword_0_1_0_1 = (Keyword)cTypeAlternatives_0_1_0.eContents().get(1);
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cDerivedTypeAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cTypeAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cTypeAlternatives_1_1_0 = (Alternatives)cTypeAssignment_1_1.eContents().get(0);
		private final Keyword cTypeNaturalKeyword_1_1_0_0 = (Keyword)cTypeAlternatives_1_1_0.eContents().get(0);
		private final Keyword cTypePositiveKeyword_1_1_0_1 = (Keyword)cTypeAlternatives_1_1_0.eContents().get(1);
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		/**
		 * RefinementType is a group of eight children at positions 0 to 7: action, '{', vardecl,
		 * ':', type, '|', proposition and '}'. For '{ x : integer | x > 0 }', vardecl is x, type
		 * is the integer primitive and proposition is the comparison x > 0. Because type calls
		 * Datatype, a refinement can wrap an array type or another refinement.
		 */
		private final Action cRefinementTypeAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2_1 = (Keyword)cGroup_2.eContents().get(1);
		private final Assignment cVardeclAssignment_2_2 = (Assignment)cGroup_2.eContents().get(2);
		private final RuleCall cVardeclIDTerminalRuleCall_2_2_0 = (RuleCall)cVardeclAssignment_2_2.eContents().get(0);
		private final Keyword cColonKeyword_2_3 = (Keyword)cGroup_2.eContents().get(3);
		private final Assignment cTypeAssignment_2_4 = (Assignment)cGroup_2.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_2_4_0 = (RuleCall)cTypeAssignment_2_4.eContents().get(0);
		private final Keyword cVerticalLineKeyword_2_5 = (Keyword)cGroup_2.eContents().get(5);
		private final Assignment cPropositionAssignment_2_6 = (Assignment)cGroup_2.eContents().get(6);
		private final RuleCall cPropositionExpressionParserRuleCall_2_6_0 = (RuleCall)cPropositionAssignment_2_6.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_2_7 = (Keyword)cGroup_2.eContents().get(7);
		
		//BasicDatatype ::=
		//	{PrimitiveType} type=("integer" | "float") |
		//	{DerivedType} type=("natural" | "positive") |
		//	{RefinementType} "{" vardecl=ID ':' type=Datatype '|' proposition=Expression "}"
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//{PrimitiveType} type=("integer" | "float") |
		//{DerivedType} type=("natural" | "positive") |
		//{RefinementType} "{" vardecl=ID ':' type=Datatype '|' proposition=Expression "}"
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{PrimitiveType} type=("integer" | "float")
		public Group getGroup_0() { return cGroup_0; }
		
		//{PrimitiveType}
		public Action getPrimitiveTypeAction_0_0() { return cPrimitiveTypeAction_0_0; }
		
		//type=("integer" | "float")
		public Assignment getTypeAssignment_0_1() { return cTypeAssignment_0_1; }
		
		//"integer" | "float"
		public Alternatives getTypeAlternatives_0_1_0() { return cTypeAlternatives_0_1_0; }
		
		//"integer"
		public Keyword getTypeIntegerKeyword_0_1_0_0() { return cTypeIntegerKeyword_0_1_0_0; }
		
		//"float"
		public Keyword getTypeFloatKeyword_0_1_0_1() { return cTypeFloatKeyword_0_1_0_1; }
		
		//{DerivedType} type=("natural" | "positive")
		public Group getGroup_1() { return cGroup_1; }
		
		//{DerivedType}
		public Action getDerivedTypeAction_1_0() { return cDerivedTypeAction_1_0; }
		
		//type=("natural" | "positive")
		public Assignment getTypeAssignment_1_1() { return cTypeAssignment_1_1; }
		
		//"natural" | "positive"
		public Alternatives getTypeAlternatives_1_1_0() { return cTypeAlternatives_1_1_0; }
		
		//"natural"
		public Keyword getTypeNaturalKeyword_1_1_0_0() { return cTypeNaturalKeyword_1_1_0_0; }
		
		//"positive"
		public Keyword getTypePositiveKeyword_1_1_0_1() { return cTypePositiveKeyword_1_1_0_1; }
		
		//{RefinementType} "{" vardecl=ID ':' type=Datatype '|' proposition=Expression "}"
		public Group getGroup_2() { return cGroup_2; }
		
		//{RefinementType}
		public Action getRefinementTypeAction_2_0() { return cRefinementTypeAction_2_0; }
		
		//"{"
		public Keyword getLeftCurlyBracketKeyword_2_1() { return cLeftCurlyBracketKeyword_2_1; }
		
		//vardecl=ID
		public Assignment getVardeclAssignment_2_2() { return cVardeclAssignment_2_2; }
		
		//ID
		public RuleCall getVardeclIDTerminalRuleCall_2_2_0() { return cVardeclIDTerminalRuleCall_2_2_0; }
		
		//':'
		public Keyword getColonKeyword_2_3() { return cColonKeyword_2_3; }
		
		//type=Datatype
		public Assignment getTypeAssignment_2_4() { return cTypeAssignment_2_4; }
		
		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_2_4_0() { return cTypeDatatypeParserRuleCall_2_4_0; }
		
		//'|'
		public Keyword getVerticalLineKeyword_2_5() { return cVerticalLineKeyword_2_5; }
		
		//proposition=Expression
		public Assignment getPropositionAssignment_2_6() { return cPropositionAssignment_2_6; }
		
		//Expression
		public RuleCall getPropositionExpressionParserRuleCall_2_6_0() { return cPropositionExpressionParserRuleCall_2_6_0; }
		
		//"}"
		public Keyword getRightCurlyBracketKeyword_2_7() { return cRightCurlyBracketKeyword_2_7; }
	}

	/**
	 * Holds the Expression rule, the entry point of the expression grammar. Its first branch
	 * builds a Forall from 'forall name : prop', where prop is again a full Expression, so the
	 * proposition after the colon may itself be another forall. Any other input falls through to
	 * Range.
	 */
	public class ExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Expression");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cForallAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Keyword cForallKeyword_0_1 = (Keyword)cGroup_0.eContents().get(1);
		private final Assignment cNameAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_0_2_0 = (RuleCall)cNameAssignment_0_2.eContents().get(0);
		private final Keyword cColonKeyword_0_3 = (Keyword)cGroup_0.eContents().get(3);
		private final Assignment cPropAssignment_0_4 = (Assignment)cGroup_0.eContents().get(4);
		private final RuleCall cPropExpressionParserRuleCall_0_4_0 = (RuleCall)cPropAssignment_0_4.eContents().get(0);
		/**
		 * Range is called without an assignment, so its node is returned as this rule's result,
		 * and no Forall is created on this branch.
		 */
		private final RuleCall cRangeParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//Expression
		//	:
		//	{Forall} "forall" name=ID ':' prop=Expression |
		//	Range
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//{Forall} "forall" name=ID ':' prop=Expression |
		//Range
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{Forall} "forall" name=ID ':' prop=Expression
		public Group getGroup_0() { return cGroup_0; }
		
		//{Forall}
		public Action getForallAction_0_0() { return cForallAction_0_0; }
		
		//"forall"
		public Keyword getForallKeyword_0_1() { return cForallKeyword_0_1; }
		
		//name=ID
		public Assignment getNameAssignment_0_2() { return cNameAssignment_0_2; }
		
		//ID
		public RuleCall getNameIDTerminalRuleCall_0_2_0() { return cNameIDTerminalRuleCall_0_2_0; }
		
		//':'
		public Keyword getColonKeyword_0_3() { return cColonKeyword_0_3; }
		
		//prop=Expression
		public Assignment getPropAssignment_0_4() { return cPropAssignment_0_4; }
		
		//Expression
		public RuleCall getPropExpressionParserRuleCall_0_4_0() { return cPropExpressionParserRuleCall_0_4_0; }
		
		//Range
		public RuleCall getRangeParserRuleCall_1() { return cRangeParserRuleCall_1; }
	}

	/**
	 * Holds the Range rule, which builds a Between node for 'name in left .. right' and otherwise
	 * falls through to Conditional. For 'i in 0 .. n', name is i, left is 0 and right is n. Both
	 * bounds call Expression, so each can be any expression.
	 */
	public class RangeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Range");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cBetweenAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cNameAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_0_1_0 = (RuleCall)cNameAssignment_0_1.eContents().get(0);
		private final Keyword cInKeyword_0_2 = (Keyword)cGroup_0.eContents().get(2);
		private final Assignment cLeftAssignment_0_3 = (Assignment)cGroup_0.eContents().get(3);
		private final RuleCall cLeftExpressionParserRuleCall_0_3_0 = (RuleCall)cLeftAssignment_0_3.eContents().get(0);
		private final Keyword cFullStopFullStopKeyword_0_4 = (Keyword)cGroup_0.eContents().get(4);
		private final Assignment cRightAssignment_0_5 = (Assignment)cGroup_0.eContents().get(5);
		private final RuleCall cRightExpressionParserRuleCall_0_5_0 = (RuleCall)cRightAssignment_0_5.eContents().get(0);
		private final RuleCall cConditionalParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//Range
		//	:
		//	{Between} name=ID "in" left=Expression ".." right=Expression |
		//	Conditional
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//{Between} name=ID "in" left=Expression ".." right=Expression |
		//Conditional
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{Between} name=ID "in" left=Expression ".." right=Expression
		public Group getGroup_0() { return cGroup_0; }
		
		//{Between}
		public Action getBetweenAction_0_0() { return cBetweenAction_0_0; }
		
		//name=ID
		public Assignment getNameAssignment_0_1() { return cNameAssignment_0_1; }
		
		//ID
		public RuleCall getNameIDTerminalRuleCall_0_1_0() { return cNameIDTerminalRuleCall_0_1_0; }
		
		//"in"
		public Keyword getInKeyword_0_2() { return cInKeyword_0_2; }
		
		//left=Expression
		public Assignment getLeftAssignment_0_3() { return cLeftAssignment_0_3; }
		
		//Expression
		public RuleCall getLeftExpressionParserRuleCall_0_3_0() { return cLeftExpressionParserRuleCall_0_3_0; }
		
		//".."
		public Keyword getFullStopFullStopKeyword_0_4() { return cFullStopFullStopKeyword_0_4; }
		
		//right=Expression
		public Assignment getRightAssignment_0_5() { return cRightAssignment_0_5; }
		
		//Expression
		public RuleCall getRightExpressionParserRuleCall_0_5_0() { return cRightExpressionParserRuleCall_0_5_0; }
		
		//Conditional
		public RuleCall getConditionalParserRuleCall_1() { return cConditionalParserRuleCall_1; }
	}

	/**
	 * Holds the Conditional rule: an Implication, optionally followed by '? then : otherwise'.
	 * When the suffix is present, the action creates an IfCondition and moves the first
	 * Implication into left. For 'p ? a : b' the node is IfCondition(left=p, op=?, then=a,
	 * otherwise=b). Without the suffix, the Implication node is returned as it is.
	 */
	public class ConditionalElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Conditional");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cImplicationParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The action comes first in the group so that the earlier result is captured into left
		 * before op, then and otherwise are assigned to the new node.
		 */
		private final Action cIfConditionAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Keyword cOpQuestionMarkKeyword_1_1_0 = (Keyword)cOpAssignment_1_1.eContents().get(0);
		private final Assignment cThenAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cThenImplicationParserRuleCall_1_2_0 = (RuleCall)cThenAssignment_1_2.eContents().get(0);
		private final Keyword cColonKeyword_1_3 = (Keyword)cGroup_1.eContents().get(3);
		private final Assignment cOtherwiseAssignment_1_4 = (Assignment)cGroup_1.eContents().get(4);
		private final RuleCall cOtherwiseImplicationParserRuleCall_1_4_0 = (RuleCall)cOtherwiseAssignment_1_4.eContents().get(0);
		
		//Conditional
		//	:
		//	Implication ({IfCondition.left=current} op="?" then=Implication ':' otherwise=Implication)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Implication ({IfCondition.left=current} op="?" then=Implication ':' otherwise=Implication)?
		public Group getGroup() { return cGroup; }
		
		//Implication
		public RuleCall getImplicationParserRuleCall_0() { return cImplicationParserRuleCall_0; }
		
		//({IfCondition.left=current} op="?" then=Implication ':' otherwise=Implication)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{IfCondition.left=current}
		public Action getIfConditionAction_1_0() { return cIfConditionAction_1_0; }
		
		//op="?"
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//"?"
		public Keyword getOpQuestionMarkKeyword_1_1_0() { return cOpQuestionMarkKeyword_1_1_0; }
		
		//then=Implication
		public Assignment getThenAssignment_1_2() { return cThenAssignment_1_2; }
		
		//Implication
		public RuleCall getThenImplicationParserRuleCall_1_2_0() { return cThenImplicationParserRuleCall_1_2_0; }
		
		//':'
		public Keyword getColonKeyword_1_3() { return cColonKeyword_1_3; }
		
		//otherwise=Implication
		public Assignment getOtherwiseAssignment_1_4() { return cOtherwiseAssignment_1_4; }
		
		//Implication
		public RuleCall getOtherwiseImplicationParserRuleCall_1_4_0() { return cOtherwiseImplicationParserRuleCall_1_4_0; }
	}

	/**
	 * Holds the Implication level: one Disjunction, optionally followed by '=>' and a second
	 * Disjunction. The suffix group is optional rather than repeated, so this level takes at most
	 * one '=>'; another one has to sit inside parentheses handled by Basic. The action builds a
	 * Proposition, moving the left operand into left and setting op to the text =>.
	 */
	public class ImplicationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Implication");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cDisjunctionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Keyword cOpEqualsSignGreaterThanSignKeyword_1_1_0 = (Keyword)cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightDisjunctionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Implication
		//	:
		//	Disjunction ({Proposition.left=current} op="=>" right=Disjunction)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Disjunction ({Proposition.left=current} op="=>" right=Disjunction)?
		public Group getGroup() { return cGroup; }
		
		//Disjunction
		public RuleCall getDisjunctionParserRuleCall_0() { return cDisjunctionParserRuleCall_0; }
		
		//({Proposition.left=current} op="=>" right=Disjunction)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }
		
		//op="=>"
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//"=>"
		public Keyword getOpEqualsSignGreaterThanSignKeyword_1_1_0() { return cOpEqualsSignGreaterThanSignKeyword_1_1_0; }
		
		//right=Disjunction
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Disjunction
		public RuleCall getRightDisjunctionParserRuleCall_1_2_0() { return cRightDisjunctionParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Disjunction level, with the same shape as Implication but with 'or' as the
	 * operator over Conjunction operands. 'a or b' gives Proposition(left=a, op=or, right=b).
	 */
	public class DisjunctionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Disjunction");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cConjunctionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Keyword cOpOrKeyword_1_1_0 = (Keyword)cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightConjunctionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Disjunction
		//	:
		//	Conjunction ({Proposition.left=current} op="or" right=Conjunction)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Conjunction ({Proposition.left=current} op="or" right=Conjunction)?
		public Group getGroup() { return cGroup; }
		
		//Conjunction
		public RuleCall getConjunctionParserRuleCall_0() { return cConjunctionParserRuleCall_0; }
		
		//({Proposition.left=current} op="or" right=Conjunction)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }
		
		//op="or"
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//"or"
		public Keyword getOpOrKeyword_1_1_0() { return cOpOrKeyword_1_1_0; }
		
		//right=Conjunction
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Conjunction
		public RuleCall getRightConjunctionParserRuleCall_1_2_0() { return cRightConjunctionParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Conjunction level, with 'and' over Equality operands. Each level calls the next
	 * tighter one for both operands, so 'a or b and c' parses as a or (b and c): the right
	 * Conjunction takes 'b and c' whole.
	 */
	public class ConjunctionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Conjunction");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cEqualityParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Keyword cOpAndKeyword_1_1_0 = (Keyword)cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightEqualityParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Conjunction
		//	:
		//	Equality ({Proposition.left=current} op="and" right=Equality)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Equality ({Proposition.left=current} op="and" right=Equality)?
		public Group getGroup() { return cGroup; }
		
		//Equality
		public RuleCall getEqualityParserRuleCall_0() { return cEqualityParserRuleCall_0; }
		
		//({Proposition.left=current} op="and" right=Equality)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }
		
		//op="and"
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//"and"
		public Keyword getOpAndKeyword_1_1_0() { return cOpAndKeyword_1_1_0; }
		
		//right=Equality
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Equality
		public RuleCall getRightEqualityParserRuleCall_1_2_0() { return cRightEqualityParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Equality level, where op is assigned from a three-way Alternatives and so records
	 * which of =, != or <=> was written. The Proposition class is shared with the levels above, so
	 * op is the only field that tells these operators apart.
	 */
	public class EqualityElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Equality");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cRelationalParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		/**
		 * op's child is an Alternatives rather than a single keyword, so the three keyword fields
		 * sit one level deeper, at positions 0 to 2 inside it.
		 */
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpEqualsSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpExclamationMarkEqualsSignKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpLessThanSignEqualsSignGreaterThanSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightRelationalParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Equality
		//	:
		//	Relational ({Proposition.left=current} op=("=" | "!=" | "<=>") right=Relational)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Relational ({Proposition.left=current} op=("=" | "!=" | "<=>") right=Relational)?
		public Group getGroup() { return cGroup; }
		
		//Relational
		public RuleCall getRelationalParserRuleCall_0() { return cRelationalParserRuleCall_0; }
		
		//({Proposition.left=current} op=("=" | "!=" | "<=>") right=Relational)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }
		
		//op=("=" | "!=" | "<=>")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//("=" | "!=" | "<=>")
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }
		
		//"="
		public Keyword getOpEqualsSignKeyword_1_1_0_0() { return cOpEqualsSignKeyword_1_1_0_0; }
		
		//"!="
		public Keyword getOpExclamationMarkEqualsSignKeyword_1_1_0_1() { return cOpExclamationMarkEqualsSignKeyword_1_1_0_1; }
		
		//"<=>"
		public Keyword getOpLessThanSignEqualsSignGreaterThanSignKeyword_1_1_0_2() { return cOpLessThanSignEqualsSignGreaterThanSignKeyword_1_1_0_2; }
		
		//right=Relational
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Relational
		public RuleCall getRightRelationalParserRuleCall_1_2_0() { return cRightRelationalParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Relational level, with four comparison keywords over Additive operands. For 'x <=
	 * n + 1', left is x, op is <= and right is the Additive term n + 1, because Additive binds
	 * tighter and is parsed whole before this level continues.
	 */
	public class RelationalElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Relational");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAdditiveParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpLessThanSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpGreaterThanSignKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpLessThanSignEqualsSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		private final Keyword cOpGreaterThanSignEqualsSignKeyword_1_1_0_3 = (Keyword)cOpAlternatives_1_1_0.eContents().get(3);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightAdditiveParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Relational
		//	:
		//	Additive ({Proposition.left=current} op=("<" | ">" | "<=" | ">=") right=Additive)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Additive ({Proposition.left=current} op=("<" | ">" | "<=" | ">=") right=Additive)?
		public Group getGroup() { return cGroup; }
		
		//Additive
		public RuleCall getAdditiveParserRuleCall_0() { return cAdditiveParserRuleCall_0; }
		
		//({Proposition.left=current} op=("<" | ">" | "<=" | ">=") right=Additive)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }
		
		//op=("<" | ">" | "<=" | ">=")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//("<" | ">" | "<=" | ">=")
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }
		
		//"<"
		public Keyword getOpLessThanSignKeyword_1_1_0_0() { return cOpLessThanSignKeyword_1_1_0_0; }
		
		//">"
		public Keyword getOpGreaterThanSignKeyword_1_1_0_1() { return cOpGreaterThanSignKeyword_1_1_0_1; }
		
		//"<="
		public Keyword getOpLessThanSignEqualsSignKeyword_1_1_0_2() { return cOpLessThanSignEqualsSignKeyword_1_1_0_2; }
		
		//">="
		public Keyword getOpGreaterThanSignEqualsSignKeyword_1_1_0_3() { return cOpGreaterThanSignEqualsSignKeyword_1_1_0_3; }
		
		//right=Additive
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Additive
		public RuleCall getRightAdditiveParserRuleCall_1_2_0() { return cRightAdditiveParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Additive level, which builds Term nodes rather than Propositions, so arithmetic
	 * and logical results have different node classes. 'a + b * c' yields Term(left=a, op=+,
	 * right=Term(left=b, op=*, right=c)), since the right operand is a full Multiplicative.
	 */
	public class AdditiveElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Additive");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cMultiplicativeParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cTermLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpPlusSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpHyphenMinusKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightMultiplicativeParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Additive
		//	:
		//	Multiplicative ({Term.left=current} op=("+" | "-") right=Multiplicative)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Multiplicative ({Term.left=current} op=("+" | "-") right=Multiplicative)?
		public Group getGroup() { return cGroup; }
		
		//Multiplicative
		public RuleCall getMultiplicativeParserRuleCall_0() { return cMultiplicativeParserRuleCall_0; }
		
		//({Term.left=current} op=("+" | "-") right=Multiplicative)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Term.left=current}
		public Action getTermLeftAction_1_0() { return cTermLeftAction_1_0; }
		
		//op=("+" | "-")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//("+" | "-")
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }
		
		//"+"
		public Keyword getOpPlusSignKeyword_1_1_0_0() { return cOpPlusSignKeyword_1_1_0_0; }
		
		//"-"
		public Keyword getOpHyphenMinusKeyword_1_1_0_1() { return cOpHyphenMinusKeyword_1_1_0_1; }
		
		//right=Multiplicative
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Multiplicative
		public RuleCall getRightMultiplicativeParserRuleCall_1_2_0() { return cRightMultiplicativeParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Multiplicative level over Unary operands, with op one of *, / or % at positions 0
	 * to 2 of the operator alternatives. It also builds Term nodes, so a Term's op string is what
	 * separates addition from multiplication.
	 */
	public class MultiplicativeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Multiplicative");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cUnaryParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cTermLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpAsteriskKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpSolidusKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpPercentSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightUnaryParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//Multiplicative
		//	:
		//	Unary ({Term.left=current} op=("*" | "/" | "%") right=Unary)?
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Unary ({Term.left=current} op=("*" | "/" | "%") right=Unary)?
		public Group getGroup() { return cGroup; }
		
		//Unary
		public RuleCall getUnaryParserRuleCall_0() { return cUnaryParserRuleCall_0; }
		
		//({Term.left=current} op=("*" | "/" | "%") right=Unary)?
		public Group getGroup_1() { return cGroup_1; }
		
		//{Term.left=current}
		public Action getTermLeftAction_1_0() { return cTermLeftAction_1_0; }
		
		//op=("*" | "/" | "%")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }
		
		//("*" | "/" | "%")
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }
		
		//"*"
		public Keyword getOpAsteriskKeyword_1_1_0_0() { return cOpAsteriskKeyword_1_1_0_0; }
		
		//"/"
		public Keyword getOpSolidusKeyword_1_1_0_1() { return cOpSolidusKeyword_1_1_0_1; }
		
		//"%"
		public Keyword getOpPercentSignKeyword_1_1_0_2() { return cOpPercentSignKeyword_1_1_0_2; }
		
		//right=Unary
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }
		
		//Unary
		public RuleCall getRightUnaryParserRuleCall_1_2_0() { return cRightUnaryParserRuleCall_1_2_0; }
	}

	/**
	 * Holds the Unary rule. 'not' followed by another Unary builds a Not node, so 'not not p'
	 * nests two Not nodes. Without the keyword, the rule falls through to ArrayReference.
	 */
	public class UnaryElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Unary");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cNotAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cOpAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * op stores the literal text of the not keyword, and prop at position 2 recurses into
		 * Unary.
		 */
		private final Keyword cOpNotKeyword_0_1_0 = (Keyword)cOpAssignment_0_1.eContents().get(0);
		private final Assignment cPropAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cPropUnaryParserRuleCall_0_2_0 = (RuleCall)cPropAssignment_0_2.eContents().get(0);
		private final RuleCall cArrayReferenceParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//Unary
		//	:
		//	{Not} op="not" prop=Unary |
		//	ArrayReference
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//{Not} op="not" prop=Unary |
		//ArrayReference
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{Not} op="not" prop=Unary
		public Group getGroup_0() { return cGroup_0; }
		
		//{Not}
		public Action getNotAction_0_0() { return cNotAction_0_0; }
		
		//op="not"
		public Assignment getOpAssignment_0_1() { return cOpAssignment_0_1; }
		
		//"not"
		public Keyword getOpNotKeyword_0_1_0() { return cOpNotKeyword_0_1_0; }
		
		//prop=Unary
		public Assignment getPropAssignment_0_2() { return cPropAssignment_0_2; }
		
		//Unary
		public RuleCall getPropUnaryParserRuleCall_0_2_0() { return cPropUnaryParserRuleCall_0_2_0; }
		
		//ArrayReference
		public RuleCall getArrayReferenceParserRuleCall_1() { return cArrayReferenceParserRuleCall_1; }
	}

	/**
	 * Holds the ArrayReference rule: a Basic followed by any number of bracketed indices. As in
	 * Datatype, the repeated group begins with an action that moves the node built so far into
	 * left. 'a[i][j]' therefore becomes ArrayReference(left=ArrayReference(left=a, index=i),
	 * index=j), and a plain 'a' is returned as the Basic node.
	 */
	public class ArrayReferenceElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.ArrayReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cBasicParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * Runs on each repetition before '[', so the index assignment at position 2 goes to a new
		 * node whose left is the previous result.
		 */
		private final Action cArrayReferenceLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cIndexAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		/**
		 * index calls the top Expression rule, so the full expression grammar, including forall
		 * and ranges, is available again inside the brackets.
		 */
		private final RuleCall cIndexExpressionParserRuleCall_1_2_0 = (RuleCall)cIndexAssignment_1_2.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_1_3 = (Keyword)cGroup_1.eContents().get(3);
		
		//ArrayReference
		//	:
		//	Basic ({ArrayReference.left=current} "[" index=Expression "]")*
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//Basic ({ArrayReference.left=current} "[" index=Expression "]")*
		public Group getGroup() { return cGroup; }
		
		//Basic
		public RuleCall getBasicParserRuleCall_0() { return cBasicParserRuleCall_0; }
		
		//({ArrayReference.left=current} "[" index=Expression "]")*
		public Group getGroup_1() { return cGroup_1; }
		
		//{ArrayReference.left=current}
		public Action getArrayReferenceLeftAction_1_0() { return cArrayReferenceLeftAction_1_0; }
		
		//"["
		public Keyword getLeftSquareBracketKeyword_1_1() { return cLeftSquareBracketKeyword_1_1; }
		
		//index=Expression
		public Assignment getIndexAssignment_1_2() { return cIndexAssignment_1_2; }
		
		//Expression
		public RuleCall getIndexExpressionParserRuleCall_1_2_0() { return cIndexExpressionParserRuleCall_1_2_0; }
		
		//"]"
		public Keyword getRightSquareBracketKeyword_1_3() { return cRightSquareBracketKeyword_1_3; }
	}

	/**
	 * Holds the Basic rule, the bottom of the expression ladder, with six branches: boolean,
	 * integer, variable reference, array literal, a length call and a parenthesised expression.
	 * Only the last branch has no action. It returns the inner Expression node unchanged, which is
	 * how parentheses lift a lower-precedence expression into an operand position.
	 */
	public class BasicElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(ParTypesGrammarAccess.this.getGrammar(), "di.gloss.partypes.ParTypes.Basic");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cBooleanLiteralAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cValueAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * value calls the BOOLEAN terminal defined in this grammar, whose rule object is kept in
		 * tBOOLEAN. INT and ID below come from the shared terminals.
		 */
		private final RuleCall cValueBOOLEANTerminalRuleCall_0_1_0 = (RuleCall)cValueAssignment_0_1.eContents().get(0);
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cIntegerLiteralAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cValueAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final RuleCall cValueINTTerminalRuleCall_1_1_0 = (RuleCall)cValueAssignment_1_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		/**
		 * A bare identifier in an expression becomes a VariableReference whose name holds the ID
		 * text; nothing in this rule links it to a vardecl.
		 */
		private final Action cVariableReferenceAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Assignment cNameAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_2_1_0 = (RuleCall)cNameAssignment_2_1.eContents().get(0);
		private final Group cGroup_3 = (Group)cAlternatives.eContents().get(3);
		private final Action cArrayLiteralAction_3_0 = (Action)cGroup_3.eContents().get(0);
		private final Keyword cNumberSignKeyword_3_1 = (Keyword)cGroup_3.eContents().get(1);
		private final Keyword cLeftSquareBracketKeyword_3_2 = (Keyword)cGroup_3.eContents().get(2);
		/**
		 * values is assigned here at position 3 and again inside the comma group at position 4, so
		 * the literal needs at least one element and '#[]' does not match this branch.
		 */
		private final Assignment cValuesAssignment_3_3 = (Assignment)cGroup_3.eContents().get(3);
		private final RuleCall cValuesExpressionParserRuleCall_3_3_0 = (RuleCall)cValuesAssignment_3_3.eContents().get(0);
		/**
		 * The comma group is repeated zero or more times, with the comma at its position 0 and the
		 * value assignment at position 1.
		 */
		private final Group cGroup_3_4 = (Group)cGroup_3.eContents().get(4);
		private final Keyword cCommaKeyword_3_4_0 = (Keyword)cGroup_3_4.eContents().get(0);
		private final Assignment cValuesAssignment_3_4_1 = (Assignment)cGroup_3_4.eContents().get(1);
		private final RuleCall cValuesExpressionParserRuleCall_3_4_1_0 = (RuleCall)cValuesAssignment_3_4_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3_5 = (Keyword)cGroup_3.eContents().get(5);
		private final Group cGroup_4 = (Group)cAlternatives.eContents().get(4);
		/**
		 * Call matches only the fixed keyword length followed by one parenthesised argument, so
		 * parameter holds a single Expression and no other function name is recognised.
		 */
		private final Action cCallAction_4_0 = (Action)cGroup_4.eContents().get(0);
		private final Keyword cLengthKeyword_4_1 = (Keyword)cGroup_4.eContents().get(1);
		private final Keyword cLeftParenthesisKeyword_4_2 = (Keyword)cGroup_4.eContents().get(2);
		private final Assignment cParameterAssignment_4_3 = (Assignment)cGroup_4.eContents().get(3);
		private final RuleCall cParameterExpressionParserRuleCall_4_3_0 = (RuleCall)cParameterAssignment_4_3.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4_4 = (Keyword)cGroup_4.eContents().get(4);
		/**
		 * The parenthesised branch has no action, and its Expression call has no assignment, so
		 * its fields are just a keyword, a rule call and a keyword at positions 0 to 2.
		 */
		private final Group cGroup_5 = (Group)cAlternatives.eContents().get(5);
		private final Keyword cLeftParenthesisKeyword_5_0 = (Keyword)cGroup_5.eContents().get(0);
		private final RuleCall cExpressionParserRuleCall_5_1 = (RuleCall)cGroup_5.eContents().get(1);
		private final Keyword cRightParenthesisKeyword_5_2 = (Keyword)cGroup_5.eContents().get(2);
		
		//Basic ::=
		//	{BooleanLiteral} value=BOOLEAN |
		//	{IntegerLiteral} value=INT |
		//	{VariableReference} name=ID |
		//	{ArrayLiteral} "#" "["  values=Expression ("," values=Expression)* "]" |
		//	{Call} "length" "(" parameter=Expression ")" |
		//	'(' Expression ')'
		//;
		@Override public ParserRule getRule() { return rule; }
		
		//{BooleanLiteral} value=BOOLEAN |
		//{IntegerLiteral} value=INT |
		//{VariableReference} name=ID |
		//{ArrayLiteral} "#" "["  values=Expression ("," values=Expression)* "]" |
		//{Call} "length" "(" parameter=Expression ")" |
		//'(' Expression ')'
		public Alternatives getAlternatives() { return cAlternatives; }
		
		//{BooleanLiteral} value=BOOLEAN
		public Group getGroup_0() { return cGroup_0; }
		
		//{BooleanLiteral}
		public Action getBooleanLiteralAction_0_0() { return cBooleanLiteralAction_0_0; }
		
		//value=BOOLEAN
		public Assignment getValueAssignment_0_1() { return cValueAssignment_0_1; }
		
		//BOOLEAN
		public RuleCall getValueBOOLEANTerminalRuleCall_0_1_0() { return cValueBOOLEANTerminalRuleCall_0_1_0; }
		
		//{IntegerLiteral} value=INT
		public Group getGroup_1() { return cGroup_1; }
		
		//{IntegerLiteral}
		public Action getIntegerLiteralAction_1_0() { return cIntegerLiteralAction_1_0; }
		
		//value=INT
		public Assignment getValueAssignment_1_1() { return cValueAssignment_1_1; }
		
		//INT
		public RuleCall getValueINTTerminalRuleCall_1_1_0() { return cValueINTTerminalRuleCall_1_1_0; }
		
		//{VariableReference} name=ID
		public Group getGroup_2() { return cGroup_2; }
		
		//{VariableReference}
		public Action getVariableReferenceAction_2_0() { return cVariableReferenceAction_2_0; }
		
		//name=ID
		public Assignment getNameAssignment_2_1() { return cNameAssignment_2_1; }
		
		//ID
		public RuleCall getNameIDTerminalRuleCall_2_1_0() { return cNameIDTerminalRuleCall_2_1_0; }
		
		//{ArrayLiteral} "#" "["  values=Expression ("," values=Expression)* "]"
		public Group getGroup_3() { return cGroup_3; }
		
		//{ArrayLiteral}
		public Action getArrayLiteralAction_3_0() { return cArrayLiteralAction_3_0; }
		
		//"#"
		public Keyword getNumberSignKeyword_3_1() { return cNumberSignKeyword_3_1; }
		
		//"["
		public Keyword getLeftSquareBracketKeyword_3_2() { return cLeftSquareBracketKeyword_3_2; }
		
		//values=Expression
		public Assignment getValuesAssignment_3_3() { return cValuesAssignment_3_3; }
		
		//Expression
		public RuleCall getValuesExpressionParserRuleCall_3_3_0() { return cValuesExpressionParserRuleCall_3_3_0; }
		
		//("," values=Expression)*
		public Group getGroup_3_4() { return cGroup_3_4; }
		
		//","
		public Keyword getCommaKeyword_3_4_0() { return cCommaKeyword_3_4_0; }
		
		//values=Expression
		public Assignment getValuesAssignment_3_4_1() { return cValuesAssignment_3_4_1; }
		
		//Expression
		public RuleCall getValuesExpressionParserRuleCall_3_4_1_0() { return cValuesExpressionParserRuleCall_3_4_1_0; }
		
		//"]"
		public Keyword getRightSquareBracketKeyword_3_5() { return cRightSquareBracketKeyword_3_5; }
		
		//{Call} "length" "(" parameter=Expression ")"
		public Group getGroup_4() { return cGroup_4; }
		
		//{Call}
		public Action getCallAction_4_0() { return cCallAction_4_0; }
		
		//"length"
		public Keyword getLengthKeyword_4_1() { return cLengthKeyword_4_1; }
		
		//"("
		public Keyword getLeftParenthesisKeyword_4_2() { return cLeftParenthesisKeyword_4_2; }
		
		//parameter=Expression
		public Assignment getParameterAssignment_4_3() { return cParameterAssignment_4_3; }
		
		//Expression
		public RuleCall getParameterExpressionParserRuleCall_4_3_0() { return cParameterExpressionParserRuleCall_4_3_0; }
		
		//")"
		public Keyword getRightParenthesisKeyword_4_4() { return cRightParenthesisKeyword_4_4; }
		
		//'(' Expression ')'
		public Group getGroup_5() { return cGroup_5; }
		
		//'('
		public Keyword getLeftParenthesisKeyword_5_0() { return cLeftParenthesisKeyword_5_0; }
		
		//Expression
		public RuleCall getExpressionParserRuleCall_5_1() { return cExpressionParserRuleCall_5_1; }
		
		//')'
		public Keyword getRightParenthesisKeyword_5_2() { return cRightParenthesisKeyword_5_2; }
	}
	
	
	/**
	 * One finder per parser rule, each final and filled in the constructor. The getXAccess methods
	 * return these same instances, so callers comparing elements by identity see the same objects
	 * on every call.
	 */
	private final ProtocolElements pProtocol;
	private final TypeElements pType;
	private final ReduceOpElements pReduceOp;
	private final ContinuationElements pContinuation;
	private final DatatypeElements pDatatype;
	private final BasicDatatypeElements pBasicDatatype;
	private final ExpressionElements pExpression;
	private final RangeElements pRange;
	private final ConditionalElements pConditional;
	private final ImplicationElements pImplication;
	private final DisjunctionElements pDisjunction;
	private final ConjunctionElements pConjunction;
	private final EqualityElements pEquality;
	private final RelationalElements pRelational;
	private final AdditiveElements pAdditive;
	private final MultiplicativeElements pMultiplicative;
	private final UnaryElements pUnary;
	private final ArrayReferenceElements pArrayReference;
	private final BasicElements pBasic;
	
	/**
	 * BOOLEAN is the only terminal this grammar defines itself, so its rule is kept here. The
	 * other terminal getters read from gaTerminals on each call.
	 */
	private final TerminalRule tBOOLEAN;
	
	/**
	 * The resolved ParTypes grammar, which every inner finder reads through getGrammar while it is
	 * being built.
	 */
	private final Grammar grammar;

	/**
	 * Access object for the shared terminal grammar; the ID, INT, STRING, comment, whitespace and
	 * ANY_OTHER getters delegate to it.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice calls this constructor with both dependencies. The order of statements matters:
	 * grammar is assigned first because each finder's field initialisers call getGrammar.
	 * tBOOLEAN, looked up at the end, also needs the grammar.
	 */
	@Inject
	public ParTypesGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		// internalFindGrammar can return null when no grammar named ParTypes is reachable; the
		// finders created next read this field.
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		// Each new finder resolves its rule and walks its element tree right here. A mismatch
		// between the field positions and the grammar therefore throws from this constructor, not
		// on first use.
		this.pProtocol = new ProtocolElements();
		this.pType = new TypeElements();
		this.pReduceOp = new ReduceOpElements();
		this.pContinuation = new ContinuationElements();
		this.pDatatype = new DatatypeElements();
		this.pBasicDatatype = new BasicDatatypeElements();
		this.pExpression = new ExpressionElements();
		this.pRange = new RangeElements();
		this.pConditional = new ConditionalElements();
		this.pImplication = new ImplicationElements();
		this.pDisjunction = new DisjunctionElements();
		this.pConjunction = new ConjunctionElements();
		this.pEquality = new EqualityElements();
		this.pRelational = new RelationalElements();
		this.pAdditive = new AdditiveElements();
		this.pMultiplicative = new MultiplicativeElements();
		this.pUnary = new UnaryElements();
		this.pArrayReference = new ArrayReferenceElements();
		this.pBasic = new BasicElements();
		// The BOOLEAN terminal is found by its qualified name in the same grammar and cast to
		// TerminalRule, using the same grammar-prefixed naming as the parser-rule lookups.
		this.tBOOLEAN = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "di.gloss.partypes.ParTypes.BOOLEAN");
	}

	/**
	 * Finds the ParTypes grammar, starting from what the provider returns for this object. It
	 * compares names and, on a mismatch, moves to the first grammar in getUsedGrammars, following
	 * only that first entry at each step. If the provider returns a grammar whose first used
	 * grammar is ParTypes, the loop checks the outer name, steps once and returns ParTypes. If the
	 * chain ends without a match, it returns null.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		// A null from the provider skips the loop and reaches the final return, so the method
		// yields null in that case too.
		while (grammar != null) {
			if ("di.gloss.partypes.ParTypes".equals(grammar.getName())) {
				return grammar;
			}
			// Only the first used grammar is followed; other used grammars at the same level are
			// not searched.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				// Reached when the current grammar uses no other grammar and its name did not
				// match.
				return null;
			}
		}
		// The loop exits only when grammar is null, so this line returns null.
		return grammar;
	}
	
	/**
	 * Returns the grammar resolved in the constructor. The inner finders call this through the
	 * outer instance during construction, so it must not depend on any field assigned after
	 * grammar.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	/**
	 * Exposes the injected terminal grammar access for callers that need the shared terminals
	 * directly.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	//Protocol ::=
	//	"protocol" name=ID size=Expression body=Type 
	//;
	public ProtocolElements getProtocolAccess() {
		return pProtocol;
	}
	
	/**
	 * Shortcut to the ParserRule held by the Protocol finder. Each getXRule below follows the same
	 * pattern and returns the rule object found by name during construction.
	 */
	public ParserRule getProtocolRule() {
		return getProtocolAccess().getRule();
	}
	
	//Type ::=
	//	{Message} keyword=("message")? sender=Expression receiver=Expression type=Datatype  |
	//	{Broadcast} keyword=("broadcast")? root=Expression continuation=Continuation |
	//	{Gather} keyword=("gather")? root=Expression type=Datatype |
	//	{Scatter} keyword=("scatter")? root=Expression type=Datatype |
	//	{Reduce} keyword=("reduce")? root=Expression op=ReduceOp type=Datatype |
	//	{AllReduce} keyword=("allreduce")? op=ReduceOp continuation=Continuation |
	//	{AllGather} keyword=("allgather")? continuation=Continuation |
	//	{Val} keyword=("val")? continuation=Continuation |
	//	{ForEach} keyword=("foreach")? vardecl=ID ':' from=Expression ".." to=Expression body=Type |
	//	{Choice} keyword=("if")? prop=Expression left=Type "else" right=Type |
	//	{Sequence} "{" elements=Type  "}" 
	//;
	public TypeElements getTypeAccess() {
		return pType;
	}
	
	public ParserRule getTypeRule() {
		// The Type rule returned here is the one called by Protocol's body and, recursively, by
		// ForEach, Choice and Sequence.
		return getTypeAccess().getRule();
	}
	
	//ReduceOp
	//	:
	//	"max" |
	//	"min" |
	//	"sum" |
	//	"prod" |
	//	"nand" |
	//	"land" |
	//	"band" |
	//	"lor" |
	//	"bor" |
	//	"lxor" |
	//	"bxoer" |
	//	"minloc" |
	//	"maxloc"
	//;
	public ReduceOpElements getReduceOpAccess() {
		return pReduceOp;
	}
	
	public ParserRule getReduceOpRule() {
		return getReduceOpAccess().getRule();
	}
	
	//Continuation ::=
	//	(vardecl=ID ':')? type=Datatype
	//;
	public ContinuationElements getContinuationAccess() {
		return pContinuation;
	}
	
	public ParserRule getContinuationRule() {
		return getContinuationAccess().getRule();
	}
	
	//Datatype ::=
	//	BasicDatatype ({ArrayType.content=current} "[" length=Expression "]")*
	//;
	public DatatypeElements getDatatypeAccess() {
		return pDatatype;
	}
	
	public ParserRule getDatatypeRule() {
		// The Datatype rule is the one behind every type= assignment in Type and Continuation, and
		// behind RefinementType's base type.
		return getDatatypeAccess().getRule();
	}
	
	//BasicDatatype ::=
	//	{PrimitiveType} type=("integer" | "float") |
	//	{DerivedType} type=("natural" | "positive") |
	//	{RefinementType} "{" vardecl=ID ':' type=Datatype '|' proposition=Expression "}"
	//;
	public BasicDatatypeElements getBasicDatatypeAccess() {
		return pBasicDatatype;
	}
	
	public ParserRule getBasicDatatypeRule() {
		return getBasicDatatypeAccess().getRule();
	}
	
	//Expression
	//	:
	//	{Forall} "forall" name=ID ':' prop=Expression |
	//	Range
	//;
	public ExpressionElements getExpressionAccess() {
		return pExpression;
	}
	
	public ParserRule getExpressionRule() {
		// Many assignments in this grammar call this rule, from Protocol's size to array indices.
		// Parsing an expression starts here and descends through Range, Conditional and the
		// operator levels down to Basic.
		return getExpressionAccess().getRule();
	}
	
	//Range
	//	:
	//	{Between} name=ID "in" left=Expression ".." right=Expression |
	//	Conditional
	//;
	public RangeElements getRangeAccess() {
		return pRange;
	}
	
	public ParserRule getRangeRule() {
		return getRangeAccess().getRule();
	}
	
	//Conditional
	//	:
	//	Implication ({IfCondition.left=current} op="?" then=Implication ':' otherwise=Implication)?
	//;
	public ConditionalElements getConditionalAccess() {
		return pConditional;
	}
	
	public ParserRule getConditionalRule() {
		return getConditionalAccess().getRule();
	}
	
	//Implication
	//	:
	//	Disjunction ({Proposition.left=current} op="=>" right=Disjunction)?
	//;
	public ImplicationElements getImplicationAccess() {
		return pImplication;
	}
	
	public ParserRule getImplicationRule() {
		return getImplicationAccess().getRule();
	}
	
	//Disjunction
	//	:
	//	Conjunction ({Proposition.left=current} op="or" right=Conjunction)?
	//;
	public DisjunctionElements getDisjunctionAccess() {
		return pDisjunction;
	}
	
	public ParserRule getDisjunctionRule() {
		return getDisjunctionAccess().getRule();
	}
	
	//Conjunction
	//	:
	//	Equality ({Proposition.left=current} op="and" right=Equality)?
	//;
	public ConjunctionElements getConjunctionAccess() {
		return pConjunction;
	}
	
	public ParserRule getConjunctionRule() {
		return getConjunctionAccess().getRule();
	}
	
	//Equality
	//	:
	//	Relational ({Proposition.left=current} op=("=" | "!=" | "<=>") right=Relational)?
	//;
	public EqualityElements getEqualityAccess() {
		return pEquality;
	}
	
	public ParserRule getEqualityRule() {
		return getEqualityAccess().getRule();
	}
	
	//Relational
	//	:
	//	Additive ({Proposition.left=current} op=("<" | ">" | "<=" | ">=") right=Additive)?
	//;
	public RelationalElements getRelationalAccess() {
		return pRelational;
	}
	
	public ParserRule getRelationalRule() {
		return getRelationalAccess().getRule();
	}
	
	//Additive
	//	:
	//	Multiplicative ({Term.left=current} op=("+" | "-") right=Multiplicative)?
	//;
	public AdditiveElements getAdditiveAccess() {
		return pAdditive;
	}
	
	public ParserRule getAdditiveRule() {
		return getAdditiveAccess().getRule();
	}
	
	//Multiplicative
	//	:
	//	Unary ({Term.left=current} op=("*" | "/" | "%") right=Unary)?
	//;
	public MultiplicativeElements getMultiplicativeAccess() {
		return pMultiplicative;
	}
	
	public ParserRule getMultiplicativeRule() {
		return getMultiplicativeAccess().getRule();
	}
	
	//Unary
	//	:
	//	{Not} op="not" prop=Unary |
	//	ArrayReference
	//;
	public UnaryElements getUnaryAccess() {
		return pUnary;
	}
	
	public ParserRule getUnaryRule() {
		return getUnaryAccess().getRule();
	}
	
	//ArrayReference
	//	:
	//	Basic ({ArrayReference.left=current} "[" index=Expression "]")*
	//;
	public ArrayReferenceElements getArrayReferenceAccess() {
		return pArrayReference;
	}
	
	public ParserRule getArrayReferenceRule() {
		return getArrayReferenceAccess().getRule();
	}
	
	//Basic ::=
	//	{BooleanLiteral} value=BOOLEAN |
	//	{IntegerLiteral} value=INT |
	//	{VariableReference} name=ID |
	//	{ArrayLiteral} "#" "["  values=Expression ("," values=Expression)* "]" |
	//	{Call} "length" "(" parameter=Expression ")" |
	//	'(' Expression ')'
	//;
	public BasicElements getBasicAccess() {
		return pBasic;
	}
	
	public ParserRule getBasicRule() {
		return getBasicAccess().getRule();
	}
	
	//terminal BOOLEAN: 
	//  ('true' | 'false');
	public TerminalRule getBOOLEANRule() {
		// Unlike the terminal getters below, this one returns a rule from this grammar, found once
		// in the constructor.
		return tBOOLEAN;
	}
	
	//terminal ID: 
	//  '^'? ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '_' | '0'..'9')*;
	public TerminalRule getIDRule() {
		// ID backs every name, vardecl and variable reference above. The rule object comes from
		// the shared terminals, so its definition is not part of this grammar.
		return gaTerminals.getIDRule();
	} 
	
	//terminal INT returns ecore::EInt: 
	//  '-'? ('0'..'9')+;  
	public TerminalRule getINTRule() {
		// INT is the terminal behind IntegerLiteral values in Basic.
		return gaTerminals.getINTRule();
	} 
	
	//terminal STRING: 
	//  '"' ( '\\' . | !('\\'|'"') )* '"' |
	//  "'" ( '\\' . | !('\\'|"'") )* "'"
	//;
	public TerminalRule getSTRINGRule() {
		// STRING and the getters after it also pass through to gaTerminals. None of them is called
		// by the parser rules held in this class.
		return gaTerminals.getSTRINGRule();
	} 
	
	//terminal ML_COMMENT: 
	//  '/*'->'*/';
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	} 
	
	//terminal SL_COMMENT: 
	//  '//' !('\n'|'\r')* ('\r'? '\n')?;
	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	} 
	
	//terminal WS: 
	//  (' '|'\t'|'\r'|'\n')+;
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 
	
	//terminal ANY_OTHER: 
	//  .;
	public TerminalRule getANY_OTHERRule() {
		// Like the other getters after getBOOLEANRule, this returns whatever rule object
		// gaTerminals holds; nothing is cached in this class.
		return gaTerminals.getANY_OTHERRule();
	} 
}
