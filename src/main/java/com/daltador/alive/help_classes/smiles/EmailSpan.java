package com.daltador.alive.help_classes.smiles;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltador.alive.help_classes.LogHelper;

/**
 * Span over an e-mail address in a message; a click opens a new mail to that address.
 */
public class EmailSpan extends ClickableSpan {
    private final String address;

    public EmailSpan(String address) {
        this.address = address;
    }

    /**
     * Without an app for mailto links the click is logged and nothing opens.
     */
    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        try {
            widget.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.error(e);
        }
    }
}
