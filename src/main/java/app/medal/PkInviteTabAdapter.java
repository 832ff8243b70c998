package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.mvp.presenter.LivePKInviteCenterListPresenter;
import com.daltador.alive.ui.fragments.PkInviteCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * PK invite pages, one per title: the position is the list type (0 all invites, 1 friends'
 * invites). Child clicks on every page go to the one listener given here.
 */
public class PkInviteTabAdapter extends FragmentStateAdapter {

    private List titles;
    private String userId;
    private BaseQuickAdapter.OnItemChildClickListener childClickListener;

    public PkInviteTabAdapter(@NonNull Fragment fragment, List titles, String userId,
                              BaseQuickAdapter.OnItemChildClickListener childClickListener) {
        super(fragment);
        this.titles = titles != null ? titles : new ArrayList();
        this.userId = userId;
        this.childClickListener = childClickListener;
    }

    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PkInviteCenterFragment fragment = PkInviteCenterFragment.newInstance(position);
        fragment.setChildClickListener(childClickListener);
        // The presenter binds itself to the page and follows the page's lifecycle.
        LivePKInviteCenterListPresenter.create(fragment, fragment, userId, position);
        return fragment;
    }
}
