/*
 * Lets the user apply to a club by its code, shows recommended clubs in a two-column grid, and
 * shows a pending application that can be cancelled. onLoadContent wires views and observers,
 * reads the launch extras, then asks the view model for the user's profile; only when that arrives
 * are recommendations requested, so the grid fills after the profile is known. Apply, cancel and
 * load results come back through the LiveData observers set in bindObservers. The screen has a
 * join-form mode and a pending-application mode, and reopens itself in either mode through
 * createIntent.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubHeat;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.GridSpaingItemDecoration;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.ClubAddViewModel;
import com.daltador.alive.ui.dialogs.CancelApplicationDialog;
import com.daltador.alive.utils.ClubRouter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class ActivityAddClub extends HPLifecycleActivityBase implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    EditText editClubCode;
    LinearLayout joinLayout;
    LinearLayout auditLayout;
    private ClubAddViewModel viewModel;
    private RecyclerView recyclerView;
    private AdapterClubHeat adapter;
    private UserSelfModule.SelfBean self;
    private TextView clubNameView;
    private TextView cancelButton;
    /**
     * Launch mode read from "Extra": 2 opens on the pending-application panel; any other value,
     * including the default 0, shows the join form.
     */
    private int source;
    /**
     * Together with clubId and clubName, set from the launch extras and overwritten by a
     * successful apply; these are the values the cancel dialog and cancelApply use.
     */
    private String familyApplyId;
    private String clubId;
    private String clubName;


    /**
     * Both ids are stored as strings ("" + 0 gives "0") because onLoadContent reads them with
     * getStringExtra; the keys here must match the ones read there.
     */
    public static Intent createIntent(Context context, int value, String name, int familyId, int familyApplyId) {
        Intent intent = new Intent(context, ActivityAddClub.class);
        intent.putExtra("Extra", value);
        intent.putExtra("Name", name);
        intent.putExtra("Id", "" + familyId);
        intent.putExtra("FamilyApplyId", "" + familyApplyId);
        return intent;
    }

    /**
     * Must run after viewModel is assigned; every observer is tied to this activity's lifecycle.
     */
    private void bindObservers() {
        viewModel.applyResult.observe(this, module -> onClubAdded((ClubAddModule) module));

        viewModel.recommendList.observe(this, module -> setRecommendData((ClubRecommendModule) module));

        viewModel.userSelf.observe(this, module -> onSelfLoaded((UserSelfModule) module));

        viewModel.applyCancelResult.observe(this, module -> onCancelResult((EmptyModule) module));
    }

    private void onCancelResult(EmptyModule module) {
        // Success and failure both close the screen; a nonzero ret also shows the server's
        // message. A null value is ignored.
        if (module != null) {
            if (module.getRet() == 0) {
                ContextHelper.showToastFromResource(R.string.cancel_success, Toast.LENGTH_LONG);
                finishWithTransition();
            } else {
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                finishWithTransition();
            }

        }

    }

    private void onClubAdded(ClubAddModule module) {
        if (module != null) {
            // Success switches from the join form to the pending panel and records the club, using
            // the code the user typed as clubId, so a later cancel targets this application.
            if (module.getRet() == 0) {
                auditLayout.setVisibility(View.VISIBLE);
                joinLayout.setVisibility(View.GONE);

                clubName = module.getFamily_name();
                clubId = editClubCode.getText().toString();
                familyApplyId = "" + module.getFamily_apply_id();

                clubNameView.setText(ContextHelper.getString(R.string.club_dl) + ":" + module.getFamily_name());
            } else {
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }
            // Resets the LiveData so the same result is not handled again when it is redelivered
            // to the observer; the null check above makes the reset itself a no-op.
            viewModel.applyResult.postValue(null);
        }
    }


    private void setRecommendData(ClubRecommendModule module) {
        if (module != null && module.getRet() == 0) {
            adapter.setNewData(module.getList());
        }
    }

    /**
     * The stored profile drives the checks in onItemChildClick; recommendations are requested only
     * after the adapter has the parent and applied family.
     */
    private void onSelfLoaded(UserSelfModule module) {
        if (module != null && module.getRet() == 0) {
            self = module.getSelf();
            ShareSettingHelper.getInstance().setSetting(module.getSetting());

            adapter.setFamilies(module.getSelf().getParent_family(), module.getSelf().getApply_family());
            viewModel.loadRecommendClubs();
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext currentAccount) {
        setContentView(R.layout.activity_add_clubs);
        View back = findViewById(R.id.viewBack);
        TextView join = findViewById(R.id.btnJoinClub);
        TextView roger = findViewById(R.id.btnRoger);
        editClubCode = findViewById(R.id.editTextClubCode);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // The status bar is made transparent above, so the app bar is pushed down by the status
        // bar's height to stay clear of it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((AppBarLayout) findViewById(R.id.viewTop)).getLayoutParams();
        lp.topMargin = SystemBarHelper.getStatusBarHeight(this);
        clubNameView = findViewById(R.id.clubName);
        joinLayout = findViewById(R.id.llAddClub);
        auditLayout = findViewById(R.id.llAuditClub);
        cancelButton = findViewById(R.id.btnCancel);
        viewModel = new ViewModelProvider(this).get(ClubAddViewModel.class);
        back.setOnClickListener(this);
        roger.setOnClickListener(this);
        join.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        bindObservers();

        source = getIntent().getIntExtra("Extra", 0);
        clubId = getIntent().getStringExtra("Id");
        familyApplyId = getIntent().getStringExtra("FamilyApplyId");
        clubName = getIntent().getStringExtra("Name");


        // Mode 2 opens straight on the pending panel and shows the club name prefixed with the
        // club label and a colon when a name was passed.
        if (source == 2) {
            joinLayout.setVisibility(View.GONE);
            auditLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(clubName)) {
                clubNameView.setText(ContextHelper.getString(R.string.club_dl) + ":" + clubName);
            }
        } else {
            joinLayout.setVisibility(View.VISIBLE);
            auditLayout.setVisibility(View.GONE);
        }


        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, with indent_8 pixels of spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int spacing = getResources().getDimensionPixelSize(R.dimen.indent_8);
        recyclerView.addItemDecoration(new GridSpaingItemDecoration(spacing, false));
        adapter = new AdapterClubHeat(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Starts the chain: profile first, then recommendations from onSelfLoaded.
        viewModel.loadUserSelf();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack || v.getId() == R.id.btnRoger) {
            finishWithTransition();
        } else if (v.getId() == R.id.btnJoinClub) {
            // An empty code shows a toast and sends nothing; a code of only spaces is not empty
            // and is sent as typed.
            if (!editClubCode.getText().toString().isEmpty()) {
                viewModel.applyToClub(getBaseContext(), editClubCode.getText().toString());
            } else {
                ContextHelper.showToastFromResource(R.string.club_code_empty, Toast.LENGTH_LONG);
            }


        } else if (v.getId() == R.id.btnCancel) {
            // Looks up the dialog by tag so repeated taps do not stack a second cancel dialog.
            if (FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "DialogClubCancelApplication") == null) {
                CancelApplicationDialog dialog = CancelApplicationDialog.newInstance(clubName, clubId);
                dialog.setListener(new CancelApplicationDialog.CancelConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Uses clubId and familyApplyId as they are at confirm time, from either
                        // the launch extras or the last successful apply.
                        viewModel.cancelApply(clubId, familyApplyId);
                    }
                });
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "DialogClubCancelApplication");
            }


        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        // Does nothing until the profile is loaded. A user already in a club gets an "already
        // joined" toast for that club and a decline toast otherwise. A user with an application is
        // reopened on the pending panel when it is for this club with status 1, or has status 2 or
        // 3 for any club, and otherwise gets a decline toast. A user with neither is reopened on
        // the join form. Example: with an application to club 7 at status 1, tapping club 7 opens
        // the panel and club 9 shows the decline toast.
        ClubRecommendModule.ListBean bean = adapter.getItem(pos);
        if (bean != null) {
            if (self != null) {
                if (self.getParent_family() != null && self.getParent_family().getId() > 0) {
                    // 已经加入过家族
                    if (self.getParent_family().getId() == bean.getId()) {
                        ContextHelper.showToastFromResource(R.string.club_already_join, Toast.LENGTH_LONG);
                    } else {
                        ContextHelper.showToastFromResource(R.string.club_join_decline, Toast.LENGTH_LONG);
                    }

                } else if (self.getApply_family() != null && self.getApply_family().getId() > 0) {
                    // 已经申请过家族
                    if ((self.getApply_family().getId() == bean.getId()
                            && self.getApply_family().getApply().getStatus() == 1)
                            || self.getApply_family().getApply().getStatus() == 2
                            || self.getApply_family().getApply().getStatus() == 3) {
                        ActivityAddClub club = ActivityAddClub.this;
                        // The transition helper passes in the activity that builds the intent.
                        startActivityWithTransition(a -> club.buildApplyIntent(a));
                    } else {
                        ContextHelper.showToastFromResource(R.string.club_join_decline, Toast.LENGTH_LONG);
                    }

                } else {
                    ActivityAddClub club = ActivityAddClub.this;
                    startActivityWithTransition(a -> club.buildFamilyIntent(a));
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int pos) {
        ClubRecommendModule.ListBean bean = adapter.getItem(pos);
        // The uid string is parsed with Integer.parseInt, so a non-numeric uid throws
        // NumberFormatException.
        ClubRouter.openClubPage(this, Integer.parseInt(bean.getUid()), getAccount().getProfile().getUserId(), bean.getId(), PowerConfig.getInstance().getFamilyId());
    }


    private Intent buildApplyIntent(Activity activity) {
        // Builds a mode-2 intent from the applied family's name, id and application id; the
        // calling branch has already checked that apply_family is non-null with an id above 0.
        return ActivityAddClub.createIntent(activity, 2, self.getApply_family().getName(), self.getApply_family().getId(), self.getApply_family().getApply().getId());
    }

    private Intent buildFamilyIntent(Activity activity) {
        // Mode 1 with zero ids, so the new screen shows the join form and receives "0" for both
        // ids.
        return ActivityAddClub.createIntent(activity, 1, clubName, 0, 0);
    }

}
