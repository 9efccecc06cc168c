/*
 * The program's start: checks a .prot file and writes its VCC header beside it.
 */
package di.gloss.partypes.generator;

import di.gloss.partypes.ParTypesStandaloneSetup;
import di.gloss.partypes.utils.Logger;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.GeneratorContext;
import org.eclipse.xtext.generator.GeneratorDelegate;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;

public class Main {
	public static void main(String[] args) {
		// With no argument, only the usage line is printed; no setup, validation or output
		// happens.
		if (args.length == 0) {
			System.err.println("Usage: Main <file.prot>");
			return;
		}
		// Registers the language with EMF so the resource set below can load a .prot file by its
		// extension.
		ParTypesStandaloneSetup.doSetup();
		// Making the path absolute keeps getParent non-null for a bare name such as "ring.prot",
		// so the output directory below is always set.
		File file = new File(args[0]).getAbsoluteFile();
		Resource resource = new XtextResourceSet().getResource(URI.createFileURI(file.getPath()), true);
		IResourceServiceProvider services = ((XtextResource) resource).getResourceServiceProvider();
		List<Issue> issues = services.getResourceValidator().validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
		boolean errors = false;
		for (Issue issue : issues) {
			System.err.println(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
			// A single ERROR is enough to stop generation; warnings are printed but still let the
			// header be written.
			errors |= issue.getSeverity() == org.eclipse.xtext.diagnostics.Severity.ERROR;
		}
		if (errors) {
			return;
		}
		JavaIoFileSystemAccess fsa = services.get(JavaIoFileSystemAccess.class);
		// Output goes to the input file's own directory, so the header lands beside the .prot
		// file.
		fsa.setOutputPath(file.getParent());
		GeneratorContext context = new GeneratorContext();
		context.setCancelIndicator(CancelIndicator.NullImpl);
		services.get(GeneratorDelegate.class).generate(resource, fsa, context);
		// Strips only the last extension: "ring.prot" gives "ring", "a.b.prot" gives "a.b", and a
		// name with no dot stays whole. The reported path is built from the input name, not read
		// back from the generator.
		String name = file.getName().replaceFirst("\\.[^.]*$", "");
		System.out.println("Wrote " + new File(file.getParent(), name + ".h"));
		System.out.println("Time in verification: " + Logger.timeInVerification + " ms, calls to Z3: " + Logger.callsToZ3
				+ ", time in Z3: " + Logger.timeInZ3 + " ms");
	}
}
