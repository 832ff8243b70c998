/*
 * Hosts one ContributionItemFragment in the flContainer slot, plus a back control. The child is
 * built from two values: the Type argument stored by newInstance and the live's uid from the bound
 * presenter. Tapping back posts a NameHolder of "item_list" on the default EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import org.greenrobot.eventbus.EventBus;

import events.NameHolder;

import app.contract.OverAllView;
import app.contract.LiveModuleCallback;

/**
 * 总览
 */

public class OverviewFragment extends ViewFragmentBase implements OverAllView
{
    private View backView;
    private LiveModuleCallback presenter;

    /**
     * Static, so the listener holds no reference to the fragment and only posts the event.
     */
    private static void onBackClick(View view)
    {
        EventBus.getDefault().post(new NameHolder("item_list"));
    }

    public static OverviewFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_over_all;
    }

    @Override
    protected void onViewReady()
    {
        // A child already attached to flContainer, such as one the child manager restored after
        // recreation, is kept, so no second copy is added.
        ContributionItemFragment childFragment = (ContributionItemFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (childFragment == null)
        {
            // The presenter must be bound before this runs, or this line throws
            // NullPointerException.
            childFragment = ContributionItemFragment.newInstance(getArguments().getInt("Type"), null, presenter.getLiveModule().getLive().getUid(), 7);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), childFragment, R.id.flContainer);
        }
    }

    @Override
    protected void initControls(View view)
    {
        backView = view.findViewById(R.id.viewBack);
        backView.setOnClickListener(OverviewFragment::onBackClick);
    }

    public void bindPresenter(LiveModuleCallback presenter)
    {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter)
    {
        bindPresenter((LiveModuleCallback) presenter);
    }
}
