/*
 * Turns two expression and type models into source-like text: the parTypes protocol model, which
 * is dispatched through the generated switch, and the internal expression and type model, which is
 * dispatched with instanceof tests. For a parTypes object, print(EObject) calls doSwitch, which
 * runs the matching caseX method; each case builds its text with a StringConcatenation and calls
 * print again on its children. For an InternalExpression, print goes through expPrint to one of
 * four private printers, and operation operands pass through the injected Wrapper. Both injected
 * fields must be set before printing: _wrapper is used for operations and _expressionMaker for
 * protocol headers.
 */
package di.gloss.partypes.utils;

import com.google.common.base.Objects;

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
import di.gloss.partypes.parTypes.AllGather;
import di.gloss.partypes.parTypes.AllReduce;
import di.gloss.partypes.parTypes.ArrayReference;
import di.gloss.partypes.parTypes.ArrayType;
import di.gloss.partypes.parTypes.BooleanLiteral;
import di.gloss.partypes.parTypes.Broadcast;
import di.gloss.partypes.parTypes.Call;
import di.gloss.partypes.parTypes.Choice;
import di.gloss.partypes.parTypes.Continuation;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.DerivedType;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.ForEach;
import di.gloss.partypes.parTypes.Gather;
import di.gloss.partypes.parTypes.If;
import di.gloss.partypes.parTypes.IntegerLiteral;
import di.gloss.partypes.parTypes.Message;
import di.gloss.partypes.parTypes.Not;
import di.gloss.partypes.parTypes.PrimitiveType;
import di.gloss.partypes.parTypes.Proposition;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Reduce;
import di.gloss.partypes.parTypes.RefinementType;
import di.gloss.partypes.parTypes.Scatter;
import di.gloss.partypes.parTypes.Sequence;
import di.gloss.partypes.parTypes.Term;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.parTypes.VariableReference;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * Extends ParTypesSwitch<String>, so each caseX override returns the text for its model class, and
 * doSwitch picks the override that matches the runtime class of the object.
 */
@PluginUtil
@SuppressWarnings("all")
public class PrettyPrint extends ParTypesSwitch<String> {
  /**
   * Consulted only by wrap, which printOperation uses for each operand; printing an Operation
   * while this field is null throws NullPointerException.
   */
  @Extension
  public Wrapper _wrapper;
  
  /**
   * Used only by caseProtocol, which prints the name of the VarRef returned by size() as the
   * protocol's size variable.
   */
  @Extension
  public ExpressionMaker _expressionMaker;
  
  /**
   * Prints the child first and then hands the wrapper the parent node, the child node and the
   * child's text; the string the wrapper returns is used in place of the child. Array references,
   * literals and function-style calls print their children directly and never reach this method.
   */
  public String wrap(final InternalExpression parent, final InternalExpression child) {
    String _print = this.print(child);
    return this._wrapper.wrap(parent, child, _print);
  }
  
  /**
   * Java picks among the print overloads by static type, so a caller holding an
   * InternalExpression, InternalType or BaseType reaches those overloads, and any other model
   * object reaches doSwitch.
   */
  public String print(final EObject e) {
    return this.doSwitch(e);
  }
  
  public String print(final InternalExpression e) {
    return this.expPrint(e);
  }
  
