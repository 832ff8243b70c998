package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltador.alive.mvp.presenter.MomentGiftItemPresenter;
import com.daltador.alive.ui.fragments.live.MomentGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the moment gift list into pages of eight for the gift dialog's ViewPager. The pages are
 * made once, so getItem hands back the page that is on screen, with its selection.
 */
public class MomentGiftPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();
    private int pageSize = 8;

    public MomentGiftPagerAdapter(@NonNull FragmentManager fm, List gifts) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (gifts == null) gifts = new ArrayList();
        for (int start = 0; start < gifts.size(); start += pageSize) {
            int end = Math.min(start + pageSize, gifts.size());
            MomentGiftFragment fragment = MomentGiftFragment.newInstance();
            new MomentGiftItemPresenter(fragment, new ArrayList(gifts.subList(start, end)));
            pages.add(fragment);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
