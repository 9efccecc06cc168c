/*
 * Binds the language's services; the generated module holds the bindings.
 */
package di.gloss.partypes;

public class ParTypesRuntimeModule extends AbstractParTypesRuntimeModule {
}
