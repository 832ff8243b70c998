/*
 * Bottom-sheet dialog for a live stream's mic-connect queue, whose layout depends on whether
 * userId equals liveUid written as a decimal string. In the matching case the queue shows agree
 * controls and a settings entry; otherwise the user sees a beauty entry and either join buttons or
 * a cancel-request entry. initData reads the arguments, builds a VideoChatRequestPresenter that
 * must hand itself back through setPresenter, sets the initial visibility, fills the list and asks
 * the presenter for data. The presenter answers through the VideoChatApplyView callbacks, which
 * redraw the list, the waiting count and the join controls.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVideoChatRequestList;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.OpenBeautyEvent;
import com.daltador.alive.common.entities.event.UserMicCancelRequestEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;
import com.daltador.alive.mvp.presenter.VideoChatRequestPresenter;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import events.SessionEmptyHolder;
import events.TextOptions;

import app.contract.VideoChatRequestPresenterContract;
import app.contract.VideoChatApplyView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DialogVideoChatPushMain extends BaseDialogFragment implements View.OnClickListener, VideoChatApplyView {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_push_main;
    }

    /**
     * Holds the queue rows. The onApply callbacks index into its data by position.
     */
    private AdapterVideoChatRequestList adapter;

    private RecyclerView recyclerView;
    private TextView countView;

    private FrameLayout settingFrame;
    private LinearLayout beautyLayout;
    private View joinLayout;

    private LinearLayout endJoinLayout;

    private VideoChatRequestPresenterContract presenter;

    private int liveUid;
    private String userId;
    /**
     * Last status passed to updateApplyStatus; a value of 1 makes the cancel-request entry visible
     * for a non-matching user.
     */
    private int applyStatus;

    /**
     * Needs the presenter already attached and userId non-null, because it compares userId and
     * ends by asking the presenter to load the queue. Both the empty placeholder text and the
     * adapter's agree mode depend on the userId/liveUid match.
     */
    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterVideoChatRequestList(new ArrayList<>());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mic_list_empty, recyclerView, false);
        if (userId.equals(String.valueOf(liveUid))) {
            ImageWithTextView imgTxt5View = emptyView.findViewById(R.id.imgTxt5);
            if (imgTxt5View != null)
                imgTxt5View.setText(ContextHelper.getString(R.string.mic_list_empty));
        } else {
            ImageWithTextView imgTxt5View = emptyView.findViewById(R.id.imgTxt5);
            if (imgTxt5View != null)
                imgTxt5View.setText(ContextHelper.getString(R.string.mic_list_empty_user));
        }
        adapter.setAgreeMode(userId.equals(String.valueOf(liveUid)));
        adapter.setEmptyView(emptyView);
        adapter.bindToRecyclerView(recyclerView);

        // The lambda's own adapter parameter shadows the field, hence the qualified
        // DialogVideoChatPushMain.this.adapter. The tapped child decides the call: agree passes
        // the row position and the user's own position value, ignore rejects, cancel cancels, and
        // the avatar posts a TextOptions event.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 同意/拒绝
            VideoChatInfo.UserBean videoChatUser = DialogVideoChatPushMain.this.adapter.getItem(position);
            if (videoChatUser != null) {
                if (view.getId() == R.id.llAgree) {
                    presenter.agree(videoChatUser.getUid(), position, videoChatUser.getPosition());
                } else if (view.getId() == R.id.tvIgnore) {
                    presenter.reject(videoChatUser.getUid(), position);
                } else if (view.getId() == R.id.tvCancel) {
                    presenter.cancel(videoChatUser.getUid(), position);
                } else if (view.getId() == R.id.ivAvatar) {
                    // Falls back to false when the user has no setting object, so the event is
                    // still posted.
                    boolean isMysterious = false;
                    if (videoChatUser.getSetting() != null)
                        isMysterious = videoChatUser.getSetting().isIs_mysterious();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TextOptions(String.valueOf(videoChatUser.getUid()), isMysterious));
                }
            }
        });

        presenter.loadRequestList();
    }

    /**
     * All three values travel in the argument Bundle, and initData reads status back into
     * applyStatus.
     */
    public static DialogVideoChatPushMain newInstance(String userId, int liveUid, int status) {
        Bundle args = new Bundle();
        DialogVideoChatPushMain fragment = new DialogVideoChatPushMain();
        args.putString("UserId", userId);
        args.putInt("LiveUid", liveUid);
        args.putInt("LiveApplyStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
            userId = getArguments().getString("UserId");
            applyStatus = getArguments().getInt("LiveApplyStatus");
        }

        // The new object is not stored here. The presenter field is set only through setPresenter,
        // so this constructor has to call it before setupList runs.
        new VideoChatRequestPresenter(this, liveUid);
        updateApplyStatus(applyStatus);
        setupList();
        // Only a non-matching user asks for their own application status.
        if (userId != null && !userId.equals(String.valueOf(liveUid)))
            presenter.loadSelfApplyStatus();
    }

    @Override
    protected void initControls(View rootView) {
        beautyLayout = rootView.findViewById(R.id.llBeauty);
        settingFrame = rootView.findViewById(R.id.flSetting);
        countView = rootView.findViewById(R.id.tvCount);
        joinLayout = rootView.findViewById(R.id.llJoin);
        endJoinLayout = rootView.findViewById(R.id.llEndJoin);

        rootView.findViewById(R.id.viewRefresh).setOnClickListener(this);
        rootView.findViewById(R.id.viewSetting).setOnClickListener(this);
        rootView.findViewById(R.id.llBeauty).setOnClickListener(this);
        rootView.findViewById(R.id.llEndJoin).setOnClickListener(this);

        rootView.findViewById(R.id.flVoiceJoin).setOnClickListener(this);
        rootView.findViewById(R.id.flVideoJoin).setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Shows a zero count until showApplyList reports the real size.
        countView.setText(ContextHelper.getString(R.string.mic_waiting) + "(0)");

    }

    @Override
    public void onClick(View v) {
        // Reuses a settings dialog already registered under this tag in the activity's fragment
        // manager instead of adding a second one, then closes this sheet.
        if (v.getId() == R.id.viewSetting) {
            VideoChatSettingDialog settingDialog = (VideoChatSettingDialog)
                    FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(),
                            "dialog_video_chat_setting");
            if (settingDialog == null) {
                settingDialog = VideoChatSettingDialog.newInstance(userId, liveUid);
                FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), settingDialog, "dialog_video_chat_setting");
            }
            dismiss();
        } else if (v.getId() == R.id.viewRefresh) {
            // Refresh only posts a SessionEmptyHolder event. Whatever subscribes to it does the
            // reloading.
            org.greenrobot.eventbus.EventBus.getDefault().post(new SessionEmptyHolder());
        } else if (v.getId() == R.id.llBeauty) {

            // 创建
            BeautyDialog beautyDialog = (BeautyDialog)
                    FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                            "live_beauty_fragment");
            if (beautyDialog == null) {
                beautyDialog = BeautyDialog.newInstance();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), beautyDialog, "live_beauty_fragment");
            }

            // A new LiveBeautyPresenter is built on every tap, whether the beauty dialog was just
            // created or was found under its tag in the child fragment manager. OpenBeautyEvent is
            // posted after that.
            new LiveBeautyPresenter(beautyDialog);
            org.greenrobot.eventbus.EventBus.getDefault().post(new OpenBeautyEvent());
            dismiss();
        } else if (v.getId() == R.id.llEndJoin) {
            // Cancelling a request asks for confirmation first. This sheet closes at once, and the
            // delete call runs only when the tip dialog's sure button fires.
            TipSureCancelDialog tipDialog = TipSureCancelDialog.newInstance(ContextHelper.getString(R.string.mic_request_cancel_tip));
            tipDialog.setSureListener(new TipSureCancelDialog.SureListener() {
                @Override
                public void onSure() {
                    // The user is sent as both uid and to_uid, together with the stream's
                    // live_uid.
                    RequestBody params = new RequestBodyBuilder()
                            .put("live_uid", liveUid)
                            .put("to_uid", userId)
                            .put("uid", userId).build();

                    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                            .videoChatApplyDel(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(EmptyModule module) {
                                    // On success the stored self mic status is reset to 0 and a
                                    // UserMicCancelRequestEvent is posted. A failed status or an
                                    // error changes nothing.
                                    if (HttpStatusHelp.isSuccess(module)) {
                                        GlobalData.getInstance().putInt(GlobalDef.selfMicStatusKey, 0);
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new UserMicCancelRequestEvent());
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
            // getContext() must be a FragmentActivity here. The tip dialog is added to the
            // activity's fragment manager, so it stays up after this sheet is dismissed.
            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    tipDialog, "dialog_tip_sure_cancel");
            dismiss();
        } else if (v.getId() == R.id.flVoiceJoin) {
            // Both join buttons apply the same two gates before calling the presenter. The
            // isAdsEnabled flag blocks with a long toast, and a stored level below the configured
            // minimum shows the level-limit tip. For example, level 3 against a minimum of 5 is
            // refused, and with no stored level the default 0 is compared.
            if (HPChatContextHelper.getInstance().isAdsEnabled()) {
                ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            int level = GlobalData.getInstance().getInt(GlobalDef.selfLevelKey, 0);
            if (level < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.live_mic_level_limit_tip),
                        ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()), 0);
                return;
            }

            // The join buttons hide immediately; a later showApplyList can make them visible
            // again.
            presenter.applyVoiceChat();
            joinLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.flVideoJoin) {
            // Same two gates as the voice button.
            if (HPChatContextHelper.getInstance().isAdsEnabled()) {
                ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            int level = GlobalData.getInstance().getInt(GlobalDef.selfLevelKey, 0);
            if (level < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.live_mic_level_limit_tip),
                        ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()), 0);
                return;
            }
            presenter.applyVideoChat();
            joinLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        // Anchors the sheet to the bottom with the sheet animation and resizes it for the soft
        // keyboard. dimAmount 0 leaves the content behind undimmed. The width fills the screen and
        // the height is a fixed 320 dp converted to pixels by My.Device.
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(320));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null list counts as 0, and the label caps the count: 5 entries show "(5)" while 120 show
     * "(99+)". For a non-matching user, finding their uid in the list swaps the join buttons for
     * the cancel-request entry, and not finding it does the reverse.
     */
    @Override
    public void showApplyList(VideoChatApplyListModule module) {
        adapter.setNewData(module.getList());
        List<VideoChatInfo.UserBean> requestList = module.getList();
        int count = 0;
        if (requestList != null)
            count = module.getList().size();
        if (count > 99)
            countView.setText(ContextHelper.getString(R.string.mic_waiting) + "(99+)");
        else
            countView.setText(ContextHelper.getString(R.string.mic_waiting) + "(" + count + ")");

        if (!userId.equals(String.valueOf(liveUid))) {
            // 判断当前用户是否在连麦列表
            boolean userInVideoChat = false;
            for (int i = 0; requestList != null && i < requestList.size(); i++) {
                if (String.valueOf(requestList.get(i).getUid()).equals(userId)) {
                    userInVideoChat = true;
                    break;
                }
            }
            endJoinLayout.setVisibility(userInVideoChat ? View.VISIBLE : View.GONE);
            joinLayout.setVisibility(userInVideoChat ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onApplyRemoved(int pos) {
        // pos must be a valid index into the adapter's current data. The row gets state 0, then
        // sortRequests reorders the data and the whole list redraws, so row positions can change
        // afterwards.
        VideoChatInfo.UserBean videoChatUser = adapter.getData().get(pos);
        videoChatUser.setState(0);
        adapter.sortRequests();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a VideoChatRequestPresenterContract throws ClassCastException.
        attachPresenter((VideoChatRequestPresenterContract) presenter);
    }

    /**
     * Registers the presenter as an observer of this fragment's lifecycle, so it receives the
     * fragment's lifecycle events.
     */
    public void attachPresenter(VideoChatRequestPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onApplySent() {
        // A sent application is confirmed with a toast, and the sheet closes.
        ContextHelper.showToastFromResource(R.string.mic_apply_success, Toast.LENGTH_SHORT);
        dismiss();
    }

    @Override
    public void onApplyHandled(int pos) {
        // Works like onApplyRemoved but marks the row with state 1.
        VideoChatInfo.UserBean videoChatUser = adapter.getData().get(pos);
        videoChatUser.setState(1);
        adapter.sortRequests();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onApplyRejected(int pos) {
        ContextHelper.showToastFromResource(R.string.you_rejected_this_user, Toast.LENGTH_SHORT);
        // An out-of-range pos still shows the toast but leaves the list untouched.
        if (pos >= 0 && pos < adapter.getData().size())
            adapter.remove(pos);
    }

    @Override
    public void onApplyAgreed(int pos) {
        ContextHelper.showToastFromResource(R.string.user_successfully_joined_the_chat_room, Toast.LENGTH_SHORT);
        if (pos >= 0 && pos < adapter.getData().size())
            adapter.remove(pos);
    }

    /**
     * The matching user gets only the settings frame. Others get the beauty entry, plus the
     * cancel-request entry when the status is 1. Join buttons start hidden in both cases. userId
     * must be non-null here.
     */
    public void updateApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
        if (userId.equals(String.valueOf(liveUid))) {
            settingFrame.setVisibility(View.VISIBLE);
            beautyLayout.setVisibility(View.GONE);
            joinLayout.setVisibility(View.GONE);
            endJoinLayout.setVisibility(View.GONE);
        } else {
            settingFrame.setVisibility(View.GONE);
            beautyLayout.setVisibility(View.VISIBLE);
            joinLayout.setVisibility(View.GONE);
            if (this.applyStatus == 1)
                endJoinLayout.setVisibility(View.VISIBLE);
            else
                endJoinLayout.setVisibility(View.GONE);
        }
    }
}
