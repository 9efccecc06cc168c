/*
 * Checks that refinement types and the propositions and expressions inside them are well formed.
 * isValid admits only the four scalar and array base constants of tm, then checks the type's
 * proposition as the deferred function of st.scoped, called with the type's name and the type
 * tg.getType gives for its base. isProp, isInt and isArray call one another recursively down an
 * expression tree, each accepting certain node kinds and operators and sending any other shape to
 * err.error, whose result becomes the return value. Names are read with st.get and introduced for
 * a nested check through st.scoped, and array indexing also asks smt.isTrue to prove the index in
 * range.
 */
package di.gloss.partypes.validation;

import com.google.common.base.Objects;

import di.gloss.partypes.internal.ArrayLit;
import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.TArray;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.makers.TypeMaker;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.FreshVariableGenerator;
import di.gloss.partypes.utils.PluginUtil;
import di.gloss.partypes.utils.PrettyPrint;
import di.gloss.partypes.utils.SymbolTable;
import di.gloss.partypes.utils.TypeGetter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Dispatch is by instanceof tests and op-string comparisons, and every rejecting branch passes a
 * message and the node's origin to err.error and returns what that call gives.
 */
@PluginUtil
public class StructuralVerifier extends ParTypesSwitch<Boolean> {
  @Extension
  public ExpressionMaker em;
  
  /**
   * Supplies the base constants INT, FLOAT, INT_ARRAY and FLOAT_ARRAY compared by equality, plus
   * the refinement and rint builders used by isProp.
   */
  @Extension
  public TypeMaker tm;
  
  /**
   * Read with get when a VarRef or ArrayRef is checked, and used through scoped by isValid and by
   * the implication and forall cases of isProp.
   */
  @Extension
  public SymbolTable st;
  
  /**
   * Used only to render an expression into error messages.
   */
  @Extension
  public PrettyPrint pp;
  
  /**
   * Used only by the ArrayRef case of isInt to decide whether an index is provably in bounds.
   */
  @Extension
  public SMTVerifier smt;
  
  /**
   * Used only by isValid to derive the type bound to the refined name.
   */
  @Extension
  public TypeGetter tg;
  
  /**
   * Used only by the implication case of isProp, which draws two names from it.
   */
  @Extension
  public FreshVariableGenerator fvg;
  
  /**
   * Every rejection in this class goes through error, and its returned Boolean is passed back as
   * the check's verdict.
   */
  @Extension
  public ErrorManager err;
  
  /**
   * Compares t's base against the four allowed constants by equality; the nested _or flags chain
   * the tests so a later comparison runs only when the earlier ones fail.
   */
  public boolean isValid(final InternalType t) {
    Boolean _xblockexpression = null;
    {
      boolean _or = false;
      boolean _or_1 = false;
      boolean _or_2 = false;
      BaseType _base = t.getBase();
      boolean _equals = Objects.equal(_base, this.tm.INT);
      if (_equals) {
        _or_2 = true;
      } else {
        BaseType _base_1 = t.getBase();
        boolean _equals_1 = Objects.equal(_base_1, this.tm.FLOAT);
        _or_2 = _equals_1;
      }
      if (_or_2) {
        _or_1 = true;
      } else {
        BaseType _base_2 = t.getBase();
        boolean _equals_2 = Objects.equal(_base_2, this.tm.INT_ARRAY);
        _or_1 = _equals_2;
      }
      if (_or_1) {
        _or = true;
      } else {
        BaseType _base_3 = t.getBase();
        boolean _equals_3 = Objects.equal(_base_3, this.tm.FLOAT_ARRAY);
        _or = _equals_3;
      }
      // Only when a base matched is the proposition examined; an unsupported base never reaches
      // isProp.
      if (_or) {
        final String name = t.getName();
        final BaseType base = t.getBase();
        final InternalType type = this.tg.getType(base);
        // Wrapped in a function so isProp runs only inside the call to st.scoped, not before it.
        final Functions.Function0<Boolean> _function = () -> {
          return this.isProp(t.getProposition());
        };
        Boolean _scoped = this.st.scoped(name, type, _function);
        _xblockexpression = ((Boolean)_scoped);
      } else {
        // Every base outside the four constants lands here, whatever its shape, and is reported
        // with the multidimensional-array message.
        EObject _origin = t.getOrigin();
        Boolean _error = this.err.error("Multidimensional arrays are not supported", _origin);
        _xblockexpression = ((Boolean)_error);
      }
    }
    return (boolean) _xblockexpression;
  }
  
