/*
 * Shows a room's info panel with its cover, country flag, id, notice, fan and member counts, and
 * follow, join and edit buttons. initControls reads the room id and manager flag from the
 * arguments, creates a RoomInfoPresenter for this fragment and looks up the views. onViewReady
 * then chooses between the manager action button and the normal follow/join row and asks the
 * presenter to load the room. The presenter reports back through onRoomInfoLoaded, onRoomFollowed,
 * onRoomUnfollowed and onMemberRemoved, which update the followed, joined, fan and member state
 * that onClick reads. Unfollowing and the tvJoin action for members go through a confirmation
 * dialog first.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomInfoPresenter;
import com.daltador.alive.mvp.presenter.RoomMemberAddPresenter;
import com.daltador.alive.ui.activities.ActivityRoomEdit;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.RoomInfoDialog;
import com.daltador.alive.ui.dialogs.RoomMemberAddDialog;

import glidetargets.ImageViewTarget;

import app.contract.RoomInfoCallback;
import app.contract.RoomModuleCallback;

public class RoomInfoFragment extends ViewFragmentBase implements View.OnClickListener, RoomModuleCallback {

    public static RoomInfoFragment newInstance(int roomId,boolean isManager){

        Bundle bundle = new Bundle();
        RoomInfoFragment fragment = new RoomInfoFragment();
        // initControls reads "Id" and "Extra" back under these same keys.
        bundle.putInt("Id",roomId);
        bundle.putBoolean("Extra",isManager);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This is set only through setPresenter and bindPresenter. onViewReady, the dialogs and
     * onClick all call it without a null check.
     */
    private RoomInfoCallback presenter;
    private ImageView countryIcon;
    private ImageView avatarImage;
    private TextView followButton;
    private TextView joinButton;
    private View actionButton;
    private View normalActionView;
    private TextView fansText;
    private TextView membersText;
    private TextView idText;
    private TextView noticeText;
    /**
     * Local running fan count. Each follow callback raises it by one, and each unfollow callback
     * lowers it by one.
     */
    private int fansCount;
    private int totalMembers;
    /**
     * Optional. Every use below checks it for null first.
     */
    private RoomInfoDialog.RoomInfoListener dialogListener;

    private boolean followed;
    private boolean joined;
    /**
     * setMemberCount caches the count here, so a value set before membersText exists is shown
     * later by onViewReady.
     */
    private int memberCount;
    /**
     * Comes from the "Extra" argument. When true, the edit action button replaces the follow/join
     * row.
     */
    private boolean isManaged;

    private Intent createEditIntent(Activity activity){

        // The presenter must already hold room info here, or getRoomInfo().getId() fails.
        return  ActivityRoomEdit.createIntent(activity,presenter.getRoomInfo().getId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_info;
    }

    @Override
    protected void onViewReady() {

        if(isManaged){

            normalActionView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
        }
        else{

            normalActionView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        }

        // This lets a long notice scroll inside its text view.
        noticeText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Shows any count that was set before the views existed.
        setMemberCount(memberCount);

        presenter.loadRoomInfo();
    }

    /**
     * Shows a confirmation dialog. Only "Sure" calls presenter.removeMember, and cancel just
     * dismisses it.
     */
    private void showRoomLevelDialog(){

        Bundle args = new Bundle();
        args.putString("Message", ContextHelper.getString(R.string.level_room_tip));
        args.putString("Title", ContextHelper.getString(R.string.level_room));
        args.putString("Sure",ContextHelper.getString(R.string.yes));

        MessageDialog dialog = MessageDialog.newInstance(args);
        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {

                dialog.dismiss();
                presenter.removeMember();
            }

            @Override
            public void onCancel() {

                dialog.dismiss();
            }
        });

        // The dialog goes into the child fragment manager, so it belongs to this fragment rather
        // than the host activity.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_container");
    }

    /**
     * This follows the same flow as showRoomLevelDialog with the unfollow texts. Confirming calls
     * presenter.unfollowRoom.
     */
    private void showUnfollowDialog(){

        Bundle args = new Bundle();
        args.putString("Message", ContextHelper.getString(R.string.unfollow_room_tip));
        args.putString("Title", ContextHelper.getString(R.string.unfollow_room));
        args.putString("Sure",ContextHelper.getString(R.string.yes));

        MessageDialog dialog = MessageDialog.newInstance(args);
        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {

                dialog.dismiss();
                presenter.unfollowRoom();
            }

            @Override
            public void onCancel() {

                dialog.dismiss();
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_container");
    }

    @Override
    protected void initControls(View view) {

        // The room id falls back to 0 and isManaged stays false when there are no arguments.
        int id =  0;
        if(getArguments() != null){

            id = getArguments().getInt("Id");
            isManaged = getArguments().getBoolean("Extra");
        }
        // The new presenter isn't kept here. The presenter field is filled only when setPresenter
        // is called.
        new RoomInfoPresenter(this,getAccount(),id);

        countryIcon = view.findViewById(R.id.ivCountry);
        avatarImage = view.findViewById(R.id.ivImage);
        followButton = view.findViewById(R.id.tvFollow);
        joinButton = view.findViewById(R.id.tvJoin);
        actionButton = view.findViewById(R.id.tvAction);
        normalActionView = view.findViewById(R.id.viewNormalAction);

        fansText = view.findViewById(R.id.tvFans);
        membersText = view.findViewById(R.id.tvMembers);
        idText = view.findViewById(R.id.tvId);
        noticeText = view.findViewById(R.id.tvRoomNotice);
    }

    @Override
    public void setPresenter(Object presenter) {

        bindPresenter((RoomInfoCallback)presenter);
    }

    /**
     * Stores the state that onClick reads, then restyles the join button: the gray "joining" look
     * when joined, and the join text with the settings background otherwise.
     */
    public void setJoinState(boolean joined){

        this.joined = joined;

        if(joined){
            joinButton.setText(ContextHelper.getString(R.string.joining));
            joinButton.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
        }
        else{
            joinButton.setText(ContextHelper.getString(R.string.join_member));
            joinButton.setBackgroundResource(R.drawable.skin_room_setting_bg);
        }
    }

    public void setMemberCount(int count){

        memberCount = count;
        // membersText is null until initControls runs. The count is still cached so it can be
        // shown later.
        if(membersText != null)
            membersText.setText(String.format(ContextHelper.getString(R.string.member_format),memberCount));
    }

    public void setDialogListener(RoomInfoDialog.RoomInfoListener dialogListener){

        this.dialogListener = dialogListener;
    }

    public void bindPresenter(RoomInfoCallback presenter) {

        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onRoomInfoLoaded(RoomInfoModule roomInfoModule) {

        // These four values come from the server response and seed the local state used by the
        // follow callbacks and onClick.
        followed = roomInfoModule.isIs_follow();
        joined = roomInfoModule.isIs_member();
        fansCount = roomInfoModule.getInfo().getSum_fans();
        totalMembers = roomInfoModule.getInfo().getSum_member();

        // Pre-adjust the count so the follow-state update below leaves it unchanged
        if(followed)
        {
            // Example: 10 fans and already followed gives 9 here, and onRoomFollowed brings it back to
            // 10.
            fansCount--;
            onRoomFollowed();
        }
        else
        {
            // Example: with 10 fans and not followed this gives 11, and onRoomUnfollowed brings it
            // back to 10.
            fansCount++;
            onRoomUnfollowed();
        }

        setJoinState(joined);

        noticeText.setText(roomInfoModule.getInfo().getBulletin());
        idText.setText(String.format(ContextHelper.getString(R.string.id_format),roomInfoModule.getInfo().getIdx()));
        // Replaces the text that onRoomFollowed or onRoomUnfollowed just wrote, using the server total
        // directly.
        fansText.setText(String.format(ContextHelper.getString(R.string.fans_format),roomInfoModule.getInfo().getSum_fans()));
        membersText.setText(String.format(ContextHelper.getString(R.string.member_format),roomInfoModule.getInfo().getSum_member()));

        // The listener receives the server member total.
        if(dialogListener !=null)
            dialogListener.onPositionChanged(roomInfoModule.getInfo().getSum_member());

        // The placeholder drawable is shown while the cover loads and also when loading fails.
        Glide.with(this)
                .asBitmap()
                .load(roomInfoModule.getInfo().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new ImageViewTarget(avatarImage));

        // The flag view is hidden when the response has no flag image.
        if(!TextUtils.isEmpty(roomInfoModule.getInfo().getFlag_circle())){

            Glide.with(this)
                    .load(roomInfoModule.getInfo().getFlag_circle())
                    .into(countryIcon);

            countryIcon.setVisibility(View.VISIBLE);
        }
        else{

            countryIcon.setVisibility(View.GONE);
        }

        // Click listeners are attached only after room info has loaded.
        followButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    public void showAddMemberDialog(){

        // Without a host activity or loaded room info, no dialog is shown.
        if(getHostActivity() == null || this.presenter.getRoomInfo() == null)
            return;

        RoomMemberAddDialog dialog = RoomMemberAddDialog.newInstance();
        // A separate presenter drives the add-member dialog, using this presenter's account and
        // room info.
        new RoomMemberAddPresenter(dialog,this.presenter.getAccount(),this.presenter.getRoomInfo());
        // This dialog goes into the host activity's fragment manager, unlike the confirmation
        // dialogs.
        FragmentAddUtils.addFragmentDialog(getHostActivity().getSupportFragmentManager(),dialog,"dialog_room_member_add");
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if(id == R.id.tvFollow){

            // Following happens at once, while unfollowing asks for confirmation first.
            if(followed){

                showUnfollowDialog();
            }
            else
                presenter.followRoom();
        }
        else if(id == R.id.tvJoin){

            if(joined){

                showRoomLevelDialog();
            }
            else{
                // The surrounding dialog is asked to close before the add-member dialog opens.
                if(dialogListener != null)
                    dialogListener.onCloseRequested();

                showAddMemberDialog();
            }
        }
        else if(id == R.id.tvAction){

            if(dialogListener != null)
                dialogListener.onCloseRequested();

            // The intent is built only when the activity is supplied, and it uses the loaded room
            // id.
            startActivityFromFunction(activity -> createEditIntent(activity));
        }
    }

    @Override
    public void onRoomFollowed() {

        followed = true;
        // The running count goes up by one and is shown, for example 10 becomes 11 after a follow.
        fansCount++;
        fansText.setText(String.format(ContextHelper.getString(R.string.fans_format),fansCount));

        followButton.setText(ContextHelper.getString(R.string.has_been_followed));
        followButton.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
    }

    @Override
    public void onRoomUnfollowed() {

        followed = false;
        // The running count goes down by one, for example 11 becomes 10 after an unfollow.
        fansCount--;
        fansText.setText(String.format(ContextHelper.getString(R.string.fans_format),fansCount));

        followButton.setText(ContextHelper.getString(R.string.follow));
        followButton.setBackgroundResource(R.drawable.skin_room_gradient_bg);
    }

    @Override
    public void onMemberRemoved() {

        // Example: 5 members become 4, and the join button returns to its not-joined style.
        setMemberCount(memberCount-1);
        setJoinState(false);
    }
}
