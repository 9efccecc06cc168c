/*
 * Simplifies InternalExpression trees by operator-specific algebraic rules. optimize dispatches on
 * the operator string of an Operation and hands it to one of three helpers, each given absorbing
 * and/or identity literals made by _expressionMaker. simplifyIdentity drops an identity operand,
 * simplify also collapses to an absorbing operand on either side, and simplifyLR checks absorbing
 * only on the left and identity only on the right. The helpers call optimize on the operands, so
 * the recursion runs down the tree, and matches are found with equals against freshly made
 * literals.
 */
package di.gloss.partypes.utils;

import com.google.common.base.Objects;

import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.makers.ExpressionMaker;

import org.eclipse.xtext.xbase.lib.Extension;

@SuppressWarnings("all")
@PluginUtil
public class Optimizer {
  /**
   * Builds the IntLit and BooleanLit constants that the rules compare operands against.
   */
  @Extension
  public ExpressionMaker _expressionMaker;
  
  @Extension
  public PrettyPrint _prettyPrint;
  
  /**
   * <p>
   * optimize.
   * </p>
   *
   * @param e a {@link di.gloss.partypes.internal.InternalExpression} object.
   * @return a {@link di.gloss.partypes.internal.InternalExpression} object.
   */
  public InternalExpression optimize(final InternalExpression e) {
    InternalExpression _switchResult = null;
    boolean _matched = false;
    // Anything that is not an Operation, including literals and null, is returned unchanged.
    if (e instanceof Operation) {
      _matched=true;
      InternalExpression _xblockexpression = null;
      {
        InternalExpression _switchResult_1 = null;
        // Operators are compared with the null-safe Objects.equal, so an Operation with a null
        // operator falls through to the default and is returned as is.
        String _op = ((Operation)e).getOp();
        String o = _op;
        boolean _matched_1 = false;
        boolean _equals = Objects.equal(o, "+");
        if (_equals) {
          _matched_1=true;
        }
        if (!_matched_1) {
          boolean _equals_1 = Objects.equal(o, "-");
          if (_equals_1) {
            _matched_1=true;
          }
        }
        // + and - share one rule: an operand that optimizes to 0 is dropped, e.g. x + 0 gives x,
        // but 0 - y gives - y.
        if (_matched_1) {
          IntLit _exp = this._expressionMaker.exp(Integer.valueOf(0));
          InternalExpression _simplifyIdentity = this.simplifyIdentity(((Operation) e), _exp);
          _switchResult_1 = _simplifyIdentity;
        }
        if (!_matched_1) {
          boolean _equals_2 = Objects.equal(o, "*");
          if (_equals_2) {
            _matched_1=true;
            // For *, 0 absorbs and 1 is the identity: 0 * y gives 0 and y * 1 gives y.
            IntLit _exp_1 = this._expressionMaker.exp(Integer.valueOf(0));
            IntLit _exp_2 = this._expressionMaker.exp(Integer.valueOf(1));
            InternalExpression _simplify = this.simplify(((Operation) e), _exp_1, _exp_2);
            _switchResult_1 = _simplify;
          }
        }
        if (!_matched_1) {
          boolean _equals_3 = Objects.equal(o, "/");
          if (_equals_3) {
            _matched_1=true;
          }
          if (!_matched_1) {
            boolean _equals_4 = Objects.equal(o, "%");
            if (_equals_4) {
              _matched_1=true;
            }
          }
          // / and % use the one-sided rule in simplifyLR, e.g. 0 / y gives 0, y / 1 gives y and
          // y % 1 gives 0.
          if (_matched_1) {
            IntLit _exp_3 = this._expressionMaker.exp(Integer.valueOf(0));
            IntLit _exp_4 = this._expressionMaker.exp(Integer.valueOf(1));
            InternalExpression _simplifyLR = this.simplifyLR(((Operation) e), _exp_3, _exp_4);
            _switchResult_1 = _simplifyLR;
          }
        }
        if (!_matched_1) {
          boolean _equals_5 = Objects.equal(o, "and");
          if (_equals_5) {
            _matched_1=true;
            // For and, false absorbs and true is the identity: false and p gives false, p and true
            // gives p.
            BooleanLit _exp_5 = this._expressionMaker.exp(Boolean.valueOf(false));
            BooleanLit _exp_6 = this._expressionMaker.exp(Boolean.valueOf(true));
            InternalExpression _simplify_1 = this.simplify(((Operation) e), _exp_5, _exp_6);
            _switchResult_1 = _simplify_1;
          }
        }
        if (!_matched_1) {
          boolean _equals_6 = Objects.equal(o, "or");
          if (_equals_6) {
            _matched_1=true;
            // For or the roles swap: true absorbs and false is the identity, so p or false gives
            // p.
            BooleanLit _exp_7 = this._expressionMaker.exp(Boolean.valueOf(true));
            BooleanLit _exp_8 = this._expressionMaker.exp(Boolean.valueOf(false));
            InternalExpression _simplify_2 = this.simplify(((Operation) e), _exp_7, _exp_8);
            _switchResult_1 = _simplify_2;
          }
        }
        if (!_matched_1) {
          boolean _equals_7 = Objects.equal(o, "=>");
          if (_equals_7) {
            _matched_1=true;
            Operation _switchResult_2 = null;
            // Only the consequent is examined: if it optimizes to true the whole implication is
            // true whatever the premise; otherwise the original Operation is kept.
            InternalExpression _right = ((Operation)e).getRight();
            InternalExpression _optimize = this.optimize(_right);
            BooleanLit _exp_9 = this._expressionMaker.exp(Boolean.valueOf(true));
            boolean _equals_8 = _optimize.equals(_exp_9);
            boolean _matched_2 = false;
            if (_equals_8) {
              _matched_2=true;
            }
            if (_matched_2) {
              BooleanLit _exp_10 = this._expressionMaker.exp(Boolean.valueOf(true));
              return _exp_10;
            }
            Operation _switchResult_3 = null;
            if (!_matched_2) {
              _switchResult_3=((Operation) e);
            }
            _switchResult_2 = _switchResult_3;
            _switchResult_1 = _switchResult_2;
          }
        }
        if (!_matched_1) {
          boolean _equals_9 = Objects.equal(o, "forall");
          if (_equals_9) {
            _matched_1=true;
            Operation _switchResult_4 = null;
            // A forall whose proposition optimizes to true becomes true; any other forall is kept
            // unchanged, its proposition unoptimized.
            InternalExpression _proposition = ((Operation)e).getProposition();
            InternalExpression _optimize_1 = this.optimize(_proposition);
            BooleanLit _exp_11 = this._expressionMaker.exp(Boolean.valueOf(true));
            boolean _equals_10 = _optimize_1.equals(_exp_11);
            boolean _matched_3 = false;
            if (_equals_10) {
              _matched_3=true;
            }
            if (_matched_3) {
              BooleanLit _exp_12 = this._expressionMaker.exp(Boolean.valueOf(true));
              return _exp_12;
            }
            Operation _switchResult_5 = null;
            if (!_matched_3) {
              _switchResult_5=((Operation) e);
            }
            _switchResult_4 = _switchResult_5;
            _switchResult_1 = _switchResult_4;
          }
        }
        if (!_matched_1) {
          // Unrecognised operators leave the Operation as it was.
          _switchResult_1=e;
        }
        _xblockexpression = (_switchResult_1);
      }
      _switchResult = _xblockexpression;
    }
    if (!_matched) {
      _switchResult=e;
    }
    return _switchResult;
  }
  
