/*
 * Hosts two guardian pages and gives the same value-change listener to both as their count
 * listener.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.GuardianToMeFragment;
import com.daltador.alive.ui.fragments.GuardianToMeFragment2;
import com.daltador.alive.ui.fragments.live.GuardianSelfFragment;

public class LiveSettingsPagerAdapter extends FragmentStateAdapter {
    private GuardianSelfFragment.OnValueChangeListener listener;

    public LiveSettingsPagerAdapter(@NonNull Fragment fragment, GuardianSelfFragment.OnValueChangeListener listener) {
        super(fragment);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two pages and does not depend on any data.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 uses GuardianToMeFragment2 and any other position uses GuardianToMeFragment.
        // Each receives its own position.
        if (position == 0) {
            GuardianToMeFragment2 fragment = GuardianToMeFragment2.newInstance(position);
            fragment.setCountListener(listener);
            return fragment;
        }
        GuardianToMeFragment fragment = GuardianToMeFragment.newInstance(position);
        fragment.setCountListener(listener);
        return fragment;
    }
}
