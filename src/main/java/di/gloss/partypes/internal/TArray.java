/*
 * An array base type over a content base type; equality recurses into the content, so int[] equals
 * any other int[] but not int[][].
 */
package di.gloss.partypes.internal;

import java.util.Objects;

public class TArray extends BaseType {
	private final BaseType content;

	public TArray(BaseType content) {
		this.content = content;
	}

	public BaseType getContent() {
		return content;
	}

	@Override
	public boolean equals(Object o) {
		// super.equals has already checked that both objects are of the same class, so the cast
		// cannot fail.
		return super.equals(o) && Objects.equals(content, ((TArray) o).content);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), content);
	}
}
