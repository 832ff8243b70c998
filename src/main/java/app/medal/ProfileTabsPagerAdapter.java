/*
 * Supplies three earnings-related tabs, income, tasks and live details, whose titles come from
 * string resources in that order. createFragment maps position 0 to IncomeFragment, 1 to
 * TaskFragment and every other position to LiveEarningsFragment. Titles and pages stay aligned
 * only while both keep this order.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.IncomeFragment;
import com.daltador.alive.ui.fragments.LiveEarningsFragment;
import com.daltador.alive.ui.fragments.TaskFragment;

public class ProfileTabsPagerAdapter extends FragmentStateAdapter {
    private String[] titles;

    public ProfileTabsPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        if (titles == null) {
            titles = new String[]{
                    ContextHelper.getString(R.string.income),
                    ContextHelper.getString(R.string.task),
                    ContextHelper.getString(R.string.rincian_live)
            };
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return IncomeFragment.newInstance();
        } else if (position == 1) {
            return TaskFragment.newInstance();
        }
        // Position 2 and any larger value reach this fallback.
        return LiveEarningsFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
