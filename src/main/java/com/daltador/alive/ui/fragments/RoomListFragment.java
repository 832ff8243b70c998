/*
 * Shows a paged list of rooms for a tag and id passed in the arguments, filled by a presenter that
 * loads pages and reports them to onPartyResult. The first page (TYPE_NONE) replaces the adapter
 * data and toggles an empty view. Later pages (TYPE_LOAD) are requested by a scroll listener while
 * hasMore is true, and they are appended. Tapping a row's root view asks for record-audio and then
 * storage permission; only when both are granted does it save the current room list with the
 * chosen item to RoomSwipeHelper and open the room screen. An InitializationState object answers
 * the init callbacks and gates paging through isCheckPassed.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.RoomListAdapter;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.mvp.presenter.RoomFamilyItemPresenter;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.alive.ui.view.live.LoadType;

import app.contract.LiveItemView;
import app.contract.PartyView;
import callbacks.ItemListener;

public class RoomListFragment extends ViewFragmentBase implements PartyView, ItemListener {
    private RecyclerView recyclerView;
    private RoomListAdapter adapter;
    private LiveItemView presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True until a successful page comes back empty; while it is false, the scroll listener
     * requests no further pages.
     */
    private boolean hasMore = true;
    private View emptyView;
    /**
     * Created in onViewReady; beginInit, endInit, isCheckPassed and the scroll listener call into
     * it, so they depend on onViewReady having run.
     */
    private InitLifecycle initController;
    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        protected void onPositionChanged(RecyclerView recyclerView, int dx, int dy) {
            // Paging runs only on downward scrolls, while more pages exist and while
            // isCheckPassed() returns false.
            if (!isScrollingUp() && hasMore && !isCheckPassed()) {
                // Despite the name, this is the layout's total item count, not the visible count.
                int visibleItem = recyclerView.getLayoutManager().getItemCount();

                // At least two items must be present before any page load is considered.
                if (visibleItem - 1 > 0) {
                    // start loading the next page when close to the end of the list
                    int lastVisibleItemPosition = visibleItem - 9;

                    // The vertical scroll delta dy is compared with itemCount - 9; with 20 items,
                    // for example, a downward step of 11 or more requests TYPE_LOAD.
                    if (dy >= lastVisibleItemPosition && hasMore) {
                        presenter.loadList(LoadType.TYPE_LOAD);
                    }
                }
            }
        }
    };

    /**
     * TYPE_NONE is used for the initial load, pull-to-refresh and refresh(), so each of them
     * replaces the data rather than appending to it.
     */
    private void loadFirstPage() {
        presenter.loadList(LoadType.TYPE_NONE);
    }

    /**
     * Keys match those read back in initControls.
     */
    public static RoomListFragment newInstance(int tag, int roomId) {
        Bundle args = new Bundle();
        args.putInt("Tag", tag);
        args.putInt("Id", roomId);

        RoomListFragment fragment = new RoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemSelected(View view, Object o) {
        onRoomClick(view, (RoomListModel) o);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_item;
    }

    @Override
    protected void onViewReady() {
        initController = new InitializationState();
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(() -> {
            loadFirstPage();
        });
        loadFirstPage();
    }

    @Override
    protected void initControls(View rootView) {
        int id = 0;
        int tag = 0;

        // Without arguments, tag and id stay 0 when the presenter is created.
        if (getArguments() != null) {
            id = getArguments().getInt("Id");
            tag = getArguments().getInt("Tag");
        }
        // The presenter object is not stored here; the presenter field is assigned only by
        // setPresenter or bindPresenter.
        new RoomFamilyItemPresenter(getAccount(), this, tag, id);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_view);
        emptyView = rootView.findViewById(R.id.viewEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RoomListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setSelectionState(this);
    }

    @Override
    public void onItemAction(View view, Object o) {
        onRoomChildClick(view, (RoomListModel) o);
    }

    public void onRoomClick(View view, RoomListModel item) {
        // Only taps on the row root act, and only while the fragment is attached to an activity.
        if (view.getId() == R.id.viewRoot && getActivity() != null) {
            RoomListInfo room = item.getRoom();
            if (room == null) {
                return;
            }

            // Permissions are chained: storage is requested only after record-audio is granted,
            // and the room opens only when both are granted; a denial at either step does nothing.
            ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.RECORD_AUDIO, ((permission, granted, rationale) -> {
                if (permission == EPermission.RECORD_AUDIO && granted) {
                    ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.STORAGE, ((permission1, granted1, rationale1) -> {
                        if (permission1 == EPermission.STORAGE && granted1) {
                            // The adapter's current list and the tapped item are saved before the
                            // room is launched.
                            RoomSwipeHelper.getInstance().saveRooms(adapter.getData(), item);
                            startActivityFromFunction(activity -> buildRoomIntent(room, activity));
                        }
                    }));
                }
            }));
        }
    }

    @Override
    public void beginInit() {
        initController.beginInit();
    }

    @Override
    public void endInit() {
        initController.endInit();
    }

    @Override
    public boolean isCheckPassed() {
        return initController.isCheckPassed();
    }


    private static Intent buildRoomIntent(RoomListInfo item, Activity activity) {
        // Both the record id and the room id are passed to the room screen.
        return ActivityRoom.createRoomIntent(activity, item.getId(), item.getRoomid());
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveItemView) presenter);
    }

    public void onRoomChildClick(View view, RoomListModel item) {

    }

    public void bindPresenter(LiveItemView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onPartyResult(BaseModule baseModule, LoadType loadType) {
        // On failure the only change is that the spinner stops for TYPE_REFRESH or TYPE_NONE; a
        // failed TYPE_LOAD leaves hasMore and the data untouched.
        boolean success = HttpStatusHelp.isSuccess(baseModule);

        if (success) {
            RoomListModule listModule = (RoomListModule) baseModule;
            // TYPE_REFRESH and TYPE_NONE replace the whole list, and any other load type is passed
            // to updateDataAsync to append.
            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(RoomListModel.formatItem(listModule.getList()));

                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

                // Scrolls back to the first item after a replacement so a refreshed list starts at
                // the top.
                if (adapter.getItemCount() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            } else {
                adapter.updateDataAsync(RoomListModel.formatItem(listModule.getList()));
            }

            // An empty page stops paging, and a later load that returns rooms turns it back on.
            hasMore = listModule.getList().size() > 0;
        } else if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadError() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onListLoaded(RoomListModule module, LoadType loadType) {
        // Delegates to onPartyResult, so both callbacks share one handling path.
        onPartyResult(module, loadType);
    }

    @Override
    public void refresh() {
        loadFirstPage();
    }
}
