/*
 * Holds a single PK tab titled from one string resource and passes the caller's bundle unchanged
 * to PkMainFragment for position 0. Because the title array has one entry, getItemCount reports
 * one page.
 */
package app.medal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.MultiPkInviteFragment;
import com.daltador.alive.ui.fragments.PkMainFragment;

public class PvpPagerAdapter extends FragmentStateAdapter {

    private String[] titles;
    private Bundle args;

    public PvpPagerAdapter(@NonNull Fragment fragment, Bundle args) {
        super(fragment);
        // The same bundle reference is kept and given to the page each time it is created.
        this.args = args;
        if (titles == null) {
            titles = new String[]{
                    ContextHelper.getString(R.string.pvp2)
            };
        }
    }

    public String getPageTitle(int position) {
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
            return PkMainFragment.newInstance(args);
        }
        return MultiPkInviteFragment.newInstance("", "", "");
    }
}
