/*
 * Runs in one of two modes chosen by the constructor used. The three-argument constructor gives
 * one RankItemFragment2 page per rank bean, titled by the bean's name. The two-argument one leaves
 * rankList null and sets three fixed titles plus matching id rows, giving RankItemFragment pages.
 * Every method tests rankList for null to pick the mode.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.fragments.live.RankItemFragment;
import com.daltador.alive.ui.fragments.live.RankItemFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either the given rank list or the three fixed overall rank tabs.
 */
public class RankPagerAdapter extends FragmentStateAdapter {
    /**
     * Holds one row of three ids per fixed tab, in title order, and is set only by the
     * two-argument constructor.
     */
    private int[][] tabIds;
    private List rankList = null;
    private List titles = null;
    private ProfileSource profile;

    public RankPagerAdapter(@NonNull Fragment fragment, List rankList, ProfileSource profile) {
        super(fragment);
        // A null list is replaced here, so this constructor always selects list mode, with zero
        // pages when the list is empty.
        if (rankList == null) rankList = new ArrayList();
        this.profile = profile;
        this.rankList = rankList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (rankList != null) {
            return RankItemFragment2.newInstance(((RankModule.ListBean) rankList.get(position)));
        }
        // In fixed mode the position and its id row are passed on; for example, position 1 gets
        // {10, 11, 12}.
        return RankItemFragment.newInstance(position, tabIds[position]);
    }

    @Override
    public int getItemCount() {
        if (rankList != null) return rankList.size();
        // titles is non-null here because only the two-argument constructor leaves rankList null,
        // and that constructor fills titles.
        return titles.size();
    }

    public CharSequence getPageTitle(int position) {
        if (rankList != null) return ((RankModule.ListBean) rankList.get(position)).getName();
        return (CharSequence) titles.get(position);
    }

    /**
     * Leaves rankList at its null initial value, which switches the adapter to the three fixed
     * tabs.
     */
    public RankPagerAdapter(@NonNull Fragment fragment, ProfileSource profile) {
        super(fragment);
        this.profile = profile;
        titles = new ArrayList();
        titles.add(ContextHelper.getString(R.string.rank_all_title_water));
        titles.add(ContextHelper.getString(R.string.rank_all_title_wealth));
        titles.add(ContextHelper.getString(R.string.rank_all_title_charm));
        tabIds = new int[][]{{13, 14, 15}, {10, 11, 12}, {28, 29, 30}};
    }
}
