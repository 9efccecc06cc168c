/*
 * An error or warning found by a check, on a feature of a model object.
 */
package di.gloss.partypes.utils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ValidationError {
	public final ErrorSeverity kind;
	public final EObject source;
	public final EStructuralFeature feature;
	public final String message;

	public ValidationError(ErrorSeverity kind, EObject source, EStructuralFeature feature, String message) {
		this.kind = kind;
		this.source = source;
		this.feature = feature;
		this.message = message;
	}
}
