package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FriendsFragment;
import com.daltador.alive.ui.fragments.TeamsFragment;
import com.daltador.alive.ui.fragments.UserFollowingFragment;

import com.daltador.alive.entities.profile.ProfileSource;

/**
 * Contact pages: friends, followed users and teams. The contact type is handed to every page,
 * which decides what a tap on a row does. The pages read the account from their host, so the one
 * given here is not kept.
 */
public class ContactPagerAdapter extends FragmentStateAdapter {

    private String[] titles;
    private int type;

    public ContactPagerAdapter(@NonNull Fragment fragment, ProfileSource account, int type) {
        super(fragment);
        this.type = type;
        titles = new String[]{
                ContextHelper.getString(R.string.friends),
                ContextHelper.getString(R.string.following),
                ContextHelper.getString(R.string.club)
        };
    }

    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every page builds its presenter on the signed-in account itself.
        switch (position) {
            case 0:
                return FriendsFragment.newInstance(type);
            case 1:
                return UserFollowingFragment.newInstance(type);
            default:
                return TeamsFragment.newInstance(type);
        }
    }
}
