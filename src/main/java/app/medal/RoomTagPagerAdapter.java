/*
 * Maps each room tag bean to a RoomListFragment page built from the tag id and the room type given
 * at construction. Titles are the tag names.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.ui.fragments.RoomListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 按房间标签分页
 */

public class RoomTagPagerAdapter extends FragmentStateAdapter {
    /**
     * Holds the given list, or an empty one for null; elements are cast to RoomTagModule.ListBean.
     */
    private final List items;
    private int roomType;

    public RoomTagPagerAdapter(@NonNull Fragment fragment, List items, int roomType) {
        super(fragment);
        if (items == null) items = new ArrayList();
        this.items = items;
        this.roomType = roomType;
    }

    public CharSequence getPageTitle(int position) {
        return ((RoomTagModule.ListBean) items.get(position)).getName();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return RoomListFragment.newInstance(((RoomTagModule.ListBean) items.get(position)).getId(), roomType);
    }
}
