/*
 * The two levels a ValidationError can carry: an error or a warning.
 */
package di.gloss.partypes.utils;

public enum ErrorSeverity {
	ERROR, WARNING
}
