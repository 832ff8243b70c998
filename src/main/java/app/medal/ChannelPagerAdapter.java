/*
 * Pages an EmojiFragment for every element of the supplied list and passes the adapter's mode
 * unchanged to each page. Only the list's size is read, never its elements.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.EmojiFragment;

import java.util.List;

public class ChannelPagerAdapter extends FragmentStateAdapter {

    private List<?> items;
    private int type;

    public ChannelPagerAdapter(@NonNull Fragment fragment, int mode, List<?> list) {
        super(fragment);
        type = mode;
        items = list;
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list without a null check, so the list must be non-null
        // before the pager asks for its count.
        return items.size();
    }

    /**
     * Position 0 passes index -1, and position 2 passes type 3 with index 1.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // first page uses type 0, the rest type 3 with their index shifted by one
        return EmojiFragment.newInstanceWithTypeModePosition(position == 0 ? 0 : 3, type, position - 1);
    }
}
