/*
 * Runs the type verifier on each Protocol and turns the errors ErrorManager collected into Xtext
 * error and warning markers. checkProtocol times verify and adds the time to
 * Logger.timeInVerification. The Type, Datatype and Expression checks only report errors already
 * held by the manager whose source is the checked object.
 */
package di.gloss.partypes.validation;

import di.gloss.partypes.parTypes.Continuation;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.utils.Debugger;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.ErrorSeverity;
import di.gloss.partypes.utils.Logger;
import di.gloss.partypes.utils.Setup;
import di.gloss.partypes.utils.ValidationError;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;

public class ParTypesValidator extends AbstractParTypesValidator {
	
	@Extension
	public TypeVerifier tv;
	
	@Extension
	public ErrorManager em;
	
	@Check
	public String checkProtocol(Protocol p) {
		String result = null;
		try {
			Debugger.debug("===== Beginning Verification =====");
			Setup.setup(this);
			long start = System.currentTimeMillis();
			tv.verify(p);
			signalErrors(p);
			long now = System.currentTimeMillis();
			// The time is in milliseconds and is added to a static total, so it sums over every
			// protocol checked.
			long total = now - start;
			Logger.timeInVerification += total;
			result = Debugger.debug("===== Verification Ended =====");
		} catch (Exception e) {
			InputOutput.println("SLIPPED!");
			e.printStackTrace();
		}
		return result;
	}
	
	@Check
	public void checkType(Type t) {
		signalErrors(t);
	}
	
	@Check
	public void checkDatatype(Datatype t) {
		signalErrors(t);
	}
	
	@Check
	public void checkExpression(Expression exp) {
		signalErrors(exp);
	}
	
	@Check
	public void checkContinuation(Continuation c) {
		signalErrors(c);
	}
	
	public void signalErrors(EObject o) {
		List<ValidationError> errors = em.getErrors();
		// Every call scans the whole error list, and errors are matched by identity, so an error
		// only appears on the exact object it was recorded against.
		for (ValidationError e : errors) {
			// errors without a severity are skipped
			if (e.source == o && e.kind != null) {
				ErrorSeverity kind = e.kind;
				switch (kind) {
					case ERROR:
						// An index of -1 marks the feature as not indexed. Severities other than
						// ERROR and WARNING fall to the default branch and are not reported.
						error(e.message, e.source, e.feature, -1);
						break;
					case WARNING:
						warning(e.message, e.source, e.feature, -1);
						break;
					default:
						break;
				}
			}
		}
	}
}
