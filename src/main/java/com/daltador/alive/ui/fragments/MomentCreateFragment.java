/*
 * Builds the screen for composing a moment: text with a live length counter, a reorderable grid of
 * up to nine images, one looping video preview, one audio clip, topic chips, an optional location
 * and an emoji panel that takes the keyboard's place. Views are bound in initControls, and
 * adapters, the video player and drag support are set up in onViewReady, which then calls
 * presenter.initialize(), so the presenter must be bound through setPresenter or bindPresenter
 * first. Button taps go through onClick to presenter calls such as pickImages, pickVideo,
 * takePhoto and createMoment. The presenter answers through view callbacks like addImage,
 * showVideo, showAudio, showTopicList and the upload-progress methods. The image adapter's list is
 * shared by all of these: real images come first, followed by one item with an empty title that
 * serves as the "add" slot while fewer than nine images are present.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import com.daltador.alive.help_classes.TimeFormatter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentImageAdd;
import com.daltador.alive.adapters.AdapterMomentTopic;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;
import app.audio2.AudioPlayer;
import com.daltador.alive.help_classes.AudioPlayManager;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.UploadLocationHelper;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.mvp.presenter.MomentAudioRecordPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.MomentAudioRecordDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.util.Util;

import app.content.ItemInfo;

import image.util.ImageUtils;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;

import errors.ActivityUtils;

import app.contract.VideoDetailView;
import app.contract.UserDetailView;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;
import app.audio2.AudioSource;
import input.InputMode;

/**
 * Acts as the view for the presenter handed in through setPresenter, as the click listener for the
 * buttons and the frame panel, and as the item listener for both adapters. Keyboard callbacks only
 * arrive after onViewReady has measured a non-zero frame panel height and registered this fragment
 * with keyboardDetector.
 */
public class MomentCreateFragment extends ViewFragmentBase implements UserDetailView, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, ControlKeyboardDetector.IControlKeyboardDetectorListener {

    private PlayerView videoPlayerView;
    private EditText editText;
    private TextView countryText;
    private View contentView;
    private View framePanel;
    private MessageContainerPanel containerPanel;
    private TextView wordCountText;
    private TextView locationText;
    private ImageView locationCloseButton;
    private RecyclerView imageRecyclerView;
    private AdapterMomentImageAdd imageAdapter;
    private RecyclerView topicRecyclerView;
    private AdapterMomentTopic topicAdapter;
    private ImageView cameraButton;
    private ImageView uploadImageButton;
    private ImageView audioButton;
    private ImageView smileButton;
    private View audioContainerView;
    private ImageView audioAnimationImage;
    private TextView audioDurationText;
    private View audioContentView;
    private View audioCloseButton;
    private View videoContainerView;
    private View videoDeleteButton;
    /**
     * Created on the first audio record request and reused on later ones, together with
     * audioRecordPresenter.
     */
    private MomentAudioRecordDialog audioRecordDialog;
    private MomentAudioRecordPresenter audioRecordPresenter;
    private ControlKeyboardCacheDetector keyboardDetector;
    private ExoPlayer videoPlayer;
    /**
     * Last location chosen through the location picker; null means the moment is sent without a
     * location. The ivClose button clears it, and onClick(viewSend) reads it to build the location
     * string.
     */
    private ManagerLocation.LocationDevice.LocationInfo locationInfo;
    private VideoDetailView presenter;
    /**
     * Copy of the "Extra" argument, read in onViewReady and passed to topicAdapter.setSelected on
     * every topic tap.
     */
    private boolean extraFlag;
    /**
     * Holds the AudioPlayManager singleton, fetched in onViewReady and used by showAudio and the
     * audio content click.
     */
    private AudioPlayManager audioPlayer;

    private SensorManager sensorManager;
    private Sensor proximitySensor;
    /**
     * Routes audio output by proximity. Only a reading of exactly 0.0 counts as near and switches
     * to the music stream; any other value switches back. It is registered in onAccountChanged and
     * unregistered in onPause, so it only runs while the fragment is active.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (0.0F == event.values[0]) {//贴近手机
                AudioPlayManager.getInstance().setUseMusicStream(true);
            } else {//远离手机
                AudioPlayManager.getInstance().setUseMusicStream(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * The Extra argument is read in onViewReady and again in showTopicList.
     */
    public static MomentCreateFragment newInstance(boolean extra) {
        // Keeps the flag in the fragment arguments rather than a field, so it is still available
        // when onViewReady and showTopicList read it later.
        MomentCreateFragment momentCreateFragment = new MomentCreateFragment();
        Bundle args = new Bundle();
        args.putBoolean("Extra", extra);
        momentCreateFragment.setArguments(args);
        return momentCreateFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_create;
    }

