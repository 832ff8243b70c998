/*
 * A clickable span that hands its stored link text to an optional listener on click; without a
 * listener a click does nothing, and the view argument is ignored.
 */
package app.chat.smiles;

import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
	private final String text;
	private LinkClickListener listener;

	public LinkSpan(String text) {
		this.text = text;
	}

	public LinkSpan setListener(LinkClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View widget) {
		if (listener != null) {
			listener.onClick(text);
		}
	}

	public interface LinkClickListener {
		void onClick(String link);
	}
}
