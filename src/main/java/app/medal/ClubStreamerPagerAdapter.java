package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.ClubStreamerEarningsFragment;
import com.daltador.alive.ui.fragments.ClubStreamerRecordFragment;
import com.daltador.alive.ui.fragments.MemberRecordFragment;

/**
 * Pages of one club streamer for one date filter: the earnings, the live records and the coin
 * records in the club. Each page gets the filter as it stands when the adapter is built.
 */
public class ClubStreamerPagerAdapter extends FragmentStateAdapter {

    private String[] titles;
    private int clubId;
    private int userId;
    private String userName;
    private String date;
    private String dateFrom;
    private String dateTo;

    public ClubStreamerPagerAdapter(@NonNull Fragment fragment, int clubId, int userId, String userName,
                                    String date, String dateFrom, String dateTo) {
        super(fragment);
        this.clubId = clubId;
        this.userId = userId;
        this.userName = userName;
        this.date = date;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        titles = new String[]{
                ContextHelper.getString(R.string.income),
                ContextHelper.getString(R.string.history_record),
                ContextHelper.getString(R.string.coin_earnings)
        };
    }

    public CharSequence getPageTitle(int position) {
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
            case 0:
                return ClubStreamerEarningsFragment.newInstance(userId, date, dateFrom, dateTo);
            case 1:
                return ClubStreamerRecordFragment.newInstance(userId, userName, date, dateFrom, dateTo);
            default:
                return MemberRecordFragment.newInstance(clubId, userId, userName, date, dateFrom, dateTo);
        }
    }
}
