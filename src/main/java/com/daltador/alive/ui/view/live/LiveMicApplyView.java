/*
 * A view for the viewer's own mic-request button in a live room, which also places the requests
 * behind it. setMicInfo and updateRequireInfo feed it the require info. refreshApplyState derives
 * a mic state from that info, and setApplyState renders the state and publishes it. Taps are
 * routed by play type and mic state into permission chains, dialogs or network calls. Their
 * results feed back into setApplyState. Every request subscription goes into one
 * CompositeDisposable, so clear, clearDisposables and hideAndRelease drop pending replies before
 * they can touch the views.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireUserInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveMicListPresenter;
import com.daltador.alive.ui.dialogs.DialogVideoChatPushMain;
import com.daltador.alive.ui.dialogs.TipSureCancelDialog;
import com.daltador.alive.ui.dialogs.VideoChatSettingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.IndexView;
import app.contract.MicApplyView;

/**
 * Mic state 0 shows the apply icon, 1 pauses the shared mic-status helper, and 2 shows the stop
 * icon. State 2 is reached only when applyUid appears in the require info's user list.
 */
public class LiveMicApplyView extends FrameLayout implements View.OnClickListener, MicApplyView {
    private ImageView stopImage, applyImage, applyIconImage;
    private TextView applyText;
    private CompositeDisposable disposables;
    /**
     * The last non-null info passed in; its runtime type (VideoChatInfo or not) picks the video or
     * voice path for clicks, exits and the settings dialog.
     */
    private ITRTCRequireInfo requireInfo;
    /**
     * Kept as a string and compared against String.valueOf of each user's uid, so a user with uid
     * 1001 matches applyUid "1001".
     */
    private String applyUid;
    private int liveUid;
    /**
     * Only 0, 1 and 2 are handled; any other value skips the switch in setApplyState.
     */
    private int micState;
    /**
     * Defaults to 0 until setPlayType is called, and 0 takes neither the type-1 visibility branch
     * nor the type-2 click branch.
     */
    private int playType;
    private IndexView presenter;
    /**
     * Optional; when null, type-2 clicks skip the PK and open checks and go straight to the
     * settings dialog.
     */
    private StreamerObserver observer;

    /**
     * Polled at click time rather than notified, so its answers must reflect the streamer's
     * current state whenever the user taps.
     */
    public interface StreamerObserver {
        boolean isBusy();
        boolean isPkActive();
        boolean isOpen();
    }

