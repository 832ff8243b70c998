package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.ui.fragments.VipPowerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per VIP privilege, in list order, so page i matches tab i of the dialog.
 */
public class VipPowerPagerAdapter extends FragmentStateAdapter {

    private List privileges;

    public VipPowerPagerAdapter(@NonNull Fragment fragment, List privileges) {
        super(fragment);
        this.privileges = privileges != null ? privileges : new ArrayList();
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return VipPowerFragment.newInstance((UserVipListModule.ListBean.RolePrivilege) privileges.get(position));
    }
}
