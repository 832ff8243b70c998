/*
 * Shows a small draggable overlay with a room's cover image while the user is outside the room,
 * and reopens or leaves that room from it. The constructor inflates the view and wires touch
 * handling. show adds the view to a WindowManager and registers this object with
 * HPChatContextHelper as the current window helper. The tap path, clear, remove and onClick each
 * clear that registration and take the view off the WindowManager. Dragging edits layoutParams and
 * pushes them back through updateViewLayout, so it only works after show has been given a non-null
 * WindowManager.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IWindowHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.tencent.trtc.TRTCCloud;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FloatingRoomWindow implements View.OnClickListener, IWindowHelper {
    private Context context;
    private WindowManager windowManager;
    private View rootView;

    private ImageView imageView;
    private View closeView;

    private int partyId;
    private long roomId;

    private String userId;
    private String imageUrl;

    /**
     * Raw screen position of the press, kept to measure how far the finger has travelled by
     * release.
     */
    private float downRawX;
    private float downRawY;

    /**
     * Raw position of the previous touch event; each move applies only the change since then.
     */
    private float prevRawX;
    private float prevRawY;

    /**
     * Raw position of the event being handled, read again at the start of every touch callback.
     */
    private float rawX;
    private float rawY;

    /**
     * Created in show; stays null when show got no WindowManager, and then the drag branches skip
     * every update.
     */
    private WindowManager.LayoutParams layoutParams;

    public FloatingRoomWindow(Context context, String userId, int partyId, long roomId, String imageUrl) {

        // Falls back to the application-level context from ContextHelper when none is passed.
        this.context = (context != null) ? context : ContextHelper.getContext();
        this.userId = userId;
        this.partyId = partyId;
        this.roomId = roomId;
        this.imageUrl = imageUrl;
        // Inflated with no parent because the view is attached straight to the WindowManager, not
        // to a view hierarchy.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_room_windows, null);
        imageView = rootView.findViewById(R.id.ivImage);
        closeView = rootView.findViewById(R.id.viewClose);

        // The placeholder is shown while the image loads and stays if loading fails.
        Glide.with(imageView)
                .load(this.imageUrl)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(imageView);
        // The close button routes to onClick, which calls remove and so leaves the room entirely.
        closeView.setOnClickListener(this);

        // Dragging moves the window; a tap with almost no movement opens the room.
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are relative to the screen, so they stay stable while the window
                // itself moves under the finger.
                rawX = event.getRawX();
                rawY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // prevRaw is also set to this point at the end of the callback, so the
                        // first move is measured from the press.
                        downRawX = rawX;
                        downRawY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (windowManager != null && layoutParams != null && rootView != null) {
                            // The last movement is applied on release as well, so the final step
                            // of the drag is not lost before the tap check.
                            layoutParams.x = Math.round(layoutParams.x - rawX + prevRawX);
                            layoutParams.y = Math.round(layoutParams.y - rawY + prevRawY);
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }

                        // A tap is a release less than 10 pixels from the press: going from
                        // (100,200) to (106,208) gives exactly 10, so it counts as a drag and the
                        // room is not opened.
                        if (Math.sqrt(
                                (downRawX - rawX) * (downRawX - rawX) +
                                        (downRawY - rawY) * (downRawY - rawY)
                        ) < 10) {
                            // Unregisters the window before launching the room, so the helper no
                            // longer reports a floating window.
                            HPChatContextHelper.getInstance().setWindowShown(false);
                            HPChatContextHelper.getInstance().setWindowHelper(null);
                            ContextHelper.getContext().startActivity(ActivityRoom.createRoomIntentWithExtra(
                                    ContextHelper.getContext(),
                                    partyId,
                                    roomId,
                                    true
                            ));
                            if (windowManager != null && rootView != null) {
                                windowManager.removeView(rootView);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (windowManager != null && layoutParams != null && rootView != null) {
                            // With END|BOTTOM gravity, x and y are offsets from the right and
                            // bottom edges, so the finger's change is subtracted: x=48,
                            // prevRawX=300, rawX=310 gives x=38, moving the window 10 px right
                            // along with the finger.
                            layoutParams.x = Math.round(layoutParams.x - rawX + prevRawX);
                            layoutParams.y = Math.round(layoutParams.y - rawY + prevRawY);
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }
                        break;
                }
                // Recorded for every action, so the next event's change is measured from here.
                prevRawX = rawX;
                prevRawY = rawY;
                // Returning true from ACTION_DOWN keeps the MOVE and UP events of the gesture
                // coming to this listener.
                return true;
            }
        });
    }

    @Override
    public boolean isExpired(long roomId) {
        // Returns true only when the given room id equals the one this window was created for.
        return this.roomId == roomId;
    }

    @Override
    public void clear() {
        // Removes the window without leaving the room or stopping audio, unlike remove.
        HPChatContextHelper.getInstance().setWindowShown(false);
        HPChatContextHelper.getInstance().setWindowHelper(null);
        if (windowManager != null && rootView != null) {
            windowManager.removeView(rootView);
        }
    }

    @Override
    public void onClick(View v) {
        // The image branch repeats the tap-to-open path of the touch listener; the close branch
        // leaves the room through remove.
        int id = v.getId();
        if (id == R.id.ivImage) {
            HPChatContextHelper.getInstance().setWindowShown(false);
            HPChatContextHelper.getInstance().setWindowHelper(null);
            ContextHelper.getContext().startActivity(ActivityRoom.createRoomIntentWithExtra(
                    ContextHelper.getContext(),
                    partyId,
                    roomId,
                    true
            ));

            if (windowManager != null && rootView != null) {
                windowManager.removeView(rootView);
            }
        } else if (id == R.id.viewClose) {

            remove();
        }
    }

    @Override
    public void remove() {
        // Leaves the TRTC room in order: audio stops, the room is exited and the shared instance
        // released, then the mic lock is cleared.
        TRTCCloud trtcCloud = TRTCCloud.sharedInstance(ContextHelper.getContext());
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            trtcCloud.exitRoom();
            TRTCCloud.destroySharedInstance();
            HPMicStatusHelper.getInstance().setLocked(false);
        }

        // The exit request names the user, the party and the room.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userId)
                .put("party_id", partyId)
                .put("roomid", roomId)
                .build();

        // Runs on the io scheduler with no observeOn, so both callbacks run off the main thread; a
        // failure is only logged.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyUserExit(params)
                .subscribeOn(Schedulers.io())
                .subscribe(FloatingRoomWindow::handleExitResponse, LogHelper::error);

        // The window is removed at once, without waiting for the server reply.
        if (windowManager != null && rootView != null) {
            windowManager.removeView(rootView);
        }
        HPChatContextHelper.getInstance().setWindowShown(false);
        HPChatContextHelper.getInstance().setWindowHelper(null);
    }

    // The exit result is not used.
    private static void handleExitResponse(EmptyModule response) {
    }

    public void show(WindowManager wm) {
        // Registration happens even when wm is null, in which case nothing is displayed.
        HPChatContextHelper.getInstance().setWindowShown(true);
        HPChatContextHelper.getInstance().setWindowHelper(this);
        windowManager = wm;
        if (windowManager != null) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    0,
                    0,
                    PixelFormat.TRANSPARENT);
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            // TYPE_APPLICATION_OVERLAY draws above other apps and needs the overlay permission on
            // Android O and later.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            // Starts 16dp from the right edge and 80dp from the bottom, given the END|BOTTOM
            // gravity.
            layoutParams.x = (int) My.Device.dpToPixels(16);
            layoutParams.y = (int) My.Device.dpToPixels(80);
            // Not focusable, so key input stays with what is below; not touch modal, so touches
            // outside the bubble reach the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowManager.addView(rootView, layoutParams);
        }
    }
}
