/*
 * Lists either the followers or the followed accounts of one user, chosen by the "Type" argument
 * (0 or 1), for the user named in the "UserId" argument. Pages come from FeedService through
 * loadCallback. Each load calls beginInit before the request, and the result path through
 * applyFollowers calls endInit. loadPage and the refresh listener do nothing while isBusy returns
 * true. The first display and a pull to refresh load with null bounds. Scrolling down near the end
 * loads the next page, using creation dates of listed items as bounds, as long as the loading flag
 * set from the last result allows it.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.FollowerAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;

import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.moment.tasks.TaskMomentException;

import app.chat2.FollowerViewHolder;
import app.chat.media.FeedService;
import app.model2.BaseTaskListener;

import java.util.ArrayList;
import java.util.List;

public class FollowersFragment extends BaseAccountFragment implements View.OnClickListener, FollowerViewHolder.FollowerActions {
	private AttractionsRecyclerView userList;
	private View backButton;

	private SwipeRefreshLayout refreshLayout;
	private FollowerAdapter followersAdapter;
	private InitLifecycle initHelper;
	// Whether the last page reported more followers to load
	private boolean loading;

	/**
	 * Both outcomes end in applyFollowers, whose finally block calls endInit. A failure is handled
	 * as an empty last page, so loading becomes false and scrolling requests no further pages.
	 */
	private BaseTaskListener loadCallback = new BaseTaskListener() {

		@Override
		public void onReceive(List collection, boolean hasPosts) {
			// hasPosts both updates the paging flag and is passed on as the selectFirst argument.
			loading = hasPosts;
			applyFollowers(collection, hasPosts);

		}

		@Override
		public void onFailure(TaskMomentException error) {
			super.onFailure(error);
			onReceive(null, false);
		}
	};

	private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {

		@Override
		protected void onPositionChanged(RecyclerView view, int firstPos, int lastPos) {
			// Pages only while scrolling down and while the last result reported more. With 20
			// items the threshold is 16, so a last visible position of 16 or more loads. At least
			// 2 items are required; a 2-item list gives a threshold of -2 and loads at once.
			if (!isScrollingUp() && loading) {
				int itemCount = view.getLayoutManager().getItemCount();
				if (itemCount - 1 > 0) {
					// Load the next page a few items before the end is reached
					itemCount -= 4;
					if (lastPos >= itemCount && loading) {
						loadPage(firstCreationDate(), lastCreationDate());
					}
				}
			}
		}
	};

	private void applyFollowers(List collection, boolean selectFirst) {
		try {
			// The refreshing state is read before the spinner is stopped and then passed to the
			// adapter, so the adapter learns whether this result answers a refresh.
			boolean refreshing = refreshLayout.isRefreshing();
			if (refreshing) {
				refreshLayout.setRefreshing(false);
			}
			List<IFollowerModel> items = MomentModelFactory.followerModels(getAccountSession(), collection);
			followersAdapter.updateList(refreshing, items, selectFirst);
		} finally {
			// endInit runs even when building the models or updating the adapter throws, so every
			// beginInit from loadPage is matched.
			endInit();
		}
	}

	@Override
	public void dispatchToChildren(int requestCode, final Bundle bundle) {
		super.dispatchToChildren(requestCode, bundle);
		// Handles only request code 300, and only while attached with a view. The bundle's Types
		// list must contain 3 for the adapter filter to be replaced with the Users string list.
		if (!isDetached() && getView() != null && requestCode == 300) {
			ArrayList<Integer> types = bundle.getIntegerArrayList("Types");
			if (types != null && types.contains(3)) {
				followersAdapter.setFilter(bundle.getStringArrayList("Users"));
			}
		}
	}

	public void beginInit() {
		initHelper.beginInit();
	}

	@Override
	public void openProfile(ProfileDetails item) {
		getListener().onFollowChanged(item);
	}

	public void endInit() {
		initHelper.endInit();
	}

	protected void initControls(View v) {
		v.getContext();
		refreshLayout.setColorSchemeResources(R.color.sp_primary);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull while a load is running just hides the spinner; otherwise the list
				// reloads from the start with null bounds.
				if (isBusy()) {
					refreshLayout.setRefreshing(false);
					return;
				}
				loadPage(null, null);
			}
		});
		TextView infoText = (TextView) v.findViewById(R.id.txtInfo);
		TextView headerText = (TextView) v.findViewById(R.id.txtHeader);
		// Type 0 is the followers list and 1 the following list; any other value leaves the header
		// and info texts as the layout sets them.
		switch (getListType()) {
			case 0:
				headerText.setText(ContextHelper.getString(R.string.followers));
				infoText.setText(ContextHelper.getString(R.string.this_user_doesnt_have_followers));
				break;
			case 1:
				headerText.setText(ContextHelper.getString(R.string.following));
				infoText.setText(ContextHelper.getString(R.string.this_user_doesnt_have_followings));
				break;
		}
		// The list adapter wraps a second FollowerAdapter that gets the session and this fragment
		// for the follower actions.
		followersAdapter = new FollowerAdapter(new app.feed.adapters.FollowerAdapter(getAccountSession(), this));

		LinearLayoutManager manager = new LinearLayoutManager(userList.getContext());
		userList.setLayoutManager(manager);
		DividerItemDecoration divider = new DividerItemDecoration(userList.getContext(), manager.getOrientation());
		divider.setDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_fans));
		userList.addItemDecoration(divider);

		userList.setEmptyView(infoText);
		userList.setAdapter(followersAdapter);
		userList.addOnScrollListener(scrollListener);

		userList.setItemViewCacheSize(4);
		backButton.setOnClickListener(this);
	}

	public FollowersListener getListener() {
		// The callback target must implement FollowersListener, or the cast throws.
		return (FollowersListener) super.getCallbackTarget();
	}

	protected void bindViews(View v) {
		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeContainer);
		userList = (AttractionsRecyclerView) v.findViewById(R.id.list);
		backButton = v.findViewById(R.id.btnBack);
	}

	private String lastCreationDate() {
		// Returns an empty string when no item of view type 100 is present. The scroll listener
		// passes this value and firstCreationDate as the two bounds of the next page request.
		IFollowerModel m = (IFollowerModel) followersAdapter.findFirstByViewType(100);
		return m == null ? "" : ((ModelFollower) m).getCreationDate();
	}

	private String firstCreationDate() {
		IFollowerModel m = (IFollowerModel) followersAdapter.findLastByViewType(100);
		return m == null ? "" : ((ModelFollower) m).getCreationDate();
	}

	private int getListType() {
		// Requires fragment arguments; the type and the user id are read from them again on every
		// call.
		return getArguments().getInt("Type");
	}

	private String getUserId() {
		return getArguments().getString("UserId");
	}

	private void loadPage(String fromIndex, String toIndex) {
		// Returns early while busy. Otherwise beginInit is called before the request, and the
		// matching endInit comes from loadCallback's result path.
		if (isBusy()) {
			return;
		}
		beginInit();
		int type = getListType();
		UserSessionContext session = getAccountSession();
		switch (type) {
			case 0:
				FeedService.fetchByCategory(session, getUserId(), fromIndex, toIndex, loadCallback);
				break;
			case 1:
				FeedService.fetchByLocation(session, getUserId(), fromIndex, toIndex, loadCallback);
				break;
		}
	}

	private void refreshFollowers() {
		// Skips the load until bindViews has set the layout. Otherwise the spinner is shown first,
		// so applyFollowers sees the result as a refresh.
		if (refreshLayout == null) {
			return;
		}
		refreshLayout.setRefreshing(true);
		loadPage(null, null);
	}

	@Override
	public void onClick(View button) {
		if (button.getId() == backButton.getId()) {
			getListener().onOpenFragment(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_follows, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// initHelper must exist before anything calls isBusy, and bindViews must run before
		// initControls, which uses the bound views. The first load starts last.
		initHelper = new InitializationState();
		bindViews(v);
		initControls(v);
		refreshFollowers();
	}

	public boolean isBusy() {
		// loadPage and the refresh listener both skip their work while this returns true.
		return initHelper.isCheckPassed();
	}

	/**
	 * Host contract reached through getListener: a profile tap is forwarded with its details, and
	 * the back button passes this fragment.
	 */
	public interface FollowersListener {
		void onFollowChanged(ProfileDetails item);

		void onOpenFragment(Fragment fragment);
	}
}
