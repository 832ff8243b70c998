/*
 * Row holder built around a single text button; listener, text, background and selection calls go
 * to the button, and colour calls go to the base row.
 */
package app.ui.views;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ButtonHolder extends ItemViewHolder {

	private TextView button;

	public ButtonHolder(View itemView) {
		super(itemView);
		initButton();
	}

	private void initButton() {
		button = (TextView) itemView.findViewById(R.id.txtButton);
	}

	@Override
	public void attachClickListener(View.OnClickListener clickListener) {
		// Does not call super, so the listener is set on the button view itself.
		button.setOnClickListener(clickListener);
	}

	public void setBackgroundResource(int backgroundRes) {
		button.setBackgroundResource(backgroundRes);
	}

	public void setText(String text) {
		button.setText(text);
	}

	public void setSelectedState(boolean selected) {
		button.setSelected(selected);
	}

	public void setShowDivider(boolean show) {
		setDividerVisible(show);
	}

	/**
	 * Colours the row behind the button with a colour resource.
	 */
	public void setColorResource(int colorRes) {
		setBackgroundColorRes(colorRes);
	}

	/**
	 * Does the same as setColorResource: it colours the row background, not the button.
	 */
	public void setTintColor(int colorRes) {
		setBackgroundColorRes(colorRes);
	}
}
