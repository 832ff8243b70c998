/*
 * Lists guardian records from a presenter and reports how many there are to an optional listener.
 * initControls builds the adapter and its click handlers and creates a GuardianToPresenter for
 * this view. onViewReady reads the type argument, sets the empty view and asks the bound presenter
 * to load. showGuardFromList then replaces the list and passes the type and size to the count
 * listener. Tapping a row's child view stores that record in HPChatContextHelper and opens
 * TopUpGuardianDialog; onDestroy clears the stored record.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianToList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.GuardianToPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.TopUpGuardianDialog;
import com.daltador.alive.ui.fragments.live.GuardianSelfFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

import app.contract.GuardianToPresenterContract;
import app.contract.GuardianToView;

public class GuardianToMeFragment extends ViewFragmentBase implements GuardianToView {

    private RecyclerView recyclerView;

    /**
     * Read from the "Extra" argument and sent back with each count; it stays 0 when no arguments
     * are set.
     */
    private int type;

    /**
     * Optional; if it is null, counts are simply not reported.
     */
    private GuardianSelfFragment.OnValueChangeListener countListener;

    private GuardianToPresenterContract presenter;

    private AdapterGuardianToList adapter;


    /**
     * The type is stored under "Extra" and read in onViewReady.
     */
    public static GuardianToMeFragment newInstance(int type) {
        Bundle args = new Bundle();
        GuardianToMeFragment fragment = new GuardianToMeFragment();
        args.putInt("Extra", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setPresenter also ends here; the presenter then follows this fragment's lifecycle.
     */
    public void bindPresenter(GuardianToPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guardian_to_me;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            type = getArguments().getInt("Extra");
        }
        // The empty view shows the no-guardians text whenever the list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_text_empty, null);
        ImageWithTextView textView = view.findViewById(R.id.imgTxt);
        textView.setText(ContextHelper.getString(R.string.not_guardian_any_user));
        adapter.setEmptyView(view);
        // Needs a presenter bound through setPresenter or bindPresenter before this point.
        presenter.loadGuardianList();
    }


    @Override
    public void showGuardFromList(GuardianListModule result) {
        // Each result replaces the whole list, and the count is the size of that new list.
        adapter.setNewData(result.getList());
        if (countListener != null) {
            countListener.onValueChanged(type, result.getList().size());
        }
    }

    public void setCountListener(GuardianSelfFragment.OnValueChangeListener listener) {
        countListener = listener;
    }


    @Override
    protected void initControls(View view) {
        // The presenter field is filled through setPresenter or bindPresenter, not from this
        // expression's result.
        new GuardianToPresenter(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterGuardianToList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveGuardianInfo datum = GuardianToMeFragment.this.adapter.getItem(position);
                // Only records with guard data open the top-up dialog.
                if (datum != null && datum.getGuard() != null) {
                    // The shared record is set before the dialog opens and cleared in onDestroy.
                    HPChatContextHelper.getInstance().setGuardianInfo(datum);
                    TopUpGuardianDialog dialog = (TopUpGuardianDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "top_up_guardian_dialog");
                    // A dialog is created and added only when none with this tag exists, so
                    // repeated taps do not stack dialogs.
                    if (dialog == null) {
                        dialog = TopUpGuardianDialog.newInstance(datum.getUser().getUid());
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "top_up_guardian_dialog");
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveGuardianInfo datum = GuardianToMeFragment.this.adapter.getItem(position);
                if (datum != null) {
                    // Mysterious users have no profile to open, so the tap is ignored.
                    if (datum.getUser().getSetting() != null && datum.getUser().getSetting().isIs_mysterious()) {
                        return;
                    }
                    startActivityFromFunction(activity -> createProfileIntent(datum, activity));
                }
            }
        });
    }

    private static Intent createProfileIntent(LiveGuardianInfo datum, Activity activity) {
        // The user's numeric uid is converted to a string for the profile intent.
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(datum.getUser().getUid()));
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // GuardianToPresenterContract.
        bindPresenter((GuardianToPresenterContract) presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the record stored by the child-click handler so it does not outlive this
        // fragment.
        HPChatContextHelper.getInstance().setGuardianInfo(null);
    }
}
