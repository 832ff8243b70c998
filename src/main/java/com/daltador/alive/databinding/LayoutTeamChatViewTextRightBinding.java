/*
 * Binds the inflated layout_team_chat_view_text_right tree to one object holding its eight
 * required children, including nested bindings for the right-hand avatar and the dateline. It has
 * the fewest fields of the four chat bindings: no nickname, notice or identity views. inflate
 * creates the tree and calls bind. bind succeeds only if every id is found under the root, and
 * otherwise throws a NullPointerException naming the first missing one.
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

public final class LayoutTeamChatViewTextRightBinding implements ViewBinding {

    /**
     * The ConstraintLayout passed to bind, returned by getRoot and never looked up by id.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final FrameLayout translateContainer;

    public final ControlTextView tvText;

    public final ControlTextView tvTranslateText;

    /**
     * The right-hand avatar binding created from the viewAvatar subtree.
     */
    public final LayoutChatViewAvatarRightBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    /**
     * Private, with every argument already checked non-null by bind.
     */
    private LayoutTeamChatViewTextRightBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ControlTextView controlTextView, ControlTextView controlTextView2, LayoutChatViewAvatarRightBinding layoutChatViewAvatarRightBinding, ChatViewBottom chatViewBottom, LayoutChatMessageDatelineBinding layoutChatMessageDatelineBinding, ChatViewStatus chatViewStatus) {
        this.rootView = constraintLayout;
        this.frameContainer = frameLayout;
        this.translateContainer = frameLayout2;
        this.tvText = controlTextView;
        this.tvTranslateText = controlTextView2;
        this.viewAvatar = layoutChatViewAvatarRightBinding;
        this.viewBottom = chatViewBottom;
        this.viewDateline = layoutChatMessageDatelineBinding;
        this.viewStatus = chatViewStatus;
    }

    /**
     * Each id is searched below view with findChildViewById, and a null result skips the remaining
     * searches. Because id is updated before every search, it names the view that was missing.
     * Example: if tvTranslateText is absent, only frameContainer, translateContainer and tvText
     * were found, and the message names tvTranslateText.
     */
    public static LayoutTeamChatViewTextRightBinding bind(View view) {
        int id = R.id.frameContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.translateContainer;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.tvText;
                ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, id);
                if (controlTextView != null) {
                    id = R.id.tvTranslateText;
                    ControlTextView controlTextView2 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                    if (controlTextView2 != null) {
                        id = R.id.viewAvatar;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // Binds the avatar subtree before viewBottom is searched.
                            LayoutChatViewAvatarRightBinding bind = LayoutChatViewAvatarRightBinding.bind(findChildViewById);
                            id = R.id.viewBottom;
                            ChatViewBottom chatViewBottom = (ChatViewBottom) ViewBindings.findChildViewById(view, id);
                            if (chatViewBottom != null) {
                                id = R.id.viewDateline;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById2 != null) {
                                    LayoutChatMessageDatelineBinding bind2 = LayoutChatMessageDatelineBinding.bind(findChildViewById2);
                                    id = R.id.viewStatus;
                                    ChatViewStatus chatViewStatus = (ChatViewStatus) ViewBindings.findChildViewById(view, id);
                                    if (chatViewStatus != null) {
                                        // The root is cast, so it must itself be a
                                        // ConstraintLayout.
                                        return new LayoutTeamChatViewTextRightBinding((ConstraintLayout) view, frameLayout, frameLayout2, controlTextView, controlTextView2, bind, chatViewBottom, bind2, chatViewStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup gets here. The id is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutTeamChatViewTextRightBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated unattached, with viewGroup used only for layout params. A true
     * attachToParent needs a non-null viewGroup, and the view is added before bind runs.
     */
    public static LayoutTeamChatViewTextRightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_team_chat_view_text_right, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
