/*
 * Lists report entries in a RecyclerView and lets the user pick one before continuing.
 * initControls creates a UserReportPresenter and builds the AdapterReport from the presenter's
 * items. Tapping a row makes it the only selected entry. Tapping the action button finds that
 * entry and posts a "user_report_add_fragment" TextExtrasHolder on the default EventBus, carrying
 * the fragment arguments plus the entry's type under "Category".
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterReport;
import com.daltador.alive.common.retrofit.entities.ReportInfo;
import com.daltador.alive.mvp.presenter.UserReportPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import org.greenrobot.eventbus.EventBus;

import events.TextExtrasHolder;

import app.contract.ListProvider;
import app.contract.PlainViewG;

public class UserReportFragment extends ViewFragmentBase implements PlainViewG, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public static UserReportFragment newInstance(Bundle bundle){

        UserReportFragment fragment = new UserReportFragment();
        // The caller's bundle becomes the arguments, and onClick later adds "Category" to it.
        fragment.setArguments(bundle);
        return fragment;
    }

    private ListProvider presenter;
    private RecyclerView recyclerView;
    private AdapterReport adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_report;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    public boolean onLocalBack() {
        return false;
    }

    public void bindPresenter(ListProvider presenter) {

        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {

        // The presenter field is set only through setPresenter and bindPresenter, and getItems
        // below needs it to be set by then.
        new UserReportPresenter(this);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows the presenter's item list.
        adapter = new AdapterReport(presenter.getItems());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        view.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    @Override
    public void setPresenter(Object presenter) {

        bindPresenter((ListProvider)presenter);
    }


    @Override
    public void onClick(View v) {

        // The first selected entry is used and the loop stops. If no entry is selected, no event
        // is posted.
        for(ReportInfo bean: adapter.getData()){

            if(bean.isSelect()){

                // getArguments returns the fragment's own bundle, so "Category" stays in the
                // arguments as well as in the event.
                Bundle args = getArguments();
                if(args == null)
                    args = new Bundle();

                args.putInt("Category",bean.getType());
                EventBus.getDefault().post(new TextExtrasHolder("user_report_add_fragment",args));
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A null item leaves the selection unchanged.
        ReportInfo bean = this.adapter.getItem(position);
        if(bean == null)
            return;

        // Example: tapping position 2 in a list of 4 marks entry 2 and clears entries 0, 1 and 3,
        // so at most one entry stays selected.
        for(int i = 0 ;i < this.adapter.getData().size();i++)
        {
            if(i == position)
                bean.setSelect(true);
            else
                this.adapter.getData().get(i).setSelect(false);
        }

        // The whole list is redrawn because both the old and the new selected rows change.
        this.adapter.notifyDataSetChanged();
    }
}
