/*
 * Provides the user search screen: past search keywords appear as tappable tags, and an
 * InviteFilterView collects the search criteria. When a filter is applied, a non-empty keyword is
 * saved and the tags are rebuilt, then the filter is turned into JSON with the current uid and
 * posted as a TextBundleHolder event for the result fragment. The presenter field is set only
 * through setPresenter or attachPresenter, and loadTags in onViewReady needs it. The user role
 * must be given with setUserRole before initControls runs, because the filter view receives it
 * there.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.mvp.presenter.UserFindPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.model.Task2;

import java.util.List;

import org.json.JSONObject;

import errors.ActivityUtils;

import events.TextBundleHolder;

import app.ui.views.InviteFilterView;

import app.contract.ListCallback;
import contract.UserFindView;

import org.greenrobot.eventbus.EventBus;

public class UserFindFragment extends ViewFragmentBase
        implements UserFindView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, InviteFilterView.FilterPickerListener {
    /**
     * Supplies the search history for the tag list; it is used without a null check.
     */
    private ListCallback presenter;

    private TagFlowLayout tagLayout;
    private TagAdapter tagAdapter;
    private View topView;
    private InviteFilterView searchHelper;

    /**
     * Passed to the filter view in initControls. If it is null at that point, handleMissingRole is
     * called.
     */
    private UserSelfModule.SelfBean.UserRoleBean userRole;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onCancelled() {
        // Closes the filter picker when the filter view reports a cancel.
        hideMenu();
    }

    @Override
    public void showPicker(View anchor, Bundle args) {
        showView(anchor, args);
    }

    /**
     * Builds a new tag adapter from the stored history each time it is called. When the history is
     * empty, the header view is hidden and the tag list shows nothing.
     */
    private void loadTags() {
        List<Task2> keywordModules = presenter.getSearchHistory();
        topView.setVisibility(keywordModules.size() > 0 ? View.VISIBLE : View.GONE);

        tagAdapter = new TagAdapter(keywordModules) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                return createView(parent, position, (Task2) o);
            }

            // Inflates one tag layout per history entry and shows the entry's label.
            private View createView(FlowLayout parent, final int position, Task2 tag) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag_item, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tvTag);
                textView.setText(tag.getLabel());
                return view;
            }
        };
        tagLayout.setAdapter(tagAdapter);
    }

    public UserFindFragment() {
        // Required empty public constructor
    }

    public static UserFindFragment newInstance() {
        Bundle args = new Bundle();
        UserFindFragment fragment = new UserFindFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_find;
    }

    @Override
    protected void onViewReady() {
        loadTags();
        
        tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
    }

    @Override
    protected void initControls(View view) {
        // The presenter is built with this fragment, while the presenter field itself is only set
        // through setPresenter or attachPresenter.
        new UserFindPresenter(this);
        tagLayout = (TagFlowLayout) view.findViewById(R.id.viewTag);
        topView = view.findViewById(R.id.viewTop);
        
        // The filter view gets the role value held at this moment, so a later call to setUserRole
        // does not reach it.
        searchHelper = new InviteFilterView(view, getAccountSession(), this.userRole, this);
        if (this.userRole == null && getHostActivity() != null) {
            ActivityUtils.handleMissingRole(getHostActivity());
        }
    }

    @Override
    public boolean onLocalBack() {
        return false;
    }

    /**
     * Copies the tapped keyword into the search field and returns false.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        String title = ((Task2) tagAdapter.getItem(position)).getLabel();

        searchHelper.setSearchWord(title);

        return false;
    }

    public void setUserRole(UserSelfModule.SelfBean.UserRoleBean userRole) {
        this.userRole = userRole;
    }

    public void attachPresenter(ListCallback presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((ListCallback) presenter);
    }

    @Override
    public void onFilterApplied(UserSearchFilter filter) {
        // Only a non-empty keyword is saved, and the tags are rebuilt so it shows up right away.
        if (!TextUtils.isEmpty(filter.getKeyword())) {
            LocalDataHelper.saveKeyword(filter.getKeyword(), 1);
            loadTags();
        }
        Bundle bundle = new Bundle();
        // If building the JSON fails, the error is logged and the event is still posted with a
        // Bundle that has no "Extra" entry.
        try {
            JSONObject jsonObject = filter.toRequestJson();
            jsonObject.put("uid", getAccount().getProfile().getUid());
            bundle.putString("Extra", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        // 发起用户查询
        EventBus.getDefault().post(new TextBundleHolder("user_find_result_fragment", bundle));
    }
}
