/*
 * The integer base type; BaseType's class check makes every instance equal to every other.
 */
package di.gloss.partypes.internal;

public class TInt extends BaseType {
}
