/*
 * Shows the signed-in account's notices in a paged, pull-to-refresh list and forwards avatar and
 * notice taps to the host. A refresh or a pull requests the newest page with a null marker.
 * Scrolling near the end requests the next page, using the time of the last notice as the marker.
 * Each response, success or failure, goes through noticeCallback into applyNotices. applyNotices
 * turns the raw list into feed models, hands them to the adapter and closes the beginInit/endInit
 * pair opened by fetchNotices. The loading flag, set from each response, decides whether more
 * pages are requested.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.adapters.MomentFeedCellFactory;

import com.daltador.alive.R;
import com.daltador.alive.adapters.FeedEntryAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.moment.tasks.TaskMomentException;

import app.feed.FeedType;

import java.util.List;

import app.model2.BaseTaskListener;

import app.chat.media.FeedService;

import app.chat2.NoticeViewHolder;

public class MomentsNoticeFragment extends BaseMomentFragment implements NoticeViewHolder.NoticeActionListener {
	public interface NoticeCallbacks extends BaseAccountFragment.AccountProvider {
		void onAvatarClick(ProfileDetails profile);
		void onNoticeClick(ModelNotice notice);
	}

	private SwipeRefreshLayout swipeContainer;
	private AttractionsRecyclerView list;
	private TextView infoText;
	private FeedEntryAdapter adapter;
	private boolean loading = false;

	/**
	 * Shared by every request. A failure becomes an empty, final response, so the spinner stops
	 * and endInit still runs.
	 */
	private BaseTaskListener noticeCallback = new BaseTaskListener() {

		@Override
		public void onFailure(TaskMomentException error) {
			super.onFailure(error);
			onReceive(null, false);
		}

		@Override
		public void onReceive(List entries, boolean remains) {
			// Holds whether the response reported more pages; while false, the scroll listener
			// requests nothing.
			loading = remains;
			applyNotices(entries, remains);
		}
	};

	private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
		// Loads the next page once the list is scrolled near its end
		@Override
		protected void onPositionChanged(RecyclerView recyclerView, int posY, int posX) {
			if (!isScrollingUp() && loading) {
				RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
				int startAt = lm.getItemCount();
				int listArea = startAt - 1;
				// Paging starts once posX reaches four items before the end: with 20 items the
				// trigger is 16. Lists with fewer than two items never page, because listArea must
				// be positive.
				int triggerPoint = startAt - 4;
				if (listArea > 0 && posX >= triggerPoint && loading) {
					fetchNotices(getLastNoticeTime());
				}
			}
		}
	};

	@Override
	protected void initViews(View root) {
		swipeContainer = (SwipeRefreshLayout) root.findViewById(R.id.swipeContainer);
		list = (AttractionsRecyclerView) root.findViewById(R.id.list);
		infoText = (TextView) root.findViewById(R.id.txtInfo);

		if (swipeContainer != null) {
			swipeContainer.setColorSchemeResources(R.color.orange);

			swipeContainer.setOnRefreshListener(() -> onPullRefresh());
		}

		// The cell factory gets this fragment as its NoticeActionListener, which is how cell taps
		// reach onAvatarClick and onNoticeClick.
		adapter = new FeedEntryAdapter(new MomentFeedCellFactory(getAccountSession(), this));
		LinearLayoutManager lm = new LinearLayoutManager(list.getContext());
		list.setLayoutManager(lm);

		DividerItemDecoration itemDecoration = new DividerItemDecoration(list.getContext(), lm.getOrientation());
		itemDecoration.setDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_momentnotice));
		list.addItemDecoration(itemDecoration);
		// infoText doubles as the empty view, and applyNotices sets its text on each response.
		list.setEmptyView(infoText);

		list.setAdapter(adapter);
		list.addOnScrollListener(scrollListener);
		list.setItemViewCacheSize(4);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_momentsnotice, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshNotices();
		refreshNoticeBadge();
	}

	@Override
	public FeedType getMomentType() {
		return null;
	}

	@Override
	public NoticeCallbacks getHostCallbacks() {
		return (NoticeCallbacks) super.getHostCallbacks();
	}

	@Override
	public RecyclerView getRecyclerView() {
		return list;
	}

	@Override
	public void onAvatarClick(ProfileDetails p) {
		getHostCallbacks().onAvatarClick(p);
	}

	@Override
	public void onNoticeClick(ModelNotice item) {
		getHostCallbacks().onNoticeClick(item);
	}

	protected String getEmptyText() {
		return ContextHelper.getString(R.string.no_notifications);
	}

	/**
	 * Clears the session's notice counter when the list is shown; without a session nothing is
	 * reset.
	 */
	private void refreshNoticeBadge() {
		UserSessionContext session = getAccountSession();
		if (session != null) {
			session.getMoments().getNoticeCounter().reset();
		}
	}

	/**
	 * Marker for the next page: the item time of the last adapter entry of view type 3, or an
	 * empty string when the adapter holds none.
	 */
	private String getLastNoticeTime() {
		IFeedEntry entry = (IFeedEntry) adapter.findLastByViewType(3);
		return entry == null ? "" : ((ModelNotice) entry).getItemTime();
	}

	public void refreshNotices() {
		// Turning the spinner on makes applyNotices treat the response as a refresh. During a user
		// pull the layout sets it itself, so onPullRefresh doesn't need to.
		swipeContainer.setRefreshing(true);
		fetchNotices(null);
	}

	private void onPullRefresh() {
		fetchNotices(null);
	}

	private void fetchNotices(String marker) {
		if (isCheckPassed()) {
			return;
		}

		// Paired with the endInit in the finally block of applyNotices, which each callback path
		// reaches.
		beginInit();
		requestNotices(marker, noticeCallback);
	}

	private void applyNotices(List noticeList, boolean hasMore) {
		try {
			infoText.setText(getEmptyText());
			// The spinner state is what separates a refresh from an appended page, so it is read
			// before being switched off.
			boolean refresh = swipeContainer.isRefreshing();

			if (refresh) {
				swipeContainer.setRefreshing(false);
			}

			List<IFeedEntry> models = MomentModelFactory.noticesModels(getAccountSession(), noticeList);
			// The returned position is scrolled to only after a refresh and only when it is
			// non-negative.
			int scrollToPosition = adapter.updateFeed(refresh, models, hasMore);

			if (refresh && scrollToPosition >= 0) {
				list.scrollToPosition(scrollToPosition);
			}
		} catch (Exception e) {
			ErrorLogger.error(e);
		} finally {
			// Runs even when model building or the adapter update throws, so the init state opened
			// in fetchNotices is still closed.
			endInit();
		}
	}

	/**
	 * Overridable request hook; this version asks FeedService.fetchRecent for the session's
	 * notices after the given marker.
	 */
	protected void requestNotices(String marker, BaseTaskListener callback) {
		FeedService.fetchRecent(getAccountSession(), marker, callback);
	}
}
