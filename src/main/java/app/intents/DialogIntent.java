/*
 * Reads a message and a title from the Intent received by ActivityDialog, under the "Message" and
 * "Title" extras; Android's getStringExtra gives null for either one when it is absent.
 */
package app.intents;

import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityDialog;

@SuppressWarnings("unused")
public class DialogIntent extends BaseIntent {

    public DialogIntent(Intent intent) {
        super(intent);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityDialog.class;
    }
    public String getMessage() {
        return this.getIntent().getStringExtra("Message");
    }
    public String getTitle() {
        return this.getIntent().getStringExtra("Title");
    }
}
