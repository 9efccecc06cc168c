/*
 * Translates the internal expression and type trees into Z3 terms and asks Z3 whether a formula
 * follows from the propositions recorded in the symbol table, or whether those propositions can
 * all hold together. Each public check calls smtVerify, which creates a fresh Context, Solver and
 * array-length function map, asserts the proposition of each variable in the table, and then
 * checks either the negated goal or the bare assertions. The smtfy and expSmtfy methods convert
 * expressions recursively and read the ctx, solver and lengths fields that smtVerify sets, so they
 * only work while a check is running. Array literals and forall also change the solver or the
 * symbol table as a side effect of being translated. Every completed check adds to the call and
 * time counters kept in static fields of Logger.
 */
package di.gloss.partypes.validation;

import com.google.common.base.Objects;
import com.microsoft.z3.ArithExpr;
import com.microsoft.z3.ArrayExpr;
import com.microsoft.z3.ArraySort;
import com.microsoft.z3.BoolExpr;
import com.microsoft.z3.Context;
import com.microsoft.z3.Expr;
import com.microsoft.z3.FuncDecl;
import com.microsoft.z3.IntExpr;
import com.microsoft.z3.Quantifier;
import com.microsoft.z3.Solver;
import com.microsoft.z3.Sort;
import com.microsoft.z3.Status;
import com.microsoft.z3.Z3Exception;

import di.gloss.partypes.internal.ArrayLit;
import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.FloatLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Literal;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.TArray;
import di.gloss.partypes.internal.TFloat;
import di.gloss.partypes.internal.TInt;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.makers.TypeMaker;
import di.gloss.partypes.utils.Debugger;
import di.gloss.partypes.utils.FreshVariableGenerator;
import di.gloss.partypes.utils.Logger;
import di.gloss.partypes.utils.PluginUtil;
import di.gloss.partypes.utils.PrettyPrint;
import di.gloss.partypes.utils.SymbolTable;
import di.gloss.partypes.utils.TypeGetter;
import di.gloss.partypes.utils.VariableReplacer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.ExclusiveRange;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

@PluginUtil
@SuppressWarnings("all")
public class SMTVerifier {
  @Extension
  public ExpressionMaker exp;
  
  @Extension
  public FreshVariableGenerator fvg;
  
  @Extension
  public VariableReplacer vr;
  
  @Extension
  public SymbolTable st;
  
  @Extension
  public PrettyPrint pp;
  
  @Extension
  public TypeMaker tm;
  
  @Extension
  public TypeGetter tg;
  
  @Extension
  public Logger logger;
  
  /**
   * Z3 configuration handed to every new Context; the constructor fills it once with proof
   * generation switched on.
   */
  private Map<String,String> cfg;
  
  /**
   * Uninterpreted length functions keyed by array type. The map is rebuilt on every check and read
   * by the "length" operator through the base type that getBase finds.
   */
  private HashMap<TArray,FuncDecl> lengths;
  
  /**
   * Replaced at the start of each smtVerify call; translating an array literal adds assertions to
   * it directly.
   */
  private Solver solver;
  
  /**
   * Each smtVerify call creates a new context, so terms and assertions from an earlier check are
   * never reused.
   */
  private Context ctx;
  
  public SMTVerifier() {
    HashMap<String,String> _hashMap = new HashMap<String,String>();
    final Procedures.Procedure1<HashMap<String,String>> _function = new Procedures.Procedure1<HashMap<String,String>>() {
      public void apply(final HashMap<String,String> it) {
        it.put("proof", "true");
      }
    };
    HashMap<String,String> _doubleArrow = ObjectExtensions.<HashMap<String,String>>operator_doubleArrow(_hashMap, _function);
    this.cfg = _doubleArrow;
  }
  
  /**
   * A null goal makes smtVerify test whether the symbol table's propositions can be satisfied
   * together.
   */
  public boolean isConsistent() {
    return this.smtVerify(null);
  }
  
