/*
 * Fills the Intent that opens ActivityLivePlay with a stream URL, an avatar, a numeric id and a
 * set of boolean flags. It only writes extras, and every setter returns void, so calls cannot be
 * chained.
 */
package app.intents;

import android.content.Context;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityLivePlay;

public class LivePlayIntent extends BaseIntent {

    public LivePlayIntent(Context context) {
        super(context);
    }
    @Override
    protected Class getIntentClass() {
      return ActivityLivePlay.class;
    }

    public void setLiveUrl(String liveUrl) {
        this.getIntent().putExtra("LiveUrl", liveUrl);
    }

    public void setLiveAvatar(String liveAvatar) {
        this.getIntent().putExtra("LiveAvatar", liveAvatar);
    }

    /**
     * The int parameter, although named count, is stored under "LiveUid".
     */
    public void setLiveUid(int count) {
        this.getIntent().putExtra("LiveUid", count);
    }

    /**
     * Each boolean setter from here down writes one flag under a key equal to its name without the
     * "set" prefix.
     */
    public void setAttention(boolean value) {
        this.getIntent().putExtra("Attention", value);
    }

    public void setProfile(boolean value) {
        this.getIntent().putExtra("Profile", value);
    }

    public void setInvite(boolean value) {
        this.getIntent().putExtra("Invite", value);
    }

    public void setMoment(boolean value) {
        this.getIntent().putExtra("Moment", value);
    }

    public void setOpenGift(boolean value) {
        this.getIntent().putExtra("OpenGift", value);
    }

    public void setLiveHouse(boolean value) {
        this.getIntent().putExtra("LiveHouse", value);
    }
}
