/*
 * Binds the eight required child views of layout_chat_view_gift_vip_left to public final fields,
 * including nested bindings for the left avatar and the dateline includes. Both inflate overloads
 * end in bind, and bind is also the entry point for a root inflated elsewhere. bind checks the
 * children one by one in declaration order and creates an instance only when none is missing.
 * Otherwise it converts the id of the first missing child to its resource name and throws.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewGiftVipLeftBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout in this layout. If the view under this id is another type, the cast in
     * bind fails with ClassCastException instead of returning a binding.
     */
    public final LinearLayout frameContainer;

    public final ImageView ivImage;

    public final ControlTextView tvText;

    public final ControlTextView tvTip;

    /**
     * Binding for the left-hand avatar include. Its children are reached through it, not through
     * this class.
     */
    public final LayoutChatViewAvatarLeftBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    private LayoutChatViewGiftVipLeftBinding(ConstraintLayout rootView,
            LinearLayout frameContainer, ImageView ivImage, ControlTextView tvText,
            ControlTextView tvTip, LayoutChatViewAvatarLeftBinding viewAvatar,
            ChatViewBottom viewBottom, LayoutChatMessageDatelineBinding viewDateline,
            ChatViewStatus viewStatus) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivImage = ivImage;
        this.tvText = tvText;
        this.tvTip = tvTip;
        this.viewAvatar = viewAvatar;
        this.viewBottom = viewBottom;
        this.viewDateline = viewDateline;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the same ConstraintLayout instance that bind received and cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutChatViewGiftVipLeftBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static LayoutChatViewGiftVipLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done separately by
        // addView, so the root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.layout_chat_view_gift_vip_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatViewGiftVipLeftBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.frameContainer;
            LinearLayout frameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTip;
            ControlTextView tvTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.viewAvatar;
            // The include's root is found first and then given to
            // LayoutChatViewAvatarLeftBinding.bind. The field keeps that binding, not this View.
            View viewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewAvatar == null) {
                break missingId;
            }
            LayoutChatViewAvatarLeftBinding binding_viewAvatar = LayoutChatViewAvatarLeftBinding.bind(viewAvatar);

            id = R.id.viewBottom;
            ChatViewBottom viewBottom = (ChatViewBottom) ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewDateline;
            View viewDateline = ViewBindings.findChildViewById(rootView, id);
            if (viewDateline == null) {
                break missingId;
            }
            LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

            id = R.id.viewStatus;
            ChatViewStatus viewStatus = (ChatViewStatus) ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // All eight lookups succeeded, so every constructor argument is non-null.
            return new LayoutChatViewGiftVipLeftBinding((ConstraintLayout) rootView, frameContainer,
                    ivImage, tvText, tvTip, binding_viewAvatar, viewBottom, binding_viewDateline,
                    viewStatus);
        }
        // Example: with only tvTip missing, frameContainer, ivImage and tvText are found, the
        // block breaks at tvTip, and the message ends with tvTip's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
