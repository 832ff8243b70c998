/*
 * Backs a two-tab gift record screen for one user, hosted directly by an activity. Tab 0 shows
 * received gifts and tab 1 sent gifts, each in a UserGiftDetailFragment.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.UserGiftDetailFragment;

/**
 * 礼物记录
 */

public class GiftRecordPagerAdapter extends FragmentStateAdapter {
    private String[] titles;
    private String userId;

    public GiftRecordPagerAdapter(@NonNull FragmentActivity activity, String userId) {
        super(activity);
        if (titles == null) {
            // This order must match the position value that createFragment forwards, so received
            // stays first and sent second.
            titles = new String[]{ContextHelper.getString(R.string.user_profile_gift_receive), ContextHelper.getString(R.string.user_profile_gift_send)};
        }
        this.userId = userId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page position itself is passed on as the record kind, together with the user id from
        // the constructor.
        return UserGiftDetailFragment.newInstance(position, userId);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getPageTitle(int position) {
        return titles[position];
    }
}
