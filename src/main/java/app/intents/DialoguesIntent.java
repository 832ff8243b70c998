/*
 * Wraps an Intent for ActivityDialogues. Setters add chat and user identifiers, getters read a
 * message and a share type, and the clear methods remove extras so that a reused Intent no longer
 * carries them.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityDialogues;

@SuppressWarnings("unused")
public class DialoguesIntent extends BaseIntent {

    public DialoguesIntent(Context context) {
        super(context);
    }
    public DialoguesIntent(Intent intent) {
        super(intent);
    }

    //region getter
    @Override
    protected Class getIntentClass() {
        return ActivityDialogues.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    public String getMessage() {
        return this.getIntent().getStringExtra("Message");
    }
    public int getShareType() {
        // Returns 0 when no "ShareType" extra is present, which is also the case after
        // clearShareData.
        return this.getIntent().getIntExtra("ShareType", 0);
    }
    //endregion
    //region setter
    public void clearMessage() {
        this.getIntent().removeExtra("Message");
    }
    /**
     * Removes "ShareData" together with the type, although no getter here reads that extra.
     */
    public void clearShareData() {
        this.getIntent().removeExtra("ShareType");
        this.getIntent().removeExtra("ShareData");
    }
    public void setChatId(String chatId) {
        this.getIntent().putExtra("ChatId", chatId);
    }
    public void setChatType(int chatType) {
        this.getIntent().putExtra("ChatType", chatType);
    }
    public void setUserId(String userId) {
        this.getIntent().putExtra("UserId", userId);
    }
    //endregion
}
