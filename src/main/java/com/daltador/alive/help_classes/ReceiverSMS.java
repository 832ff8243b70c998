/*
 * An abstract receiver for raw SMS_RECEIVED broadcasts. It decodes each PDU in the "pdus" extra
 * into an SmsMessage and hands the array to onSmsReceived. Other actions and intents without PDUs
 * are ignored.
 */
package com.daltador.alive.help_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public abstract class ReceiverSMS extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && intent.getAction() != null && intent.getAction().
                    equals("android.provider.Telephony.SMS_RECEIVED")) {
                // Retrieve the SMS message received
                Bundle bundle = intent.getExtras();
                // Each PDU is one part, so a multi-part SMS arrives as several array entries.
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    // Fetch the text message
                    SmsMessage[] messages = new SmsMessage[pdus.length];
                    for (int i = 0; i < pdus.length; i++) {
                        messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }
                    onSmsReceived(messages);
                }
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by the subclass's onSmsReceived; they are logged
            // and not rethrown.
            LogHelper.error(e);
        }
    }

    public abstract void onSmsReceived(SmsMessage[] messages);
}
