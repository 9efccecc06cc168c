/*
 * Translates parsed ParTypes expressions into the internal expression tree. convert hands each
 * node to the generated switch, which dispatches on its model type to the matching case method.
 * Each case passes its required features to the error manager's null check, converts the children
 * by calling convert again, and wraps the result in an internal node that keeps the parsed node as
 * its source. Operators become Operation nodes named by a fixed string or by the parsed operator,
 * while references and literals become their own node kinds. The between form is the only case
 * that builds its result through the expression maker.
 */
package di.gloss.partypes.converters;

import di.gloss.partypes.internal.ArrayLit;
import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.parTypes.ArrayLiteral;
import di.gloss.partypes.parTypes.ArrayReference;
import di.gloss.partypes.parTypes.Between;
import di.gloss.partypes.parTypes.BooleanLiteral;
import di.gloss.partypes.parTypes.Call;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.Forall;
import di.gloss.partypes.parTypes.If;
import di.gloss.partypes.parTypes.IntegerLiteral;
import di.gloss.partypes.parTypes.Not;
import di.gloss.partypes.parTypes.ParTypesPackage;
import di.gloss.partypes.parTypes.Proposition;
import di.gloss.partypes.parTypes.Term;
import di.gloss.partypes.parTypes.VariableReference;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.PluginUtil;

import java.util.List;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * Converter that converts expressions appearing in the text representation
 * of parameterised, refined types, into our internal representation
 */
@PluginUtil
@SuppressWarnings("all")
public class ExpressionConverter extends ParTypesSwitch<InternalExpression> {
  /**
   * Used only by caseBetween to build the comparisons and the conjunction, so it must be set
   * before a between expression is converted.
   */
  @Extension
  public ExpressionMaker em;

  /**
   * Every case method calls checkNull on it, so it must be set before convert is first called.
   */
  @Extension
  public ErrorManager err;

  /**
   * Model types with no case method here fall through the generated switch, and unless a more
   * general case handles them the result is null.
   */
  public InternalExpression convert(final Expression e) {
    return this.doSwitch(e);
  }

  public InternalExpression caseIf(final If e) {
    Operation _xblockexpression = null;
    {
      this.err.<If>checkNull(e.getCondition(), e, 
        ParTypesPackage.Literals.IF__CONDITION);
      this.err.<If>checkNull(e.getThen(), e, 
        ParTypesPackage.Literals.IF__THEN);
      this.err.<If>checkNull(e.getOtherwise(), e, 
        ParTypesPackage.Literals.IF__OTHERWISE);
      // Children are converted in the order condition, then, otherwise, and are kept in that order
      // as the three operands of the if operation.
      InternalExpression _convert = this.convert(e.getCondition());
      InternalExpression _convert_1 = this.convert(e.getThen());
      InternalExpression _convert_2 = this.convert(e.getOtherwise());
      Operation _operation = new Operation(e, "if", 
        new InternalExpression[] { _convert, _convert_1, _convert_2 });
      _xblockexpression = _operation;
    }
    return _xblockexpression;
  }

  public InternalExpression caseTerm(final Term e) {
    Operation _xblockexpression = null;
    {
      this.err.<Term>checkNull(e.getLeft(), e, 
        ParTypesPackage.Literals.TERM__LEFT);
      this.err.<Term>checkNull(e.getRight(), e, 
        ParTypesPackage.Literals.TERM__RIGHT);
      // The operator string is copied from the parsed term, so the Operation carries whatever
      // operator the parsed node stores, with left before right.
      Operation _operation = new Operation(e, e.getOp(), 
        new InternalExpression[] { this.convert(e.getLeft()), this.convert(e.getRight()) });
      _xblockexpression = _operation;
    }
    return _xblockexpression;
  }

  public InternalExpression caseProposition(final Proposition e) {
    Operation _xblockexpression = null;
    {
      this.err.<Proposition>checkNull(e.getLeft(), e, 
        ParTypesPackage.Literals.PROPOSITION__LEFT);
      this.err.<Proposition>checkNull(e.getRight(), e, 
        ParTypesPackage.Literals.PROPOSITION__RIGHT);
      // Same shape as caseTerm: the parsed operator names the Operation and the two sides become
      // its operands.
      Operation _operation = new Operation(e, e.getOp(), 
        new InternalExpression[] { this.convert(e.getLeft()), this.convert(e.getRight()) });
      _xblockexpression = _operation;
    }
    return _xblockexpression;
  }

  public InternalExpression caseNot(final Not e) {
    Operation _xblockexpression = null;
    {
      this.err.<Not>checkNull(e.getProp(), e, 
        ParTypesPackage.Literals.NOT__PROP);
      Operation _operation = new Operation(e, "not", 
        new InternalExpression[] { this.convert(e.getProp()) });
      _xblockexpression = _operation;
    }
    return _xblockexpression;
  }

