/*
 * Turns a protocol tree into the text of a pure specification function whose ensures clause
 * equates its result with one nested term, such as seq(message(...), skip()). generate sends the
 * body through ParTypesSwitch.doSwitch, which calls the case methods below. Each case converts its
 * expressions and datatypes with the converter fields and renders them through the overloaded vcc
 * methods, which recurse into operands. The sequences stack is the shared state: scoped pushes a
 * fresh list for each nested body, caseSequence puts its elements at the front of the top list,
 * ahead of those that follow the sequence, and next consumes them, so Val and Broadcast can take
 * the remaining elements as their continuation.
 */
package di.gloss.partypes.vcc;

import com.google.common.base.Objects;

import di.gloss.partypes.converters.ExpressionConverter;
import di.gloss.partypes.converters.TypeConverter;
import di.gloss.partypes.internal.ArrayLit;
import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.FloatLit;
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
import di.gloss.partypes.parTypes.Continuation;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.ForEach;
import di.gloss.partypes.parTypes.Gather;
import di.gloss.partypes.parTypes.Message;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Reduce;
import di.gloss.partypes.parTypes.Scatter;
import di.gloss.partypes.parTypes.Sequence;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;
import di.gloss.partypes.utils.FreshVariableGenerator;
import di.gloss.partypes.utils.Optimizer;
import di.gloss.partypes.utils.PluginUtil;
import di.gloss.partypes.utils.SizeMessageChecker;
import di.gloss.partypes.utils.SymbolTable;
import di.gloss.partypes.utils.TypeGetter;
import di.gloss.partypes.utils.VariableReplacer;
import di.gloss.partypes.utils.Wrapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

/**
 * Extends the switch with String results, so doSwitch on any Type returns the text built by the
 * matching case method below, and the vcc(Type) overload is just that dispatch.
 */
@PluginUtil
public class VCCGenerator extends ParTypesSwitch<String> {
  /**
   * None of these helper fields is assigned anywhere in this class, so each has to be set from
   * outside before generate runs; while one is still null, the first call made through it throws a
   * NullPointerException.
   */
  @Extension
  public TypeConverter tc;
  
  @Extension
  public ExpressionConverter ec;
  
  @Extension
  public TypeMaker tm;
  
  @Extension
  public ExpressionMaker em;
  
  @Extension
  public VariableReplacer vr;
  
  @Extension
  public FreshVariableGenerator fvg;
  
  @Extension
  public Wrapper wr;
  
  @Extension
  public Optimizer opt;
  
  @Extension
  public TypeGetter tg;
  
  @Extension
  public SizeMessageChecker smc;
  
  @Extension
  public SymbolTable st;
  
  /**
   * Names declared more than once get their declaration count appended.
   */
  public String fix(final String v) {
    // The count comes from st for the name as given. A count of 0 or 1 leaves the name unchanged,
    // and a count of 3 for "x" gives "x3". Binders and references are both routed through this
    // method, so a binder and its uses get the same suffix.
    int _count = this.st.getCount(v);
    boolean _greaterThan = (_count > 1);
    if (_greaterThan) {
      return (v + Integer.valueOf(_count));
    }
    else {
      return v;
    }
  }
  
  /**
   * Only a top-level VarRef is rewritten. Operations keep their operands untouched here, because
   * vcc calls this method again on each operand as it renders it.
   */
  public InternalExpression fix(final InternalExpression e) {
    boolean _matched = false;
    if (!_matched) {
      if (e instanceof VarRef) {
        _matched=true;
        // A new VarRef is built with the original origin and the suffixed name, so the stored
        // expression tree is never modified.
        return new VarRef(((VarRef)e).getOrigin(), this.fix(((VarRef)e).getName()));
      }
    }
    // Anything that is not a VarRef comes back as the very same object.
    return e;
  }
  
  /**
   * Entry point: the case methods peek at the sequences stack, so this method must run before any
   * of them, and it is the only place that creates the stack.
   */
  public CharSequence generate(final Protocol p) {
    CharSequence _xblockexpression = null;
    {
      Stack<LinkedList<Type>> _stack = new Stack<LinkedList<Type>>();
      // Replacing the stack on every call means lists left over from an earlier run, for example
      // one cut short by an exception inside scoped, cannot leak into this output.
      this.sequences = _stack;
      // The type returned by smc.getSize supplies the binder name and the proposition of the first
      // lambda inside size(...).
      InternalType _size = this.smc.getSize(p);
      final InternalType t = _size;
      StringConcatenation _builder = new StringConcatenation();
      // The template yields, line by line: "_(pure Protocol program_protocol ()", "  _(reads {})",
      // "  _(ensures \result == ", "    size(\lambda \integer N; P, \lambda \integer size; ", then
      // the indented body, "    )", "  );" and ")". The second argument of append re-indents every
      // later line of a multi-line value.
      _builder.append("_(pure Protocol program_protocol ()");
      _builder.newLine();
      _builder.append("  ");
      _builder.append("_(reads {})");
      _builder.newLine();
      _builder.append("  ");
      _builder.append("_(ensures \\result == ");
      _builder.newLine();
      _builder.append("    ");
      _builder.append("size(\\lambda \\integer ");
      String _name = t.getName();
      _builder.append(_name, "    ");
      _builder.append("; ");
      InternalExpression _proposition = t.getProposition();
      String _vcc = this.vcc(_proposition);
      _builder.append(_vcc, "    ");
      _builder.append(", \\lambda \\integer ");
      // The literal name size is written as the binder of the second lambda, and it is not passed
      // through fix.
      _builder.append("size", "    ");
      _builder.append("; ");
      _builder.newLineIfNotEmpty();
      _builder.append("      ");
      // The body is rendered inside scoped so that a top-level Sequence finds a fresh list on the
      // stack to append its elements to.
      final Functions.Function0<String> _function = new Functions.Function0<String>() {
        public String apply() {
          Type _body = p.getBody();
          return VCCGenerator.this.vcc(_body);
        }
      };
      String _scoped = this.scoped(_function);
      _builder.append(_scoped, "      ");
      _builder.newLineIfNotEmpty();
      _builder.append("    ");
      _builder.append(")");
      _builder.newLine();
      _builder.append("  ");
      _builder.append(");");
      _builder.newLine();
      _builder.append(")");
      _builder.newLine();
      // The builder itself is returned as the CharSequence; callers that need a String must call
      // toString.
      _xblockexpression = (_builder);
    }
    return _xblockexpression;
  }
  
