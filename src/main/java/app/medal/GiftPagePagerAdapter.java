/*
 * Pages a gift list eight at a time into LiveGiftItemFragment pages, passing along only the
 * ChatRoomGiftInfo entries of each slice. A null list becomes empty, which yields zero pages.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.ui.fragments.live.LiveGiftItemFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftPagePagerAdapter extends FragmentStateAdapter {
    private List gifts;
    private int pageSize = 8;

    public GiftPagePagerAdapter(@NonNull Fragment fragment, List gifts) {
        super(fragment);
        if (gifts == null) gifts = new ArrayList();
        this.gifts = gifts;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With 10 gifts, page 1 covers indexes 8 to min(16, 10) = 10, which is two gifts.
        int start = position * pageSize;
        int end = Math.min((position + 1) * pageSize, gifts.size());
        ArrayList<ChatRoomGiftInfo> list = new ArrayList();
        // The loop iterates the subList view directly, so the backing list must not change
        // structurally during it. Entries that are not ChatRoomGiftInfo are dropped.
        for (ILiveGift gift : (List<ILiveGift>) gifts.subList(start, end)) {
            if (gift instanceof ChatRoomGiftInfo) list.add((ChatRoomGiftInfo) gift);
        }
        return LiveGiftItemFragment.newInstance(list);
    }

    @Override
    public int getItemCount() {
        // Ceiling division counts a partial last page, so 10 gifts give 2 pages and 8 gifts give
        // 1.
        return (int) Math.ceil(gifts.size() * 1.0f / pageSize);
    }
}
