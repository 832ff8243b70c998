package packet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.PacketItemFragment;

/**
 * The pages of the packet screen. Page n shows PacketItemFragment type n + 1: avatar frames, cars,
 * nobles and chat bubbles. Each page gets the room id and the live uid the screen was opened with.
 */
public class PacketPagerAdapter extends FragmentStateAdapter {
    private static final int[] TITLES = {R.string.avatar_frame, R.string.car, R.string.noble, R.string.chat_bubble};
    private final long roomId;
    private final int liveUid;

    public PacketPagerAdapter(long roomId, int liveUid, @NonNull Fragment fragment) {
        super(fragment);
        this.roomId = roomId;
        this.liveUid = liveUid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PacketItemFragment fragment = PacketItemFragment.newInstance(position + 1);
        fragment.setUserId(roomId);
        fragment.setTargetIndex(liveUid);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    public String getTabTitle(int position) {
        return ContextHelper.getString(TITLES[position]);
    }
}
