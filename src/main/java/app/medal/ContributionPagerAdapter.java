package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.ui.fragments.live.ContributionItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Contribution ranking pages of a live room. Without a rank entry there is one page, the overall
 * ranking (rank id 7). With a rank entry there is one page per sub entry, each listing that rank
 * in the sub entry's mode; a rank without sub entries gets a single page of its own.
 */
public class ContributionPagerAdapter extends FragmentStateAdapter {

    /** The rank id of the overall ranking. */
    private static final int RANK_OVERALL = 7;

    private int type;
    private Functions.IF liveProvider;
    private LiveUserRankModule.ListBean rankItem;
    private List subList;

    public ContributionPagerAdapter(@NonNull Fragment fragment, int type, Functions.IF liveProvider) {
        this(fragment, null, null, type, liveProvider);
    }

    public ContributionPagerAdapter(@NonNull Fragment fragment, LiveUserRankModule.ListBean rankItem,
                                    List subList, int type, Functions.IF liveProvider) {
        super(fragment);
        this.rankItem = rankItem;
        this.subList = subList != null ? subList : new ArrayList();
        this.type = type;
        this.liveProvider = liveProvider;
    }

    public CharSequence getPageTitle(int position) {
        if (rankItem == null) {
            return ContextHelper.getString(R.string.rank_all_title_water);
        }
        if (subList.isEmpty()) {
            return rankItem.getName();
        }
        return ((LiveUserRankModule.ListBean) subList.get(position)).getName();
    }

    @Override
    public int getItemCount() {
        return rankItem == null || subList.isEmpty() ? 1 : subList.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The provider is asked once per page, so each page gets the room as it is at that moment.
        int liveUid = ((LiveModule) liveProvider.call()).getLive().getUid();
        if (rankItem == null) {
            return ContributionItemFragment.newInstance(type, null, liveUid, RANK_OVERALL);
        }
        LiveUserRankModule.ListBean extra = subList.isEmpty() ? rankItem
                : (LiveUserRankModule.ListBean) subList.get(position);
        return ContributionItemFragment.newInstance(type, extra, liveUid, rankItem.getId());
    }
}
