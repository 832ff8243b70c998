/*
 * Shows a club's detail screen: a header with avatar, name, id, notice, fan count and rank, a
 * follow and join bar, a team section and a tabbed pager of club pages. An ActivityView presenter
 * is attached through setPresenter or bindPresenter and registered as a lifecycle observer. It
 * loads data and calls back into showClubInfo, showTeamInfo, onFollowChanged, onTeamAdded and the
 * avatar upload callbacks, which update the views found in initControls. The presenter must be
 * bound before an account change, click, menu choice or activity result reaches this fragment,
 * because those paths use it without a null check. The club id and owner user id come from the
 * arguments written by newInstance.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubDetailInfo;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.ClubEditNoticeDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import glidetargets.AvatarImageTarget;

import java.util.Objects;

import adapters.ClubPagerAdapter;

import app.contract.ActivityView;
import app.contract.ProfileModuleView;

/**
 * Owner state, fetched club and team data and the upload flag live in fields, so each presenter
 * callback can read what an earlier callback stored.
 */
public class ClubDetailFragment extends ViewFragmentBase implements ProfileModuleView, View.OnClickListener {
    private BottomSheetMenuDialog menuDialog;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ImageView avatarView;
    private TextView nameView;
    private TextView idView;
    private TextView noticeView;
    private TextView fansView;
    private View followView;
    private View joinView;
    private View bottomView;
    private View reviewStatusView;
    private TextView reviewStatusText;
    private TextView uploadProgressView;
    private TextView rankView;
    private TextView underReviewView;
    private TextView underReviewImageView;
    private TextView teamActionView;
    private TextView teamMembersView;
    private View clubTeamChatView;
    /**
     * Null until a successful showClubInfo, so code that reads it must run after that callback or
     * check for null first, as onClick and showEditNoticeDialog do.
     */
    private ClubInfoModule clubInfo;
    /**
     * Set by showTeamInfo; team-chat intents and the team action button read it.
     */
    private TeamInfoModule teamInfo;
    /**
     * Recomputed on each successful showClubInfo by comparing the club's uid with the signed-in
     * profile's user id.
     */
    private boolean isOwner;
    /**
     * Starts as the "UserId" argument and is replaced by the club's uid once club info arrives.
     */
    private String userId;
    private ActivityClubDetailInfo.MembershipChangeListener clubStatusListener;
    private ActivityView presenter;
    private TextView invitationView;
    private TextView invitationCodeView;
    /**
     * True from the moment camera or gallery is chosen until hideUploadProgress runs; while set,
     * onAccountChanged skips reloading club info.
     */
    private boolean uploadingAvatar = false;
    /**
     * Read from the "Id" argument in onViewReady and passed to the pager adapter and the notice
     * dialog.
     */
    private int clubId;

