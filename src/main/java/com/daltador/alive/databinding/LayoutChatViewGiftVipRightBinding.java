/*
 * Maps the seven required children of layout_chat_view_gift_vip_right onto public final fields,
 * with the avatar and dateline includes held as their own bindings. inflate creates the tree from
 * the layout resource, optionally adds it to a parent, and delegates to bind. bind is where every
 * lookup and check happens. The constructor is private, so an instance exists only after bind has
 * found every child, and a missing one ends in a NullPointerException carrying its resource name.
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

public final class LayoutChatViewGiftVipRightBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout frameContainer;

    public final ImageView ivImage;

    public final ControlTextView tvText;

    /**
     * Uses the right-hand avatar binding, unlike the left-side bindings, which hold
     * LayoutChatViewAvatarLeftBinding.
     */
    public final LayoutChatViewAvatarRightBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    private LayoutChatViewGiftVipRightBinding(ConstraintLayout rootView,
            LinearLayout frameContainer, ImageView ivImage, ControlTextView tvText,
            LayoutChatViewAvatarRightBinding viewAvatar, ChatViewBottom viewBottom,
            LayoutChatMessageDatelineBinding viewDateline, ChatViewStatus viewStatus) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivImage = ivImage;
        this.tvText = tvText;
        this.viewAvatar = viewAvatar;
        this.viewBottom = viewBottom;
        this.viewDateline = viewDateline;
        this.viewStatus = viewStatus;
    }

    /**
     * Covariant override: callers get a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutChatViewGiftVipRightBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    public static LayoutChatViewGiftVipRightBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // LayoutInflater gets false here so it never attaches the root itself. The branch below
        // does that, and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_chat_view_gift_vip_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatViewGiftVipRightBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.frameContainer;
            // A different view type under this id makes the cast throw ClassCastException rather
            // than fall through to the missing-id path.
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

            id = R.id.viewAvatar;
            // The avatar include is looked up as a generic View. Only a non-null result is handed
            // to the nested binding's bind.
            View viewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewAvatar == null) {
                break missingId;
            }
            LayoutChatViewAvatarRightBinding binding_viewAvatar = LayoutChatViewAvatarRightBinding.bind(viewAvatar);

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

            // Built only after all seven lookups returned non-null views.
            return new LayoutChatViewGiftVipRightBinding((ConstraintLayout) rootView, frameContainer,
                    ivImage, tvText, binding_viewAvatar, viewBottom, binding_viewDateline,
                    viewStatus);
        }
        // Example: if the layout lacked viewDateline, the first five lookups succeed, id holds
        // R.id.viewDateline at the break, and getResourceName turns it into the name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
