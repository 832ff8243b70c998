/*
 * Builds one PartyItemFragment per home tag from the tag's type and name. Each created fragment is
 * recorded by position, so callers can reach a live page through getFragment. Titles come from the
 * same tag beans, so tags and pages share indexes.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.ui.fragments.live.PartyItemFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTagFragmentPagerAdapter extends FragmentStateAdapter {
    /**
     * Elements are cast to HomeTagModule.ListBean, and null input becomes an empty list.
     */
    private List tags;
    /**
     * Holds the most recently created fragment at each page position and is never cleared.
     */
    private List createdFragments = new ArrayList();

    public HomeTagFragmentPagerAdapter(@NonNull Fragment fragment, List tags) {
        super(fragment);
        if (tags == null) tags = new ArrayList();
        this.tags = tags;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PartyItemFragment fragment = PartyItemFragment.newInstance(((HomeTagModule.ListBean) tags.get(position)).getType(), ((HomeTagModule.ListBean) tags.get(position)).getName());
        while (createdFragments.size() <= position) createdFragments.add(null);
        // The padding loop before this line guarantees the index exists even when pages are
        // created out of order. For example, creating page 2 first on an empty list adds three
        // nulls, then index 2 is filled.
        createdFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public String getPageTitle(int position) {
        return ((HomeTagModule.ListBean) tags.get(position)).getName();
    }

    public PartyItemFragment getFragment(int position) {
        // Returns null until the fragment at position has been created.
        if (position < createdFragments.size()) return (PartyItemFragment) createdFragments.get(position);
        return null;
    }
}
