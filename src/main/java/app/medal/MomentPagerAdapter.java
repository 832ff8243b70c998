package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.ui.fragments.MomentListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One moment list page per moment tag, titled with the tag's name.
 */
public class MomentPagerAdapter extends FragmentStateAdapter {

    private List tags;

    public MomentPagerAdapter(@NonNull Fragment fragment, List tags) {
        super(fragment);
        this.tags = tags != null ? tags : new ArrayList();
    }

    public CharSequence getPageTitle(int position) {
        return ((MomentTagListModule.ListBean) tags.get(position)).getName();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MomentListFragment.newInstanceWithTag(((MomentTagListModule.ListBean) tags.get(position)).getId(), false);
    }
}
