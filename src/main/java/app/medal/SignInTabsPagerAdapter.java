/*
 * Feeds a task center's three tabs, sign-in, daily tasks and recharge, with titles read from
 * string resources in that order. createFragment sends position 0 to TaskCenterFragment, 1 to
 * TaskCenterDailyFragment and anything else to TaskCenterRechargeFragment. Each page is created
 * through newInstance with no arguments.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.fragments.TaskCenterDailyFragment;
import com.daltador.alive.ui.fragments.TaskCenterFragment;
import com.daltador.alive.ui.fragments.TaskCenterRechargeFragment;

public class SignInTabsPagerAdapter extends FragmentStateAdapter {
    private String[] titles;
    private ProfileSource profileTabs;

    public SignInTabsPagerAdapter(@NonNull FragmentActivity activity, ProfileSource profileSource) {
        super(activity);
        if (titles == null) {
            titles = new String[]{
                    ContextHelper.getString(R.string.sign_in),
                    ContextHelper.getString(R.string.daily_tasks),
                    ContextHelper.getString(R.string.recharge)
            };
        }
        profileTabs = profileSource;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return TaskCenterFragment.newInstance();
        } else if (position == 1) {
            return TaskCenterDailyFragment.newInstance();
        }
        // Position 2 and any larger index reach this fallback.
        return TaskCenterRechargeFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        // The count follows the titles, three, so a new tab needs both a title entry and a branch
        // in createFragment.
        return titles.length;
    }

    public String getPageTitle(int position) {
        // Out-of-range positions throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
