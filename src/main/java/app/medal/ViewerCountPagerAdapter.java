/*
 * Provides three user-list tabs for one room: viewers, elites and VIP users. Titles start
 * formatted with counts of zero. updateTitle rewrites them with real counts, using the same type
 * codes that createFragment passes to RoomUserListFragment.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.RoomUserListFragment;

public class ViewerCountPagerAdapter extends FragmentStateAdapter {
    private String[] titles;
    private int roomId;

    public ViewerCountPagerAdapter(@NonNull Fragment fragment, int roomId) {
        super(fragment);
        this.roomId = roomId;
        // These are the starting counts for all three titles.
        int onlineCount = 0;
        int eliteCount = 0;
        int vipCount = 0;
        if (titles == null) {
            titles = new String[]{String.format(ContextHelper.getString(R.string.viewers_format), onlineCount), String.format(ContextHelper.getString(R.string.elites_format), eliteCount), String.format(ContextHelper.getString(R.string.vip_users_format), vipCount)};
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        // tab position -> user list type
        int type = 0;
        // Tab positions map to types as 0 to 1, 1 to 3 and 2 to 2. The type stays 0 for any other
        // position.
        if (pos == 0) type = 1;
        else if (pos == 1) type = 3;
        else if (pos == 2) type = 2;
        return RoomUserListFragment.newInstance(type, roomId);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Type 1 rewrites the viewers title and type 3 the elites title, and other types leave the
     * titles unchanged. For example, updateTitle(3, 12) formats the elites string with 12 into
     * titles[1].
     */
    public void updateTitle(int type, int count) {
        if (titles.length >= 2) {
            if (type == 1) titles[0] = String.format(ContextHelper.getString(R.string.viewers_format), count);
            else if (type == 3) titles[1] = String.format(ContextHelper.getString(R.string.elites_format), count);
        }
    }
}
