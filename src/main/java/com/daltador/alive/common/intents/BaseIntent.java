/*
 * Wraps an Android Intent that is either built from a subclass's target class and action or
 * adopted from an existing Intent.
 */
package com.daltador.alive.common.intents;

import android.content.Context;
import android.content.Intent;

public abstract class BaseIntent {
    private Intent intent;

    protected abstract Class getIntentClass();

    /**
     * Calls the abstract getIntentClass and the overridable getAction from the constructor, so
     * subclasses answer before their own fields are initialized. A null class yields an intent
     * with only the action.
     */
    public BaseIntent(Context context) {
        if (getIntentClass() != null) {
            intent = new Intent(context, getIntentClass());
            intent.setAction(getAction());
        } else {
            intent = new Intent(getAction());
        }

    }

    public BaseIntent(Intent intent) {
        this.intent = intent;
    }

    protected String getAction() {
        return null;
    }

    public Intent getIntent() {
        return intent;
    }

    protected Intent getRawIntent() {
        return intent;
    }
}
