/*
 * Turns a list of gift tag beans into pages. Each page is a RoomGiftTagFragment whose presenter
 * receives that tag's gift list, and each title is the tag's name.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.presenter.RoomGiftTagItemPresenter;
import com.daltador.alive.ui.fragments.live.RoomGiftTagFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftTagPagerAdapter extends FragmentStateAdapter {
    /**
     * Every element is cast to RoomModule.GiftTagListBean, so any other type throws
     * ClassCastException. A null list is replaced by an empty one, giving no pages.
     */
    private List tags;

    public GiftTagPagerAdapter(@NonNull Fragment fragment, List tags) {
        super(fragment);
        if (tags == null) tags = new ArrayList();
        this.tags = tags;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        RoomGiftTagFragment fragment = RoomGiftTagFragment.newInstance();
        // The presenter is built with the fragment, and the adapter does not store it.
        new RoomGiftTagItemPresenter(((RoomModule.GiftTagListBean) tags.get(position)).getList(), fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public CharSequence getPageTitle(int position) {
        return ((RoomModule.GiftTagListBean) tags.get(position)).getName();
    }
}
