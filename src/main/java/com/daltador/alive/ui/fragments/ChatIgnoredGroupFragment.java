/*
 * Chat list screen that fills its rows from the bottom part of an item group, as buildItems
 * returns, and draws them in its own layout.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

import app.chatlist.ChatRowList;
import app.chatlist.ItemGroup;

public class ChatIgnoredGroupFragment extends BaseChatListFragment2 {
    
    @Override
    protected ChatRowList buildItems(ItemGroup itemGroup) {
        // The base class calls this with the current group; only getBottom() is shown here, and
        // the group's other rows are left out.
        return itemGroup.getBottom();
    }
    
    /**
     * 渲染
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_ignored_group, parent, false);
    }
}
