/*
 * Runs a live room screen. It joins a room from the intent extras, stacks UI, effect and swipe
 * fragments over a background image, and reacts to calls from the room presenter. onLoadContent
 * builds a RoomMainPresenter and then calls joinRoom on the field set by setPresenter, so that
 * presenter must have been bound by then. onRoomJoined starts the room on the presenter, loads the
 * background and passes the room data to the UI presenter. The screen is kept on, and a shared VIP
 * flag is set to true on load and back to false in onDestroy.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.MusicPlayer;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.RoomEffectPresenter;
import com.daltador.alive.mvp.presenter.RoomMainPresenter;
import com.daltador.alive.mvp.presenter.RoomSwipePresenter;
import com.daltador.alive.mvp.presenter.RoomUiPresenter;
import com.daltador.alive.ui.dialogs.TipDialog;
import com.daltador.alive.ui.fragments.live.RoomSwipeFragment;
import com.daltador.alive.ui.fragments.live.RoomEffectFragment;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import app.contract.PkView;
import app.contract.RoomMainView;
import app.room.RoomFragment;

public class ActivityRoom extends HPLifecycleActivityBase implements RoomMainView {

    private RoomEffectPresenter effectPresenter;
    private RoomUiPresenter uiPresenter;
    /**
     * The room presenter, bound through setPresenter and registered as an observer of this
     * activity's lifecycle. onLoadContent and onRoomJoined call it.
     */
    private PkView presenter;
    private ImageView bgView;
    private FrameLayout container;
    private FrameLayout swipeFrame;

    /**
     * "Extra" is written only when tryClearWindow succeeds for this room id. Otherwise it is
     * absent and reads as false in onLoadContent. CLEAR_TOP reuses a running room by clearing the
     * activities above it.
     */
    public static Intent createRoomIntent(Context context, int type, long roomId) {
        Intent intent = new Intent(context, ActivityRoom.class);
        intent.putExtra("Id", type);
        intent.putExtra("RoomId", roomId);
        if (HPChatContextHelper.getInstance().tryClearWindow(roomId)) {
            intent.putExtra("Extra", true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Unlike createRoomIntent, this always writes "Extra" from the caller's flag. NEW_TASK lets a
     * non-activity context start the room.
     */
    public static Intent createRoomIntentWithExtra(Context context, int type, long roomId, boolean isOpenEnterAnimation) {
        Intent intent = new Intent(context, ActivityRoom.class);
        intent.putExtra("Id", type);
        intent.putExtra("RoomId", roomId);
        intent.putExtra("Extra", isOpenEnterAnimation);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The swipe presenter is created only together with a new fragment, whereas the UI and effect
     * fragments get a new presenter on every load.
     */
    private void addSwipeFragment() {
        RoomSwipeFragment swipeFragment = (RoomSwipeFragment) getSupportFragmentManager().findFragmentById(R.id.roomSwipeFrame);
        if (swipeFragment == null) {
            swipeFragment = RoomSwipeFragment.newInstance();
            new RoomSwipePresenter(swipeFragment);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), swipeFragment, R.id.roomSwipeFrame);
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        // The VIP flag stays true until onDestroy sets it back to false.
        HPChatContextHelper.getInstance().setVipFlag(true);
        HPChatContextHelper.getInstance().removeWindow();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_room_main);
        setupStatusBar();
        // The "Extra" flag, defaulting to false, goes to both this presenter and the RoomFragment.
        new RoomMainPresenter(this, getAccount(), this.getIntent().getBooleanExtra("Extra", false));
        this.bgView = (ImageView) findViewById(R.id.ivBg);
        this.container = (FrameLayout) findViewById(R.id.flContainer);
        this.swipeFrame = (FrameLayout) findViewById(R.id.roomSwipeFrame);
        // The UI fragment is set up first so that uiPresenter exists before onRoomJoined calls
        // applyRoomModule.
        this.setupUiFragment();
        this.setupEffectFragment();
        this.addSwipeFragment();
        // The join uses the field set in setPresenter. Type 0 and room id 0 are passed when the
        // extras are missing.
        this.presenter.joinRoom(this.getIntent().getIntExtra("Id", 0), this.getIntent().getLongExtra("RoomId", 0L));
    }

    /**
     * Pins the view's height to its current laid-out pixel height and gives the same params object
     * to bgView, so the background gets that height too.
     */
    private void syncLayoutHeight(View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.height = view.getHeight();
        view.setLayoutParams(params);
        bgView.setLayoutParams(params);
    }

    protected void setupEffectFragment() {
        final View fg = this.findViewById(R.id.roomEffectFrame);
        // Posted so the call runs after layout, when getHeight returns the real size. Run directly
        // here, the height would still be 0.
        fg.post(() -> this.syncLayoutHeight(fg));
        RoomEffectFragment effectFragment = (RoomEffectFragment) this.getSupportFragmentManager().findFragmentById(R.id.roomEffectFrame);
        if (effectFragment == null) {
            effectFragment = RoomEffectFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(this.getSupportFragmentManager(), effectFragment, R.id.roomEffectFrame);
        }
        this.effectPresenter = new RoomEffectPresenter(effectFragment, 2);
    }

    protected void setupUiFragment() {
        RoomFragment roomFragment = (RoomFragment) this.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        if (roomFragment == null) {
            roomFragment = RoomFragment.newInstance(this.getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(this.getSupportFragmentManager(), roomFragment, R.id.roomUiFrame);
        }

        this.uiPresenter = new RoomUiPresenter(roomFragment, getAccount());
    }

    protected void setupStatusBar() {
        StatusBarUtil.from(this).setTransparentStatusbar(true).process();
        SystemBarHelper.setPadding(this, findViewById(R.id.roomUiFrame));
    }

    /**
     * The RoomFragment handles back first. If onLocalBack returns true, the press is consumed and
     * the room stays open.
     */
    @Override
    public void onBackPressed() {
        RoomFragment roomFragment = (RoomFragment) this.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        if (roomFragment != null && roomFragment.onLocalBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The music player reset and the flag change run whenever the activity is destroyed,
        // including recreation after a configuration change.
        MusicPlayer.getInstance().reset();
        HPChatContextHelper.getInstance().setVipFlag(false);
    }

    @Override
    public void closeRoom() {
        this.finishWithTransition();
    }

    /**
     * Chooses a source in order: the animated WebP URL when it is non-empty, otherwise the static
     * path with skin_room_bg as placeholder and error image, otherwise the bundled skin_room_bg. A
     * null item also gets skin_room_bg. The same FitCenter is applied to bitmaps and WebP frames,
     * so animated backgrounds scale the same way as still ones.
     */
    @Override
    public void loadRoomBackground(RoomBgModule.BgBean bgItem) {
        if (bgItem != null) {
            if (!TextUtils.isEmpty(bgItem.getWebp())) {
                FitCenter transformation = new FitCenter();
                Glide.with(this)
                        .load(bgItem.getWebp())
                        .optionalTransform(transformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                        .into(this.bgView);
            } else if (!TextUtils.isEmpty(bgItem.getPath())) {
                Glide.with(this)
                        .load(bgItem.getPath())
                        .placeholder(R.drawable.skin_room_bg)
                        .error(R.drawable.skin_room_bg)
                        .into(this.bgView);
            } else {
                this.bgView.setImageResource(R.drawable.skin_room_bg);
            }
        } else {
            this.bgView.setImageResource(R.drawable.skin_room_bg);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast requires a PkView. Any other type throws ClassCastException.
        this.bindPresenter((PkView) presenter);
    }

    public void bindPresenter(PkView presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer means it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    protected void applyRoomModule(RoomModule roomModule) {
        // uiPresenter is set in setupUiFragment, which onLoadContent runs before joinRoom.
        this.uiPresenter.setRoomModule(roomModule);
    }

    @Override
    public void changeRoomView(int approach) {
        // Approach 1 raises the swipe frame above all other children of the container. Approach 2
        // moves it to index 1, just above the first child. Any other value leaves the order
        // unchanged.
        switch (approach) {
            case 1:
                this.container.bringChildToFront(swipeFrame);
                break;
            case 2:
                this.container.removeView(swipeFrame);
                this.container.addView(swipeFrame, 1);
                break;
            default:
                break;
        }
    }

    /**
     * The room's value is the total shown in the room screen's rank text (sum_gold on join).
     */
    @Override
    public void updateRoomValue(long value) {
        RoomFragment roomFragment = (RoomFragment) this.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        // Nothing happens if the UI frame holds no RoomFragment.
        if (roomFragment != null) {
            roomFragment.setRankText(value);
        }
    }

    @Override
    public void showBanDialog() {
        Bundle args = new Bundle();
        args.putString("Message", ContextHelper.getString(R.string.ban_room_tip));
        final TipDialog tipDialog = TipDialog.newInstance(args);
        // Confirming the dialog dismisses it and closes the room. The dialog is added under the
        // tag "dialog_tip_sure".
        tipDialog.setSureListener(() -> onBanConfirmed(tipDialog));
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), tipDialog, "dialog_tip_sure");
    }

    private void onBanConfirmed(TipDialog tipDialog) {
        tipDialog.dismiss();
        closeRoom();
    }

    /**
     * 房间信息加载成功
     */
    @Override
    public void onRoomJoined(BaseModule module) {
        // The module passed in must be a RoomModule, or the cast throws.
        RoomModule roomModule = (RoomModule) module;
        // The user counts as on mic when any mic-list uid, converted to a string, equals the
        // profile user id, so uid 1024 matches "1024". An empty list leaves this false.
        boolean isInMic = false;
        for (RoomJoinUserInfo roomJoinUserInfo : roomModule.getUser_party().getUser_party_mic_list()) {
            if (String.valueOf(roomJoinUserInfo.getUid()).equals(getAccount().getProfile().getUserId())) {
                isInMic = true;
                break;
            }
        }
        // The room is set up and marked ready on the presenter before the background and UI data
        // are applied.
        presenter.initRoom(roomModule.getUser_party().getTrtc_roomid(), roomModule.getUser_party().getUid(), roomModule.getUser_party().getUser_sig(), isInMic);
        presenter.onRoomReady();
        this.loadRoomBackground(roomModule.getUser_party().getParty_bg());
        this.applyRoomModule(roomModule);
    }
}
