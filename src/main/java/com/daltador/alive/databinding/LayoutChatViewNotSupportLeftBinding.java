/*
 * Gives typed access to layout_chat_view_not_support_left, a left-side message layout with a text
 * view inside a frame container. It holds five required children plus the root and nests bindings
 * for the avatar and dateline includes. The inflate overloads create the tree and call bind. bind
 * alone performs the lookups and constructs the instance once every child has been found. A
 * missing child stops bind with a NullPointerException whose message holds the resource name of
 * the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewNotSupportLeftBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    /**
     * ControlTextView from the app's controls package. The cast in bind requires that exact type
     * or a subclass under tvText.
     */
    public final ControlTextView tvText;

    public final LayoutChatViewAvatarLeftBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    private LayoutChatViewNotSupportLeftBinding(ConstraintLayout rootView,
            FrameLayout frameContainer, ControlTextView tvText,
            LayoutChatViewAvatarLeftBinding viewAvatar, ChatViewBottom viewBottom,
            LayoutChatMessageDatelineBinding viewDateline, ChatViewStatus viewStatus) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.tvText = tvText;
        this.viewAvatar = viewAvatar;
        this.viewBottom = viewBottom;
        this.viewDateline = viewDateline;
        this.viewStatus = viewStatus;
    }

    /**
     * Hands back the root that bind cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutChatViewNotSupportLeftBinding inflate(LayoutInflater inflater) {
        // Null parent and false, so neither layout parameters nor attachment come from a
        // container.
        return inflate(inflater, null, false);
    }

    public static LayoutChatViewNotSupportLeftBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater. When attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_view_not_support_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatViewNotSupportLeftBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.viewAvatar;
            // The avatar include's root, wrapped below in the left avatar binding instead of being
            // kept as a View.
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

            // Constructed only after all six lookups succeed.
            return new LayoutChatViewNotSupportLeftBinding((ConstraintLayout) rootView, frameContainer,
                    tvText, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
        }
        // Example: with tvText missing, frameContainer is found, the break happens at tvText, and
        // the message reads "Missing required view with ID: " followed by tvText's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