    @Override
    protected void initControls(View v) {
        imageRecyclerView = v.findViewById(R.id.recyclerView);
        editText = v.findViewById(R.id.editText);
        cameraButton = v.findViewById(R.id.ivCamera);
        uploadImageButton = v.findViewById(R.id.ivUploadImage);
        audioButton = v.findViewById(R.id.ivAudio);
        smileButton = v.findViewById(R.id.ivSmile);
        locationText = v.findViewById(R.id.tvLocation);
        framePanel = v.findViewById(R.id.framePanel);
        keyboardDetector = v.findViewById(R.id.keyboardDetector);
        containerPanel = v.findViewById(R.id.containerPanel);
        contentView = v.findViewById(R.id.viewContent);
        locationCloseButton = v.findViewById(R.id.ivClose);
        countryText = v.findViewById(R.id.tvCountry);
        videoPlayerView = v.findViewById(R.id.videoView);
        audioContainerView = v.findViewById(R.id.viewAudio);
        audioAnimationImage = v.findViewById(R.id.ivAnimator);
        audioDurationText = v.findViewById(R.id.tvDuring);
        audioContentView = v.findViewById(R.id.viewAudioContent);
        audioCloseButton = v.findViewById(R.id.ivAudioClose);
        videoContainerView = v.findViewById(R.id.videoContainer);
        videoDeleteButton = v.findViewById(R.id.ivVideoDel);
        wordCountText = v.findViewById(R.id.tvWord);
        topicRecyclerView = v.findViewById(R.id.recyclerViewTopic);
        // Topic chips scroll horizontally in a single row.
        topicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        v.findViewById(R.id.viewSend).setOnClickListener(this);
        v.findViewById(R.id.viewBack).setOnClickListener(this);

        // Four columns, so nine images plus the add slot fill at most three rows.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        locationText.setOnClickListener(this);
        uploadImageButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        smileButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        videoDeleteButton.setOnClickListener(this);
        audioCloseButton.setOnClickListener(this);
        locationCloseButton.setOnClickListener(this);
        audioContentView.setOnClickListener(this);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the current length against 580; for example, 12 typed
                // characters show "12/580". The text itself is not shortened here.
                wordCountText.setText(s.length() + "/580");
            }
        });
    }

    @Override
    protected void onViewReady() {
        // Arguments may be null when the fragment was created without newInstance; in that case
        // extraFlag keeps its default of false.
        if (getArguments() != null) {
            extraFlag = getArguments().getBoolean("Extra");
        }
        // Only looks up the proximity sensor here. Registration waits until onAccountChanged.
        initSensor();
        // Posting defers the check until after the first layout pass, when getHeight() returns the
        // measured size. The height is then pinned to that fixed value so later keyboard resizing
        // does not shrink the frame, and the emoji panel animations use this pinned height as
        // their full height. If the height is still 0, the keyboard listener is never added.
        framePanel.post(() -> {
            if (framePanel.getHeight() > 0) {
                framePanel.getLayoutParams().height = framePanel.getHeight();
                /************增加键盘监听器 *****************/
                keyboardDetector.addListener(this);
            }
        });
        framePanel.setOnClickListener(this);
        // Both adapters start empty. addImage and showTopicList fill them later.
        imageAdapter = new AdapterMomentImageAdd(new ArrayList<>());
        imageAdapter.bindToRecyclerView(imageRecyclerView);
        topicAdapter = new AdapterMomentTopic(new ArrayList<>());
        topicAdapter.bindToRecyclerView(topicRecyclerView);
        topicAdapter.setOnItemClickListener(this);

        // Drag-to-reorder on the image grid. A drag can only start from the R.id.ivImage view
        // inside each cell.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(imageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(imageRecyclerView);
        imageAdapter.enableDragItem(itemTouchHelper, R.id.ivImage, true);
        imageAdapter.setOnItemClickListener(this);

        // Built with the context from ContextHelper rather than the fragment's own context.
        // playWhenReady is set now, so the preview starts as soon as showVideo prepares a source.
        // The player is released in onDestroy.
        videoPlayer = new SimpleExoPlayer.Builder(ContextHelper.getContext()).build();
        videoPlayerView.setPlayer((SimpleExoPlayer) videoPlayer);
        videoPlayerView.setControllerAutoShow(false);
        videoPlayer.setPlayWhenReady(true);

        audioPlayer = AudioPlayManager.getInstance();

        // Requires the presenter to be bound already; onViewReady does not check it for null.
        presenter.initialize();
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
    }


    /**
     * Keeps the content above the keyboard by padding its bottom by the keyboard height. The
     * height is saved so that toggleEmojiPanel and the panel animations can size the emoji panel
     * to match even when the keyboard is hidden. An open emoji panel is hidden here because the
     * keyboard now occupies that space.
     */
    @Override
    public void onKeyboardShown() {
        /*************2.键盘显示时，添加 contentView paddingBottom = height *******************/
        contentView.setPadding(0, 0, 0, keyboardDetector.getKeyboardHeight());
        keyboardDetector.saveKeyboardHeight();
        if (containerPanel.getVisibility() == View.VISIBLE) {
            containerPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHidden() {
        // Padding is only removed when the emoji panel is closed. If the panel is open, it still
        // needs the bottom space the keyboard just gave up.
        if (containerPanel.getVisibility() == View.GONE) {
            contentView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void refreshImages() {

    }

    /**
     * Account-dependent setup runs here: input preparation, presenter.onAccountReady(), and
     * registration of the proximity listener. That listener is paired with the unregister call in
     * onPause.
     */
    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        keyboardDetector.prepareInput();

        presenter.onAccountReady();

        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the keyboard and stopping audio playback on pause keeps a recorded clip from
        // playing on after the screen leaves the foreground.
        keyboardDetector.dismissKeyboard();

        if (AudioPlayManager.getInstance() != null) {
            AudioPlayManager.getInstance().stopPlayback();
        }
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Besides storing the presenter, this subscribes it to this fragment's lifecycle, so it
     * receives lifecycle events without further calls from here.
     */
    public void bindPresenter(VideoDetailView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setLoading(boolean isLoad) {
        setPostLoading(isLoad);
    }

    @Override
    public void setPostLoading(boolean isLoad) {
        progress(isLoad);
    }

    /**
     * The user profile only matters here for checking whether text posting is allowed. When it is
     * not, the verification dialog is shown.
     */
    @Override
    public void showUserSelf(UserSelfModule entity) {
        if (!presenter.canPostText()) {
            onTextPostNotAllowed();
        }
    }

    @Override
    public void showTopicList(List<TagInfo> list) {
        // When the "Extra" argument is true and the list is non-empty, the first topic is marked
        // selected before the adapter sees the list. A null or empty list is passed to setNewData
        // unchanged.
        if (list != null && !list.isEmpty()) {
            if (getArguments() != null && getArguments().getBoolean("Extra")) {
                TagInfo info = list.get(0);
                info.setIs_select(true);
            }
        }
        topicAdapter.setNewData(list);
    }

    @Override
    public void showAudio(AudioDetailInfo audioDetailInfo) {

        // The clip URL is stored as the duration view's tag; a tap on the audio content later
        // reads it back to build the play callback. The duration is shown rounded to seconds,
        // followed by a double-quote mark.
        audioContainerView.setVisibility(View.VISIBLE);
        audioDurationText.setTag(audioDetailInfo.getUrl());
        audioDurationText.setText(TimeFormatter.roundToSeconds(audioDetailInfo.getDuring()) + "\"");
        // If the player is not on this clip, this fragment's callback is detached, but only when
        // it is the current listener, so another screen's listener is left in place, and the
        // animation is stopped. If the player is on this clip, the callback is reattached and the
        // animation restarted, which keeps the icon in step when the clip is shown while it is
        // already playing.
        if (!isCurrentAudio(audioPlayer, audioDetailInfo)) {
            if (audioPlayer.getListener() != null && audioPlayer.getListener().equals(audioPlayCallback)) {
                audioPlayer.setListener(null);
            }
            stopAnimationDrawable();
            return;
        }
        audioPlayer.setListener(audioPlayCallback);
        startAnimationDrawable();
    }

    private boolean isCurrentAudio(AudioPlayManager player, AudioDetailInfo detail) {
        // URLs are compared by value. With nothing loaded in the player, the result is false.
        return player.getCurrentAudio() != null && player.getCurrentAudio().getUrl().equals(detail.getUrl());
    }

    @Override
    public void onVideoPostNotAllowed() {
        // Explains the requirement using the video threshold from ShareSettingHelper. The dialog
        // cannot be dismissed by back or an outside tap, so the user has to pick either
        // verification or cancel.
        DialogContainer dialogContainer = Dialogs.createMessageDialog(
                getContext(),
                ContextHelper.getString(R.string.note),
                String.format(ContextHelper.getString(R.string.add_video_need), ShareSettingHelper.getInstance().getMomentVideo()),
                ContextHelper.getString(R.string.personal_verify_now),
                this::goToPersonalVerifyVideoPrompt,
                null, null,
                ContextHelper.getString(R.string.app_cancel),
                MomentCreateFragment::dismissVideoPromptDialog
        );
        dialogContainer.setCancelable(false);
        dialogContainer.setCanceledOnTouchOutside(false);
        dialogContainer.show();

    }

    @Override
    public void onTextPostNotAllowed() {
        DialogContainer dialogContainer = Dialogs.createMessageDialog(
                getContext(),
                ContextHelper.getString(R.string.note),
                String.format(ContextHelper.getString(R.string.add_text_need),
                        ShareSettingHelper.getInstance().getMomentText()),
                ContextHelper.getString(R.string.personal_verify_now),
                this::goToPersonalVerifyText,
                null, null,
                ContextHelper.getString(R.string.app_cancel),
                MomentCreateFragment::dismissTextDialog
        );
        dialogContainer.setCancelable(false);
        dialogContainer.setCanceledOnTouchOutside(false);
        dialogContainer.show();
    }

    @Override
    public void onMomentPosted() {
        // Sets the "createMomentSuccess" flag in the global store and clears this user's
        // first-moment marker before closing the activity. The close is skipped if the fragment is
        // already detached.
        GlobalData.getInstance().putBoolean("createMomentSuccess", true);
        SaveGlobalHelper.getInstance().setFirstMoment(getAccount().getProfile().getUserId(), false);
        if (getActivity() != null) {
            ActivityUtils.finish(getActivity());
        }
    }

    /**
     * The during argument is not read. Each call shows the duration-limit toast, using the limit
     * from ShareSettingHelper, and the toast is posted to the UI thread.
     */
    @Override
    public void onRecordProgress(int during) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(MomentCreateFragment::showVideoDurationLimit);
        }
    }

    @Override
    public void showVideo(VideoDetailInfo detailInfo) {

        ViewGroup.LayoutParams layoutParams = videoContainerView.getLayoutParams();
        // The container is sized from the video's own width and height fitted against a 320x180 dp
        // preview box. LayoutParams is changed in place before the view becomes visible, so the
        // new size applies in the layout pass that shows it.
        ImageUtils.Size2 size = ImageUtils.fitSize(detailInfo.getVideo_width(), detailInfo.getVideo_height(), getPreviewWidth(), getPreviewHeight());

        layoutParams.height = size.height;
        layoutParams.width = size.width;
        LogUtils.verbose("videoResult", "width:" + layoutParams.width + "height:" + layoutParams.height);
        videoContainerView.setVisibility(View.VISIBLE);
        com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(
                Util.getUserAgent(getContext(), "mediaPlayerSample"));
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(detailInfo.getVideo_url()));
        // Looping keeps the preview repeating. prepare is called with resetPosition true and
        // resetState false, so playback starts from the beginning each time a new video is shown.
        LoopingMediaSource videoSource = new LoopingMediaSource(mediaSource);
        videoPlayer.prepare(videoSource, true, false);
    }

    /**
     * Preview bounds are converted from dp to pixels for each call, so they follow the device
     * density.
     */
    private static int getPreviewWidth() {
        return (int) My.Device.dpToPixels(320);
    }

    private static int getPreviewHeight() {
        return (int) My.Device.dpToPixels(180);
    }

    private static void showVideoDurationLimit(){
        ContextHelper.showToast(
                String.format(ContextHelper.getString(R.string.moment_video_duration_limit), ShareSettingHelper.getInstance().getMomentDuring()),
                Toast.LENGTH_LONG);
    }

    /**
     * Keeps the list as images followed by one empty add slot. For the first image, the image and
     * then the slot are appended. Below size 9, the new image goes just before the slot; for
     * example, size 3 inserts at index 2. At size 9 (eight images plus the slot), the ninth image
     * is inserted at index 8 and the last item, now the slot, is removed, leaving nine images and
     * no slot. Each new item starts with rating 0 and count 1, the uploading state that the upload
     * callbacks update.
     */
    @Override
    public void addImage(String path) {
        if (imageAdapter.getData().size() == 0) {
            ItemInfo info = new ItemInfo();
            info.setTitle(path);
            info.setRating(0f);
            info.setCount(1);
            imageAdapter.addData(info);
            imageAdapter.addData(new ItemInfo());
        } else if (imageAdapter.getData().size() < 9) {
            ItemInfo info = new ItemInfo();
            info.setTitle(path);
            info.setRating(0f);
            info.setCount(1);
            imageAdapter.addData(imageAdapter.getData().size() - 1, info);
        } else {
            ItemInfo info = new ItemInfo();
            info.setTitle(path);
            info.setRating(0f);
            info.setCount(1);
            imageAdapter.addData(imageAdapter.getData().size() - 1, info);
            imageAdapter.remove(imageAdapter.getData().size() - 1);
        }
    }

    /**
     * The three upload callbacks hand their work to the UI thread because they change adapter
     * data. If the fragment is detached, the update is dropped.
     */
    @Override
    public void onImageUploadProgress(String path, float progress) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateUploadProgress(path, progress));
        }
    }

    @Override
    public void onImageUploadSuccess(String path) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> markUploadSuccess(path));
        }
    }

    @Override
    public void onImageUploadError(String path) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> handleUploadError(path));
        }
    }

    /**
     * Animates from fullHeight minus the keyboard height up to fullHeight. Because
     * updatePanelPaddingUp takes the absolute difference from fullHeight, padding and panel height
     * shrink from the keyboard height to 0. For example, with a full height of 1500 and a keyboard
     * of 600, the values run 900 to 1500, giving padding 600 to 0. The panel is only set to GONE
     * when the animation ends.
     */
    private void hideEmojiPanel() {
        int panelHeight = framePanel.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(
                panelHeight - keyboardDetector.getKeyboardHeight(),
                panelHeight,
                (valueAnimator) -> updatePanelPaddingUp(panelHeight, valueAnimator),
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        containerPanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
    }

    /**
     * Content padding and panel height get the same value on each frame, so the panel grows into
     * exactly the space the padding opens.
     */
    private void updatePanelPaddingUp(int fullHeight, ValueAnimator valueAnimator) {
        Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
        animatedValue = fullHeight - animatedValue; // invert direction
        animatedValue = Math.abs(animatedValue); // get positive
        contentView.setPadding(0, 0, 0, animatedValue);
        containerPanel.setLayoutParams(animatedValue);
    }

    /**
     * Mirror of hideEmojiPanel. Values run from fullHeight down to fullHeight minus the keyboard
     * height, so the padding grows from 0 to the keyboard height; with 1500 and 600, that is 1500
     * to 900, giving padding 0 to 600. The panel becomes visible at the start, so it is on screen
     * while it grows.
     */
    private void showEmojiPanel() {
        int panelHeight = framePanel.getLayoutParams().height;
        AnimatorHelper.animatorBottomUp(
                panelHeight,
                panelHeight - keyboardDetector.getKeyboardHeight(),
                (valueAnimator) -> updatePanelPaddingDown(panelHeight, valueAnimator),
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        containerPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }
        );
    }

    private void updatePanelPaddingDown(int fullHeight, ValueAnimator valueAnimator) {
        Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
        animatedValue = fullHeight - animatedValue; // invert direction
        animatedValue = Math.abs(animatedValue); // get positive
        contentView.setPadding(0, 0, 0, animatedValue);
        containerPanel.setLayoutParams(animatedValue);
    }

    /**
     * The menu is closed before any action, including when the action returns early.
     */
    private void onMenuItemClick(View view) {
        hideMenu();

        switch (view.getId()) {
            case R.id.itemPicture:
                // A non-empty title on the last item means the add slot is gone and nine images
                // are present, so no picker opens.
                if (imageAdapter.getData().size() != 0 && !TextUtils.isEmpty(imageAdapter.getItem(imageAdapter.getData().size() - 1).getTitle())) {
                    return;
                }
                // The remaining capacity is 10 minus the item count, because one item is the add
                // slot; for example, 3 images plus the slot gives 4 items, and 6 more can be
                // picked. With an empty grid, up to 9 can be picked.
                if (imageAdapter.getData().size() == 0) {
                    presenter.pickImages(9);
                } else {
                    presenter.pickImages(10 - imageAdapter.getItemCount());
                }
                break;
            case R.id.itemVideo:
                // Without video permission, the same kind of non-dismissable dialog is shown,
                // quoting the video threshold, and the picker is not opened.
                if (!presenter.canAddVideo()) {
                    DialogContainer dialogContainer = Dialogs.createMessageDialog(
                            getContext(),
                            ContextHelper.getString(R.string.note),
                            String.format(ContextHelper.getString(R.string.add_video_need),
                                    ShareSettingHelper.getInstance().getMomentVideo()),
                            ContextHelper.getString(R.string.personal_verify_now),
                            this::goToPersonalVerifyVideo,
                            null, null,
                            ContextHelper.getString(R.string.app_cancel),
                            MomentCreateFragment::dismissVideoDialog
                    );
                    dialogContainer.setCancelable(false);
                    dialogContainer.setCanceledOnTouchOutside(false);
                    dialogContainer.show();
                    return;
                }
                presenter.pickVideo();
                break;
        }
    }

    /**
     * These four handlers open the same verification screen. They differ only in which dialog they
     * are wired to.
     */
    private void goToPersonalVerifyVideo(DialogInterface dialog, int which) {
        startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
    }

    private void goToPersonalVerifyText(DialogInterface dialog, int which) {
        startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
    }

    private void goToPersonalVerifyAudio(DialogInterface dialog, int which) {
        startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
    }

    private void goToPersonalVerifyVideoPrompt(DialogInterface dialog, int which) {
        startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
    }

    /**
     * The cancel handlers only close their dialog and change nothing else.
     */
    private static void dismissVideoDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void dismissTextDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void dismissAudioDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void dismissVideoPromptDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void toggleEmojiPanel() {
        // The emoji fragment is looked up by the tag InputMode.EMOJI.toString(), so it is created
        // and added to containerPanel only once. Later toggles reuse it.
        EmojiFragment fragment = (EmojiFragment) getChildFragmentManager().findFragmentByTag(InputMode.EMOJI.toString());
        if (fragment == null) {
            fragment = EmojiFragment.newInstance();
            // The presenter is built around the new fragment. No reference to it is kept here.
            new MessageEmojiPresenter(fragment);
            FragmentAddUtils.addFragmentWithTag(getChildFragmentManager().beginTransaction(), fragment, R.id.containerPanel, InputMode.EMOJI.toString());
        }

        // The branch depends on the keyboard state. While the keyboard is hidden, a tap either
        // animates the panel in or swaps back to the keyboard. While it is shown, the panel is
        // sized to the saved keyboard height without animation, so it fills the space the keyboard
        // leaves.
        if (keyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            //键盘处于隐藏状态，如果PANEL已经显示，则打开键盘，否则显示panel
            if (containerPanel.getVisibility() == View.GONE) {
                showEmojiPanel();
            } else {
                editText.requestFocus();
                keyboardDetector.showKeyboard();
            }
        } else {
                /*********************1.隐藏键盘 ****************/
            keyboardDetector.hideKeyboard();
                /*********************2.在键盘隐藏开始 设置container panel高度 **********************/
            containerPanel.setLayoutParams(keyboardDetector.getKeyboardHeight());

            /*********************3.显示Container panel**********************/
            if (containerPanel.getVisibility() == View.GONE) {
                containerPanel.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results are forwarded as they are. The presenter then calls back
        // through addImage or showVideo.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewSend:
                // The location string is "Country-Locality" when both are present, the country
                // alone when the locality is empty, and null when there is no location or no
                // country. The image list is sent as it stands, so it still ends with the empty
                // add slot while fewer than nine images are present.
                String locationStr = null;
                if (locationInfo != null && !TextUtils.isEmpty(locationInfo.getAddress().getCountryName())) {
                    if (!TextUtils.isEmpty(locationInfo.getAddress().getLocality())) {
                        locationStr = locationInfo.getAddress().getCountryName() + "-" + locationInfo.getAddress().getLocality();
                    } else {
                        locationStr = locationInfo.getAddress().getCountryName();
                    }
                }
                presenter.createMoment(imageAdapter.getData(), editText.getText().toString(), locationStr, topicAdapter.getSelectedId());
                break;
            case R.id.ivUploadImage:
                // Images and video cannot be combined. Once a video exists, the image menu does
                // not open.
                if (presenter.getVideoDetail() != null) {
                    ContextHelper.showToastFromResource(R.string.video_and_image_fail, Toast.LENGTH_SHORT);
                    return;
                }
                showSelectMenu();
                break;
            case R.id.ivCamera:
                if (presenter.getVideoDetail() != null) {
                    ContextHelper.showToastFromResource(R.string.video_only_one, Toast.LENGTH_SHORT);
                    return;
                }
                // With any item already in the grid, only takePhoto is called. An empty grid calls
                // openCamera instead.
                if (imageAdapter.getItemCount() > 0) {
                    presenter.takePhoto();
                } else {
                    presenter.openCamera();
                }
                break;
            case R.id.tvLocation:
                // The lookup is asynchronous. showLocation receives the result later.
                UploadLocationHelper.getInstance().getLocation(getActivity(), getAccountSession(), this::showLocation);
                break;
            case R.id.ivSmile:
                toggleEmojiPanel();
                break;
            // Tapping the frame closes both the keyboard and an open emoji panel.
            case R.id.framePanel:
                keyboardDetector.hideKeyboard();
                if (containerPanel.getVisibility() == View.VISIBLE) {
                    hideEmojiPanel();
                }
                break;
            case R.id.ivAudio:
                // Only one clip is allowed. Recording needs the post permission first, then
                // RECORD_AUDIO, then STORAGE, in that order, before the record dialog opens.
                if (audioContainerView.getVisibility() == View.GONE) {
                    if (presenter.canAddAudio()) {
                        // 有帖子权限，执行录音逻辑
                        ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.RECORD_AUDIO, this::onRecordAudioPermissionResult);
                    } else {
                        DialogContainer dialogContainer = Dialogs.createMessageDialog(
                                getContext(),
                                ContextHelper.getString(R.string.note),
                                String.format(ContextHelper.getString(R.string.add_audio_need),
                                        ShareSettingHelper.getInstance().getMomentAudio()),
                                ContextHelper.getString(R.string.personal_verify_now),
                                this::goToPersonalVerifyAudio,
                                null, null,
                                ContextHelper.getString(R.string.app_cancel),
                                MomentCreateFragment::dismissAudioDialog
                        );
                        dialogContainer.setCancelable(false);
                        dialogContainer.setCanceledOnTouchOutside(false);
                        dialogContainer.show();
                    }
                } else {
                    ContextHelper.showToastFromResource(R.string.audio_only_one, Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case R.id.ivVideoDel:
                // stop(true) also clears the player's media, so a later showVideo starts from a
                // clean state.
                if (videoPlayer != null) {
                    videoPlayer.stop(true);
                }
                presenter.removeVideo();
                videoContainerView.setVisibility(View.GONE);
                break;
            case R.id.ivAudioClose:
                audioContainerView.setVisibility(View.GONE);
                presenter.removeAudio();
                break;
            case R.id.ivClose:
                countryText.setVisibility(View.GONE);
                locationCloseButton.setVisibility(View.GONE);
                this.locationInfo = null;
                locationText.setText(ContextHelper.getString(R.string.add_location));
                break;
            case R.id.viewBack:
                if (getActivity() != null) {
                    ActivityUtils.finish(getActivity());
                }
                break;
            case R.id.viewAudioContent:
                // Before playing, the icon is set to the R.drawable.chat_audio_animation_left
                // resource, so startAnimationDrawable can find an animation to run. A new callback
                // replaces the previous one each time, built from the presenter's clip and the URL
                // tag set in showAudio.
                if (audioPlayer != null && presenter.getAudioDetail() != null) {
                    setAudioAnimationIdle();
                    audioPlayCallback = new AudioPlayCallback(presenter.getAudioDetail(), audioDurationText.getTag().toString());
                    audioPlayer.play(500L, presenter.getAudioDetail(), audioPlayCallback);
                }
                break;
        }
    }

    /**
     * Granting RECORD_AUDIO only chains the STORAGE request. A denial ends the flow silently.
     */
    private void onRecordAudioPermissionResult(EPermission ePermission, boolean isGranted,
                                               boolean hasShowedPermissionDialog) {
        if (ePermission == EPermission.RECORD_AUDIO && isGranted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.STORAGE, this::onStoragePermissionResult);
        }
    }


    private void onStoragePermissionResult(EPermission ePermission, boolean isGranted,
                                           boolean hasShowedPermissionDialog) {
        if (ePermission == EPermission.STORAGE && isGranted) {
            // sd卡读写权限，执行录音逻辑
            showAudioRecordDialog();
        }
    }

    /**
     * The dialog and its presenter are created once and kept in fields. Later requests show the
     * same instance again under the same tag.
     */
    private void showAudioRecordDialog() {
        if (audioRecordDialog == null) {
            audioRecordDialog = MomentAudioRecordDialog.newInstance();
            audioRecordPresenter = new MomentAudioRecordPresenter(audioRecordDialog, getAccount());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), audioRecordDialog, "dialog_moment_audio_record");
    }

    /**
     * The field is overwritten even when info is null or has no country name. In that case, the
     * labels keep whatever they showed before.
     */
    private void showLocation(ManagerLocation.LocationDevice.LocationInfo info) {
        this.locationInfo = info;
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.getAddress().getCountryName())) {
            countryText.setVisibility(View.VISIBLE);
            countryText.setText(locationInfo.getAddress().getCountryName());
            locationCloseButton.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(locationInfo.getAddress().getLocality())) {
                locationText.setText(locationInfo.getAddress().getCountryName());
            } else {
                locationText.setText(locationInfo.getAddress().getCountryName() + "-" + locationInfo.getAddress().getLocality());
            }
        }
    }

    /**
     * The local contentView shadows the field of the same name. The video option is only offered
     * while the image grid is completely empty, so a video and images are never both picked from
     * this menu.
     */
    private void showSelectMenu() {
        View.OnClickListener listener = this::onMenuItemClick;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.layout_select_menu, null, false);
        ItemViewBinder.bindTextItem(contentView, R.id.itemPicture, MenuAction.IMAGE, R.string.image, listener);
        if (imageAdapter.getItemCount() == 0) {
            ItemViewBinder.bindTextItem(contentView, R.id.itemVideo, MenuAction.VIDEO, R.string.video, listener);
        }
        showMenuDialog(contentView);
    }

    /**
     * Stops and releases the player, then detaches the view from it. Any exception is logged
     * rather than thrown, so teardown continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (videoPlayer != null) {
                videoPlayer.stop(true);
                videoPlayer.release();
                videoPlayer = null;
            }
            if (videoPlayerView != null) {
                videoPlayerView.setPlayer(null);
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    public void onChatMomentAction(Smile smile) {
        try {
            // Inserts the emoji name at the cursor, or replaces the selected range with it.
            // Positions beyond the text length are reset to 0.
            SpannableStringBuilder sb = new SpannableStringBuilder(editText.getText());
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            if (sb.length() < selectionStart) {
                selectionStart = 0;
            }
            if (sb.length() < selectionEnd) {
                selectionEnd = 0;
            }
            if (selectionStart == selectionEnd) {
                sb.insert(selectionStart, smile.name);
            } else {
                sb.replace(selectionStart, selectionEnd, smile.name);
            }
            ImageSpan span = SmileyRegistry.getSmileySpan(smile.name, ContextHelper.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.text_18));
            // The image span covers exactly the inserted name. For example, with text "hi", the
            // cursor at 2 and a 4-character name, the span covers 2 to 6 and the cursor ends at 6.
            // If the registry has no span, the name stays as plain text.
            if (span != null) {
                sb.setSpan(span, selectionStart, selectionStart + smile.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int pos = selectionStart + smile.name.length();
            editText.setText(sb, TextView.BufferType.SPANNABLE);
            editText.setSelection(pos, pos);
            editText.requestFocus();
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap only opens the picker on the empty add slot; taps on real images do nothing here.
        // Capacity is 10 minus the list size; for example, 2 images plus the slot gives 3, so 7
        // more can be picked.
        if (adapter == this.imageAdapter) {
            if (TextUtils.isEmpty(imageAdapter.getItem(position).getTitle())) {
                presenter.pickImages(10 - imageAdapter.getData().size());
            }
        } else if (adapter == topicAdapter) {
            // Selection handling is left to the adapter, which also receives the "Extra" flag.
            topicAdapter.setSelected(position, extraFlag);
        }
    }

    /**
     * Captures the clip and the URL from the duration view's tag when a play starts. Both checks
     * compare these two captured values; the AudioSource argument is not consulted.
     */
    private class AudioPlayCallback implements AudioPlayer.PlayerListener {
        private String audioUrl;
        private AudioDetailInfo audioDetail;

        AudioPlayCallback(AudioDetailInfo detail, String url) {
            this.audioDetail = detail;
            this.audioUrl = url;
        }

        private boolean isCurrentAudioPlaying() {
            return !TextUtils.isEmpty(audioDetail.getUrl()) && audioDetail.getUrl().equals(audioUrl);
        }

        @Override
        public void onPlayStarted(AudioSource audio) {
            if (isCurrentAudioPlaying()) {
                startAnimationDrawable();
            }
        }

        @Override
        public void onPlayStopped(AudioSource audio) {
            if (isCurrentAudioPlaying()) {
                stopAnimationDrawable();
            }
        }
    }

    /**
     * Replaced on each tap of the audio content. showAudio compares the player's listener against
     * this field to decide whether to detach it.
     */
    private AudioPlayCallback audioPlayCallback;

    /**
     * Start and stop only act while the image holds an AnimationDrawable. Otherwise they do
     * nothing.
     */
    private void startAnimationDrawable() {
        if (audioAnimationImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) audioAnimationImage.getDrawable()).start();
        }
    }

    /**
     * After stopping, the icon is reset to a fixed frame.
     */
    private void stopAnimationDrawable() {
        if (audioAnimationImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) audioAnimationImage.getDrawable()).stop();
            resetAudioAnimation();
        }
    }

    private void resetAudioAnimation() {
        audioAnimationImage.setImageResource(R.drawable.chat_audio_animation_left_3);
    }

    /**
     * With no activity or no sensor service, the fields stay null, and the register and unregister
     * calls skip the sensor.
     */
    private void initSensor() {
        if (getActivity() == null) {
            return;
        }
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * The title holds the local path, so rows are matched by path. Each matching row moves to
     * count 2, the uploaded state, and only that row is redrawn.
     */
    private void markUploadSuccess(String imageUrl) {
        LogUtils.verbose("Thread", "success:" + Thread.currentThread().getName());
        List<ItemInfo> list = imageAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getTitle())) {
                if (list.get(i).getTitle().equals(imageUrl)) {
                    list.get(i).setCount(2);
                    imageAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Progress is stored in the rating field, and count is set back to 1, the uploading state, for
     * every row whose path matches.
     */
    private void updateUploadProgress(String imageUrl, float progress) {
        LogUtils.verbose("Thread", "progress:" + Thread.currentThread().getName());
        List<ItemInfo> itemInfoList = imageAdapter.getData();
        for (int i = 0; i < itemInfoList.size(); i++) {
            if (!TextUtils.isEmpty(itemInfoList.get(i).getTitle())) {
                if (itemInfoList.get(i).getTitle().equals(imageUrl)) {
                    itemInfoList.get(i).setRating(progress);
                    itemInfoList.get(i).setCount(1);
                    imageAdapter.notifyItemChanged(i);
                }
            }

        }
    }

    /**
     * Each matching row is removed from the grid, and the error toast is shown for each removal.
     */
    private void handleUploadError(String imageUrl) {
        List<ItemInfo> itemInfoList = imageAdapter.getData();
        for (int i = 0; i < itemInfoList.size(); i++) {
            if (!TextUtils.isEmpty(itemInfoList.get(i).getTitle())) {
                if (itemInfoList.get(i).getTitle().equals(imageUrl)) {
                    ContextHelper.showToastFromResource(R.string.picture_upload_error, Toast.LENGTH_SHORT);
                    imageAdapter.remove(i);
                }
            }

        }
    }

    private void setAudioAnimationIdle() {
        audioAnimationImage.setImageResource(R.drawable.chat_audio_animation_left);
    }

    /**
     * The presenter arrives untyped. The cast throws ClassCastException if it is not a
     * VideoDetailView.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((VideoDetailView) presenter);
    }

    @Override
    public void showSelfInfo(UserSelfModule userSelfModule) {
        showUserSelf(userSelfModule);
    }

    /**
     * The list is raw, so its elements are used as TagInfo without a check.
     */
    @Override
    public void showTags(List list) {
        showTopicList(list);
    }

    @Override
    public void showSmile(Smile smile) {
        onChatMomentAction(smile);
    }

    @Override
    public void setLocation(String str) {
        locationText.setText(str);
    }

    @Override
    public void refreshDetail() {
        presenter.refresh();
    }

    /**
     * An empty result clears the topic chips rather than keeping older ones.
     */
    @Override
    public void showEmpty() {
        topicAdapter.setNewData(new ArrayList<>());
    }

    // This screen shows no profile: the profile callbacks below have nothing to update here.
    @Override
    public void onEdit() {
    }

    @Override
    public void onFollowed() {
    }

    @Override
    public void setAvatar(String str) {
    }

    @Override
    public void setFansCount(int count) {
    }

    @Override
    public void setFollowing(boolean following) {
    }

    @Override
    public void setOnline(boolean online) {
    }

    @Override
    public void setRating(String str, float rating) {
    }

    @Override
    public void setSignature(String str) {
    }
}
