/*
 * Shows a list of guardians in a RecyclerView, fills it with data delivered by a presenter, and
 * reports the list size to an optional listener. initControls builds the list and adapter and
 * constructs a GuardianToMePresenter with this view. onViewReady reads the list type, wires item
 * clicks and the empty view, then calls presenter.loadData, so a presenter must already be
 * attached through setPresenter or attachPresenter by then. Loaded data comes back through
 * showGuardToList. Tapping an entry opens that user's profile unless the user is marked
 * mysterious.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.GuardianToMePresenterContract;
import app.contract.GuardianView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianToMeList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.mvp.presenter.GuardianToMePresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.live.GuardianSelfFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

public class GuardianToMeFragment2 extends ViewFragmentBase implements GuardianView {

    private RecyclerView recyclerView;
    private AdapterGuardianToMeList adapter;
    private int listType;
    private GuardianSelfFragment.OnValueChangeListener countListener;
    private GuardianToMePresenterContract presenter;


    /**
     * The item is looked up in the adapter field, not the callback's adapter argument; a missing
     * item or a user whose setting is non-null with isIs_mysterious true ends the click with
     * nothing opened.
     */
    private void onGuardianItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveGuardianInfo item = this.adapter.getItem(position);
        if (null == item) return;
        if (null != item.getUser().getSetting() && item.getUser().getSetting().isIs_mysterious())
            return;
        // startActivityFromFunction supplies the activity that the intent is built from.
        startActivityFromFunction(activityBase -> openGuardianProfile(item, activityBase));
    }


    /**
     * The profile is keyed by the user's uid turned into a string, for example uid 42 becomes
     * "42".
     */
    private static Intent openGuardianProfile(LiveGuardianInfo item, Activity activityBase) {
        return ActivityProfile.createIntentWithUserId(activityBase, String.valueOf(item.getUser().getUid()));
    }


    public static GuardianToMeFragment2 newInstance(int listType) {
        Bundle args = new Bundle();
        GuardianToMeFragment2 fragment = new GuardianToMeFragment2();
        // onViewReady reads this value back under the same "Extra" key; without arguments listType
        // keeps its default of 0.
        args.putInt("Extra", listType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guardian_to_me;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null)
            listType = getArguments().getInt("Extra");
        adapter.setOnItemClickListener(this::onGuardianItemClick);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_text_empty, null);
        ImageWithTextView imgTxt = emptyView.findViewById(R.id.imgTxt);
        imgTxt.setText(ContextHelper.getString(R.string.no_users_guardian_you));
        adapter.setEmptyView(emptyView);

        presenter.loadData();
    }


    @Override
    public void showGuardToList(GuardianListModule module) {
        // Replacing the data with an empty list leaves the adapter showing the empty view set up
        // in onViewReady.
        adapter.setNewData(module.getList());
        if (null != countListener) {
            // The list type is sent along with the size so one listener can tell apart counts from
            // several lists.
            countListener.onValueChanged(listType, module.getList().size());
        }
    }


    @Override
    protected void initControls(View root) {
        new GuardianToMePresenter(this);

        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and must exist before onViewReady, which sets its click
        // listener and empty view.
        adapter = new AdapterGuardianToMeList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
    }


    public void setCountListener(GuardianSelfFragment.OnValueChangeListener countListener) {
        this.countListener = countListener;
    }


    public void attachPresenter(GuardianToMePresenterContract presenter) {
        this.presenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this fragment's lifecycle
        // events.
        this.getLifecycle().addObserver(this.presenter);
    }

    /**
     * Throws ClassCastException if the object is not a GuardianToMePresenterContract.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((GuardianToMePresenterContract) presenter);
    }
}