  /**
   * Tests IntLit, FloatLit, BooleanLit and ArrayLit in that order and stops at the first match; a
   * Literal of any other class leaves the result null. Example: an ArrayLit holding IntLit 1 and
   * IntLit 2 prints as "#[1, 2]", and an empty ArrayLit prints as "#[]".
   */
  private String printLiteral(final Literal e) {
    String _switchResult = null;
    boolean _matched = false;
    if (e instanceof IntLit) {
      _matched=true;
      StringConcatenation _builder = new StringConcatenation();
      {
        int _value = ((IntLit)e).getValue();
        // The int is appended as its decimal text, so 7 gives "7"; the double in the next branch
        // uses Java's double text, so 2 gives "2.0".
        _builder.append(_value, "");
      }
      _switchResult = _builder.toString();
    }
    if (!_matched) {
      if (e instanceof FloatLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        {
          double _value = ((FloatLit)e).getValue();
          _builder.append(_value, "");
        }
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      if (e instanceof BooleanLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        {
          boolean _isValue = ((BooleanLit)e).isValue();
          _builder.append(_isValue, "");
        }
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      if (e instanceof ArrayLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("#[");
        {
          List<InternalExpression> _values = ((ArrayLit)e).getValues();
          // Each element goes back through print, so nested arrays and operations inside an array
          // literal are rendered by the same rules before being joined with ", ".
          final Functions.Function1<InternalExpression,String> _function = new Functions.Function1<InternalExpression,String>() {
            public String apply(final InternalExpression it) {
              return PrettyPrint.this.print(it);
            }
          };
          List<String> _map = ListExtensions.<InternalExpression, String>map(_values, _function);
          String _join = IterableExtensions.join(_map, ", ");
          _builder.append(_join, "");
        }
        _builder.append("]");
        _switchResult = _builder.toString();
      }
    }
    return _switchResult;
  }
  
  /**
   * Renders a variable as its bare name, with no decoration.
   */
  private String printVarRef(final VarRef e) {
    StringConcatenation _builder = new StringConcatenation();
    {
      String _name = e.getName();
      _builder.append(_name, "");
    }
    return _builder.toString();
  }
  
  /**
   * The target and the index are printed without wrap, so an index holding the operation i + 1 on
   * a renders as "a[i + 1]".
   */
  private String printArrayRef(final ArrayRef e) {
    StringConcatenation _builder = new StringConcatenation();
    {
      InternalExpression _left = e.getLeft();
      String _print = this.print(_left);
      _builder.append(_print, "");
    }
    _builder.append("[");
    {
      InternalExpression _index = e.getIndex();
      String _print_1 = this.print(_index);
      _builder.append(_print_1, "");
    }
    _builder.append("]");
    return _builder.toString();
  }
  
  /**
   * Checks the operator string against "if", "not", "forall" and "-" in turn, and any other
   * operator falls to the generic branch at the end. Objects.equal makes a null operator skip each
   * keyword instead of throwing. The keyword forms and the binary forms send every operand through
   * wrap.
   */
  private String printOperation(final Operation e) {
    String _switchResult = null;
    String _op = e.getOp();
    boolean _matched = false;
    // Conditional form: "if c then t else o", with each of the three parts wrapped.
    if (Objects.equal(_op,"if")) {
      _matched=true;
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("if ");
      {
        InternalExpression _condition = e.getCondition();
        String _wrap = this.wrap(e, _condition);
        _builder.append(_wrap, "");
      }
      _builder.append(" then ");
      {
        InternalExpression _then = e.getThen();
        String _wrap_1 = this.wrap(e, _then);
        _builder.append(_wrap_1, "");
      }
      _builder.append(" else ");
      {
        InternalExpression _otherwise = e.getOtherwise();
        String _wrap_2 = this.wrap(e, _otherwise);
        _builder.append(_wrap_2, "");
      }
      _switchResult = _builder.toString();
    }
    if (!_matched) {
      String _op_1 = e.getOp();
      boolean _equals = Objects.equal(_op_1,"not");
      // Negation prints as "not " followed by the wrapped parameter.
      if (_equals) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("not ");
        {
          InternalExpression _param = e.getParam();
          String _wrap = this.wrap(e, _param);
          _builder.append(_wrap, "");
        }
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      String _op_1 = e.getOp();
      boolean _equals = Objects.equal(_op_1,"forall");
      if (_equals) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // Prints the bound name and then the wrapped body, e.g. bound name i and body i > 0 give
        // "forall i: i > 0".
        _builder.append("forall ");
        {
          String _name = e.getName();
          _builder.append(_name, "");
        }
        _builder.append(": ");
        {
          InternalExpression _proposition = e.getProposition();
          String _wrap = this.wrap(e, _proposition);
          _builder.append(_wrap, "");
        }
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      String _op_1 = e.getOp();
      boolean _equals = Objects.equal(_op_1,"-");
      // Minus is split by arity: with fewer than two params it is unary and prints "- x" with a
      // space; otherwise it prints "x - y". Only getLeft and getRight are printed, even if
      // getParams holds more entries.
      if (_equals) {
        _matched=true;
        String _xifexpression = null;
        InternalExpression[] _params = e.getParams();
        int _length = _params.length;
        boolean _lessThan = (_length < 2);
        if (_lessThan) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("- ");
          {
            InternalExpression _param = e.getParam();
            String _wrap = this.wrap(e, _param);
            _builder.append(_wrap, "");
          }
          _xifexpression = _builder.toString();
        } else {
          StringConcatenation _builder_1 = new StringConcatenation();
          {
            InternalExpression _left = e.getLeft();
            String _wrap_1 = this.wrap(e, _left);
            _builder_1.append(_wrap_1, "");
          }
          _builder_1.append(" - ");
          {
            InternalExpression _right = e.getRight();
            String _wrap_2 = this.wrap(e, _right);
            _builder_1.append(_wrap_2, "");
          }
          _xifexpression = _builder_1.toString();
        }
        _switchResult = _xifexpression;
      }
    }
    if (!_matched) {
      String _xifexpression = null;
      InternalExpression[] _params = e.getParams();
      int _length_1 = _params.length;
      boolean _lessThan_1 = (_length_1 < 2);
      // With fewer than two params, the operator is printed as a function name and its argument is
      // printed unwrapped inside parentheses, e.g. "abs(x)".
      if (_lessThan_1) {
        StringConcatenation _builder = new StringConcatenation();
        {
          String _op_2 = e.getOp();
          _builder.append(_op_2, "");
        }
        _builder.append("(");
        {
          InternalExpression _param = e.getParam();
          String _print = this.print(_param);
          _builder.append(_print, "");
        }
        _builder.append(")");
        _xifexpression = _builder.toString();
      } else {
        // With two or more params, the operator sits between the wrapped left and right operands,
        // e.g. "+" over x and 1 gives "x + 1" (or whatever the wrapper returns for each side).
        StringConcatenation _builder_2 = new StringConcatenation();
        {
          InternalExpression _left_1 = e.getLeft();
          String _wrap_3 = this.wrap(e, _left_1);
          _builder_2.append(_wrap_3, "");
        }
        _builder_2.append(" ");
        {
          String _op_3 = e.getOp();
          _builder_2.append(_op_3, "");
        }
        _builder_2.append(" ");
        {
          InternalExpression _right_1 = e.getRight();
          String _wrap_4 = this.wrap(e, _right_1);
          _builder_2.append(_wrap_4, "");
        }
        _xifexpression = _builder_2.toString();
      }
      _switchResult = _xifexpression;
    }
    return _switchResult;
  }
  
  /**
   * Renders an internal refinement type as "{name : base | proposition}"; e.g. name x, TInt and
   * the operation x > 0 give "{x : integer | x > 0}". The proposition goes through the
   * InternalExpression printer, not doSwitch.
   */
  public String print(final InternalType t) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("{");
    {
      String _name = t.getName();
      _builder.append(_name, "");
    }
    _builder.append(" : ");
    {
      BaseType _base = t.getBase();
      String _print = this.print(_base);
      _builder.append(_print, "");
    }
    _builder.append(" | ");
    {
      InternalExpression _proposition = t.getProposition();
      String _print_1 = this.print(_proposition);
      _builder.append(_print_1, "");
    }
    _builder.append("}");
    return _builder.toString();
  }
  
