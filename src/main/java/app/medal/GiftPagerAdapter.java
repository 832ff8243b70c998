package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.live.GiftListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the chat gift list into pages of eight.
 */
public class GiftPagerAdapter extends FragmentStateAdapter {
    private List gifts;
    private int pageSize = 8;

    public GiftPagerAdapter(@NonNull Fragment fragment, List gifts) {
        super(fragment);
        if (gifts == null) gifts = new ArrayList();
        this.gifts = gifts;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int start = position * pageSize;
        int end = Math.min((position + 1) * pageSize, gifts.size());
        return GiftListFragment.newInstance(new ArrayList(gifts.subList(start, end)));
    }

    @Override
    public int getItemCount() {
        return (int) Math.ceil(gifts.size() * 1.0f / pageSize);
    }
}
