/*
 * Search screen for rooms and users. Recent keywords of type 2 from local storage are shown as
 * tags, and a ViewPager2 of result pages is linked to the tabs. Pressing enter in the search box
 * or tapping a tag saves the keyword, rebuilds the tags and posts a RoomFindQueryEvent on EventBus
 * with the query text. The clear button erases the saved keywords, and the exit button closes the
 * host activity.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ArrayUtils;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.medal.RoomsUsersPagerAdapter;
import app.model.Task2;

import events.RoomFindQueryEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import errors.ActivityUtils;

public class RoomFindFragment extends ViewFragmentBase implements View.OnClickListener {
    private View topView;
    private TagFlowLayout tagLayout;
    private EditText searchInput;
    private TextView exitView;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private RoomsUsersPagerAdapter pagerAdapter;

    private TagAdapter<Task2> tagAdapter;

    public static RoomFindFragment newInstance() {
        Bundle args = new Bundle();
        RoomFindFragment fragment = new RoomFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_find;
    }

    @Override
    protected void onViewReady() {
        pagerAdapter = new RoomsUsersPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Each tab's title is the pager adapter's page title for that position.
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
        updateTags();
        tagLayout.setOnTagClickListener(this::onTagClick);
        searchInput.setOnKeyListener(this::onSearchKey);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    @Override
    protected void initControls(View root) {
        tagLayout = root.findViewById(R.id.viewTag);
        searchInput = root.findViewById(R.id.edWord);
        exitView = root.findViewById(R.id.viewExit);
        tabLayout = root.findViewById(R.id.tabs);
        topView = root.findViewById(R.id.viewTop);
        viewPager = root.findViewById(R.id.viewPager);
        root.findViewById(R.id.ivClear).setOnClickListener(this);
        root.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    public List getTagList() {
        // Keywords of type 2 are passed through ArrayUtils.limit with 10. A null result becomes an
        // empty list so callers can rely on size().
        List list = ArrayUtils.limit(LocalDataHelper.queryRecentKeywords(2), 10);
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    private void updateTags() {
        List list = getTagList();
        // The tag header is hidden when there are no saved keywords.
        topView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        // A new adapter is built on every call, so the tags match storage after each save or
        // clear.
        tagAdapter = new TagAdapter<Task2>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Task2 t) {
                return createTagView(parent, position, t);
            }

            public View createTagView(FlowLayout parent, int position, Task2 t) {
                View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag_item, parent, false);
                TextView tvTag = tagView.findViewById(R.id.tvTag);
                tvTag.setText(t.getLabel());
                return tagView;
            }
        };

        tagLayout.setAdapter(tagAdapter);
    }


    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // The tapped tag fills the search box and is saved again, then the tags are rebuilt and
        // the query is posted.
        String word = tagAdapter.getItem(position).getLabel();
        searchInput.setText(word);
        searchInput.setSelection(searchInput.length() - 1);
        LocalDataHelper.saveKeyword(searchInput.getText().toString(), 2);
        updateTags();
        EventBus.getDefault().post(new RoomFindQueryEvent(searchInput.getText().toString()));
        return false;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the enter key's down action is handled, and only while a host activity is attached;
        // other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getHostActivity() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when a view in the activity has focus, because its
                // window token is needed.
                if (inputMethodManager != null && getHostActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // A query made only of spaces shows the input hint toast and saves nothing;
                // otherwise the untrimmed text is saved and posted.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    LocalDataHelper.saveKeyword(searchInput.getText().toString(), 2);
                    updateTags();
                    EventBus.getDefault().post(new RoomFindQueryEvent(searchInput.getText().toString()));
                } else {
                    ContextHelper.showToastFromResource(R.string.live_chat_input_hint, Toast.LENGTH_SHORT);
                }
            }
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Exit closes the host activity only when one is attached.
        if (id == R.id.viewExit) {
            if (getHostActivity() != null) {
                ActivityUtils.closeActivity(getHostActivity());
            }
        } else if (id == R.id.ivClear) {
            // Clears saved keywords of type 2, then rebuilds the tags, which hides the header.
            LocalDataHelper.clearKeywordsByType(2);
            updateTags();
        }
    }
}
