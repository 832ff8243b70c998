/*
 * Chooses one of three live-list fragments for each home tag bean, based on the bean's flags and
 * id, and takes page titles from the bean names. The order of the checks in createFragment decides
 * which fragment a tag gets.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.ui.fragments.live.FragmentLiveSubItem;
import com.daltador.alive.ui.fragments.live.LiveListFragment;
import com.daltador.alive.ui.fragments.live.LiveFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTagPagerAdapter extends FragmentStateAdapter {
    /**
     * Elements are cast to HomeTagModule.ListBean, and a null list is replaced by an empty one.
     */
    private List tags;

    public HomeTagPagerAdapter(@NonNull Fragment fragment, List tags) {
        super(fragment);
        if (tags == null) tags = new ArrayList();
        this.tags = tags;
    }

    public String getPageTitle(int position) {
        return ((HomeTagModule.ListBean) tags.get(position)).getName();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The sub flag is tested first, so a sub tag gets a FragmentLiveSubItem built from its id
        // and choice, even when its id is 3.
        if (((HomeTagModule.ListBean) tags.get(position)).isIs_sub())
            return FragmentLiveSubItem.newInstance(((HomeTagModule.ListBean) tags.get(position)).getId(), ((HomeTagModule.ListBean) tags.get(position)).getChoice());
        // Among tags that are not sub tags, only id 3 gets a LiveFragment and every other id gets
        // a LiveListFragment. Both receive the id and the multi flag.
        if (((HomeTagModule.ListBean) tags.get(position)).getId() == 3)
            return LiveFragment.newInstance(((HomeTagModule.ListBean) tags.get(position)).getId(), ((HomeTagModule.ListBean) tags.get(position)).isIs_multi());
        return LiveListFragment.newInstance(((HomeTagModule.ListBean) tags.get(position)).getId(), ((HomeTagModule.ListBean) tags.get(position)).isIs_multi());
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
