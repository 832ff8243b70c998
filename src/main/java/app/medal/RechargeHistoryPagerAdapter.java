/*
 * Presents three history pages, recharge, gift and noble activation, titled from string resources
 * written into a fixed three-slot array by the constructor. At creation, each page pairs a new
 * fragment with its matching presenter: RechargeHistoryPresenter, GiftHistoryPresenter or
 * NobleHistoryPresenter. Each presenter is constructed with the fragment and is not kept by the
 * adapter.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.GiftHistoryPresenter;
import com.daltador.alive.mvp.presenter.NobleHistoryPresenter;
import com.daltador.alive.mvp.presenter.RechargeHistoryPresenter;
import com.daltador.alive.ui.fragments.live.GiftHistoryFragment;
import com.daltador.alive.ui.fragments.live.NobleHistoryFragment;
import com.daltador.alive.ui.fragments.live.RechargeHistoryFragment;

public class RechargeHistoryPagerAdapter extends FragmentStateAdapter {

    /**
     * Length three fixes the page count, and the constructor fills every slot, so no title is null
     * once construction finishes.
     */
    private String[] titles = new String[3];

    public RechargeHistoryPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        titles[0] = ContextHelper.getString(R.string.recharge);
        titles[1] = ContextHelper.getString(R.string.gift);
        titles[2] = ContextHelper.getString(R.string.noble_activation);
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
        // Each case constructs the presenter before returning the fragment, so the page has been
        // handed to its presenter by the time the pager receives it.
        switch (position) {
            case 0: {
                RechargeHistoryFragment rechargeHistoryFragment = RechargeHistoryFragment.newInstance();
                new RechargeHistoryPresenter(rechargeHistoryFragment);
                return rechargeHistoryFragment;
            }
            case 1: {
                GiftHistoryFragment giftHistoryFragment = GiftHistoryFragment.newInstance();
                new GiftHistoryPresenter(giftHistoryFragment);
                return giftHistoryFragment;
            }
            case 2: {
                NobleHistoryFragment nobleHistoryFragment = NobleHistoryFragment.newInstance();
                new NobleHistoryPresenter(nobleHistoryFragment);
                return nobleHistoryFragment;
            }
            default:
                // Positions past 2 get a bare Fragment with no presenter.
                return new Fragment();
        }
    }
}