  /**
   * Purely structural: true for any TArray base, whatever its content, so float arrays and arrays
   * of arrays also pass.
   */
  public boolean isArray(final InternalType t) {
    BaseType _base = t.getBase();
    return (_base instanceof TArray);
  }
  
  /**
   * Peels one TArray layer per call until it meets INT content; TArray(INT) and
   * TArray(TArray(INT)) give true, while TArray(FLOAT) recurses into isIntArray(FLOAT), which is
   * not a TArray and gives false.
   */
  public boolean isIntArray(final BaseType b) {
    boolean result = false;
    if ((b instanceof TArray)) {
      final BaseType content = ((TArray) b).getContent();
      boolean _equals = Objects.equal(content, this.tm.INT);
      if (_equals) {
        return true;
      }
      final BaseType innerContent = ((TArray) b).getContent();
      return this.isIntArray(innerContent);
    } else {
      // Any non-array base, INT included, is false.
      result = false;
    }
    return result;
  }
  
  /**
   * Accepts only Operation and BooleanLit nodes; for an Operation the op string selects the rule,
   * and an unrecognised op is an error.
   */
  public boolean isProp(final InternalExpression e) {
    Boolean _xifexpression = null;
    boolean _matched = false;
    if (e instanceof Operation) {
      _matched=true;
      Boolean _switchResult = null;
      final String op = ((Operation)e).getOp();
      boolean _matched_1 = false;
      boolean _equals = Objects.equal(op, "and");
      if (_equals) {
        _matched_1=true;
      }
      if (!_matched_1) {
        boolean _equals_1 = Objects.equal(op, "or");
        if (_equals_1) {
          _matched_1=true;
        }
      }
      if (!_matched_1) {
        boolean _equals_2 = Objects.equal(op, "<=>");
        if (_equals_2) {
          _matched_1=true;
        }
      }
      // For and, or and <=> both operands are checked even when the left one fails, so errors are
      // reported for each side before the two results are combined with and.
      if (_matched_1) {
        boolean result = false;
        final InternalExpression l = ((Operation)e).getLeft();
        final boolean _isProp = this.isProp(l);
        final InternalExpression r = ((Operation)e).getRight();
        final boolean _isProp_1 = this.isProp(r);
        boolean _and = false;
        if (!_isProp) {
          _and = false;
        } else {
          _and = _isProp_1;
        }
        result = _and;
        _switchResult = result;
      }
      // Implication checks its left side first and returns false at once if that fails, leaving
      // the right side unchecked.
      if (!_matched_1) {
        boolean _equals_3 = Objects.equal(op, "=>");
        if (_equals_3) {
          _matched_1=true;
          Boolean _xifexpression_1 = null;
          final InternalExpression l_1 = ((Operation)e).getLeft();
          final boolean _isProp_2 = this.isProp(l_1);
          boolean _isNot = !_isProp_2;
          if (_isNot) {
            _xifexpression_1 = Boolean.valueOf(false);
          } else {
            // Two distinct fresh names: fresh is the key handed to st.scoped, refinedName is the
            // variable of the INT refinement whose proposition is the left operand, so the
            // consequent is checked with the antecedent carried by that symbol-table entry.
            final String fresh = this.fvg.fresh();
            final String refinedName = this.fvg.fresh();
            final InternalExpression _left = ((Operation)e).getLeft();
            final InternalType refinement = this.tm.refinement(refinedName, this.tm.INT, _left);
            final Functions.Function0<Boolean> _function = () -> {
              InternalExpression _right = ((Operation)e).getRight();
              return this.isProp(_right);
            };
            Boolean _scoped = this.st.scoped(fresh, refinement, _function);
            _xifexpression_1 = ((Boolean)_scoped);
          }
          _switchResult = _xifexpression_1;
        }
      }
      // The six comparison operators share one branch; the nested flag blocks test them in pairs.
      if (!_matched_1) {
        boolean _or = false;
        boolean _equals_4 = Objects.equal(op, "=");
        if (_equals_4) {
          _or = true;
        } else {
          boolean _equals_5 = Objects.equal(op, "!=");
          _or = _equals_5;
        }
        if (_or) {
          _matched_1=true;
        }
        if (!_matched_1) {
          boolean _or_1 = false;
          boolean _equals_6 = Objects.equal(op, ">");
          if (_equals_6) {
            _or_1 = true;
          } else {
            boolean _equals_7 = Objects.equal(op, "<");
            _or_1 = _equals_7;
          }
          if (_or_1) {
            _matched_1=true;
          }
          if (!_matched_1) {
            boolean _or_2 = false;
            boolean _equals_8 = Objects.equal(op, "<=");
            if (_equals_8) {
              _or_2 = true;
            } else {
              boolean _equals_9 = Objects.equal(op, ">=");
              _or_2 = _equals_9;
            }
            if (_or_2) {
              _matched_1=true;
            }
          }
        }
        if (_matched_1) {
          boolean result_1 = false;
          boolean _or_3 = false;
          // If either side is an ArrayLit both sides must pass isArray(InternalExpression);
          // otherwise both must pass isInt. So a = [1, 2] checks a as an array, while x < 3 checks
          // both sides as integers, and two array variables compared without a literal go to
          // isInt.
          InternalExpression _left = ((Operation)e).getLeft();
          if ((_left instanceof ArrayLit)) {
            _or_3 = true;
          } else {
            InternalExpression _right = ((Operation)e).getRight();
            _or_3 = (_right instanceof ArrayLit);
          }
          if (_or_3) {
            boolean result2 = false;
            // Both sides are checked without short-circuit, so each reports its own error.
            final InternalExpression l_2 = ((Operation)e).getLeft();
            final boolean _isArray = this.isArray(l_2);
            final InternalExpression r_1 = ((Operation)e).getRight();
            final boolean _isArray_1 = this.isArray(r_1);
            boolean _and_1 = false;
            if (!_isArray) {
              _and_1 = false;
            } else {
              _and_1 = _isArray_1;
            }
            result2 = _and_1;
            result_1 = result2;
          } else {
            boolean result3 = false;
            final InternalExpression l_3 = ((Operation)e).getLeft();
            final boolean _isInt = this.isInt(l_3);
            final InternalExpression r_2 = ((Operation)e).getRight();
            final boolean _isInt_1 = this.isInt(r_2);
            boolean _and_2 = false;
            if (!_isInt) {
              _and_2 = false;
            } else {
              _and_2 = _isInt_1;
            }
            result3 = _and_2;
            result_1 = result3;
          }
          _switchResult = result_1;
        }
      }
      // not takes its single operand from getParam and returns that operand's verdict directly.
      if (!_matched_1) {
        boolean _equals_10 = Objects.equal(op, "not");
        if (_equals_10) {
          _matched_1=true;
          final InternalExpression param = ((Operation)e).getParam();
          return this.isProp(param);
        }
      }
      // forall hands its bound name, the type from tm.rint() and a deferred check of its body
      // proposition to st.scoped, and returns the result of scoped.
      if (!_matched_1) {
        boolean _equals_11 = Objects.equal(op, "forall");
        if (_equals_11) {
          _matched_1=true;
          final String name = ((Operation)e).getName();
          final InternalType rint = this.tm.rint();
          final Functions.Function0<Boolean> _function = () -> {
            return this.isProp(((Operation)e).getProposition());
          };
          return this.st.scoped(name, rint, _function);
        }
      }
      // Any other operator, arithmetic ones such as + included, is reported as not a proposition.
      if (!_matched_1) {
        EObject _origin = ((Operation)e).getOrigin();
        Boolean _error = this.err.error("Expected proposition here", _origin);
        _switchResult = ((Boolean)_error);
      }
      _xifexpression = _switchResult;
    }
    if (!_matched) {
      // A boolean literal is accepted without looking at its value.
      if (e instanceof BooleanLit) {
        _matched=true;
        _xifexpression = true;
      }
    }
    // Every other node kind, IntLit and VarRef included, is rejected; a variable can never stand
    // as a proposition.
    if (!_matched) {
      EObject _origin = e.getOrigin();
      Boolean _error = this.err.error("Expected proposition here", _origin);
      _xifexpression = ((Boolean)_error);
    }
    return (boolean) _xifexpression;
  }
  
