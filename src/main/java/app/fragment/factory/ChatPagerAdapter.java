/*
 * Supplies a ViewPager with two chat pages, a DialogueFragment page and a DialogueGameFragment
 * page, each described by a TabItem in a fixed list whose index is the page position.
 * FragmentPagerAdapter asks getItem for a page's fragment and getPageTitle for its label by
 * position. setPrimaryItem records the page fragment now shown so callers can reach it through
 * getCurrentFragment. getAllFragments asks the FragmentManager instead, for every added
 * BaseChatFragment.
 */
package app.fragment.factory;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.BaseChatFragment;
import com.daltador.alive.ui.fragments.DialogueFragment;
import com.daltador.alive.ui.fragments.DialogueGameFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Position 0 holds the dialogue tab and position 1 the game tab; getItem and getPageTitle
     * throw IndexOutOfBoundsException for any other position.
     */
    private final List tabs;
    private final FragmentManager fragmentManager;
    /**
     * Null until setPrimaryItem first runs.
     */
    private BaseChatFragment currentFragment;

    public ChatPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        tabs = new ArrayList();
        // Titles are read from resources once, here, so they stay fixed for the lifetime of this
        // adapter.
        tabs.add(new TabItem(0, ContextHelper.getString(R.string.chat), "tabDialogueFree") {
            @Override
            BaseChatFragment createFragment() {
                return new DialogueFragment();
            }
        });
        tabs.add(new TabItem(4, ContextHelper.getString(R.string.game), "tabDialogueGame") {
            @Override
            BaseChatFragment createFragment() {
                return new DialogueGameFragment();
            }
        });
    }

    public BaseChatFragment getCurrentFragment() {
        return currentFragment;
    }

    public List getAllFragments() {
        List fragments = new ArrayList(getCount());
        // Scans every fragment the manager holds, so any added BaseChatFragment is collected; the
        // list can grow past the getCount() capacity it starts with.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if ((fragment.isAdded()) && (fragment instanceof BaseChatFragment)) {
                fragments.add((BaseChatFragment) fragment);
            }
        }
        return fragments;
    }

    @Override
    public BaseChatFragment getItem(int position) {
        // Builds a new fragment on every call; FragmentPagerAdapter only calls getItem when it has
        // no fragment stored for that position yet.
        return ((TabItem) tabs.get(position)).createFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TabItem) tabs.get(position)).title;
    }

    // Remembers the fragment of the page that is shown now
    @Override
    public void setPrimaryItem(ViewGroup container, int pos, Object object) {
        super.setPrimaryItem(container, pos, object);
        currentFragment = (BaseChatFragment) object;
    }


    /**
     * Each tab supplies its own page through an anonymous subclass that overrides createFragment.
     */
    public static abstract class TabItem {
        public final String title;
        public final int tabId;
        public final String tag;

        public TabItem(int tabId, String title, String tag) {
            this.title = title;
            this.tabId = tabId;
            this.tag = tag;
        }

        abstract BaseChatFragment createFragment();
    }

}
