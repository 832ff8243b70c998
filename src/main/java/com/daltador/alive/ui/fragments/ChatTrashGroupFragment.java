/*
 * Shows the second chat row list of each item group in its own trash-group layout, and reports
 * trash as enabled to the shared chat list base class.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

import app.chatlist.ChatRowList;
import app.chatlist.ItemGroup;

public class ChatTrashGroupFragment extends BaseChatListFragment {
    @Override
    protected ChatRowList toChatList(ItemGroup itemGroup) {
        return itemGroup.getSecond();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_trash_group, container, false);
    }

    @Override
    boolean isTrashEnabled() {
        return true;
    }
}
