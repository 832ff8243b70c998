/*
 * Plays frame-by-frame gift animations from a folder named after the gift id under the gifts
 * directory. The frame list comes from that folder's config.txt, parsed with Gson once per gift
 * and then cached in frameConfigs. When playback works, the view posts SHOW_PRECIOUS, runs the
 * frames through FrameAnimationUtils.playFrames, and on the end callback posts HIDE_PRECIOUS and
 * hides itself. A missing folder, an empty frame list, a config of another type or any exception
 * sends the gift on as a RoomDataFlags event instead; all but the missing folder first reset its
 * number and combo to 1. playFrameAnim returns false only when the view is not GONE, meaning a
 * previous animation is still on screen.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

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

import events.RoomDataFlags;
import events.RoomEvent;

public class FrameAnimView extends AppCompatImageView {

    /**
     * Raw map from gift id string to parsed config; entries are only ever added, so each gift's
     * config is read from disk once for the life of the view.
     */
    public Map frameConfigs = new HashMap();

    public FrameAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean playFrameAnim(ChatRoomData roomData, Handler handler) {
        // Any visibility other than GONE means a previous gift is still playing, and the caller
        // gets false.
        if (getVisibility() == GONE) {
            String giftId = String.valueOf(roomData.getGift().getId());
            // The trailing slash lets config.txt and the frame files be appended directly to dir.
            String dir = FileExtensions.joinPath(StoragePaths.getGiftsDir(), giftId) + "/";
            File file = new File(dir);
            // Without the gift's folder, the gift is forwarded unchanged, with no reset of number
            // or combo.
            if (!file.exists()) {
                EventBus.getDefault().post(new RoomDataFlags(roomData));
                return true;
            }
            // A no-op Runnable handed to playFrames as its first callback.
            Runnable r = () -> doNothing();
            try{
                if(frameConfigs.get(giftId)==null){
                    // A read failure or malformed JSON throws and is handled by the catch below,
                    // like any other failure.
                    String text = FileUtils.readFileText(dir+"config.txt");
                    Gson gson = new Gson();
                    FrameAnimationUtils.AnimFrameConfig frameConfig = gson.fromJson(text, FrameAnimationUtils.AnimFrameConfig.class);
                    frameConfigs.put(giftId, frameConfig);
                }
                FrameAnimationUtils.AnimConfig animConfig = (FrameAnimationUtils.AnimConfig)frameConfigs.get(giftId);
                // A null config, for example from an empty file, fails instanceof and takes the
                // fallback branch.
                if(animConfig instanceof FrameAnimationUtils.AnimFrameConfig){
                    FrameAnimationUtils.AnimFrameConfig frameConfig = (FrameAnimationUtils.AnimFrameConfig)animConfig;

                    FrameAnimationUtils.AnimFrameConfig.AnimFrame[] frameFiles = frameConfig.getFrames();
                    if(frameFiles == null || frameFiles.length <= 0){
                        roomData.getGift().setNumber(1);
                        roomData.getGift().setCombo_number(1);
                        EventBus.getDefault().post(new RoomDataFlags(roomData));
                        return true;
                    }
                    // Becoming visible before playback makes further playFrameAnim calls return
                    // false until hidePrecious runs.
                    setVisibility(VISIBLE);
                    EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.SHOW_PRECIOUS, roomData));
                    Runnable end = () -> hidePrecious(roomData);

                    FrameAnimationUtils.playFrames(frameFiles, dir, this, handler, r, end);
                } else{
                    roomData.getGift().setNumber(1);
                    roomData.getGift().setCombo_number(1);
                    EventBus.getDefault().post(new RoomDataFlags(roomData));
                }

            } catch(Exception e){
                roomData.getGift().setNumber(1);
                roomData.getGift().setCombo_number(1);
                EventBus.getDefault().post(new RoomDataFlags(roomData));
            }
            return true;
        }
        return false;
    }

    private static void doNothing(){

    }

    private void hidePrecious(ChatRoomData event){
        EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_PRECIOUS, event));
        // Clearing the drawable drops the last frame before the view is hidden.
        setImageDrawable(null);
        setVisibility(GONE);
    }
}