    /**
     * Applies an edited notice locally without a reload: it marks the club info as being edited
     * and stores the draft text. It then shows the draft and reveals the under-review label,
     * matching what showClubInfo renders for an owner's pending edit. Needs clubInfo to be
     * non-null.
     */
    private void updateNotice(String newNotice) {
        clubInfo.getInfo().setIs_edit(true);
        clubInfo.getInfo().setEdit_notice(newNotice);
        noticeView.setText(String.format(ContextHelper.getString(R.string.announcement_format), newNotice));
        underReviewView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a private chat with the club's owner, addressed by the owner's uid as a string.
     */
    private Intent buildChatMessageIntent(Activity activity) {
        return ActivityChatMessage.newIntent(activity, String.valueOf(clubInfo.getInfo().getUid()));
    }

    /**
     * The team chat is addressed by the team's tid with a "group_" prefix, e.g. tid 15 gives
     * "group_15".
     */
    private Intent buildTeamChatIntent(Activity activity) {
        return ActivityChatTeam.newIntent(activity, "group_" + teamInfo.getInfo().getTid());
    }

    /**
     * Ends the upload state: it clears the flag, shows the under-review badge on the image, hides
     * the progress text and tells the presenter the upload stopped. It must run on the UI thread,
     * which onAvatarUploaded arranges.
     */
    private void hideUploadProgress() {
        uploadingAvatar = false;
        underReviewImageView.setVisibility(View.VISIBLE);
        uploadProgressView.setVisibility(View.GONE);
        presenter.onUploadStopped();
    }

    /**
     * Stores the id under "Id" and the user id under "UserId"; onViewReady and onJoinClubClicked
     * read these same keys, so the names must match.
     */
    public static ClubDetailFragment newInstance(int id, String userId) {
        Bundle args = new Bundle();
        args.putInt("Id", id);
        args.putString("UserId", userId);
        ClubDetailFragment fragment = new ClubDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the club id straight from the arguments (0 if absent) rather than the field. When the
     * user already has a pending family application with a positive id, it either opens the
     * add-club screen for that application or shows a decline toast, and then stops. Without such
     * an application it opens the add-club screen in create mode.
     */
    private void onJoinClubClicked(final UserSelfModule.SelfBean selfBean) {
        int clubId = 0;
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id", 0);
        }
        if (selfBean.getApply_family() != null && selfBean.getApply_family().getId() > 0) {
            // Java's && binds tighter than ||, so status 1 takes this branch only when the
            // application is for this club, while status 2 or 3 take it for any club.
            if (selfBean.getApply_family().getId() == clubId && selfBean.getApply_family().getApply().getStatus() == 1 || selfBean.getApply_family().getApply().getStatus() == 2 || selfBean.getApply_family().getApply().getStatus() == 3) {
                startActivityFromFunction(activity -> buildAddClubFromApplyIntent(selfBean, activity));
            } else {
                ContextHelper.showToastFromResource(R.string.club_join_decline, Toast.LENGTH_LONG);
            }
            return;
        }
        startActivityFromFunction(ClubDetailFragment::buildCreateClubIntent);
    }

    private Intent buildGroupChatIntent(Activity activity) {
        return ActivityChatTeam.newIntent(activity, "group_" + teamInfo.getInfo().getTid());
    }

    /**
     * Reveals the progress label the first time progress arrives; later calls only replace its
     * text.
     */
    private void setUploadProgressText(String progress) {
        if (uploadProgressView.getVisibility() == View.GONE) {
            uploadProgressView.setVisibility(View.VISIBLE);
        }
        uploadProgressView.setText(progress);
    }

    /**
     * Does nothing unless the response counts as a success. Otherwise it stores the module, loads
     * the avatar, decides owner state and layout, renders the notice, rank and follow state, works
     * out membership and review status for the listener, and builds the pager on the first call
     * only.
     */
    @Override
    public void showClubInfo(ClubInfoModule baseModule) {
        if (HttpStatusHelp.isSuccess(baseModule)) {
            clubInfo = baseModule;
            userId = String.valueOf(clubInfo.getInfo().getUid());
            if (getContext() != null) {
                // Needs a non-null context for Glide, so this first load is skipped when the
                // fragment is detached. The later loads below go through Glide.with(this).
                Glide.with(getContext()).asBitmap()
                        .load(clubInfo.getInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                        .into(new AvatarImageTarget(avatarView));
            }
            // The owner is the signed-in user whose id equals the club's uid. An empty uid string
            // never counts as owner.
            if (!TextUtils.isEmpty(userId) && Objects.equals(userId, getAccount().getProfile().getUserId())) {
                isOwner = true;
                bottomView.setVisibility(View.GONE);
                // Owners have no bottom bar, so the pager's padding is removed. Other users get
                // 88dp of bottom padding with clipping off, so pager content can scroll under the
                // visible bar.
                viewPager.setClipToPadding(true);
                viewPager.setPadding(0, 0, 0, 0);
            } else {
                isOwner = false;
                bottomView.setVisibility(View.VISIBLE);
                viewPager.setClipToPadding(false);
                viewPager.setPadding(0, 0, 0, (int) My.Device.dpToPixels(88));
            }

            // Notice or image of owner is editing
            if (clubInfo.getInfo().isIs_edit() && isOwner) {
                // A pending notice edit is shown only while it is non-empty. Otherwise the
                // published notice is shown and the under-review label is hidden.
                if (!TextUtils.isEmpty(clubInfo.getInfo().getEdit_notice())) {
                    noticeView.setText(String.format(ContextHelper.getString(R.string.announcement_format), clubInfo.getInfo().getEdit_notice()));
                    underReviewView.setVisibility(View.VISIBLE);
                } else {
                    noticeView.setText(String.format(ContextHelper.getString(R.string.announcement_format), clubInfo.getInfo().getNotice()));
                    underReviewView.setVisibility(View.GONE);
                }

                // The same rule applies to the avatar: a non-empty pending image replaces the
                // published one and shows its under-review badge.
                if (!TextUtils.isEmpty(clubInfo.getInfo().getEdit_avatar())) {
                    Glide.with(this).asBitmap()
                            .load(clubInfo.getInfo().getEdit_avatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                            .into(new AvatarImageTarget(avatarView));
                    underReviewImageView.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(this).asBitmap()
                            .load(clubInfo.getInfo().getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                            .into(new AvatarImageTarget(avatarView));
                    underReviewImageView.setVisibility(View.GONE);
                }
            } else {
                // Non-owners, and owners with no edit in progress, always see the published notice
                // and avatar with both review markers hidden.
                noticeView.setText(String.format(ContextHelper.getString(R.string.announcement_format), clubInfo.getInfo().getNotice()));
                Glide.with(this).asBitmap()
                        .load(clubInfo.getInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                        .into(new AvatarImageTarget(avatarView));
                underReviewImageView.setVisibility(View.GONE);
                underReviewView.setVisibility(View.GONE);
            }

            nameView.setText(clubInfo.getInfo().getName());
            idView.setText(String.format(ContextHelper.getString(R.string.club_id), clubInfo.getInfo().getId()));
            fansView.setText(String.format(ContextHelper.getString(R.string.fans_format), clubInfo.getInfo().getSum_fans()));
            // A positive ranking shows as "NO." plus the number, e.g. 7 gives "NO.7". Zero or less
            // hides the label, though the not-ranked text is still placed in it.
            if (clubInfo.getInfo().getRanking() > 0) {
                rankView.setVisibility(View.VISIBLE);
                rankView.setText("NO." + clubInfo.getInfo().getRanking());
            } else {
                rankView.setVisibility(View.GONE);
                rankView.setText(ContextHelper.getString(R.string.not_ranking_yet));
            }

            // The follow button is shown only when the user does not follow the club yet.
            followView.setVisibility(clubInfo.isIs_follow() ? View.GONE : View.VISIBLE);

            // Membership handling needs the self block. When it is null, the review status and
            // join visibility keep their previous state and the listener is not called.
            if (clubInfo.getSelf() != null) {
                // Set when an exit-request message is shown, so the plain membership codes below
                // do not overwrite the 3 or 4 already sent to the listener.
                boolean isReviewing = false;

                // Review status is only worked out while reviewStatusView carries no tag; any tag
                // leaves it hidden.
                if (clubInfo.getSelf().getApply_family() != null && reviewStatusView.getTag() == null) {
                    // Code 3 with the application id is sent when a type 2 application with status
                    // 1 refers to this club.
                    if (clubInfo.getSelf().getApply_family().getApply().getType() == 2 && clubInfo.getSelf().getApply_family().getApply().getStatus() == 1 && clubInfo.getSelf().getApply_family().getId() == clubInfo.getInfo().getId()) {
                        reviewStatusView.setVisibility(View.VISIBLE);
                        reviewStatusText.setText(ContextHelper.getString(R.string.club_exit_applying_tip));
                        isReviewing = true;
                        if (clubStatusListener != null) {
                            clubStatusListener.onChanged(3, clubInfo.getSelf().getApply_family().getApply().getId());
                        }
                    } else if (clubInfo.getSelf().getApply_family().getApply().getType() == 2 && clubInfo.getSelf().getApply_family().getApply().getStatus() == 2 && clubInfo.getSelf().getApply_family().getId() == clubInfo.getInfo().getId()) {
                        // 取消退會申請也不會顯示
                        if (clubInfo.getSelf().getApply_family().getApply().isIs_cancel()) {
                            reviewStatusView.setVisibility(View.GONE);
                        } else {
                            reviewStatusView.setVisibility(View.VISIBLE);
                            reviewStatusText.setText(ContextHelper.getString(R.string.club_exit_apply_decline_tip));
                            isReviewing = true;
                            if (clubStatusListener != null) {
                                clubStatusListener.onChanged(4, clubInfo.getSelf().getApply_family().getApply().getId());
                            }
                        }
                    } else {
                        reviewStatusView.setVisibility(View.GONE);
                    }
                } else {
                    reviewStatusView.setVisibility(View.GONE);
                }

                // A non-zero parent_uid hides the join button. The listener then gets 2 when the
                // parent is this club's owner and 1 when it is another club. A zero parent_uid
                // shows the join button and also sends 1.
                if (clubInfo.getSelf().getParent_uid() != 0) {
                    if (clubInfo.getSelf().getParent_uid() == clubInfo.getInfo().getUid()) {
                        joinView.setVisibility(View.GONE);
                        if (!isReviewing && clubStatusListener != null) {
                            clubStatusListener.onChanged(2, 0);
                        }
                    } else {
                        joinView.setVisibility(View.GONE);
                        if (!isReviewing && clubStatusListener != null) {
                            clubStatusListener.onChanged(1, 0);
                        }
                    }
                } else {
                    joinView.setVisibility(View.VISIBLE);
                    if (!isReviewing && clubStatusListener != null) {
                        clubStatusListener.onChanged(1, 0);
                    }
                }
            }

            // Set even when the self block is null; onClick ignores the join tap while the tag is
            // null.
            joinView.setTag(clubInfo.getSelf());

            // The adapter and tab mediator are created once, so later refreshes keep the pages and
            // tabs as they are. Keeping every page offscreen means all tabs stay created.
            if (viewPager.getAdapter() == null) {
                final ClubPagerAdapter adapter = new ClubPagerAdapter(this, clubId, userId, clubInfo.getInfo().getTeam_id());
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(adapter.getItemCount());
                new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> ClubDetailFragment.configureTab(adapter, tab, position)).attach();
            }
        }
    }

    @Override
    public void showTeamInfo(TeamInfoModule result) {
        if (result != null) {
            teamInfo = result;
            teamMembersView.setText(String.format(ContextHelper.getString(R.string.member_format), teamInfo.getInfo().getSum_member()));
            // A team_user with a positive id means the user is already in the team, so the button
            // turns into "enter" and the chat entry appears. Otherwise the button turns into a
            // join button.
            if (teamInfo.getTeam_user() != null && teamInfo.getTeam_user().getId() > 0) {
                teamActionView.setText(ContextHelper.getString(R.string.enter_team));
                clubTeamChatView.setVisibility(View.VISIBLE);
                teamActionView.setBackgroundResource(R.drawable.skin_white_corners_25);
                teamActionView.setTextColor(ContextHelper.getColor(R.color.lrp_red11));
            } else {
                teamActionView.setText(ContextHelper.getString(R.string.join));
                clubTeamChatView.setVisibility(View.GONE);
                teamActionView.setBackgroundResource(R.drawable.skin_club_team_action_bg);
                teamActionView.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            }
        } else {
            clubTeamChatView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_detail;
    }

    /**
     * The listener gets the membership codes sent from showClubInfo; it may stay null.
     */
    public void setClubStatusListener(ActivityClubDetailInfo.MembershipChangeListener clubStatusListener) {
        this.clubStatusListener = clubStatusListener;
    }

    /**
     * Casts to ActivityView, so any other presenter type throws ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ActivityView) presenter);
    }

    /**
     * Arguments are read when the view is ready, which sets the initial clubId and userId before
     * any club info arrives.
     */
    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id");
            userId = getArguments().getString("UserId");
        }
    }

    /**
     * Reloads club info when the account changes, except during an avatar upload, so the local
     * preview is not replaced mid-upload.
     */
    @Override
    protected void onAccountChanged(UserSessionContext currentProfile) {
        super.onAccountChanged(currentProfile);
        if (!uploadingAvatar) {
            presenter.loadClubInfo();
        }
    }

    /**
     * Only the team action, follow and join views get this fragment as their click listener here.
     */
    @Override
    protected void initControls(View container) {
        avatarView = container.findViewById(R.id.ivImage);
        nameView = container.findViewById(R.id.tvName);
        idView = container.findViewById(R.id.tvId);
        noticeView = container.findViewById(R.id.tvNotice);
        fansView = container.findViewById(R.id.tvFans);
        followView = container.findViewById(R.id.viewFollow);
        joinView = container.findViewById(R.id.viewJoin);
        bottomView = container.findViewById(R.id.viewBottom);
        reviewStatusView = container.findViewById(R.id.viewReviewStatus);
        reviewStatusText = container.findViewById(R.id.tvReviewStatus);
        uploadProgressView = container.findViewById(R.id.tvUploadProgress);
        rankView = container.findViewById(R.id.tvRank);
        underReviewView = container.findViewById(R.id.tvUnderReview);
        underReviewImageView = container.findViewById(R.id.ivUnderReviewImage);
        tabLayout = container.findViewById(R.id.tabs);
        viewPager = container.findViewById(R.id.viewPager);
        teamActionView = container.findViewById(R.id.tvTeamAction);
        teamMembersView = container.findViewById(R.id.tvTeamMembers);
        clubTeamChatView = container.findViewById(R.id.viewClubTeamChat);
        invitationView = container.findViewById(R.id.tvInvitation);
        invitationCodeView = container.findViewById(R.id.tvInvitationCode);
        teamActionView.setOnClickListener(this);
        followView.setOnClickListener(this);
        joinView.setOnClickListener(this);
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle.
     * Calling this twice adds a second observer.
     */
    public void bindPresenter(ActivityView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Each branch returns after handling its id. Chat requires clubInfo to be loaded; join
     * requires the self block to be stored as the view's tag.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewFollow || id == R.id.imgTxt1) {
            // The current selected state tells the presenter which way to toggle; onFollowChanged
            // flips it once the call succeeds.
            presenter.toggleFollow(followView.isSelected());
            return;
        }
        if (id == R.id.viewChat || id == R.id.imgTxt3) {
            if (getArguments() != null && clubInfo != null) {
                startActivityFromFunction(ClubDetailFragment.this::buildChatMessageIntent);
            }
            return;
        }
        if (id == R.id.viewJoin || id == R.id.imgTxt2) {
            if (view.getTag() != null) {
                onJoinClubClicked((UserSelfModule.SelfBean) view.getTag());
            }
            return;
        }
        if (id == R.id.ivEdit) {
            view.setVisibility(View.GONE);
            return;
        }
        // With no team info loaded, the tap does nothing. A member opens the team chat; anyone
        // else asks the presenter to join by team id, and the result arrives in onTeamAdded.
        if (id == R.id.tvTeamAction) {
            if (teamInfo != null) {
                if (teamInfo.getTeam_user() != null && teamInfo.getTeam_user().getId() > 0) {
                    startActivityFromFunction(ClubDetailFragment.this::buildTeamChatIntent);
                } else {
                    presenter.joinTeam(teamInfo.getInfo().getId());
                    return;
                }
            }
        }
    }

    /**
     * Item 0 opens the camera and item 1 the gallery. Both set uploadingAvatar first, so an
     * account change during picking does not reload club info.
     */
    public void showPhotoPickerMenu() {
        // 選圖選單 選照相或相簿
        menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onItemSelected(int id) {
                if (id == 0) {
                    uploadingAvatar = true;
                    presenter.openCamera();
                } else if (id == 1) {
                    uploadingAvatar = true;
                    presenter.openGallery();
                }
            }

            @Override
            public void onMenuDismissed() {
                // Clearing the reference on dismiss lets a new menu be built on the next call.
                menuDialog = null;
            }
        });
        menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));

