/*
 * Binds layout_free_chat_actions_menu, a LinearLayout holding six included sub-layouts, two nested
 * LinearLayouts and a TextView. Six fields are LayoutMenuActionItemBinding objects: bind finds
 * each sub-layout's root by id and wraps it with that class's own bind, so callers reach its views
 * through a nested binding rather than a raw View. The lookups form one nested chain, checked in
 * declaration order, and the holder is built only when all nine are found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

/**
 * Fields typed LayoutMenuActionItemBinding are binding objects that wrap child views, not views
 * themselves.
 */
public final class LayoutFreeChatActionsMenuBinding implements ViewBinding {
    public final LayoutMenuActionItemBinding actionDeleteHistory;
    public final LayoutMenuActionItemBinding actionEndGame;
    public final LayoutMenuActionItemBinding actionIgnoreUser;
    public final LayoutMenuActionItemBinding actionPreviewProfile;
    public final LayoutMenuActionItemBinding actionReportUser;
    public final LinearLayout adminChatMenu;
    public final LayoutMenuActionItemBinding devObjectData;
    public final LinearLayout pnlMenu;
    private final LinearLayout rootView;
    public final TextView txtHeader;

    /**
     * Argument order must match the call in bind. All six nested bindings share one type, so
     * swapping two would still compile but wire the wrong menu entries.
     */
    private LayoutFreeChatActionsMenuBinding(LinearLayout rootView, LayoutMenuActionItemBinding actionDeleteHistory, LayoutMenuActionItemBinding actionEndGame, LayoutMenuActionItemBinding actionIgnoreUser, LayoutMenuActionItemBinding actionPreviewProfile, LayoutMenuActionItemBinding actionReportUser, LinearLayout adminChatMenu, LayoutMenuActionItemBinding devObjectData, LinearLayout pnlMenu, TextView txtHeader) {
        this.rootView = rootView;
        this.actionDeleteHistory = actionDeleteHistory;
        this.actionEndGame = actionEndGame;
        this.actionIgnoreUser = actionIgnoreUser;
        this.actionPreviewProfile = actionPreviewProfile;
        this.actionReportUser = actionReportUser;
        this.adminChatMenu = adminChatMenu;
        this.devObjectData = devObjectData;
        this.pnlMenu = pnlMenu;
        this.txtHeader = txtHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFreeChatActionsMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used here only for layout params. If z is true, the view is attached, and
     * viewGroup must then be non-null.
     */
    public static LayoutFreeChatActionsMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_free_chat_actions_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each included view is wrapped right after it is found and before the next id is looked up,
     * so any exception from LayoutMenuActionItemBinding.bind surfaces ahead of later checks.
     */
    public static LayoutFreeChatActionsMenuBinding bind(View view) {
        // holds the id looked up last, so a missing view is reported by its own id
        int id = R.id.actionDeleteHistory;
        View deleteHistoryView = ViewBindings.findChildViewById(view, id);
        if (deleteHistoryView != null) {
            LayoutMenuActionItemBinding deleteHistory = LayoutMenuActionItemBinding.bind(deleteHistoryView);
            id = R.id.actionEndGame;
            View endGameView = ViewBindings.findChildViewById(view, id);
            if (endGameView != null) {
                LayoutMenuActionItemBinding endGame = LayoutMenuActionItemBinding.bind(endGameView);
                id = R.id.actionIgnoreUser;
                View ignoreUserView = ViewBindings.findChildViewById(view, id);
                if (ignoreUserView != null) {
                    LayoutMenuActionItemBinding ignoreUser = LayoutMenuActionItemBinding.bind(ignoreUserView);
                    id = R.id.actionPreviewProfile;
                    View previewProfileView = ViewBindings.findChildViewById(view, id);
                    if (previewProfileView != null) {
                        LayoutMenuActionItemBinding previewProfile = LayoutMenuActionItemBinding.bind(previewProfileView);
                        id = R.id.actionReportUser;
                        View reportUserView = ViewBindings.findChildViewById(view, id);
                        if (reportUserView != null) {
                            LayoutMenuActionItemBinding reportUser = LayoutMenuActionItemBinding.bind(reportUserView);
                            // adminChatMenu and pnlMenu are plain LinearLayouts, found and cast
                            // without a nested binding.
                            id = R.id.adminChatMenu;
                            LinearLayout adminMenu = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (adminMenu != null) {
                                // Example: if devObjectData is missing, the five nested bindings
                                // already made are dropped, and the message names devObjectData.
                                id = R.id.devObjectData;
                                View objectDataView = ViewBindings.findChildViewById(view, id);
                                if (objectDataView != null) {
                                    LayoutMenuActionItemBinding objectData = LayoutMenuActionItemBinding.bind(objectDataView);
                                    id = R.id.pnlMenu;
                                    LinearLayout menuPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (menuPanel != null) {
                                        id = R.id.txtHeader;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            // Reached only after all nine lookups succeed. Casting
                                            // the root assumes the layout's top element is a
                                            // LinearLayout.
                                            return new LayoutFreeChatActionsMenuBinding((LinearLayout) view, deleteHistory, endGame, ignoreUser, previewProfile, reportUser, adminMenu, objectData, menuPanel, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this single throw. getResourceName turns id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
