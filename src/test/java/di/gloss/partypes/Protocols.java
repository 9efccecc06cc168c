/*
 * Test helper that turns protocol text into an Xtext resource and runs the full validator on it,
 * using one injector built when the class loads and shared by every test.
 */
package di.gloss.partypes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

import com.google.inject.Injector;

/** Parses and validates protocol text the way the program does. */
public class Protocols {
	public static final Injector INJECTOR = new ParTypesStandaloneSetup().createInjectorAndDoEMFRegistration();

	public static XtextResource parse(String text) throws IOException {
		XtextResourceSet set = INJECTOR.getInstance(XtextResourceSet.class);
		// The ".prot" extension picks the language; no file exists at this URI, because the
		// content comes from the stream below.
		XtextResource resource = (XtextResource) set.createResource(URI.createURI("test.prot"));
		// The text is encoded as UTF-8 and loaded with no options.
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	public static List<Issue> validate(String text) throws IOException {
		// Each call parses the text anew before validating it.
		return INJECTOR.getInstance(IResourceValidator.class).validate(parse(text), CheckMode.ALL, CancelIndicator.NullImpl);
	}
}
