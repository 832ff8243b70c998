/*
 * Turns a list of gift tags into pager pages, one per tag, each titled by that tag's name. Each
 * page is a fresh LiveGiftTagFragment paired with a LiveGiftTagItemPresenter built from that tag's
 * own item list. The presenter is constructed with the fragment as an argument, and the result is
 * discarded rather than stored.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.presenter.LiveGiftTagItemPresenter;
import com.daltador.alive.ui.fragments.live.LiveGiftTagFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftTagPagerAdapter extends FragmentStateAdapter {

    private List<LiveModule.GiftTagListBean> tags;

    public LiveGiftTagPagerAdapter(Fragment fragment, List<LiveModule.GiftTagListBean> tags) {
        super(fragment);
        // A null list is replaced with an empty one, so the pager shows zero pages instead of
        // failing on size().
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    public CharSequence getPageTitle(int position) {
        return tags.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LiveGiftTagFragment liveGiftTagFragment = LiveGiftTagFragment.newInstance();
        new LiveGiftTagItemPresenter(tags.get(position).getList(), liveGiftTagFragment);
        return liveGiftTagFragment;
    }
}