  /**
   * Maps TInt to "integer" and TFloat to "float". TArray recurses on its content and appends "[]"
   * once per level, so an array of arrays of TInt prints "integer[][]". Any other BaseType yields
   * null.
   */
  public String print(final BaseType t) {
    String _switchResult = null;
    boolean _matched = false;
    if (t instanceof TInt) {
      _matched=true;
      _switchResult = "integer";
    }
    if (!_matched) {
      if (t instanceof TFloat) {
        _matched=true;
        _switchResult = "float";
      }
    }
    if (!_matched) {
      if (t instanceof TArray) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        {
          BaseType _content = ((TArray)t).getContent();
          String _print = this.print(_content);
          _builder.append(_print, "");
        }
        _builder.append("[]");
        _switchResult = _builder.toString();
      }
    }
    return _switchResult;
  }
  
  /**
   * Header layout: "protocol ", the size variable's name, a colon with no space, the printed size
   * expression, then the protocol name and the body separated by single spaces.
   */
  public String caseProtocol(final Protocol p) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("protocol ");
    {
      VarRef _size = this._expressionMaker.size();
      String _name = _size.getName();
      _builder.append(_name, "");
    }
    _builder.append(":");
    {
      Expression _size_1 = p.getSize();
      String _print = this.print(_size_1);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      String _name_1 = p.getName();
      _builder.append(_name_1, "");
    }
    _builder.append(" ");
    {
      Type _body = p.getBody();
      String _print_1 = this.print(_body);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * Prints sender, receiver and payload type in that order, separated by single spaces.
   */
  public String caseMessage(final Message m) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("message ");
    {
      Expression _sender = m.getSender();
      String _print = this.print(_sender);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      Expression _receiver = m.getReceiver();
      String _print_1 = this.print(_receiver);
      _builder.append(_print_1, "");
    }
    _builder.append(" ");
    {
      Datatype _type = m.getType();
      String _print_2 = this.print(_type);
      _builder.append(_print_2, "");
    }
    return _builder.toString();
  }
  
  /**
   * The continuation must be non-null because getVardecl is called on it directly. The variable
   * name and its trailing space are added only when the name is set; e.g. root 0, variable x and
   * type integer give "broadcast 0 x integer", and without a variable the result is "broadcast 0
   * integer".
   */
  public String caseBroadcast(final Broadcast b) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("broadcast ");
    {
      Expression _root = b.getRoot();
      String _print = this.print(_root);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      Continuation _continuation = b.getContinuation();
      String _vardecl = _continuation.getVardecl();
      boolean _tripleNotEquals = (_vardecl != null);
      if (_tripleNotEquals) {
        {
          Continuation _continuation_1 = b.getContinuation();
          String _vardecl_1 = _continuation_1.getVardecl();
          _builder.append(_vardecl_1, "");
        }
        _builder.append(" ");
      }
    }
    {
      Continuation _continuation_2 = b.getContinuation();
      Datatype _type = _continuation_2.getType();
      String _print_1 = this.print(_type);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * Same shape as scatter: keyword, root expression, then the gathered datatype.
   */
  public String caseGather(final Gather g) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("gather ");
    {
      Expression _root = g.getRoot();
      String _print = this.print(_root);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      Datatype _type = g.getType();
      String _print_1 = this.print(_type);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * Prints "scatter", the root and the datatype, e.g. "scatter 0 integer[n]".
   */
  public String caseScatter(final Scatter s) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("scatter ");
    {
      Expression _root = s.getRoot();
      String _print = this.print(_root);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      Datatype _type = s.getType();
      String _print_1 = this.print(_type);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * The operator string is copied verbatim between root and type, e.g. "reduce 0 + integer".
   */
  public String caseReduce(final Reduce r) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("reduce ");
    {
      Expression _root = r.getRoot();
      String _print = this.print(_root);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      String _op = r.getOp();
      _builder.append(_op, "");
    }
    _builder.append(" ");
    {
      Datatype _type = r.getType();
      String _print_1 = this.print(_type);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * Unlike broadcast, allreduce and allgather, the variable name is appended with no null check,
   * and the space after it is always written.
   */
  public String caseVal(final Val v) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("val ");
    {
      Continuation _continuation = v.getContinuation();
      String _vardecl = _continuation.getVardecl();
      _builder.append(_vardecl, "");
    }
    _builder.append(" ");
    {
      Continuation _continuation_1 = v.getContinuation();
      Datatype _type = _continuation_1.getType();
      String _print = this.print(_type);
      _builder.append(_print, "");
    }
    return _builder.toString();
  }
  
  /**
   * Has no root; the operator comes first and then the optional variable and its space, e.g.
   * "allreduce + x integer".
   */
  public String caseAllReduce(final AllReduce ar) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("allreduce ");
    {
      String _op = ar.getOp();
      _builder.append(_op, "");
    }
    _builder.append(" ");
    {
      Continuation _continuation = ar.getContinuation();
      String _vardecl = _continuation.getVardecl();
      boolean _tripleNotEquals = (_vardecl != null);
      if (_tripleNotEquals) {
        {
          Continuation _continuation_1 = ar.getContinuation();
          String _vardecl_1 = _continuation_1.getVardecl();
          _builder.append(_vardecl_1, "");
        }
        _builder.append(" ");
      }
    }
    {
      Continuation _continuation_2 = ar.getContinuation();
      Datatype _type = _continuation_2.getType();
      String _print = this.print(_type);
      _builder.append(_print, "");
    }
    return _builder.toString();
  }
  
  /**
   * Has no root and no operator; only the optional variable and the datatype follow the keyword.
   */
  public String caseAllGather(final AllGather ag) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("allgather ");
    {
      Continuation _continuation = ag.getContinuation();
      String _vardecl = _continuation.getVardecl();
      boolean _tripleNotEquals = (_vardecl != null);
      if (_tripleNotEquals) {
        {
          Continuation _continuation_1 = ag.getContinuation();
          String _vardecl_1 = _continuation_1.getVardecl();
          _builder.append(_vardecl_1, "");
        }
        _builder.append(" ");
      }
    }
    {
      Continuation _continuation_2 = ag.getContinuation();
      Datatype _type = _continuation_2.getType();
      String _print = this.print(_type);
      _builder.append(_print, "");
    }
    return _builder.toString();
  }
  
  /**
   * The header is "foreach i : from .. to " with a trailing space, and newLineIfNotEmpty always
   * breaks there because the header line is never empty. The body is appended with "  " as its
   * indentation, so every line of a multi-line body is shifted two spaces and nested loops indent
   * cumulatively.
   */
  public String caseForEach(final ForEach fe) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("foreach ");
    {
      String _vardecl = fe.getVardecl();
      _builder.append(_vardecl, "");
    }
    _builder.append(" : ");
    {
      Expression _from = fe.getFrom();
      String _print = this.print(_from);
      _builder.append(_print, "");
    }
    _builder.append(" .. ");
    {
      Expression _to = fe.getTo();
      String _print_1 = this.print(_to);
      _builder.append(_print_1, "");
    }
    _builder.append(" ");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    {
      Type _body = fe.getBody();
      String _print_2 = this.print(_body);
      _builder.append(_print_2, "  ");
    }
    return _builder.toString();
  }
  
  /**
   * Layout: the "choice" line with the optional proposition, the left branch indented two spaces,
   * a line "or ", then the right branch indented two spaces, always followed by a line break. With
   * no proposition the first line is just "choice ". Each newLineIfNotEmpty breaks only if the
   * current line holds text.
   */
  public String caseChoice(final Choice c) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("choice ");
    {
      Expression _prop = c.getProp();
      boolean _tripleNotEquals = (_prop != null);
      if (_tripleNotEquals) {
        {
          Expression _prop_1 = c.getProp();
          String _print = this.print(_prop_1);
          _builder.append(_print, "");
        }
      }
    }
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    {
      Type _left = c.getLeft();
      String _print_1 = this.print(_left);
      _builder.append(_print_1, "  ");
    }
    _builder.newLineIfNotEmpty();
    _builder.append("or ");
    _builder.newLine();
    _builder.append("  ");
    {
      Type _right = c.getRight();
      String _print_2 = this.print(_right);
      _builder.append(_print_2, "  ");
    }
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * A sequence with zero elements prints as the keyword "skip". Otherwise each element goes on its
   * own line, and the result ends with a line break after the last element.
   */
  public String caseSequence(final Sequence s) {
    String _switchResult = null;
    EList<Type> _elements = s.getElements();
    int _size = _elements.size();
    boolean _equals = (_size == 0);
    if (_equals) {
      _switchResult = "skip";
    } else {
      StringConcatenation _builder = new StringConcatenation();
      {
        EList<Type> _elements_1 = s.getElements();
        // Each element is printed through doSwitch, so nested foreach, choice or sequence bodies
        // keep their own layout inside the sequence.
        for(final Type t : _elements_1) {
          {
            String _print = this.print(t);
            _builder.append(_print, "");
          }
          _builder.newLineIfNotEmpty();
        }
      }
      _switchResult = _builder.toString();
    }
    return _switchResult;
  }
  
  /**
   * Prints the element datatype and then brackets; the length expression goes inside only when one
   * is set, e.g. content integer and length n give "integer[n]".
   */
  public String caseArrayType(final ArrayType t) {
    StringConcatenation _builder = new StringConcatenation();
    {
      Datatype _content = t.getContent();
      String _print = this.print(_content);
      _builder.append(_print, "");
    }
    _builder.append("[");
    {
      String _xifexpression = null;
      Expression _length = t.getLength();
      boolean _tripleNotEquals = (_length != null);
      if (_tripleNotEquals) {
        String _print_1 = this.print(t.getLength());
        _xifexpression = _print_1;
      }
      _builder.append(_xifexpression, "");
    }
    _builder.append("]");
    return _builder.toString();
  }
  
  /**
   * Emits the stored type string exactly as held in the model.
   */
  public String casePrimitiveType(final PrimitiveType t) {
    StringConcatenation _builder = new StringConcatenation();
    {
      String _type = t.getType();
      _builder.append(_type, "");
    }
    return _builder.toString();
  }
  
  /**
   * Same as a primitive type: the stored type string is emitted verbatim.
   */
  public String caseDerivedType(final DerivedType t) {
    StringConcatenation _builder = new StringConcatenation();
    {
      String _type = t.getType();
      _builder.append(_type, "");
    }
    return _builder.toString();
  }
  
  /**
   * Surface-syntax counterpart of print(InternalType): "{v : type | proposition}", with the type
   * part printed only when present and the proposition printed through doSwitch.
   */
  public String caseRefinementType(final RefinementType t) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("{");
    {
      String _vardecl = t.getVardecl();
      _builder.append(_vardecl, "");
    }
    _builder.append(" : ");
    {
      String _xifexpression = null;
      Datatype _type = t.getType();
      boolean _tripleNotEquals = (_type != null);
      if (_tripleNotEquals) {
        String _print = this.print(t.getType());
        _xifexpression = _print;
      }
      _builder.append(_xifexpression, "");
    }
    _builder.append(" | ");
    {
      Expression _proposition = t.getProposition();
      String _print_1 = this.print(_proposition);
      _builder.append(_print_1, "");
    }
    _builder.append("}");
    return _builder.toString();
  }
  
  /**
   * Like the "if" branch of printOperation, the output is "if c then t else o".
   */
  public String caseIf(final If i) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("if ");
    {
      Expression _condition = i.getCondition();
      String _print = this.print(_condition);
      _builder.append(_print, "");
    }
    _builder.append(" then ");
    {
      Expression _then = i.getThen();
      String _print_1 = this.print(_then);
      _builder.append(_print_1, "");
    }
    _builder.append(" else ");
    {
      Expression _otherwise = i.getOtherwise();
      String _print_2 = this.print(_otherwise);
      _builder.append(_print_2, "");
    }
    return _builder.toString();
  }
  
  /**
   * Infix layout "left op right" with the operator copied verbatim; no Wrapper is consulted, so
   * operands are joined exactly as printed.
   */
  public String caseProposition(final Proposition p) {
    StringConcatenation _builder = new StringConcatenation();
    {
      Expression _left = p.getLeft();
      String _print = this.print(_left);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      String _op = p.getOp();
      _builder.append(_op, "");
    }
    _builder.append(" ");
    {
      Expression _right = p.getRight();
      String _print_1 = this.print(_right);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * Same infix layout as caseProposition: "left op right", with the operands printed unwrapped.
   */
  public String caseTerm(final Term t) {
    StringConcatenation _builder = new StringConcatenation();
    {
      Expression _left = t.getLeft();
      String _print = this.print(_left);
      _builder.append(_print, "");
    }
    _builder.append(" ");
    {
      String _op = t.getOp();
      _builder.append(_op, "");
    }
    _builder.append(" ");
    {
      Expression _right = t.getRight();
      String _print_1 = this.print(_right);
      _builder.append(_print_1, "");
    }
    return _builder.toString();
  }
  
  /**
   * The operand follows "!" with no space and no wrapping, e.g. a variable b gives "!b".
   */
  public String caseNot(final Not n) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("!");
    {
      Expression _prop = n.getProp();
      String _print = this.print(_prop);
      _builder.append(_print, "");
    }
    return _builder.toString();
  }
  
  public String caseArrayReference(final ArrayReference r) {
    StringConcatenation _builder = new StringConcatenation();
    {
      Expression _left = r.getLeft();
      String _print = this.print(_left);
      _builder.append(_print, "");
    }
    _builder.append("[");
    {
      Expression _index = r.getIndex();
      String _print_1 = this.print(_index);
      _builder.append(_print_1, "");
    }
    _builder.append("]");
    return _builder.toString();
  }
  
  /**
   * The boxed Boolean prints as "true" or "false"; a null value throws NullPointerException on
   * toString.
   */
  public String caseBooleanLiteral(final BooleanLiteral b) {
    Boolean _value = b.getValue();
    return _value.toString();
  }
  
  /**
   * Converts the int to its decimal text, so -3 prints as "-3".
   */
  public String caseIntegerLiteral(final IntegerLiteral i) {
    int _value = i.getValue();
    return new Integer(_value).toString();
  }
  
  /**
   * The callee name is fixed: every Call prints as "length(" plus its single printed parameter and
   * ")".
   */
  public String caseCall(final Call c) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("length(");
    {
      Expression _parameter = c.getParameter();
      String _print = this.print(_parameter);
      _builder.append(_print, "");
    }
    _builder.append(")");
    return _builder.toString();
  }
  
  /**
   * Returns the name itself, so the result is null if the reference has no name.
   */
  public String caseVariableReference(final VariableReference r) {
    return r.getName();
  }
  
  /**
   * Tests ArrayRef, Literal, Operation and VarRef in order and returns the first match. Any other
   * class, and also null (for which every instanceof test is false), throws
   * IllegalArgumentException; a null argument gives the message text "Unhandled parameter types:
   * [null]".
   */
  private String expPrint(final InternalExpression e) {
    if (e instanceof ArrayRef) {
      return printArrayRef((ArrayRef)e);
    } else if (e instanceof Literal) {
      return printLiteral((Literal)e);
    } else if (e instanceof Operation) {
      return printOperation((Operation)e);
    } else if (e instanceof VarRef) {
      return printVarRef((VarRef)e);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(e).toString());
    }
  }
}
