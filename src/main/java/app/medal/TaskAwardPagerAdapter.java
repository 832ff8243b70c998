/*
 * Shows one GradeAwardItemFragment page per award bean in the given list.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.ui.fragments.GradeAwardItemFragment;

import java.util.List;

public class TaskAwardPagerAdapter extends FragmentStateAdapter {
    private List items;

    public TaskAwardPagerAdapter(@NonNull Fragment fragment, List items) {
        super(fragment);
        // The list is not replaced when null, so it must be non-null because getItemCount calls
        // size() on it.
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Elements must be TaskAwardListModule.ListBean, or the cast throws.
        return GradeAwardItemFragment.newInstance((TaskAwardListModule.ListBean) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
