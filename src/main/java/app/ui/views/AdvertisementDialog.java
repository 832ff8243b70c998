package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.ModelMessageAdvertisement;
import com.daltador.chat.entities.EntriesButtonLink;

import java.util.List;

/**
 * Full-screen content of an advertisement message: its header, note and link buttons, with a close
 * button that asks the host to close the dialog.
 */
class AdvertisementDialog {

    interface OnCloseListener {
        void onClose();
    }

    private final Activity activity;
    private OnCloseListener closeListener;
    private ModelMessageAdvertisement advertisement;
    /**
     * Index of the image link the dialog starts on.
     */
    private int selectedImage;
    private View view;

    AdvertisementDialog(Activity activity) {
        this.activity = activity;
    }

    void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    void setAdvertisement(ModelMessageAdvertisement advertisement) {
        this.advertisement = advertisement;
    }

    void setSelectedImage(int index) {
        this.selectedImage = index;
    }

    /**
     * Builds the view from the advertisement; setAdvertisement must come first.
     */
    void initialize() {
        view = LayoutInflater.from(activity).inflate(R.layout.layout_preview_advertisement, null);
        ((TextView) view.findViewById(R.id.txtHeader)).setText(advertisement.getHeader());
        TextView noteText = view.findViewById(R.id.txtNote);
        String note = advertisement.getText();
        noteText.setText(note);
        noteText.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);

        LinearLayout buttonsPanel = view.findViewById(R.id.pnlButtons);
        List<EntriesButtonLink.ButtonLink> links = advertisement.getButtonLinks();
        for (EntriesButtonLink.ButtonLink link : links) {
            View button = createButtonView(activity, link);
            button.setOnClickListener(v -> openLink(activity, link));
            buttonsPanel.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        buttonsPanel.setVisibility(links.isEmpty() ? View.GONE : View.VISIBLE);

        view.findViewById(R.id.btnClose).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    View getView() {
        return view;
    }

    /**
     * Drops the view and the close listener once the host dialog is gone.
     */
    void dismiss() {
        view = null;
        closeListener = null;
    }

    /**
     * A button showing the link's text; the link itself is kept in the view's tag.
     */
    static View createButtonView(Context context, EntriesButtonLink.ButtonLink link) {
        TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_button_advertisement, null);
        button.setText(link.getText());
        button.setTag(link);
        return button;
    }

    /**
     * Opens the link in the app that handles it. A link that cannot be read or opened is logged.
     */
    static void openLink(Activity activity, EntriesButtonLink.ButtonLink link) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }
}
