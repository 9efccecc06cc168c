/*
 * Standalone entry point: doSetup derives a directory from where Main's code was loaded, stores it
 * as a system property, and only then builds the injector and registers the language with EMF.
 */
package di.gloss.partypes;

import di.gloss.partypes.generator.Main;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;

import org.eclipse.xtext.xbase.lib.Exceptions;

/**
 * Initialization support for running Xtext languages
 * without Equinox extension registry
 */
@SuppressWarnings("all")
public class ParTypesStandaloneSetup extends ParTypesStandaloneSetupGenerated {
  public static void doSetup() {
    try {
      Class<Main> _class = Main.class;
      final ProtectionDomain pd = _class.getProtectionDomain();
      final CodeSource cs = pd.getCodeSource();
      final URL url = cs.getLocation();
      // Going through a URI decodes escapes such as %20 in the path, which the URL's own path
      // would leave encoded.
      final URI uri = url.toURI();
      final String path = uri.getPath();
      final File f = new File(path);
      final File dir = f.getParentFile();
      final String ldpath = dir.getPath();
      // Point the native library path at the directory holding the jar
      System.setProperty("java.library.path", ldpath);
      ParTypesStandaloneSetup _parTypesStandaloneSetup = new ParTypesStandaloneSetup();
      _parTypesStandaloneSetup.createInjectorAndDoEMFRegistration();
    } catch (Throwable _e) {
      // Rethrows any failure, including the checked URISyntaxException from toURI, without
      // declaring it.
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
