package com.daltador.alive.spans;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltador.alive.help_classes.LogHelper;

/**
 * Span over a link in a message; a click opens the text as a URI in a viewer.
 */
public class UriSpan extends ClickableSpan {
    private final String uri;

    public UriSpan(String uri) {
        this.uri = uri;
    }

    /**
     * Without an app for the URI the click is logged and nothing opens.
     */
    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            widget.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.error(e);
        }
    }
}
