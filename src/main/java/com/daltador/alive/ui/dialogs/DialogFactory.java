/*
 * Builds a bottom-sheet alert view from an optional title, an optional message and up to two
 * buttons. createDefaultDialog fixes the button texts to the app's OK and cancel strings and
 * passes everything on to createDialog. createDialog fills a BottomSheets.Builder and hands it to
 * BottomSheets.createAlert, which returns the view.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;

import app.ui.BottomSheets;

abstract class DialogFactory {

    static View createDefaultDialog(Context context, String title, String message, View.OnClickListener positiveListener,
                                           View.OnClickListener negativeListener) {
        return createDialog(context, title, message, ContextHelper.getString(R.string.ok),
                ContextHelper.getString(R.string.app_cancel), positiveListener, negativeListener);
    }

    static View createDialog(Context context, String title, String message, String positiveText, String negativeText,
                                    View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        BottomSheets.Builder builder = new BottomSheets.Builder(context);
        // Title and message are each set only when StringHelper reports them as non-empty, so a
        // caller can pass an empty title to get a message-only sheet.
        if (!StringHelper.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!StringHelper.isEmpty(message)) {
            builder.setMessage(message);
        }
        // A button is added only when its listener is non-null, so a null listener leaves that
        // button out even if its text is given.
        if (positiveListener != null) {
            builder.setPositiveText(positiveText);
            builder.setPositiveListener(positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeText(negativeText);
            builder.setNegativeListener(negativeListener);
        }
        return BottomSheets.createAlert(builder);
    }
}
