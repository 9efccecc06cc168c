/*
 * Substitutes a named variable throughout an internal expression tree. Operations and ArrayRefs
 * are rebuilt with substituted children, keeping their origin and operator. A VarRef whose name
 * matches is swapped for the replacement expression, and every other expression comes back
 * unchanged. The String overload wraps the new name in a VarRef first, so renaming x to y is
 * replace(e, "x", "y").
 */
package di.gloss.partypes.utils;

import com.google.common.base.Objects;

import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@PluginUtil
@SuppressWarnings("all")
public class VariableReplacer extends ParTypesSwitch<Expression> {
  /**
   * The input tree is not modified: each Operation or ArrayRef is rebuilt, while leaves that are
   * not replaced are shared between the old tree and the new one.
   */
  public InternalExpression replace(final InternalExpression e, final String original, final InternalExpression replacement) {
    InternalExpression _xblockexpression = null;
    {
      InternalExpression _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (e instanceof Operation) {
          _matched=true;
          final EObject origin = ((Operation)e).getOrigin();
          final String op = ((Operation)e).getOp();
          final InternalExpression[] params = ((Operation)e).getParams();
          // Each param is substituted on its own, keeping order and count, e.g. "+" over [VarRef
          // x, IntLit 1] with original "x" becomes a new "+" over [replacement, the same IntLit].
          final Functions.Function1<InternalExpression, InternalExpression> _function = new Functions.Function1<InternalExpression, InternalExpression>() {
              @Override
              public InternalExpression apply(final InternalExpression it) {
                return VariableReplacer.this.replace(it, original, replacement);
              }
            };
          final List<InternalExpression> _map = ListExtensions.<InternalExpression, InternalExpression>map(((List<InternalExpression>)Conversions.doWrapArray(params)), _function);
          InternalExpression[] _unwrapArray = (InternalExpression[]) Conversions.unwrapArray(_map, InternalExpression.class);
          _switchResult = new Operation(origin, op, _unwrapArray);
        }
      }
      if (!_matched) {
        if (e instanceof VarRef) {
          _matched=true;
          InternalExpression _xifexpression = null;
          String _name = ((VarRef)e).getName();
          // Objects.equal compares names null-safely, so a VarRef with a null name matches only
          // when original is also null.
          boolean _equals = Objects.equal(_name, original);
          if (_equals) {
            // The same replacement instance is inserted at every match and is not searched itself,
            // so a replacement that mentions original does not trigger further substitution.
            _xifexpression = replacement;
          } else {
            _xifexpression = e;
          }
          _switchResult = _xifexpression;
        }
      }
      if (!_matched) {
        if (e instanceof ArrayRef) {
          _matched=true;
          final EObject origin = ((ArrayRef)e).getOrigin();
          final InternalExpression left = ((ArrayRef)e).getLeft();
          // Both the array expression and the index are substituted, so replacing "i" in a[i] with
          // 0 yields a new ArrayRef for a[0].
          final InternalExpression _replace = this.replace(left, original, replacement);
          final InternalExpression index = ((ArrayRef)e).getIndex();
          final InternalExpression _replace_1 = this.replace(index, original, replacement);
          _switchResult = new ArrayRef(origin, _replace, _replace_1);
        }
      }
      if (!_matched) {
        // Literals and any other expression kinds come back as the same object.
        _switchResult = e;
      }
      _xblockexpression = _switchResult;
    }
    return _xblockexpression;
  }
  
  public InternalExpression replace(final InternalExpression e, final String original, final String replacement) {
    // The new VarRef carries a null origin, unlike the rebuilt nodes, which keep the origin of the
    // node they copy.
    final VarRef varRef = new VarRef(null, replacement);
    return this.replace(e, original, varRef);
  }
}
