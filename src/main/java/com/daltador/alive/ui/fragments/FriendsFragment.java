/*
 * Shows the user's friends as a paged list and turns taps on a row into a chat, a profile or an
 * event. The presenter is stored only through setPresenter or attachPresenter. The
 * FriendsPresenter built in initControls gets this view and is not kept here, so onViewReady and
 * load-more rely on it having attached itself by then. onViewReady asks for the first page, and
 * scrolling to the end asks for more through requestLoadMore. Each page comes back in showFriends,
 * which replaces or appends the adapter data depending on the LoadType passed along.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFriends;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.mvp.presenter.FriendsPresenter;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.FriendsPresenterContract;
import app.contract.FriendsView;

import org.greenrobot.eventbus.EventBus;

import events.TextIndexPair;
import events.IndexTextPair;

public class FriendsFragment extends ViewFragmentBase implements FriendsView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener
{
    private RecyclerView recyclerView;
    private AdapterFriends    adapter;
    private FriendsPresenterContract presenter;
    private View emptyView;
    /**
     * Mode read from the "Type" argument, 0 when there are no arguments; it is passed to the
     * adapter and decides what a row tap does.
     */
    private int  type;

    /**
     * Registered as the adapter's load-more listener in onViewReady; TYPE_LOAD makes showFriends
     * append the page instead of replacing the list.
     */
    private void requestLoadMore()
    {
        presenter.loadFriends(LoadType.TYPE_LOAD);
    }

    /**
     * Built lazily: startActivityFromFunction supplies the activity, and the uid is sent as a
     * string together with the nickname of the row at position.
     */
    private Intent chatIntent(int position, Activity activity)
    {
        return ActivityChatMessage.newIntentWithName(activity, String.valueOf(adapter.getItem(position).getUid()), adapter.getItem(position).getNickname());
    }

    private Intent profileIntent(int position, Activity activity)
    {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    /**
     * The type stored under "Type" is read back in onViewReady, not in initControls.
     */
    public static FriendsFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        FriendsFragment fragment = new FriendsFragment();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showFriends(FriendsModule response, LoadType loadType)
    {
        // A failed response or request (null) only ends the load-more, so it can be tried again.
        if (HttpStatusHelp.isSuccess(response))
        {
            FriendsModule friendsModule = response;
            // The first load and a refresh replace the data, and only they update the empty view.
            // An empty first page shows it, and an appended page never hides or shows it.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)
            {
                emptyView.setVisibility(friendsModule.getList().size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(friendsModule.getList());
            }
            else
                adapter.addData(friendsModule.getList());

            // A page with items ends this load so another can be triggered. An empty page, e.g. 0
            // friends returned for TYPE_LOAD, marks the end of paging.
            if (friendsModule.getList().size() > 0)
                adapter.loadMoreComplete();
            else
                adapter.loadMoreEnd();
        }
        else
            adapter.loadMoreFail();
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_contact_friends;
    }

    @Override
    protected void onViewReady()
    {
        // Reset before reading the arguments so that a missing bundle yields mode 0, the
        // profile-opening mode.
        type = 0;
        if (getArguments() != null)
        {
            type = getArguments().getInt("Type");
        }
        // Needs recyclerView, which initControls finds; the adapter starts empty and is filled by
        // the first showFriends.
        adapter = new AdapterFriends(new ArrayList<>());
        adapter.setMode(type);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this::requestLoadMore, recyclerView);

        // TYPE_NONE makes the result replace the empty list and set the empty view.
        presenter.loadFriends(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View root)
    {
        // The returned object is not kept; the presenter field is set only when setPresenter or
        // attachPresenter is called.
        new FriendsPresenter(this, getAccount());
        emptyView = root.findViewById(R.id.viewEmpty);

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void attachPresenter(FriendsPresenterContract presenter)
    {
        this.presenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this fragment's lifecycle.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId() == R.id.tvChat)
        {
            // Only the chat button is handled. The row's uid is compared as a string with the
            // user's own id, so tapping chat on the user's own row does nothing.
            if (!String.valueOf(this.adapter.getItem(position).getUid()).equals(getAccount().getProfile().getUserId()))
                startActivityFromFunction(activity -> chatIntent(position, activity));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // types 1 and 2 post the chosen user as an event instead of opening a profile
        if (type == 1)
        {
            EventBus.getDefault().post(new TextIndexPair(this.adapter.getItem(position).getUid(), this.adapter.getItem(position).getNickname()));
        }
        else if (type == 2)
        {
            EventBus.getDefault().post(new IndexTextPair(this.adapter.getItem(position).getUid(), this.adapter.getItem(position).getNickname()));
        }
        else
        {
            // Own row opens the profile with createIntent, which takes no user id; any other row
            // opens a profile for that row's uid.
            if (String.valueOf(FriendsFragment.this.adapter.getItem(position).getUid()).equals(getAccount().getProfile().getUserId()))
                startActivityFromFunction(ActivityProfile::createIntent);
            else
                startActivityFromFunction(activity -> profileIntent(position, activity));
        }
    }

    @Override
    public void setPresenter(Object presenter)
    {
        // The cast throws ClassCastException for any object that is not a
        // FriendsPresenterContract.
        attachPresenter((FriendsPresenterContract) presenter);
    }
}
