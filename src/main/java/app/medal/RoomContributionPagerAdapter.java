/*
 * Builds one contribution-rank page per rank tag, with the tag names as titles. Each page is a
 * ContributionRankFragment for the stored room type. Its presenter gets the fragment, a RoomModule
 * from the provider and the tag's id.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.presenter.UserRoomContributionItemPresenter;
import com.daltador.alive.ui.fragments.live.ContributionRankFragment;

import java.util.ArrayList;
import java.util.List;

public class RoomContributionPagerAdapter extends FragmentStateAdapter {
    /**
     * Elements are cast to LiveRankTagModule.ListBean, and null input becomes an empty list.
     */
    private List rankTags;
    private int roomType;
    /**
     * The result of call() is cast to RoomModule.
     */
    private Functions.IF provider;

    public RoomContributionPagerAdapter(@NonNull Fragment fragment, List rankTags, int roomType, Functions.IF provider) {
        super(fragment);
        if (rankTags == null) rankTags = new ArrayList();
        this.provider = provider;
        this.rankTags = rankTags;
        this.roomType = roomType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ContributionRankFragment fragment = ContributionRankFragment.newInstance(roomType);
        // provider.call() runs on each page creation. Every page therefore gets whatever the
        // provider returns at that moment, not a value captured at construction.
        new UserRoomContributionItemPresenter(fragment, (RoomModule) provider.call(), ((LiveRankTagModule.ListBean) rankTags.get(position)).getId());
        return fragment;
    }

    @Override
    public int getItemCount() {
        return rankTags.size();
    }

    public CharSequence getPageTitle(int position) {
        return ((LiveRankTagModule.ListBean) rankTags.get(position)).getName();
    }
}
