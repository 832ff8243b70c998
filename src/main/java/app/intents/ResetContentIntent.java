/*
 * Passes a single "Message" string to ActivityResetContent; the sender sets it on an instance
 * built from a Context, and the activity reads it back by wrapping the Intent it received.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityResetContent;

@SuppressWarnings("unused")
public class ResetContentIntent extends BaseIntent {

    public ResetContentIntent(Context context) {
        super(context);
    }
    public ResetContentIntent(Intent intent) {
        super(intent);
    }


    @Override
    protected Class getIntentClass() {
        return ActivityResetContent.class;
    }
    @Override
    public String getAction() {
        return null;
    }

    public String getMessage() {
        return this.getIntent().getStringExtra("Message");
    }
    public void setMessage(String message) {
        this.getIntent().putExtra("Message", message);
    }

}
