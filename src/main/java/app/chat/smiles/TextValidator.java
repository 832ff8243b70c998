/*
 * Maps text to a CharSequence; EMPTY returns its input unchanged.
 */
package app.chat.smiles;

public abstract class TextValidator {
	public static final TextValidator EMPTY = new TextValidator() {
		@Override
		public CharSequence validate(String text) {
			return text;
		}
	};

	public abstract CharSequence validate(String text);
}
