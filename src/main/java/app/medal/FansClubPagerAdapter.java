/*
 * Provides two member-list pages for one fans club, this month and history. Each page is a
 * FansClubMemberFragment given the list kind plus the club type and id fixed at construction.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FansClubMemberFragment;

public class FansClubPagerAdapter extends FragmentStateAdapter {
    private int fansClubType;
    private String fansClubId;
    private String[] titles;

    public FansClubPagerAdapter(@NonNull Fragment fragment, int fansClubType, String fansClubId) {
        super(fragment);
        this.fansClubType = fansClubType;
        this.fansClubId = fansClubId;
        if (titles == null) {
            // Page order follows this array: index 0 is this month and index 1 is history.
            titles = new String[]{ContextHelper.getString(R.string.fans_club_this_month), ContextHelper.getString(R.string.fans_club_history)};
        }
    }

    /**
     * Position 0 maps to list kind 0 and position 1 to kind 1. Any other position falls back to 0,
     * but with two titles only 0 and 1 occur.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
//        判断是本月榜还是历史榜
        return FansClubMemberFragment.newInstance(position == 0 ? 0 : (position == 1 ? 1 : 0), fansClubType, fansClubId);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getPageTitle(int position) {
        return titles[position];
    }
}
