package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.ClubFollowingFragment;
import com.daltador.alive.ui.fragments.ClubRecommendFragment;

import com.daltador.alive.entities.profile.ProfileSource;

/**
 * Club association pages: the followed clubs and the recommended ones. The pages read the account
 * from their host, so the one given here is not kept.
 */
public class TabPagerAdapter extends FragmentStateAdapter {

    private String[] titles;

    public TabPagerAdapter(@NonNull Fragment fragment, ProfileSource account) {
        super(fragment);
        titles = new String[]{
                ContextHelper.getString(R.string.following),
                ContextHelper.getString(R.string.recommended)
        };
    }

    public CharSequence getTabTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return ClubFollowingFragment.newInstance();
        }
        return ClubRecommendFragment.newInstance();
    }
}
