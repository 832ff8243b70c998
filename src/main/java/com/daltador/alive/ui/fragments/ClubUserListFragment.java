/*
 * Shows a club's per-user earnings list and opens a streamer info screen when a row is tapped. The
 * presenter arrives through setPresenter, which casts it and passes it to bindPresenter.
 * initControls reads the club id and user id arguments and finds the views. onViewReady then
 * builds the adapter and asks the presenter for yesterday's earnings, so a presenter must be bound
 * before the view is ready. showEarnings replaces the adapter data and the count label. A tap
 * copies the row's user fields into a streamer list bean, which is handed to the next activity as
 * JSON.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubDailyEarnings;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.ui.activities.ActivityClubStreamsInfo;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.gson.Gson;

import java.util.ArrayList;

import contract.DailyEarningsLoader;
import contract.DailyEarningsView;

public class ClubUserListFragment extends ViewFragmentBase implements DailyEarningsView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener,BaseQuickAdapter.OnItemChildClickListener {
    private DailyEarningsLoader presenter;

    private RecyclerView recyclerView;
    private AdapterClubDailyEarnings adapter;
    private TextView totalText;
    private int clubId;
    private boolean isSelf;


    /**
     * Builds the intent when the activity is available. The uid comes from the adapter row at
     * position, and the bean is serialized with Gson, so position must still index the adapter
     * data when this runs.
     */
    private Intent buildStreamsInfoIntent(int position, ClubStreamersModule.ListBean bean, Activity activity) {
        return ActivityClubStreamsInfo.createIntent(
                activity,
                adapter.getData().get(position).getUid(),
                new Gson().toJson(bean)
        );
    }

    /**
     * Stores the arguments under "ClubId" and "UserId", the keys initControls reads back.
     */
    public static ClubUserListFragment newInstance(int clubId,String uid) {

        Bundle args = new Bundle();
        ClubUserListFragment fragment = new ClubUserListFragment();
        args.putInt("ClubId",clubId);
        args.putString("UserId",uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty and showEarnings fills it. The empty layout shows until rows
        // arrive, and again when a response has no rows.
        adapter = new AdapterClubDailyEarnings(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_list_empty,recyclerView);

        // Nothing checks the presenter for null here, so it must already have been bound through
        // setPresenter.
        presenter.loadYesterdayEarnings();
    }

    @Override
    protected void initControls(View view) {
        if(getArguments()!=null){
            // getInt returns 0 when the "ClubId" key is absent.
            clubId = getArguments().getInt("ClubId");
            String uid = getArguments().getString("UserId");
            getArguments().getInt("Extra");
            // isSelf becomes true only when the UserId argument equals the logged-in account's
            // user id. It stays false when no UserId was passed.
            if(uid!=null) isSelf = uid.equals(getAccount().getProfile().getUserId());
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        totalText = view.findViewById(R.id.tvNum);

    }

    /**
     * Registering the presenter as a lifecycle observer lets it receive this fragment's lifecycle
     * events.
     */
    public void bindPresenter(DailyEarningsLoader presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showEarnings(ClubSettleModule response) {
        // A failed response leaves both the list and the count label as they were.
        if (HttpStatusHelp.isSuccess(response)){
            ClubSettleModule module = response;
            adapter.setNewData(module.getList());
            // The label counts the rows returned, so a response with 5 entries fills the format
            // with 5.
            totalText.setText(String.format(ContextHelper.getString(R.string.club_earnings_user_format),module.getList().size()));
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Both beans are created before the null check but are only filled and used when the
        // tapped row exists.
        ClubStreamersModule.ListBean bean = new ClubStreamersModule.ListBean();
        ClubStreamersModule.ListBean.UserBean userBean = new ClubStreamersModule.ListBean.UserBean();
        ClubSettleModule.ListBean listBean = this.adapter.getItem(position);
        if(listBean!=null){
            bean.setClubId(clubId);
            userBean.setUid(listBean.getUser().getUid());
            userBean.setAvatar(listBean.getUser().getAvatar());
            userBean.setNickname(listBean.getUser().getNickname());
            userBean.setFamily_dateline(listBean.getUser().getFamily_dateline());
            // The user's gender is copied into the family_gender field of the streamer bean.
            userBean.setFamily_gender(listBean.getUser().getGender());
            userBean.setAge(listBean.getUser().getAge());
            userBean.setFlag_circle(listBean.getUser().getFlag_circle());
            bean.setUser(userBean);
            // The intent is built lazily through the lambda, which receives the activity from the
            // base class.
            startActivityFromFunction(activity -> buildStreamsInfoIntent(position, bean, activity));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a DailyEarningsLoader.
        bindPresenter((DailyEarningsLoader) presenter);
    }

}
