/*
 * Provides two medal-list pages, achievement then event, titled from string resources. Each page
 * is a MedalListFragment for its position, paired at creation with a MedalListPresenter that
 * shares the single profile source given to the adapter.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.mvp.presenter.MedalListPresenter;
import com.daltador.alive.ui.fragments.MedalListFragment;

public class MedalPagerAdapter extends FragmentStateAdapter {

    private String[] titles;
    private ProfileSource profile;

    public MedalPagerAdapter(@NonNull Fragment fragment, ProfileSource profileSource) {
        super(fragment);
        titles = new String[]{
                ContextHelper.getString(R.string.achievement_medal),
                ContextHelper.getString(R.string.event_medal)
        };
        profile = profileSource;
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
        MedalListFragment medalListFragment = MedalListFragment.newInstance(position);
        // The presenter is not assigned anywhere here; it is built with the fragment and profile,
        // and the reference is dropped.
        new MedalListPresenter(medalListFragment, profile);
        return medalListFragment;
    }
}