  /**
   * True only when Z3 shows that no assignment satisfies the propositions while making e false. An
   * unknown result or a Z3 error also returns false.
   */
  public boolean isTrue(final InternalExpression e) {
    return this.smtVerify(e);
  }
  
  /**
   * Proves not(e), so a false result only means e could not be refuted; it does not mean e was
   * proven true.
   */
  public boolean isFalse(final InternalExpression e) {
    Operation _operator_not = this.exp.operator_not(e);
    return this.smtVerify(_operator_not);
  }
  
  /**
   * With an expression, checks that it follows from the symbol table's propositions;
   * without one, checks that those propositions are satisfiable.
   */
  private boolean smtVerify(final InternalExpression e) {
    // The debug message is printed only when there is a goal, because printing the goal needs an
    // expression.
    boolean _notEquals = (!Objects.equal(e, null));
    if (_notEquals) {
      {
        String _print = this.pp.print(e);
        String _plus = (">>> Verifying " + _print);
        String _plus_1 = (_plus + " <<<");
        Debugger.debug(_plus_1);
      }
    }
    try {
      boolean _xtrycatchfinallyexpression = false;
      try {
        {
          // The timing starts before the context is built, so the recorded time includes setup as
          // well as solving.
          final long start = System.currentTimeMillis();
          Context _context = new Context(this.cfg);
          this.ctx = _context;
          Solver _mkSolver = this.ctx.mkSolver();
          this.solver = _mkSolver;
          HashMap<TArray,FuncDecl> _hashMap = new HashMap<TArray,FuncDecl>();
          this.lengths = _hashMap;
          // Each array element sort gets its own function from the array to Int, for example
          // length0 for int arrays. No axioms constrain these functions, so a length has meaning
          // only through the propositions that mention it.
          com.microsoft.z3.IntSort _mkIntSort = this.ctx.mkIntSort();
          com.microsoft.z3.IntSort _mkIntSort_1 = this.ctx.mkIntSort();
          ArraySort _mkArraySort = this.ctx.mkArraySort(_mkIntSort, _mkIntSort_1);
          com.microsoft.z3.IntSort _mkIntSort_2 = this.ctx.mkIntSort();
          FuncDecl _mkFuncDecl = this.ctx.mkFuncDecl("length0", _mkArraySort, _mkIntSort_2);
          this.lengths.put(this.tm.INT_ARRAY, _mkFuncDecl);
          com.microsoft.z3.IntSort _mkIntSort_3 = this.ctx.mkIntSort();
          com.microsoft.z3.RealSort _mkRealSort = this.ctx.mkRealSort();
          ArraySort _mkArraySort_1 = this.ctx.mkArraySort(_mkIntSort_3, _mkRealSort);
          com.microsoft.z3.IntSort _mkIntSort_4 = this.ctx.mkIntSort();
          FuncDecl _mkFuncDecl_1 = this.ctx.mkFuncDecl("length1", _mkArraySort_1, _mkIntSort_4);
          this.lengths.put(this.tm.FLOAT_ARRAY, _mkFuncDecl_1);
          HashSet<String> _domain = this.st.getDomain();
          // Assert the proposition of every variable; a type name that is not bound yet
          // is bound in a temporary scope and equated with the variable.
          for (final String v : _domain) {
            {
              InternalType _get = this.st.get(v);
              final InternalType typeOfV = _get;
              String _name = typeOfV.getName();
              InternalType _get_1 = this.st.get(_name);
              final InternalType firstStage = _get_1;
              // A null result means the name stored in the variable's type is not bound in the
              // table. Binding it for this step lets its proposition be translated with the right
              // sort, and the equation asserted afterwards carries the constraint over to v. For
              // example, with v : {x:int | x > 0} and x unbound, the solver receives x > 0 and x =
              // v.
              boolean _tripleEquals = (firstStage == null);
              if (_tripleEquals) {
                this.st.beginScope();
                try {
                InternalType _get_2 = this.st.get(v);
                String _name_1 = _get_2.getName();
                InternalType _get_3 = this.st.get(v);
                BaseType _base = _get_3.getBase();
                InternalType _type = this.tg.getType(_base);
                this.st.put(_name_1, _type);
                InternalType _get_4 = this.st.get(v);
                InternalExpression _proposition = _get_4.getProposition();
                Expr _smtfy = this.smtfy(_proposition);
                this.solver.add(new BoolExpr[] { ((BoolExpr) _smtfy) });
                InternalType _get_5 = this.st.get(v);
                String _name_2 = _get_5.getName();
                VarRef _ref = this.exp.ref(_name_2);
                VarRef _ref_1 = this.exp.ref(v);
                Operation _operator_equals = this.exp.operator_equals(_ref, _ref_1);
                Expr _smtfy_1 = this.smtfy(_operator_equals);
                this.solver.add(new BoolExpr[] { ((BoolExpr) _smtfy_1) });
                } finally {
                  // Closing the scope removes the temporary binding of the type name, also when
                  // translation fails, but the assertions already added to the solver stay.
                  this.st.endScope();
                }
              } else {
                // The type name is already bound here, maybe to another variable, so its proposition
                // is asserted with the name replaced by v and no equation to v is added.
                InternalType _get_6 = this.st.get(v);
                InternalExpression _proposition_1 = this.vr.replace(_get_6.getProposition(), _get_6.getName(), v);
                Expr _smtfy_2 = this.smtfy(_proposition_1);
                this.solver.add(new BoolExpr[] { ((BoolExpr) _smtfy_2) });
              }
            }
          }
          boolean _xtrycatchfinallyexpression_1 = false;
          boolean _notEquals_1 = (!Objects.equal(e, null));
          // With a goal, the negated goal is added to the propositions. UNSATISFIABLE means no
          // model breaks the goal, so it follows; SATISFIABLE or UNKNOWN gives false.
          if (_notEquals_1) {
            boolean _xblockexpression = false;
            {
              final Expr smte = this.smtfy(e);
              BoolExpr _mkNot = this.ctx.mkNot(((BoolExpr) smte));
              this.solver.add(new BoolExpr[] { _mkNot });
              Status _check = this.solver.check();
              boolean _equals = Objects.equal(_check, Status.UNSATISFIABLE);
              _xblockexpression = _equals;
            }
            _xtrycatchfinallyexpression_1 = _xblockexpression;
          } else {
            // Without a goal, only SATISFIABLE counts as consistent, so an UNKNOWN result is
            // reported as inconsistent.
            Status _check_1 = this.solver.check();
            boolean _equals_1 = Objects.equal(_check_1, Status.SATISFIABLE);
            _xtrycatchfinallyexpression_1 = _equals_1;
          }
          final boolean ret = _xtrycatchfinallyexpression_1;
          // Debug dump of the table, the full list of assertions and the result.
          this.st.printTable();
          Debugger.debug("----- Z3 -----");
          BoolExpr[] _assertions = this.solver.getAssertions();
          for (final BoolExpr a : _assertions) {
            String _string = a.toString();
            Debugger.debug(_string);
          }
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("SMT returned ");
          _builder.append(Boolean.valueOf(ret), "");
          Debugger.debug(_builder.toString());
          final long now = System.currentTimeMillis();
          final long total = (now - start);
          // These counters are updated only when the check finishes without an exception.
          long _callsToZ3 = Logger.callsToZ3;
          Logger.callsToZ3 = (_callsToZ3 + 1);
          long _timeInZ3 = Logger.timeInZ3;
          Logger.timeInZ3 = (_timeInZ3 + total);
          _xtrycatchfinallyexpression = ret;
        }
      } catch (final Throwable _t) {
        // A Z3 error makes the check return false, the same as "not proven". Any other throwable
        // is rethrown unchecked by sneakyThrow.
        if (_t instanceof Z3Exception) {
          final Z3Exception z = (Z3Exception)_t;
          _xtrycatchfinallyexpression = false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      } finally {
        // The context is closed however the check ends, so a failed check frees its memory too.
        this.ctx.close();
      }
      return _xtrycatchfinallyexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * int becomes Int, float becomes Real, and an array becomes an Array from Int to the sort of its
   * content. Nested arrays are handled by the recursion. Any other base type gives null. The
   * method needs ctx, so it only works during a check.
   */
  public Sort smtfy(final BaseType t) {
    Sort _switchResult = null;
    boolean _matched = false;
    if (t instanceof TInt) {
      _matched=true;
      _switchResult = this.ctx.mkIntSort();
    }
    if (!_matched) {
      if (t instanceof TFloat) {
        _matched=true;
        _switchResult = this.ctx.mkRealSort();
      }
    }
    if (!_matched) {
      if (t instanceof TArray) {
        _matched=true;
        com.microsoft.z3.IntSort _mkIntSort = this.ctx.mkIntSort();
        BaseType _content = ((TArray)t).getContent();
        Sort _smtfy = this.smtfy(_content);
        _switchResult = this.ctx.mkArraySort(_mkIntSort, _smtfy);
      }
    }
    return _switchResult;
  }
  
  /**
   * All translation goes through the type dispatch in expSmtfy.
   */
  private Expr smtfy(final InternalExpression e) {
    return this.expSmtfy(e);
  }
  
  /**
   * Translates literals into Z3 terms. A float goes through its Double.toString text into an exact
   * rational; for example, 2.5 becomes the real 5/2.
   */
  private Expr _expSmtfy(final Literal e) {
    Expr _switchResult = null;
    boolean _matched = false;
    if (e instanceof IntLit) {
      _matched=true;
      int _value = ((IntLit)e).getValue();
      _switchResult = this.ctx.mkInt(_value);
    }
    if (!_matched) {
      if (e instanceof FloatLit) {
        _matched=true;
        double _value = ((FloatLit)e).getValue();
        String _string = Double.valueOf(_value).toString();
        _switchResult = this.ctx.mkReal(_string);
      }
    }
    if (!_matched) {
      if (e instanceof BooleanLit) {
        _matched=true;
        boolean _isValue = ((BooleanLit)e).isValue();
        _switchResult = this.ctx.mkBool(_isValue);
      }
    }
    if (!_matched) {
      if (e instanceof ArrayLit) {
        _matched=true;
        // An array literal becomes a fresh array constant constrained element by element
        final String tmp = this.fvg.fresh();
        // The array is always given the INT_ARRAY sort. The fresh name is added to the symbol
        // table so that the VarRef lookups made while translating the equations below can find its
        // sort.
        Sort _smtfy = this.smtfy(this.tm.INT_ARRAY);
        final Expr out = this.ctx.mkConst(tmp, _smtfy);
        InternalType _type = this.tg.getType(this.tm.INT_ARRAY);
        this.st.put(tmp, _type);
        List<InternalExpression> _values = ((ArrayLit)e).getValues();
        int _length = ((Object[])Conversions.unwrapArray(_values, Object.class)).length;
        ExclusiveRange _doubleDotLessThan = new ExclusiveRange(0, _length, true);
        // One equation is asserted for each element. For example, [3, 5] yields tmp[0] = 3 and
        // tmp[1] = 5. No length is asserted.
        for (final Integer i : _doubleDotLessThan) {
          {
            final IntLit i_lit = this.exp.exp((i).intValue());
            final ArrayRef left = this.exp.arr(tmp, i_lit);
            final Operation eq = this.exp.operator_equals(left, ((ArrayLit)e).getValues().get((i).intValue()));
            Expr _smtfy_1 = this.smtfy(eq);
            this.solver.add(new BoolExpr[] { ((BoolExpr) _smtfy_1) });
          }
        }
        // Returns the fresh constant straight away; its contents are defined only by the
        // assertions added above.
        return out;
      }
    }
    return _switchResult;
  }
  
  /**
   * Makes a constant with the variable's name and the sort of its table type. Z3 treats constants
   * with the same name and sort as the same term, so every reference to one variable denotes one
   * value.
   */
  private Expr _expSmtfy(final VarRef e) {
    String _name = e.getName();
    String _name_1 = e.getName();
    InternalType _get = this.st.get(_name_1);
    BaseType _base = _get.getBase();
    Sort _smtfy = this.smtfy(_base);
    return this.ctx.mkConst(_name, _smtfy);
  }
  
  /**
   * Array access becomes a Z3 select on the translated array and index.
   */
  private Expr _expSmtfy(final ArrayRef e) {
    InternalExpression _left = e.getLeft();
    final Expr l = this.smtfy(_left);
    InternalExpression _index = e.getIndex();
    final Expr r = this.smtfy(_index);
    return this.ctx.mkSelect(((ArrayExpr) l), r);
  }
  
  /**
   * Dispatches on the operator string and recursively translates the operands. Operators not
   * listed here produce null.
   */
  private Expr _expSmtfy(final Operation e) {
    Expr _switchResult = null;
    String _op = e.getOp();
    boolean _matched = false;
    if (Objects.equal(_op, "and")) {
      _matched=true;
      InternalExpression _left = e.getLeft();
      final Expr l = this.smtfy(_left);
      InternalExpression _right = e.getRight();
      final Expr r = this.smtfy(_right);
      _switchResult = this.ctx.mkAnd(new BoolExpr[] { ((BoolExpr) l), ((BoolExpr) r) });
    }
    if (!_matched) {
      if (Objects.equal(_op, "or")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkOr(new BoolExpr[] { ((BoolExpr) l), ((BoolExpr) r) });
      }
    }
    if (!_matched) {
      // "=" and "<=>" share the equality branch, since equality between Boolean terms is the same
      // as equivalence.
      if (Objects.equal(_op, "=")) {
        _matched=true;
      }
      if (!_matched) {
        if (Objects.equal(_op, "<=>")) {
          _matched=true;
        }
      }
      if (_matched) {
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkEq(l, r);
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "!=")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        BoolExpr _mkEq = this.ctx.mkEq(l, r);
        _switchResult = this.ctx.mkNot(_mkEq);
      }
    }
    if (!_matched) {
      // The comparison operators cast both sides to arithmetic terms, so both operands must
      // translate to Int or Real terms.
      if (Objects.equal(_op, "<")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkLt(((ArithExpr) l), ((ArithExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, ">")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkGt(((ArithExpr) l), ((ArithExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "<=")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkLe(((ArithExpr) l), ((ArithExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, ">=")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkGe(((ArithExpr) l), ((ArithExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "=>")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkImplies(((BoolExpr) l), ((BoolExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "not")) {
        _matched=true;
        InternalExpression _param = e.getParam();
        final Expr r = this.smtfy(_param);
        _switchResult = this.ctx.mkNot(((BoolExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "+")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkAdd(new ArithExpr[] { ((ArithExpr) l), ((ArithExpr) r) });
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "-")) {
        _matched=true;
        ArithExpr _xifexpression = null;
        // Fewer than two parameters means negation, so -(x) becomes the unary minus of x;
        // otherwise the node is the subtraction left - right.
        InternalExpression[] _params = e.getParams();
        int _length = _params.length;
        boolean _lessThan = (_length < 2);
        if (_lessThan) {
          InternalExpression _param_1 = e.getParam();
          final Expr r_1 = this.smtfy(_param_1);
          _xifexpression = this.ctx.mkUnaryMinus(((ArithExpr) r_1));
        } else {
          InternalExpression _left_1 = e.getLeft();
          final Expr l_1 = this.smtfy(_left_1);
          InternalExpression _right_1 = e.getRight();
          final Expr r_2 = this.smtfy(_right_1);
          _xifexpression = this.ctx.mkSub(new ArithExpr[] { ((ArithExpr) l_1), ((ArithExpr) r_2) });
        }
        _switchResult = _xifexpression;
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "*")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkMul(new ArithExpr[] { ((ArithExpr) l), ((ArithExpr) r) });
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "/")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        // Both operands are cast to integer terms, so this branch builds Z3 integer division. The
        // "%" branch below does the same for modulo.
        _switchResult = this.ctx.mkDiv(((IntExpr) l), ((IntExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "%")) {
        _matched=true;
        InternalExpression _left = e.getLeft();
        final Expr l = this.smtfy(_left);
        InternalExpression _right = e.getRight();
        final Expr r = this.smtfy(_right);
        _switchResult = this.ctx.mkMod(((IntExpr) l), ((IntExpr) r));
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "if")) {
        _matched=true;
        InternalExpression _condition = e.getCondition();
        final Expr cond = this.smtfy(_condition);
        InternalExpression _then = e.getThen();
        final Expr then = this.smtfy(_then);
        InternalExpression _otherwise = e.getOtherwise();
        final Expr otherwise = this.smtfy(_otherwise);
        // The condition must translate to a Boolean. The two branches are passed through without a
        // cast.
        _switchResult = this.ctx.mkITE(((BoolExpr) cond), then, otherwise);
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "length")) {
        _matched=true;
        Expr _xblockexpression = null;
        {
          Expr out = null;
          InternalExpression _param = e.getParam();
          // The length function is chosen by the parameter's base type. getBase handles only
          // variables and array accesses; for an access it returns the type of the array being
          // indexed.
          final BaseType base = this.getBase(_param);
          final FuncDecl f = this.lengths.get(base);
          InternalExpression _param_1 = e.getParam();
          final Expr r = this.smtfy(_param_1);
          Expr _mkApp = this.ctx.mkApp(f, new Expr[] { r });
          out = _mkApp;
          _xblockexpression = out;
        }
        _switchResult = _xblockexpression;
      }
    }
    if (!_matched) {
      if (Objects.equal(_op, "forall")) {
        _matched=true;
        Quantifier _xblockexpression = null;
        {
          Quantifier out = null;
          String _name = e.getName();
          // The bound variable is always an integer. The name is bound as rint in a new scope so
          // that references in the body translate to an Int constant with the same name and sort,
          // which is the term mkForall abstracts over. The scope is closed afterwards so the
          // binding does not reach later code. The quantifier has weight 0 and no patterns.
          IntExpr _mkIntConst = this.ctx.mkIntConst(_name);
          final Expr[] vars = new Expr[] { _mkIntConst };
          this.st.beginScope();
          String _name_1 = e.getName();
          InternalType _rint = this.tm.rint();
          this.st.put(_name_1, _rint);
          InternalExpression _proposition = e.getProposition();
          final Expr f = this.smtfy(_proposition);
          Quantifier _mkForall = this.ctx.mkForall(vars, f, 0, null, null, null, null);
          out = _mkForall;
          this.st.endScope();
          _xblockexpression = out;
        }
        _switchResult = _xblockexpression;
      }
    }
    return _switchResult;
  }
  
  /**
   * Finds the type of the array behind an expression by following array accesses down to the
   * variable they index. Any other kind of expression gives null.
   */
  private BaseType getBase(final InternalExpression e) {
    BaseType _switchResult = null;
    boolean _matched = false;
    if (e instanceof VarRef) {
      _matched=true;
      String _name = ((VarRef)e).getName();
      InternalType _get = this.st.get(_name);
      _switchResult = _get.getBase();
    }
    if (!_matched) {
      if (e instanceof ArrayRef) {
        _matched=true;
        InternalExpression _left = ((ArrayRef)e).getLeft();
        _switchResult = this.getBase(_left);
      }
    }
    if (!_matched) {
      _switchResult = null;
    }
    return _switchResult;
  }
  
  /**
   * Chooses a translation by the runtime class of e. A class outside these four causes an
   * IllegalArgumentException.
   */
  private Expr expSmtfy(final InternalExpression e) {
    if (e instanceof ArrayRef) {
      return _expSmtfy((ArrayRef)e);
    } else if (e instanceof Literal) {
      return _expSmtfy((Literal)e);
    } else if (e instanceof Operation) {
      return _expSmtfy((Operation)e);
    } else if (e instanceof VarRef) {
      return _expSmtfy((VarRef)e);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(e).toString());
    }
  }
}
