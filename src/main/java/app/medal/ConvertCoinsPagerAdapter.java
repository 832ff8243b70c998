/*
 * Serves a single tab, titled from the convert-to-coins string, whose page is a
 * GoldRechargeFragment.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.GoldRechargeFragment;

public class ConvertCoinsPagerAdapter extends FragmentStateAdapter {
    private final String[] titles;

    public ConvertCoinsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // There is one entry, so getItemCount returns 1 and only position 0 is ever requested.
        titles = new String[]{ContextHelper.getString(R.string.convert_to_coins)};
    }


    public String getPageTitle(int pos) {
        return titles[pos];
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The argument is one-based, so the only page passes 1.
        return GoldRechargeFragment.newInstance(position + 1);
    }

}
