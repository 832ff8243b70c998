package app.ui.views;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

public class StubTextView extends ItemViewHolder {
    private TextView textView;

    /**
     * stubId is the ViewStub id, and the stub must inflate to a TextView. Inflation replaces the stub,
     * so only one holder per item view can bind it.
     */
    public StubTextView(View view, int stubId) {
        super(view);
        ViewStub viewStub = itemView.findViewById(stubId);
        this.textView = (TextView) viewStub.inflate();
    }

    @Override
    public void setVisible(boolean flag) {
        // GONE, so a hidden label takes no space.
        this.textView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setLabelGravity(int gravity) {
        this.textView.setGravity(gravity);
    }

    public void setLabelText(String text) {
        this.textView.setText(text);
    }

    public void setLabelColor(int color) {
        this.textView.setTextColor(color);
    }

    public void setLabelTypeface(Typeface typeface) {
        this.textView.setTypeface(typeface);
    }
}
