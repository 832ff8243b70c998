/*
 * Dialog button listener used by LocationFragment's enable-location dialog: on click it asks
 * My.Application.openLocationSettings to open location settings from the stored activity, and
 * shows a support toast when that call returns false.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final LocationFragment locationFragment;

    LocationSettingsClickListener(LocationFragment locationFragment, Activity activity) {
        this.locationFragment = locationFragment;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast uses the application context from ContextHelper, not the stored activity.
        if (!My.Application.openLocationSettings(activity)) {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
        }
    }
}
