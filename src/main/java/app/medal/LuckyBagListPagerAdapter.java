/*
 * Pages a list of lucky bags, one LuckyBagItemFragment per bag. Each fragment gets a
 * LiveLuckyBagListItemPresenter carrying the shared bag id, the send mode, the page position and
 * its bag. Created fragments are remembered in an array sized to the list at construction, which
 * lets releaseFragment reach the fragment at a position and call onReadyToOpen on it.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListItemPresenter;
import com.daltador.alive.ui.fragments.LuckyBagItemFragment;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagListPagerAdapter extends FragmentStateAdapter {

    private List<LuckyBagInfo> bags;
    private String luckyBagId;
    private int sendMode;
    private LuckyBagItemFragment[] fragments;

    public LuckyBagListPagerAdapter(@NonNull Fragment fragment,
                                    List<LuckyBagInfo> list,
                                    String luckBagId, int sendBagModle) {
        super(fragment);
        if (list == null) {
            list = new ArrayList<>();
        }
        bags = list;
        luckyBagId = luckBagId;
        sendMode = sendBagModle;
        // The array length is fixed here from the list size and createFragment writes into it by
        // position, so the list must not grow after construction.
        fragments = new LuckyBagItemFragment[bags.size()];
    }

    public void releaseFragment(int position) {
        LuckyBagItemFragment fragment;
        // Does nothing when the position is past the array or its page has not been created yet.
        if ((fragments != null) && (position < fragments.length) && ((fragment = fragments[position]) != null)) {
            fragment.onReadyToOpen();
        }
    }

    @Override
    public int getItemCount() {
        return bags.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LuckyBagItemFragment bagItemFragment = LuckyBagItemFragment.newInstance(position);
        bagItemFragment.attachPresenter(new LiveLuckyBagListItemPresenter(bagItemFragment, luckyBagId, sendMode, position, bags.get(position)));
        // A position that is created again overwrites its earlier entry, so releaseFragment always
        // reaches the newest instance.
        fragments[position] = bagItemFragment;
        return bagItemFragment;
    }
}
