/*
 * Broadcast receiver base that turns a maintenance broadcast into a MaintenanceRule built from the
 * JSON string extra, then hands it to the subclass's onRuleReceived. Register it with
 * getIntentFilter so the action matches the check in onReceive. A broadcast never reaches the
 * subclass if it has another action, no extra, an empty extra, or JSON that throws while parsing;
 * that exception is logged.
 */
package com.daltador.alive.authorize;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.LogHelper;

public abstract class ReceiverMaintenance extends BroadcastReceiver {

    public static IntentFilter getIntentFilter() {
        return new IntentFilter("ActionMaintenance");
    }

    private static MaintenanceRule parseRule(Intent intent) {
        MaintenanceRule rule = null;

        try {
            String jsonMaintenance = intent.getStringExtra("Maintenance");

            if (!TextUtils.isEmpty(jsonMaintenance)) {
                rule = new MaintenanceRule(jsonMaintenance);
            }
        }
        catch (Exception e) { LogHelper.error(e); }

        return rule;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"ActionMaintenance".equals(intent.getAction())) return;

        MaintenanceRule rule = ReceiverMaintenance.parseRule(intent);
        if (rule != null) {
            this.onRuleReceived(rule);
        }
    }

    abstract public void onRuleReceived(MaintenanceRule rule);
}
