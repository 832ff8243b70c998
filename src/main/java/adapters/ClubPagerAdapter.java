package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.ClubFansPresenter;
import com.daltador.alive.mvp.presenter.ClubMembersPresenter;
import com.daltador.alive.mvp.presenter.ClubStreamsPresenter;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.ClubMembersFragment2;
import com.daltador.alive.ui.fragments.ClubStreamersFragment;
import com.daltador.alive.ui.fragments.ClubUsersFragment;

/**
 * Tab pages of the club detail screen: the members, the streamers and the followers of one club,
 * each built with its presenter the way the single-list club screen builds them.
 */
public class ClubPagerAdapter extends FragmentStateAdapter {

    private final BaseAccountFragment host;
    private final int clubId;
    private final String userId;
    private final String[] titles;

    /**
     * teamId is the club's team; no page of the pager is built from it.
     */
    public ClubPagerAdapter(@NonNull BaseAccountFragment host, int clubId, String userId, int teamId) {
        super(host);
        this.host = host;
        this.clubId = clubId;
        this.userId = userId;
        titles = new String[]{
                ContextHelper.getString(R.string.club_members),
                ContextHelper.getString(R.string.top_streamers),
                ContextHelper.getString(R.string.club_followers)
        };
    }

    public CharSequence getTabTitle(int position) {
        return titles[position];
    }


    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                ClubMembersFragment2 fragment = ClubMembersFragment2.newInstance(clubId, userId, 0);
                new ClubMembersPresenter(fragment, host.getAccount(), clubId, userId, 1);
                return fragment;
            }
            case 1: {
                ClubStreamersFragment fragment = ClubStreamersFragment.newInstance(clubId, userId, 0, 1);
                new ClubStreamsPresenter(fragment, host.getAccount(), clubId, userId, 2);
                return fragment;
            }
            default: {
                ClubUsersFragment fragment = ClubUsersFragment.newInstance(clubId, 0);
                new ClubFansPresenter(fragment, host.getAccount(), clubId);
                return fragment;
            }
        }
    }
}
