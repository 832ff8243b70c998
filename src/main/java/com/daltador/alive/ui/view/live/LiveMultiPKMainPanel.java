/*
 * Shows a live room's multi-person PK: a two-column grid of up to four streamer tiles fed through
 * MultiPkAdapter, a status bar with a match or punishment countdown, and, when only two streamers
 * take part, a LiveMultiPKSubPanel in their place. Server status codes arrive through
 * onPkStatusChanged, which stores the MultiPkInfo, merges its user list into the adapter's tiles
 * and picks which views to show; getStatus and the end calls read that stored info. addUser and
 * setUserView attach video views to tiles, and reset or onDestroy tear them down. The panel acts
 * as the host side when its context is an ActivityLivePush and as the viewer side otherwise, and
 * its network calls and timers are added to one CompositeDisposable.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.MultiPkAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.MultiPkActionDialog;
import com.daltador.alive.ui.dialogs.MultiPkInviteDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import events.LiveListHolder;
import events.TextOptions;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import org.reactivestreams.Subscription;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 直播多人PK主面板
 */
public class LiveMultiPKMainPanel extends ConstraintLayout implements View.OnClickListener {

    /**
     * Holds every request subscription and both countdown timers so that onDestroy can cancel them
     * together with clear().
     */
    private CompositeDisposable disposables;
    private SVGAImageView svgaFrame;

    private RecyclerView recyclerView;

    private MultiPkAdapter adapter;
    /**
     * Latest PK info from onPkStatusChanged; null means no connection, and most actions return
     * early in that case.
     */
    private MultiPkInfo pkInfo;

    private ViewGroup livePanel;
    private LiveMultiPKSubPanel subPanel;
    private View closeView, lineView, statusContainer;
    private TextView statusText;
    private ImageView labelImage;
    private View resultView;
    private TextView resultText;
    private ImageView resultImage;

    /**
     * Handles for the match countdown and the punishment countdown; a live handle makes the
     * matching start method return without restarting, so a new duration is ignored until the old
     * timer is disposed.
     */
    private Disposable countdownDisposable, punishmentDisposable;
    /**
     * Set once in initViews from the context type, never from outside; 2 is the host side and 1
     * the viewer side, as the inline note says.
     */
    private int liveUid, panelMode;// 1-观众端 2-直播端

    public LiveMultiPKMainPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and all listener wiring happen here, so the panel starts hidden (GONE) until a
     * status or a user arrives.
     */
    public LiveMultiPKMainPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Disposes the match timer and drops the handle so startCountdown can start a fresh one; does
     * nothing if the timer already ended.
     */
    private void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void disposePunishment() {
        if (punishmentDisposable != null && !punishmentDisposable.isDisposed()) {
            punishmentDisposable.dispose();
            punishmentDisposable = null;
        }
    }