  /**
   * <p>
   * simplifyIdentity.
   * </p>
   *
   * @param e a {@link di.gloss.partypes.internal.Operation} object.
   * @param identity a {@link di.gloss.partypes.internal.InternalExpression} object.
   * @return a {@link di.gloss.partypes.internal.InternalExpression} object.
   */
  public InternalExpression simplifyIdentity(final Operation e, final InternalExpression identity) {
    // Both operands are optimized before testing, and equals is called on the results, so each
    // must come back non-null. Example with identity 0: left 0 and right y gives y.
    InternalExpression _xblockexpression = null;
    {
      InternalExpression _left = e.getLeft();
      InternalExpression l = this.optimize(_left);
      InternalExpression _right = e.getRight();
      InternalExpression r = this.optimize(_right);
      // Left is tested first, so when both sides equal the identity the right one is returned,
      // negated for "-".
      boolean _equals = l.equals(identity);
      boolean _matched = false;
      if (_equals) {
        _matched=true;
      }
      if (_matched) {
        // Subtraction is not commutative: 0 - y gives the negation of y.
        if (Objects.equal(e.getOp(), "-")) {
          return new Operation(e.getOrigin(), "-", r);
        }
        return r;
      }
      boolean _equals_1 = r.equals(identity);
      boolean _matched_1 = false;
      if (_equals_1) {
        _matched_1=true;
      }
      if (_matched_1) {
        return l;
      }
      // When neither side is the identity, e itself is returned, not a copy with the optimized
      // operands, so simplifications found inside the operands are not kept.
      _xblockexpression = ((InternalExpression) e);
    }
    return _xblockexpression;
  }
  
