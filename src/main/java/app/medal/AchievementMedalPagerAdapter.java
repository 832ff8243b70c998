/*
 * Supplies a ViewPager2 with two medal pages, achievement then event, whose titles are read from
 * string resources once when the adapter is built. The page count comes from the title array. Each
 * page is a MedalWearFragment built from its position, so positions 0 and 1 line up with the two
 * titles in order.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.MedalWearFragment;

public class AchievementMedalPagerAdapter extends FragmentStateAdapter {

    private String[] titles;

    public AchievementMedalPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (titles == null) {
            titles = new String[]{
                    ContextHelper.getString(R.string.achievement_medal),
                    ContextHelper.getString(R.string.event_medal)
            };
        }
    }

    public String getPageTitle(int position) {
        // Only positions 0 and 1 exist; any other value throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MedalWearFragment.newInstance(position);
    }
}
