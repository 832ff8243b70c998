/*
 * Supplies the three pages of a beauty panel to a ViewPager2: a face tab, a beauty tab and a
 * camera-filter tab, each with a matching title and icon. The constructor fills titles and icons
 * in the same order, so index n in both describes page n. Each createFragment call builds a new
 * fragment and constructs a presenter around it. The adapter keeps no reference to the fragments
 * or presenters it creates.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.BeautyPresenter;
import com.daltador.alive.mvp.presenter.FilterPresenter;
import com.daltador.alive.mvp.presenter.MicroSurgeryPresenter;
import com.daltador.alive.ui.dialogs.BeautyDialog;
import com.daltador.alive.ui.fragments.BeautyFragment;
import com.daltador.alive.ui.fragments.BeautyOptionsFragment;
import com.daltador.alive.ui.fragments.FilterFragment;

import java.util.ArrayList;
import java.util.List;

public class BeautyPagerAdapter extends FragmentStateAdapter {
    /**
     * Tab labels are read from string resources at construction, and the array's length of 3 is
     * the page count.
     */
    private final String[] titles;
    /**
     * Drawable resource ids, kept in the same order as titles so getIcon and getPageTitle agree
     * for a position.
     */
    private final List<Integer> icons;
    /**
     * Only the first two pages receive this listener; the filter page does not.
     */
    private BeautyDialog.BeautyListener listener;

    public BeautyPagerAdapter(@NonNull Fragment fragment, BeautyDialog.BeautyListener listener) {
        super(fragment);
        icons = new ArrayList();
        titles = new String[3];
        titles[0] = ContextHelper.getString(R.string.face);
        titles[1] = ContextHelper.getString(R.string.beauty);
        titles[2] = ContextHelper.getString(R.string.camera_filter);
        icons.add(R.drawable.tab_face_selector);
        icons.add(R.drawable.tab_beauty_selector);
        icons.add(R.drawable.tab_filter_selector);
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gets a BeautyFragment with a MicroSurgeryPresenter and position 1 a
        // BeautyOptionsFragment with a BeautyPresenter. Position 2 gets a FilterFragment with a
        // FilterPresenter built from ContextHelper's context.
        switch (position) {
            case 0:
                BeautyFragment fragment = BeautyFragment.newInstance();
                fragment.setItemClickListener(listener);
                new MicroSurgeryPresenter(fragment);
                return fragment;
            case 1:
                BeautyOptionsFragment beautyFragment = BeautyOptionsFragment.newInstance();
                beautyFragment.setSelectionListener(listener);
                new BeautyPresenter(beautyFragment);
                return beautyFragment;
            case 2:
                FilterFragment filterFragment = FilterFragment.newInstance();
                new FilterPresenter(ContextHelper.getContext(), filterFragment);
                return filterFragment;
        }
        // This line is reached only for positions outside 0 to 2, which getItemCount never yields;
        // it returns an empty placeholder fragment.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getPageTitle(int position) {
        return titles[position];
    }

    public int getIcon(int position) {
        return icons.get(position);
    }
}
