/*
 * Backs a three-tab purchase screen hosted by an activity, showing automatic renewal, single
 * purchase and other records in that order.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.RechargeVipHistoryFragment;
import com.daltador.alive.ui.fragments.live.RecordHistoryFragment;
import com.daltador.alive.ui.fragments.live.VipSubscriptionFragment;

public class RechargePagerAdapter extends FragmentStateAdapter {
    private String[] titles;

    public RechargePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        // The title order must match the position checks in createFragment.
        titles = new String[]{ContextHelper.getString(R.string.automatic_renewal),
                ContextHelper.getString(R.string.single_purchase), ContextHelper.getString(R.string.other_records)};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        //自动续费
        if (position == 0) return VipSubscriptionFragment.newInstance();
        // Position 1 is the single-purchase history, and any position from 2 up falls through to
        // the records page.
        if (position == 1) return RechargeVipHistoryFragment.newInstance();
        return RecordHistoryFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
