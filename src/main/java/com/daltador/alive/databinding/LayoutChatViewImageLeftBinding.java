/*
 * Wraps layout_chat_view_image_left so the image message views can be used through six typed
 * fields plus the root. The inflate overloads build the tree and pass it to bind, which finds each
 * child in a fixed order. For the avatar and dateline includes, bind creates nested bindings. The
 * instance is created only after the last lookup. Any missing child aborts with a
 * NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewImageLeftBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Held as a FrameLayout. bind casts to that type, so a layout change to another container type
     * breaks binding with ClassCastException.
     */
    public final FrameLayout frameContainer;

    public final ImageView ivImage;

    public final LayoutChatViewAvatarLeftBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    private LayoutChatViewImageLeftBinding(ConstraintLayout rootView,
            FrameLayout frameContainer, ImageView ivImage,
            LayoutChatViewAvatarLeftBinding viewAvatar, ChatViewBottom viewBottom,
            LayoutChatMessageDatelineBinding viewDateline, ChatViewStatus viewStatus) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivImage = ivImage;
        this.viewAvatar = viewAvatar;
        this.viewBottom = viewBottom;
        this.viewDateline = viewDateline;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutChatViewImageLeftBinding inflate(LayoutInflater inflater) {
        // No parent, so no attachment and no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static LayoutChatViewImageLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then attaches by hand only on request. Attaching with a null
        // parent would throw at addView.
        View root = inflater.inflate(R.layout.layout_chat_view_image_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatViewImageLeftBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.viewAvatar;
            // An included layout's root, so it is wrapped by LayoutChatViewAvatarLeftBinding.bind
            // rather than stored directly.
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

            // Reached only when all six child lookups succeed.
            return new LayoutChatViewImageLeftBinding((ConstraintLayout) rootView, frameContainer,
                    ivImage, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
        }
        // Example: if ivImage is absent, the break happens right after frameContainer is found, id
        // is R.id.ivImage, and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
