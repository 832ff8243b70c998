/*
 * Inflates fragment_chat_new_group and supplies the list data for the base chat list by handing it
 * the first ChatRowList held by the ItemGroup passed to toChatList.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

import app.chatlist.ChatRowList;
import app.chatlist.ItemGroup;

public class ChatNewGroupFragment extends BaseChatListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_new_group, container, false);
    }

    @Override
    protected ChatRowList toChatList(ItemGroup group) {
        return group.getFirst();
    }
}
