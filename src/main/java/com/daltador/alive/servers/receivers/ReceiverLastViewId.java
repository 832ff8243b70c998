/*
 * Broadcast receiver base class that reads the ChatId string extra and forwards it to the
 * subclass's onChatIdReceived only when it is non-empty; a null or empty id is silently ignored.
 */
package com.daltador.alive.servers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class ReceiverLastViewId extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String chatId = extras.getString("ChatId");
        if (!TextUtils.isEmpty(chatId)) {
            onChatIdReceived(chatId);
        }
    }

    public abstract void onChatIdReceived(String q);
}
