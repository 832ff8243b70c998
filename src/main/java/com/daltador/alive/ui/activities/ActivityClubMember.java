/*
 * Shows a club's member list under a header that starts below a transparent status bar, and offers
 * a menu with the club policy link and, for role 2 only, a leave option. The club id comes from
 * the "Id" extra and goes both to ClubMembersFragment and to the leave request. The fragment
 * reports the viewer's role through setRole, which decides whether the leave item appears the next
 * time the menu is built. Confirming the leave dialog calls applyToClub on the presenter stored by
 * setPresenter.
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
import com.daltador.alive.ui.fragments.ClubMembersFragment;

import app.contract.LiveProgressView;
import app.contract.ClubScreenView;
import app.intents.BrowserIntent;
import app.chat2.MenuAction;
import app.anim.ItemViewBinder;

public class ActivityClubMember extends HPLifecycleActivityBase implements ClubScreenView, View.OnClickListener {
    /**
     * Stored by bindPresenter, which also registers it as a lifecycle observer; it is used here
     * only when the leave is confirmed.
     */
    private LiveProgressView presenter;
    /**
     * Stays 0 until the members fragment reports a role, so the leave item is hidden until then.
     */
    private int role = 0;
    private int clubId;
    /**
     * onLoadContent reads the club id back from the same "Id" key, with 0 as the default when it
     * is missing.
     */
    public static Intent createIntent(Context context, int clubId) {
        Intent intent = new Intent(context, ActivityClubMember.class);
        intent.putExtra("Id", clubId);
        return intent;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_clubs_member);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // The new presenter is not kept in a local or field here; the presenter field is filled
        // only through setPresenter.
        new ClubDetailInfoPresenter(this, getAccount());
        clubId = getIntent().getIntExtra("Id", 0);
        LinearLayout viewTop = findViewById(R.id.viewTop);
        ImageView viewBack = findViewById(R.id.viewBack);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // Pushes the header down by the status bar height, because the status bar is made
        // transparent and the header would otherwise draw beneath it.
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);
        viewBack.setOnClickListener(this);
        View viewAction = findViewById(R.id.viewAction);
        viewAction.setVisibility(View.VISIBLE);
        viewAction.setOnClickListener(this);

        // A fragment already in the container, as after recreation, is kept instead of adding a
        // second copy; in that case no role listener is attached here.
        ClubMembersFragment fragment = (ClubMembersFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ClubMembersFragment.newInstance(clubId);
            fragment.setMemberListener(this::setRole);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    private void setRole(int role) {
        this.role = role;
    }
    /**
     * The menu view is inflated again on every open, so a role reported since the last open takes
     * effect; item1, the join rules, is always bound.
     */
    public void showMoreMenu() {
        View.OnClickListener listener = this::onMenuItemClick;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        ItemViewBinder.bindTextItem(view, R.id.item1, MenuAction.NONE, R.string.how_to_join, listener);
        // The leave option is only offered for role 2
        if (role == 2) {
            ItemViewBinder.bindTextItem(view, R.id.item2, MenuAction.NONE, R.string.club_logout, listener);
        }
        showMenuDialog(view);
    }

    public void bindPresenter(LiveProgressView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if (id == R.id.viewAction) {
            showMoreMenu();
        }
    }
    /**
     * Hides the menu first, then dispatches on the clicked item's id: item1 opens the club policy
     * page in the session language, item2 asks to confirm leaving.
     */
    private void onMenuItemClick(final View v) {
        hideMenu();
        int id = v.getId();
        if (id == R.id.item1) {
            BrowserIntent.launch(ShareSettingHelper.getInstance().getClubPolicyUrl(), null, ContextHelper.getString(R.string.club_policy), this, LanguageUtils.getSessionLanguage());
        } else if (id == R.id.item2) {
            showExitDialog();
        }
    }
    private void showExitDialog() {
        Dialogs.createMessageDialog(this, null, ContextHelper.getString(R.string.club_exit_sure), ContextHelper.getString(R.string.yes), this::onExitConfirmed, null,
                null, ContextHelper.getString(R.string.no), null);
    }
    /**
     * Sends the current club id with 0 as the second argument; the dialog and button id are not
     * read.
     */
    private void onExitConfirmed(final DialogInterface dialog, int id) {
        presenter.applyToClub(clubId,0);
    }

    /**
     * The argument arrives as Object and is cast, so whatever is passed must be a
     * LiveProgressView.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveProgressView) presenter);
    }

    public interface OnTypeChangeListener {
        void onTypeChanged(int type);
    }
}
