/*
 * Splits a gift list into pages of eight and hands each page to a GiftPackFragment, keeping only
 * the entries that are ChatRoomGiftInfo. A null list is replaced with an empty one, which gives
 * zero pages.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.ui.fragments.live.GiftPackFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftPagerAdapter extends FragmentStateAdapter {
    private List gifts;
    private int pageSize = 8;

    public ChatGiftPagerAdapter(@NonNull Fragment fragment, List gifts) {
        super(fragment);
        if (gifts == null) gifts = new ArrayList();
        this.gifts = gifts;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example with 19 gifts: page 2 spans indexes 16 to min(24, 19) = 19, so it holds 3 gifts.
        int start = position * pageSize;
        int end = Math.min((position + 1) * pageSize, gifts.size());
        ArrayList<ChatRoomGiftInfo> list = new ArrayList();
        // The slice is copied before iterating. Entries of other ILiveGift types are skipped, so a
        // page can hold fewer than eight.
        for (ILiveGift gift : new ArrayList<ILiveGift>(gifts.subList(start, end)))
            if (gift instanceof ChatRoomGiftInfo) list.add((ChatRoomGiftInfo) gift);
        return GiftPackFragment.newInstance(list);
    }

    @Override
    public int getItemCount() {
        // Rounding up counts a partial last page, so 19 gifts give ceil(2.375) = 3 pages.
        return (int) Math.ceil(gifts.size() * 1.0f / pageSize);
    }
}
