/*
 * Works out the InternalType of internal expressions and declared base types, building results
 * through TypeMaker. Int and float literals map to rint() and rfloat(). An arithmetic Operation
 * takes the type of its getParam() operand, found by recursing. Any other expression, or any other
 * operator, is reported to ErrorManager as "Invalid expression type." against its origin and then
 * typed as int, so the caller still gets a type to work with.
 */
package di.gloss.partypes.utils;

import com.google.common.base.Objects;

import di.gloss.partypes.internal.BaseType;
import di.gloss.partypes.internal.FloatLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.TArray;
import di.gloss.partypes.internal.TFloat;
import di.gloss.partypes.internal.TInt;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.makers.TypeMaker;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
@SuppressWarnings("all")
public class TypeGetter {
  @Extension
  public SymbolTable _symbolTable;
  
  @Extension
  public TypeMaker _typeMaker;
  
  @Extension
  public ExpressionMaker _expressionMaker;
  
  @Extension
  public FreshVariableGenerator _freshVariableGenerator;
  
  @Extension
  public VariableReplacer _variableReplacer;
  
  @Extension
  public ErrorManager _errorManager;
  
  /**
   * Recursion follows getParam() down through nested arithmetic until it reaches a literal, e.g. a
   * "*" whose param is a "+" over an IntLit yields rint().
   */
  public InternalType getType(final InternalExpression e) {
    InternalType _xblockexpression = null;
    {
      InternalType _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (e instanceof IntLit) {
          _matched=true;
          _switchResult = this._typeMaker.rint();
        }
      }
      if (!_matched) {
        if (e instanceof FloatLit) {
          _matched=true;
          _switchResult = this._typeMaker.rfloat();
        }
      }
      if (!_matched) {
        if (e instanceof Operation) {
          _matched=true;
          InternalType _xblockexpression_1 = null;
          {
            InternalType _map = null;
            String _op = ((Operation)e).getOp();
            // These five tests only set _matched_1; any of + - * / % then falls into one shared
            // branch that types the operand.
            boolean _matched_1 = false;
            if (!_matched_1) {
              if (Objects.equal(_op,"+")) {
                _matched_1=true;
              }
            }
            if (!_matched_1) {
              if (Objects.equal(_op,"-")) {
                _matched_1=true;
              }
            }
            if (!_matched_1) {
              if (Objects.equal(_op,"*")) {
                _matched_1=true;
              }
            }
            if (!_matched_1) {
              if (Objects.equal(_op,"/")) {
                _matched_1=true;
              }
            }
            if (!_matched_1) {
              if (Objects.equal(_op,"%")) {
                _matched_1=true;
              }
            }
            if (_matched_1) {
              // Only the operand returned by getParam() decides the result; no other operand of
              // the operation is inspected here.
              final InternalExpression param = ((Operation)e).getParam();
              _map = this.getType(param);
            }
            if (!_matched_1) {
              InternalType _xblockexpression_2 = null;
              {
                // Any other operator, such as "and" or "<", is reported at the operation's source
                // object and typed as int.
                EObject _origin = ((Operation)e).getOrigin();
                this._errorManager.error("Invalid expression type.", _origin);
                _xblockexpression_2 = this._typeMaker.rint();
              }
              _map = _xblockexpression_2;
            }
            _xblockexpression_1 = _map;
          }
          _switchResult = _xblockexpression_1;
        }
      }
      if (!_matched) {
        InternalType _xblockexpression_1 = null;
        {
          // An expression that is neither a literal nor an Operation is reported against its own
          // origin and falls back to int, like an unknown operator.
          EObject _origin = e.getOrigin();
          this._errorManager.error("Invalid expression type.", _origin);
          _xblockexpression_1 = this._typeMaker.rint();
        }
        _switchResult = _xblockexpression_1;
      }
      _xblockexpression = _switchResult;
    }
    return _xblockexpression;
  }
  
  /**
   * TInt and TFloat map to rint() and rfloat(); a TArray maps to array(content), with the element
   * BaseType passed to TypeMaker unconverted. Any other BaseType leaves _switchResult null, so the
   * method returns null.
   */
  public InternalType getType(final BaseType t) {
    InternalType _xblockexpression = null;
    {
      InternalType _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (t instanceof TInt) {
          _matched=true;
          _switchResult = this._typeMaker.rint();
        }
      }
      if (!_matched) {
        if (t instanceof TFloat) {
          _matched=true;
          _switchResult = this._typeMaker.rfloat();
        }
      }
      if (!_matched) {
        if (t instanceof TArray) {
          _matched=true;
          InternalType _xblockexpression_1 = null;
          {
            final BaseType content = ((TArray)t).getContent();
            _xblockexpression_1 = this._typeMaker.array(content);
          }
          _switchResult = _xblockexpression_1;
        }
      }
      _xblockexpression = _switchResult;
    }
    return _xblockexpression;
  }
}
