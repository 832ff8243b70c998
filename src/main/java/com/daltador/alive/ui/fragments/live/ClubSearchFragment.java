/*
 * A club search screen: typing in the box sends a search for the full current text through the
 * presenter, and replies arrive in showSearchResult for the result list. While the box is empty, a
 * recommended club list is shown in its place and filled by showRecommended. Follow buttons on
 * recommended items call presenter.changeFollow, and showFollowResult receives the answer. A tap
 * on either list opens a club page through ClubRouter. The presenter is null until setPresenter or
 * bindPresenter runs, and onViewReady binds adapters to the views that initControls looks up.
 */
package com.daltador.alive.ui.fragments.live;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubList;
import com.daltador.alive.adapters.AdapterClubRecommend;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.ClubRouter;

import java.util.ArrayList;

import app.contract.LiveMessageCallback;
import app.contract.ModuleRoomCallback;

public class ClubSearchFragment extends ViewFragmentBase implements ModuleRoomCallback, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnTouchListener {

    private RecyclerView recyclerView, recommendRecyclerView;
    private EditText searchEdit;
    private AdapterClubList clubListAdapter;
    private AdapterClubRecommend recommendAdapter;
    /**
     * Null until setPresenter or bindPresenter runs; every search and follow request goes through
     * it.
     */
    private LiveMessageCallback presenter;
    /**
     * Container of the recommended list; setRecommendVisible shows either it or recyclerView,
     * never both.
     */
    private View recommendView;

    public ClubSearchFragment() {
    }

    // Enter hides the soft keyboard and starts a search for the typed text
    private boolean onSearchKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down half of Enter acts, so one press searches once; there is no host
        // activity while the fragment is detached.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN && getHostActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without a focused view there is no window token to hide the keyboard from.
            if (inputMethodManager != null && getHostActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (!TextUtils.isEmpty(searchEdit.getText())) {
                // The empty view is attached once, on the first non-empty Enter search, and
                // appears whenever the result list is empty.
                if (clubListAdapter.getEmptyViewCount() == 0) {
                    clubListAdapter.setEmptyView(R.layout.layout_search_result_empty, recyclerView);
                }
                presenter.searchClubs(LoadType.TYPE_NONE, searchEdit.getText().toString());
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still handles Enter itself.
        return false;
    }

    public static ClubSearchFragment newInstance() {
        Bundle args = new Bundle();

        ClubSearchFragment fragment = new ClubSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * true shows the recommended list and hides results; false does the reverse.
     */
    private void setRecommendVisible(boolean setVisible) {
        if (setVisible) {
            recommendView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recommendView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFollowResult(EmptyModule module, int position) {
        // On a failed reply nothing changes.
        if (HttpStatusHelp.isSuccess(module)) {
            // The toast is chosen from the state before the flip: an item with is_follow true
            // shows follow_cancel and then becomes false, while false shows follow_success and
            // becomes true. Position must still point at the item sent to changeFollow.
            ContextHelper.showToastFromResource(recommendAdapter.getItem(position).isIs_follow() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            recommendAdapter.getItem(position).setIs_follow(!recommendAdapter.getItem(position).isIs_follow());
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_search;
    }


    @Override
    protected void onViewReady() {
        // Both lists start empty; only the recommended list takes child clicks, which are its
        // follow buttons.
        clubListAdapter = new AdapterClubList(new ArrayList<>());
        clubListAdapter.bindToRecyclerView(recyclerView);
        clubListAdapter.setOnItemClickListener(this);

        recommendAdapter = new AdapterClubRecommend(new ArrayList<>());
        recommendAdapter.bindToRecyclerView(recommendRecyclerView);
        recommendAdapter.setOnItemClickListener(this);
        recommendAdapter.setOnItemChildClickListener(this);

        searchEdit.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so typing "abc" sends three searches ("a", "ab", "abc");
                // deleting to empty clears results through the adapter's own list and brings back
                // the recommendations.
                if (!TextUtils.isEmpty(searchEdit.getText())) {
                    setRecommendVisible(false);
                    presenter.searchClubs(LoadType.TYPE_NONE, searchEdit.getText().toString());
                } else {
                    setRecommendVisible(true);
                    clubListAdapter.getData().clear();
                    clubListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        searchEdit = view.findViewById(R.id.edWord);

        recommendRecyclerView = view.findViewById(R.id.recycler_view_recommend);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recommendView = view.findViewById(R.id.viewRecommend);
    }

    @Override
    public void showSearchResult(ClubSearchModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            ClubSearchModule clubSearchModule = module;
            // TYPE_NONE and TYPE_REFRESH replace the results, and any other type appends; every
            // search from this fragment uses TYPE_NONE.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                clubListAdapter.setNewData(clubSearchModule.getList());
            } else {
                clubListAdapter.addData(clubSearchModule.getList());
            }
        }

    }

    public void bindPresenter(LiveMessageCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The current follow state and position are passed along; the answer comes back through
        // showFollowResult with the same position.
        presenter.changeFollow(recommendAdapter.getItem(position).isIs_follow(), recommendAdapter.getItem(position).getId(), position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list is told apart by adapter identity; result items hold uid and id as strings,
        // which must be numeric for Integer.parseInt.
        if (adapter == clubListAdapter) {
            ClubRouter.openClubPage(getContext(), Integer.parseInt(clubListAdapter.getData().get(position).getUid()), getAccount().getProfile().getUserId()
                    , Integer.parseInt(clubListAdapter.getData().get(position).getId()), PowerConfig.getInstance().getFamilyId());
        } else if (adapter == recommendAdapter) {
            // Recommended items hold id as an int already, so only uid is parsed.
            ClubRouter.openClubPage(getContext(), Integer.parseInt(recommendAdapter.getItem(position).getUid()), getAccount().getProfile().getUserId(), recommendAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch-down hides the keyboard; both branches return false so the touch still reaches
        // the view.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (getHostActivity() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && getHostActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void setPresenter(Object o) {
        // The object must be a LiveMessageCallback, or the cast throws ClassCastException.
        bindPresenter((LiveMessageCallback) o);
    }

    @Override
    public void showRecommended(ClubRecommendModule module) {
        // A successful reply replaces the recommended list whole; a failed one keeps the old list.
        if (HttpStatusHelp.isSuccess(module)) {
            ClubRecommendModule clubRecommendModule = module;
                recommendAdapter.setNewData(clubRecommendModule.getList());

        }
    }
}
