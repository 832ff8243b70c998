/*
 * Shows a club's member list in a vertical list and lets the user leave the club. The presenter
 * comes in through setPresenter or bindPresenter and must be bound before onViewReady runs,
 * because that method reads its member list and club info without a null check. Binding also
 * registers the presenter as a lifecycle observer of this fragment. Tapping a member opens that
 * member's club page. Long-pressing any row opens a menu whose exit item asks for confirmation
 * before calling the presenter's requestExit.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubJoin;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.utils.ClubRouter;

import org.greenrobot.eventbus.EventBus;

import events.LevelHolder;

import app.contract.FamilyView;
import app.contract.RoomModuleView;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;

public class ClubAssociationFragment extends ViewFragmentBase implements RoomModuleView, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private AdapterClubJoin adapter;

    private FamilyView presenter;

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((FamilyView) presenter);
    }

    /**
     * The footer is inflated with the list as parent only for layout parameters (attach is false)
     * and is then handed to the adapter. The flag picks the text: true gives the "applying" tip,
     * false gives the "declined" tip.
     */
    private void showApplyFooter(boolean isIn) {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_decline_footer, recyclerView, false);
        ((TextView)footerView.findViewById(R.id.tvText)).setText(
                ContextHelper.getString(isIn ? R.string.club_exit_applying_tip : R.string.club_exit_apply_decline_tip)
        );
        adapter.setFooterView(footerView);
    }

    /**
     * The signature matches DialogInterface.OnClickListener so it can be passed as this::exitClub;
     * the dialog and button index are ignored.
     */
    private void exitClub(DialogInterface dialog, int which) {
        presenter.requestExit();
    }

    /**
     * Closes the long-press menu before opening the confirmation. Only the "yes" button gets an
     * action (exitClub); the "no" button gets a null listener.
     */
    private void showExitDialog(View v) {
        hideMenu();

        Dialogs.createMessageDialog(getContext(), null,
                ContextHelper.getString(R.string.club_exit_sure),
                ContextHelper.getString(R.string.yes), this::exitClub,
                null,
                null,
                ContextHelper.getString(R.string.no), null);
    }

    public static ClubAssociationFragment newInstance() {
        Bundle args = new Bundle();
        ClubAssociationFragment fragment = new ClubAssociationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showApplyResult(ClubAddModule module) {
        // Only a successful response posts LevelHolder(2) and shows the applying footer; a failed
        // result changes nothing on screen.
        if (HttpStatusHelp.isSuccess(module)) {
            EventBus.getDefault().post(new LevelHolder(2));
            showApplyFooter(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_association_item;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterClubJoin(presenter.getMemberList());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemClickListener(this);

        // Picks the footer from the pending application, for example type 2 with status 1 shows
        // the applying tip and type 2 with status 2 shows the declined tip. Any other type or
        // status shows no footer. getApply() is dereferenced whenever club info exists.
        if (presenter.getClubInfo() != null) {
            if (presenter.getClubInfo().getApply().getType() == 2 && presenter.getClubInfo().getApply().getStatus() == 1) {
                showApplyFooter(true);
            }
            else if (presenter.getClubInfo().getApply().getType() == 2 && presenter.getClubInfo().getApply().getStatus() == 2) {
                showApplyFooter(false);
            }
        }
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        // The layout manager is set as soon as the list view is found, so it is in place when
        // onViewReady binds the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void bindPresenter(FamilyView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row supplies the member's uid and id. The signed-in account's uid and the
        // family id from the PowerConfig singleton complete the route.
        ClubRouter.openClubPage(getContext(), this.adapter.getItem(position).getUid(),
                getAccount().getProfile().getUid(), this.adapter.getItem(position).getId(),
                PowerConfig.getInstance().getFamilyId());
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is ignored, so every row shows the same exit menu.
        View.OnClickListener onAwardClickListener = v -> showExitDialog(v);

        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_exit_action_menu, null, false);
        ItemViewBinder.bindTextItem(menuView, R.id.itemExit, MenuAction.CLUB_EXIT,
                R.string.club_exit, onAwardClickListener);
        showMenuDialog(menuView);
        // Returning true marks the long-press as handled.
        return true;
    }
}
