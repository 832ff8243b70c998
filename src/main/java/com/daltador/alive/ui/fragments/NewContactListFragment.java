/*
 * Shows instant-messaging conversations in a MessageListAdapter backed by a SortedList, filled by
 * a ConversationView presenter. The presenter has to be set through setPresenter before
 * onViewReady, which calls loadConversations on it. A full result (onUsersLoaded) replaces every
 * row, and an incremental one (onUsersUpdated) is merged row by row by conversation ID. The "Type"
 * argument, 0 by default, decides what taps do: with 0 the fragment starts activities and closes
 * its host on back; with 1 or 2 it posts NumberedTextHolder events on EventBus instead. A header
 * menu can clear unread counts for all rows or remove all chats, and an item action opens a popup
 * whose first entry deletes that conversation after a confirmation.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.MessageListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import app.common.ConversationUtils;

import errors.ActivityUtils;

import app.contract.ConversationView;
import app.contract.NimUserView;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.ui.span.ChatPopupMenu;

import callbacks.ItemListener;

import org.greenrobot.eventbus.EventBus;

import events.NumberedTextHolder;

public class NewContactListFragment extends ViewFragmentBase implements NimUserView, ItemListener, View.OnClickListener {
    private MessageListAdapter contactAdapter;
    private int type;

    private ConversationView presenter;
    private RecyclerView recyclerView;
    private ChatPopupMenu popupMenu;
    private DialogContainer confirmDialog;

    /**
     * No "Type" is put in the arguments, so type stays 0 and taps open activities directly.
     */
    public static NewContactListFragment newInstance() {
        Bundle args = new Bundle();
        NewContactListFragment fragment = new NewContactListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewContactListFragment newInstanceWithType(int type) {
        Bundle args = new Bundle();
        NewContactListFragment fragment = new NewContactListFragment();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events.
     */
    public void setPresenterView(ConversationView baseView) {
        this.presenter = baseView;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_contact_list;
    }

    @Override
    protected void onViewReady() {
        // A missing "Type" key reads as 0; with no arguments at all, the field keeps its default
        // of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 0);
        }
        presenter.loadConversations();
    }

    @Override
    protected void initControls(View view) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.new_chats));
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.ivAction).setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contactAdapter = new MessageListAdapter();
        contactAdapter.setClickListener(this);
        recyclerView.setAdapter(contactAdapter);
    }

    @Override
    public void updateConversations(List<V2TIMConversation> contacts) {
        // Each incoming conversation updates the row with the same conversation ID, or is added as
        // a new row if no such row exists.
        for (V2TIMConversation item: contacts) {
            // A conversation whose ID equals "1" is skipped and never shown.
            if (!TextUtils.isEmpty(item.getConversationID()) && item.getConversationID().equals("1")) {
                continue;
            }
            // Conversations for which ConversationUtils.matchesGroupFlag reports flag 16 are also
            // left out.
            if (ConversationUtils.matchesGroupFlag(item, 16L)) {
                continue;
            }
            SortedList<MessageListModel> items = contactAdapter.getSortedList();
            boolean updated = false;
            // A linear search over the sorted list, so merging n updates into m rows costs up to
            // n·m comparisons.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getContact().getConversationID().equals(item.getConversationID())) {
                    // If the conversation's user ID is the signed-in user's own, the existing
                    // model is refreshed in place instead of being replaced with a newly formatted
                    // one.
                    if (!TextUtils.isEmpty(item.getUserID()) && item.getUserID().equals(getAccount().getProfile().getUserId())) {
                        contactAdapter.updateItem(items.get(i));
                        updated = true;
                        break;
                    }
                    contactAdapter.replaceItemAt(i, MessageListModel.formatItemNewContact(item));
                    updated = true;
                    break;
                }
            }
            if (!updated) {
                contactAdapter.addItem(MessageListModel.formatItemNewContact(item));
            }
        }
        updateEmptyState();
    }


    @Override
    public void showConversations(List<V2TIMConversation> contacts) {
        // Full loads use formatItem, while incremental updates use formatItemNewContact for each
        // row.
        contactAdapter.setNewDataAll(MessageListModel.formatItem(contacts));
        updateEmptyState();
    }

    private void updateEmptyState() {
    }

    /**
     * The three intent builders differ only in the target: the profile and one-to-one chat use the
     * conversation's user ID, and the group chat uses its group ID.
     */
    private static Intent profileIntent(MessageListModel contact, Activity currentActivity) {
        return ActivityProfile.createIntentWithUserId(currentActivity, contact.getContact().getUserID());
    }

    private static Intent chatIntent(MessageListModel contact, Activity currentActivity) {
        return ActivityChatMessage.newIntent(currentActivity, contact.getContact().getUserID());
    }

    private static Intent groupChatIntent(MessageListModel contact, Activity currentActivity) {
        return ActivityChatMessage.newIntent(currentActivity, contact.getContact().getGroupID());
    }

    @Override
    public void onUserInfoChanged(NimUserInfoChangeEvent event) {
        SortedList<MessageListModel> data = contactAdapter.getSortedList();
        for (int i = 0; i < data.size(); i++) {
            // The event's uid is compared with the conversation ID; setting the same model back at
            // its index makes the adapter rebind that row. Only the first match is refreshed.
            if (TextUtils.equals(data.get(i).getContact().getConversationID(), event.getUid())) {
                contactAdapter.replaceItemAt(i, data.get(i));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            // Type 0 closes the host activity; types 1 and 2 post NumberedTextHolder(2) for a
            // listener elsewhere to handle; any other type does nothing.
            if (type == 0) {
                if (getHostActivity() != null) {
                    ActivityUtils.finish(getHostActivity());
                }
            } else if (type == 1 || type == 2) {
                EventBus.getDefault().post(new NumberedTextHolder(2));
            }
        } else if (id == R.id.ivAction) {
            // Both menu rows share this listener, and onMenuItemClick tells them apart by view ID.
            View.OnClickListener listener = this::onMenuItemClick;
            View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_new_contact_menu, null, false);
            ItemViewBinder.bindTextItem(menuView, R.id.itemIgnoreAllMassages, MenuAction.CHAT_ACTION_CLEAR_UNREAD, R.string.ignore_all_messages,
                    listener);
            ItemViewBinder.bindTextItem(menuView, R.id.itemArchiveAll, MenuAction.CHAT_ACTION_DELETE_ALL, R.string.remove_all_chats, listener);
            showMenuDialog(menuView);
        }
    }

    private void onMenuItemClick(View view) {
        // The menu is hidden before any action runs, including the one that opens a confirmation
        // dialog.
        hideMenu();
        int id = view.getId();
        if (id == R.id.itemIgnoreAllMassages) {
            SortedList<MessageListModel> items = contactAdapter.getSortedList();
            for (int i = 0; i < items.size(); i++) {
                // The unread count is cleared for every conversation with a null callback, so the
                // result is not observed; the row is then set back at its index so it redraws.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(items.get(i).getContact().getConversationID(), 0L, 0L, null);
                contactAdapter.replaceItemAt(i, items.get(i));
            }
        } else if (id == R.id.itemArchiveAll) {
            // Removing all chats only happens after the user confirms, in archiveAllConfirmed;
            // "No" has no listener.
            showConfirmDialog(null, String.format(ContextHelper.getString(R.string.confirmation_format), ContextHelper.getString(R.string.remove_all_chats)),
                    ContextHelper.getString(R.string.yes), (dialog, which) -> {
                        archiveAllConfirmed(dialog, which);
                    },ContextHelper.getString(R.string.no), null);
        }
    }

    private void archiveAllConfirmed(DialogInterface dialog, int which) {
        SortedList<MessageListModel> items = contactAdapter.getSortedList();
        // Walks from the last index down, so changes at or above the current index leave the lower
        // indices still to be visited where they were.
        for (int i = items.size() - 1; i >= 0; i--) {
            presenter.deleteConversation(items.get(i).getContact());
            contactAdapter.updateItem(items.get(i));
        }
    }

    @Override
    public void setPresenter(Object baseView) {
        this.setPresenterView((ConversationView)baseView);
    }

    @Override
    public void onItemAction(View v, Object o) {
        showItemMenu(v, (MessageListModel) o);
    }

    @Override
    public void onItemSelected(View v, Object o) {
        onContactClicked(v, (MessageListModel) o);
    }

    public void onContactClicked(View v, MessageListModel contactItem) {
        if (v.getId() == R.id.imgAva) {
            if (type != 2) {
                startActivityFromFunction(currentActivity -> profileIntent(contactItem, currentActivity));
            }
        } else {
            if (type == 0) {
                if (contactItem.getContact().getType() == 1) {
                    startActivityFromFunction(currentActivity -> chatIntent(contactItem, currentActivity));
                }
                else {
                    startActivityFromFunction(currentActivity -> groupChatIntent(contactItem, currentActivity));
                }
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(contactItem.getContact().getConversationID(), 0L, 0L, null);
            } else if (type == 1 || type == 2) {
                if (contactItem.getContact().getType() == 1) {
                    EventBus.getDefault().post(new NumberedTextHolder(1, contactItem.getContact().getUserID()));
                }
                else {
                    EventBus.getDefault().post(new NumberedTextHolder(1, contactItem.getContact().getGroupID()));
                }
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(contactItem.getContact().getConversationID(), 0L, 0L, null);
            }
        }
    }

    public void showItemMenu(View v, MessageListModel item) {
        // The popup is created once, the first time it is needed, and reused; touching outside it
        // dismisses it.
        if (popupMenu == null) {
            popupMenu = new ChatPopupMenu(v.getContext());
            popupMenu.setOutsideTouchable(true);
        }
        // The menu entries are fetched from the presenter every time for the selected item, and
        // the click listener is rebound so it captures that item.
        popupMenu.setItems(presenter.getMenuItems(item));
        popupMenu.setAnchor(v);
        popupMenu.setOnItemClickListener((adapter, view, position) -> onDeleteItemClick(item, adapter, view, position));
        popupMenu.show();
    }

    private void onDeleteItemClick(MessageListModel item, BaseQuickAdapter adapter, View view, int position) {
        popupMenu.dismiss();
        // Only position 0 does anything: it asks to confirm, then deletes the conversation through
        // the presenter and refreshes its row.
        if (position == 0) {
            showConfirmDialog(null, String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)),
                    ContextHelper.getString(R.string.yes), (dialog, which) -> {
                        deleteContactConfirmed(item, dialog, which);
                    },ContextHelper.getString(R.string.no), null);
        }
    }

    private void deleteContactConfirmed(MessageListModel item, DialogInterface dialog, int which) {
        presenter.deleteConversation(item.getContact());
        contactAdapter.updateItem(item);
        updateEmptyState();
    }

    private void showConfirmDialog(@Nullable String title,
                                   @NonNull String message,
                                   @NonNull String positiveButtonText,
                                   @Nullable DialogInterface.OnClickListener positiveListener,
                                   @NonNull String negativeButtonText,
                                   @Nullable DialogInterface.OnClickListener negativeListener) {
        // The dialog is built against the activity that ProgramControllerHelper reports as
        // current; with no current activity, nothing is created.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        // At most one dialog is held: while confirmDialog is set, later requests are ignored, even
        // if their message differs.
        if(confirmDialog == null && activity != null) {
            confirmDialog = Dialogs.createMessageDialog(activity, title, message,
                    positiveButtonText, positiveListener, null, null, negativeButtonText, negativeListener);
            // Clearing the field on dismiss lets the next request build a new dialog.
            confirmDialog.setOnDismissListener((di) -> {
                onDialogDismissed(di);
            });
        }
    }

    private void onDialogDismissed(DialogInterface di) {
        confirmDialog = null;
    }

    @Override
    public void onUsersUpdated(List result) {
        // The raw List is forwarded unchecked, so its elements must be V2TIMConversation or the
        // loop in updateConversations throws ClassCastException.
        updateConversations(result);
    }

    @Override
    public void onUsersLoaded(List result) {
        showConversations(result);
    }
}
