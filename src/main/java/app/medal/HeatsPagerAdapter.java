package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.ActiveValueRankFragment;
import com.daltador.alive.ui.fragments.live.HeatsRankFragment;

/**
 * Pages of the live active value dialog: the room's own active value panel, then the ranking of
 * live rooms by heat. The name, avatar and uid are those of the room's anchor; the ranking shows
 * them and opens no room for that uid.
 */
public class HeatsPagerAdapter extends FragmentStateAdapter {

    private final String[] titles;
    private final ChatRoomData.LiveHeatsBean liveHeats;
    private final String nickname;
    private final String avatar;
    private final int liveUid;

    public HeatsPagerAdapter(@NonNull Fragment fragment, ChatRoomData.LiveHeatsBean liveHeats, String nickname, String avatar, int liveUid) {
        super(fragment);
        titles = new String[]{
                ContextHelper.getString(R.string.active_value),
                ContextHelper.getString(R.string.active_value_rank)
        };
        this.liveHeats = liveHeats;
        this.nickname = nickname;
        this.avatar = avatar;
        this.liveUid = liveUid;
    }

    public CharSequence getTabTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return HeatsRankFragment.newInstance(liveHeats);
        }
        return ActiveValueRankFragment.newInstance(liveHeats, nickname, avatar, liveUid);
    }
}
