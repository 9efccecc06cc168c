/*
 * Guice configuration for the ParTypes language, from which the runtime injector is built.
 * configure first loads the language's properties resource and only then hands over to the default
 * runtime module, which turns each bind, provide and configure method below into a binding. Most
 * bindings point Xtext's parsing, lexing, serializing, scoping, indexing and generation services
 * at ParTypes classes or at stock Xtext implementations, while a few named bindings and constants
 * tune how those services behave. The properties field is the one piece of shared state: configure
 * writes it and configureFileExtensions reads it.
 */
package di.gloss.partypes;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import di.gloss.partypes.generator.ParTypesGenerator;
import di.gloss.partypes.parser.antlr.ParTypesAntlrTokenFileProvider;
import di.gloss.partypes.parser.antlr.ParTypesParser;
import di.gloss.partypes.parser.antlr.internal.InternalParTypesLexer;
import di.gloss.partypes.scoping.ParTypesScopeProvider;
import di.gloss.partypes.serializer.ParTypesSemanticSequencer;
import di.gloss.partypes.serializer.ParTypesSyntacticSequencer;
import di.gloss.partypes.services.ParTypesGrammarAccess;
import di.gloss.partypes.validation.ParTypesValidator;

import java.util.Properties;

import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.generator.IGenerator2;
import org.eclipse.xtext.naming.DefaultDeclarativeQualifiedNameProvider;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.parser.IParser;
import org.eclipse.xtext.parser.ITokenToStringConverter;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.AntlrTokenToStringConverter;
import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.resource.IContainer;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersStateProvider;
import org.eclipse.xtext.resource.containers.StateBasedContainerManager;
import org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.IgnoreCaseLinking;
import org.eclipse.xtext.scoping.impl.DefaultGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.serializer.impl.Serializer;
import org.eclipse.xtext.serializer.sequencer.ISemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ISyntacticSequencer;
import org.eclipse.xtext.service.DefaultRuntimeModule;
import org.eclipse.xtext.service.SingletonBinding;

public abstract class AbstractParTypesRuntimeModule extends DefaultRuntimeModule {
    
    /**
     * Stays null until configure has run; configureFileExtensions also allows for it being null
     * afterwards.
     */
    protected Properties properties = null;
    
    @Override
    public void configure(Binder binder) {
        // Must run before super.configure, because the superclass invokes configureFileExtensions
        // during that call, and that method reads this field to decide whether a default extension
        // is still needed.
        properties = tryBindProperties(binder, "di/gloss/partypes/ParTypes.properties");
        super.configure(binder);
    }
    
    public void configureLanguageName(Binder binder) {
        binder.bind(String.class)
            .annotatedWith(Names.named("languageName"))
            .toInstance("di.gloss.partypes.ParTypes");
    }
    
    // Falls back to the default extension only when the properties file does not define one
    public void configureFileExtensions(Binder binder) {
        // Binding file.extensions again when the properties already supply it would give Guice two
        // bindings for the same key, which it rejects when it creates the injector.
        if (properties == null || properties.getProperty("file.extensions") == null)
            binder.bind(String.class)
                .annotatedWith(Names.named("file.extensions"))
                .toInstance("prot");
    }
    
    /**
     * The ToInstance suffix makes the returned loader itself the binding, so lookups go through
     * the loader that loaded this module.
     */
    public ClassLoader bindClassLoaderToInstance() {
        return getClass().getClassLoader();
    }
    
    public Class<? extends IGrammarAccess> bindIGrammarAccess() {
        return ParTypesGrammarAccess.class;
    }
    
    public Class<? extends ISemanticSequencer> bindISemanticSequencer() {
        return ParTypesSemanticSequencer.class;
    }
    
    public Class<? extends ISyntacticSequencer> bindISyntacticSequencer() {
        return ParTypesSyntacticSequencer.class;
    }
    
