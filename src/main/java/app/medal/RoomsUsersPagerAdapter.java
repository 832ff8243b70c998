/*
 * Provides a two-tab search result screen, with rooms first and users second and titles from
 * string resources.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.RoomFindResultFragment;
import com.daltador.alive.ui.fragments.live.UserSearchResultFragment;

public class RoomsUsersPagerAdapter extends FragmentStateAdapter {
    private String[] titles;

    public RoomsUsersPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // The title order must match the position check in createFragment.
        titles = new String[]{ContextHelper.getString(R.string.rooms), ContextHelper.getString(R.string.users2)};
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        // Position 0 shows room results, and any other position shows user results.
        if (pos == 0) return RoomFindResultFragment.newInstance();
        return UserSearchResultFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getPageTitle(int position) {
        return titles[position];
    }
}
