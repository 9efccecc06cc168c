/*
 * Collects validation findings as ValidationError entries in a list that getErrors hands back.
 * Every error and warning overload goes through signal, which records an entry only for a non-null
 * source and returns true for warnings and false for errors. The two-argument overloads attach the
 * finding to the source's container and containing feature rather than to the source itself.
 * checkNull records an error and then throws.
 */
package di.gloss.partypes.utils;

import com.google.common.base.Objects;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
@PluginUtil
public class ErrorManager {
  /**
   * Entries stay in the order they were signalled; getErrors returns this same list, not a copy,
   * so later signals show up in it.
   */
  private List<ValidationError> errorlist;
  
  public ErrorManager() {
    LinkedList<ValidationError> _linkedList = new LinkedList<ValidationError>();
    this.errorlist = _linkedList;
  }
  
  /**
   * With a null source nothing is recorded, yet the return value is still computed, so callers
   * cannot tell from the result whether an entry was stored.
   */
  private boolean signal(final String message, final ErrorSeverity severity, final EObject source, final EStructuralFeature sf) {
    boolean _xblockexpression = false;
    {
      if (source!=null)
      {
        ValidationError _validationError = new ValidationError(severity, source, sf, message);
        this.errorlist.add(_validationError);
      }
      // The result depends only on severity: true for WARNING, false for ERROR.
      _xblockexpression = Objects.equal(severity, ErrorSeverity.WARNING);
    }
    return _xblockexpression;
  }
  
  /**
   * <p>
   * error.
   * </p>
   *
   * @param message a {@link java.lang.String} object.
   * @param source a {@link org.eclipse.emf.ecore.EObject} object.
   * @param sf a {@link org.eclipse.emf.ecore.EStructuralFeature} object.
   * @return a boolean.
   */
  public boolean error(final String message, final EObject source, final EStructuralFeature sf) {
    return this.signal(message, ErrorSeverity.ERROR, source, sf);
  }
  
  /**
   * <p>
   * error.
   * </p>
   *
   * @param message a {@link java.lang.String} object.
   * @param source a {@link org.eclipse.emf.ecore.EObject} object.
   * @return a boolean.
   */
  public boolean error(final String message, final EObject source) {
    boolean _switchResult = false;
    EObject sc = null;
    EStructuralFeature sf = null;
    if (source!=null)
    {
      // The finding is reported on the parent: if source sits in feature f of container C, the
      // entry names C and f. For a root object eContainer is null, so signal records nothing.
      EObject _eContainer = source.eContainer();
      sc = _eContainer;
      EStructuralFeature _eContainingFeature = source.eContainingFeature();
      sf = _eContainingFeature;
      _switchResult = this.signal(message, ErrorSeverity.ERROR, sc, sf);
    } else
    {
      _switchResult = this.signal(message, ErrorSeverity.ERROR, null, null);
    }
    return _switchResult;
  }
  
  /**
   * <p>
   * warning.
   * </p>
   *
   * @param message a {@link java.lang.String} object.
   * @param source a {@link org.eclipse.emf.ecore.EObject} object.
   * @param sf a {@link org.eclipse.emf.ecore.EStructuralFeature} object.
   * @return a boolean.
   */
  public boolean warning(final String message, final EObject source, final EStructuralFeature sf) {
    return this.signal(message, ErrorSeverity.WARNING, source, sf);
  }
  
  /**
   * <p>
   * warning.
   * </p>
   *
   * @param message a {@link java.lang.String} object.
   * @param source a {@link org.eclipse.emf.ecore.EObject} object.
   * @return a boolean.
   */
  public boolean warning(final String message, final EObject source) {
    boolean _switchResult = false;
    EObject sc = null;
    EStructuralFeature sf = null;
    if (source!=null)
    {
      EObject _eContainer = source.eContainer();
      sc = _eContainer;
      EStructuralFeature _eContainingFeature = source.eContainingFeature();
      sf = _eContainingFeature;
      // Same container-and-feature redirection as the error overload; the call returns true.
      _switchResult = this.signal(message, ErrorSeverity.WARNING, sc, sf);
    } else
    {
      _switchResult = this.signal(message, ErrorSeverity.WARNING, null, null);
    }
    return _switchResult;
  }
  
  /**
   * <p>
   * getErrors.
   * </p>
   *
   * @return a {@link java.util.List} object.
   */
  public List<ValidationError> getErrors() {
    return this.errorlist;
  }
  
  /**
   * <p>
   * checkNull.
   * </p>
   *
   * @param t a {@link java.lang.Object} object.
   * @param source a T object.
   * @param sf a {@link org.eclipse.emf.ecore.EStructuralFeature} object.
   * @param <T> a T object.
   */
  public <T extends EObject> void checkNull(final Object t, final T source, final EStructuralFeature sf) {
    // Does nothing when t is non-null. Otherwise it records an error on source and sf, then throws
    // a checked Exception that the signature does not declare.
    try {
      if ((t == null)) {
        // t is null here, so the missing element is named by its feature
        String _name = (sf != null) ? sf.getName() : "unknown";
        // With sf named body the message reads Syntax Error, missing: body; a null sf gives
        // missing: unknown.
        String _plus = ("Syntax Error, missing: " + _name);
        this.error(_plus, source, sf);
        Exception _exception = new Exception("Syntax Error");
        throw _exception;
      }
    } catch (Throwable _e) {
      // sneakyThrow rethrows the caught exception as is, so callers receive the plain Exception
      // rather than a wrapper.
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
