/*
 * Pages lucky-bag send screens, one LuckyBagSendFragment per element of the supplied list; the
 * elements themselves are never read. Each fragment gets a LiveLuckyBagSendPagePresenter holding
 * the room id, the shared config and the send-to-all flag, so pages differ only by position.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPagePresenter;
import com.daltador.alive.ui.fragments.LuckyBagSendFragment;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagSendPagerAdapter extends FragmentStateAdapter {

    private List<?> pages;
    private int roomId;
    private boolean isSendAll;
    private LuckyBagConfigInfo config;

    public LuckyBagSendPagerAdapter(@NonNull Fragment fragment,
                                    List<?> list,
                                    LuckyBagConfigInfo bagConfig, int livId, boolean isSendOnAll) {
        super(fragment);
        this.isSendAll = false;
        // A null list becomes empty, giving zero pages.
        if (list == null) {
            list = new ArrayList<>();
        }
        pages = list;
        config = bagConfig;
        roomId = livId;
        isSendAll = isSendOnAll;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LuckyBagSendFragment bagSendFragment = LuckyBagSendFragment.newInstance(position);
        // The presenter receives a one-based index while the fragment gets the zero-based
        // position: page 0 passes 1 and page 2 passes 3.
        bagSendFragment.attachPresenter(new LiveLuckyBagSendPagePresenter(bagSendFragment, roomId, config, position + 1, isSendAll));
        return bagSendFragment;
    }
}
