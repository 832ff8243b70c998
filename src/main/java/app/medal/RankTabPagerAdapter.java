/*
 * Gives one RoomRankItemFragment page per rank bean, with the bean's name as the tab title. Tabs
 * and pages share indexes in the same list.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.fragments.live.RoomRankItemFragment;

import java.util.ArrayList;
import java.util.List;

public class RankTabPagerAdapter extends FragmentStateAdapter {
    /**
     * Elements are cast to RankModule.ListBean, and a null list becomes empty, so there are no
     * pages.
     */
    private List rankList;
    private ProfileSource profile;

    public RankTabPagerAdapter(@NonNull Fragment fragment, List rankList, ProfileSource profile) {
        super(fragment);
        if (rankList == null) rankList = new ArrayList();
        this.rankList = rankList;
        this.profile = profile;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The whole bean at this position is passed to the page.
        return RoomRankItemFragment.newInstance(((RankModule.ListBean) rankList.get(position)));
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    public CharSequence getPageTitle(int position) {
        return ((RankModule.ListBean) rankList.get(position)).getName();
    }
}
