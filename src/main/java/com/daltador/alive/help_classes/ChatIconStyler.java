/*
 * Styles one chat input-source button: it picks a drawable for the input type, tints it with a
 * color that depends on the selected state, and gives selected buttons a highlight background.
 * applyIcon is the only entry point; iconForType and chatInputColor only feed it, and callers
 * share the single INSTANCE.
 */
package com.daltador.alive.help_classes;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.content.ChatCellLayouts;

public class ChatIconStyler {

    public static final ChatIconStyler INSTANCE = new ChatIconStyler();

    /**
     * Selected buttons get the normal chat input color; unselected ones get the gray color.
     */
    private static int chatInputColor(boolean selected) {
        return selected ? ContextHelper.getColor(R.color.lrp_chat_input_normal) : ContextHelper.getColor(R.color.lrp_gray4);
    }

    /**
     * Returns null for any type without an icon, and applyIcon treats that null as a request to
     * clear the image.
     */
    private Integer iconForType(ChatCellLayouts.ChatInputSourceType type) {
        switch (type) {
            case TEXT:
                return R.drawable.ic_free_chat_keyboard;
            case AUDIO:
                return R.drawable.ic_free_chat_audio_messages;
            case PHRASE_BOOK:
                return R.drawable.ic_free_chat_phrase_book;
            case Q_AND_A:
                return R.drawable.ic_free_chat_q_and_a;
            case ADD:
                return R.drawable.ic_free_chat_add;
            default:
                return null;
        }
    }

    public void applyIcon(ChatCellLayouts.ChatInputSourceType type, View view, boolean selected) {
        // A null view is ignored. A non-null view must contain a child with id img.
        if (view != null) {
            ImageView icon = view.findViewById(R.id.img);
            Integer iconId = iconForType(type);
            // Returns before the tint and background are set, so a view with no icon keeps
            // whatever background it had before.
            if (iconId == null) {
                icon.setImageBitmap(null);
                return;
            }

            int color = chatInputColor(selected);
            // MULTIPLY multiplies the tint color into the drawable's pixels, so transparent parts
            // stay transparent and white parts take the tint.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            } else {
                icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }

            ImageLoader.showResource(icon, iconId);
            // The transparent branch clears a highlight left from an earlier selected call on the
            // same view.
            view.setBackgroundColor(selected ? ContextHelper.getColor(R.color.lrp_chat_input_selected) : Color.TRANSPARENT);
        }

    }

}
