package app.ui.views;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

public class StubTextView extends ItemViewHolder {
    private TextView textView;

    /**
     * i is the ViewStub id, and the stub must inflate to a TextView. Inflation replaces the stub,
     * so only one holder per item view can bind it.
     */
    public StubTextView(View view, int i) {
        super(view);
        ViewStub viewStub = itemView.findViewById(i);
        this.textView = (TextView) viewStub.inflate();
    }

    @Override
    public void setVisible(boolean flag) {
        // GONE, so a hidden label takes no space.
        this.textView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setLabelGravity(int i) {
        this.textView.setGravity(i);
    }

    public void setLabelText(String text) {
        this.textView.setText(text);
    }

    public void setLabelColor(int i) {
        this.textView.setTextColor(i);
    }

    public void setLabelTypeface(Typeface typeface) {
        this.textView.setTypeface(typeface);
    }
}
