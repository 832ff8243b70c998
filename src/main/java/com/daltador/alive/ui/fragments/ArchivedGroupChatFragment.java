/*
 * Shows a chat list screen inflated from its own archived-group layout, and fills the list from
 * each group's top rows rather than from its full contents.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

import app.chatlist.ChatRowList;
import app.chatlist.ItemGroup;

public class ArchivedGroupChatFragment extends BaseChatListFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_archived_group, container, false);
    }

    @Override
    protected ChatRowList buildItems(ItemGroup group) {
        // The list base class passes each loaded group here, and only the group's top row list is
        // displayed.
        return group.getTop();
    }
}
