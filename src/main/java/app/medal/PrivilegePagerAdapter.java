/*
 * Shows one PrivilegeImageFragment per role privilege in the given list and hands each page its
 * own list element. The count follows the list's current size, and the list is held as given.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.ui.fragments.PrivilegeImageFragment;

import java.util.List;

public class PrivilegePagerAdapter extends FragmentStateAdapter {

    private List<PreloadModule.Role2Bean.RolePrivilegeListBean> privileges;

    public PrivilegePagerAdapter(@NonNull Fragment fragment,
                                 List<PreloadModule.Role2Bean.RolePrivilegeListBean> list) {
        super(fragment);
        privileges = list;
    }

    @Override
    public int getItemCount() {
        // No null check is made at construction, so the list must be non-null before the pager
        // asks for its count.
        return privileges.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return PrivilegeImageFragment.newInstance(privileges.get(position));
    }
}
