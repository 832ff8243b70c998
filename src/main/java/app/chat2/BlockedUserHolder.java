/*
 * Shows a banner for a blocked chat and reports unblock taps to a listener. bind picks the icon
 * and message from whether the chat is archived, and it hides the whole banner for chats that
 * aren't blocked. A click on the unblock button calls the listener's onUnblock.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;

import app.chatlist.ChatEvent;

public class BlockedUserHolder implements View.OnClickListener {

    private final View root;
    private final TextView aboutText;
    private final ImageButton unblockButton;
    private final BlockedUserHolder.UnblockListener listener;

    public BlockedUserHolder(View view, UnblockListener listener) {
        root = view;
        aboutText = (TextView) view.findViewById(R.id.txtAboutBlock);
        unblockButton = (ImageButton) view.findViewById(R.id.ib_unblock_user);
        unblockButton.setOnClickListener(this);

        this.listener = listener;
    }

    private void setUnblockIcon(int resId) {
        ImageLoader.showTintedResource(unblockButton, resId, R.color.lrp_brown3);
    }

    private void setMessage(int resId) {
        aboutText.setText(ContextHelper.getString(resId));
    }

    public void bind(ChatEvent chat) {
        // An archived blocked chat gets the unarchive icon and the archived message. Any other
        // blocked chat gets the unignore icon and the removed-and-ignored message.
        if (chat.isBlocked()) {
            if (chat.getContext().isArchived()) {
                setUnblockIcon(R.drawable.ic_settings_unarchive_white);
                setMessage(R.string.this_chat_was_archived);
            } else {
                setUnblockIcon(R.drawable.ic_settings_unignore_white);
                setMessage(R.string.this_chat_was_removed_and_ignored);
            }
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == unblockButton.getId() || id == root.getId()) {
            // The listener is called without a null check, so the constructor must receive a
            // non-null one.
            listener.onUnblock();
        }
    }

    public interface UnblockListener {
        void onUnblock();
    }
}
