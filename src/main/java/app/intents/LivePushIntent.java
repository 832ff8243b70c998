/*
 * Fills the Intent that opens ActivityLivePush with state, count, title, cover, quality and
 * cover-state values plus several boolean options. It only writes extras, and since every setter
 * returns void, none of them can be chained.
 */
package app.intents;

import android.content.Context;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityLivePush;

public class LivePushIntent extends BaseIntent {

    public LivePushIntent(Context context) {
        super(context);
    }
    @Override
    protected Class getIntentClass() {
        return ActivityLivePush.class;
    }

    public void setState(int value) {
        this.getIntent().putExtra("State", value);
    }
    public void setCount(int value) {
        this.getIntent().putExtra("Count", value);
    }
    public void setLiveTitle(String value) {
        this.getIntent().putExtra("LiveTitle", value);
    }
    public void setLiveCover(String value) {
        this.getIntent().putExtra("LiveCover", value);
    }
    public void setLiveQuality(int value) {
        this.getIntent().putExtra("LiveQuality", value);
    }
    public void setLiveCertification(boolean value) {
        this.getIntent().putExtra("LiveCertification", value);
    }
    public void setLiveFace(boolean value) {
        this.getIntent().putExtra("LiveFace", value);
    }
    public void setLiveChina(boolean value) {
        this.getIntent().putExtra("LiveChina", value);
    }
    public void setLiveFirst(boolean value) {
        this.getIntent().putExtra("LiveFirst", value);
    }
    public void setAudioRoom(boolean value) {
        // Unlike the other setters, the key here is "isAudioRoom" rather than the setter name
        // without "set", so the reading side must use that exact string.
        this.getIntent().putExtra("isAudioRoom", value);
    }
    public void setCoverState(int value) {
        this.getIntent().putExtra("CoverState", value);
    }
}
