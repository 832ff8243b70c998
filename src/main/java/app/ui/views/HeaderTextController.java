/*
 * Holds a header row's text view and forwards text, colour and typeface changes to it.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class HeaderTextController extends ItemViewHolder{
	private TextView headerText;

	//region ================================================CONSTRUCTORS================================================

	public HeaderTextController(View itemView) {
		super(itemView);
		headerText = (TextView) itemView.findViewById(R.id.txtHeader);
	}

	/**
	 * Variant for layouts whose header text view uses an id other than txtHeader.
	 */
	public HeaderTextController(View itemView, int headerId) {
		super(itemView);
		headerText = (TextView) itemView.findViewById(headerId);
	}

	//endregion

	public TextView getHeaderText() {
		return headerText;
	}

	public void setText(CharSequence message){
		headerText.setText(message);
	}

	public void setTextColor(int color){
		headerText.setTextColor(color);
	}

	public void setTypeface(Typeface tf){
		this.headerText.setTypeface(tf);
	}

	public void setTypefaceSecondary(Typeface tf){
		// Applies the typeface to the same text view as setTypeface.
		this.headerText.setTypeface(tf);
	}

    public void setTitle(String title) {
        // setTitle and setTitleTypeface delegate to setText and setTypeface.
        setText(title);
    }

    public void setTitleTypeface(Typeface typeface) {
        setTypeface(typeface);
    }
}
