/*
 * Shows a two-column grid of teen entries loaded through a presenter, with pull-to-refresh and
 * load-more paging, and opens a gallery that plays an entry's video when it is tapped. The
 * presenter arrives through setPresenter and is registered as a lifecycle observer. onViewReady
 * gives it the account and requests the first load, and results come back through onTeensLoaded
 * into onListLoaded. onViewReady also creates the shared ExoPlayer and TXLivePlayer in MediaHelper
 * when they are missing. initControls must run before onViewReady and any load result, because
 * both use the views it finds, and the presenter must be attached before onViewReady.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeenList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeenListModule;
import com.daltador.alive.help_classes.MediaHelper;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.tencent.rtmp.TXLivePlayer;

import gallery.Media;
import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.contract.TeenListPresenterContract;

import app.contract.ModuleViewF;

public class TeenListFragment extends ViewFragmentBase implements ModuleViewF, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private AdapterTeenList teenAdapter;
    private SwipeRefreshLayout refreshLayout;
    private TeenListPresenterContract presenter;

    /**
     * On failure only the spinner stops, and existing rows and paging state stay as they were.
     * TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner, while any other load type
     * appends.
     */
    @Override
    public void onListLoaded(BaseModule item, LoadType loadType) {
        if (!HttpStatusHelp.isSuccess(item)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // A successful result is assumed to be a TeenListModule.
        TeenListModule module = (TeenListModule) item;
        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
            teenAdapter.addData(module.getList());
        } else {
            refreshLayout.setRefreshing(false);
            teenAdapter.setNewData(module.getList());
        }

        // An empty page ends paging, even on the first load or a refresh. For example, a refresh
        // returning 0 items clears the grid and calls loadMoreEnd.
        if (module.getList().size() > 0) {
            teenAdapter.loadMoreComplete();
        } else {
            teenAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teen_list;
    }

    @Override
    protected void onViewReady() {

        // The players are created once and kept in the MediaHelper singleton for reuse, and only
        // while the fragment has a context.
        if (MediaHelper.getInstance().getPlayer() == null && getContext() != null) {
            DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
            // The track selector keeps this renderer setting and is stored in MediaHelper
            // alongside the player.
            parametersBuilder.setRendererDisabled(1, true);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
            trackSelector.setParameters(parametersBuilder.build());

            SimpleExoPlayer player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
            // Playback starts as soon as the player has prepared media.
            player.setPlayWhenReady(true);

            MediaHelper.getInstance().setTrackSelector(trackSelector);
            MediaHelper.getInstance().setPlayer(player);
        }
        if (MediaHelper.getInstance().getLivePlayer() == null && getContext() != null) {
            // The live player is built on ContextHelper's context rather than the fragment's, and
            // it starts muted.
            TXLivePlayer player = new TXLivePlayer(ContextHelper.getContext());
            player.setRenderMode(0);
            player.setMute(true);
            MediaHelper.getInstance().setLivePlayer(player);
        }

        presenter.setAccount(getAccount());

        // The adapter exists before the first load is requested, because onListLoaded writes
        // into it.
        teenAdapter = new AdapterTeenList(new ArrayList<>());
        teenAdapter.bindToRecyclerView(recyclerView);

        teenAdapter.setOnItemClickListener(this);
        // The first request uses TYPE_NONE, so its result replaces the adapter's empty list.
        presenter.load(LoadType.TYPE_NONE);
    }

    private void reloadTeens() {
        // A refresh replaces the rows and, through onListLoaded, stops the spinner.
        presenter.load(LoadType.TYPE_REFRESH);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        // Two columns, scrolling vertically.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        refreshLayout.setOnRefreshListener(this::reloadTeens);

        // tvExit is the only view that routes to onClick, so onClick does not check the id.
        view.findViewById(R.id.tvExit).setOnClickListener(this);
    }

    /**
     * These static factories are passed as functions of the Activity to startActivityFromFunction.
     */
    private static Intent createTeenSettingsIntent(Activity activity) {
        return ActivityTeenSetting.newIntent(activity, 3);
    }

    private static Intent createImageGalleryIntent(final List<Media> medias, final Media dMedia, final Activity activity) {
        return ActivityImageGallery.createIntent(activity, medias, dMedia);
    }

    public static TeenListFragment newInstance() {

        Bundle args = new Bundle();

        TeenListFragment fragment = new TeenListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((TeenListPresenterContract) presenter);
    }

    /**
     * Registering the presenter as an observer lets it follow this fragment's lifecycle.
     */
    public void attachPresenter(TeenListPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View view) {
        startActivityFromFunction(TeenListFragment::createTeenSettingsIntent);
    }

    /**
     * The gallery receives a one-item list holding the tapped entry's video, and dMedia is that
     * same item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //Open teen video here
        List<Media> mediaList = new ArrayList<>();
        mediaList.add(MediaItem.createVideo(teenAdapter.getItem(position).getVideo_url(), null));

        final Media dMedia = Functions.getOrNull(mediaList, 0);
        startActivityFromFunction(activity -> TeenListFragment.createImageGalleryIntent(mediaList, dMedia, activity));
    }

    /**
     * Presenter callback that feeds into onListLoaded.
     */
    @Override
    public void onTeensLoaded(TeenListModule baseModule, LoadType loadType) {
        onListLoaded(baseModule, loadType);
    }
}
