/*
 * Binds the inflated layout_team_chat_view_text_left tree to one object holding its eleven
 * required children. It matches the left-hand notice binding except that it has no tvNotice.
 * inflate produces the tree and hands it to bind. bind resolves each id under the root in a fixed
 * order, binds the avatar and dateline subtrees through their own classes, and only then calls the
 * private constructor. The first id that cannot be found stops the process with a
 * NullPointerException that names it.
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

public final class LayoutTeamChatViewTextLeftBinding implements ViewBinding {

    /**
     * The layout's outer ConstraintLayout as passed to bind. It is returned by getRoot and is not
     * one of the views searched by id.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final FrameLayout translateContainer;

    public final ControlTextView tvNickname;

    public final ControlTextView tvText;

    public final ControlTextView tvTranslateText;

    public final ControlTextView tvUserIdentity;

    /**
     * Holds the left-hand avatar binding built from the viewAvatar subtree, so the avatar's inner
     * views are one field further down.
     */
    public final LayoutChatViewAvatarLeftBinding viewAvatar;

    public final ChatViewBottom viewBottom;

    public final LayoutChatMessageDatelineBinding viewDateline;

    /**
     * A LinearLayout looked up separately from tvUserIdentity. Both must exist for bind to
     * succeed.
     */
    public final LinearLayout viewIdentity;

    public final ChatViewStatus viewStatus;

    /**
     * Reachable only from bind, which checks every argument for null before calling it.
     */
    private LayoutTeamChatViewTextLeftBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ControlTextView controlTextView, ControlTextView controlTextView2, ControlTextView controlTextView3, ControlTextView controlTextView4, LayoutChatViewAvatarLeftBinding layoutChatViewAvatarLeftBinding, ChatViewBottom chatViewBottom, LayoutChatMessageDatelineBinding layoutChatMessageDatelineBinding, LinearLayout linearLayout, ChatViewStatus chatViewStatus) {
        this.rootView = constraintLayout;
        this.frameContainer = frameLayout;
        this.translateContainer = frameLayout2;
        this.tvNickname = controlTextView;
        this.tvText = controlTextView2;
        this.tvTranslateText = controlTextView3;
        this.tvUserIdentity = controlTextView4;
        this.viewAvatar = layoutChatViewAvatarLeftBinding;
        this.viewBottom = chatViewBottom;
        this.viewDateline = layoutChatMessageDatelineBinding;
        this.viewIdentity = linearLayout;
        this.viewStatus = chatViewStatus;
    }

    /**
     * findChildViewById searches only below view and returns null when an id is absent or view has
     * no children to search. id is reassigned before each lookup, which is what lets the single
     * throw name the right view. Example: if every view up to tvTranslateText is present but
     * tvUserIdentity is missing, id equals R.id.tvUserIdentity as control leaves the nested ifs.
     */
    public static LayoutTeamChatViewTextLeftBinding bind(View view) {
        int id = R.id.frameContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.translateContainer;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.tvNickname;
                ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, id);
                if (controlTextView != null) {
                    id = R.id.tvText;
                    ControlTextView controlTextView2 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                    if (controlTextView2 != null) {
                        id = R.id.tvTranslateText;
                        ControlTextView controlTextView3 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                        if (controlTextView3 != null) {
                            id = R.id.tvUserIdentity;
                            ControlTextView controlTextView4 = (ControlTextView) ViewBindings.findChildViewById(view, id);
                            if (controlTextView4 != null) {
                                id = R.id.viewAvatar;
                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById != null) {
                                    // Binding the avatar here means its inner lookups happen
                                    // before viewBottom, viewDateline, viewIdentity and viewStatus
                                    // are searched.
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
                                                    // view itself is cast to ConstraintLayout, so a root
                                                    // of another type fails here with
                                                    // ClassCastException.
                                                    return new LayoutTeamChatViewTextLeftBinding((ConstraintLayout) view, frameLayout, frameLayout2, controlTextView, controlTextView2, controlTextView3, controlTextView4, bind, chatViewBottom, bind2, linearLayout, chatViewStatus);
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
        // Runs only after one of the null checks fails. getResourceName converts the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutTeamChatViewTextLeftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so viewGroup only shapes the layout params. addView is called
     * manually when attachToParent is true, which then needs a non-null viewGroup. The view is
     * attached before bind validates it.
     */
    public static LayoutTeamChatViewTextLeftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_team_chat_view_text_left, viewGroup, false);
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
