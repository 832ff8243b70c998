package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.ui.fragments.NoblePowerFragment;

import java.util.List;

/**
 * One NoblePowerFragment per privilege, in the order of the list (the tabs follow the same order).
 */
public class NoblePowerPagerAdapter extends FragmentStateAdapter {
    private final List powerList;

    public NoblePowerPagerAdapter(@NonNull Fragment fragment, List powerList) {
        super(fragment);
        this.powerList = powerList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return NoblePowerFragment.newInstance((NobleListModule.ListBean.PrivilegeListBean) powerList.get(position));
    }

    @Override
    public int getItemCount() {
        return powerList.size();
    }
}
