/*
 * Binds the inflated layout_team_chat_view_notice_left tree to one object holding direct
 * references to its twelve required children, two of them as nested bindings. inflate builds the
 * tree and passes it to bind. bind looks up each id under the root in a fixed order, binds the
 * avatar and dateline subtrees through their own binding classes, and only then calls the private
 * constructor. If any id is not found, no instance is made and a NullPointerException names the
 * first missing id. getRoot returns the ConstraintLayout that bind received.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutTeamChatViewNoticeLeftBinding implements ViewBinding {

    /**
     * The view handed to bind, exposed only through getRoot. It is the layout's outer
     * ConstraintLayout, not one of the searched children.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final FrameLayout translateContainer;

    public final ControlTextView tvNickname;

    public final ControlTextView tvNotice;

    public final ControlTextView tvText;

    public final ControlTextView tvTranslateText;

    public final ControlTextView tvUserIdentity;

    /**
     * A nested binding over the avatar subtree rather than a raw view, so its inner views are
     * reached through viewAvatar's own fields.
     */
    public final LayoutChatViewAvatarLeftBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    public final LinearLayout viewIdentity;

    public final ChatViewStatus viewStatus;

    /**
     * Private, so bind, directly or through inflate, is the only way to create an instance, and it
     * passes every argument non-null.
     */
    private LayoutTeamChatViewNoticeLeftBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ControlTextView controlTextView, ControlTextView controlTextView2, ControlTextView controlTextView3, ControlTextView controlTextView4, ControlTextView controlTextView5, LayoutChatViewAvatarLeftBinding layoutChatViewAvatarLeftBinding, ChatViewBottom chatViewBottom, LayoutChatMessageDatelineBinding layoutChatMessageDatelineBinding, LinearLayout linearLayout, ChatViewStatus chatViewStatus) {
        this.rootView = constraintLayout;
        this.frameContainer = frameLayout;
        this.translateContainer = frameLayout2;
        this.tvNickname = controlTextView;
        this.tvNotice = controlTextView2;
        this.tvText = controlTextView3;
        this.tvTranslateText = controlTextView4;
        this.tvUserIdentity = controlTextView5;
        this.viewAvatar = layoutChatViewAvatarLeftBinding;
        this.viewBottom = chatViewBottom;
        this.viewDateline = layoutChatMessageDatelineBinding;
        this.viewIdentity = linearLayout;
        this.viewStatus = chatViewStatus;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of view but
     * not view itself and returns null if view is not a ViewGroup. id is overwritten before every
     * search, so on failure it still holds the missing view's id. Example: if frameContainer,
     * translateContainer and tvNickname exist but tvNotice does not, id is R.id.tvNotice when the
     * nested ifs fall through, and the message ends with that entry's resource name.
     */
    public static LayoutTeamChatViewNoticeLeftBinding bind(View view) {
        int id = R.id.frameContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.translateContainer;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.tvNickname;
                ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, id);
                if (controlTextView != null) {
                    id = R.id.tvNotice;
                    ControlTextView controlTextView2 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                    if (controlTextView2 != null) {
                        id = R.id.tvText;
                        ControlTextView controlTextView3 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                        if (controlTextView3 != null) {
                            id = R.id.tvTranslateText;
                            ControlTextView controlTextView4 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                            if (controlTextView4 != null) {
                                id = R.id.tvUserIdentity;
                                ControlTextView controlTextView5 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                                if (controlTextView5 != null) {
                                    id = R.id.viewAvatar;
                                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                                    if (findChildViewById != null) {
                                        // The avatar subtree is bound as soon as it is found,
                                        // before viewBottom and the later ids are searched.
                                        LayoutChatViewAvatarLeftBinding bind = LayoutChatViewAvatarLeftBinding.bind(findChildViewById);
                                        id = R.id.viewBottom;
                                        ChatViewBottom chatViewBottom = (ChatViewBottom) ViewBindings.findChildViewById(view, id);
                                        if (chatViewBottom != null) {
                                            id = R.id.viewDateline;
                                            View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                            if (findChildViewById2 != null) {
                                                LayoutChatMessageDatelineBinding bind2 = LayoutChatMessageDatelineBinding.bind(findChildViewById2);
                                                id = R.id.viewIdentity;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout != null) {
                                                    id = R.id.viewStatus;
                                                    ChatViewStatus chatViewStatus = (ChatViewStatus) ViewBindings.findChildViewById(view, id);
                                                    if (chatViewStatus != null) {
                                                        // The root is cast, not looked up, so a root that is
                                                        // not a ConstraintLayout throws ClassCastException
                                                        // here even when every child was found.
                                                        return new LayoutTeamChatViewNoticeLeftBinding((ConstraintLayout) view, frameLayout, frameLayout2, controlTextView, controlTextView2, controlTextView3, controlTextView4, controlTextView5, bind, chatViewBottom, bind2, linearLayout, chatViewStatus);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the int id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutTeamChatViewNoticeLeftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so viewGroup only supplies layout
     * params. When attachToParent is true, the view is added by hand, which requires a non-null
     * viewGroup. bind runs after addView, so a missing id throws after the view is already
     * attached.
     */
    public static LayoutTeamChatViewNoticeLeftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_team_chat_view_notice_left, viewGroup, false);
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
