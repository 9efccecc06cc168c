/*
 * Produces generated output for a loaded model resource. It first calls Setup.setup with this
 * generator, then walks every object in the resource and keeps those that are Protocol instances.
 * For each one it writes the text returned by vg.generate through the file system access, under a
 * name built from the resource URI. The before and after hooks do nothing.
 */
package di.gloss.partypes.generator;

import com.google.common.collect.Iterables;

import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.utils.Setup;
import di.gloss.partypes.vcc.VCCGenerator;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGenerator2;
import org.eclipse.xtext.generator.IGeneratorContext;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;

/**
 * Generates code from your model files.
 */
@SuppressWarnings("all")
public class ParTypesGenerator implements IGenerator2 {
  /**
   * Supplies the file content through generate(Protocol); doGenerate reads it only after
   * Setup.setup(this) has run.
   */
  @Extension
  public VCCGenerator vg;
  
  /**
   * Left empty, so nothing happens before doGenerate.
   */
  @Override
  public void beforeGenerate(final Resource input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
  }
  
  /**
   * For every Protocol defined in the ParTypes model, generate a .h file
   * named after the resource and add it to the file queue.
   *
   * What is actually written to the file is determined by the VCCGenerator.
   */
  @Override
  public void doGenerate(final Resource input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    {
      Setup.setup(this);
      InputOutput.<String>println("Generator called");
      TreeIterator<EObject> _allContents = input.getAllContents();
      Iterable<EObject> _iterable = IteratorExtensions.<EObject>toIterable(_allContents);
      // getAllContents walks the full containment tree, so Protocols nested at any depth are
      // found; filter both drops other objects and casts the rest to Protocol.
      final Iterable<Protocol> prots = Iterables.<Protocol>filter(_iterable, Protocol.class);
      for (final Protocol p : prots) {
        {
          StringConcatenation _builder = new StringConcatenation();
          URI _URI = input.getURI();
          // For a URI ending in models/spec.pt, trimming the extension leaves models/spec, the
          // last segment is spec, and the file name becomes spec.h.
          URI _trimFileExtension = _URI.trimFileExtension();
          String _lastSegment = _trimFileExtension.lastSegment();
          _builder.append(_lastSegment, "");
          _builder.append(".h");
          fsa.generateFile(_builder.toString(), this.vg.generate(p));
        }
      }
    }
  }
  
  @Override
  public void afterGenerate(final Resource input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
  }
}
