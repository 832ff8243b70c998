/*
 * Builds a club rating application from a main video, an optional basic video, a selfie and a
 * choice of this week or next week, then sends it with ClubsLiveViewModel.submitAnchorVerify.
 * onViewReady reads the arguments, creates both ExoPlayers and the view model, starts the club
 * info load, observes the results and sets up an ImageUploader with two listeners: one for the
 * selfie image and one for recorded videos. Clicks set isMainVideo before a video is picked, and
 * showVideoDetail uses that flag to choose which player and container receive the recording. The
 * URL fields are the state that submit checks and sends, and the upload callbacks and delete
 * buttons update them. onDestroy releases both players.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import upload.ImageUploader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAuditImageAdd;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import glidetargets.RoundedBitmapTarget;

import image.util.ImageUtils;

import java.io.File;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;

public class RatingFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * A "Type" argument equal to this value opens on the under-review panel; every other value
     * opens on the rating form.
     */
    private static final int VIDEO_TYPE = 0;

    /**
     * Stays -1 when there are no arguments, and -1 does not equal VIDEO_TYPE, so the form is shown
     * in that case.
     */
    private int mediaType = -1;
    private int clubId = 0;
    /**
     * The empty string means no main video yet. Submit refuses to send while this is empty.
     */
    private String videoUrl = "";
    /**
     * May stay empty, because submit sends it without checking it.
     */
    private String basicVideoUrl = "";
    /**
     * Set only when the selfie upload succeeds and cleared when a new pick starts or the selfie is
     * deleted, so submit is blocked while an upload is in progress.
     */
    private String selfieUrl = "";
    private String remark = "";
    /**
     * 1 means this week and 2 means next week. It is set by the day of week in onViewReady and by
     * taps on the two week rows.
     */
    private int weekIndex = 1;
    private TextView clubNameText;
    private TextView clubIdText;
    private TextView followersText;
    private RoundedImageView clubImage;
    private ImageView videoDelButton;
    private ImageView basicVideoDelButton;
    private ImageView selfieDelButton;
    private LinearLayout underReviewLayout;
    private LinearLayout ratingLayout;
    private TextView submitText;
    private ConstraintLayout weekOneLayout;
    private ConstraintLayout weekTwoLayout;
    private ImageView weekOneCheck;
    private ImageView weekTwoCheck;
    private LinearLayout weekLayout;
    private TextView weekText;
    private TextView titleText;
    private PlayerView videoView;
    private ExoPlayer videoPlayer;
    private ExoPlayer basicVideoPlayer;
    private PlayerView basicVideoView;
    private FrameLayout videoUploadLayout;
    private FrameLayout basicVideoUploadLayout;
    private FrameLayout selfieUploadLayout;
    private FrameLayout basicVideoContainer;
    private FrameLayout videoContainer;
    private FrameLayout selfieContainer;
    /**
     * Must be set before a video is picked. The recording and error callbacks arrive later and
     * read it to choose a slot and a message.
     */
    private Boolean isMainVideo = true;
    private ClubsLiveViewModel viewModel;
    private AdapterAuditImageAdd auditImageAdapter;
    private ImageUploader uploader;
    private RoundedImageView selfieImage;
    private ProgressBar videoProgress;

    /**
     * Both helpers return the same fixed 74dp bound. Videos are therefore
     * fitted into a 74dp square.
     */
    private static int getMaxVideoWidth() {
        return (int) My.Device.dpToPixels(74);
    }

    private static int getMaxVideoHeight() {
        return (int) My.Device.dpToPixels(74);
    }

    /**
     * Observers use the fragment as lifecycle owner, so they stop when it is destroyed. LiveData
     * hands its latest value to an observer added later, so a result from loadClubInfo that
     * arrives before this call is still shown.
     */
    private void bindViewModel() {
        if (viewModel != null) {
            // clubInfo delivers ClubInfoModule and verifyApply delivers EmptyModule.
            viewModel.clubInfo.observe(this, data -> showClubInfo(data));
            // A ret of 0 switches the page to the under-review panel; any other ret leaves the
            // form in place and shows the server message.
            viewModel.verifyApply.observe(this, data -> handleReviewState(data));
        }
    }

    /**
     * Runs on the UI thread from showVideoDetail. It records the URL that submit sends, swaps the
     * upload tile for the player and wraps the source in a LoopingMediaSource so the clip repeats.
     * prepare resets the position but keeps state, and playWhenReady set in onViewReady starts
     * playback once the clip is buffered.
     */
    private void playMainVideo(VideoDetailInfo data) {
        videoContainer.setVisibility(View.VISIBLE);
        videoUploadLayout.setVisibility(View.GONE);
        videoUrl = data.getVideo_url();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), "mediaPlayerSample")))
                .createMediaSource(Uri.parse(data.getVideo_url()));
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
        videoPlayer.prepare(loopingMediaSource, true, false);
    }

    /**
     * Same steps as playMainVideo, but for the basic video player, container and URL.
     */
    private void playBasicVideo(VideoDetailInfo data) {
        basicVideoContainer.setVisibility(View.VISIBLE);
        basicVideoUploadLayout.setVisibility(View.GONE);
        basicVideoUrl = data.getVideo_url();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), "mediaPlayerSample")))
                .createMediaSource(Uri.parse(data.getVideo_url()));
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
        basicVideoPlayer.prepare(loopingMediaSource, true, false);
    }

    private void showClubInfo(ClubInfoModule data) {
        // The placeholder is shown while loading and also on error, so a missing avatar still
        // leaves a rounded image.
        Glide.with(getContext())
                .asBitmap()
                .load(data.getInfo().getAvatar())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new RoundedBitmapTarget(clubImage));
        clubNameText.setText(data.getInfo().getName());
        // The id, fan count and club name are put into format strings from the resources; the name
        // is used in both the label and the title.
        clubIdText.setText(String.format(ContextHelper.getString(R.string.club_id), data.getInfo().getId()));
        followersText.setText(String.format(ContextHelper.getString(R.string.fans_format), data.getInfo().getSum_fans()));
        titleText.setText(String.format(ContextHelper.getString(R.string.rating_title), data.getInfo().getName()));
    }

    private void handleReviewState(EmptyModule data) {
        if (data.getRet() == 0) {
            ratingLayout.setVisibility(View.GONE);
            underReviewLayout.setVisibility(View.VISIBLE);
        } else {
            ContextHelper.showToast(data.getMsg(), Toast.LENGTH_LONG);
        }
    }

    /**
     * The "Id" and "Type" keys are read back in onViewReady.
     */
    public static RatingFragment newInstance(int id, int type) {
        Bundle args = new Bundle();
        RatingFragment fragment = new RatingFragment();
        args.putInt("Id", id);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rating;
    }

    @Override
    protected void onViewReady() {
        // Without arguments the club id stays 0 and that value is still passed to loadClubInfo.
        if (getArguments() != null) {
            mediaType = getArguments().getInt("Type");
            clubId = getArguments().getInt("Id");
        }

        ShareSettingHelper.getInstance().setMomentVideo(60);
        if (mediaType == VIDEO_TYPE) {
            ratingLayout.setVisibility(View.GONE);
            underReviewLayout.setVisibility(View.VISIBLE);
        } else {
            ratingLayout.setVisibility(View.VISIBLE);
            underReviewLayout.setVisibility(View.GONE);
        }

        // Each player is built from the application context and bound to its own PlayerView. The
        // controller is not shown on its own, and playWhenReady is true so that a later prepare
        // starts playback with no further call.
        videoPlayer = new SimpleExoPlayer.Builder(ContextHelper.getContext()).build();
        videoView.setPlayer((SimpleExoPlayer) videoPlayer);
        videoView.setControllerAutoShow(false);
        videoPlayer.setPlayWhenReady(true);

        basicVideoPlayer = new SimpleExoPlayer.Builder(ContextHelper.getContext()).build();
        basicVideoView.setPlayer((SimpleExoPlayer) basicVideoPlayer);
        basicVideoView.setControllerAutoShow(false);
        basicVideoPlayer.setPlayWhenReady(true);

        // The view model is scoped to this fragment. Loading starts before the observers are
        // attached; this is fine because LiveData keeps the latest value.
        viewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        viewModel.loadClubInfo(clubId);

        // Days 2 and 3 default to this week, any other day to next week
        if (TimeFormatter.getDayOfWeek("") == 2 || TimeFormatter.getDayOfWeek("") == 3) {
            // Must stay in step with the check marks and the label, as in the clWeek1 and clWeek2
            // branches of onClick.
            weekIndex = 1;
            weekText.setText(ContextHelper.getString(R.string.this_week));
            weekOneCheck.setVisibility(View.VISIBLE);
            weekTwoCheck.setVisibility(View.GONE);
        } else {
            weekIndex = 2;
            weekText.setText(ContextHelper.getString(R.string.next_week));
            weekOneCheck.setVisibility(View.GONE);
            weekTwoCheck.setVisibility(View.VISIBLE);
        }

        bindViewModel();

        // Picks a single image at a time and passes the fragment, so picker results come back
        // through onActivityResult.
        ImageUploader.UploadConfig btnConfig = ImageUploader.UploadConfig.builder()
                .activity(getHostActivity())
                .context(getContext())
                .fragment(this)
                .multiSelect(false)
                .maxSelect(1)
                .build();

        // The first listener handles the selfie image and the second handles recorded videos.
        // Callbacks that touch views post their work with runOnUiThread, so they do not assume
        // they arrive on the main thread.
        uploader = new ImageUploader(btnConfig, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String filePath) {
                getHostActivity().runOnUiThread(() -> showSelectedSelfie(file));
            }

            @Override
            public void uploadError(String ex) {
                getHostActivity().runOnUiThread(() -> resetSelfieView());
            }

            @Override
            public void uploadProgress(String fileName, float progress) {
                getHostActivity().runOnUiThread(() -> updateSelfieProgress(progress));
            }

            @Override
            public void uploadSuccess(String microVideoUrl, String videoUrl, String iconUrl) {
                getHostActivity().runOnUiThread(() -> showUploadedSelfie(microVideoUrl));
            }

            private void showSelectedSelfie(File file) {
                // Clearing the URL and hiding the delete button makes submit refuse until
                // uploadSuccess stores the new URL.
                selfieUrl = "";
                selfieDelButton.setVisibility(View.GONE);
                selfieContainer.setVisibility(View.VISIBLE);
                selfieUploadLayout.setVisibility(View.GONE);
                videoProgress.setVisibility(View.VISIBLE);
                // Shows the local file as a preview at once, while the progress bar tracks the
                // upload.
                Glide.with(RatingFragment.this.getContext())
                        .load("file://" + file.getPath())
                        .centerCrop()
                        .into(selfieImage);
            }

            private void resetSelfieView() {
                selfieContainer.setVisibility(View.GONE);
                selfieUploadLayout.setVisibility(View.VISIBLE);
                videoProgress.setVisibility(View.GONE);
            }

            private void updateSelfieProgress(float progress) {
                // A fraction is scaled to a percentage: 0.42 becomes 42.
                videoProgress.setProgress((int) (progress * 100));
            }

            private void showUploadedSelfie(String filePath) {
                // Receives the first URL from uploadSuccess, and that value is what submit sends
                // as the selfie.
                selfieUrl = filePath;
                selfieDelButton.setVisibility(View.VISIBLE);
                videoProgress.setVisibility(View.GONE);
            }
        }, new ImageUploader.RecordListener() {
            @Override
            public void onRecordComplete(VideoDetailInfo data) {
                // Not posted to the UI thread here; showVideoDetail posts the player work itself.
                RatingFragment.this.showVideoDetail(data);
            }

            @Override
            public void onUploadStarted() {
                getHostActivity().runOnUiThread(() -> showLoading());
            }

            @Override
            public void uploadError(String ex) {
                getHostActivity().runOnUiThread(() -> showUploadError());
            }

            @Override
            public void uploadProgress(String microVideoUrl, float progress) {
            }

            @Override
            public void onRecordState(int type) {
            }

            @Override
            public void uploadSuccess(String referrerCode, String msg, String adviser) {
            }

            @Override
            public void onUploadFinished() {
                getHostActivity().runOnUiThread(() -> hideLoading());
            }

            private void showLoading() {
                RatingFragment.this.progress(true);
            }

            private void hideLoading() {
                RatingFragment.this.progress(false);
            }

            private void showUploadError() {
                // The message depends on which slot was last picked, so the flag must not change
                // between a pick and its failure.
                if (isMainVideo) {
                    ContextHelper.showToast(ContextHelper.getString(R.string.failed_upload_rated_video), Toast.LENGTH_SHORT);
                } else {
                    ContextHelper.showToast(ContextHelper.getString(R.string.basic_salar_failed_uploaded), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Works out the container size from the video's width and height, fitted by ImageUtils.fitSize
     * inside the fixed bound from both helpers. The size is written straight into the existing
     * layout params and applies on the next layout pass, such as the one the visibility change in
     * the play method requests. Playback is then posted to the UI thread.
     */
    public void showVideoDetail(VideoDetailInfo data) {
        if (isMainVideo) {
            ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
            ImageUtils.Size2 scaledSize = ImageUtils.fitSize(data.getVideo_width(), data.getVideo_height(), getMaxVideoWidth(), getMaxVideoHeight());
            params.height = scaledSize.height;
            params.width = scaledSize.width;
            getHostActivity().runOnUiThread(() -> playMainVideo(data));
        } else {
            ViewGroup.LayoutParams params = basicVideoContainer.getLayoutParams();
            ImageUtils.Size2 scaledSize = ImageUtils.fitSize(data.getVideo_width(), data.getVideo_height(), getMaxVideoWidth(), getMaxVideoHeight());
            params.height = scaledSize.height;
            params.width = scaledSize.width;
            getHostActivity().runOnUiThread(() -> playBasicVideo(data));
        }
    }

    @Override
    protected void initControls(View view) {
        videoUploadLayout = view.findViewById(R.id.videoUpload);
        videoContainer = view.findViewById(R.id.videoContainer);
        videoView = view.findViewById(R.id.videoView);
        clubNameText = view.findViewById(R.id.tvClubName);
        clubIdText = view.findViewById(R.id.tvCulbId);
        followersText = view.findViewById(R.id.tvFollowers);
        clubImage = view.findViewById(R.id.ivImage);
        videoDelButton = view.findViewById(R.id.ivVideoDel);
        underReviewLayout = view.findViewById(R.id.llClubUnderReview);
        ratingLayout = view.findViewById(R.id.llClubRating);
        submitText = view.findViewById(R.id.tvSubmit);
        weekOneLayout = view.findViewById(R.id.clWeek1);
        weekTwoLayout = view.findViewById(R.id.clWeek2);
        weekOneCheck = view.findViewById(R.id.ivWeek1);
        weekTwoCheck = view.findViewById(R.id.ivWeek2);
        weekText = view.findViewById(R.id.tvWeek);
        weekLayout = view.findViewById(R.id.llWeek);
        titleText = view.findViewById(R.id.tvTitle);
        selfieImage = view.findViewById(R.id.ivPhotoImage);
        basicVideoUploadLayout = view.findViewById(R.id.basicVideoUpload);
        basicVideoContainer = view.findViewById(R.id.basicVideoContainer);
        basicVideoView = view.findViewById(R.id.basicVideoView);
        basicVideoDelButton = view.findViewById(R.id.ivBasicVideoDel);
        selfieUploadLayout = view.findViewById(R.id.selfieUpload);
        selfieContainer = view.findViewById(R.id.selfieContainer);
        selfieDelButton = view.findViewById(R.id.ivselfieDel);
        videoProgress = view.findViewById(R.id.videoProgress);

        // Every one of these views routes to onClick, which tells them apart by view id.
        selfieUploadLayout.setOnClickListener(this);
        selfieDelButton.setOnClickListener(this);
        videoUploadLayout.setOnClickListener(this);
        videoDelButton.setOnClickListener(this);
        basicVideoUploadLayout.setOnClickListener(this);
        basicVideoDelButton.setOnClickListener(this);
        weekOneLayout.setOnClickListener(this);
        weekTwoLayout.setOnClickListener(this);
        weekText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands picker results to the uploader's selector. The uploader only exists after
        // onViewReady has run.
        uploader.getSelector().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvSubmit) {
            // A main video and a selfie are required. The basic video URL and the remark are sent
            // as they are, even when empty.
            if (TextUtils.isEmpty(videoUrl)) {
                ContextHelper.showToast(ContextHelper.getString(R.string.please_upload_rated_video), Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(selfieUrl)) {
                ContextHelper.showToast(ContextHelper.getString(R.string.please_upload_selfie), Toast.LENGTH_SHORT);
                return;
            }

            viewModel.submitAnchorVerify(videoUrl, basicVideoUrl, selfieUrl, remark, weekIndex);
        } else if (viewId == R.id.tvWeek) {
            // Opens or closes the week dropdown.
            if (weekLayout.getVisibility() == View.GONE) {
                weekLayout.setVisibility(View.VISIBLE);
            } else {
                weekLayout.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.clWeek1) {
            // Selecting a week updates the index, label and check marks together, then closes the
            // dropdown.
            weekIndex = 1;
            weekText.setText(ContextHelper.getString(R.string.this_week));
            weekOneCheck.setVisibility(View.VISIBLE);
            weekTwoCheck.setVisibility(View.GONE);
            weekLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.clWeek2) {
            weekIndex = 2;
            weekText.setText(ContextHelper.getString(R.string.next_week));
            weekOneCheck.setVisibility(View.GONE);
            weekTwoCheck.setVisibility(View.VISIBLE);
            weekLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.videoUpload) {
            // The flag is set before picking, so the later onRecordComplete fills the main slot.
            isMainVideo = true;
            uploader.getSelector().selectVideo();
        } else if (viewId == R.id.selfieUpload) {
            uploader.getSelector().selectImage(2);
        } else if (viewId == R.id.ivselfieDel) {
            // Deleting only resets the URL and the views; nothing is sent to the server.
            selfieUrl = "";
            selfieContainer.setVisibility(View.GONE);
            selfieUploadLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.ivVideoDel) {
            // The URL and the visibility are reset and the player is stopped until a new
            // video is prepared into this slot.
            videoPlayer.stop(true);
            videoUrl = "";
            videoContainer.setVisibility(View.GONE);
            videoUploadLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.basicVideoUpload) {
            // Routes the next recording to the basic slot.
            isMainVideo = false;
            uploader.getSelector().selectVideo();
        } else if (viewId == R.id.ivBasicVideoDel) {
            // Mirrors the main video delete for the basic slot: the player is stopped and reset,
            // then the URL and the views are cleared.
            basicVideoPlayer.stop(true);
            basicVideoUrl = "";
            basicVideoContainer.setVisibility(View.GONE);
            basicVideoUploadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each player is stopped with a reset, released and set to null, and each view is detached
        // from its player. Any exception ends this teardown without being reported.
        try {
            if (videoPlayer != null) {
                videoPlayer.stop(true);
                videoPlayer.release();
                videoPlayer = null;
            }
            if (videoView != null) {
                videoView.setPlayer(null);
            }

            if (basicVideoPlayer != null) {
                basicVideoPlayer.stop(true);
                basicVideoPlayer.release();
                basicVideoPlayer = null;
            }
            if (videoView != null) {
                basicVideoView.setPlayer(null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // More than two items means the list is full, so the tap is ignored.
        if (auditImageAdapter.getData().size() > 2) {
            return;
        }

        // Only an item with an empty title opens the picker, for 3 minus the current count. For
        // example, one item lets two more images be picked.
        if (TextUtils.isEmpty(auditImageAdapter.getItem(position).getTitle())) {
            uploader.getSelector().selectImages(3 - auditImageAdapter.getData().size());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
