/*
 * Shows an anchor's club page. It hosts a FamilyClubFragment and shows an action icon that opens a
 * two-item menu: a club policy page, and leaving the club after confirmation. The presenter
 * arrives through setPresenter, which stores it and registers it as a lifecycle observer, and a
 * confirmed leave is sent to it together with clubId from the "Id" extra. When the fragment
 * reports a leave, the screen closes.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.ClubDetailInfoPresenter;
import com.daltador.alive.ui.fragments.FamilyClubFragment;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.LiveProgressView;
import app.contract.ClubScreenView;
import app.intents.BrowserIntent;

public class ActivityClubAnchor extends HPLifecycleActivityBase implements ClubScreenView, View.OnClickListener {
    /**
     * Stays null until setPresenter runs; onExitConfirmed calls it without a check.
     */
    private LiveProgressView presenter;
    /**
     * Read from the "Id" extra in onLoadContent, and 0 when the extra is absent.
     */
    private int clubId;
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ActivityClubAnchor.class);
        intent.putExtra("Id", id);
        return intent;
    }
    /**
     * Only the yes button has a callback, which leads to onExitConfirmed; the no button gets a
     * null listener.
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
     * Hides the menu before acting. item1 opens the club policy URL in the session language, and
     * item2 goes through the confirmation dialog rather than leaving directly.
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
            showExitDialog();
        }
    }
    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Sends the leave request for the stored clubId, with a fixed 0 as the second argument.
        presenter.applyToClub(clubId,0);
    }

    /**
     * Both items are always bound here, whatever the viewer's membership, and both route to
     * onMenuItemClick.
     */
    public void showMenu() {
        View.OnClickListener onClickListener = v-> onMenuItemClick(v);
        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        ItemViewBinder.bindTextItem(menuView, R.id.item1, MenuAction.NONE, R.string.how_to_join, onClickListener);
            ItemViewBinder.bindTextItem(menuView, R.id.item2, MenuAction.NONE, R.string.club_logout, onClickListener);
        showMenuDialog(menuView);
    }
    public void bindPresenter(LiveProgressView presenter) {
        this.presenter = presenter;
        // Registering the presenter as an observer lets it follow this activity's lifecycle; each
        // call adds another observer.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_clubs_leader);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // The presenter receives this activity as its view; the reference used later is the one
        // passed back into setPresenter.
        new ClubDetailInfoPresenter(this, getAccount());
        clubId= getIntent().getIntExtra("Id",0);
        LinearLayout topLayout = (LinearLayout) findViewById(R.id.viewTop);
        ImageView backView = (ImageView) findViewById(R.id.viewBack);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // The status bar is made transparent above, so the top bar is pushed down by the
        // status-bar height to keep it from drawing under the system icons.
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);
        backView.setOnClickListener(this);
        View actionView = findViewById(R.id.viewAction);
        // Unlike the detail screen, the action icon is shown unconditionally.
        actionView.setVisibility(View.VISIBLE);
           actionView.setOnClickListener(this);
        FamilyClubFragment clubDetailFragment = (FamilyClubFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (clubDetailFragment == null) {
            clubDetailFragment = FamilyClubFragment.newInstance();
            // The listener is attached only when a new fragment is created; its onLeave finishes
            // this activity.
            clubDetailFragment.setOnLeaveListener(new FamilyClubFragment.OnLeaveListener() {

                @Override
                public void onLeave() {
                    finishWithTransition();
                }
            });
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), clubDetailFragment, R.id.flContainer);
        }
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        }  else if (id == R.id.viewAction) {
            showMenu();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast to LiveProgressView, so passing any other type throws
        // ClassCastException.
        bindPresenter((LiveProgressView) presenter);
    }
}
