/*
 * Base for list fragments that keep the newest ItemGroup state and forward user actions to a
 * ListPresenter. The presenter is the callback target, cast to ListPresenter. Subclasses must
 * implement onStateChanged and override getRecyclerView; the default returns null, which turns the
 * scroll and refresh helpers into no-ops. setState passes only newer states to onStateChanged, and
 * the retry and dismiss actions send the stored state back to the presenter.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.adapters.AsyncDiffListAdapter;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;

import app.chat2.ProfileView;

import app.chatlist.ItemGroup;

public abstract class BaseListFragment extends BaseAccountFragment implements ProfileView {
    private ItemGroup state;
    /**
     * Given to subclasses' AsyncDiffListAdapter so that a change at position 0 can pull the list
     * back to the top.
     */
    private AsyncDiffListAdapter.PositionCallback itemListener = this::scrollToTop;

    private void scrollToTop(int position) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) return;
        if (isDetached()) return;
        if (getView() == null) return;
        int firstVisible = RecyclerScrollUtils.getFirstVisiblePosition(recyclerView);
        // Snaps to the top only for position 0, and only when the first visible row is 0 to 2; for
        // example, firstVisible 2 scrolls up but 5 keeps the user's place, and -1 (nothing
        // visible) is ignored.
        if (position == 0 && firstVisible < 3 && firstVisible >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    private void restoreSelection(Bundle extras) {
        if (getView() == null) return;
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) return;
        // Assumes the attached adapter is an EmptyStateListAdapter; the extras argument is not
        // used.
        EmptyStateListAdapter adapter = (EmptyStateListAdapter) recyclerView.getAdapter();
        int first = RecyclerScrollUtils.getFirstVisiblePosition(recyclerView);
        int last = RecyclerScrollUtils.getLastVisiblePosition(recyclerView);
        adapter.onItemRangeChanged(first, last, EmptyStateListAdapter.PAYLOAD_REFRESH);
    }


    @Override
    public void dispatchToChildren(int type, Bundle extras) {
        super.dispatchToChildren(type, extras);
        // Type 101 rebinds the visible rows with PAYLOAD_REFRESH, and type 200 resets the profile
        // states for the "Users" string list in extras.
        if (type == 101) {
            restoreSelection(extras);
        } else if (type == 200) {
            ((EmptyStateListAdapter) getRecyclerView().getAdapter()).resetProfileStates(extras.getStringArrayList("Users"));
        }
    }


    @Override
    public boolean handleBackPressed() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            RecyclerScrollUtils.scrollToPosition(recyclerView, 0);
        }
        // Always consumes the back press, even when there is no RecyclerView to scroll.
        return true;
    }

    RecyclerView getRecyclerView() {
        return null;
    }


    @Override
    public void onMenuSelected(ProfileDetails block) {
        ListPresenter presenter = getPresenter();
        presenter.onUserUpdated(block);
    }

    protected final ItemGroup getState() {
        return state;
    }

    public ListPresenter getPresenter() {
        return (ListPresenter) super.getCallbackTarget();
    }

    protected AsyncDiffListAdapter.PositionCallback getItemListener() {
        return itemListener;
    }

    public final void setState(ItemGroup state) {
        // Equal or older states are dropped without calling onStateChanged, so subclasses only
        // react to newer data; the first call compares against a null field.
        if (state.isNewerThan(this.state)) {
            this.state = state;
            onStateChanged(state);
        }
    }

    @Override
    public void onRetryClicked() {
        ListPresenter presenter = getPresenter();
        presenter.onStateRestored(getState());
    }

    @Override
    public void onDismiss() {
        ListPresenter presenter = getPresenter();
        presenter.onRefreshRequested(getState());
    }

    protected abstract void onStateChanged(ItemGroup state);

    @Override
    public void onStatusChanged(ProfileDetails state, int position) {
        ListPresenter presenter = getPresenter();
        presenter.onItemAction(state, position);
    }

    /**
     * Callbacks the callback target must implement; getPresenter casts to this type.
     */
    public interface ListPresenter {

        void onItemAction(ProfileDetails item, int position);

        void onStateRestored(ItemGroup state);


        void onRefreshRequested(ItemGroup state);

        void onUserUpdated(ProfileDetails user);

        void onCardClicked(BaseNestedFragment fragment, ItemGroup state);

        void openFindPal();

        void openFavorites();

    }
}
