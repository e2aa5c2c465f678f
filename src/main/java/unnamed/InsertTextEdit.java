/*
 * An action that carries a string to insert. Equality and hash depend only on that text, so two
 * edits with equal text match as map or set keys.
 */
package unnamed;

public final class InsertTextEdit extends Action {
	
	public final String text;
	
	public InsertTextEdit(String s) {
		super();
		this.text = s;
	}
	
	@Override
	public final boolean equals(Object object) {
		if (this != object) {
			if (object instanceof InsertTextEdit) {
				InsertTextEdit action = (InsertTextEdit) object;
				return this.text.equals(action.text);
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public final int hashCode() {
		return text.hashCode();
	}
	
	@Override
	public final String toString() {
		return StringUtils.concat("InsertText(text=", this.text, ")");
	}
	
}