  public InternalExpression caseArrayReference(final ArrayReference e) {
    ArrayRef _xblockexpression = null;
    {
      this.err.<ArrayReference>checkNull(e.getLeft(), e, 
        ParTypesPackage.Literals.ARRAY_REFERENCE__LEFT);
      this.err.<ArrayReference>checkNull(e.getIndex(), e, 
        ParTypesPackage.Literals.ARRAY_REFERENCE__INDEX);
      // The indexed expression and the index are converted separately and held as the two parts of
      // an ArrayRef, not as an Operation.
      ArrayRef _arrayRef = new ArrayRef(e, this.convert(e.getLeft()), 
        this.convert(e.getIndex()));
      _xblockexpression = _arrayRef;
    }
    return _xblockexpression;
  }

  public InternalExpression caseArrayLiteral(final ArrayLiteral e) {
    ArrayLit _xblockexpression = null;
    {
      this.err.<ArrayLiteral>checkNull(e.getValues(), e, 
        ParTypesPackage.Literals.ARRAY_LITERAL__VALUES);
      final Functions.Function1<Expression, InternalExpression> _function = (Expression it) -> {
        return this.convert(it);
      };
      // ListExtensions.map returns a lazily transformed view, so each value is converted when the
      // list is read and again on every later read.
      List<InternalExpression> _map = ListExtensions.<Expression, InternalExpression>map(e.getValues(), _function);
      ArrayLit _arrayLit = new ArrayLit(e, _map);
      _xblockexpression = _arrayLit;
    }
    return _xblockexpression;
  }

  public InternalExpression caseVariableReference(final VariableReference e) {
    VarRef _xblockexpression = null;
    {
      this.err.<VariableReference>checkNull(e.getName(), e, 
        ParTypesPackage.Literals.VARIABLE_REFERENCE__NAME);
      // Only the name is kept; no link to a declaration is resolved here.
      VarRef _varRef = new VarRef(e, e.getName());
      _xblockexpression = _varRef;
    }
    return _xblockexpression;
  }

  public InternalExpression caseIntegerLiteral(final IntegerLiteral e) {
    IntLit _xblockexpression = null;
    {
      this.err.<IntegerLiteral>checkNull(e.getValue(), e, 
        ParTypesPackage.Literals.INTEGER_LITERAL__VALUE);
      IntLit _intLit = new IntLit(e, e.getValue());
      _xblockexpression = _intLit;
    }
    return _xblockexpression;
  }

  public InternalExpression caseBooleanLiteral(final BooleanLiteral e) {
    BooleanLit _xblockexpression = null;
    {
      this.err.<BooleanLiteral>checkNull(e.getValue(), e, 
        ParTypesPackage.Literals.BOOLEAN_LITERAL__VALUE);
      BooleanLit _booleanLit = new BooleanLit(e, e.getValue());
      _xblockexpression = _booleanLit;
    }
    return _xblockexpression;
  }

  public InternalExpression caseForall(final Forall f) {
    Operation _xblockexpression = null;
    {
      this.err.<Forall>checkNull(f.getName(), f, 
        ParTypesPackage.Literals.FORALL__NAME);
      this.err.<Forall>checkNull(f.getProp(), f, 
        ParTypesPackage.Literals.FORALL__PROP);
      // The bound variable is stored as a VarRef in the first operand and the body in the second;
      // no range is attached, unlike the four-argument forall the type converter builds.
      VarRef _varRef = new VarRef(f, f.getName());
      Operation _operation = new Operation(f, "forall", 
        new InternalExpression[] { _varRef, this.convert(f.getProp()) });
      _xblockexpression = _operation;
    }
    return _xblockexpression;
  }

  // A between-expression is expanded to left <= name && name <= right
  public InternalExpression caseBetween(final Between b) {
    Operation _xblockexpression = null;
    {
      this.err.<Between>checkNull(b.getLeft(), b, 
        ParTypesPackage.Literals.BETWEEN__LEFT);
      this.err.<Between>checkNull(b.getRight(), b, 
        ParTypesPackage.Literals.BETWEEN__RIGHT);
      this.err.<Between>checkNull(b.getName(), b, 
        ParTypesPackage.Literals.BETWEEN__NAME);
      InternalExpression _convert = this.convert(b.getLeft());
      // A separate VarRef is created for each comparison, so the two sides never share a node. For
      // bounds 1 and 5 around a name x the result is and(1 <= x, x <= 5).
      VarRef _varRef = new VarRef(b, b.getName());
      Operation _operator_lessEqualsThan = this.em.operator_lessEqualsThan(_convert, _varRef);
      VarRef _varRef_1 = new VarRef(b, b.getName());
      InternalExpression _convert_1 = this.convert(b.getRight());
      Operation _operator_lessEqualsThan_1 = this.em.operator_lessEqualsThan(_varRef_1, _convert_1);
      Operation _operator_and = this.em.operator_and(_operator_lessEqualsThan, _operator_lessEqualsThan_1);
      _xblockexpression = _operator_and;
    }
    return _xblockexpression;
  }

  public InternalExpression caseCall(final Call e) {
    Operation _xblockexpression = null;
    {
      this.err.<Call>checkNull(e.getParameter(), e, 
        ParTypesPackage.Literals.CALL__PARAMETER);
      // Only the parameter is read: every call becomes a one-operand length operation, whatever
      // function the source names.
      Operation _operation = new Operation(e, "length", 
        new InternalExpression[] { this.convert(e.getParameter()) });
      _xblockexpression = _operation;
    }
    return _xblockexpression;
  }
}
