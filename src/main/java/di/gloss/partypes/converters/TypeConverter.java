/*
 * Turns parsed datatype declarations into internal refinement types. Named primitive and derived
 * types map directly to presets from the type maker. Array and refinement types are built by
 * converting the inner type first, renaming its bound variable inside its proposition, adding new
 * conditions through the expression maker and the expression converter, and simplifying the result
 * with the optimizer. The collaborator fields must be set before convert is called; the array case
 * alone uses the fresh-variable generator.
 */
package di.gloss.partypes.converters;

import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.TArray;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.makers.TypeMaker;
import di.gloss.partypes.parTypes.ArrayType;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.DerivedType;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.ParTypesPackage;
import di.gloss.partypes.parTypes.PrimitiveType;
import di.gloss.partypes.parTypes.RefinementType;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.FreshVariableGenerator;
import di.gloss.partypes.utils.Optimizer;
import di.gloss.partypes.utils.PluginUtil;
import di.gloss.partypes.utils.PrettyPrint;
import di.gloss.partypes.utils.VariableReplacer;

import org.eclipse.xtext.xbase.lib.Extension;

/**
 * Converter that converts types from the text representation
 * to our internal representation
 */
@PluginUtil
@SuppressWarnings("all")
public class TypeConverter extends ParTypesSwitch<InternalType> {
  @Extension
  public FreshVariableGenerator fvg;

  @Extension
  public ExpressionMaker em;

  @Extension
  public ExpressionConverter ec;

  @Extension
  public PrettyPrint pp;

  @Extension
  public TypeMaker tm;

  @Extension
  public ErrorManager err;

  @Extension
  public VariableReplacer vr;

  @Extension
  public Optimizer opts;

  public InternalType convert(final Datatype d) {
    return this.doSwitch(d);
  }

  public InternalType casePrimitiveType(final PrimitiveType t) {
    // Both int and integer give the same preset from rint; any other name, or a missing one,
    // leaves this case returning null.
    InternalType ret = null;
    String _type = t.getType();
    if (_type != null) {
      switch (_type) {
        case "int":
          InternalType _rint = this.tm.rint();
          ret = _rint;
          break;
        case "integer":
          InternalType _rint_1 = this.tm.rint();
          ret = _rint_1;
          break;
        case "float":
          InternalType _rfloat = this.tm.rfloat();
          ret = _rfloat;
          break;
        default:
          break;
      }
    }
    return ret;
  }

  public InternalType caseDerivedType(final DerivedType t) {
    // nat and natural share one preset, as do pos and positive; other names yield null from this
    // case.
    InternalType ret = null;
    String _type = t.getType();
    if (_type != null) {
      switch (_type) {
        case "nat":
          InternalType _natural = this.tm.natural();
          ret = _natural;
          break;
        case "natural":
          InternalType _natural_1 = this.tm.natural();
          ret = _natural_1;
          break;
        case "pos":
          InternalType _positive = this.tm.positive();
          ret = _positive;
          break;
        case "positive":
          InternalType _positive_1 = this.tm.positive();
          ret = _positive_1;
          break;
        default:
          break;
      }
    }
    return ret;
  }

  // An array type becomes a refinement over TArray: every element satisfies the
  // content's proposition, and the length matches when one is given
  public InternalType caseArrayType(final ArrayType t) {
    InternalType _xblockexpression = null;
    {
      this.err.<ArrayType>checkNull(t.getContent(), t, 
        ParTypesPackage.Literals.ARRAY_TYPE__CONTENT);
      InternalType content = this.convert(t.getContent());
      final BaseType base = content.getBase();
      // i indexes elements and v names the array itself; both come from the fresh-variable
      // generator before any expression is built.
      final String i = this.fvg.fresh();
      final String v = this.fvg.fresh();
      InternalExpression _proposition = content.getProposition();
      String _name = content.getName();
      ArrayRef _arr = this.em.arr(v, i);
      // The content's own variable is replaced by v[i], turning a condition on one value into a
      // condition on the i-th element of the array.
      InternalExpression exp = this.vr.replace(_proposition, _name, _arr);
      IntLit _exp = this.em.exp(Integer.valueOf(0));
      Operation _len = this.em.len(v);
      IntLit _exp_1 = this.em.exp(Integer.valueOf(1));
      Operation _operator_minus = this.em.operator_minus(_len, _exp_1);
      // Quantifies i, with bounds 0 and len(v) - 1, over the per-element condition.
      Operation _forall = this.em.forall(i, _exp, _operator_minus, exp);
      exp = _forall;
      // With a length such as 3, the expression becomes and(len(v) == 3, forall(i, 0, len(v) - 1,
      // P(v[i]))) before optimizing; without a length, only the forall remains.
      if (t.getLength() != null) {
        final InternalExpression l = this.ec.convert(t.getLength());
        Operation _len_1 = this.em.len(v);
        Operation _operator_equals = this.em.operator_equals(_len_1, l);
        Operation _operator_and = this.em.operator_and(_operator_equals, exp);
        exp = _operator_and;
      }
      // The base wraps the content's base, so an array of arrays ends up with a TArray inside a
      // TArray.
      TArray _tArray = new TArray(base);
      InternalExpression _optimize = this.opts.optimize(exp);
      InternalType _refinement = this.tm.refinement(t, v, _tArray, _optimize);
      _xblockexpression = _refinement;
    }
    return _xblockexpression;
  }

  public InternalType caseRefinementType(final RefinementType t) {
    InternalType _xblockexpression = null;
    {
      this.err.<RefinementType>checkNull(t.getVardecl(), t, 
        ParTypesPackage.Literals.REFINEMENT_TYPE__VARDECL);
      this.err.<RefinementType>checkNull(t.getType(), t, 
        ParTypesPackage.Literals.REFINEMENT_TYPE__TYPE);
      this.err.<RefinementType>checkNull(t.getProposition(), t, 
        ParTypesPackage.Literals.REFINEMENT_TYPE__PROPOSITION);
      final String v = t.getVardecl();
      InternalType type = this.convert(t.getType());
      InternalExpression _proposition = type.getProposition();
      String _name = type.getName();
      // The inner type's proposition is rewritten to use the declared name. For a declared name x
      // over an inner type with variable y and proposition P(y), and a user condition C, the
      // result before optimizing is P(x) and C.
      InternalExpression exp = this.vr.replace(_proposition, _name, v);
      Expression _proposition_1 = t.getProposition();
      final InternalExpression c = this.ec.convert(_proposition_1);
      Operation _operator_and = this.em.operator_and(exp, c);
      exp = _operator_and;
      // Only the proposition is refined; the base type is taken unchanged from the inner type.
      final BaseType base = type.getBase();
      InternalExpression _optimize = this.opts.optimize(exp);
      InternalType _refinement = this.tm.refinement(t, v, base, _optimize);
      _xblockexpression = _refinement;
    }
    return _xblockexpression;
  }
}
