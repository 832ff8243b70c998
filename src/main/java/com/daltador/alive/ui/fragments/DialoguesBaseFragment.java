/*
 * Shows one chat conversation as a header, a blocked-user panel and a pager of chat pages with
 * custom tab labels. The host, reached through getPresenter, supplies the current dialogue and
 * handles going back. updateChat, updateBlockState, updateFlag and updateHeader push changes from
 * it into the header and, through forEachFragment, into every page the adapter holds.
 * onViewCreated binds the views and sets up the pager, then picks the starting tab from the
 * "ChatType" argument and applies the host's dialogue. Selecting a tab recolors its label,
 * reselecting it scrolls the current page to the bottom, and the menu button opens the current
 * page's chat menu.
 */
package com.daltador.alive.ui.fragments;

import app.chat2.BlockedUserHolder;
import app.chatlist.ChatListHost;
import app.chatlist.ChatManager;
import app.chatlist.UserProfile;
import app.fragment.factory.ChatPagerAdapter;
import chat.ui.HeaderViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class DialoguesBaseFragment extends BaseAccountFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener, BlockedUserHolder.UnblockListener, HeaderViewHolder.HeaderClickListener
{
    private ViewPager                                     viewPager;
    private TabLayout                                     tabLayout;
    private HeaderViewHolder                              header;
    private BlockedUserHolder                             blockUserPanel;
    private View                                          backButton;
    private View                                          menuButton;
    /**
     * Created in initControls and null until then, which forEachFragment and refreshTabTags check
     * for.
     */
    private ChatPagerAdapter                              pagerAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageSelected(final int state) { }
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) { }
        @Override
        public void onPageScrollStateChanged(final int position) { }
    };

    /**
     * Runs after setupWithViewPager has made one tab per page and replaces each tab's view with an
     * inflated label; a failure on one tab is logged and the loop moves on to the next.
     */
    private void setupTabs(final ChatPagerAdapter pagerAdapter)
    {
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.addOnTabSelectedListener(this);

        for(int i = 0; i < pagerAdapter.getCount(); i++) {
            try {
                final TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(TabViewHolder.withTitle(new TabViewHolder(), pagerAdapter.getPageTitle(i)).getView());
                }
            }
            catch(final Exception e) {
                ErrorLogger.error(e);
            }
        }
    }

    /**
     * Does nothing when the adapter or its fragment list is missing, so the update methods can be
     * called before the pager exists.
     */
    private void forEachFragment(final Functions.IAction1<BaseChatFragment> action)
    {
        if(this.pagerAdapter == null) {
            return;
        }
        final List<BaseChatFragment> allFragments = this.pagerAdapter.getAllFragments();
        if(allFragments == null) {
            return;
        }
        for(final BaseChatFragment fragment : allFragments) {
            action.invoke(fragment);
        }
    }

    private ChatListHost getCurrentChat()
    {
        // Returns null when the host has no dialogue, and every caller checks for that.
        return getPresenter().getDialogue();
    }

    /**
     * Entity type 4 opens the second page; any other value, including the -1 used when ChatType is
     * absent, opens the first.
     */
    private void selectTab(final int entityType)
    {
        switch(entityType) {
        case 4: {
            this.viewPager.setCurrentItem(1);
            break;
        }
        default: {
            this.viewPager.setCurrentItem(0);
            break;
        }
        }
    }

    private void setTabSelected(final TabLayout.Tab tab, final boolean flag)
    {
        // The custom view's tag is the TabViewHolder set in its constructor. A tab without a
        // custom view throws inside the try, and the exception is only logged.
        try {
            final Object tag = tab.getCustomView().getTag();
            if (tag instanceof TabViewHolder) {
                ((TabViewHolder)tag).setSelected(flag);
            }
        }
        catch(final Exception e) {
            ErrorLogger.error(e);
        }
    }

    public void search(final String query)
    {
        // Passes the query to the header's setStateText; it is ignored until bindViews has created
        // the header.
        if(this.header != null) {
            this.header.setStateText(query);
        }
    }

    /**
     * Recolors the label of the newly selected tab; onTabUnselected reverts it for the tab that loses
     * selection.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab)
    {
        setTabSelected(tab, true);
    }

    @Override
    protected void onAccountChanged(final UserSessionContext session)
    {
        // After the base class handles the new session, the header name and the tabs are
        // refreshed, but only if a dialogue is current.
        super.onAccountChanged(session);
        final ChatListHost chat = getCurrentChat();
        if(chat != null) {
            this.header.setHeaderText(chat.getContext().getUserProfile().getDisplayName());
            refreshTabs();
        }
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab)
    {
        // Reselecting the tab that is already selected scrolls the visible page to its bottom.
        final BaseChatFragment parent = getNestedParent();
        if (parent != null) {
            parent.scrollToBottom();
        }
    }

    protected void initControls(final View view)
    {
        // The adapter has to be set before setupWithViewPager so that the tab layout creates one
        // tab per page, and setupTabs only finds those tabs after that call.
        this.viewPager.addOnPageChangeListener(this.pageListener);
        this.viewPager.setAdapter(this.pagerAdapter = new ChatPagerAdapter(getChildFragmentManager()));
        this.tabLayout.setupWithViewPager(this.viewPager);
        setupTabs(this.pagerAdapter);
        this.backButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
    }

    @Override
    protected BaseChatFragment getNestedParent()
    {
        // The page the adapter reports as current; used by tab reselection and by the menu button.
        return this.pagerAdapter.getCurrentFragment();
    }

    @Override
    public void onHeaderClick()
    {
        final ChatListHost current = getCurrentChat();
        if(current != null) {
            // Opens the profile screen for the dialogue's user id; the intent is built only once
            // an activity is supplied.
            startActivityFromFunction(activity -> createProfileIntent(current, activity));
        }
    }

    public DialogueHost getPresenter()
    {
        // Casts whatever callback target the base class holds, so a target that does not implement
        // DialogueHost fails with a ClassCastException.
        return (DialogueHost)super.getCallbackTarget();
    }

    @Override
    public void onUnblock()

    {
        final ChatListHost current = getCurrentChat();
        if(current != null) {
            // Unblocking clears the stored chat session for this account and the other user's id.
            ChatManager.clearSession(current.getAccount(), current.getContext().getUserId());
        }
    }

    @Override
    public void onClick(final View v)
    {
        final int id = v.getId();
        // Compares against the ids of the bound views rather than against resource constants.
        if(id == this.backButton.getId()) {
            getPresenter().goBack();
        }
        else if(id == this.menuButton.getId()) {
            getNestedParent().showChatMenu();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dialogues_base, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // bindViews has to run first, because initControls uses the pager, tabs and buttons it
        // finds.
        bindViews(view);
        initControls(view);

        // The starting tab is chosen only on first creation; after recreation the pager keeps the
        // page it restored.
        if(savedInstanceState == null) {
            final Bundle arguments = this.getArguments();
            if(arguments != null) {
                final int type = arguments.getInt("ChatType", -1);
                this.selectTab(type);
            }
        }

        // Applies the host's current dialogue now that the view exists; before that, updateChat
        // returns early because getView is null.
        final DialogueHost host = this.getPresenter();
        if(host != null) {
            this.updateChat(host.getDialogue());
        }
    }

    protected void bindViews(final View view)
    {
        this.viewPager = view.findViewById(R.id.viewPager);
        this.tabLayout = view.findViewById(R.id.tabs);
        this.header = new HeaderViewHolder(view, this);
        this.blockUserPanel = new BlockedUserHolder(view.findViewById(R.id.pnlBlockUser), this);
        this.backButton = view.findViewById(R.id.btnBack);
        this.menuButton = view.findViewById(R.id.btnOpenMenu);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab)
    {
        setTabSelected(tab, false);
    }

    public void updateChat(final ChatListHost model)
    {
        if(model == null || this.getView() == null) {
            return;
        }
        // Updates the header name and the block panel, then binds the model into every page.
        this.header.setHeaderText(model.getContext().getUserProfile().getDisplayName());
        this.blockUserPanel.bind(model);
        this.forEachFragment(fragment -> DialoguesBaseFragment.setChat(model, fragment));
    }

    public void updateBlockState(final ChatListHost chat)
    {
        if(chat == null || this.blockUserPanel == null) {
            return;
        }
        this.blockUserPanel.bind(chat);
        // Each page's input visibility follows chat.isVisible().
        final boolean visible = chat.isVisible();
        this.forEachFragment(fragment -> DialoguesBaseFragment.applyBlocked(visible, fragment));
    }

    public void updateFlag(final ChatListHost chat, final boolean active)
    {
        if(chat == null) {
            return;
        }
        // The active flag goes to every page through setInputVisibleFlag; chat is only checked for
        // null.
        this.forEachFragment(fragment -> DialoguesBaseFragment.applyMuted(active, fragment));
    }

    public void updateHeader(final UserProfile profile)
    {
        if (this.header != null && profile != null) {
            // Uses the profile's getName, whereas updateChat and onAccountChanged use the display
            // name.
            this.header.setHeaderText(profile.getName());
            this.forEachFragment(fragment -> apply(profile, fragment));
        }
    }

    void refreshTabs()
    {
        refreshTabTags(null);
    }

    void refreshTabTags(final Integer num)
    {
        if(this.pagerAdapter == null) {
            return;
        }

        for(int i = 0; i < this.pagerAdapter.getCount(); i++) {
            try {
                final TabLayout.Tab tab = this.tabLayout.getTabAt(i);
                if (tab != null) {
                    final View view = tab.getCustomView();
                    if (view != null) {
                        final Object tag = view.getTag();
                        final boolean isTabHolder = tag instanceof TabViewHolder;
                    }
                }
            }
            catch(final Exception e) {
                ErrorLogger.error(e);
            }
        }
    }

    private static Intent createProfileIntent(final ChatListHost chat, final Activity o)
    {
        return ActivityProfile.createIntentWithUserId(o, chat.getContext().getUserId());
    }

    private static void setChat(final ChatListHost chatModel, final BaseChatFragment fragment)
    {
        fragment.bindChatModel(chatModel);
    }

    private static void applyBlocked(final boolean visible, final BaseChatFragment fragment)
    {
        fragment.setInputVisible(visible);
    }

    private static void applyMuted(final boolean muted, final BaseChatFragment fragment)
    {
        fragment.setInputVisibleFlag(muted);
    }

    private static void apply(final UserProfile user, final BaseChatFragment fragment)
    {
        fragment.notifyProfileUpdated(user);
    }

    /**
     * Static accessor that the inner TabViewHolder uses to reach the tab layout for its inflation
     * context.
     */
    static TabLayout getTabLayout(final DialoguesBaseFragment dialoguesBaseFragment)
    {
        return dialoguesBaseFragment.tabLayout;
    }

    public interface DialogueHost
    {
        void goBack();
        ChatListHost getDialogue();
    }

    private class TabViewHolder
    {
        private final TextView   label;
        private final ViewGroup  view;

        static TabViewHolder withTitle(final TabViewHolder tabViewHolder, final CharSequence text)
        {
            return tabViewHolder.setTitle(text);
        }

        private TabViewHolder setTitle(final CharSequence text)
        {
            this.label.setText(text);
            return this;
        }

        public View getView()
        {
            return this.view;
        }

        public TabViewHolder setSelected(final boolean selected)
        {
            // Only the label color changes between the selected and normal states.
            this.label.setTextColor(ContextHelper.getColor(selected ? R.color.tab_color_selected  : R.color.tab_color_normal));
            return this;
        }

        private TabViewHolder()
        {
            // Inflated without a parent, so the layout params are set by hand below,
            // WRAP_CONTENT in both dimensions.
            this.view = (ViewGroup)LayoutInflater.from(getTabLayout(DialoguesBaseFragment.this).getContext()).inflate(R.layout.layout_tabitem, null);
            this.label = this.view.findViewById(R.id.txt);
            this.view.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tagging the view with its holder lets setTabSelected recover the holder from the
            // tab's custom view.
            this.view.setTag(this);
        }
    }
}
