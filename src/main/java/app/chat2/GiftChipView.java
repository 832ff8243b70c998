/*
 * Wraps the gift chip of a comment row: it looks up the count and currency text views once at
 * construction, setGift fills them in, and setVisibilityState shows or hides the whole chip.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class GiftChipView
{
	private TextView countView;
	private TextView currencyView;
	private View container;

	GiftChipView(View view) {
		container = view;
		bindViews(view);
	}

	private void bindViews(View view) {
		countView = (TextView)view.findViewById(R.id.count);
		currencyView = (TextView)view.findViewById(R.id.currency);
	}

	public void setGift(String count, String currencyName) {
		countView.setText(count);
		currencyView.setText(currencyName);
	}

	public void setVisibilityState(int state) {
		container.setVisibility(state);
	}
}
