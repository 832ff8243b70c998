/*
 * Holds the views of one profile field row and routes its three buttons to a listener. The
 * constructor looks up the value panel, the details, provide and context-menu buttons, and the
 * verify image, and registers itself as the click handler for the buttons. onClick tells which
 * button fired by comparing view ids and forwards the row's item view to the
 * ProfileRowActionListener set through setActionListener. The header text, header icon and summary
 * helpers are created on first use and reused after that.
 */
package app.ui.views;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public class ProfileFieldViewHolder extends ItemViewHolder implements View.OnClickListener {

    private LinearLayout valuePanel;
    private View provideButton;
    private View contextMenuButton;
    private View detailsButton;
    /**
     * Null until the first getTextBinder call; the icon and summary helpers below follow the same
     * lazy pattern.
     */
    private HeaderTextController textBinder;
    private ImageHeaderController iconBinder;
    private StubTextView summaryBinder;
    private ImageView verifyImage;
    private ProfileRowActionListener actionListener;

    public ProfileFieldViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * The layout must contain all these ids, or the listener calls fail. Buttons are wired before
     * any listener exists, so clicks that come before setActionListener are dropped by the null
     * checks in onClick.
     */
    private void bindViews() {
        valuePanel = itemView.findViewById(R.id.pnlValue);
        detailsButton = itemView.findViewById(R.id.btnSummaryDetails);
        provideButton = itemView.findViewById(R.id.btnProvide);
        verifyImage = itemView.findViewById(R.id.imgVerifyState);
        contextMenuButton = itemView.findViewById(R.id.btnContextMenu);
        provideButton.setOnClickListener(this);
        contextMenuButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);
    }

    public void setDetailsVisible(boolean visible) {
        detailsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVerifyVisible(boolean visible) {
        verifyImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ImageHeaderController getIconBinder() {
        if (iconBinder == null) {
            iconBinder = new ImageHeaderController(itemView);
        }
        return iconBinder;
    }

    public HeaderTextController getTextBinder() {
        if (textBinder == null) {
            textBinder = new HeaderTextController(itemView);
        }
        return textBinder;
    }

    /**
     * Buttons are matched by id, not by reference. Only the context-menu callback also receives
     * the button itself, as an anchor view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == provideButton.getId()) {
            if (actionListener != null) {
                actionListener.onProvideClick(getItemView());
            }
        } else if (v.getId() == contextMenuButton.getId()) {
            if (actionListener != null) {
                actionListener.onContextMenuClick(getItemView(), contextMenuButton);
            }
        } else if (v.getId() == detailsButton.getId()) {
            if (actionListener != null) {
                actionListener.onDetailsClick(getItemView());
            }
        }
    }

    public StubTextView getSummaryBinder() {
        if (summaryBinder == null) {
            // Bound to the viewStubSummary stub; the same helper instance serves every later
            // summary call.
            summaryBinder = new StubTextView(itemView, R.id.viewStubSummary);
        }
        return summaryBinder;
    }

    public void setIcon(int resId) {
        getIconBinder().setImageResource(resId);
    }

    public void setActionListener(ProfileRowActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setText(String text) {
        getTextBinder().setText(text);
    }

    public void setTextColor(int color) {
        getTextBinder().setTextColor(color);
    }

    /**
     * A null or empty value hides the summary, and any non-empty text shows it.
     */
    public void setSummary(String value) {
        StubTextView summary = getSummaryBinder();
        summary.setLabelText(value);
        summary.setVisible(!TextUtils.isEmpty(value));
    }

    /**
     * Styles the summary helper even while it is hidden, so it can be called before or after
     * setSummary.
     */
    public void setSummaryStyle(Typeface typeface, int color) {
        StubTextView summary = getSummaryBinder();
        summary.setLabelColor(color);
        summary.setLabelTypeface(typeface);
    }

    public void setVerifyImage(Bitmap bitmap) {
        verifyImage.setImageBitmap(bitmap);
    }

    public void setContextMenuVisible(boolean visible) {
        contextMenuButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProvideVisible(boolean visible) {
        provideButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each callback receives the row's item view, so a single listener can serve many rows and
     * tell them apart.
     */
    public interface ProfileRowActionListener {
        void onProvideClick(View itemView);
        void onContextMenuClick(View itemView, View anchorView);
        void onDetailsClick(View itemView);
    }

    /**
     * Hides every action of the row and its summary, for a row set up from scratch.
     */
    public void reset() {
        setDetailsVisible(false);
        setVerifyVisible(false);
        setContextMenuVisible(false);
        setProvideVisible(false);
        // Creates the summary helper if needed. The header text, icon and verify bitmap keep their
        // previous values.
        getSummaryBinder().setVisible(false);
    }
}