  /**
   * Accepts arithmetic Operations over integer operands, unary or binary minus, length of an array
   * expression, IntLit, a VarRef bound to INT, and an ArrayRef into an int array whose index is
   * proven in range.
   */
  public boolean isInt(final InternalExpression e) {
    boolean _xifexpression = false;
    boolean _matched = false;
    if (e instanceof Operation) {
      _matched=true;
      boolean _switchResult = false;
      final String op = ((Operation)e).getOp();
      boolean _matched_1 = false;
      boolean _equals = Objects.equal(op, "+");
      if (_equals) {
        _matched_1=true;
      }
      if (!_matched_1) {
        boolean _equals_1 = Objects.equal(op, "*");
        if (_equals_1) {
          _matched_1=true;
        }
      }
      if (!_matched_1) {
        boolean _equals_2 = Objects.equal(op, "/");
        if (_equals_2) {
          _matched_1=true;
        }
      }
      if (!_matched_1) {
        boolean _equals_3 = Objects.equal(op, "%");
        if (_equals_3) {
          _matched_1=true;
        }
      }
      // Both operands are always evaluated, then combined with and, so errors from each side are
      // reported.
      if (_matched_1) {
        boolean result = false;
        final InternalExpression l = ((Operation)e).getLeft();
        final boolean _isInt = this.isInt(l);
        final InternalExpression r = ((Operation)e).getRight();
        final boolean _isInt_1 = this.isInt(r);
        boolean _and = false;
        if (!_isInt) {
          _and = false;
        } else {
          _and = _isInt_1;
        }
        result = _and;
        _switchResult = result;
      }
      if (!_matched_1) {
        boolean _equals_4 = Objects.equal(op, "-");
        if (_equals_4) {
          _matched_1=true;
          boolean result_1 = false;
          // Minus is the only operator whose arity is read: with exactly one param it is negation,
          // so -x checks only x; any other count takes the binary path through getLeft and
          // getRight.
          final InternalExpression[] params = ((Operation)e).getParams();
          int _length = params.length;
          boolean _equals_5 = (_length == 1);
          if (_equals_5) {
            final InternalExpression param = ((Operation)e).getParam();
            return this.isInt(param);
          } else {
            boolean result2 = false;
            final InternalExpression l_1 = ((Operation)e).getLeft();
            final boolean _isInt_2 = this.isInt(l_1);
            final InternalExpression r_1 = ((Operation)e).getRight();
            final boolean _isInt_3 = this.isInt(r_1);
            boolean _and_1 = false;
            if (!_isInt_2) {
              _and_1 = false;
            } else {
              _and_1 = _isInt_3;
            }
            result2 = _and_1;
            result_1 = result2;
          }
          _switchResult = result_1;
        }
      }
      // length is an integer exactly when its operand passes isArray(InternalExpression), which
      // for a literal also demands integer elements.
      if (!_matched_1) {
        boolean _equals_6 = Objects.equal(op, "length");
        if (_equals_6) {
          _matched_1=true;
          final InternalExpression param_1 = ((Operation)e).getParam();
          return this.isArray(param_1);
        }
      }
      // Any operator not listed, comparisons and connectives included, is reported as unknown,
      // naming the operator.
      if (!_matched_1) {
        final String op_1 = ((Operation)e).getOp();
        String _plus = ("Unknown operation " + op_1);
        EObject _origin = ((Operation)e).getOrigin();
        boolean _error = this.err.error(_plus, _origin);
        _switchResult = _error;
      }
      _xifexpression = _switchResult;
    }
    if (!_matched) {
      if (e instanceof IntLit) {
        _matched=true;
        _xifexpression = true;
      }
    }
    if (!_matched) {
      // A name st.get cannot find is reported as unresolved; otherwise only base INT passes, so a
      // FLOAT or array variable gets the not-an-integer message.
      if (e instanceof VarRef) {
        _matched=true;
        boolean result_2 = false;
        final String name = ((VarRef)e).getName();
        final InternalType v = this.st.get(name);
        boolean _equals_7 = Objects.equal(v, null);
        if (_equals_7) {
          StringConcatenation _builder = new StringConcatenation();
          String _name = ((VarRef)e).getName();
          _builder.append(_name, "");
          _builder.append(" cannot be resolved to a variable");
          EObject _origin_1 = ((VarRef)e).getOrigin();
          return this.err.error(_builder.toString(), _origin_1);
        }
        final BaseType base = v.getBase();
        boolean _equals_8 = Objects.equal(base, this.tm.INT);
        boolean _not = (!_equals_8);
        if (_not) {
          StringConcatenation _builder_1 = new StringConcatenation();
          _builder_1.append("Expected an integer, ");
          String _name_1 = ((VarRef)e).getName();
          _builder_1.append(_name_1, "");
          _builder_1.append(" is not an integer");
          EObject _origin_2 = ((VarRef)e).getOrigin();
          return this.err.error(_builder_1.toString(), _origin_2);
        }
        result_2 = true;
        _xifexpression = result_2;
      }
    }
    if (!_matched) {
      // Checks run in order: nested indexing is rejected first, then the left side must be a plain
      // declared variable, then its base must pass isIntArray, then the bound must be proven.
      if (e instanceof ArrayRef) {
        _matched=true;
        boolean result_3 = false;
        final InternalExpression _left = ((ArrayRef)e).getLeft();
        if ((_left instanceof ArrayRef)) {
          EObject _origin_3 = ((ArrayRef)e).getOrigin();
          return this.err.error("Multidimensional arrays are not supported", _origin_3);
        }
        InternalExpression _left_1 = ((ArrayRef)e).getLeft();
        boolean _not_1 = (!(_left_1 instanceof VarRef));
        if (_not_1) {
          // The message prints the whole indexing expression but is attached to the left side's
          // origin.
          final String printed = this.pp.print(e);
          final String message = ("Expected a variable here: " + printed);
          InternalExpression _left_2 = ((ArrayRef)e).getLeft();
          EObject _origin_4 = _left_2.getOrigin();
          return this.err.error(message, _origin_4);
        }
        InternalExpression _left_3 = ((ArrayRef)e).getLeft();
        final VarRef v_1 = ((VarRef) _left_3);
        final String name_1 = v_1.getName();
        final InternalType varType = this.st.get(name_1);
        if (Objects.equal(varType, null)) {
          return this.err.error((name_1 + " cannot be resolved to a variable"), v_1.getOrigin());
        }
        final BaseType base_1 = varType.getBase();
        final boolean t = this.isIntArray(base_1);
        boolean _not_2 = (!t);
        if (_not_2) {
          StringConcatenation _builder_2 = new StringConcatenation();
          _builder_2.append("Expected an array of integers");
          EObject _origin_5 = ((ArrayRef)e).getOrigin();
          return this.err.error(_builder_2.toString(), _origin_5);
        }
        // Builds between(i, 0, len(left)) and asks smt.isTrue to prove it; for a[k] the obligation
        // ties k to 0 and the length of a.
        final InternalExpression i = ((ArrayRef)e).getIndex();
        final IntLit zero = this.em.exp(Integer.valueOf(0));
        final InternalExpression _left_4 = ((ArrayRef)e).getLeft();
        final Operation len = this.em.len(_left_4);
        final Operation between = this.em.between(i, zero, len);
        final boolean _isTrue = this.smt.isTrue(between);
        boolean _not_3 = (!_isTrue);
        // A failed proof is reported at the index's origin rather than the whole reference.
        if (_not_3) {
          InternalExpression _index = ((ArrayRef)e).getIndex();
          EObject _origin_6 = _index.getOrigin();
          return this.err.error("Index must be between 0 and the length of the array", _origin_6);
        }
        result_3 = true;
        _xifexpression = result_3;
      }
    }
    // Any other node kind, such as BooleanLit or ArrayLit, is not an integer expression.
    if (!_matched) {
      EObject _origin = e.getOrigin();
      boolean _error = this.err.error("Expected an integer expression here", _origin);
      _xifexpression = _error;
    }
    return _xifexpression;
  }
  
