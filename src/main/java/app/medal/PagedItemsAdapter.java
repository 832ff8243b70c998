/*
 * Splits an untyped item list into pages of up to eight, each an EmojiEffectFragment given a copy
 * of its slice.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.live.EmojiEffectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页工具
 * 每页8个
 */

public class PagedItemsAdapter extends FragmentStateAdapter {
    private List items;
    private int pageSize = 8;

    public PagedItemsAdapter(@NonNull Fragment fragment, List items) {
        super(fragment);
        if (items == null) items = new ArrayList();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 pages, and 17 items give ceil(2.125) = 3 pages.
        return (int) Math.ceil(items.size() * 1.0f / pageSize);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int start = position * pageSize;
        int end = Math.min((position + 1) * pageSize, items.size());
        // The slice is copied into a new ArrayList before being handed over. For example, page 2
        // of 17 items holds only index 16.
        return EmojiEffectFragment.newInstance(new ArrayList(items.subList(start, end)));
    }
}
