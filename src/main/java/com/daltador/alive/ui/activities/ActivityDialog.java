/*
 * Uses a plain Activity to host a one-button message dialog built from the title and message in
 * the DialogIntent. The dismiss listener finishes the activity, so the activity closes when the
 * dialog is dismissed.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import app.intents.DialogIntent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;

public class ActivityDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogIntent intent = new DialogIntent(getIntent());
        Dialogs.createMessageDialog(
                this, intent.getTitle(), intent.getMessage(),
                ContextHelper.getString(R.string.ok), null, null,
                null, null, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }
}