  /**
   * <p>
   * simplify.
   * </p>
   *
   * @param e a {@link di.gloss.partypes.internal.Operation} object.
   * @param absorbing a {@link di.gloss.partypes.internal.InternalExpression} object.
   * @param identity a {@link di.gloss.partypes.internal.InternalExpression} object.
   * @return a {@link di.gloss.partypes.internal.InternalExpression} object.
   */
  public InternalExpression simplify(final Operation e, final InternalExpression absorbing, final InternalExpression identity) {
    // Combines absorption with the identity rule: either operand equal to absorbing makes the
    // result absorbing, otherwise simplifyIdentity decides.
    InternalExpression _xblockexpression = null;
    {
      InternalExpression _switchResult = null;
      InternalExpression _left = e.getLeft();
      InternalExpression _optimize = this.optimize(_left);
      // The left operand is checked first and the right is only optimized if the left does not
      // absorb; when neither side absorbs, simplifyIdentity optimizes both operands again.
      boolean _equals = _optimize.equals(absorbing);
      boolean _matched = false;
      if (_equals) {
        _matched=true;
      }
      if (!_matched) {
        InternalExpression _right = e.getRight();
        InternalExpression _optimize_1 = this.optimize(_right);
        boolean _equals_1 = _optimize_1.equals(absorbing);
        if (_equals_1) {
          _matched=true;
        }
      }
      if (_matched) {
        return absorbing;
      }
      InternalExpression _simplifyIdentity = this.simplifyIdentity(e, identity);
      _switchResult = _simplifyIdentity;
      _xblockexpression = _switchResult;
    }
    return _xblockexpression;
  }
  
  /**
   * <p>
   * simplifyLR.
   * </p>
   *
   * @param e a {@link di.gloss.partypes.internal.Operation} object.
   * @param absorbing a {@link di.gloss.partypes.internal.InternalExpression} object.
   * @param identity a {@link di.gloss.partypes.internal.InternalExpression} object.
   * @return a {@link di.gloss.partypes.internal.InternalExpression} object.
   */
  public InternalExpression simplifyLR(final Operation e, final InternalExpression absorbing, final InternalExpression identity) {
    // One-sided rule: only the left operand can absorb and only the right can be the identity, so
    // a 1 on the left, as in 1 / y, leaves e unchanged.
    InternalExpression _xblockexpression = null;
    {
      InternalExpression _left = e.getLeft();
      InternalExpression l = this.optimize(_left);
      boolean _equals = l.equals(absorbing);
      boolean _matched = false;
      if (_equals) {
        _matched=true;
      }
      if (_matched) {
        return absorbing;
      }
      InternalExpression _right = e.getRight();
      InternalExpression r = this.optimize(_right);
      // The right operand is optimized only after the left has failed to absorb.
      boolean _equals_1 = r.equals(identity);
      boolean _matched_1 = false;
      if (_equals_1) {
        _matched_1=true;
      }
      if (_matched_1) {
        // y % 1 is always 0, the absorbing value, while y / 1 gives y.
        if (Objects.equal(e.getOp(), "%")) {
          return absorbing;
        }
        return l;
      }
      _xblockexpression = ((InternalExpression) e);
    }
    return _xblockexpression;
  }
}
