/*
 * Emoji picker panel made of a tab strip and a ViewPager2, with one page per emoji set. A built-in
 * set comes first, followed by one set per non-null entry of the room list held by
 * HPChatContextHelper. onViewReady uses the views found in initControls: it builds the tabs, gives
 * the pager a ChannelPagerAdapter and links the two both ways, so a swipe moves the tab indicator
 * and a tap changes the page. The selected page is saved through SaveGlobalHelper and restored,
 * clamped to the last tab, the next time the panel opens.
 */
package com.daltador.alive.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.medal.ChannelPagerAdapter;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelFragment extends ViewFragmentBase implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Restored page index, clamped to the last tab. It also picks which tab shows its background
     * when the tabs are first built.
     */
    private int selectedIndex;
    /**
     * Raw list of EmojiTab. Index 0 is the built-in set, and later indexes follow the room list
     * order.
     */
    private ArrayList emojiTabs;

    private void selectCurrentTab() {
        viewPager.setCurrentItem(selectedIndex);
    }

    /**
     * Type is passed unchanged to the pager adapter. onViewReady uses 1 only when there are no
     * arguments at all; a bundle without Type gives 0.
     */
    public static EmojiPanelFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        EmojiPanelFragment fragment = new EmojiPanelFragment();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_emoji_panel;
    }

    @Override
    protected void onViewReady() {
        int type = 1;
        if (getArguments() != null) type = getArguments().getInt("Type");
        emojiTabs = new ArrayList();
        // An id of -1 marks the built-in set, which loads a drawable instead of a URL.
        EmojiTab normalTab = new EmojiTab(-1, R.drawable.ic_emoji_normal);
        emojiTabs.add(normalTab);
        if (HPChatContextHelper.getInstance().getRoomList() != null) {
            for (UserChatModule.EmoticonTagListBean emoticonTagListBean : (List<UserChatModule.EmoticonTagListBean>) HPChatContextHelper.getInstance().getRoomList()) {

                if (emoticonTagListBean != null) {
                    EmojiTab emojiTab = new EmojiTab(emoticonTagListBean.getId(), emoticonTagListBean.getImage());
                    emojiTabs.add(emojiTab);
                }
            }
        }
        //默认选择记录的哪一个列表
        selectedIndex = Math.min(SaveGlobalHelper.getInstance().getMessageEmojiPosition(), emojiTabs.size() - 1);
        int count = 0;
        for (Object item : emojiTabs) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent, because the view becomes the tab's custom content.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_emoji_tab_item, null);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            ImageView viewBg = view.findViewById(R.id.viewBg);
            EmojiTab emoji = (EmojiTab) item;
            // Only the built-in tab has a negative id.
            if (emoji.getId() < 0) {
                Glide.with(this).load(emoji.getIconRes()).into(ivImage);
            } else {
                Glide.with(this).load(emoji.getImageUrl()).into(ivImage);
            }
            // Only the tab at selectedIndex starts with its background visible; onPageSelected
            // updates it from then on.
            viewBg.setVisibility(count == selectedIndex ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            count++;
            tabLayout.addTab(tab);
        }

        ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(this, type, emojiTabs);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive, so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // Posted so the page is set after the pager has taken its adapter and laid out.
        viewPager.post(this::selectCurrentTab); //设置默认选择
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Moves the tab indicator continuously while the user drags.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Shows the background only on the tab at the new position. The position is stored
                // once per tab that has a custom view, always with the same value.
                for (int index = 0; index < tabLayout.getTabCount(); index++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(index);
                    if (tabAt == null) continue;
                    View view = tabAt.getCustomView();
                    if (view == null) continue;
                    ImageView viewBg = view.findViewById(R.id.viewBg);
                    viewBg.setVisibility(position == index ? View.VISIBLE : View.GONE);
                    SaveGlobalHelper.getInstance().setMessageEmojiPosition(position);
                }
            }
        });
        // A reselected tab also sets the page, the same as a newly selected one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * One tab's source: either a drawable resource for the built-in set or an image URL. The
     * unused field stays 0 or null.
     */
    public static class EmojiTab {
        private String imageUrl;
        private int id;
        private int iconRes;

        public EmojiTab(int id, int iconRes) {
            this.id = id;
            this.iconRes = iconRes;
        }

        public EmojiTab(int id, String imageUrl) {
            this.id = id;
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getId() {
            return id;
        }

        public int getIconRes() {
            return iconRes;
        }
    }


    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public void onClick(View v) {

    }
}
