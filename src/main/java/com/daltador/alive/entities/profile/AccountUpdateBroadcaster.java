/*
 * Refreshes the session owner's own profile when an event with code 1 arrives, then tells in-app
 * listeners through a local broadcast. onEvent filters the code, and updateAccount asks the
 * account service for a list holding just the owner's user id. sendBroadcast then wraps the
 * payload in an intent and sends it through the application controller's LocalBroadcastManager.
 */
package com.daltador.alive.entities.profile;

import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AccountUpdateBroadcaster {
    private ChatSessionContext owner;

    AccountUpdateBroadcaster(ChatSessionContext owner) {
        this.owner = owner;
    }

    /**
     * Local broadcasts stay inside the app process, so a receiver must register for the same
     * action string with LocalBroadcastManager.
     */
    private void sendBroadcast(String action, Bundle payload) {
        Intent intent = new Intent(action);
        intent.putExtras(payload);
        LocalBroadcastManager.getInstance(ProgramControllerHelper.getController()).sendBroadcast(intent);
    }

    /**
     * Fetches the owner's own user again from the server and stores it, then broadcasts
     * "ActionAccountUpdated" with "UserId". If the refresh throws, the error is logged and no
     * broadcast is sent.
     */
    private void updateAccount() {
        try {
            // Capacity 1, since the list only ever holds the owner's id.
            ArrayList contacts = new ArrayList(1);
            ChatSessionContext chatContext = getOwner();
            contacts.add(chatContext.getUserId());
            chatContext.getSessionStore().getAccountService().getProfilesMapped(contacts);
            Bundle data = new Bundle();
            data.putString("UserId", chatContext.getUserId());
            sendBroadcast("ActionAccountUpdated", data);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    public ChatSessionContext getOwner() {
        return owner;
    }

    /**
     * Any code other than 1 is ignored, with no refresh and no broadcast.
     */
    public void onEvent(int errorCode) {
        if (errorCode == 1) {
            updateAccount();
        }
    }
}
