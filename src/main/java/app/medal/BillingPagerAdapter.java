package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.GoldGiftHistoryFragment;
import com.daltador.alive.ui.fragments.live.GuardianHistoryFragment;

/**
 * Pages of the bills made out to the user: the gifts received and the guardians bought for them.
 */
public class BillingPagerAdapter extends FragmentStateAdapter {

    private String[] titles;

    public BillingPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        titles = new String[]{
                ContextHelper.getString(R.string.gift),
                ContextHelper.getString(R.string.guardian)
        };
    }

    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page binds its own presenter in initControls; the order follows titles.
        if (position == 0) {
            return GoldGiftHistoryFragment.newInstance();
        }
        return GuardianHistoryFragment.newInstance();
    }
}
