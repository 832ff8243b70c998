/*
 * Provides typed fields for the six required children of layout_chat_view_image_right, with the
 * avatar and dateline includes held as nested bindings. Callers inflate through either inflate
 * overload, which forwards the new root to bind, or call bind on an existing root. bind resolves
 * the children in a fixed order and stops at the first one missing. In that case it throws a
 * NullPointerException with the missing id's resource name, and no partial binding is returned.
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

public final class LayoutChatViewImageRightBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final ImageView ivImage;

    /**
     * Right-hand avatar binding, the counterpart of the left-side image binding's field.
     */
    public final LayoutChatViewAvatarRightBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    private LayoutChatViewImageRightBinding(ConstraintLayout rootView,
            FrameLayout frameContainer, ImageView ivImage,
            LayoutChatViewAvatarRightBinding viewAvatar, ChatViewBottom viewBottom,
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
     * Narrowed return type saves callers a cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutChatViewImageRightBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static LayoutChatViewImageRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root, which bind expects. The
        // parent is used only for layout parameters, and addView below requires it non-null when
        // attaching.
        View root = inflater.inflate(R.layout.layout_chat_view_image_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatViewImageRightBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.frameContainer;
            // A view of another type under this id throws ClassCastException here, before any
            // later lookup runs.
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
            // The dateline include is found as a plain View and bound only once it is known to be
            // non-null.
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

            // All six lookups returned views, so no field of the new binding is null.
            return new LayoutChatViewImageRightBinding((ConstraintLayout) rootView, frameContainer,
                    ivImage, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
        }
        // Example: if viewBottom and viewStatus are both missing, the block exits at viewBottom
        // and the message names viewBottom. viewStatus is never reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
