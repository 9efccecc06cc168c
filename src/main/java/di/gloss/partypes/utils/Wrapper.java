/*
 * Decides where parentheses are needed when internal expressions are printed as text. Each
 * expression gets a binding strength from its operator. A child's already-rendered text is
 * parenthesized only when the child binds more loosely than its parent, or as loosely when it is
 * the right operand of "-", "/" or "%". Callers pass the parent
 * node, the child node and the child's text; wrap renders nothing itself and only adds the
 * brackets.
 */
package di.gloss.partypes.utils;

import com.google.common.base.Objects;

import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.Operation;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;

@PluginUtil
@SuppressWarnings("all")
public class Wrapper {
  /**
   * Lower numbers bind more loosely, from "if" at 0 up to "*", "/" and "%" at 6. The equality-like
   * operators share 3, and the ordering operators plus "=>" share 4. The map is unmodifiable and
   * shared by all instances.
   */
  private final static Map<String,Integer> operatorPriorities = Collections.<String, Integer>unmodifiableMap(CollectionLiterals.<String, Integer>newHashMap(Pair.<String, Integer>of("if", Integer.valueOf(0)), Pair.<String, Integer>of("or", Integer.valueOf(1)), Pair.<String, Integer>of("and", Integer.valueOf(2)), Pair.<String, Integer>of("=", Integer.valueOf(3)), Pair.<String, Integer>of("!=", Integer.valueOf(3)), Pair.<String, Integer>of("<=>", Integer.valueOf(3)), Pair.<String, Integer>of("<", Integer.valueOf(4)), Pair.<String, Integer>of(">", Integer.valueOf(4)), Pair.<String, Integer>of("<=", Integer.valueOf(4)), Pair.<String, Integer>of(">=", Integer.valueOf(4)), Pair.<String, Integer>of("=>", Integer.valueOf(4)), Pair.<String, Integer>of("+", Integer.valueOf(5)), Pair.<String, Integer>of("-", Integer.valueOf(5)), Pair.<String, Integer>of("*", Integer.valueOf(6)), Pair.<String, Integer>of("/", Integer.valueOf(6)), Pair.<String, Integer>of("%", Integer.valueOf(6))));
  
  /**
   * "not" is always unary. "-" counts as unary only with fewer than two params, so negation and
   * subtraction share a symbol but get different strengths.
   */
  private boolean unary(final Operation o) {
    String _op = o.getOp();
    boolean _equals = Objects.equal(_op, "not");
    if (_equals) {
      return true;
    } else {
      String _op_1 = o.getOp();
      boolean _equals_1 = Objects.equal(_op_1, "-");
      if (_equals_1) {
        InternalExpression[] _params = o.getParams();
        int _length = _params.length;
        boolean _lessThan = (_length < 2);
        if (_lessThan) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }
  
  /**
   * Binding strength: unary operators 7, unknown operators 8, non-operations 9,
   * otherwise the value from operatorPriorities.
   */
  private Integer priority(final InternalExpression e) {
    Integer _xblockexpression = null;
    {
      Integer _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (e instanceof Operation) {
          _matched=true;
          Integer _xifexpression = null;
          // The unary test runs before the table lookup, so a one-param "-" gets 7 rather than the
          // table's 5.
          boolean _unary = this.unary(((Operation)e));
          if (_unary) {
            _xifexpression = Integer.valueOf(7);
          } else {
            Integer _xifexpression_1 = null;
            String _op = ((Operation)e).getOp();
            Integer _get = Wrapper.operatorPriorities.get(_op);
            // Any operator missing from the table gets 8, which binds tighter than every binary
            // operator and every unary one.
            boolean _equals_null = Objects.equal(_get, null);
            if (_equals_null) {
              _xifexpression_1 = Integer.valueOf(8);
            } else {
              String _op_1 = ((Operation)e).getOp();
              _xifexpression_1 = Wrapper.operatorPriorities.get(_op_1);
            }
            _xifexpression = _xifexpression_1;
          }
          _switchResult = _xifexpression;
        }
      }
      if (!_matched) {
        // Any non-Operation gets 9, the highest value; because no priority exceeds 9, such a child
        // is never wrapped.
        _switchResult = Integer.valueOf(9);
      }
      _xblockexpression = _switchResult;
    }
    return _xblockexpression;
  }
  
  /**
   * Puts the child's text in parentheses when the child binds less tightly than its parent.
   */
  public String wrap(final InternalExpression parent, final InternalExpression child, final String toWrap) {
    String _xblockexpression = null;
    {
      String _xifexpression = null;
      final Integer childPriority = this.priority(child);
      final Integer parentPriority = this.priority(parent);
      // The comparison is strict, so equal strengths are not wrapped, except for the right operand
      // of "-", "/" and "%", as a - (b + c) is not a - b + c. Parent "*" (6) with child "+" (5)
      // gives "(a + b)", while parent "+" (5) with child "*" (6) leaves the text as is.
      int _compareTo = childPriority.compareTo(parentPriority);
      boolean _lessThan = (_compareTo < 0);
      boolean _rightOfEqual = _compareTo == 0 && parent instanceof Operation && ((Operation)parent).getParams().length == 2
        && Arrays.asList("-", "/", "%").contains(((Operation)parent).getOp()) && child == ((Operation)parent).getRight();
      if ((_lessThan || _rightOfEqual)) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("(");
        // The empty second argument is the indentation StringConcatenation applies to any further
        // lines inside toWrap, so multi-line text keeps its own indentation.
        _builder.append(toWrap, "");
        _builder.append(")");
        _xifexpression = _builder.toString();
      } else {
        _xifexpression = toWrap;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
}
