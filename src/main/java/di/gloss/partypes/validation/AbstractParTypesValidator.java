/*
 * Points Xtext's declarative validator at the ParTypes EPackage, so the subclass's @Check methods
 * run on that language's model objects.
 */
package di.gloss.partypes.validation;

import di.gloss.partypes.parTypes.ParTypesPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;

public abstract class AbstractParTypesValidator extends AbstractDeclarativeValidator {
	
	@Override
	protected List<EPackage> getEPackages() {
	    List<EPackage> result = new ArrayList<EPackage>();
	    result.add(ParTypesPackage.eINSTANCE);
		return result;
	}
}
