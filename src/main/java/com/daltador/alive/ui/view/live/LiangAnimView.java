/*
 * Plays a frame-by-frame animation from files on device storage and signals its start and end to
 * other views through EventBus. playAnim reads a JSON config.txt from the animation folder and
 * caches the parsed frame list per key. It then shows the view, posts SHOW_LIANG_ANIM_TEXT and
 * hands the frames to FrameAnimationUtils. The end callback posts HIDE_LIANG_ANIM_TEXT, clears the
 * image and hides the view again.
 */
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

public class LiangAnimView extends AppCompatImageView {

    /**
     * Parsed configs keyed by folder name, so config.txt is read and parsed only once per key.
     */
    public Map configCache = new HashMap();

    public LiangAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static void doNothing() {
    }

    /**
     * Clearing the drawable drops the last frame so it does not show on the next appearance.
     */
    private void hideAnim(ChatRoomData event) {
        EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_LIANG_ANIM_TEXT, event));
        setImageDrawable(null);
        setVisibility(View.GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Returns false only when the view is already visible. Every other path returns true, whether
     * or not anything plays: a missing folder, empty frames or a thrown exception.
     */
    public boolean playAnim(final ChatRoomData event, Handler handler) {

        if (getVisibility() == View.GONE) {
            // The folder key is the fixed value "1", so every call uses the same animation folder.
            int sys = 1;
            final String key = String.valueOf(sys);
            String dir = FileExtensions.resolvePath(StoragePaths.getLiangsDir(), key) + "/";
            File animDir = new File(dir);
            if (!animDir.exists()) {
                return true;
            }
            try {
                if (configCache.get(key) == null) {
                    String config = FileUtils.readFileText(dir + "config.txt");
                    FrameAnimationUtils.AnimFrameConfig animConfig = new Gson().fromJson(config, FrameAnimationUtils.AnimFrameConfig.class);
                    configCache.put(key, animConfig);
                }
                // A config that is not an AnimFrameConfig, or that has no frames, plays nothing.
                FrameAnimationUtils.AnimConfig animConfig = (FrameAnimationUtils.AnimConfig) configCache.get(key);
                if (animConfig instanceof FrameAnimationUtils.AnimFrameConfig) {
                    FrameAnimationUtils.AnimFrameConfig.AnimFrame[] animFrames = ((FrameAnimationUtils.AnimFrameConfig) animConfig).getFrames();
                    if (animFrames != null && animFrames.length > 0) {
                        setVisibility(VISIBLE);
                        EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.SHOW_LIANG_ANIM_TEXT, event));
                        // The start callback does nothing; the end callback hides the view, and
                        // the hidden view is what lets the next call play.
                        FrameAnimationUtils.playFrames(animFrames, dir, this, handler, () -> doNothing(), () -> hideAnim(event));
                        return true;
                    }
                }
            } catch (Exception e) {
                return true;
            }
            return true;
        }
        return false;
    }

    public LiangAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden, which playAnim treats as ready to play.
        setVisibility(View.GONE);
    }
}
