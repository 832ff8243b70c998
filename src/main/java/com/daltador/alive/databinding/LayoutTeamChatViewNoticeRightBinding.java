/*
 * Binds the inflated layout_team_chat_view_notice_right tree to one object holding its nine
 * required children. Compared with the left-hand notice binding it has no nickname, identity or
 * identity-container views, and its avatar uses the right-hand avatar binding. inflate creates the
 * tree and calls bind. bind finds every id under the root, binds the avatar and dateline subtrees,
 * and builds the instance only when all lookups succeed. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class LayoutTeamChatViewNoticeRightBinding implements ViewBinding {

    /**
     * The outer ConstraintLayout given to bind, returned by getRoot and never searched for by id.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final FrameLayout translateContainer;

    public final ControlTextView tvNotice;

    public final ControlTextView tvText;

    public final ControlTextView tvTranslateText;

    /**
     * A nested binding built from the viewAvatar subtree with the right-hand avatar class, not a
     * plain View.
     */
    public final LayoutChatViewAvatarRightBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final ChatViewStatus viewStatus;

    /**
     * Private constructor. Its arguments follow the order in which bind searches the ids, and each
     * one has already been checked non-null.
     */
    private LayoutTeamChatViewNoticeRightBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ControlTextView controlTextView, ControlTextView controlTextView2, ControlTextView controlTextView3, LayoutChatViewAvatarRightBinding layoutChatViewAvatarRightBinding, ChatViewBottom chatViewBottom, LayoutChatMessageDatelineBinding layoutChatMessageDatelineBinding, ChatViewStatus chatViewStatus) {
        this.rootView = constraintLayout;
        this.frameContainer = frameLayout;
        this.translateContainer = frameLayout2;
        this.tvNotice = controlTextView;
        this.tvText = controlTextView2;
        this.tvTranslateText = controlTextView3;
        this.viewAvatar = layoutChatViewAvatarRightBinding;
        this.viewBottom = chatViewBottom;
        this.viewDateline = layoutChatMessageDatelineBinding;
        this.viewStatus = chatViewStatus;
    }

    /**
     * Searches the ids one at a time under view, with findChildViewById returning null for
     * anything not found below the root. The running id variable lets the single throw report
     * whichever lookup failed first. Example: if viewBottom is absent, the avatar is already
     * bound, id is R.id.viewBottom, and the message names that id.
     */
    public static LayoutTeamChatViewNoticeRightBinding bind(View view) {
        int id = R.id.frameContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.translateContainer;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.tvNotice;
                ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, id);
                if (controlTextView != null) {
                    id = R.id.tvText;
                    ControlTextView controlTextView2 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                    if (controlTextView2 != null) {
                        id = R.id.tvTranslateText;
                        ControlTextView controlTextView3 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                        if (controlTextView3 != null) {
                            id = R.id.viewAvatar;
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                // Bound immediately, so the avatar subtree's own lookups run
                                // before viewBottom is searched.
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
                                            // The root is cast rather than found, and must itself
                                            // be a ConstraintLayout.
                                            return new LayoutTeamChatViewNoticeRightBinding((ConstraintLayout) view, frameLayout, frameLayout2, controlTextView, controlTextView2, controlTextView3, bind, chatViewBottom, bind2, chatViewStatus);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a failed lookup. The resource name makes the message readable
        // instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutTeamChatViewNoticeRightBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches to viewGroup and uses it only for layout params. The manual addView
     * needs viewGroup to be non-null whenever attachToParent is true. Attaching happens before
     * bind checks the ids.
     */
    public static LayoutTeamChatViewNoticeRightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_team_chat_view_notice_right, viewGroup, false);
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
