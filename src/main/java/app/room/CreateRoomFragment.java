/*
 * Screen for creating a live room: the user picks a cover from a camera-or-gallery bottom sheet,
 * types a name and a notice, then taps create. The camera, the gallery, activity results and room
 * creation are all handed to a presenter. That presenter must be bound through setPresenter before
 * any click or result arrives, and it is also registered as a lifecycle observer. When the
 * presenter reports the new room through onRoomCreated, the fragment opens the room screen and
 * finishes its host activity.
 */
package app.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import contract.RoomCreateActions;
import app.contract.CreateRoomView;
import app.throttle.ThrottleGuard;

import errors.ActivityUtils;

import glidetargets.ImageLoadTarget;

public class CreateRoomFragment extends ViewFragmentBase implements CreateRoomView, View.OnClickListener {
    private ImageView coverView;
    private EditText nameInput;
    private EditText noticeInput;
    private RoomCreateActions presenter;
    private BottomSheetMenuDialog menuDialog;

    /**
     * These static accessors let the anonymous menu listener below read the presenter and clear
     * the dialog field.
     */
    static RoomCreateActions getPresenter(CreateRoomFragment fragment) {
        return fragment.presenter;
    }

    static void setMenuDialog(CreateRoomFragment fragment, BottomSheetMenuDialog dialog) {
        fragment.menuDialog = dialog;
    }

    /**
     * Builds the intent that opens the created room from both its id and its room id.
     */
    private static Intent createRoomIntent(RoomInfo info, Activity activity) {
        return ActivityRoom.createRoomIntent(activity, info.getId(), info.getRoomid());
    }

    /**
     * The argument bundle is empty; no values are passed in.
     */
    public static CreateRoomFragment newInstance() {
        Bundle bundle = new Bundle();
        CreateRoomFragment fragment = new CreateRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads the chosen cover as a bitmap into the cover view. Unlike the first avatar load, it
     * sets no placeholder or error image.
     */
    @Override
    public void showCover(String url) {
        Glide.with(this).asBitmap().load(url).into(new ImageLoadTarget(this.coverView));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_create;
    }

    /**
     * Does nothing when there is no host activity. Otherwise it launches the room screen first and
     * then finishes the host, which takes this form out of the back stack.
     */
    @Override
    public void onRoomCreated(RoomInfo info) {
        if (this.getHostActivity() != null) {
            this.startActivityFromFunction(activity -> createRoomIntent(info, activity));
            ActivityUtils.finish(this.getHostActivity());
        }

    }

    /**
     * Until a cover is chosen, the cover view shows the account's profile avatar. The live
     * placeholder appears while it loads and again if the load fails.
     */
    @Override
    protected void onViewReady() {
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).asBitmap()
                .load(this.getAccount().getProfile().getAvatar()).placeholder(R.drawable.ic_live_placeholder))
                .error(R.drawable.ic_live_placeholder)).into(new ImageLoadTarget(this.coverView));
    }

    /**
     * Both the choose-cover icon and the create button use this fragment as their listener, and
     * onClick tells them apart by view id.
     */
    @Override
    protected void initControls(View view) {
        this.coverView = (ImageView)view.findViewById(R.id.ivCover);
        this.nameInput = (EditText)view.findViewById(R.id.edRoomName);
        this.noticeInput = (EditText)view.findViewById(R.id.edRoomNotice);
        view.findViewById(R.id.ivChooseCover).setOnClickListener(this);
        view.findViewById(R.id.viewCreate).setOnClickListener(this);
    }

    /**
     * Item 0 opens the camera and item 1 opens the gallery. Dismissing the sheet clears
     * menuDialog. If show throws, the field is reset to null and the error is logged, so no dialog
     * that failed to show is kept.
     */
    public void showCoverMenu() {
        (this.menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    CreateRoomFragment.getPresenter(CreateRoomFragment.this).openCamera();
                } else if (position == 1) {
                    CreateRoomFragment.getPresenter(CreateRoomFragment.this).openGallery();
                }
            }

            @Override
            public void onMenuDismissed() {
                CreateRoomFragment.setMenuDialog(CreateRoomFragment.this, null);
            }
        })).addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        this.menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));

        try {
            this.menuDialog.show(this.getHostActivity());
        } catch (Exception e) {
            this.menuDialog = null;
            LogWriter.logError(e);
        }

    }

    /**
     * addObserver lets the presenter follow this fragment's lifecycle events, so RoomCreateActions
     * must be a lifecycle observer.
     */
    public void bindPresenter(RoomCreateActions presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    /**
     * Camera and gallery results go on to the presenter. If no presenter is bound yet, this throws
     * NullPointerException.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivChooseCover) {
            this.showCoverMenu();
        } else if (id == R.id.viewCreate) {
            // A throttled tap on create is dropped before the inputs are checked.
            if (ThrottleGuard.isThrottled()) {
                return;
            }

            // Both fields must be non-empty. For example, a name with an empty notice shows the
            // hint toast instead of creating a room. TextUtils.isEmpty only checks length, so text
            // made only of spaces counts as filled.
            if (!TextUtils.isEmpty(this.nameInput.getText()) && !TextUtils.isEmpty(this.noticeInput.getText())) {
                this.presenter.createRoom(this.nameInput.getText().toString(), this.noticeInput.getText().toString());
            } else {
                ContextHelper.showToastFromResource(R.string.live_chat_input_hint, 1);
            }
        }

    }

    /**
     * The presenter must be a RoomCreateActions, or this throws ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((RoomCreateActions) presenter);
    }
}
