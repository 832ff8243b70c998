/*
 * Lists rooms in a swipe-refreshable, paged list and opens a room once audio and storage
 * permission are granted. initControls reads the page type, builds the item presenter and wires up
 * the adapter; onViewReady creates the init state, adds the scroll listener and loads the first
 * page through the attached LiveRoomActionCallback. Page results handed to showList or
 * onDialogModule replace the list on a refresh or the first load, append it on load-more, and set
 * hasMore from whether the page had rows. A click on a room's root view chains two permission
 * requests, then saves the current rooms and starts ActivityRoom.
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
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.mvp.presenter.RoomChoiceItemPresenter;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.alive.ui.view.live.LoadType;

import app.contract.ModuleDialogCallback;

import app.contract.LiveRoomActionCallback;

import callbacks.ItemListener;

public class RoomChoiceFragment extends ViewFragmentBase implements ModuleDialogCallback, ItemListener {

  /**
   * Init state behind beginInit, endInit and isCheckPassed; it is created in onViewReady, so those
   * calls need that step to have run.
   */
  private InitLifecycle choicePresenter;
  private RoomListAdapter roomAdapter;
  private RecyclerView roomRecycler;
  private SwipeRefreshLayout refreshLayout;
  private View emptyView;
  /**
   * Loads pages; set only through setPresenter or attachPresenter.
   */
  private LiveRoomActionCallback roomPresenter;

  /**
   * Starts true so the first scroll can load; set false once a successful page comes back with no
   * rows.
   */
  private boolean hasMore = true;

  private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
    }

    // Loads the next page once the list nears its end
    @Override
    protected void onPositionChanged(RecyclerView recyclerView, int position, int offset) {
      // Loads only while scrolling down, while more pages may exist and while the init check has
      // not passed.
      if (!this.isScrollingUp() && hasMore && !RoomChoiceFragment.this.isCheckPassed()) {
        int lastItemPosition = recyclerView.getLayoutManager().getItemCount();
        // Needs at least two items and an offset within nine of the item count; with 20 items, an
        // offset of 11 or more requests the next page.
        if (lastItemPosition - 1 > 0 && (offset >= lastItemPosition - 9) && hasMore) {
          roomPresenter.loadData(LoadType.TYPE_LOAD);
        }
      }
    }
  };

  private void refreshData() {
    // TYPE_NONE marks the first load and a swipe refresh, and onDialogModule treats it like a
    // refresh.
    roomPresenter.loadData(LoadType.TYPE_NONE);
  }

  private static Intent buildRoomIntent(RoomListInfo item, Activity context) {
    // The intent carries both the item's id and its roomid.
    return ActivityRoom.createRoomIntent(context, item.getId(), item.getRoomid());
  }

  private void onStoragePermission(RoomListModel model, RoomListInfo item, EPermission permission, boolean isGranted, boolean isNeverAsk) {
    // A denied storage request, or any other permission, stops here; the never-ask flag is not
    // used.
    if (permission == EPermission.STORAGE && isGranted) {
      // The adapter's current rooms are saved with the clicked model before the room activity
      // starts.
      RoomSwipeHelper.getInstance().saveRooms(roomAdapter.getData(), model);
      startActivityFromFunction((activity) -> buildRoomIntent(item, activity));
    }
  }

  private void onRecordPermission(RoomListModel model, RoomListInfo item, EPermission permission, boolean isGranted, boolean isNeverAsk) {
    // Storage is requested only after audio is granted, so both are needed to open a room.
    if (permission == EPermission.RECORD_AUDIO && isGranted) {
      ProgramControllerHelper.getController().getPermissionExecutor()
              .request(getHostActivity(), EPermission.STORAGE, (perm, granted, neverAsk) -> onStoragePermission(model, item, perm, granted, neverAsk));
    }
  }

  @Override
  public void onItemSelected(View view, Object o) {
    // The item object must be a RoomListModel, or the cast throws ClassCastException.
    onRoomClicked(view, (RoomListModel) o);
  }

  @Override
  public void onItemAction(View view, Object o) {
    onRoomViewClick(view, (RoomListModel) o);
  }

  public void onRoomViewClick(View view, RoomListModel item) {
  }

  @Override
  public void beginInit() {
    choicePresenter.beginInit();
  }

  public static RoomChoiceFragment newInstance(int position) {
    Bundle args = new Bundle();
    // The position is stored under Tag and read back in initControls as the page type.
    args.putInt("Tag", position);
    RoomChoiceFragment fragment = new RoomChoiceFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_room_choice_item;
  }

  @Override
  protected void onViewReady() {
    choicePresenter = new InitializationState();
    roomRecycler.addOnScrollListener(scrollListener);

    // A swipe refresh and the first load both go through refreshData.
    refreshLayout.setOnRefreshListener(this::refreshData);
    refreshData();
  }

  @Override
  public void endInit() {
    choicePresenter.endInit();
  }

  @Override
  protected void initControls(View view) {
    int pageType = 0;
    Bundle args = getArguments();
    if (args != null) {
      // A missing bundle leaves the page type at 0.
      pageType = args.getInt("Tag");
    }
    // The presenter object is not kept; roomPresenter comes only through setPresenter or
    // attachPresenter.
    new RoomChoiceItemPresenter(getAccount(), this, pageType);
    roomRecycler = view.findViewById(R.id.recycler_view);
    refreshLayout = view.findViewById(R.id.refresh_view);
    emptyView = view.findViewById(R.id.viewEmpty);
    roomRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    roomAdapter = new RoomListAdapter();
    roomRecycler.setAdapter(roomAdapter);
    // This fragment is passed to the adapter as its ItemListener.
    roomAdapter.setSelectionState(this);
  }

  @Override
  public boolean isCheckPassed() {
    return choicePresenter.isCheckPassed();
  }

  // Requests audio, then storage permission before opening the room
  public void onRoomClicked(View view, RoomListModel item) {
    // Only clicks on the row's root view open a room, and only while a host activity is attached.
    if (view.getId() == R.id.viewRoot && getHostActivity() != null) {
      RoomListInfo room = item.getRoom();
      // Items without room info are ignored.
      if (room != null) {
        ProgramControllerHelper.getController().getPermissionExecutor()
                .request(getHostActivity(), EPermission.RECORD_AUDIO, (perm, granted, neverAsk) -> onRecordPermission(item, room, perm, granted, neverAsk));
      }
    }
  }

  @Override
  public void setPresenter(Object o) {
    attachPresenter((LiveRoomActionCallback) o);
  }

  public void attachPresenter(LiveRoomActionCallback presenter) {
    this.roomPresenter = presenter;
    getLifecycle().addObserver(roomPresenter);
  }

  @Override
  public void onDialogModule(BaseModule module, LoadType type) {
    // A non-success status skips all list changes; only the refresh spinner is stopped, and only
    // for refresh-type loads.
    boolean isSuccess = HttpStatusHelp.isSuccess(module);
    if (isSuccess) {
      RoomListModule roomListModule = (RoomListModule) module;
      // Refresh and first loads replace the data, toggle the empty view and jump to the top.
      if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
        refreshLayout.setRefreshing(false);
        roomAdapter.setNewData(RoomListModel.formatItem(roomListModule.getList()));
        if (roomAdapter.getItemCount() == 0) {
          emptyView.setVisibility(View.VISIBLE);
        } else {
          emptyView.setVisibility(View.GONE);
        }
        if (roomAdapter.getItemCount() > 0) {
          roomRecycler.scrollToPosition(0);
        }
      } else {
        // Load-more pages are appended asynchronously, and the empty view is left as it was.
        roomAdapter.updateDataAsync(RoomListModel.formatItem(roomListModule.getList()));
      }
      // An empty page sets hasMore to false, which ends scroll loading until a later successful
      // page has rows.
      hasMore = roomListModule.getList().size() > 0;
    } else {
      if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
        refreshLayout.setRefreshing(false);
      }
    }
  }

  @Override
  public void showError() {
    // Both error and dialog dismissal only stop the refresh spinner; the list is kept.
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void showList(RoomListModule module, LoadType type) {
    // Delegates so that list results and module callbacks share one handling path.
    onDialogModule(module, type);
  }

  @Override
  public void onDialogDismiss() {
    showError();
  }
}
