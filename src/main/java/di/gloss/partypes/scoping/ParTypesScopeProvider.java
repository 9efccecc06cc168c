/*
 * The language's scope provider; it adds nothing to AbstractParTypesScopeProvider and takes its
 * behaviour unchanged.
 */
package di.gloss.partypes.scoping;

public class ParTypesScopeProvider extends AbstractParTypesScopeProvider {
}
