/*
 * Drives a user's profile pager with three tabs, profile info, moments and honors, each built for
 * the same user id. The profile-info page also receives the module provider passed to the adapter.
 * updateMomentsTitle can rewrite the moments tab's title with a count. The page count follows the
 * title array, so adding a tab means extending both the titles and the switch in createFragment.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentProfileInfo;
import com.daltador.alive.ui.fragments.MomentListFragment;
import com.daltador.alive.ui.fragments.ProfileFragment;
import com.daltador.alive.ui.fragments.UserAchievementsFragment;

public class ProfileMomentsPagerAdapter extends FragmentStateAdapter {

    private int userId;
    private String[] titles;
    private ProfileFragment.ProfileModuleProvider listener;
    private Fragment[] fragments;

    public ProfileMomentsPagerAdapter(Fragment fragment, int userId, ProfileFragment.ProfileModuleProvider listener) {
        super(fragment);
        this.userId = userId;
        this.titles = new String[]{
                ContextHelper.getString(R.string.profile),
                ContextHelper.getString(R.string.moments),
                ContextHelper.getString(R.string.user_profile_honor)
        };
        this.listener = listener;
        fragments = new Fragment[titles.length];
    }

    public void updateMomentsTitle(int count) {
        if (titles.length >= 3) {
            // With count 5, the moments title becomes the moments string followed by "(5)". No
            // notify is sent, so shown tab text changes only when titles are read again.
            titles[1] = ContextHelper.getString(R.string.moments) + "(" + count + ")";
        }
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
        switch (position){
            case 0:
                // 个人
                FragmentProfileInfo profileInfo = FragmentProfileInfo.newInstance(String.valueOf(userId));
                // The provider is set after newInstance returns, so it is not part of the
                // fragment's creation arguments.
                profileInfo.setModuleHolder(listener);
                return profileInfo;
            case 1:
                // 动态
                return MomentListFragment.newInstance(2, userId);
            // The honors page, like the profile page, takes the user id as a string, while the
            // moments page takes it as an int.
            case 2:
                // 荣誉
                return UserAchievementsFragment.newInstance(String.valueOf(userId));
            default:
                break;
        }
        // Any position outside 0 to 2 yields an empty plain Fragment instead of throwing.
        return new Fragment();
    }
}
