/*
 * Gives typed access to the child views of the layout_chat_view_gift_right layout, so callers
 * reach each child through a final field instead of looking it up again. A caller either uses an
 * inflate overload, which builds the view tree and passes its root to bind, or hands an already
 * inflated root straight to bind. bind looks up all nine children in a fixed order and wraps the
 * avatar and dateline includes in their own binding classes. Only then does it call the private
 * constructor, so every field of a returned instance is non-null. If any child is missing, no
 * instance is made and a NullPointerException names the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewGiftRightBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final ImageView ivImageBig;

    public final ImageView ivImageSmall;

    public final ControlTextView tvGiftNum;

    /**
     * Holds the binding of the included avatar layout rather than the raw view, so that layout's
     * children are reached through this nested object.
     */
    public final LayoutChatViewAvatarRightBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final LinearLayout viewGift;

    public final ChatViewStatus viewStatus;

    private LayoutChatViewGiftRightBinding(ConstraintLayout rootView, FrameLayout frameContainer,
            ImageView ivImageBig, ImageView ivImageSmall, ControlTextView tvGiftNum,
            LayoutChatViewAvatarRightBinding viewAvatar, ChatViewBottom viewBottom,
            LayoutChatMessageDatelineBinding viewDateline, LinearLayout viewGift,
            ChatViewStatus viewStatus) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivImageBig = ivImageBig;
        this.ivImageSmall = ivImageSmall;
        this.tvGiftNum = tvGiftNum;
        this.viewAvatar = viewAvatar;
        this.viewBottom = viewBottom;
        this.viewDateline = viewDateline;
        this.viewGift = viewGift;
        this.viewStatus = viewStatus;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, which matches the cast bind applies
     * to the root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutChatViewGiftRightBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters derived from a container.
        return inflate(inflater, null, false);
    }

    public static LayoutChatViewGiftRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the layout's own root rather
        // than parent, while parent still supplies layout parameters. Passing attachToParent true
        // requires a non-null parent, or parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_chat_view_gift_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatViewGiftRightBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.frameContainer;
            // findChildViewById searches below rootView. The cast throws ClassCastException if the
            // view under this id has another type.
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.ivImageBig;
            ImageView ivImageBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImageBig == null) {
                break missingId;
            }

            id = R.id.ivImageSmall;
            ImageView ivImageSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImageSmall == null) {
                break missingId;
            }

            id = R.id.tvGiftNum;
            ControlTextView tvGiftNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.viewAvatar;
            // Fetched as a plain View because it is the root of an included layout. The nested
            // bind runs only after the null check, so it never receives null.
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

            id = R.id.viewGift;
            LinearLayout viewGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewGift == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            ChatViewStatus viewStatus = (ChatViewStatus) ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // This is reached only when all nine lookups succeed. The cast requires the layout's
            // root element to be a ConstraintLayout.
            return new LayoutChatViewGiftRightBinding((ConstraintLayout) rootView, frameContainer,
                    ivImageBig, ivImageSmall, tvGiftNum, binding_viewAvatar, viewBottom,
                    binding_viewDateline, viewGift, viewStatus);
        }
        // Example: if ivImageBig and viewStatus are both absent, the block exits at ivImageBig. id
        // then holds R.id.ivImageBig, the message names it in the package:id/ivImageBig form, and
        // viewStatus is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