  /**
   * Overload for expressions; Java selects it for any argument whose static type is
   * InternalExpression, as in the comparison and length cases.
   */
  public boolean isArray(final InternalExpression e) {
    boolean _xifexpression = false;
    boolean _matched = false;
    if (e instanceof VarRef) {
      _matched=true;
      boolean result = false;
      final String name = ((VarRef)e).getName();
      // A name st.get cannot find is reported as unresolved; otherwise the declared type is judged
      // by the type-level isArray, so only a TArray base passes.
      final InternalType varType = this.st.get(name);
      if (Objects.equal(varType, null)) {
        return this.err.error((name + " cannot be resolved to a variable"), ((VarRef)e).getOrigin());
      }
      boolean _isArray = this.isArray(varType);
      boolean _not = (!_isArray);
      if (_not) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Expected an array, ");
        String _name = ((VarRef)e).getName();
        _builder.append(_name, "");
        _builder.append(" is not an array");
        EObject _origin = ((VarRef)e).getOrigin();
        return this.err.error(_builder.toString(), _origin);
      }
      result = true;
      _xifexpression = result;
    }
    if (!_matched) {
      // An indexed expression counts as an array only when its left side does; nested indexing is
      // rejected before that recursion.
      if (e instanceof ArrayRef) {
        _matched=true;
        boolean result_1 = false;
        final InternalExpression _left = ((ArrayRef)e).getLeft();
        if ((_left instanceof ArrayRef)) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("Multidimensional arrays are not supported");
          EObject _origin = ((ArrayRef)e).getOrigin();
          return this.err.error(_builder.toString(), _origin);
        }
        InternalExpression _left_1 = ((ArrayRef)e).getLeft();
        boolean _isArray = this.isArray(_left_1);
        boolean _not = (!_isArray);
        if (_not) {
          StringConcatenation _builder_1 = new StringConcatenation();
          _builder_1.append("Expected an array, ");
          final String printed = this.pp.print(e);
          _builder_1.append(printed, "");
          _builder_1.append(" is not an array");
          EObject _origin_1 = ((ArrayRef)e).getOrigin();
          return this.err.error(_builder_1.toString(), _origin_1);
        }
        result_1 = true;
        _xifexpression = result_1;
      }
    }
    if (!_matched) {
      if (e instanceof ArrayLit) {
        _matched=true;
        boolean result_2 = false;
        final List<InternalExpression> values = ((ArrayLit)e).getValues();
        // Each value must pass isInt; forall stops at the first failure, and an empty literal
        // passes because forall holds over no elements.
        boolean _forall = IterableExtensions.<InternalExpression>forall(values, (InternalExpression it) -> {
          return this.isInt(it);
        });
        if (_forall) {
          result_2 = true;
        } else {
          EObject _origin_2 = ((ArrayLit)e).getOrigin();
          boolean _error = this.err.error("All values in a literal array must be integers.", _origin_2);
          result_2 = _error;
        }
        _xifexpression = result_2;
      }
    }
    // Every other node kind is rejected with the printed expression in the message.
    if (!_matched) {
      final String printed_1 = this.pp.print(e);
      final String message = ("Expected an array here: " + printed_1);
      EObject _origin_3 = e.getOrigin();
      boolean _error = this.err.error(message, _origin_3);
      _xifexpression = _error;
    }
    return _xifexpression;
  }
}
