/*
 * Shows a scrollable, pageable list of moments and keeps at most one inline video or one live
 * preview running for the visible rows. The adapter stores the row playing video in startIndex and
 * the row playing live in endIndex, with -1 meaning none. playVisibleVideo picks the row to play,
 * and three things run it: the scroll listener when scrolling goes idle, a 500 ms timer that
 * loadData starts for refresh and first loads, and onAccountChanged. While settling, rows that
 * have left the visible range are stopped. Clicks become activity launches, dialogs or presenter
 * calls, and presenter callbacks rewrite single rows. The MediaHelper players are shared
 * singletons, created here only if absent.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.MomentListAdapter;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.AudioPlayManager;
import com.daltador.alive.help_classes.MediaHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.presenter.MomentGiftPresenter;
import com.daltador.alive.mvp.presenter.MomentListItemPresenter;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentGiftHistory;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.alive.ui.dialogs.MomentGiftDialog;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetworkUtils;
import com.daltador.alive.utils.ProfileNavigator;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.tencent.rtmp.TXLivePlayer;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.MomentCallback;
import app.contract.MomentListCallback;
import app.intents.BrowserIntent;
import callbacks.ItemListener;
import events.MomentPosition;
import events.TextToggle;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MomentListFragment extends ViewFragmentBase implements MomentCallback, ItemListener {

    /**
     * List type read from the "Extra" argument. It chooses which presenter constructor runs and is
     * passed to MomentListModel.formatItem for every page.
     */
    private int listType = 0;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set again after each successful load. Paging in onPositionChanged happens only while this is
     * true.
     */
    private boolean hasMore = true;
    /**
     * Created in onViewReady. beginInit, endInit and isCheckPassed all forward to it, so none of
     * them may run before onViewReady.
     */
    private InitLifecycle listLoadController;
    private View emptyView;
    private MomentListAdapter adapter;
    /**
     * Assigned only in attachPresenter. initControls builds a MomentListItemPresenter without
     * keeping it, so this field is filled only when setPresenter or attachPresenter is called.
     */
    private MomentListCallback presenter;

    /**
     * The dialog and its presenter are created together on the first gift tap and reused
     * afterwards, so the presenter always stays bound to this one dialog instance.
     */
    private MomentGiftDialog giftDialog;
    private MomentGiftPresenter giftPresenter;

    private SensorManager sensorManager;
    private Sensor proximitySensor;
    /**
     * True after onAccountChanged and false after onPause. playVisibleVideo returns at once while
     * it is false, so a timer tick or scroll stop during pause starts nothing.
     */
    private boolean resumed;
    /**
     * The 500 ms autoplay timer started by loadData. It is disposed when a newer one is scheduled,
     * or when scrolling goes idle and playback is chosen straight away.
     */
    private Disposable pendingTimer;

    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only IDLE and SETTLING are handled, so a drag alone neither starts nor stops
            // playback.
            switch (newState) {
                // 滑动停止
                case RecyclerView.SCROLL_STATE_IDLE: {
                    LogUtils.verbose("videoTest","ScrollVideoPlay");
                    // Playback is chosen right now, so a pending timer tick would only run the
                    // same selection a second time.
                    if (pendingTimer != null) {
                        pendingTimer.dispose();
                        pendingTimer = null;
                    }
                    playVisibleVideo(recyclerView);
                }
                break;
                // 惯性滑动，停止已滑出屏幕的播放
                case RecyclerView.SCROLL_STATE_SETTLING: {
                    // The cast relies on the LinearLayoutManager installed in initControls.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // first counts partly visible rows, but end counts only fully visible
                        // ones, so a row cut off at the bottom is treated as outside the range.
                        int first = layoutManager.findFirstVisibleItemPosition();
                        int end = layoutManager.findLastCompletelyVisibleItemPosition();
                        // startIndex is the row playing video and endIndex the row playing live;
                        // each is -1 when nothing plays.
                        int currentVideo = adapter.getStartIndex();
                        int currentLive = adapter.getEndIndex();
                        LogUtils.verbose("videoTest", "DraggingVideo:" + "first:" + first + "end:" + end + "currentVideo:" + currentVideo + "currentLive:" + currentLive);

                        // This return leaves onScrollStateChanged entirely, so an empty list skips
                        // the stop checks.
                        if (adapter.getItemCount() <= 0) {
                            return;
                        }
                        if(first<0){
                            first = 0;
                        }
                        // The layout manager gives -1 when no row is fully visible, so the range
                        // collapses to the first row; for example first=3, end=-1 becomes 3..3.
                        if(end<0){
                            end = first;
                        }
                        // Example: video at row 2 while rows 4..6 are visible, so the index is
                        // cleared and row 2 is stopped. The index is cleared before stopping so
                        // the adapter no longer records row 2 as playing.
                        if(currentVideo!=-1&&(currentVideo<first||currentVideo>end)){
                            LogUtils.verbose("videoTest", "stopVideo:" + "first:" + first + "end:" + end + "current:" + currentVideo);
                            adapter.setStartIndex(-1);
                            stopVideoView(currentVideo);
                        }
                        if(currentLive!=-1&&(currentLive<first||currentLive>end)){
                            LogUtils.verbose("videoTest", "stopVideo:" + "first:" + first + "end:" + end + "current:" + currentLive);
                            adapter.setEndIndex(-1);
                            stopLiveView(currentLive);
                        }
                    }
                }
                break;
            }
        }

        @Override
        protected void onPositionChanged(RecyclerView recyclerView, int newState, int lastPositionView) {
            // Pages only while scrolling down, while the last page said more exists, and while
            // listLoadController reports its check as not passed.
            if (!isScrollingUp() && hasMore && !isCheckPassed()) {
                int toPosition = recyclerView.getLayoutManager().getItemCount();
                // Requires at least two items in the list before paging is considered.
                if (toPosition - 1 > 0) {
                    // Loads the next page once the last visible row is within nine of the end;
                    // with 20 items this fires from row 11 onward.
                    if (lastPositionView >= (toPosition - 9) && hasMore) {
                        loadData(LoadType.TYPE_LOAD);
                    }
                }
            }
        }
    };

    /**
     * The tick value is ignored; the tick only runs autoplay. Because of observeOn in loadData it
     * runs on the main thread.
     */
    private void onTimerTick(Long aLong) {
        LogUtils.verbose("videoTest", "TimerVideoPlay");
        playVisibleVideo(recyclerView);
    }

    private void initSensor() {
        // Without getActivity() no sensor is set up; registration and unregistration both check
        // sensorManager and proximitySensor for null.
        if (getActivity() == null) {
            return;
        }
        // getSystemService can give null, so the sensor lookup is guarded and proximitySensor
        // stays null in that case.
        sensorManager = ((SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE));
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A reading of exactly 0.0 switches AudioPlayManager to the music stream; any other
            // value switches it back.
            if (0.0 == event.values[0]) {
                AudioPlayManager.getInstance().setUseMusicStream(true);
            } else {
                AudioPlayManager.getInstance().setUseMusicStream(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * For list types 2, 4 and 5, whose presenter takes the "Id" value as a user id; "Tag" and
     * "IsDetail" stay unset and read as 0 and false.
     */
    public static MomentListFragment newInstance(int type, int id) {
        Bundle args = new Bundle();
        MomentListFragment fragment = new MomentListFragment();
        args.putInt("Extra", type);
        args.putInt("Id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no "Extra", so listType is 0 and initControls passes tag and isDetail to the presenter.
     */
    public static MomentListFragment newInstanceWithTag(int type, boolean isDetail) {
        Bundle args = new Bundle();
        MomentListFragment fragment = new MomentListFragment();
        args.putInt("Tag", type);
        // The detail flag has its own key, apart from "Extra" which newInstance uses for the list type.
        args.putBoolean("IsDetail", isDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_list_item;
    }

    /**
     * Plays the visible row closest to the bottom that has a video URL or a live highlight, and
     * stops whatever else was playing. It reads and writes the adapter's startIndex and endIndex,
     * so video and live never run at the same time.
     */
    private void playVisibleVideo(RecyclerView recyclerView) {
        if (!resumed) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastCompletelyVisibleItemPosition();
            int currentVideo = adapter.getStartIndex();
            int currentLive = adapter.getEndIndex();
            LogUtils.verbose("videoTest", "first:" + first + "end:" + end + "currentVideo:" + currentVideo + "currentLive:" + currentLive);

            if (adapter.getItemCount() <= 0) {
                return;
            }
            if (first < 0) {
                first = 0;
            }
            if (end < 0) {
                end = first;
            }
            // Walks from the bottom of the range upward, so the lowest candidate wins. Example:
            // rows 2..4 where 4 is text, 3 has video and 2 has live, so row 3 plays video and row
            // 2 is never reached.
            for (int i = end; i >= first; i--) {
                // The layout positions can exceed the adapter's data size; out-of-range positions
                // are skipped.
                if (i < adapter.getData().size()) {
                    // A row with a video URL is treated as video even if it also has a highlight.
                    if (!TextUtils.isEmpty(adapter.getData().get(i).getMoment().getVideo_url())) {
                        // The chosen row is already playing, so it returns without restarting it.
                        if (currentVideo == i) {
                            return;
                        }
                        // startIndex is not cleared here because setStartIndex just below
                        // overwrites it with the new row.
                        if (currentVideo != -1) {
                            stopVideoView(currentVideo);
                        }
                        if (currentLive != -1) {
                            adapter.setEndIndex(-1);
                            stopLiveView(currentLive);
                        }
                        // startVideoAt runs before setStartIndex, so the row's state changes
                        // before the adapter records it as the playing row.
                        startVideoAt(i);
                        adapter.setStartIndex(i);
                        return;
                    } else if (adapter.getData().get(i).getMoment().getMoment_tag_highlight() != null) {
                        // Same steps for a live row: an unchanged current live row is kept, and
                        // any video is stopped with its index cleared.
                        if (currentLive == i) {
                            return;
                        }
                        if (currentVideo != -1) {
                            adapter.setStartIndex(-1);
                            stopVideoView(currentVideo);
                        }
                        if (currentLive != -1) {
                            stopLiveView(currentLive);
                        }
                        startLiveAt(i);
                        adapter.setEndIndex(i);
                        return;
                    }
                }
            }
            // Reached only when the range holds no candidate. It stops a video or live row that
            // has left the range and leaves rows still inside the range untouched.
            if (currentVideo != -1 && (currentVideo < first || currentVideo > end)) {
                LogUtils.verbose("videoTest", "stopVideo:" + "first:" + first + "end:" + end + "current:" + currentVideo);
                adapter.setStartIndex(-1);
                stopVideoView(currentVideo);
            }
            if (currentLive != -1 && (currentLive < first || currentLive > end)) {
                LogUtils.verbose("videoTest", "stopVideo:" + "first:" + first + "end:" + end + "current:" + currentLive);
                adapter.setEndIndex(-1);
                stopLiveView(currentLive);
            }

        }
    }

    /**
     * Tapping gift on one's own moment shows a toast instead. The profile uid string is compared
     * with the moment user's uid turned into a string.
     */
    private void showGiftDialog(MomentInfo gift) {
        if (getAccount().getProfile().getUid().equals(String.valueOf(gift.getUser().getUid()))) {
            ContextHelper.showToastFromResource(R.string.unable_gift, Toast.LENGTH_LONG);
            return;
        }
        if (giftDialog == null) {
            giftDialog = MomentGiftDialog.newInstance();
            giftPresenter = new MomentGiftPresenter(giftDialog, getAccount());
        }
        // Set on every tap, because the reused dialog's presenter otherwise still holds the
        // previous moment.
        giftPresenter.setMomentInfo(gift);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), giftDialog, "dialog_moment_gift");
    }

    /**
     * Replaces the row with a copy in state 3, keeping extra, moment and translate, and then asks
     * the presenter to watch the live. As this file uses them, state 1 follows a stop, 2 a video
     * start and 3 a live start.
     */
    private void startLiveAt(int position) {
        LogUtils.verbose("MediaHelper", "startLiveView");
        MomentListModel momentListModel = adapter.getData().get(position);
        MomentListModel updated = new MomentListModel();
        updated.setState(3);
        updated.setExtra(momentListModel.getExtra());
        updated.setMoment(momentListModel.getMoment());
        updated.setTranslate(momentListModel.getTranslate());
        adapter.updateItem(position, updated);
        presenter.watchLive(updated);
    }

    /**
     * Only changes the row to state 2 through the adapter; no player call is made in this method.
     */
    private void startVideoAt(int position) {
        MomentListModel momentListModel = adapter.getData().get(position);
        MomentListModel updated = new MomentListModel();
        updated.setState(2);
        updated.setExtra(momentListModel.getExtra());
        updated.setMoment(momentListModel.getMoment());
        updated.setTranslate(momentListModel.getTranslate());
        adapter.updateItem(position, updated);
    }

    /**
     * Stops the live row only if endIndex is within the item count and that row still has a
     * highlight, so a stale index after a data change is ignored.
     */
    private void stopLiveIfPlaying() {
        int endIndex = adapter.getEndIndex();
        if (endIndex != -1 && endIndex < adapter.getItemCount()) {
            if (adapter.getData().get(endIndex).getMoment().getMoment_tag_highlight() != null) {
                adapter.setEndIndex(-1);
                stopLiveView(endIndex);
            }
        }
    }

    /**
     * Resets the row to state 1 and stops the shared live player. It leaves endIndex alone, so
     * each caller clears it itself.
     */
    private void stopLiveView(int position) {
        LogUtils.verbose("MediaHelper", "stopLiveView");
        MomentListModel momentListModel = adapter.getData().get(position);
        MomentListModel updated = new MomentListModel();
        updated.setState(1);
        updated.setExtra(momentListModel.getExtra());
        updated.setMoment(momentListModel.getMoment());
        updated.setTranslate(momentListModel.getTranslate());
        adapter.updateItem(position, updated);
        MediaHelper.getInstance().stopLiveAsync();
    }

    /**
     * Video version of stopLiveIfPlaying: it checks bounds and a non-empty video URL, clears
     * startIndex and then stops the row.
     */
    private void stopVideoIfPlaying() {
        int startIndex = adapter.getStartIndex();
        if (startIndex != -1 && startIndex < adapter.getItemCount()) {
            if (!TextUtils.isEmpty(adapter.getData().get(startIndex).getMoment().getVideo_url())) {
                adapter.setStartIndex(-1);
                stopVideoView(startIndex);
            }
        }
    }

    /**
     * Resets the row to state 1 and stops the shared video player; startIndex is left for the
     * caller to clear.
     */
    private void stopVideoView(int position) {
        MomentListModel momentListModel = adapter.getData().get(position);
        MomentListModel updated = new MomentListModel();
        updated.setState(1);
        updated.setExtra(momentListModel.getExtra());
        updated.setMoment(momentListModel.getMoment());
        updated.setTranslate(momentListModel.getTranslate());
        adapter.updateItem(position, updated);
        MediaHelper.getInstance().stopVideo();
    }

    /**
     * Uses recyclerView and refreshLayout, so initControls must already have set them.
     */
    @Override
    protected void onViewReady() {
        initSensor();
        listLoadController = new InitializationState();
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh goes ahead whatever the network check finds.
                NetworkUtils.checkNetwork(getContext());
                loadData(LoadType.TYPE_REFRESH);
            }
        });
        // The video player is kept in the MediaHelper singleton and built only when none exists,
        // so later fragments reuse this instance and its track selector.
        if (MediaHelper.getInstance().getPlayer() == null && getContext() != null) {
            DefaultTrackSelector.ParametersBuilder exoPlayerTrackSelectionParametersBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
            exoPlayerTrackSelectionParametersBuilder.setRendererDisabled(1, true);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
            trackSelector.setParameters(exoPlayerTrackSelectionParametersBuilder.build());
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
            // With play-when-ready set, media given to the player starts as soon as it is
            // prepared, without a separate start call.
            player.setPlayWhenReady(true);
            MediaHelper.getInstance().setTrackSelector(trackSelector);
            MediaHelper.getInstance().setPlayer(player);
        }
        if (MediaHelper.getInstance().getLivePlayer() == null && getContext() != null) {
            // Created muted with the context from ContextHelper, even though the guard tests this
            // fragment's getContext().
            TXLivePlayer liveProgramPlayer = new TXLivePlayer(ContextHelper.getContext());
            liveProgramPlayer.setMute(true);
            MediaHelper.getInstance().setLivePlayer(liveProgramPlayer);
        }
        // The first load uses TYPE_NONE, which also schedules the 500 ms autoplay tick through
        // loadData.
        loadData(LoadType.TYPE_NONE);

    }

    @Override
    protected void initControls(View view) {
        int uid = 0;
        int tag = 0;
        boolean isDetail = false;
        if (getArguments() != null) {
            // Missing keys read as 0 or false. A fragment built by newInstanceWithTag has no
            // "Extra", so listType is 0 there and the default branch is taken.
            listType = getArguments().getInt("Extra");
            uid = getArguments().getInt("Id");
            tag = getArguments().getInt("Tag");
            isDetail = getArguments().getBoolean("IsDetail");
        }
        // Types 2, 4 and 5 build the presenter with the uid from "Id"; every other type uses "Tag"
        // and the detail flag.
        switch (listType) {
            case 2:
            case 4:
            case 5:
                new MomentListItemPresenter(this, getAccount(), listType, uid);
                break;
            default:
                new MomentListItemPresenter(this, getAccount(), listType, tag, isDetail);
                break;
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        emptyView = view.findViewById(R.id.layoutEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the logged-in user's uid string.
        adapter = new MomentListAdapter(getAccount().getProfile().getUid());
        recyclerView.setAdapter(adapter);
        // The adapter reports taps to onItemSelected and onItemAction on this fragment.
        adapter.setSelectionState(this);
    }

    public void handleItemLongClick(View view, MomentListModel item) {

    }

    /**
     * The menu is hidden before any action runs. Reply and report stop the current video first
     * because they leave this screen.
     */
    private void onMenuItemClick(MomentListModel item, View view) {
        hideMenu();
        int id = view.getId();
        if (id == R.id.itemReply) {
            stopVideoIfPlaying();
            startActivityFromFunction(activity -> replyIntent(item, activity));
        } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            stopVideoIfPlaying();
            startActivityFromFunction(activity -> reportIntent(item, activity));
        } else if (id == R.id.itemHideUser) {
            // The block modes are 1 for hide, 2 for remove and 0 for block; onUserBlocked maps the
            // same numbers back to toasts.
            presenter.blockUser(item, 1);
        } else if (id == R.id.itemRemoveUser) {
            presenter.blockUser(item, 2);
        } else if (id == R.id.itemBlockItemUser) {
            presenter.blockUser(item, 0);
        } else if (id == R.id.itemFollowUser) {
            presenter.toggleFollow(item);
        } else if (id == R.id.itemDelete) {
            // The dialog is hosted by the controller's current activity rather than getActivity();
            // with none, the delete is dropped.
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity == null) {
                return;
            }
            // Only the "yes" button has a listener, DeleteConfirmListener, which asks the
            // presenter to delete; "no" just closes the dialog.
            Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation),
                    ContextHelper.getString(R.string.yes),
                    new DeleteConfirmListener(MomentListFragment.this, item), null, null, ContextHelper.getString(R.string.no), null);
        }
    }

    /**
     * Copies the follow flag from the loaded profile into the item, then labels the follow entry
     * "unfollow" or "follow" to match.
     */
    private static void bindFollowMenuItem(MomentListModel item, View viewMenu, View.OnClickListener itemClickListener,
                                           UserProfileModule result) {
        item.getMoment().getUser().setIs_follow(result.isIs_follow());
        if (item.getMoment().getUser().isIs_follow()) {
            ItemViewBinder.bindTextItem(viewMenu, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, itemClickListener);
        } else {
            ItemViewBinder.bindTextItem(viewMenu, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, itemClickListener);
        }
    }

    public void handleItemClick(View view, MomentListModel item) {
        // Taps on the same view id within 1000 ms after the last one are ignored.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(view.getId(), 1000)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.viewRoot) {
            // A row with a live highlight opens the live player after stopping both live and
            // video; any other row opens the moment detail.
            MomentInfo.MomentTagHighlightBean live = item.getMoment().getMoment_tag_highlight();
            if (live != null) {
                stopLiveIfPlaying();
                stopVideoIfPlaying();
                MomentInfo.MomentTagHighlightBean.LiveBean liveBean = item.getMoment().getMoment_tag_highlight().getLive();
                startActivityFromFunction(activity -> playLiveIntent(liveBean, activity));
            } else {
                stopVideoIfPlaying();
                startActivityFromFunction(activity -> momentTitleIntent(item, activity));
            }
        } else if (id == R.id.ivImage || id == R.id.videoContainer) { //点击图片
            // Nothing happens when the row has no stored intent, so rows without media ignore
            // image taps.
            if (item.getExtra() != null) {
                stopVideoIfPlaying();
                startActivityFromFunction(activity -> extraIntent(item, activity));
            }

        } else if (id == R.id.ivGift || id == R.id.tvGift) { //打赏按钮
            // The gift dialog opens over the list, so playback is not stopped.
            showGiftDialog(item.getMoment());
        } else if (id == R.id.ivAvatar) { //点击头像，跳转用户资料。
            stopVideoIfPlaying();
            startActivityFromFunction(activity -> userProfileIntent(item, activity));
        } else if (id == R.id.ivComment) { //评论
            stopVideoIfPlaying();
            startActivityFromFunction(activity -> commentIntent(item, activity));
        } else if (id == R.id.ivLike) { //点赞
            presenter.togglePraise(item);
        } else if (id == R.id.ivAction) { //更多按钮。
            View.OnClickListener itemListener = v -> onMenuItemClick(item, v);
            View viewMenu = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);

            //初始化菜单
            if (!getAccount().getProfile().getUid().equals(String.valueOf(item.getMoment().getUid()))) {
                ItemViewBinder.bindTextItem(viewMenu, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, itemListener);
                ItemViewBinder.bindTextItem(viewMenu, R.id.itemReportUser, MenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, itemListener);
                ItemViewBinder.bindTextItem(viewMenu, R.id.itemReportContent, MenuAction.MOMENT_COMMENT_REPORT, R.string.report_content, itemListener);

                ItemViewBinder.bindTextItem(viewMenu, R.id.itemHideUser, MenuAction.MOMENT_COMMENT_HIDE, R.string.hide, itemListener);
                ItemViewBinder.bindTextItem(viewMenu, R.id.itemBlockItemUser, MenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, itemListener);
                ItemViewBinder.bindTextItem(viewMenu, R.id.itemRemoveUser, MenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, itemListener);

                // The follow entry is bound only inside this callback, once the presenter has
                // loaded the author's profile.
                presenter.loadUserProfile(item.getMoment().getUser().getUid(), (UserProfileModule result) -> {
                    bindFollowMenuItem(item, viewMenu, itemListener, result);
                });
            } else {
                ItemViewBinder.bindTextItem(viewMenu, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, itemListener);
            }
            showMenuDialog(viewMenu);
        } else if (id == R.id.ivCertification || id == R.id.tvNickname) { //跳转详情页。
            stopVideoIfPlaying();
            startActivityFromFunction(activity -> momentDetailIntent(item, activity));
        } else if (id == R.id.tvFollow) { //关注
            presenter.toggleTagHighlightFollow(item);
        } else if (id == R.id.viewGift) { //礼物历史
            stopVideoIfPlaying();
            startActivityFromFunction(activity -> giftHistoryIntent(item, activity));
        } else if (id == R.id.ivLiveLabel) { //直播按钮
            startActivityFromFunction(activity -> livePlayIntent(item, activity));
        } else if (id == R.id.viewH5) { //打开h5
            // Opens the moment's H5 URL with the "events" title and the user's language.
            BrowserIntent.launch(item.getMoment().getH5_url(), null,
                    ContextHelper.getString(R.string.events),
                    getActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
        } else if (id == R.id.ivGreet) { //私聊
            startActivityFromFunction(activity -> chatIntent(item, activity));
        }
    }

    /**
     * Builds the intent from getContext() rather than the activity argument.
     */
    private Intent playLiveIntent(MomentInfo.MomentTagHighlightBean.LiveBean liveBean, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentWithFlag1(getContext(),
                liveBean.getPlay_flv(), liveBean.getUid(), liveBean.getCover(), true);
    }

    private static Intent momentDetailIntent(MomentListModel model, Activity activity) {
        return ActivityMomentInfo.newIntent(activity, model.getMoment().getId(), model.getMoment().getUser().getNickname());
    }

    private static Intent giftHistoryIntent(MomentListModel model, Activity activity) {
        return ActivityMomentGiftHistory.newIntent(activity, model.getMoment().getId());
    }

    /**
     * Reads play_flv from the moment's own live field, not from the highlight used by
     * playLiveIntent, and takes the uid and avatar from the user.
     */
    private static Intent livePlayIntent(MomentListModel model, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentWithFlags2(activity,
                model.getMoment().getLive().getPlay_flv(),
                model.getMoment().getUser().getUid(),
                model.getMoment().getUser().getAvatar(),
                false,
                true);
    }

    private static Intent chatIntent(MomentListModel item, Activity activity) {
        return ActivityChatMessage.newIntent(activity, String.valueOf(item.getMoment().getUid()));
    }

    private static Intent momentTitleIntent(MomentListModel model, Activity activity) {
        return ActivityMomentInfo.newIntent(activity, model.getMoment().getId(), model.getMoment().getUser().getNickname());
    }

    /**
     * Returns the intent stored on the item as it is.
     */
    private static Intent extraIntent(MomentListModel model, Activity activity) {
        return model.getExtra();
    }

    private static Intent userProfileIntent(MomentListModel model, Activity activity) {
        return ProfileNavigator.getProfileIntent(activity, model.getMoment().getUser().getUid());
    }

    /**
     * Comment, reply, title and detail taps all build the same ActivityMomentInfo intent from id
     * and nickname.
     */
    private static Intent commentIntent(MomentListModel model, Activity activity) {
        return ActivityMomentInfo.newIntent(activity, model.getMoment().getId(), model.getMoment().getUser().getNickname());
    }

    private static Intent replyIntent(MomentListModel item, Activity activity) {
        return ActivityMomentInfo.newIntent(activity, item.getMoment().getId(), item.getMoment().getUser().getNickname());
    }

    /**
     * Opens the report screen with kind 3 and the moment id.
     */
    private static Intent reportIntent(MomentListModel item, Activity activity) {
        return ActivityUserReport.createIntent(activity, 3, item.getMoment().getId());
    }

    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        // Set first so the playVisibleVideo call below is not skipped.
        resumed = true;
        int startIndex = adapter.getStartIndex();
        int endIndex = adapter.getEndIndex();
        // The size check drops an index left over from a previous data set; a recorded video row
        // is restarted from its URL.
        if (startIndex != -1 && adapter.getData().size() > startIndex && !TextUtils.isEmpty(adapter.getData().get(startIndex).getMoment().getVideo_url())) {
            LogUtils.verbose("videoTest", "start:" + "onResumeWithAccount");
            MediaHelper.getInstance().playVideo(adapter.getData().get(startIndex).getMoment().getVideo_url());
        }
        // A recorded live row is restarted directly. Only when there is none does playVisibleVideo
        // run, which may choose a new row.
        if (endIndex != -1 && adapter.getData().size() > endIndex && adapter.getData().get(endIndex).getMoment().getMoment_tag_highlight() != null) {
            MomentInfo.MomentTagHighlightBean highlight = adapter.getData().get(endIndex).getMoment().getMoment_tag_highlight();
            MediaHelper.getInstance().startLive(highlight.getLive().getPlay_flv());
        } else {
            playVisibleVideo(recyclerView);
        }

        // Registered here and unregistered in onPause, so the sensor listens only while the
        // fragment is active.
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter that is not a MomentListCallback causes a ClassCastException here.
        attachPresenter((MomentListCallback) presenter);
    }

    public void attachPresenter(MomentListCallback presenter) {
        this.presenter = presenter;
        // addObserver takes a LifecycleObserver, so the presenter receives this fragment's
        // lifecycle events from now on.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showError() {
        // On error the refresh spinner is stopped and the list is left unchanged.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Finds the first row with the same moment id, flips the follow flag on the passed model (on
     * the highlight if there is one, otherwise on the user), and rebinds only the follow part
     * through the UPDATE_FOLLOW payload.
     */
    @Override
    public void onTagFollowChanged(MomentListModel moment) {
        List<MomentListModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMoment().getId() == moment.getMoment().getId()) {
                if (moment.getMoment().getMoment_tag_highlight() != null) {
                    moment.getMoment().getMoment_tag_highlight().setIs_follow(!moment.getMoment().getMoment_tag_highlight().isIs_follow());
                } else {
                    moment.getMoment().getUser().setIs_follow(!moment.getMoment().getUser().isIs_follow());
                }
                adapter.replaceItemWithPayload(i, moment, MomentListModel.UPDATE_FOLLOW);
                break;
            }
        }
    }

    @Override
    public boolean isCheckPassed() {
        return listLoadController.isCheckPassed();
    }

    /**
     * Refresh and first load both schedule autoplay, while paging (TYPE_LOAD) does not. The
     * presenter is asked to load in every case.
     */
    public void loadData(LoadType loadType) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            if (pendingTimer != null) {
                pendingTimer.dispose();
                pendingTimer = null;
            }
            // The tick fires 500 ms after the request, whether or not the data has arrived. It is
            // delivered on the main thread, and errors go to LogHelper.
            pendingTimer = Flowable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onTimerTick(aLong), LogHelper::error);
        }
        presenter.loadMomentList(loadType);
    }

    @Override
    public void beginInit() {
        listLoadController.beginInit();
    }

    @Override
    public void endInit() {
        listLoadController.endInit();
    }

    @Override
    public void onMomentListLoaded(MomentListModule result, LoadType loadType, boolean hasMore) {
        // A failed result changes nothing, including the refresh spinner and hasMore.
        if (HttpStatusHelp.isSuccess(result)) {
            if (loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                // Stops players against the old rows before setNewData replaces them, then clears
                // both indices so they do not point into the new list.
                int startIndex = adapter.getStartIndex();
                if (startIndex != -1 && adapter.getData().size() > startIndex && !TextUtils.isEmpty(adapter.getData().get(startIndex).getMoment().getVideo_url())) {
                    stopVideoView(startIndex);
                }
                int endIndex = adapter.getEndIndex();
                if (endIndex != -1 && adapter.getData().size() > endIndex && adapter.getData().get(endIndex).getMoment().getMoment_tag_highlight() != null) {
                    stopLiveView(endIndex);
                }
                adapter.setStartIndex(-1);
                adapter.setEndIndex(-1);
                adapter.setNewData(MomentListModel.formatItem(result.getList(), listType));
                if (adapter.getItemCount() > 0) {
                    // After a refresh the list returns to the top, as long as it is not empty.
                    recyclerView.scrollToPosition(0);
                }
            } else {
                // Other load types pass through updateDataAsync, and the playing indices are left
                // unchanged.
                adapter.updateDataAsync(MomentListModel.formatItem(result.getList(), listType));
            }
            this.hasMore = hasMore;
            // The empty view shows only when both the adapter and this page are empty. A later
            // page with no items while rows are present keeps it hidden.
            if (adapter.getItemCount() <= 0 && result.getList().size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserBlocked(MomentListModel item, int mode) {
        List<MomentListModel> dataSet = adapter.getData();
        // Walks from the end so that, if removeItem shrinks this same list, indices still to be
        // visited do not shift. Every row by the user is removed, not only the first.
        for (int i = dataSet.size() - 1; i >= 0; i--) {
            if (dataSet.get(i).getMoment().getUser().getUid() == item.getMoment().getUser().getUid()) {
                adapter.removeItem(dataSet.get(i));
            }
        }
        // Mode 1 shows the hide toast, mode 2 the remove toast, and any other mode, including 0,
        // the block toast.
        if (mode == 1) {
            ContextHelper.showToastFromResource(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (mode == 2) {
            ContextHelper.showToastFromResource(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void handleAction(MomentPosition event) {
        int type = event.getIndex();
        // 3：动态被删除，从列表移除
        if (type == 3) {
            List<MomentListModel> dataSet = adapter.getData();
            for (int i = 0; i < dataSet.size(); i++) {
                if (dataSet.get(i).getMoment().getId() == event.getMoment().getId()) {
                    adapter.removeItem(dataSet.get(i));
                    return;
                }
            }
            return;
        }
        if (type != 1 && type != 2 && type != 4) {
            return;
        }
        LogUtils.verbose("momentGift", "type:" + event.getIndex() + "id:" + event.getMoment().getId() + "num:" + event.getMoment().getSum_gift());
        List<MomentListModel> dataSet = adapter.getData();
        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).getMoment().getId() == event.getMoment().getId()) {
                // The row is rebuilt from the event's moment but keeps the old state, extra and
                // translate, so a playing row stays marked as playing.
                MomentListModel model = MomentListModel.formatItem(event.getMoment());
                LogUtils.verbose("videoTest", "state:" + dataSet.get(i).getState());
                model.setState(dataSet.get(i).getState());
                model.setExtra(dataSet.get(i).getExtra());
                model.setTranslate(dataSet.get(i).getTranslate());
                adapter.updateItem(i, model);
                break;
            }
        }
    }

    @Override
    public void onMomentDeleted(MomentListModel item) {
        adapter.removeItem(item);
    }

    @Override
    public void onItemSelected(View view, Object item) {
        handleItemClick(view, (MomentListModel) item);
    }

    @Override
    public void onItemAction(View itemView, Object item) {
        handleItemLongClick(itemView, (MomentListModel) item);
    }


    /**
     * Flips praise on the first row with a matching id and moves the count by one, for example
     * unpraised with 10 becomes praised with 11. Only the like part is rebound.
     */
    @Override
    public void onPraiseChanged(MomentListModel moment) {
        List<MomentListModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMoment().getId() == moment.getMoment().getId()) {
                moment.getMoment().setIs_praise(!moment.getMoment().isIs_praise());
                moment.getMoment().setSum_praise(moment.getMoment().isIs_praise() ? (moment.getMoment().getSum_praise() + 1) : (moment.getMoment().getSum_praise() - 1));
                adapter.replaceItemWithPayload(i, moment, MomentListModel.UPDATE_LIKE);
                break;
            }
        }
    }

    /**
     * Flips the author's follow flag and shows the matching toast; no row is rebound here.
     */
    @Override
    public void onFollowChanged(MomentListModel model) {
        model.getMoment().getUser().setIs_follow(!model.getMoment().getUser().isIs_follow());
        if (model.getMoment().getUser().isIs_follow()) {
            ContextHelper.showToastFromResource(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.unfollow_success, Toast.LENGTH_LONG);
        }
    }

    /**
     * Updates the first row whose highlight uid string equals the event text and whose follow flag
     * differs from the event, so rows that are already in step are skipped.
     */
    @Override
    public void handleFollow(TextToggle event) {
        List<MomentListModel> dataSet = adapter.getData();
        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).getMoment().getMoment_tag_highlight() != null && dataSet.get(i).getMoment().getMoment_tag_highlight().isIs_follow() != event.isSelected() && event.getText().equals(String.valueOf(dataSet.get(i).getMoment().getMoment_tag_highlight().getUid()))) {
                dataSet.get(i).getMoment().getMoment_tag_highlight().setIs_follow(event.isSelected());
                adapter.replaceItemWithPayload(i, dataSet.get(i), MomentListModel.UPDATE_FOLLOW);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first so a pending autoplay tick does nothing while paused. Both indices are
        // kept, so onAccountChanged can resume the same rows.
        resumed = false;
        int endIndex = adapter.getEndIndex();
        // Each player is stopped only if its recorded row is in bounds and still has live or video
        // content.
        if (endIndex != -1 && adapter.getData().size() > endIndex && adapter.getData().get(endIndex).getMoment().getMoment_tag_highlight() != null) {
            MediaHelper.getInstance().stopLiveAsync();
        }

        int startIndex = adapter.getStartIndex();
        if (startIndex != -1 && adapter.getData().size() > startIndex && !TextUtils.isEmpty(adapter.getData().get(startIndex).getMoment().getVideo_url())) {
            MediaHelper.getInstance().stopVideo();
        }
        if (AudioPlayManager.getInstance() != null) {
            AudioPlayManager.getInstance().stopPlayback();
        }
        // Pairs with the registration in onAccountChanged.
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Static nested class holding the fragment and row explicitly; being nested lets it read the
     * fragment's private presenter field.
     */
    static class DeleteConfirmListener implements DialogInterface.OnClickListener {
        final MomentListFragment fragment;
        final MomentListModel model;

        DeleteConfirmListener(MomentListFragment momentListFragment, MomentListModel momentListModel) {
            fragment = momentListFragment;
            model = momentListModel;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            fragment.presenter.deleteMoment(model);
        }
    }

    @Override
    public void setMomentList(MomentListModule momentListModule, LoadType loadType, boolean hasData) {
        onMomentListLoaded(momentListModule, loadType, hasData);
    }

    @Override
    public void onMomentRefresh() {
        // The same as a swipe refresh except for the network check.
        loadData(LoadType.TYPE_REFRESH);
    }

    @Override
    public void onMomentLiked(MomentListModel model) {
        onPraiseChanged(model);
    }

    @Override
    public void onMomentShared(MomentListModel model) {
        // Sharing opens the same moment detail intent as commenting.
        startActivityFromFunction(activity -> commentIntent(model, activity));
    }

    @Override
    public void onMomentReported(MomentListModel model) {
        // The video is stopped before leaving for the report screen, as in the menu path.
        stopVideoIfPlaying();
        startActivityFromFunction(activity -> reportIntent(model, activity));
    }

    @Override
    public void onMomentSelected(MomentListModel model, int position) {
        // The position is not used; the moment detail opens.
        startActivityFromFunction(activity -> commentIntent(model, activity));
    }

    @Override
    public void onTextToggle(TextToggle textToggle) {
        handleFollow(textToggle);
    }

    @Override
    public void onMomentPosition(MomentPosition momentPosition) {
        // Event entry point that routes to handleAction's type switch.
        handleAction(momentPosition);
    }
}
