/*
 * Club detail screen that hosts a ClubDetailFragment and uses two presenters.
 * ClubDetailInfoPresenter arrives through setPresenter and handles the viewer's join, leave and
 * cancel actions; ClubInfoPresenter drives the fragment and gets an image-upload config. The
 * fragment reports membership status and member type through a listener. The activity stores these
 * values and shows the action button, and the stored status decides which menu items appear and
 * which presenter call a tap makes. The edit button appears only when the "UserId" extra matches
 * the signed-in user, and it forwards to the fragment's cover and notice editors.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ClubDetailInfoPresenter;
import com.daltador.alive.mvp.presenter.ClubInfoPresenter;
import com.daltador.alive.ui.fragments.ClubDetailFragment;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.LiveProgressView;
import app.contract.ClubScreenView;
import app.intents.BrowserIntent;
import upload.ImageUploader;

public class ActivityClubDetailInfo extends HPLifecycleActivityBase implements ClubScreenView, View.OnClickListener {
    private View editView;
    private View actionView;
    private LiveProgressView presenter;
    private int clubId;
    /**
     * Stays 0 until the fragment reports a status. Values 1 to 4 select the member menu; any other
     * value builds a menu with no items.
     */
    private int membershipStatus;
    /**
     * Set from the fragment's report and passed to every presenter call.
     */
    private int memberType;
    /**
     * "UserId" must be non-null, because onLoadContent and onMembershipChanged call equals on it
     * to compare with the signed-in user.
     */
    public static Intent createIntent(Context context, int id,String userId) {
        Intent intent = new Intent(context, ActivityClubDetailInfo.class);
        intent.putExtra("Id", id);
        intent.putExtra("UserId",userId);
        return intent;
    }
    /**
     * Only the yes button has a callback, which leads to onExitConfirmed.
     */
    private void showExitDialog() {
        Dialogs.createMessageDialog(this,
                null,
                ContextHelper.getString(R.string.club_exit_sure),
                ContextHelper.getString(R.string.yes), (dialog, which) -> {
                    onExitConfirmed(dialog, which);
                },
                null,
                null,
                ContextHelper.getString(R.string.no),
                null);
    }




    /**
     * What item2 does depends on the stored status. With status 2 or 4 it opens the confirmation
     * dialog and then applyToClub; with status 3 it calls removeClubApply straight away. Status 1
     * never binds item2. For example, with status 4 a tap on item2 (labelled apply again) still
     * goes through the confirmation dialog.
     */
    private void onMenuItemClick(View v) {
        hideMenu();
        int id = v.getId();
        if (id == R.id.item1) {
            BrowserIntent.launch(
                    ShareSettingHelper.getInstance().getClubPolicyUrl(),
                    null,ContextHelper.getString(R.string.club_policy),this,
                    LanguageUtils.getSessionLanguage());
        } else if (id == R.id.item2) {
            if (membershipStatus == 2 || membershipStatus == 4) {
                showExitDialog();
            } else if (membershipStatus == 3) {
                presenter.removeClubApply(clubId, memberType);
            }
        } else if (id == R.id.item3) {
            presenter.cancelClubApply(clubId, memberType);
        }
    }
    private void onEditMenuItemClick(View v) {
        hideMenu();
        int id = v.getId();
        if (id == R.id.item1) {
            // The fragment is looked up at tap time and skipped if absent, so a tap after it is
            // removed does nothing.
            ClubDetailFragment fragment = (ClubDetailFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment != null) {
                fragment.showPhotoPickerMenu();
            }
        } else if (id == R.id.item2) {
            ClubDetailFragment fragment = (ClubDetailFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment != null) {
                fragment.showEditNoticeDialog();
            }
        }
    }


    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Unlike the anchor screen, this passes the stored memberType.
        presenter.applyToClub(clubId,memberType);
    }

    // The action menu is only offered to viewers who are not the club's owner
    private void onMembershipChanged(int status, int memberType) {
        // Both values are stored before the visibility check, so the menus built later see the
        // latest report.
        membershipStatus = status;
        this.memberType = memberType;
        // Visibility is only ever turned on here; a later status outside 1 to 4 leaves the button
        // as it was.
        if ((status == 1 || status == 2 || status == 3 || status == 4)  && !getIntent().getStringExtra("UserId").equals(getAccount().getProfile().getUserId())) {
            actionView.setVisibility(View.VISIBLE);
        }
    }

    public void bindPresenter(LiveProgressView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Every status from 1 to 4 gets the policy item. Status 2 adds leave, 3 adds cancel request,
     * and 4 adds both apply again and cancel request.
     */
    public void showMemberMenu() {
        View.OnClickListener onClickListener = v-> onMenuItemClick(v);
        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        if (membershipStatus == 1) {
            ItemViewBinder.bindTextItem(menuView, R.id.item1, MenuAction.NONE, R.string.how_to_join, onClickListener);
        } else if (membershipStatus == 2) {
            ItemViewBinder.bindTextItem(menuView, R.id.item1, MenuAction.NONE, R.string.how_to_join, onClickListener);
            ItemViewBinder.bindTextItem(menuView, R.id.item2, MenuAction.NONE, R.string.club_logout, onClickListener);
        } else if (membershipStatus == 3) {
            ItemViewBinder.bindTextItem(menuView, R.id.item1, MenuAction.NONE, R.string.how_to_join, onClickListener);
            ItemViewBinder.bindTextItem(menuView, R.id.item2, MenuAction.NONE, R.string.club_apply_cancel_request, onClickListener);
        } else if (membershipStatus == 4) {
            ItemViewBinder.bindTextItem(menuView, R.id.item1, MenuAction.NONE, R.string.how_to_join, onClickListener);
            ItemViewBinder.bindTextItem(menuView, R.id.item2, MenuAction.NONE, R.string.apply_again, onClickListener);
            ItemViewBinder.bindTextItem(menuView, R.id.item3, MenuAction.NONE, R.string.club_apply_cancel_request, onClickListener);
        }
        showMenuDialog(menuView);
    }
    public void showEditMenu() {
        View.OnClickListener onClickListener = v-> onEditMenuItemClick(v);
        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        ItemViewBinder.bindTextItem(menuView, R.id.item1, MenuAction.NONE, R.string.change_cover, onClickListener);
        ItemViewBinder.bindTextItem(menuView, R.id.item2, MenuAction.NONE, R.string.edit_notice, onClickListener);
        showMenuDialog(menuView);
    }
    /**
     * The callback shape for status reports: the status comes first, then the member type.
     */
    public interface MembershipChangeListener {
        void onChanged(int memberShipStatus, int memberType);
    }
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_club_detail_info);
        new ClubDetailInfoPresenter(this, getAccount());
        View backView = findViewById(R.id.viewBack);
        actionView = findViewById(R.id.viewAction);
        editView = findViewById(R.id.viewEdit);
        backView.setOnClickListener(this);
        editView.setOnClickListener(this);
        actionView.setOnClickListener(this);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // The owner check runs once per load, so edit visibility does not change while the screen
        // is open.
        if(getIntent().getStringExtra("UserId").equals(getAccount().getProfile().getUserId())){
            editView.setVisibility(View.VISIBLE);
        }else{
            editView.setVisibility(View.GONE);
        }
        ClubDetailFragment clubDetailFragment = (ClubDetailFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (clubDetailFragment == null) {
            clubDetailFragment = ClubDetailFragment.newInstance(getIntent().getIntExtra("Id", 0),getIntent().getStringExtra("UserId"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), clubDetailFragment, R.id.flContainer);
        }

        // Set on every load, including for a restored fragment, so status reports after recreation
        // reach this activity instance.
        clubDetailFragment.setClubStatusListener((status, memberType) -> onMembershipChanged(status, memberType));
        clubId = getIntent().getIntExtra("Id", 0);
        // The fragment is given as the upload view, and the config is built from the application
        // context and the current environment.
        ImageUploader.UploadConfig uploadConfig = ImageUploader.UploadConfig.builder()
                .environment(getEnvironment())
                .context(getApplicationContext())
                .view(clubDetailFragment)
                .type(1)
                .build();
        // The club id was read just above, so this presenter receives the same id the fragment was
        // created with.
        new ClubInfoPresenter(clubDetailFragment, getAccount(), clubId, getIntent().getStringExtra("UserId"),uploadConfig);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if(id==R.id.viewEdit){
            showEditMenu();
        } else if (id == R.id.viewAction) {
            showMemberMenu();
        }
    }
    @Override
    public void  setPresenter(Object presenter) {
        bindPresenter((LiveProgressView) presenter);
    }

}
