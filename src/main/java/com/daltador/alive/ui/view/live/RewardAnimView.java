package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.FrameAnimationUtils;
import com.daltador.alive.help_classes.FileUtils;
import com.daltador.alive.help_classes.StoragePaths;
import com.google.gson.Gson;

import files.FileExtensions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import events.RoomEvent;

/**
 * Plays a reward's frame animation from the files under the rewards directory, in the directory
 * named by the reward's asset id, and announces the reward text while it runs. It stays GONE while
 * idle, so a reward that comes while one plays waits in the caller's queue.
 */
public class RewardAnimView extends AppCompatImageView {

    /** Parsed configs by asset key; config.txt is read once per key. */
    private final Map<String, FrameAnimationUtils.AnimConfig> configCache = new HashMap<>();

    public RewardAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    private static void doNothing() {
    }

    private void finish(ChatRoomData.GiftBean.RewardListBean reward) {
        EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_REWARD_ANIM_TEXT, reward));
        setImageDrawable(null);
        setVisibility(View.GONE);
    }

    /**
     * Returns false only when an animation is already showing; otherwise the reward is consumed,
     * even when it has nothing to play (no files, bad config, no frames).
     */
    public boolean play(final ChatRoomData.GiftBean.RewardListBean reward, Handler handler) {
        if (getVisibility() != View.GONE)
            return false;
        if (reward == null)
            return true;
        final String key = String.valueOf(reward.getAsset_id());
        String dir = FileExtensions.resolvePath(StoragePaths.getRewardsDir(), key) + "/";
        if (!new File(dir).exists())
            return true;
        try {
            if (configCache.get(key) == null) {
                String config = FileUtils.readFileText(dir + "config.txt");
                configCache.put(key, new Gson().fromJson(config, FrameAnimationUtils.AnimFrameConfig.class));
            }
            FrameAnimationUtils.AnimConfig animConfig = configCache.get(key);
            if (animConfig instanceof FrameAnimationUtils.AnimFrameConfig) {
                FrameAnimationUtils.AnimFrameConfig.AnimFrame[] frames = ((FrameAnimationUtils.AnimFrameConfig) animConfig).getFrames();
                if (frames != null && frames.length > 0) {
                    setVisibility(VISIBLE);
                    EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.SHOW_REWARD_ANIM_TEXT, reward));
                    FrameAnimationUtils.playFrames(frames, dir, this, handler, () -> doNothing(), () -> finish(reward));
                }
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * Clears and hides the view at once; frames still due from the caller's handler land on the
     * hidden view.
     */
    public void stop() {
        clearAnimation();
        setImageDrawable(null);
        setVisibility(View.GONE);
    }

    public void reset() {
        configCache.clear();
        stop();
    }
}
