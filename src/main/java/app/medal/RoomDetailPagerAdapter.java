/*
 * Provides a room info page and a member list page for one room. It keeps the created fragments so
 * a later setPosition call can push its value to both. The stored value is also replayed to each
 * fragment as it is created, so pages built after setPosition still receive it.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.dialogs.RoomInfoDialog;
import com.daltador.alive.ui.fragments.RoomMemberListFragment;
import com.daltador.alive.ui.fragments.RoomInfoFragment;

/**
 * 分为  直播间详情  和 成员列表
 */

public class RoomDetailPagerAdapter extends FragmentStateAdapter {
    private String[] titles;
    private int roomId;
    private RoomInfoDialog.RoomInfoListener listener;
    /**
     * Holds the last value given to setPosition, which is 0 until then, and is forwarded as the
     * member count.
     */
    private int position;
    /**
     * Index 0 holds the RoomInfoFragment and index 1 the RoomMemberListFragment once each is
     * created; both are null before that.
     */
    private Fragment[] fragments;
    private boolean isOwner;

    public RoomDetailPagerAdapter(@NonNull Fragment fragment, int roomId, boolean isOwner, RoomInfoDialog.RoomInfoListener listener) {
        super(fragment);
        this.roomId = roomId;
        this.listener = listener;
        this.isOwner = isOwner;
        titles = new String[]{ContextHelper.getString(R.string.room_detail), ContextHelper.getString(R.string.number_of_members)};
        fragments = new Fragment[titles.length];
    }

    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setPosition(int position) {
        this.position = position;
        // The null checks let this run before either page exists, in which case the value is only
        // stored.
        if (fragments[1] != null) ((RoomMemberListFragment) fragments[1]).setMemberCount(position);
        if (fragments[0] != null) ((RoomInfoFragment) fragments[0]).setMemberCount(position);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            RoomInfoFragment fragment = RoomInfoFragment.newInstance(roomId, isOwner);
            fragment.setDialogListener(listener);
            fragments[position] = fragment;
        } else {
            RoomMemberListFragment fragment = RoomMemberListFragment.newInstance(roomId, isOwner);
            fragment.setMenuListener(listener);
            fragments[position] = fragment;
        }
        // Replays the stored value so a page created after setPosition still shows the current
        // count.
        setPosition(this.position);
        // Returns the array entry just assigned, which is the new fragment.
        return fragments[position];
    }
}