        // If showing fails, for example when no host activity is available, the error is logged
        // and the dialog reference is dropped.
        try {
            menuDialog.show(getHostActivity());
        } catch (Exception ex) {
            menuDialog = null;
            ErrorLogger.error(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the presenter can handle the camera or gallery result itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUploadProgress(String progress) {
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> setUploadProgressText(progress));
        }
    }

    @Override
    public void onAvatarUploaded(String error) {
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(this::hideUploadProgress);
        }
    }

    @Override
    public void showAvatarPreview(String path) {
        Glide.with(ClubDetailFragment.this).asBitmap()
                .load("file://" + path)
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                .into(new AvatarImageTarget(avatarView));

    }

    @Override
    public void onClubEdited(EmptyModule result) {
        ContextHelper.showToastFromResource(R.string.club_edit_success_tip, Toast.LENGTH_LONG);
    }

    @Override
    public void onFollowChanged(EmptyModule baseModule) {
        if (HttpStatusHelp.isSuccess(baseModule)) {
            followView.setVisibility(View.GONE);
            ContextHelper.showToastFromResource(followView.isSelected() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            followView.setSelected(!followView.isSelected());
        }
    }

    @Override
    public void onTeamAdded(TeamInfoModule baseModule) {
        if (HttpStatusHelp.isSuccess(baseModule) && teamInfo != null) {
            startActivityFromFunction(ClubDetailFragment.this::buildGroupChatIntent);
        }
    }

    /**
     * Reuses a dialog already attached under the tag so two are not added. The starting text is
     * the pending edit when one exists and is non-empty, else the published notice, or empty when
     * club info is not loaded. The listener is set again either way, because a reused dialog may
     * not have it.
     */
    public void showEditNoticeDialog() {
        ClubEditNoticeDialog dialog = (ClubEditNoticeDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_club_edit_notice");
        if (dialog == null) {
            String noticeMessage = "";
            if (clubInfo != null) {
                noticeMessage = clubInfo.getInfo().isIs_edit() && !TextUtils.isEmpty(clubInfo.getInfo().getEdit_notice()) ? clubInfo.getInfo().getEdit_notice() : clubInfo.getInfo().getNotice();
            }

            dialog = ClubEditNoticeDialog.newInstance(clubId, noticeMessage);

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_club_edit_notice");
        }
        dialog.setListener(this::updateNotice);
    }

    /**
     * The tab title at each position comes from the adapter, so tabs and pages stay in step.
     */
    private static void configureTab(ClubPagerAdapter adapter, TabLayout.Tab tab, int position) {
        // 於 data 的第幾個，就放入對應的 Fragment Name。
        tab.setText(adapter.getTabTitle(position));
    }

    /**
     * Mode 2 opens the add-club screen for the existing application, passing the family's name, id
     * and application id.
     */
    private static Intent buildAddClubFromApplyIntent(UserSelfModule.SelfBean selfBean, Activity activity) {
        return ActivityAddClub.createIntent(activity, 2,
                selfBean.getApply_family().getName(),
                selfBean.getApply_family().getId(),
                selfBean.getApply_family().getApply().getId());
    }

    /**
     * Mode 1 with empty name and zero ids opens the screen to create a new club.
     */
    private static Intent buildCreateClubIntent(Activity activity) {
        return ActivityAddClub.createIntent(activity, 1,
                "", 0, 0);
    }

    /**
     * Accepts the empty-result callback without changing any view.
     */
    public void onEmptyResult(BaseModule baseModule) {

    }

    /**
     * Accepts the no-content callback without changing any view.
     */
    public void onNoContent(BaseModule baseModule) {

    }

    /**
     * Accepts the skipped callback without changing any view.
     */
    public void onSkipped(BaseModule baseModule) {


    }
}
