/*
 * Abstract scope provider base that adds nothing of its own to DelegatingScopeProvider's lookup.
 */
package di.gloss.partypes.scoping;

import org.eclipse.xtext.scoping.impl.DelegatingScopeProvider;

public abstract class AbstractParTypesScopeProvider extends DelegatingScopeProvider {
}
