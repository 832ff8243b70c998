/*
 * Lists rooms found for a search keyword and opens a chosen one. The presenter set through
 * setPresenter runs each search and returns pages to showRooms, which replaces the list for a
 * fresh or refreshed search and appends it for a load-more; an empty page ends paging. Scrolling
 * down near the end asks for the next page, a new keyword restarts the search, and a tap enters
 * the room once audio and storage permissions are granted, or opens the family list when the item
 * has no room. onViewReady must run before beginInit, endInit, isCheckPassed or any scrolling,
 * since it creates the init state and adapter they use.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.RoomListAdapter;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.mvp.presenter.RoomFindResultPresenter;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomFamilyList;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.alive.ui.view.live.LoadType;

import app.contract.RoomFindResultView;
import app.contract.RoomNoticeView;
import callbacks.ItemListener;

public class RoomFindResultFragment extends ViewFragmentBase implements RoomFindResultView, ItemListener {

  private RecyclerView recyclerView;
  private RoomListAdapter adapter;
  private View emptyView;
  /**
   * Created in onViewReady. beginInit, endInit and isCheckPassed delegate to it, and a passed
   * check blocks load-more.
   */
  private InitLifecycle roomFindPresenter;
  private RoomNoticeView presenter;
  private String keyword;
  /**
   * Set in onViewReady; until then onKeywordChanged neither stores nor searches a new keyword.
   */
  private boolean isReady;
  /**
   * Cleared by showRooms when a page comes back empty, which stops load-more requests until a page
   * with rooms arrives.
   */
  private boolean hasMore = true;

  public static RoomFindResultFragment newInstance() {
    final Bundle args = new Bundle();
    final RoomFindResultFragment fragment = new RoomFindResultFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 条目点击：进入直播间或家族列表
   */
  @Override
  public void onItemSelected(View view, Object item) {
    handleRoomClick(view, (RoomListModel) item);
  }

  /**
   * 条目子控件点击，暂不处理
   */
  @Override
  public void onItemAction(View view, Object item) {
    handleRoomChildClick(view, (RoomListModel) item);
  }

  @Override
  public void beginInit() {
    roomFindPresenter.beginInit();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_room_find_result;
  }

  @Override
  protected void onViewReady() {
    roomFindPresenter = new InitializationState();
    adapter = new RoomListAdapter();
    recyclerView.setAdapter(adapter);
    //条目点击监听
    adapter.setSelectionState(this);
    recyclerView.addOnScrollListener(scrollListener);

    isReady = true;
    // On first view the keyword is still null, since onKeywordChanged stores a keyword only after
    // isReady is set.
    presenter.searchRooms(keyword, LoadType.TYPE_NONE);
  }

  @Override
  public void endInit() {
    roomFindPresenter.endInit();
  }

  @Override
  protected void initControls(View root_view) {
    // This expression's result is not kept; this.presenter is set only through setPresenter or
    // attachPresenter.
    new RoomFindResultPresenter(this, getAccount());

    recyclerView = root_view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    emptyView = root_view.findViewById(R.id.viewEmpty);
  }

  private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    protected void onPositionChanged(RecyclerView recyclerView, int dx, int dy) {
      boolean isScrollUp = isScrollingUp();
      // Loads more only when scrolling down, more pages exist and the init check has not passed.
      // It needs at least two items and fires once the last visible position is within nine of the
      // end. Example: with 20 items the threshold is 11, so showing position 11 or later requests
      // the next page.
      if (!isScrollUp && hasMore && !isCheckPassed()) {
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        if (totalItemCount - 1 > 0) {
          int height = totalItemCount - 9;
          int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
          if (lastVisible >= height && hasMore) {
            //加载更多
            presenter.searchRooms(keyword, LoadType.TYPE_LOAD);
          }
        }
      }
    }
  };

  @Override
  public void showRooms(RoomListModule module, LoadType loadType) {
    if (HttpStatusHelp.isSuccess(module)) {
      final RoomListModule roomListModule = module;
      //加载使用 appendData方式，其他刷新直接替换
      if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
        adapter.setNewData(RoomListModel.formatItem(roomListModule.getList()));
        // The empty view changes only after a replace, never after an append.
        if (adapter.getItemCount() == 0) {
          emptyView.setVisibility(View.VISIBLE);
        } else {
          emptyView.setVisibility(View.GONE);
        }
        if (adapter.getItemCount() > 0) {
          recyclerView.scrollToPosition(0);
        }
      } else {
        adapter.updateDataAsync(RoomListModel.formatItem(roomListModule.getList()));
      }
      // Any non-empty page keeps paging on; an empty page, even after a replace, stops it.
      hasMore = roomListModule.getList().size() > 0;
    }
  }

  @Override
  public boolean isCheckPassed() {
    return roomFindPresenter.isCheckPassed();
  }

  /* 点击条目或头像：有直播间则进入直播间，否则打开家族列表 */
  public void handleRoomClick(View view, final RoomListModel roomModel) {
    int viewId = view.getId();
    // Only taps on the row itself or its avatar act, and a room takes priority over a family when
    // both are set.
    if (viewId == R.id.viewRoot || viewId == R.id.ivAvatar) {
      if (getActivity() == null) {
        return;
      }
      final RoomListInfo roomListInfo = roomModel.getRoom();
      final RoomFamilyInfo roomFamilyInfo = roomModel.getFamily();
      if (roomListInfo != null) {
        // Two-step permission chain: record-audio first, then storage in requestStoragePermission,
        // then openRoom. A denial at either step ends the chain silently.
        ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, isShow) -> {
          requestStoragePermission(roomListInfo, permission, granted, isShow);
        });
      } else if (roomFamilyInfo != null) {
        startActivityFromFunction(p -> familyListIntent(roomFamilyInfo, p));
      }
    }
  }

  public void handleRoomChildClick(final View view, final RoomListModel roomModel) {

  }

  private void requestStoragePermission(final RoomListInfo roomListInfo, EPermission permission, boolean granted, boolean isShow) {
    if (permission != EPermission.RECORD_AUDIO || !granted) {
      return;
    }
    ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.STORAGE, (lambdaPermission, lambdaGranted, lambdaIsShow) -> {
      openRoom(roomListInfo, lambdaPermission, lambdaGranted, lambdaIsShow);
    });
  }

  private void openRoom(final RoomListInfo roomListInfo, EPermission permission, boolean granted, boolean isShow) {
    // Starts the room activity with the room's two ids only when this callback is for storage and
    // it was granted.
    if (permission != EPermission.STORAGE || !granted) {
      return;
    }
    startActivity(ActivityRoom.createRoomIntent(getContext(), roomListInfo.getId(), roomListInfo.getRoomid()));
  }

  private static Intent familyListIntent(final RoomFamilyInfo roomFamilyInfo, final Activity p) {
    return ActivityRoomFamilyList.createIntent(p, roomFamilyInfo.getId(), roomFamilyInfo.getName());
  }

  @Override
  public void setPresenter(Object presenter) {
    attachPresenter((RoomNoticeView) presenter);
  }

  public void attachPresenter(RoomNoticeView presenter) {
    this.presenter = presenter;
    getLifecycle().addObserver(this.presenter);
  }

  @Override
  public void onKeywordChanged(String keyword) {
    if (presenter != null && isReady) {
      this.keyword = keyword;
      // A new keyword runs a TYPE_NONE search, so its results replace the old list instead of
      // being appended.
      presenter.searchRooms(keyword, LoadType.TYPE_NONE);
    }
  }
}