    /**
     * Creates the two-person sub panel lazily, refreshes its host uid on every call, and adds it
     * as a child only once; callers then feed it PK data.
     */
    private void showSubPanel() {
        if (subPanel == null) {
            subPanel = new LiveMultiPKSubPanel(getContext());
            subPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        subPanel.setLiveUid(liveUid);
        subPanel.setVisibility(VISIBLE);
        // indexOfChild guards against adding the same view twice, which would throw because it
        // would already have a parent.
        if (indexOfChild(subPanel) == -1) {
            addView(subPanel);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_multi_pk_main_panel, this);
        labelImage = findViewById(R.id.ivLabel);
        statusText = findViewById(R.id.tvStatus);
        svgaFrame = findViewById(R.id.svgaFrame);
        lineView = findViewById(R.id.viewLine);
        closeView = findViewById(R.id.ivClose);
        resultView = findViewById(R.id.viewResult);
        resultText = findViewById(R.id.tvResult);
        resultImage = findViewById(R.id.ivResult);
        statusContainer = findViewById(R.id.viewStatus);
        recyclerView = findViewById(R.id.recyclerView);
        livePanel = findViewById(R.id.viewLivePanel);
        disposables = new CompositeDisposable();

        // Two columns, so four tiles form a 2x2 grid and two tiles fill a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //水平分割线
        DividerItemDecoration verticalDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        verticalDivider.setDrawable(ContextHelper.getDrawable(R.drawable.divider_live_multi_pk_panel_main_2));
        //竖直分割线
        DividerItemDecoration horizontalDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        horizontalDivider.setDrawable(ContextHelper.getDrawable(R.drawable.divider_live_multi_pk_panel_main));
        recyclerView.addItemDecoration(verticalDivider);
        recyclerView.addItemDecoration(horizontalDivider);
        adapter = new MultiPkAdapter(new ArrayList<>());
        // Tile clicks: the action area opens host dialogs or switches viewers to another streamer,
        // and the nickname posts an event with that user's uid.
        adapter.setOnUserClickListener((view, data, type) -> {
            if (view.getId() == R.id.viewAction) {
                if (getContext() instanceof ActivityLivePush) { //直播端
                    // A uid of 0 marks the blank filler tile that addUser appends; on the host
                    // side it works as an invite slot.
                    if (data.getUid() == 0) {
                        // A pk_id above 0 means a match is running, so inviting is blocked and
                        // only a toast is shown.
                        if (pkInfo != null && pkInfo.getPk_id() > 0) {
                            ContextHelper.showToastFromResource(R.string.pk_available, Toast.LENGTH_SHORT);
                        } else {
                            // Looks the dialog up by tag first so repeated taps do not stack a
                            // second invite dialog.
                            MultiPkInviteDialog multiPkInviteDialog = (MultiPkInviteDialog) FragmentAddUtils.findFragmentByTag(((ActivityLivePush) getContext()).getSupportFragmentManager(), "multi_pk_invite_dialog");
                            if (multiPkInviteDialog == null) {
                                multiPkInviteDialog = MultiPkInviteDialog.newInstance("", "", "");
                                FragmentAddUtils.addFragmentDialog(((ActivityLivePush) getContext()).getSupportFragmentManager(), multiPkInviteDialog, "multi_pk_invite_dialog");
                            }
                        }
                    } else if (liveUid != data.getUid() && adapter.getItemCount() > 2) {
                        MultiPkActionDialog multiPkActionDialog = (MultiPkActionDialog) FragmentAddUtils.findFragmentByTag(((ActivityLivePush) getContext()).getSupportFragmentManager(), "multi_pk_action_dialog");
                        if (multiPkActionDialog == null) {
                            multiPkActionDialog = MultiPkActionDialog.newInstance(data.getUid());
                            FragmentAddUtils.addFragmentDialog(((ActivityLivePush) getContext()).getSupportFragmentManager(), multiPkActionDialog, "multi_pk_action_dialog");
                        }
                    }
                } else { //观众端
                    // Viewers can only jump to another real streamer; the blank tile and the
                    // current room's host are ignored.
                    if (data.getUid() != 0 && data.getUid() != liveUid) {
                        RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("live_uid", data.getUid()).build();
                        // The server check has to succeed before the switch event is posted;
                        // errors are dropped, so a failed check does nothing visible.
                        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userCheck(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                disposables.add(d);

                            }

                            @Override
                            public void onNext(@NonNull EmptyModule emptyModule) {
                                if (HttpStatusHelp.isSuccess(emptyModule)) {
                                    LiveListData liveListData = new LiveListData();
                                    liveListData.setUid(data.getUid());
                                    // The tile's RTMP play address is passed in the play_flv field
                                    // of the list item posted on the event bus.
                                    liveListData.setPlay_flv(data.getPlay_rtmp());
                                    EventBus.getDefault().post(new LiveListHolder(liveListData));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                }
            } else if (view.getId() == R.id.tvNickname) {
                // The nickname tap posts the uid as a string together with the mysterious flag,
                // false whenever the setting is missing.
                boolean isMyster = data != null && data.getSetting() != null && data.getSetting().isIs_mysterious();
                if (data != null) {
                    EventBus.getDefault().post(new TextOptions(String.valueOf(data.getUid()), isMyster));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // FillMode.Clear leaves the SVGA frame blank when the animation stops instead of holding
        // its last frame.
        svgaFrame.setFillMode(SVGAImageView.FillMode.Clear);
        setVisibility(GONE);
        closeView.setOnClickListener(this);
        statusText.setOnClickListener(this);
        // The status text stays unclickable until the punishment or restart state enables it; a
        // click then calls multiPKBegin through onClick.
        statusText.setClickable(false);

        panelMode = getContext() instanceof ActivityLivePush ? 2 : 1;
    }

    // 获取PK状态 0-未开始 1-已连麦 2-PK中
    public int getStatus() {
        if (pkInfo != null) {
            return pkInfo.getPk_id() > 0 ? 2 : 1;
        }
        return 0;
    }

    /**
     * Falls back to a new empty list when there is no PK info, so callers never receive null from
     * this branch.
     */
    public List<MultiPkInfo.UserInfo> getUsers() {
        if (pkInfo != null) {
            return pkInfo.getUser_list();
        }
        return new ArrayList<>();
    }

    /**
     * Merges one user into the tiles: an existing uid only gets its new video view, otherwise the
     * user is appended or takes the fourth slot.
     */
    public void addUser(MultiPkInfo.UserInfo userInfo) {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        boolean found = false;
        // Matching is by uid, so a second call for the same streamer rebinds the view rather than
        // adding a duplicate tile.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (userInfo.getUid() == adapter.getUser(i).getUid()) {
                //更新视频视图
                adapter.getUser(i).setView(userInfo.getView());
                adapter.notifyItemChanged(i, MultiPkAdapter.PAYLOAD_REBIND);
                found = true;
                break;
            }
        }
        if (!found) {
            // With four tiles the grid is full, so the new user overwrites index 3, which is the
            // blank filler when only three real users are present.
            if (adapter.getItemCount() >= 4) {
                adapter.updateUser(3, userInfo);
            } else {
                adapter.addUser(userInfo);
                // Reaching three tiles appends a blank filler to make the grid 2x2; tiles 0 and 1
                // get a size payload so they re-layout from a full row to grid size. Example: two
                // users plus one added gives 3, then the filler gives 4.
                if (adapter.getItemCount() == 3) {
                    adapter.addUser(new MultiPkInfo.UserInfo());
                    adapter.notifyItemChanged(0, MultiPkAdapter.PAYLOAD_SIZE);
                    adapter.notifyItemChanged(1, MultiPkAdapter.PAYLOAD_SIZE);
                }
            }
        }

        // The chat helper receives the adapter's current tile list, filler tiles included.
        HPChatContextHelper.getInstance().setGiftList(adapter.getData());
    }

    /**
     * 宿主内容
     */
    public void setLivePanelView(View view) {
        // A view can have only one parent, so it is detached from any previous container before
        // being added here.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view != null) {
            livePanel.removeAllViews();
            if (livePanel.getLayoutParams() != null) {
                // The height keeps a 186:340 tile ratio for half the screen width minus a 2dp gap.
                // Example: a 1080-pixel screen where 2dp is 6 pixels gives (1074 / 2) / 186 * 340
                // = 981.6, stored as 981.
                livePanel.getLayoutParams().height = (int) ((My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2f / 186 * 340);
            }
            livePanel.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) { //关闭 (确定关闭连线?)
            // Without PK info there is no pk_id or connect_uid to send, so the close button does
            // nothing.
            if (pkInfo == null) return;
            if (getContext() instanceof AppCompatActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("Message", ContextHelper.getString(R.string.sure_to_disconnected));
                MessageDialog dialog = MessageDialog.newInstance(bundle);
                dialog.setListener(new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        // Checked again because the panel may be reset while the confirmation
                        // dialog is open.
                        if (pkInfo == null) return;
                        // The end request sends the current user's uid, the match id and the
                        // info's uid as connect_uid; the reply is only passed to isSuccess, so the
                        // panel waits for a later status update to change.
                        RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("pk_id", pkInfo.getPk_id()).put("connect_uid", pkInfo.getUid()).build();
                        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);

                            }

                            @Override
                            public void onNext(EmptyModule emptyModule) {
                                HttpStatusHelp.isSuccess(emptyModule);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();

                    }
                });
                FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), dialog, "dialog_container");
            }
        } else if (view.getId() == R.id.tvStatus) { //开始
            if (pkInfo == null) return;
            // Begin and restart send only the current user's uid; like the other requests here,
            // failures are silently ignored.
            RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKBegin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);

                }

                @Override
                public void onNext(EmptyModule emptyModule) {
                    HttpStatusHelp.isSuccess(emptyModule);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * reset runs first so video views are destroyed and the sub panel reset while pkInfo is still
     * set, then all pending requests and timers are cancelled.
     */
    public void onDestroy() {
        reset();
        disposables.clear();
    }

    // 结束PK
    public void endPk() {
        if (pkInfo == null) return;
        RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("pk_id", pkInfo.getPk_id()).put("connect_uid", pkInfo.getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                HttpStatusHelp.isSuccess(emptyModule);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    //重置
    public void reset() {
        if (adapter != null) {
            for (MultiPkInfo.UserInfo userInfo : adapter.getData()) {
                if (userInfo.getView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) userInfo.getView()).onDestroy();
                }
            }
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (subPanel != null) {
            // Must run before pkInfo is set to null, since the sub panel is given the info it is
            // being reset from.
            subPanel.resetIfDifferent(pkInfo);
        }
        pkInfo = null;
        setVisibility(GONE);
    }

    /**
     * Like endPk, but the callback runs only after a successful reply on the main thread; an error
     * or a failed status never calls it.
     */
    public void endPkWithCallback(PkEndCallback observer) {
        if (pkInfo == null) return;
        RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("pk_id", pkInfo.getPk_id()).put("connect_uid", pkInfo.getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    if (observer != null) {
                        observer.onPkEnded();
                    }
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

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Main state machine driven by server status codes; expects a non-null pkInfo with a user
     * list, because it reads the list before any null check. The inline notes name the codes: 400
     * connected, 401 user list update, 402 match start, 403/404 end and punishment, 405 close.
     */
    public void onPkStatusChanged(int status, MultiPkInfo pkInfo) {
        // Stored before branching so that getStatus and the end calls see the newest info even
        // when this update hides the panel.
        this.pkInfo = pkInfo;
        // A close code or an empty room tears down the same way reset does, and also stops both
        // timers.
        if (status == 405 || pkInfo.getUser_list().isEmpty()) { //405或空房间 不显示 PK面板
            for (MultiPkInfo.UserInfo userInfo : adapter.getData()) {
                if (userInfo.getView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) userInfo.getView()).onDestroy();
                }
            }
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            disposeCountdown();
            disposePunishment();
            if (subPanel != null) {
                subPanel.resetIfDifferent(pkInfo);
            }
            this.pkInfo = null;
            setVisibility(GONE);
            return;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        if (status == 401) { //更新下线用户
            // Walks the tiles backwards so that removing a tile does not shift the indexes still
            // to be visited.
            for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                boolean exist = false;
                for (MultiPkInfo.UserInfo user : pkInfo.getUser_list()) {
                    if (user.getUid() == adapter.getUser(i).getUid()) {
                        exist = true;
                        adapter.getUser(i).setPk_ranking(user.getPk_ranking());
                        adapter.getUser(i).setPk_value(user.getPk_value());
                        adapter.getUser(i).setPk_result(user.getPk_result());
                        adapter.getUser(i).setPk_victory(user.getPk_victory());
                        adapter.notifyItemChanged(i, MultiPkAdapter.PAYLOAD_STATUS);
                        break;
                    }
                }
                // Tiles whose uid is missing from the new list are removed after their video view
                // is destroyed; this includes the blank filler unless the list carries a uid of 0.
                if (!exist) {
                    //去掉下线用户
                    if (adapter.getData().get(i).getView() instanceof TXCloudVideoView) {
                        ((TXCloudVideoView) adapter.getData().get(i).getView()).onDestroy();
                    }
                    adapter.getData().remove(i);
                }
            }
            // After removals a three-tile grid gets its blank filler back so the layout stays 2x2.
            if (adapter.getItemCount() == 3) {
                adapter.getData().add(new MultiPkInfo.UserInfo());
            }
            adapter.notifyDataSetChanged();
            // With exactly two streamers the grid is not used for the match; the sub panel takes
            // over, showing live values for connect_pk status 1 or the result for status 2.
            if (pkInfo.getUser_list().size() == 2) {
                if (pkInfo.getPk_id() > 0 && pkInfo.getConnect_pk().getStatus() == 1) {
                    statusContainer.setVisibility(GONE);
                    resultView.setVisibility(GONE);
                    showSubPanel();
                    subPanel.onPkStart(panelMode, this.pkInfo);
                    subPanel.updatePkValues(this.pkInfo);
                } else if (pkInfo.getPk_id() > 0 && pkInfo.getConnect_pk().getStatus() == 2) {
                    statusContainer.setVisibility(GONE);
                    resultView.setVisibility(GONE);
                    showSubPanel();
                    subPanel.setPkStatus(panelMode);
                    subPanel.onPkResult(this.pkInfo);
                }
            }
        } else if (status == 402) { //比赛开始（开始用户信息变化需要更新）
            //判断是多还是单PK
            if (this.pkInfo.getUser_list().size() > 2) { //更新显示3-4用户名单
                loadSvgaAnimation();
                resultView.setVisibility(GONE);
                statusContainer.setVisibility(VISIBLE);
                if (panelMode == 2) {
                    lineView.setVisibility(VISIBLE);
                    labelImage.setVisibility(GONE);
                    closeView.setVisibility(VISIBLE);
                } else {
                    lineView.setVisibility(GONE);
                    labelImage.setVisibility(VISIBLE);
                    closeView.setVisibility(GONE);
                    labelImage.setImageResource(R.drawable.ic_multi_pk_pking);
                }
                // Starts from countdown_result seconds, but only if no match timer is already
                // running.
                startCountdown(pkInfo.getConnect_pk().getCountdown_result());
                // Each incoming user either refreshes the tile with the same positive uid and
                // jumps to the next user, or is added as a new tile below.
                users:
                for (MultiPkInfo.UserInfo user : this.pkInfo.getUser_list()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getUid() == user.getUid() && user.getUid() > 0) {
                            adapter.getUser(i).setPk_ranking(user.getPk_ranking());
                            adapter.getUser(i).setPk_value(user.getPk_value());
                            adapter.getUser(i).setPk_result(user.getPk_result());
                            adapter.getUser(i).setPk_victory(user.getPk_victory());
                            adapter.getUser(i).setStart(true);
                            adapter.getUser(i).setResult(false);
                            adapter.notifyItemChanged(i, MultiPkAdapter.PAYLOAD_STATUS);
                            continue users;
                        }
                    }
                    // New tiles get the host uid and the started, not-yet-result flags before they
                    // reach the adapter.
                    user.setLiveUid(liveUid);
                    user.setStart(true);
                    user.setResult(false);
                    if (adapter.getItemCount() >= 4) {
                        adapter.updateUser(3, user);
                        continue;
                    }
                    adapter.addUser(user);
                    if (adapter.getItemCount() == 3) {
                        adapter.addUser(new MultiPkInfo.UserInfo());
                        adapter.notifyItemChanged(0, MultiPkAdapter.PAYLOAD_SIZE);
                        adapter.notifyItemChanged(1, MultiPkAdapter.PAYLOAD_SIZE);
                    }
                }
            } else { //更新PK界面
                resultView.setVisibility(GONE);
                statusContainer.setVisibility(GONE);
                showSubPanel();
                subPanel.onPkStart(panelMode, this.pkInfo);
                subPanel.updatePkValues(this.pkInfo);
            }
        } else if (status == 403 || status == 404) { //PK结束/执行惩罚（此时开始用户信息不变）
            // The grid path copies the per-user value list as well, and the result flag becomes
            // true only for 404; unlike 402 and 400, the uid match here also accepts a uid of 0.
            if (this.pkInfo.getUser_list().size() > 2) {
                results:
                for (MultiPkInfo.UserInfo user : pkInfo.getUser_list()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (user.getUid() == adapter.getUser(i).getUid()) {
                            adapter.getUser(i).setPk_ranking(user.getPk_ranking());
                            adapter.getUser(i).setPk_value(user.getPk_value());
                            adapter.getUser(i).setPk_value_list(user.getPk_value_list());
                            adapter.getUser(i).setPk_result(user.getPk_result());
                            adapter.getUser(i).setPk_victory(user.getPk_victory());
                            adapter.getUser(i).setStart(true);
                            adapter.getUser(i).setResult(status == 404);
                            adapter.notifyItemChanged(i, MultiPkAdapter.PAYLOAD_STATUS);
                            continue results;
                        }
                    }
                    user.setLiveUid(liveUid);
                    user.setStart(true);
                    // For 403 a newly added tile keeps whatever result flag the server object
                    // already had.
                    if (status == 404) {
                        user.setResult(true);
                    }
                    if (adapter.getItemCount() >= 4) {
                        adapter.updateUser(3, user);
                        continue;
                    }
                    adapter.addUser(user);
                    if (adapter.getItemCount() == 3) {
                        adapter.addUser(new MultiPkInfo.UserInfo());
                        adapter.notifyItemChanged(0, MultiPkAdapter.PAYLOAD_SIZE);
                        adapter.notifyItemChanged(1, MultiPkAdapter.PAYLOAD_SIZE);
                    }
                }
                if (status == 404) { //比赛结束，平局时显示"平局"
                    // A draw is read from the first tile alone: a non-null pk_result of 0 shows
                    // the draw badge, anything else hides it. The null check is needed because
                    // pk_result is a boxed value.
                    if (adapter.getUser(0).getPk_result() != null && adapter.getUser(0).getPk_result() == 0) {
                        resultView.setVisibility(VISIBLE);
                        resultImage.setImageResource(R.drawable.ic_multi_pk_draw);
                        resultText.setText(ContextHelper.getString(R.string.draw2));
                    } else {
                        resultView.setVisibility(GONE);
                    }
                    if (panelMode == 2) {
                        lineView.setVisibility(VISIBLE);
                        labelImage.setVisibility(GONE);
                        closeView.setVisibility(VISIBLE);
                    } else {
                        lineView.setVisibility(GONE);
                        labelImage.setVisibility(GONE);
                        closeView.setVisibility(GONE);
                    }
                    // The match timer is stopped before the punishment timer starts from
                    // countdown_end seconds.
                    disposeCountdown();
                    startPunishmentCountdown(pkInfo.getConnect_pk().getCountdown_end());
                }
            } else {
                statusContainer.setVisibility(GONE);
                resultView.setVisibility(GONE);
                // In the two-person case 404 shows the result on the sub panel and 403 only
                // refreshes its values.
                if (status == 404) {
                    showSubPanel();
                    subPanel.setPkStatus(panelMode);
                    subPanel.onPkResult(this.pkInfo);
                } else {
                    showSubPanel();
                    subPanel.updatePkValues(this.pkInfo);
                }
            }
        } else if (status == 400) { //连麦成功
            disposeCountdown();
            disposePunishment();
            if (subPanel != null) {
                subPanel.reset();
            }
            if (panelMode == 2) { //连麦显示状态
                resultView.setVisibility(GONE);
                closeView.setVisibility(VISIBLE);
                lineView.setVisibility(VISIBLE);
                labelImage.setVisibility(GONE);
                statusContainer.setVisibility(VISIBLE);
                statusText.setText(ContextHelper.getString(R.string.ongoing));
                statusText.setClickable(false);
            } else {
                resultView.setVisibility(GONE);
                closeView.setVisibility(GONE);
                lineView.setVisibility(GONE);
                labelImage.setVisibility(VISIBLE);
                labelImage.setImageResource(R.drawable.ic_multi_pk_connect);
                statusContainer.setVisibility(VISIBLE);
                statusText.setText(ContextHelper.getString(R.string.ongoing));
                statusText.setClickable(false);
            }
            connects:
            for (MultiPkInfo.UserInfo user : this.pkInfo.getUser_list()) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getUid() == user.getUid() && user.getUid() > 0) {
                        adapter.getUser(i).setPk_ranking(user.getPk_ranking());
                        adapter.getUser(i).setPk_value(user.getPk_value());
                        adapter.getUser(i).setPk_result(user.getPk_result());
                        adapter.getUser(i).setPk_victory(user.getPk_victory());
                        adapter.getUser(i).setStart(false);
                        adapter.getUser(i).setResult(false);
                        adapter.notifyItemChanged(i, MultiPkAdapter.PAYLOAD_STATUS);
                        continue connects;
                    }
                }
                user.setLiveUid(liveUid);
                user.setStart(false);
                user.setResult(false);
                if (adapter.getItemCount() >= 4) {
                    adapter.updateUser(3, user);
                    continue;
                }
                adapter.addUser(user);
                if (adapter.getItemCount() == 3) {
                    adapter.addUser(new MultiPkInfo.UserInfo());
                    adapter.notifyItemChanged(0, MultiPkAdapter.PAYLOAD_SIZE);
                    adapter.notifyItemChanged(1, MultiPkAdapter.PAYLOAD_SIZE);
                }
            }
        }
    }

    /**
     * Passed as the parser's third callback in loadSvgaAnimation; it receives the list and returns
     * nothing.
     */
    private static void checkListEmpty(List<?> list) {
        list.isEmpty();
    }

    /**
     * Decodes the bundled SVGA asset and plays it once over the panel; a decode error or the end
     * of playback hides the frame again.
     */
    private void loadSvgaAnimation() {
        //解析构造SVGAVideoEntity
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("svga_multi_pk_anim.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaFrame.setVisibility(VISIBLE);
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaFrame.setImageDrawable(drawable);
                //开始播放
                svgaFrame.startAnimation();
            }

            @Override
            public void onError() {
                svgaFrame.setVisibility(GONE);
            }
        }, LiveMultiPKMainPanel::checkListEmpty);
        svgaFrame.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onFinished() {
                svgaFrame.setVisibility(GONE);
            }

            @Override
            public void onClear() {
            }
        });

    }

    /**
     * Match countdown shown on the status text, updated once per second on the main thread.
     * Example with seconds = 3: subscribing shows 3 s, ticks 0, 1 and 2 show 3, 2 and 1 s, and
     * tick 3 shows 0 and disposes the timer.
     */
    private void startCountdown(int seconds) {
        // A zero duration shows a zero time and stops any running timer without starting a new
        // one.
        if (seconds == 0) {
            statusText.setText(TimeFormatter.formatDuration(0, true));
            statusText.setClickable(false);
            disposeCountdown();
            return;
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) { //计时中
            return;
        }
        countdownDisposable = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                // Shows the full duration at once, before the first tick, which Flowable.interval
                // emits only after one second.
                statusText.setText(TimeFormatter.formatDuration(seconds * 1000L, true));
                statusText.setClickable(false);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (aLong >= seconds) { //倒计时结束
                    statusText.setText(TimeFormatter.formatDuration((seconds - aLong) * 1000L, true));
                    statusText.setClickable(false);
                    disposeCountdown();
                } else {
                    statusText.setText(TimeFormatter.formatDuration((seconds - aLong) * 1000L, true));
                    statusText.setClickable(false);
                }
            }
        }, ErrorLogger::error);
        // Added to the shared container so that onDestroy also cancels a running countdown.
        disposables.add(countdownDisposable);
    }

    // 惩罚倒计时，结束后直播端显示重新PK，观众端隐藏状态栏
    private void startPunishmentCountdown(int seconds) {
        // A zero duration goes straight to the end state the timer would reach, without a
        // countdown.
        if (seconds == 0) {
            if (panelMode == 2) {
                statusContainer.setVisibility(VISIBLE);
                statusText.setText(ContextHelper.getString(R.string.restart_pk));
                statusText.setClickable(true);
                lineView.setVisibility(VISIBLE);
                closeView.setVisibility(VISIBLE);
                labelImage.setVisibility(GONE);
            } else {
                statusContainer.setVisibility(GONE);
            }
            disposePunishment();
            return;
        }
        if (punishmentDisposable != null && !punishmentDisposable.isDisposed()) { //计时中
            return;
        }
        punishmentDisposable = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                // The label comes from the punishment format string with the remaining time
                // inserted; when it contains the punishment word, that substring is colored red
                // with a span.
                String punishment = String.format(ContextHelper.getString(R.string.punishment_format), TimeFormatter.formatDuration(seconds * 1000L, true));
                String punishmentText = ContextHelper.getString(R.string.punishment);
                if (punishment.contains(punishmentText)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(punishment);
                    builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red42)), punishment.indexOf(punishmentText), punishment.indexOf(punishmentText) + punishmentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    statusText.setText(builder);
                } else {
                    statusText.setText(punishment);
                }
                statusText.setClickable(true);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Reaching the duration applies the end state described above and disposes the
                // timer, so no more ticks update the text.
                if (aLong >= seconds) { //倒计时结束
                    if (panelMode == 2) { //直播端
                        statusContainer.setVisibility(VISIBLE);
                        statusText.setText(ContextHelper.getString(R.string.restart_pk));
                        statusText.setClickable(true);
                        lineView.setVisibility(VISIBLE);
                        closeView.setVisibility(VISIBLE);
                        labelImage.setVisibility(GONE);
                    } else { //观众端
                        statusContainer.setVisibility(GONE);
                    }
                    disposePunishment();
                } else {
                    // Remaining time is seconds minus the tick count. Example: 10 seconds at tick
                    // 4 shows 6 seconds.
                    String punishment = String.format(ContextHelper.getString(R.string.punishment_format), TimeFormatter.formatDuration((seconds - aLong) * 1000L, true));
                    String punishmentText = ContextHelper.getString(R.string.punishment);
                    if (punishment.contains(punishmentText)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(punishment);
                        builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red42)), punishment.indexOf(punishmentText), punishment.indexOf(punishmentText) + punishmentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        statusText.setText(builder);
                    } else {
                        statusText.setText(punishment);
                    }
                    statusText.setClickable(false);
                }
            }
        }, ErrorLogger::error);
        disposables.add(punishmentDisposable);
    }

    /**
     * Swaps the video view of every tile whose uid, converted to a string, equals the given uid,
     * destroying the old Tencent view first; unknown uids add nothing.
     */
    public void setUserView(String uid, View view) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiPkInfo.UserInfo user = adapter.getUser(i);
            if (String.valueOf(user.getUid()).equals(uid)) {
                if (user.getView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) user.getView()).onDestroy();
                }
                user.setView(view);
                adapter.notifyItemChanged(i, MultiPkAdapter.PAYLOAD_REBIND);
            }
        }
    }

    /**
     * Called by endPkWithCallback only after the server reports success.
     */
    public interface PkEndCallback {
        void onPkEnded();
    }
}