    public Class<? extends ISerializer> bindISerializer() {
        return Serializer.class;
    }
    
    public Class<? extends IParser> bindIParser() {
        return ParTypesParser.class;
    }
    
    public Class<? extends ITokenToStringConverter> bindITokenToStringConverter() {
        return AntlrTokenToStringConverter.class;
    }
    
    public Class<? extends IAntlrTokenFileProvider> bindIAntlrTokenFileProvider() {
        return ParTypesAntlrTokenFileProvider.class;
    }
    
    public Class<? extends Lexer> bindLexer() {
        return InternalParTypesLexer.class;
    }
    
    public Class<? extends ITokenDefProvider> bindITokenDefProvider() {
        return AntlrTokenDefProvider.class;
    }
    
    /**
     * Lexers are handed out through a provider that creates a new instance per request, since an
     * ANTLR lexer keeps scanning state between tokens.
     */
    public Provider<InternalParTypesLexer> provideInternalParTypesLexer() {
        return LexerProvider.create(InternalParTypesLexer.class);
    }
    
    /**
     * Also binds the generated lexer under the named RUNTIME key, so code asking for that
     * qualified lexer gets the same class as plain Lexer injection.
     */
    public void configureRuntimeLexer(Binder binder) {
        binder.bind(Lexer.class)
            .annotatedWith(Names.named("org.eclipse.xtext.parser.antlr.Lexer.RUNTIME"))
            .to(InternalParTypesLexer.class);
    }
    
    /**
     * Eager singleton: the one validator instance is created when the injector is built, not on
     * first request.
     */
    @SingletonBinding(eager=true)
    public Class<? extends ParTypesValidator> bindParTypesValidator() {
        return ParTypesValidator.class;
    }
    
    public Class<? extends IScopeProvider> bindIScopeProvider() {
        return ParTypesScopeProvider.class;
    }
    
    /**
     * Scope lookups that the scope provider delegates under this name are answered by Xtext's
     * namespace-import-aware local scoping.
     */
    public void configureIScopeProviderDelegate(Binder binder) {
        binder.bind(IScopeProvider.class)
            .annotatedWith(Names.named("org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider.delegate"))
            .to(ImportedNamespaceAwareLocalScopeProvider.class);
    }
    
    public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
        return DefaultGlobalScopeProvider.class;
    }
    
    /**
     * Bound to false, so cross-reference names link only on an exact, case-sensitive match.
     */
    public void configureIgnoreCaseLinking(Binder binder) {
        binder.bindConstant().annotatedWith(IgnoreCaseLinking.class).to(false);
    }
    
    public Class<? extends IQualifiedNameProvider> bindIQualifiedNameProvider() {
        return DefaultDeclarativeQualifiedNameProvider.class;
    }
    
    /**
     * The dollar sign in the method name stands for the nested type IContainer.Manager; containers
     * are computed from the container state whose provider is bound just below.
     */
    public Class<? extends IContainer.Manager> bindIContainer$Manager() {
        return StateBasedContainerManager.class;
    }
    
    public Class<? extends IAllContainersState.Provider> bindIAllContainersState$Provider() {
        return ResourceSetBasedAllContainersStateProvider.class;
    }
    
    /**
     * Index lookups are answered from the resources loaded in the current resource set; the
     * persisted-descriptions key below gets the same implementation.
     */
    public void configureIResourceDescriptions(Binder binder) {
        binder.bind(IResourceDescriptions.class).to(ResourceSetBasedResourceDescriptions.class);
    }
    
    public void configureIResourceDescriptionsPersisted(Binder binder) {
        binder.bind(IResourceDescriptions.class).annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS")).to(ResourceSetBasedResourceDescriptions.class);
    }
    
    /**
     * Code generation for parsed resources goes through ParTypesGenerator under the IGenerator2
     * interface.
     */
    public Class<? extends IGenerator2> bindIGenerator2() {
        return ParTypesGenerator.class;
    }
    
}
