/*
 * Pages VIP role entries, one VipItemFragment per list element. Each page is built from its own
 * entry plus the single role info shared by all pages. Tab titles are the entries' names, read
 * from the list at the requested position.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.ui.fragments.VipItemFragment;

import java.util.List;

public class UserVipPagerAdapter extends FragmentStateAdapter {

    private List<UserVipListModule.ListBean> roles;
    private UserVipListModule.RoleInfoBean roleInfo;
    private int roleType;

    public UserVipPagerAdapter(@NonNull Fragment fragment, List<UserVipListModule.ListBean> list,
                               UserVipListModule.RoleInfoBean infoBean,
                               int toUserId) {
        super(fragment);
        // The list is kept as given with no null check, so later changes to it change both the
        // page count and the titles.
        roles = list;
        roleInfo = infoBean;
        roleType = toUserId;
    }

    public String getPageTitle(int position) {
        return roles.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return VipItemFragment.newInstance(roles.get(position), roleInfo);
    }
}