    public LiveMicApplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initPresenter, because the presenter is handed this view
     * and the child views must already exist.
     */
    public LiveMicApplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initPresenter();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_mic_apply, this);
        stopImage = findViewById(R.id.ivStop);
        applyText = findViewById(R.id.tvApply);
        applyImage = findViewById(R.id.ivApply);
        applyIconImage = findViewById(R.id.ivApplyIcon);
        setOnClickListener(this);
    }

    /**
     * The view starts hidden and only becomes visible through setMicInfo or refreshApplyState.
     */
    public void initPresenter() {
        setVisibility(View.GONE);
        disposables = new CompositeDisposable();
        // The instance is not stored here; the presenter field is filled only through
        // setPresenter. applyUid is still unset at this point.
        new LiveMicListPresenter(this, applyUid);
    }

    /**
     * The fields must be assigned before refreshApplyState runs, since it reads applyUid and
     * playType.
     */
    public void setMicInfo(String applyUid, int liveUid, ITRTCRequireInfo requireInfo) {
        // String.valueOf turns a missing tag into "null", so the comparison cannot throw. For play
        // type 1, refreshApplyState then overrides this visibility using requireInfo alone.
        if (!String.valueOf(getTag()).equals("simpleUi")) {
            setVisibility(VISIBLE);
        }
        this.requireInfo = requireInfo;
        this.applyUid = applyUid;
        this.liveUid = liveUid;
        refreshApplyState(requireInfo);
    }

    /**
     * Zeroing the sum before setApplyState(0) makes the type-2 count label hide instead of showing
     * a stale number.
     */
    public void resetApplyCount() {
        if (requireInfo != null) {
            requireInfo.setSum_apply(0);
        }
        setApplyState(0);
    }

    /******************
     * refresh
     ******************/
    private void refreshApplyState(ITRTCRequireInfo requireInfo){
        // show view
        if (playType == 1){
            // For play type 1 the view is visible exactly when require info exists, so
            // refreshApplyState(null) from clear hides it.
            if (requireInfo != null){
                setVisibility(VISIBLE);
            }else {
                setVisibility(GONE);
            }

            if (requireInfo != null && requireInfo.getUserList() != null){
                for (ITRTCRequireUserInfo user : requireInfo.getUserList()){
                    // An early return leaves state 2 in place. Without a match, or for any other
                    // play type, the method falls through and forces state 0, discarding any
                    // pending state 1.
                    if (applyUid.equals(String.valueOf(user.getUid()))){
                        setApplyState(2);
                        return;
                    }
                }
            }
        }

        setApplyState(0);
    }

    /**
     * The confirm dialog shares its tag with the cancel-request dialog in onExitMic, so only one
     * of them is found by lookup at a time.
     */
    private void showExitConfirm(){
        TipSureCancelDialog sureCancelDialog = TipSureCancelDialog.newInstance(ContextHelper.getString(R.string.mic_exit_tip));

        // watch for the click event on the dialog`s button
        sureCancelDialog.setSureListener(new TipSureCancelDialog.SureListener() {
            @Override
            public void onSure() {
                // The viewer's uid is sent both as to_uid and uid.
                RequestParams exitParams = new RequestBodyBuilder()
                        .put("live_uid", liveUid)
                        .put("to_uid", applyUid)
                        .put("uid", applyUid)
                        .build();
                // The exit endpoint follows the same VideoChatInfo test as onClick, so a video
                // session leaves through videoChatExit and a voice session through liveVoiceExit.
                Observable<EmptyModule> observable = requireInfo instanceof VideoChatInfo ?
                        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatExit(exitParams) :
                        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceExit(exitParams);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(EmptyModule module) {
                                // Only a successful response returns the button to state 0; a
                                // failed response or an error leaves the current state shown.
                                if (HttpStatusHelp.isSuccess(module)){
                                    setApplyState(0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        // show the dialog
        FragmentAddUtils.addFragmentDialog(((FragmentActivity)getContext()).getSupportFragmentManager(),
                sureCancelDialog, "dialog_tip_sure_cancel");
    }
    

    private void showVideoChatSetting() {
        // Video info goes to the push dialog; other info opens the settings dialog. In both
        // branches nothing happens unless the context is a FragmentActivity.
        if (requireInfo instanceof VideoChatInfo){
            if (getContext() instanceof FragmentActivity){
                showVideoChatPushDialog();
            }
        }else {
            if (getContext() instanceof FragmentActivity){
                // do not show if one time is in processing.
                if (observer != null && observer.isBusy()){
                    return;
                }

                // An existing dialog under this tag is neither re-shown nor updated, so repeated
                // taps do not stack copies.
                VideoChatSettingDialog settingDialog = (VideoChatSettingDialog) FragmentAddUtils.findFragmentByTag(((FragmentActivity)getContext()).getSupportFragmentManager(),
                        "dialog_video_chat_setting");
                if (settingDialog == null){
                    settingDialog = VideoChatSettingDialog.newInstance(applyUid, liveUid);
                    FragmentAddUtils.addFragmentDialog(((FragmentActivity)getContext()).getSupportFragmentManager(),
                            settingDialog, "dialog_video_chat_setting");
                }
            }
        }
    }

    /**
     * The context is cast to FragmentActivity without a check, so callers must be hosted in one.
     * onClick states 0 and 1 reach here.
     */
    public void showVideoChatPushDialog() {
        DialogVideoChatPushMain dialog = (DialogVideoChatPushMain) FragmentAddUtils.findFragmentByTag(
                ((FragmentActivity) getContext()).getSupportFragmentManager(),
                "dialog_video_chat_push_main");
        if (dialog == null){
            dialog = DialogVideoChatPushMain.newInstance(applyUid, liveUid, micState);
            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    dialog, "dialog_video_chat_push_main");
        }else {
            // A reused dialog gets the current micState pushed in before it is shown again; a new
            // one receives micState through newInstance.
            dialog.updateApplyStatus(micState);
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    "dialog_video_chat_push_main");
        }
    }

    /**
     * An existing state 2 is never downgraded to 1 by this call.
     */
    public void requestApply(){
        if (micState != 2){
            setApplyState(1);
        }
    }

    /**
     * clear() on a CompositeDisposable disposes pending requests but keeps the container usable,
     * so later requests can still be added.
     */
    public void clearDisposables() {
        disposables.clear();
    }

    /**
     * The value is read on the next render or click, not applied to the current display; call it
     * before setMicInfo for the first render to use it.
     */
    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setObserver(StreamerObserver observer) {
        this.observer = observer;
    }

    /****************
     * mic apply callback
     ****************/
    @Override
    public void showApplyList(LiveMicApplyListModule listModule) {

    }

    @Override
    public void onMicApplyStateChanged(int state) {

    }

    @Override
    public void onMicAction(int type, UserMsgInfo userMsgInfo) {

    }

    /**
     * State 1 asks to cancel the pending request and state 2 asks to leave; state 0 does nothing.
     */
    @Override
    public void onExitMic() {
        if (micState == 1){
            // An open dialog under this tag is reused, and the listener below is set on it either
            // way, replacing any listener it already had.
            TipSureCancelDialog sureCancelDialog = (TipSureCancelDialog) FragmentAddUtils.findFragmentByTag(((FragmentActivity)getContext()).getSupportFragmentManager(), "dialog_tip_sure_cancel");
            if (sureCancelDialog == null){
                sureCancelDialog = TipSureCancelDialog.newInstance(ContextHelper.getString(R.string.mic_request_cancel_tip));
                // show the dialog
                FragmentAddUtils.addFragmentDialog(((FragmentActivity)getContext()).getSupportFragmentManager(),
                        sureCancelDialog, "dialog_tip_sure_cancel");
            }

            // watch the click event on the dialog`s button
            sureCancelDialog.setSureListener(new TipSureCancelDialog.SureListener() {
                @Override
                public void onSure() {
                    // Cancellation is delegated to the presenter from setPresenter rather than
                    // made as a request here.
                    presenter.cancelMicApply(liveUid);
                }
            });
        }else if (micState == 2){
            showExitConfirm();
        }
    }

    @Override
    public void setApplyState(int state) {
        // The state is also written to GlobalData under selfMicStatusKey, so code outside this
        // view can read the viewer's mic status.
        micState = state;

        GlobalData.getInstance().putInt(GlobalDef.selfMicStatusKey, micState);
        switch (micState){
            case 0:
                HPMicStatusHelper.getInstance().setPaused(false);
                applyImage.setImageResource(R.drawable.ic_live_mic_apply);
                applyIconImage.setVisibility(GONE);
                if (playType == 2){
                    // The label shows the formatted apply count only for play type 2 with a
                    // positive sum; a count of 3 formats user_format with 3, while 0 hides it.
                    if (requireInfo != null && requireInfo.getSum_apply() > 0){
                        applyText.setVisibility(VISIBLE);
                        applyText.setText(String.format(ContextHelper.getString(R.string.user_format),
                                requireInfo.getSum_apply()));
                    }else {
                        applyText.setVisibility(GONE);
                    }
                }else {
                    applyText.setVisibility(GONE);
                }
                applyImage.setVisibility(VISIBLE);
                stopImage.setVisibility(GONE);
                break;
            case 1:
                // State 1 is the only state that sets the shared mic-status helper to paused;
                // states 0 and 2 clear it.
                HPMicStatusHelper.getInstance().setPaused(true);
                applyImage.setImageResource(R.drawable.ic_live_mic_apply);
                applyImage.setVisibility(VISIBLE);
                applyText.setVisibility(GONE);
                applyIconImage.setVisibility(GONE);
                stopImage.setVisibility(GONE);
                break;
            case 2:
                HPMicStatusHelper.getInstance().setPaused(false);
                applyIconImage.setVisibility(GONE);
                applyText.setVisibility(GONE);
                applyImage.setVisibility(GONE);

                stopImage.setVisibility(VISIBLE);

                break;
            default:
        }

        // Runs after the switch, so play type 2 never shows the stop icon, even in state 2.
        if (playType == 2){
            stopImage.setVisibility(GONE);
        }
    }

    /**
     * Null input is ignored, keeping the previous info; use clear to drop it.
     */
    public void updateRequireInfo(ITRTCRequireInfo requireInfo) {
        if (requireInfo == null){
            return;
        }
        this.requireInfo = requireInfo;
        refreshApplyState(requireInfo);
    }

    /**
     * Resets to state 0 (and hides the view for play type 1) before cancelling in-flight requests.
     */
    @Override
    public void clear() {
        requireInfo = null;
        refreshApplyState(null);

        disposables.clear();
    }

    /**
     * Unlike clear, the stored info and mic state are kept, so a later setMicInfo or
     * updateRequireInfo can show the view again.
     */
    public void hideAndRelease() {
        setVisibility(GONE);

        disposables.clear();
    }

    @Override
    public void onClick(View view) {
        // click to check the micState
        if (playType == 2){
            // The order of checks matters: an active PK is reported before an unavailable
            // streamer, so a closed streamer in a PK still gets the PK toast.
            if (observer != null){
                if (observer.isPkActive()){
                    ContextHelper.showToastFromResource(R.string.pk_available, Toast.LENGTH_LONG);
                }else if (!observer.isOpen()){
                    ContextHelper.showToastFromResource(R.string.current_streamer_not_available, Toast.LENGTH_LONG);
                }else {
                    showVideoChatSetting();
                }
            }else {
                showVideoChatSetting();
            }
            return;
        }

        switch (micState){
            case 0:
                // Both permission chains end in a request only if every step is granted; a denial
                // at any step stops silently and leaves the state at 0.
                if (requireInfo instanceof VideoChatInfo){
                    // check camera and record audio auth
                    ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                            EPermission.CAMERA, this::onCameraPermissionResult);
                }else {
                    ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                            EPermission.RECORD_AUDIO, this::onRecordAudioPermissionForApply);
                }
                break;
            case 1:
                // State 1 reopens the push dialog rather than cancelling; cancelling goes through
                // onExitMic.
                showVideoChatPushDialog();
                break;
            case 2:
                showExitConfirm();
                break;
            default:
        }
    }

    private void sendApplyRequest(){
        // Sent by the voice path after the permission chain; the video path instead opens the push
        // dialog without calling this.
        RequestParams applyParams = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("apply_uid", applyUid)
                .put("uid", applyUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyAdd(applyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            // A reply that arrives after the viewer already reached state 2 does
                            // not move the button back to 1.
                            if (micState != 2){
                                setApplyState(1);
                            }
                        }else {
                            // Failures show the server message, unlike the exit call, which stays
                            // silent.
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /******************
     * permission result
     ******************/
    private void onCameraPermissionResult(EPermission permission, boolean result, boolean always) {
        // First step of the video chain: CAMERA, then RECORD_AUDIO, STORAGE and, on Android 12
        // (API 31) or later, BLUETOOTH_CONNECT, and finally the push dialog.
        if (permission == EPermission.CAMERA){
            if (result) {
                // check audio record permission
                ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                        EPermission.RECORD_AUDIO, this::onRecordAudioPermissionResult);
            }
        }
    }
    /**
     * Each callback checks which permission it was given before acting, so a result for any other
     * permission is ignored.
     */
    private void onRecordAudioPermissionResult(EPermission permission, boolean result, boolean always) {
        if (permission == EPermission.RECORD_AUDIO){
            if (result){
                ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                        EPermission.STORAGE, this::onStoragePermissionResult);
            }
        }
    }
    private void onStoragePermissionResult(EPermission permission, boolean result, boolean always) {
        if (permission == EPermission.STORAGE){
            if (result){
                // BLUETOOTH_CONNECT is a runtime permission only from API 31 on, so older devices
                // skip that step and open the dialog here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                            EPermission.BLUETOOTH_CONNECT, this::onBluetoothPermissionForPush);
                }else {
                    showVideoChatPushDialog();
                }
            }
        }
    }

    /**
     * Last step of the video chain, reached only on API 31 or later.
     */
    private void onBluetoothPermissionForPush(EPermission permission, boolean result, boolean always){
        if (permission == EPermission.BLUETOOTH_CONNECT){
            if (result){
                showVideoChatPushDialog();
            }
        }
    }

    /**
     * First step of the voice chain: RECORD_AUDIO, then STORAGE and, on API 31 or later,
     * BLUETOOTH_CONNECT, and finally sendApplyRequest.
     */
    private void onRecordAudioPermissionForApply(EPermission permission, boolean result, boolean always){
        if (permission == EPermission.RECORD_AUDIO){
            if (result){
                // check storage permission
                ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                        EPermission.STORAGE, this::onStoragePermissionForApply);
            }
        }
    }

    /**
     * Mirrors onStoragePermissionResult, but ends in sendApplyRequest instead of the push dialog.
     */
    private void onStoragePermissionForApply(EPermission permission, boolean result, boolean always){
        if (permission == EPermission.STORAGE){
            if (result){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    ProgramControllerHelper.getController().getPermissionExecutor().request((Activity)getContext(),
                            EPermission.BLUETOOTH_CONNECT, this::onBluetoothPermissionResult);
                }else {
                    sendApplyRequest();
                }
            }
        }
    }

    /**
     * Last step of the voice chain, reached only on API 31 or later.
     */
    private void onBluetoothPermissionResult(EPermission permission, boolean result, boolean always){
        if (permission == EPermission.BLUETOOTH_CONNECT){
            if (result){
                sendApplyRequest();
            }
        }
    }


    /**
     * The generic interface method casts to IndexView and delegates to the typed overload, so a
     * presenter of any other type throws ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        setPresenter((IndexView) presenter);
    }

    /**
     * This is the presenter onExitMic uses to cancel a pending request.
     */
    public void setPresenter(IndexView presenter) {
        this.presenter = presenter;
    }
}
