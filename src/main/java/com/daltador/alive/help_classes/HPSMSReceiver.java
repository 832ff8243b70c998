/*
 * Listens for SMS Retriever broadcasts and pulls a four-digit code that follows "P-" from the
 * message text. It re-broadcasts the result locally as "code_received" with the code under
 * "sms_code". The local broadcast is sent for every retriever broadcast that has a status,
 * including failures and messages without a code, so listeners must check whether the extra is
 * present.
 */
package com.daltador.alive.help_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Recieves authentication SMS and parses the authentication code
 */
public class HPSMSReceiver extends BroadcastReceiver {

    /**
     * Bound to the application context when the receiver is constructed.
     */
    private LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(ContextHelper.getAppContext());
    /**
     * Case-insensitive, with no boundary after the digits. "p-1234" yields "1234", and "P-12345"
     * also yields "1234".
     */
    private final Pattern codePattern = Pattern.compile("P-(\\d{4})", Pattern.CASE_INSENSITIVE);

    public String extractCode(String message) {
        Matcher matcher = codePattern.matcher(message);
        // find() takes the first match anywhere in the text; with no match the method returns
        // null.
        if (matcher.find()) {
            try {
                return matcher.group(1);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) return;

        Intent msgIntent = new Intent("code_received");
        int statusCode = status.getStatusCode();
        // Only SUCCESS reads the message; every other status leaves msgIntent without a code.
        switch (statusCode) {
            case CommonStatusCodes.SUCCESS:
                // Get SMS message contents
                String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                String extracted = extractCode(message);
                if (extracted != null) {
                    msgIntent.putExtra("sms_code", extracted);
                }
                break;
        }

        broadcaster.sendBroadcast(msgIntent);
    }
}
