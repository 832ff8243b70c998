/*
 * Shows three tabs of live-room user lists, viewers, elites and VIP users, all for one user id.
 * Titles start as format strings filled with a count of zero. updateCount later rewrites one title
 * using the same type codes that createFragment passes to LiveUserListFragment: 1 for viewers, 3
 * for elites and 2 for VIP users.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.LiveUserListFragment;

public class LiveViewerCountPagerAdapter extends FragmentStateAdapter {
    private int userId;
    private String[] titles;

    public LiveViewerCountPagerAdapter(Fragment fragment, int userId) {
        super(fragment);
        this.userId = userId;
        if (titles == null) {
            titles = new String[]{
                    String.format(ContextHelper.getString(R.string.viewers_format), 0),
                    String.format(ContextHelper.getString(R.string.elites_format), 0),
                    String.format(ContextHelper.getString(R.string.vip_users_format), 0)
            };
        }
    }

    public String getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // list type per tab: viewers 1, elites 3, VIP users 2
        int type = 0;
        switch (position) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 2;
                break;
            // Positions outside 0 to 2 fall through with type 0.
            default:
                break;
        }
        return LiveUserListFragment.newInstance(type, userId);
    }

    /**
     * updateCount(3, 12) rewrites only titles[1] with the elites format and 12, while an unknown
     * type such as 0 changes nothing. No change notification is sent, so shown tab text updates
     * only where getPageTitle is read again.
     */
    public void updateCount(int type, int count) {
        if (titles.length >= 3) {
            if (type == 1) {
                titles[0] = String.format(ContextHelper.getString(R.string.viewers_format), count);
            } else if (type == 3) {
                titles[1] = String.format(ContextHelper.getString(R.string.elites_format), count);
            } else if (type == 2) {
                titles[2] = String.format(ContextHelper.getString(R.string.vip_users_format), count);
            }
        }
    }
}