  /**
   * Dispatches to the case method for the concrete Type subclass.
   */
  private String vcc(final Type t) {
    return this.doSwitch(t);
  }
  
  /**
   * Produces "<prefix>Refin(<lambda>)". For an INT type named x this gives "intRefin(\lambda
   * \integer x; " followed by the rendered proposition and ")". The base must be one of the four
   * kinds handled by vccname and vccpred, or the null those methods return is appended.
   */
  private CharSequence vcc(final InternalType t) {
    StringConcatenation _builder = new StringConcatenation();
    BaseType _base = t.getBase();
    String _vccname = this.vccname(_base);
    _builder.append(_vccname, "");
    _builder.append("Refin(");
    String _vccpred = this.vccpred(t);
    _builder.append(_vccpred, "");
    _builder.append(")");
    return _builder;
  }
  
  /**
   * Builds the lambda body of a refinement. The shape depends on the base type: scalar ints bind
   * one integer, floats bind a pointer plus a length fixed to 1, and both array kinds bind a
   * pointer plus a free length.
   */
  private String vccpred(final InternalType t) {
    String _xblockexpression = null;
    {
      // The fixed name is bound with the type that tg.getType gives for the base. The put sits
      // between st.beginScope and st.endScope, and the result is saved first so that endScope runs
      // after whichever branch matched.
      this.st.beginScope();
      String _name = t.getName();
      String _vcc_name = this.fix(_name);
      BaseType _base = t.getBase();
      InternalType _type = this.tg.getType(_base);
      this.st.put(_vcc_name, _type);
      String _switchResult = null;
      BaseType _base_1 = t.getBase();
      boolean _matched = false;
      if (!_matched) {
        // For INT named x with proposition P the text is "\lambda \integer x; " followed by P
        // rendered.
        if (Objects.equal(_base_1, this.tm.INT)) {
          _matched=true;
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("\\lambda ");
          BaseType _base_2 = t.getBase();
          String _vcc = this.vcc(_base_2);
          _builder.append(_vcc, "");
          _builder.append(" ");
          String _name_1 = t.getName();
          String _vcc_name_1 = this.fix(_name_1);
          _builder.append(_vcc_name_1, "");
          _builder.append("; ");
          InternalExpression _proposition = t.getProposition();
          String _vcc_1 = this.vcc(_proposition);
          _builder.append(_vcc_1, "");
          _switchResult = _builder.toString();
        }
      }
      if (!_matched) {
        // A float is given the same pointer-and-length shape as an array. For x with proposition P
        // this emits "\lambda float* x; \integer x_length; " followed by the rendering of x_length
        // == 1 && P', where P' is P with every x replaced by x[0].
        if (Objects.equal(_base_1, this.tm.FLOAT)) {
          _matched=true;
          StringConcatenation _builder_1 = new StringConcatenation();
          _builder_1.append("\\lambda ");
          BaseType _base_4 = t.getBase();
          String _vcc_2 = this.vcc(_base_4);
          _builder_1.append(_vcc_2, "");
          _builder_1.append(" ");
          String _name_2 = t.getName();
          String _vcc_name_2 = this.fix(_name_2);
          _builder_1.append(_vcc_name_2, "");
          _builder_1.append("; \\integer ");
          String _name_3 = t.getName();
          String _vcc_name_3 = this.fix(_name_3);
          _builder_1.append(_vcc_name_3, "");
          _builder_1.append("_length; ");
          String _name_4 = t.getName();
          String _vcc_name_4 = this.fix(_name_4);
          // The length variable is built as the fixed name plus "_length", which matches the text
          // emitted two appends earlier, so the length constraint refers to the bound variable.
          String _plus = (_vcc_name_4 + "_length");
          VarRef _ref = this.em.ref(_plus);
          IntLit _exp = this.em.exp(Integer.valueOf(1));
          Operation _operator_equals = this.em.operator_equals(_ref, _exp);
          InternalExpression _proposition_1 = t.getProposition();
          String _name_5 = t.getName();
          String _vcc_name_5 = this.fix(_name_5);
          String _name_6 = t.getName();
          String _vcc_name_6 = this.fix(_name_6);
          IntLit _exp_1 = this.em.exp(Integer.valueOf(0));
          ArrayRef _arr = this.em.arr(_vcc_name_6, _exp_1);
          // vr.replace is given the fixed name as the variable to substitute and an ArrayRef x[0]
          // as its replacement, so P can speak of the scalar while the binder is a pointer.
          InternalExpression _replace = this.vr.replace(_proposition_1, _vcc_name_5, _arr);
          Operation _operator_and = this.em.operator_and(_operator_equals, _replace);
          String _vcc_3 = this.vcc(_operator_and);
          _builder_1.append(_vcc_3, "");
          _switchResult = _builder_1.toString();
        }
      }
      if (!_matched) {
        // For INT_ARRAY named a this emits "\lambda int* a; \integer a_length; " followed by P. A
        // length(a) inside P renders as a_length through the length case of
        // vcc(InternalExpression), so it reaches this binder.
        if (Objects.equal(_base_1, this.tm.INT_ARRAY)) {
          _matched=true;
          StringConcatenation _builder_2 = new StringConcatenation();
          _builder_2.append("\\lambda ");
          BaseType _base_6 = t.getBase();
          String _vcc_4 = this.vcc(_base_6);
          _builder_2.append(_vcc_4, "");
          _builder_2.append(" ");
          String _name_7 = t.getName();
          String _vcc_name_7 = this.fix(_name_7);
          _builder_2.append(_vcc_name_7, "");
          _builder_2.append("; \\integer ");
          String _name_8 = t.getName();
          String _vcc_name_8 = this.fix(_name_8);
          _builder_2.append(_vcc_name_8, "");
          _builder_2.append("_length; ");
          InternalExpression _proposition_2 = t.getProposition();
          String _vcc_5 = this.vcc(_proposition_2);
          _builder_2.append(_vcc_5, "");
          _switchResult = _builder_2.toString();
        }
      }
      if (!_matched) {
        // Same shape as INT_ARRAY, but the pointer type comes out as float*. The length is left
        // unconstrained, unlike the FLOAT branch.
        if (Objects.equal(_base_1, this.tm.FLOAT_ARRAY)) {
          _matched=true;
          StringConcatenation _builder_3 = new StringConcatenation();
          _builder_3.append("\\lambda ");
          BaseType _base_8 = t.getBase();
          String _vcc_6 = this.vcc(_base_8);
          _builder_3.append(_vcc_6, "");
          _builder_3.append(" ");
          String _name_9 = t.getName();
          String _vcc_name_9 = this.fix(_name_9);
          _builder_3.append(_vcc_name_9, "");
          _builder_3.append("; \\integer ");
          String _name_10 = t.getName();
          String _vcc_name_10 = this.fix(_name_10);
          _builder_3.append(_vcc_name_10, "");
          _builder_3.append("_length; ");
          InternalExpression _proposition_3 = t.getProposition();
          String _vcc_7 = this.vcc(_proposition_3);
          _builder_3.append(_vcc_7, "");
          _switchResult = _builder_3.toString();
        }
      }
      // If the base matched none of the four constants, the result is null, and the scope is still
      // closed before returning.
      final String result = _switchResult;
      this.st.endScope();
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Gives the name prefix that vcc(InternalType), caseVal and caseBroadcast put before Refin, Val
   * and Bcast. A base type outside the four constants yields null.
   */
  private String vccname(final BaseType t) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT)) {
        _matched=true;
        _switchResult = "int";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT_ARRAY)) {
        _matched=true;
        _switchResult = "intArray";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.FLOAT)) {
        _matched=true;
        _switchResult = "floatArray";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.FLOAT_ARRAY)) {
        _matched=true;
        _switchResult = "floatArray";
      }
    }
    return _switchResult;
  }
  
  /**
   * Gives the binder type written after \lambda: \integer for INT, int* for INT_ARRAY, and float*
   * for either float kind. Any other base yields null.
   */
  private String vcc(final BaseType t) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT)) {
        _matched=true;
        _switchResult = "\\integer";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT_ARRAY)) {
        _matched=true;
        _switchResult = "int*";
      }
    }
    // Both float constants are tested in turn inside this group, and one shared assignment sets
    // the result when either matched.
    if (!_matched) {
      if (!_matched) {
        if (Objects.equal(t, this.tm.FLOAT)) {
          _matched=true;
        }
      }
      if (!_matched) {
        if (Objects.equal(t, this.tm.FLOAT_ARRAY)) {
          _matched=true;
        }
      }
      if (_matched) {
        _switchResult = "float*";
      }
    }
    return _switchResult;
  }
  
  /**
   * Renders an internal expression as specification text, recursing through operands. Operand text
   * goes through wrap(parent, child) wherever the result sits next to an operator, and the fixed
   * copy f is what is inspected and cast below.
   */
  private String vcc(final InternalExpression e) {
    String _xblockexpression = null;
    {
      // The name suffix is applied once at the top. Each operand is fixed again when vcc is called
      // on it.
      final InternalExpression f = this.fix(e);
      String _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (f instanceof Operation) {
          _matched=true;
          String _switchResult_1 = null;
          String _op = ((Operation)f).getOp();
          boolean _matched_1 = false;
          if (!_matched_1) {
            // A conditional becomes "cond ? then : otherwise", with each of the three parts
            // rendered through wrap.
            if (Objects.equal(_op, "if")) {
              _matched_1=true;
              StringConcatenation _builder = new StringConcatenation();
              InternalExpression _condition = ((Operation)f).getCondition();
              String _wrap = this.wrap(f, _condition);
              _builder.append(_wrap, "");
              _builder.append(" ? ");
              InternalExpression _then = ((Operation)f).getThen();
              String _wrap_1 = this.wrap(e, _then);
              _builder.append(_wrap_1, "");
              _builder.append(" : ");
              InternalExpression _otherwise = ((Operation)f).getOtherwise();
              String _wrap_2 = this.wrap(e, _otherwise);
              _builder.append(_wrap_2, "");
              _switchResult_1 = _builder.toString();
            }
          }
          if (!_matched_1) {
            // The logical connectives map one to one: and to &&, or to || and => to ==>. The left
            // operand is written first, then the symbol with a space on each side, then the right
            // operand.
            if (Objects.equal(_op, "and")) {
              _matched_1=true;
              StringConcatenation _builder_1 = new StringConcatenation();
              InternalExpression _left = ((Operation)f).getLeft();
              String _wrap_3 = this.wrap(f, _left);
              _builder_1.append(_wrap_3, "");
              _builder_1.append(" && ");
              InternalExpression _right = ((Operation)f).getRight();
              String _wrap_4 = this.wrap(e, _right);
              _builder_1.append(_wrap_4, "");
              _switchResult_1 = _builder_1.toString();
            }
          }
          if (!_matched_1) {
            if (Objects.equal(_op, "or")) {
              _matched_1=true;
              StringConcatenation _builder_2 = new StringConcatenation();
              InternalExpression _left_1 = ((Operation)f).getLeft();
              String _wrap_5 = this.wrap(f, _left_1);
              _builder_2.append(_wrap_5, "");
              _builder_2.append(" || ");
              InternalExpression _right_1 = ((Operation)f).getRight();
              String _wrap_6 = this.wrap(e, _right_1);
              _builder_2.append(_wrap_6, "");
              _switchResult_1 = _builder_2.toString();
            }
          }
          if (!_matched_1) {
            if (Objects.equal(_op, "=>")) {
              _matched_1=true;
              StringConcatenation _builder_3 = new StringConcatenation();
              InternalExpression _left_2 = ((Operation)f).getLeft();
              String _wrap_7 = this.wrap(f, _left_2);
              _builder_3.append(_wrap_7, "");
              _builder_3.append(" ==> ");
              InternalExpression _right_2 = ((Operation)f).getRight();
              String _wrap_8 = this.wrap(e, _right_2);
              _builder_3.append(_wrap_8, "");
              _switchResult_1 = _builder_3.toString();
            }
          }
          // = and != share one branch. The symbol becomes == or !=, and the array-literal checks
          // below decide whether the comparison is written element by element.
          if (!_matched_1) {
            if (!_matched_1) {
              if (Objects.equal(_op, "=")) {
                _matched_1=true;
              }
            }
            if (!_matched_1) {
              if (Objects.equal(_op, "!=")) {
                _matched_1=true;
              }
            }
            if (_matched_1) {
              final String op = ((Operation)f).getOp();
              boolean _equalsEq = Objects.equal(op, "=");
              final String symbol;
              if (_equalsEq) {
                symbol = "==";
              }
              else {
                symbol = "!=";
              }
              String _xifexpression = null;
              InternalExpression _left_3 = ((Operation)f).getLeft();
              // With an array literal on the left and a variable on the right, each element is
              // compared at its index. Any other right side falls through to the ERROR text.
              if ((_left_3 instanceof ArrayLit)) {
                String _xifexpression_1 = null;
                InternalExpression _right_3 = ((Operation)f).getRight();
                if ((_right_3 instanceof VarRef)) {
                  // compare an array literal element by element with the array variable
                  InternalExpression _left_4 = ((Operation)f).getLeft();
                  List<InternalExpression> _values = ((ArrayLit)_left_4).getValues();
                  // indexed pairs each element with its position from 0, so a = [1, 2] against
                  // variable a renders as "a[0]==1 && a[1]==2". No spaces are added around the
                  // symbol here.
                  Iterable<Pair<Integer,InternalExpression>> _indexed = IterableExtensions.<InternalExpression>indexed(_values);
                  final Functions.Function1<Pair<Integer,InternalExpression>,String> _function = new Functions.Function1<Pair<Integer,InternalExpression>,String>() {
                    public String apply(final Pair<Integer,InternalExpression> it) {
                      InternalExpression _right = ((Operation)f).getRight();
                      String _name = ((VarRef) _right).getName();
                      String _plus = (_name + "[");
                      Integer _key = it.getKey();
                      String _plus_1 = (_plus + _key);
                      String _plus_2 = (_plus_1 + "]");
                      String _plus_3 = (_plus_2 + symbol);
                      InternalExpression _value = it.getValue();
                      String _vcc = VCCGenerator.this.vcc(_value);
                      return (_plus_3 + _vcc);
                    }
                  };
                  Iterable<String> _map = IterableExtensions.<Pair<Integer,InternalExpression>, String>map(_indexed, _function);
                  // join over an empty literal produces an empty string, so comparing a variable
                  // with [] renders as nothing at all.
                  String _join = IterableExtensions.join(_map, " && ");
                  _xifexpression_1 = _join;
                }
                else {
                  StringConcatenation _builder_4 = new StringConcatenation();
                  _builder_4.append("ERROR");
                  _xifexpression_1 = _builder_4.toString();
                }
                _xifexpression = _xifexpression_1;
              }
              else {
                String _xifexpression_2 = null;
                InternalExpression _right_4 = ((Operation)f).getRight();
                // Mirror of the case above for an array literal on the right and a variable on the
                // left.
                if ((_right_4 instanceof ArrayLit)) {
                  String _xifexpression_3 = null;
                  InternalExpression _left_5 = ((Operation)f).getLeft();
                  if ((_left_5 instanceof VarRef)) {
                    InternalExpression _right_5 = ((Operation)f).getRight();
                    List<InternalExpression> _values_1 = ((ArrayLit)_right_5).getValues();
                    Iterable<Pair<Integer,InternalExpression>> _indexed_1 = IterableExtensions.<InternalExpression>indexed(_values_1);
                    final Functions.Function1<Pair<Integer,InternalExpression>,String> _function_1 = new Functions.Function1<Pair<Integer,InternalExpression>,String>() {
                      public String apply(final Pair<Integer,InternalExpression> it) {
                        InternalExpression _left = ((Operation)f).getLeft();
                        String _name = ((VarRef) _left).getName();
                        String _plus = (_name + "[");
                        Integer _key = it.getKey();
                        String _plus_1 = (_plus + _key);
                        String _plus_2 = (_plus_1 + "]");
                        String _plus_3 = (_plus_2 + symbol);
                        InternalExpression _value = it.getValue();
                        String _vcc = VCCGenerator.this.vcc(_value);
                        return (_plus_3 + _vcc);
                      }
                    };
                    Iterable<String> _map_1 = IterableExtensions.<Pair<Integer,InternalExpression>, String>map(_indexed_1, _function_1);
                    String _join_1 = IterableExtensions.join(_map_1, " && ");
                    _xifexpression_3 = _join_1;
                  }
                  else {
                    StringConcatenation _builder_5 = new StringConcatenation();
                    _builder_5.append("ERROR");
                    _xifexpression_3 = _builder_5.toString();
                  }
                  _xifexpression_2 = _xifexpression_3;
                }
                else {
                  // Neither side is an array literal, so this is a plain infix comparison, for
                  // example "x == 3".
                  StringConcatenation _builder_6 = new StringConcatenation();
                  InternalExpression _left_6 = ((Operation)f).getLeft();
                  String _wrap_9 = this.wrap(f, _left_6);
                  _builder_6.append(_wrap_9, "");
                  _builder_6.append(" ");
                  _builder_6.append(symbol, "");
                  _builder_6.append(" ");
                  InternalExpression _right_6 = ((Operation)f).getRight();
                  String _wrap_10 = this.wrap(e, _right_6);
                  _builder_6.append(_wrap_10, "");
                  _xifexpression_2 = _builder_6.toString();
                }
                _xifexpression = _xifexpression_2;
              }
              _switchResult_1 = _xifexpression;
            }
          }
          if (!_matched_1) {
            // <=> is written as the === operator.
            if (Objects.equal(_op, "<=>")) {
              _matched_1=true;
              StringConcatenation _builder_5 = new StringConcatenation();
              InternalExpression _left_3 = ((Operation)f).getLeft();
              String _wrap_9 = this.wrap(f, _left_3);
              _builder_5.append(_wrap_9, "");
              _builder_5.append(" === ");
              InternalExpression _right_3 = ((Operation)f).getRight();
              String _wrap_10 = this.wrap(e, _right_3);
              _builder_5.append(_wrap_10, "");
              _switchResult_1 = _builder_5.toString();
            }
          }
          if (!_matched_1) {
            // not prefixes "!" to its single parameter, which is rendered through wrap.
            if (Objects.equal(_op, "not")) {
              _matched_1=true;
              StringConcatenation _builder_6 = new StringConcatenation();
              _builder_6.append("!");
              InternalExpression _param = ((Operation)f).getParam();
              String _wrap_11 = this.wrap(f, _param);
              _builder_6.append(_wrap_11, "");
              _switchResult_1 = _builder_6.toString();
            }
          }
          if (!_matched_1) {
            // The operand count decides between negation and subtraction. With fewer than two
            // params the output is "-" plus the single parameter, and otherwise it is "left -
            // right".
            if (Objects.equal(_op, "-")) {
              _matched_1=true;
              String _xifexpression = null;
              InternalExpression[] _params = ((Operation)f).getParams();
              int _length = _params.length;
              boolean _lessThan = (_length < 2);
              if (_lessThan) {
                StringConcatenation _builder_7 = new StringConcatenation();
                _builder_7.append("-");
                InternalExpression _param_1 = ((Operation)f).getParam();
                String _wrap_12 = this.wrap(e, _param_1);
                _builder_7.append(_wrap_12, "");
                _xifexpression = _builder_7.toString();
              }
              else {
                StringConcatenation _builder_8 = new StringConcatenation();
                InternalExpression _left_4 = ((Operation)f).getLeft();
                String _wrap_13 = this.wrap(e, _left_4);
                _builder_8.append(_wrap_13, "");
                _builder_8.append(" - ");
                InternalExpression _right_4 = ((Operation)f).getRight();
                String _wrap_14 = this.wrap(e, _right_4);
                _builder_8.append(_wrap_14, "");
                _xifexpression = _builder_8.toString();
              }
              _switchResult_1 = _xifexpression;
            }
          }
          if (!_matched_1) {
            // length(a) renders as a_length, matching the length binders that vccpred, caseVal and
            // caseBroadcast declare next to pointer variables.
            if (Objects.equal(_op, "length")) {
              _matched_1=true;
              StringConcatenation _builder_9 = new StringConcatenation();
              InternalExpression _param_2 = ((Operation)f).getParam();
              String _vcc = this.vcc(_param_2);
              _builder_9.append(_vcc, "");
              _builder_9.append("_length");
              _switchResult_1 = _builder_9.toString();
            }
          }
          if (!_matched_1) {
            // The quantified name is bound to tm.rint() between beginScope and endScope while the
            // body is rendered, giving "(\forall \integer i; " followed by the body and ")". The
            // name itself is written as stored and is not passed through fix.
            if (Objects.equal(_op, "forall")) {
              _matched_1=true;
              String _xblockexpression_1 = null;
              {
                this.st.beginScope();
                String _name = ((Operation)f).getName();
                InternalType _rint = this.tm.rint();
                this.st.put(_name, _rint);
                StringConcatenation _builder_10 = new StringConcatenation();
                _builder_10.append("(\\forall \\integer ");
                String _name_1 = ((Operation)f).getName();
                _builder_10.append(_name_1, "");
                _builder_10.append("; ");
                InternalExpression _proposition = ((Operation)f).getProposition();
                String _wrap_15 = this.wrap(e, _proposition);
                _builder_10.append(_wrap_15, "");
                _builder_10.append(")");
                final String result = _builder_10.toString();
                this.st.endScope();
                _xblockexpression_1 = (result);
              }
              _switchResult_1 = _xblockexpression_1;
            }
          }
          // Any other operator is printed verbatim between its operands, so + or < comes out as
          // "left + right". With fewer than two params the text ERROR is emitted.
          if (!_matched_1) {
            String _xifexpression_4 = null;
            InternalExpression[] _params_1 = ((Operation)f).getParams();
            int _length_1 = _params_1.length;
            boolean _lessThan_1 = (_length_1 < 2);
            if (_lessThan_1) {
              StringConcatenation _builder_11 = new StringConcatenation();
              _builder_11.append("ERROR");
              _xifexpression_4 = _builder_11.toString();
            }
            else {
              StringConcatenation _builder_12 = new StringConcatenation();
              InternalExpression _left_7 = ((Operation)f).getLeft();
              String _wrap_16 = this.wrap(f, _left_7);
              _builder_12.append(_wrap_16, "");
              _builder_12.append(" ");
              String _op_1 = ((Operation)f).getOp();
              _builder_12.append(_op_1, "");
              _builder_12.append(" ");
              InternalExpression _right_7 = ((Operation)f).getRight();
              String _wrap_17 = this.wrap(e, _right_7);
              _builder_12.append(_wrap_17, "");
              _xifexpression_4 = _builder_12.toString();
            }
            _switchResult_1 = _xifexpression_4;
          }
          _switchResult = _switchResult_1;
        }
      }
      if (!_matched) {
        // A variable is written by its name, which already carries the suffix from fix.
        if (f instanceof VarRef) {
          _matched=true;
          StringConcatenation _builder_13 = new StringConcatenation();
          String _name = ((VarRef)f).getName();
          _builder_13.append(_name, "");
          _switchResult = _builder_13.toString();
        }
      }
      if (!_matched) {
        // Writes name[index]. The left side is cast to VarRef, so any other left operand throws
        // ClassCastException. The index is rendered recursively.
        if (f instanceof ArrayRef) {
          _matched=true;
          StringConcatenation _builder_14 = new StringConcatenation();
          InternalExpression _left_8 = ((ArrayRef)f).getLeft();
          String _name_1 = ((VarRef) _left_8).getName();
          _builder_14.append(_name_1, "");
          _builder_14.append("[");
          InternalExpression _index = ((ArrayRef)f).getIndex();
          String _vcc_1 = this.vcc(_index);
          _builder_14.append(_vcc_1, "");
          _builder_14.append("]");
          _switchResult = _builder_14.toString();
        }
      }
      if (!_matched) {
        // Integer literals are written in decimal, for example -4 as "-4".
        if (f instanceof IntLit) {
          _matched=true;
          int _value = ((IntLit)f).getValue();
          _switchResult = Integer.valueOf(_value).toString();
        }
      }
      if (!_matched) {
        // Booleans become \true or \false, because a backslash is prefixed to the Java text of the
        // value.
        if (f instanceof BooleanLit) {
          _matched=true;
          StringConcatenation _builder_15 = new StringConcatenation();
          _builder_15.append("\\");
          boolean _isValue = ((BooleanLit)f).isValue();
          String _string = Boolean.valueOf(_isValue).toString();
          _builder_15.append(_string, "");
          _switchResult = _builder_15.toString();
        }
      }
      if (!_matched) {
        // Uses Double.toString, so 2.5 prints as "2.5" and 1e10 as "1.0E10".
        if (f instanceof FloatLit) {
          _matched=true;
          double _value_1 = ((FloatLit)f).getValue();
          _switchResult = Double.valueOf(_value_1).toString();
        }
      }
      if (!_matched) {
        // An array literal is only rendered as part of an = or != comparison with a variable; on
        // its own it becomes ERROR.
        if (f instanceof ArrayLit) {
          _matched=true;
          StringConcatenation _builder_16 = new StringConcatenation();
          _builder_16.append("ERROR");
          _switchResult = _builder_16.toString();
        }
      }
      // Any other expression class also renders as ERROR.
      if (!_matched) {
        StringConcatenation _builder_17 = new StringConcatenation();
        _builder_17.append("ERROR");
        _switchResult = _builder_17.toString();
      }
      _xblockexpression = (_switchResult);
    }
    return _xblockexpression;
  }
  
  @Override
  public String caseMessage(final Message m) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("message(");
    Expression _sender = m.getSender();
    InternalExpression _convert = this.ec.convert(_sender);
    String _vcc = this.vcc(_convert);
    _builder.append(_vcc, "");
    _builder.append(", ");
    Expression _receiver = m.getReceiver();
    InternalExpression _convert_1 = this.ec.convert(_receiver);
    String _vcc_1 = this.vcc(_convert_1);
    _builder.append(_vcc_1, "");
    _builder.append(", ");
    Datatype _type = m.getType();
    InternalType _convert_2 = this.tc.convert(_type);
    CharSequence _vcc_2 = this.vcc(_convert_2);
    _builder.append(_vcc_2, "");
    _builder.append(")");
    return _builder.toString();
  }
  
  @Override
  public String caseScatter(final Scatter s) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("scatter(");
    Expression _root = s.getRoot();
    InternalExpression _convert = this.ec.convert(_root);
    String _vcc = this.vcc(_convert);
    _builder.append(_vcc, "");
    _builder.append(", ");
    Datatype _type = s.getType();
    InternalType _convert_1 = this.tc.convert(_type);
    CharSequence _vcc_1 = this.vcc(_convert_1);
    _builder.append(_vcc_1, "");
    _builder.append(")");
    return _builder.toString();
  }
  
  @Override
  public String caseGather(final Gather g) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("gather(");
    Expression _root = g.getRoot();
    InternalExpression _convert = this.ec.convert(_root);
    String _vcc = this.vcc(_convert);
    _builder.append(_vcc, "");
    _builder.append(", ");
    Datatype _type = g.getType();
    InternalType _convert_1 = this.tc.convert(_type);
    CharSequence _vcc_1 = this.vcc(_convert_1);
    _builder.append(_vcc_1, "");
    _builder.append(")");
    return _builder.toString();
  }
  
  @Override
  public String caseReduce(final Reduce r) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("reduce(");
    Expression _root = r.getRoot();
    InternalExpression _convert = this.ec.convert(_root);
    String _vcc = this.vcc(_convert);
    _builder.append(_vcc, "");
    _builder.append(", MPI_");
    String _op = r.getOp();
    String _upperCase = _op.toUpperCase();
    _builder.append(_upperCase, "");
    _builder.append(", ");
    Datatype _type = r.getType();
    InternalType _convert_1 = this.tc.convert(_type);
    CharSequence _vcc_1 = this.vcc(_convert_1);
    _builder.append(_vcc_1, "");
    _builder.append(")");
    return _builder.toString();
  }
  
  @Override
  public String caseAllReduce(final AllReduce r) {
    String _xblockexpression = null;
    {
      Continuation _continuation = r.getContinuation();
      Datatype _type = _continuation.getType();
      final InternalType t = this.tc.convert(_type);
      this.st.beginScope();
      Continuation _continuation_1 = r.getContinuation();
      String _vardecl = _continuation_1.getVardecl();
      String _vcc_name = this.fix(_vardecl);
      this.st.put(_vcc_name, t);
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("allreduce(MPI_");
      String _op = r.getOp();
      String _upperCase = _op.toUpperCase();
      _builder.append(_upperCase, "");
      _builder.append(", ");
      CharSequence _vcc = this.vcc(t);
      _builder.append(_vcc, "");
      _builder.append(")");
      final String result = _builder.toString();
      this.st.endScope();
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  @Override
  public String caseAllGather(final AllGather g) {
    String _xblockexpression = null;
    {
      Continuation _continuation = g.getContinuation();
      Datatype _type = _continuation.getType();
      final InternalType t = this.tc.convert(_type);
      this.st.beginScope();
      Continuation _continuation_1 = g.getContinuation();
      String _vardecl = _continuation_1.getVardecl();
      String _vcc_name = this.fix(_vardecl);
      this.st.put(_vcc_name, t);
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("allgather(");
      CharSequence _vcc = this.vcc(t);
      _builder.append(_vcc, "");
      _builder.append(")");
      final String result = _builder.toString();
      this.st.endScope();
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  @Override
  public String caseChoice(final Choice c) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("choice(");
    Expression _prop = c.getProp();
    InternalExpression _convert = this.ec.convert(_prop);
    String _vcc = this.vcc(_convert);
    _builder.append(_vcc, "");
    _builder.append(",");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    // Each branch is rendered inside its own scoped list, so sequence elements of one branch are
    // never consumed by the other branch or by the enclosing sequence.
    final Functions.Function0<String> _function = new Functions.Function0<String>() {
      public String apply() {
        Type _left = c.getLeft();
        return VCCGenerator.this.vcc(_left);
      }
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "  ");
    _builder.append(",");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    final Functions.Function0<String> _function_1 = new Functions.Function0<String>() {
      public String apply() {
        Type _right = c.getRight();
        return VCCGenerator.this.vcc(_right);
      }
    };
    String _scoped_1 = this.scoped(_function_1);
    _builder.append(_scoped_1, "  ");
    _builder.newLineIfNotEmpty();
    _builder.append(")");
    return _builder.toString();
  }
  
  @Override
  public String caseForEach(final ForEach f) {
    String _xblockexpression = null;
    {
      this.st.beginScope();
      String _vardecl = f.getVardecl();
      String _vcc_name = this.fix(_vardecl);
      InternalType _rint = this.tm.rint();
      this.st.put(_vcc_name, _rint);
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("foreach(");
      Expression _from = f.getFrom();
      InternalExpression _convert = this.ec.convert(_from);
      // The one-argument wrap puts parentheses around bounds that are operations, so a bound n - 1
      // is written inside (...), while a plain 0 or n stays bare.
      CharSequence _wrap = this.wrap(_convert);
      _builder.append(_wrap, "");
      _builder.append(", ");
      Expression _to = f.getTo();
      InternalExpression _convert_1 = this.ec.convert(_to);
      CharSequence _wrap_1 = this.wrap(_convert_1);
      _builder.append(_wrap_1, "");
      _builder.append(", \\lambda \\integer ");
      String _vardecl_1 = f.getVardecl();
      String _vcc_name_1 = this.fix(_vardecl_1);
      _builder.append(_vcc_name_1, "");
      _builder.append(";");
      _builder.newLineIfNotEmpty();
      _builder.append("  ");
      // The body gets its own sequence list, so elements left over from the loop body stay out of
      // the enclosing sequence, and the reverse.
      final Functions.Function0<String> _function = new Functions.Function0<String>() {
        public String apply() {
          Type _body = f.getBody();
          return VCCGenerator.this.vcc(_body);
        }
      };
      String _scoped = this.scoped(_function);
      _builder.append(_scoped, "  ");
      _builder.newLineIfNotEmpty();
      _builder.append(")");
      final String result = _builder.toString();
      this.st.endScope();
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  @Override
  public String caseSequence(final Sequence s) {
    String _xblockexpression = null;
    {
      LinkedList<Type> _peek = this.sequences.peek();
      EList<Type> _elements = s.getElements();
      _peek.addAll(0, _elements);
      _xblockexpression = (this.next());
    }
    return _xblockexpression;
  }
  
  @Override
  public String caseVal(final Val v) {
    String _xblockexpression = null;
    {
      Continuation _continuation = v.getContinuation();
      Datatype _type = _continuation.getType();
      // The converted type supplies the refinement lambda. Its binder name is written without fix,
      // while the continuation variable is written with it.
      final InternalType t = this.tc.convert(_type);
      this.st.beginScope();
      Continuation _continuation_1 = v.getContinuation();
      String _vardecl = _continuation_1.getVardecl();
      String _vcc_name = this.fix(_vardecl);
      InternalType _rint = this.tm.rint();
      this.st.put(_vcc_name, _rint);
      String _xifexpression = null;
      BaseType _base = t.getBase();
      // For INT named n, with continuation variable k and a following message M, the text is
      // "intVal(\lambda \integer n; P," then "\lambda \integer k; " then "message(...))".
      boolean _equals = Objects.equal(_base, this.tm.INT);
      if (_equals) {
        StringConcatenation _builder = new StringConcatenation();
        BaseType _base_1 = t.getBase();
        String _vccname = this.vccname(_base_1);
        _builder.append(_vccname, "");
        _builder.append("Val(\\lambda \\integer ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; ");
        InternalExpression _proposition = t.getProposition();
        String _vcc = this.vcc(_proposition);
        _builder.append(_vcc, "");
        _builder.append(",");
        _builder.newLineIfNotEmpty();
        _builder.append("\\lambda \\integer ");
        Continuation _continuation_2 = v.getContinuation();
        String _vardecl_1 = _continuation_2.getVardecl();
        String _vcc_name_1 = this.fix(_vardecl_1);
        _builder.append(_vcc_name_1, "");
        _builder.append("; ");
        _builder.newLineIfNotEmpty();
        // Calling next here consumes every remaining element of the current list, so nothing after
        // a Val is rendered a second time by the caller.
        String _next = this.next();
        _builder.append(_next, "");
        _builder.append(")");
        _xifexpression = _builder.toString();
      }
      else {
        // Every base other than INT takes the pointer-and-length form. The refinement binds a
        // pointer and its _length, and so does the continuation lambda, which uses the fixed
        // continuation name.
        StringConcatenation _builder_1 = new StringConcatenation();
        BaseType _base_2 = t.getBase();
        String _vccname_1 = this.vccname(_base_2);
        _builder_1.append(_vccname_1, "");
        _builder_1.append("Val(\\lambda ");
        BaseType _base_3 = t.getBase();
        String _vcc_1 = this.vcc(_base_3);
        _builder_1.append(_vcc_1, "");
        _builder_1.append(" ");
        String _name_1 = t.getName();
        _builder_1.append(_name_1, "");
        _builder_1.append("; \\integer ");
        String _name_2 = t.getName();
        _builder_1.append(_name_2, "");
        _builder_1.append("_length; ");
        InternalExpression _proposition_1 = t.getProposition();
        String _vcc_2 = this.vcc(_proposition_1);
        _builder_1.append(_vcc_2, "");
        _builder_1.append(",");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("\\lambda ");
        BaseType _base_4 = t.getBase();
        String _vcc_3 = this.vcc(_base_4);
        _builder_1.append(_vcc_3, "");
        _builder_1.append(" ");
        Continuation _continuation_3 = v.getContinuation();
        String _vardecl_2 = _continuation_3.getVardecl();
        String _vcc_name_2 = this.fix(_vardecl_2);
        _builder_1.append(_vcc_name_2, "");
        _builder_1.append("; \\integer ");
        Continuation _continuation_4 = v.getContinuation();
        String _vardecl_3 = _continuation_4.getVardecl();
        String _vcc_name_3 = this.fix(_vardecl_3);
        _builder_1.append(_vcc_name_3, "");
        _builder_1.append("_length; ");
        _builder_1.newLineIfNotEmpty();
        String _next_1 = this.next();
        _builder_1.append(_next_1, "");
        _builder_1.append(")");
        _xifexpression = _builder_1.toString();
      }
      final String result = _xifexpression;
      this.st.endScope();
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  @Override
  public String caseBroadcast(final Broadcast b) {
    String _xblockexpression = null;
    {
      // When the continuation has no declared variable, fvg.fresh() supplies the name. The name is
      // passed through fix before the scope opens, and the same string is used for the binding and
      // every place it appears in the text.
      final String name = this.fix(((b.getContinuation().getVardecl() != null) ? b.getContinuation().getVardecl() : this.fvg.fresh()));
      Continuation _continuation = b.getContinuation();
      Datatype _type = _continuation.getType();
      final InternalType t = this.tc.convert(_type);
      this.st.beginScope();
      InternalType _rint = this.tm.rint();
      this.st.put(name, _rint);
      String _xifexpression = null;
      BaseType _base = t.getBase();
      boolean _equals = Objects.equal(_base, this.tm.INT);
      // For an INT broadcast from root 0 into k the text is "intBcast(0, \lambda \integer N; P,"
      // then "\lambda \integer k; " then the rendering of the remaining elements, then ")".
      if (_equals) {
        StringConcatenation _builder = new StringConcatenation();
        BaseType _base_1 = t.getBase();
        String _vccname = this.vccname(_base_1);
        _builder.append(_vccname, "");
        _builder.append("Bcast(");
        Expression _root = b.getRoot();
        InternalExpression _convert = this.ec.convert(_root);
        String _vcc = this.vcc(_convert);
        _builder.append(_vcc, "");
        _builder.append(", \\lambda \\integer ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; ");
        InternalExpression _proposition = t.getProposition();
        String _vcc_1 = this.vcc(_proposition);
        _builder.append(_vcc_1, "");
        _builder.append(",");
        _builder.newLineIfNotEmpty();
        _builder.append("\\lambda \\integer ");
        _builder.append(name, "");
        _builder.append("; ");
        _builder.newLineIfNotEmpty();
        String _next = this.next();
        _builder.append(_next, "");
        _builder.append(")");
        _xifexpression = _builder.toString();
      }
      else {
        // Array and float broadcasts bind a pointer plus k_length in the continuation lambda, in
        // the same way as caseVal's non-INT form.
        StringConcatenation _builder_1 = new StringConcatenation();
        BaseType _base_2 = t.getBase();
        String _vccname_1 = this.vccname(_base_2);
        _builder_1.append(_vccname_1, "");
        _builder_1.append("Bcast(");
        Expression _root_1 = b.getRoot();
        InternalExpression _convert_1 = this.ec.convert(_root_1);
        String _vcc_2 = this.vcc(_convert_1);
        _builder_1.append(_vcc_2, "");
        _builder_1.append(", \\lambda ");
        BaseType _base_3 = t.getBase();
        String _vcc_3 = this.vcc(_base_3);
        _builder_1.append(_vcc_3, "");
        _builder_1.append(" ");
        String _name_1 = t.getName();
        _builder_1.append(_name_1, "");
        _builder_1.append("; \\integer ");
        String _name_2 = t.getName();
        _builder_1.append(_name_2, "");
        _builder_1.append("_length; ");
        InternalExpression _proposition_1 = t.getProposition();
        String _vcc_4 = this.vcc(_proposition_1);
        _builder_1.append(_vcc_4, "");
        _builder_1.append(",");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("\\lambda ");
        BaseType _base_4 = t.getBase();
        String _vcc_5 = this.vcc(_base_4);
        _builder_1.append(_vcc_5, "");
        _builder_1.append(" ");
        _builder_1.append(name, "");
        _builder_1.append("; \\integer ");
        _builder_1.append(name, "");
        _builder_1.append("_length; ");
        _builder_1.newLineIfNotEmpty();
        String _next_1 = this.next();
        _builder_1.append(_next_1, "");
        _builder_1.append(")");
        _xifexpression = _builder_1.toString();
      }
      final String result = _xifexpression;
      this.st.endScope();
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Runs f with a fresh, empty sequence list on top of the stack and removes that list afterwards.
   * Any elements f appended but did not consume are dropped with it.
   */
  private String scoped(final Functions.Function0<? extends String> f) {
    LinkedList<Type> _linkedList = new LinkedList<Type>();
    this.sequences.push(_linkedList);
    // The pop is not in a finally block, so if f throws, the pushed list stays on the stack until
    // generate replaces the stack.
    String r = f.apply();
    this.sequences.pop();
    return r;
  }
  
  /**
   * Emits the remaining elements of the current sequence; broadcasts and vals
   * take the rest of the sequence as their continuation.
   */
  private String next() {
    // An empty list renders as skip(), which is what a Val or Broadcast continuation becomes when
    // it is the last element.
    LinkedList<Type> _peek = this.sequences.peek();
    boolean _isEmpty = _peek.isEmpty();
    if (_isEmpty) {
      return "skip()";
    }
    LinkedList<Type> _peek_1 = this.sequences.peek();
    final Type result = _peek_1.removeFirst();
    LinkedList<Type> _peek_2 = this.sequences.peek();
    boolean _isEmpty_1 = _peek_2.isEmpty();
    // A single remaining element is rendered bare, without a seq wrapper.
    if (_isEmpty_1) {
      return this.vcc(result);
    }
    else {
      boolean _matched = false;
      if (!_matched) {
        // Broadcast and Val are returned directly even when more elements follow, because their
        // case methods call next themselves and take those elements as their continuation.
        if (result instanceof Broadcast) {
          _matched=true;
        }
        if (!_matched) {
          if (result instanceof Val) {
            _matched=true;
          }
        }
        if (_matched) {
          return this.vcc(result);
        }
      }
      // Other elements nest to the right. For messages [m1, m2, m3] the text is "seq(m1, seq(m2,
      // m3))", with each seq argument starting on a new line.
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("seq(");
      String _vcc = this.vcc(result);
      _builder.append(_vcc, "");
      _builder.append(", ");
      _builder.newLineIfNotEmpty();
      // The head element is rendered before this recursive call. A Sequence head has therefore
      // already appended its elements to the list when the rest is read.
      String _next = this.next();
      _builder.append(_next, "");
      _builder.append(")");
      return _builder.toString();
    }
  }
  
  /**
   * Renders the child and passes it, with both nodes, to wr.wrap. Whatever string comes back is
   * used as the operand text.
   */
  private String wrap(final InternalExpression parent, final InternalExpression child) {
    String _vcc = this.vcc(child);
    return this.wr.wrap(parent, child, _vcc);
  }
  
  /**
   * Parenthesizes only Operation nodes. Variables, array references and literals are returned
   * exactly as vcc renders them.
   */
  private CharSequence wrap(final InternalExpression e) {
    CharSequence _xifexpression = null;
    if ((e instanceof Operation)) {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("(");
      String _vcc = this.vcc(e);
      _builder.append(_vcc, "");
      _builder.append(")");
      _xifexpression = _builder;
    }
    else {
      _xifexpression = this.vcc(e);
    }
    return _xifexpression;
  }
  
  /**
   * Stack of pending element lists. The top list belongs to the body being rendered now, and next
   * consumes it from the front. It stays null until generate assigns it.
   */
  private Stack<LinkedList<Type>> sequences;
}
