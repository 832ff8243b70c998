/*
 * Hosts nested chat-settings screens: a root child tagged "fragment_chat_settings" plus
 * archived-chats and archived-ignored children, switched with navigateTo through a
 * ChatSettingsNavigator on the child fragment manager. Back from any non-root child returns to the
 * root, and back from the root goes to the parent NavigatorListener. Feed loads go through
 * ChatManager.loadFeed, and their results reach the current child only when it is one of the two
 * archived lists.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;

import app.chatlist.ChatManager;
import app.chatlist.ItemGroup;
import app.fragment.factory.ChatSettingsNavigator;
import app.fragment.factory.NavigatorListener;

public class MessagesFragment extends BaseAccountFragment implements
        TrashSettingsFragment.SettingsCallback,
        NavigatorListener,
        BaseChatListFragment2.ChatListActions,
        ChatManager.ResultListener {

    private boolean isArchivedTag(String tag) {
        return "fragment_archived_chats".equals(tag)
                || "fragment_archived_ignored".equals(tag);
    }

    @Override
    public void onIgnoreTab(ItemGroup group) {
        // The state is pushed only when navigation succeeded, and the cast assumes the new current
        // child is a BaseChatListFragment2.
        if (navigateTo("fragment_archived_ignored"))
            ((BaseChatListFragment2) getNestedParent()).setState(group);
    }

    @Override
    public boolean onLocalBack() {
        Fragment child = getNestedParent();

        // A non-root child returns to the root and consumes the back press; only at the root does
        // the base class handle it.
        if (!"fragment_chat_settings".equals(child.getTag())) {
            navigateTo("fragment_chat_settings");
            return true;
        } else return super.onLocalBack();
    }

    @Override
    public void dispatchToChildren(int requestCode, Bundle data) {
        super.dispatchToChildren(requestCode, data);
        // Request code 100 reloads the feed, after the base class has already dispatched the
        // request to the children.
        if (requestCode == 100)
            onLoadRequested();
    }

    @Override
    public void openArchivedAndIgnored() {
        navigateTo("fragment_archived_chats");
    }

    @Override
    protected ChatSettingsNavigator createNestedManager() {
        return new ChatSettingsNavigator(getChildFragmentManager());
    }

    @Override
    public void onBack(@NonNull BaseNestedFragment child) {
        if (!"fragment_chat_settings".equals(child.getTag()))
            navigateTo("fragment_chat_settings");
        else {
            // Leaving from the root is passed up; with no callback target nothing happens.
            NavigatorListener manager = (NavigatorListener) getCallbackTarget();

            if (manager != null)
                manager.onBack(this);
        }
    }

    @Override
    public void onArchiveTab(ItemGroup group) {
        if (navigateTo("fragment_archived_chats"))
            ((BaseChatListFragment2) getNestedParent()).setState(group);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh start first tries to restore the child named in the arguments; a failed restore
        // opens the root. A recreated fragment keeps its restored child.
        if (savedInstanceState == null && !restoreFragmentFromState(getArguments()))
            navigateTo("fragment_chat_settings");
    }

    @Override
    public void onLoadRequested() {
        ChatManager.loadFeed(getAccountSession(), this);
    }

    @Override
    public void onResult(ItemGroup group) {
        Fragment child = getNestedParent();

        // Results that arrive while the root child is shown are dropped, because only the archived
        // lists take a group state.
        if (isArchivedTag(child.getTag()))
            ((BaseChatListFragment2) child).setState(group);
    }
}
