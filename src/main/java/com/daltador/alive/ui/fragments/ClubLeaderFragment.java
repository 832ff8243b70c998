/*
 * Shows a club's leader screen: the club header, its announcement, markers for edits still under
 * review, a list of earnings entries, and avatar replacement. onStart asks ClubsLiveViewModel to
 * load family earnings for today. The LiveData observed in onViewReady passes each result to
 * showClubInfo, which fills the header, stores familyInfo and replaces the list rows. familyInfo
 * is the shared state: the members, group, notice and upload-success paths check it and do nothing
 * until a load has set it. Avatar changes go through ImageUploader, whose callbacks preview the
 * local file, show progress or an error, and on success send the new URL to the view model.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import upload.ImageUploader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteClubsLeader;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityClubUsersList;
import com.daltador.alive.ui.activities.ActivityLiveStreaming;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.ClubEditNoticeDialog;
import com.github.siyamed.shapeimageview.RoundedImageView;

import glidetargets.ImageViewTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClubLeaderFragment extends ViewFragmentBase implements View.OnClickListener {

    private RecyclerView recyclerView;
    private RoundedImageView avatarImage;
    private TextView clubNameText;
    private TextView followersText;
    private TextView clubIdText;
    private TextView policyText;
    private TextView applyText;
    private TextView exitText;
    private TextView groupText;
    private TextView membersText;
    private TextView noticeText;
    private FrameLayout noticeFrame;
    private TextView underReviewImage;
    private TextView underReviewText;
    private LinearLayout updateErrorLayout;
    private TextView uploadProgressText;
    private TextView sumIntoText;
    private TextView sumExitText;

    private AdapteClubsLeader clubAdapter;
    private ClubsLiveViewModel viewModel;
    /**
     * Null until showClubInfo receives a result with family info, and replaced on every later
     * load; it supplies the ids for the members, group, notice and avatar-edit actions.
     */
    private EarningsByFamilyModule.ClubFamilyLiveInfoBean familyInfo;
    private ImageUploader uploader;
    /**
     * Holds the avatar bottom sheet while it is open, and is set back to null when it is dismissed
     * or when show throws.
     */
    private BottomSheetMenuDialog menuDialog;

    public ClubLeaderFragment() { }

    public static ClubLeaderFragment newInstance() {
        Bundle args = new Bundle();
        ClubLeaderFragment fragment = new ClubLeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_clubs_leader;
    }

    /**
     * setupRecycler runs before observeClubLive so clubAdapter already exists when showClubInfo
     * first calls setNewData, and the view model is created first because observeClubLive does
     * nothing while it is null.
     */
    @Override
    protected void onViewReady() {
        setupPolicyText();
        applyText.setOnClickListener(this);
        exitText.setOnClickListener(this);
        membersText.setOnClickListener(this);
        groupText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        noticeFrame.setOnClickListener(this);
        setupRecycler();
        viewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        observeClubLive();

        // The upload directory comes from the account session, and the fragment is handed over
        // because onActivityResult passes camera and gallery results back to this uploader's
        // delegate.
        ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
                .setUploadDir(getAccountSession())
                .setContext(getContext())
                .setFragment(this)
                .setMode(1)
                .build();
        // Visibility and text changes in these callbacks are posted with runOnUiThread rather than
        // made directly on the calling thread.
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {

            @Override
            public void onFileReady(File file, String key) {
                Glide.with(getContext())
                        .asBitmap()
                        .load("file://" + file.getPath())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new ImageViewTarget(avatarImage));
                getHostActivity().runOnUiThread(() -> showUploadProgress());
            }

            @Override
            public void uploadError(String key) {
                getHostActivity().runOnUiThread(() -> showUpdateError());
            }

            @Override
            public void uploadProgress(String key, float progress) {
                getHostActivity().runOnUiThread(() -> updateProgress(progress));
            }

            @Override
            public void uploadSuccess(String url, String key, String objectKey) {
                // When family info has not loaded yet, the uploaded URL is not sent to editClub,
                // but the progress text is still hidden.
                if (familyInfo != null) {
                    viewModel.editClub(url, familyInfo.getFamilyId());
                }
                getHostActivity().runOnUiThread(() -> hideUploadProgress());
            }

            private void showUploadProgress() {
                updateErrorLayout.setVisibility(View.GONE);
                uploadProgressText.setVisibility(View.VISIBLE);
            }

            private void showUpdateError() {
                updateErrorLayout.setVisibility(View.VISIBLE);
                uploadProgressText.setVisibility(View.GONE);
            }

            private void updateProgress(float progress) {
                uploadProgressText.setVisibility(View.VISIBLE);
                // progress is a fraction, so 0.4567 becomes 45.67 and then "45.7%"; Locale.US
                // keeps a dot as the decimal separator.
                uploadProgressText.setText(String.format(Locale.US, "%.1f%%", progress * 100));
            }

            private void hideUploadProgress() {
                uploadProgressText.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Only the policy text gets its click listener here; the other clickable views are wired in
     * onViewReady.
     */
    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.rvClubsLive);
        avatarImage = view.findViewById(R.id.ivImage);
        clubNameText = view.findViewById(R.id.tvClubName);
        followersText = view.findViewById(R.id.tvFollowers);
        clubIdText = view.findViewById(R.id.tvCulbId);
        policyText = view.findViewById(R.id.tvPolicy);
        applyText = view.findViewById(R.id.tvApply);
        exitText = view.findViewById(R.id.tvExit);
        groupText = view.findViewById(R.id.tvGrounp);
        membersText = view.findViewById(R.id.tvClubMembers);
        noticeText = view.findViewById(R.id.tvNotice);
        noticeFrame = view.findViewById(R.id.flNotice);
        underReviewImage = view.findViewById(R.id.ivUnderReviewImage);
        underReviewText = view.findViewById(R.id.tvUnderReview);
        updateErrorLayout = view.findViewById(R.id.llUpdateError);
        uploadProgressText = view.findViewById(R.id.tvUploadProgress);
        sumIntoText = view.findViewById(R.id.tvSumInto);
        sumExitText = view.findViewById(R.id.tvSumExit);

        policyText.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the uploader delegate whatever its request code, so the
        // uploader must already exist from onViewReady.
        uploader.getDelegate().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the ids match the views bound in initControls.
        int id = v.getId();
        if (id == R.id.flNotice) {
            showEditNoticeDialog();
        } else if (id == R.id.tvApply) {
            startActivityFromFunction((activity) -> {
                return buildApplyIntent(activity);
            });
        } else if (id == R.id.tvExit) {
            startActivityFromFunction((activity) -> {
                return buildExitIntent(activity);
            });
        } else if (id == R.id.tvClubMembers) {
            // Members and group both need ids from familyInfo, so taps before the first successful
            // load are ignored.
            if (familyInfo != null) {
                startActivityFromFunction((activity) -> {
                    return buildMembersIntent(activity);
                });
            }
        } else if (id == R.id.tvGrounp) {
            if (familyInfo != null) {
                startActivityFromFunction((activity) -> {
                    return buildGroupIntent(activity);
                });
            }
        } else if (id == R.id.ivImage) {
            // A new sheet is built on every avatar tap: item 0 opens the camera with cropping,
            // item 1 opens the gallery with compression, and onItemSelected matches these same
            // ids.
            menuDialog = new BottomSheetMenuDialog(
                    new BottomSheetMenuDialog.IMenuListener() {
                        @Override
                        public void onItemSelected(int menuId) {
                            if (menuId == 0) {
                                // Take a photo
                                uploader.getDelegate()
                                        .setCropEnabled(true)
                                        .openCamera();
                            } else if (menuId == 1) {
                                // Choose from Gallery
                                uploader.getDelegate()
                                        .setMultiple(true)
                                        .setCompress(true)
                                        .openGallery();
                            }
                        }

                        @Override
                        public void onMenuDismissed() {
                            menuDialog = null;
                        }
                    });
            menuDialog.addItem(0,
                    R.drawable.ic_chat_camera,
                    ContextHelper.getString(R.string.camera));
            menuDialog.addItem(1,
                    R.drawable.ic_chat_gallery,
                    ContextHelper.getString(R.string.gallery));
            // If show throws, the reference is cleared and the error logged, so no dialog that
            // never opened is kept.
            try {
                menuDialog.show(getHostActivity());
            } catch (Exception ex) {
                menuDialog = null;
                LogWriter.logError(ex);
            }
        } else if (id == R.id.tvPolicy) {
            // The policy page URL is taken from the shared settings and passed through
            // buildRechargeUrl before it is opened.
            String pageUrl = HPChatContextHelper.getInstance()
                    .buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl10_2());
            startActivityFromFunction((activity) -> {
                return buildPolicyIntent(pageUrl, activity);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Skips the load when onViewReady has not yet created the view model.
        if (viewModel == null) {
            return;
        }

        // Requests earnings for today's date as formatted by TimeFormatter.formatDay, with 3 as
        // the second argument; any exception is swallowed and the screen keeps what it shows.
        try {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(new Date());
            viewModel.loadEarningsByFamily(TimeFormatter.formatDay(currentCalendar.getTime()), 3);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing when data.getData() is null; family info and the earning list are checked
     * separately, so either can update the screen without the other.
     */
    private void showClubInfo(EarningsByFamilyModule data) {
        if (data.getData() != null) {
            if (data.getData().getFamilyInfo() != null) {
                familyInfo = data.getData().getFamilyInfo();
                // Shows the current avatar first; each branch below loads an avatar into the same
                // view again, possibly the edited one.
                Glide.with(ClubLeaderFragment.this)
                        .asBitmap()
                        .load(data.getData().getFamilyInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new ImageViewTarget(avatarImage));
                // Family name and nickname are joined by three spaces.
                clubNameText.setText(data.getData().getFamilyInfo().getFamilyName()
                        + "   " + data.getData().getFamilyInfo().getNickName());
                clubIdText.setText(String.format(ContextHelper.getString(R.string.club_id),
                        data.getData().getFamilyInfo().getFamilyId()));
                followersText.setText(String.format(ContextHelper.getString(R.string.fans_format),
                        data.getData().getFamilyInfo().getSumFans()));

                // Counters are shown only when positive: a sumInto of 3 shows "3", while 0 or less
                // hides the view.
                if (data.getData().getFamilyInfo().getSumInto() > 0) {
                    sumIntoText.setVisibility(View.VISIBLE);
                    sumIntoText.setText(data.getData().getFamilyInfo().getSumInto() + "");
                } else {
                    sumIntoText.setVisibility(View.GONE);
                }

                if (data.getData().getFamilyInfo().getSumExit() > 0) {
                    sumExitText.setVisibility(View.VISIBLE);
                    sumExitText.setText(data.getData().getFamilyInfo().getSumExit() + "");
                } else {
                    sumExitText.setVisibility(View.GONE);
                }

                // With the edit flag set, a non-empty edited notice or avatar is shown together
                // with its under-review marker; an empty one falls back to the current value and
                // hides that marker.
                if (data.getData().getFamilyInfo().getEdit()) {
                    if (!TextUtils.isEmpty(data.getData().getFamilyInfo().getEditNotice())) {
                        noticeText.setText(String.format(
                                ContextHelper.getString(R.string.announcement_format),
                                data.getData().getFamilyInfo().getEditNotice()));
                        underReviewText.setVisibility(View.VISIBLE);
                    } else {
                        underReviewText.setVisibility(View.GONE);
                        noticeText.setText(String.format(
                                ContextHelper.getString(R.string.announcement_format),
                                data.getData().getFamilyInfo().getNotice()));
                    }

                    if (!TextUtils.isEmpty(data.getData().getFamilyInfo().getEditAvatar())) {
                        Glide.with(ClubLeaderFragment.this)
                                .asBitmap()
                                .load(data.getData().getFamilyInfo().getEditAvatar())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into(new ImageViewTarget(avatarImage));
                        underReviewImage.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(ClubLeaderFragment.this)
                                .asBitmap()
                                .load(data.getData().getFamilyInfo().getAvatar())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into(new ImageViewTarget(avatarImage));
                        underReviewImage.setVisibility(View.GONE);
                    }
                } else {
                    // Without the edit flag both review markers are hidden, and the current avatar
                    // and notice are shown.
                    underReviewText.setVisibility(View.GONE);
                    underReviewImage.setVisibility(View.GONE);
                    Glide.with(ClubLeaderFragment.this)
                            .asBitmap()
                            .load(data.getData().getFamilyInfo().getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(new ImageViewTarget(avatarImage));
                    noticeText.setText(String.format(
                            ContextHelper.getString(R.string.announcement_format),
                            data.getData().getFamilyInfo().getNotice()));
                }
            }
            // Replaces every row with the new list; a null list keeps the previous rows.
            if (data.getData().getEarningList() != null) {
                clubAdapter.setNewData(data.getData().getEarningList());
            }
        }
    }

    /**
     * The apply and exit screens share ActivityClubReview and differ only by the int passed: 1
     * here, 2 in buildExitIntent.
     */
    private static Intent buildApplyIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 1);
    }

    private static Intent buildExitIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 2);
    }

    /**
     * Callers check familyInfo first; the count passed is one less than getMembersCount, so 10
     * members gives 9, and the family uid is passed as a string.
     */
    private Intent buildMembersIntent(Activity activity) {
        return ActivityClubUsersList.createIntent(activity,
                1,
                familyInfo.getFamilyId(),
                String.valueOf(familyInfo.getFamilyUid()),
                familyInfo.getMembersCount() - 1);
    }

    /**
     * The chat id is the team id with a "group_" prefix, so team 42 opens "group_42".
     */
    private Intent buildGroupIntent(Activity activity) {
        return ActivityChatTeam.newIntent(activity, "group_" + familyInfo.getTeamId());
    }

    /**
     * Opens the policy URL in ActivitySimpleBrowser, titled with the club_policy string.
     */
    private Intent buildPolicyIntent(String pageUrl, Activity activity) {
        return ActivitySimpleBrowser.createIntent(getContext(),
                pageUrl,
                ContextHelper.getString(R.string.club_policy));
    }

    /**
     * The fragment is the lifecycle owner, and every emitted result goes to showClubInfo.
     */
    private void observeClubLive() {
        if (viewModel != null) {
            viewModel.familyEarnings.observe(this, data -> {
                showClubInfo(data);
            });
        }
    }


    /**
     * Underlines and colors the text from its first space to the end; for a text like "Read
     * policy" that is index 4 through 11, the leading space included. If the text has no space,
     * setText is never called and the view keeps its layout text.
     */
    private void setupPolicyText() {
        String manageClubTerms = ContextHelper.getString(R.string.club_read_club_policy);
        SpannableString spannableString = new SpannableString(manageClubTerms);
        int startIndex = manageClubTerms.indexOf(" ");
        int endIndex = manageClubTerms.length();
        if (startIndex != -1) {
            spannableString.setSpan(new UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6E1CBF")),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            policyText.setText(spannableString);
        }
    }

    /**
     * The adapter starts with an empty list that showClubInfo later fills; tapping a row opens
     * live streaming only when both its start and end datelines are non-empty.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        clubAdapter = new AdapteClubsLeader(new ArrayList<>());
        clubAdapter.bindToRecyclerView(recyclerView);
        clubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarningsByFamilyModule.ClubLiveInfoListBean liveInfo = clubAdapter.getItem(position);
                if (!liveInfo.getDatelineFrom().isEmpty() && !liveInfo.getDatelineTo().isEmpty()) {
                    startActivityFromFunction((activity) -> {
                        return buildLiveStreamingIntent(liveInfo, activity);
                    });
                }
            }

            private Intent buildLiveStreamingIntent(EarningsByFamilyModule.ClubLiveInfoListBean liveInfo,
                                                           Activity activity) {
                return ActivityLiveStreaming.newIntent(activity,
                        liveInfo.getDatelineFrom(),
                        liveInfo.getDatelineTo());
            }
        });
    }

    /**
     * Ignored until familyInfo is loaded. An existing dialog found under the same tag is reused
     * rather than added a second time, and the listener is set in both cases so a saved notice
     * always reaches showNoticeText.
     */
    public void showEditNoticeDialog() {
        if (familyInfo == null) {
            return;
        }

        ClubEditNoticeDialog dialog = (ClubEditNoticeDialog)
                FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_club_edit_notice");
        if (dialog == null) {
            dialog = ClubEditNoticeDialog.newInstance(familyInfo.getFamilyId(), "");
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_club_edit_notice");
        }
        dialog.setListener((data) -> {
            showNoticeText(data);
        });
    }

    /**
     * A notice saved from the dialog is shown at once and marked as under review.
     */
    private void showNoticeText(String data) {
        noticeText.setText(String.format(ContextHelper.getString(R.string.announcement_format),
                data));
        underReviewText.setVisibility(View.VISIBLE);
    }
}
