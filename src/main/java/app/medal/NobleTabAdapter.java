package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.ui.fragments.NobleItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per noble rank. A page gets the user's own entry for that rank when the user holds it.
 */
public class NobleTabAdapter extends FragmentStateAdapter {

    private List nobles;
    private UserNobleListModule userNobles;
    private int userId;

    public NobleTabAdapter(@NonNull Fragment fragment, List nobles, UserNobleListModule userNobles, int userId) {
        super(fragment);
        this.nobles = nobles != null ? nobles : new ArrayList();
        this.userNobles = userNobles;
        this.userId = userId;
    }

    public CharSequence getPageTitle(int position) {
        return ((NobleListModule.ListBean) nobles.get(position)).getName();
    }

    @Override
    public int getItemCount() {
        return nobles.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NobleListModule.ListBean noble = (NobleListModule.ListBean) nobles.get(position);
        return NobleItemFragment.newInstance(noble, findUserNoble(noble), null, userId);
    }

    /**
     * Entries match by noble id, as in NobleCenterFragment.
     */
    private UserNobleListModule.ListBean findUserNoble(NobleListModule.ListBean noble) {
        if (userNobles == null || userNobles.getList() == null) {
            return null;
        }
        for (UserNobleListModule.ListBean userNoble : userNobles.getList()) {
            if (userNoble.getNoble() != null && userNoble.getNoble().getId() == noble.getId()) {
                return userNoble;
            }
        }
        return null;
    }
}
