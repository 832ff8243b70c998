/*
 * Binds a chat header view made of a title, an optional state line and a verified badge, and
 * passes taps on the title to a HeaderClickListener. The holder keeps the views it finds in the
 * constructor, and the setters only update them.
 */
package chat.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.VerifiedBadge;

public class HeaderViewHolder implements View.OnClickListener {

    private final TextView headerText;
    private final TextView headerStateText;
    private final VerifiedBadge stateIcon;

    private final View view;

    private final HeaderClickListener listener;

    public HeaderViewHolder(View parentView, HeaderClickListener listener) {

        view = parentView;

        this.listener = listener;
        // The layout must contain txtHeader, txtHeaderState and imgConfirmState. The state text
        // starts empty, and only the title gets this holder as its click listener.
        headerText = view.findViewById(R.id.txtHeader);
        headerStateText = view.findViewById(R.id.txtHeaderState);
        stateIcon = new VerifiedBadge((ImageView) view.findViewById(R.id.imgConfirmState),
                R.drawable.ic_settings_trust_header,
                R.drawable.ic_settings_suspicious_header);

        headerStateText.setText("");

        headerText.setOnClickListener(this);
    }

    /**
     * A null or empty value hides the state line. Any other value sets the text and makes the line
     * visible again.
     */
    public void setStateText(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            headerStateText.setVisibility(View.GONE);
        } else {
            headerStateText.setText(value);
            headerStateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null values are ignored, so the previous title stays.
     */
    public void setHeaderText(String value) {
        if (!TextUtils.isEmpty(value)) {
            headerText.setText(value);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title registers this listener, and the id check makes it ignore clicks from
        // other views. The listener must be non-null when a click arrives.
        if (headerText.getId() == v.getId()) {
            listener.onHeaderClick();
        }
    }

    public interface HeaderClickListener {
        void onHeaderClick();
    }
}
