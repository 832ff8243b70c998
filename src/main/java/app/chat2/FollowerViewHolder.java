/*
 * Binds one follower row: avatar, name, age with a gender icon, nationality flag and a three-view
 * follow control. The model receives this holder through setView in bindModel and is handed it
 * back through compareAndResetView before the next bind. bindFollower later fills in the profile
 * and follow state, but only for the follower currently bound. Clicks on the avatar or the follow
 * button go to the FollowerActions listener that setCallbacks stores as the tag.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.messages.FollowerBindable;

import app.content.ChatCellLayouts;
import app.feed.AnswerState;
import app.feed.adapters.FollowerCallbacks;
import app.feed.adapters.FollowerCellHolder;
import app.follow.FollowHelper;
import app.ui.views.CountryImageHolder;

import com.daltador.alive.R;
import com.daltador.alive.adapters.FollowerAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ViewTriple;
import com.daltador.alive.models.AbstractMoment;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.ProfileOngoingState;

import java.util.List;

public class FollowerViewHolder extends BaseHolder implements FollowerCellHolder, FollowerBindable, View.OnClickListener
{
	public interface FollowerActions {
		void openProfile(ProfileDetails profile);
	}

	private ImageView avatarView;
	private TextView nameView;
	private View agePanel;
	private TextView ageView;
	private ImageView genderIcon;
	private CountryImageHolder nationalityFlag;
	/**
	 * Panel, progress bar and follow image, in that order; the third view is the clickable button
	 * whose icon shows the follow state.
	 */
	private ViewTriple followButton;
	private boolean interactive;
	private FollowerCallbacks followerInfo;

	public FollowerViewHolder(ViewGroup parent, int resId) {
		super(parent, resId);
	}

	@Override
	public void onRecycle() {
		// Hides the follow control, so a recycled row shows none until applyFollowState runs
		// again.
		followButton.setFirstVisible(false);
	}

	@Override
	protected void onBind(IModelBase item) {
		bindModel((IFollowerModel)item);
	}

	private void bindProfile(ProfileOngoingState state) {
		nameView.setText(state.FirstName);
		nationalityFlag.setCountry(state.Nationality);
		// A null gender hides the whole age panel, age included.
		if (state.Gender == null) {
			agePanel.setVisibility(View.GONE);
		} else {
			ageView.setText(state.Age);
			setGenderIcon(state.Gender);
			agePanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * No and Yes pass false to toggleSecondAndThird and set the follow or following icon; any
	 * other state, including null, passes true, the same call toggleFollow makes after starting a
	 * change.
	 */
	private void applyFollowState(AnswerState followState) {
		followButton.setFirstVisible(true);
		if (followState == AnswerState.No) {
			followButton.toggleSecondAndThird(false);
			setFollowIcon(false);
		} else if (followState == AnswerState.Yes) {
			followButton.toggleSecondAndThird(false);
			setFollowIcon(true);
		} else {
			followButton.toggleSecondAndThird(true);
		}
	}

	private void setFollowIcon(boolean following) {
		if (following) {
			((ImageView)followButton.getThirdView()).setImageResource(R.drawable.ic_following);
		} else {
			((ImageView)followButton.getThirdView()).setImageResource(R.drawable.ic_follow);
		}
	}

	/**
	 * MALE and FEMALE get their own icons; any other value, null included, gets the no-gender
	 * icon.
	 */
	private void setGenderIcon(ChatCellLayouts.Gender gender) {
		int id;
		if (gender == ChatCellLayouts.Gender.MALE) {
			id = R.drawable.ic_gender_boy;
		} else if (gender == ChatCellLayouts.Gender.FEMALE) {
			id = R.drawable.ic_gender_girl;
		} else {
			id = R.drawable.ic_settings_no_gender;
		}
		ImageLoader.showResource(genderIcon, id);
	}

	@Override
	public void bindFollower(ModelFollower follower, FollowerOngoingState state) {
		// Drops a state meant for a different follower, so it can't overwrite the follower bound
		// now.
		if (!follower.equals(getFollower())) {
			return;
		}
		applyFollowState(state.getFollowState());
		bindProfile(state);
	}

	@Override
	public ImageView getImageView() {
		return avatarView;
	}

	@Override
	protected void onPreBind(IModelBase model) {
		resetFollowerView((IFollowerModel)model);
	}

	@Override
	public void onPayloads(List payloads) {
		super.onPayloads(payloads);
		if (payloads == null) {
			return;
		}
		// Resets the bound follower once when any payload equals FOLLOWER_FILTER_TAG; other
		// payloads are ignored, and the scan stops at the first match.
		for (Object object: payloads) {
			if (!FollowerAdapter.FOLLOWER_FILTER_TAG.equals(object)) {
				continue;
			}
			ModelFollower follower = getFollower();
			if (follower != null) {
				follower.reset();
			}
			break;
		}
	}

	@Override
	public void setCallbacks(FollowerCallbacks follower) {
		followerInfo = follower;
		setTag(follower.getHolderListener());
	}

	@Override
	public void onClick(View view) {
		// Both a listener and a bound follower are required; otherwise the click is dropped.
		FollowerActions actions = (FollowerActions)getTag();
		if (actions == null) {
			return;
		}
		AbstractMoment follower = getFollower();
		if (follower == null) {
			return;
		}
		if (view.getId() == avatarView.getId()) {
			actions.openProfile(follower.getProxy());
		} else if (view.getId() == ((ImageView)followButton.getThirdView()).getId()) {
			toggleFollow();
		}
	}

	private void toggleFollow() {
		// When toggleRelation returns true, the control is switched at once; the callback makes
		// the same call when its result arrives, whether that result is true or false.
		if (getFollower().toggleRelation(getContext(), new FollowHelper.ResultCallback2() {
			@Override
			public void onResult(boolean result) {
				followButton.toggleSecondAndThird(true);
			}
		})) {
			followButton.toggleSecondAndThird(true);
		}
	}

	@Override
	protected void setupViews(View parent) {
		super.setupViews(parent);
		// Row background and clickability follow interactive as it stands when this runs.
		if (interactive) {
			parent.setBackgroundResource(R.drawable.skin_white_gray_btn);
			parent.setOnClickListener(this);
		} else {
			parent.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
			parent.setOnClickListener(null);
		}
		avatarView.setOnClickListener(this);
		((ImageView)followButton.getThirdView()).setOnClickListener(this);
	}

	@Override
	protected void initViews(View parent)
	{
		super.initViews(parent);
		avatarView = (ImageView)parent.findViewById(R.id.imgAva);
		nameView = (TextView)parent.findViewById(R.id.txtName);
		agePanel = parent.findViewById(R.id.pnlAgeRoot);
		ageView = (TextView)parent.findViewById(R.id.txtAge);
		genderIcon = (ImageView)parent.findViewById(R.id.imgGender);
		nationalityFlag = new CountryImageHolder((ImageView)parent.findViewById(R.id.imgNationality));
		nationalityFlag.getImageView().setScaleType(ImageView.ScaleType.FIT_END);
		View followPanel = parent.findViewById(R.id.pnlAddToFollowers);
		followButton = new ViewTriple(followPanel, (ProgressBar)parent.findViewById(R.id.prgrsAddToFollowers),
				(ImageView)parent.findViewById(R.id.btnAddToFollowers));
	}

	/**
	 * Calls the base onBind first, then registers this holder on the model.
	 */
	protected void bindModel(IFollowerModel entity) {
		super.onBind(entity);
		((ModelFollower)entity).setView(this);
	}

	/**
	 * Base preparation runs first; then the outgoing model, if there is one, is given this holder
	 * through compareAndResetView.
	 */
	protected void resetFollowerView(IFollowerModel entity) {
		super.onPreBind(entity);
		ModelFollower follower = (ModelFollower)entity;
		if (follower != null) {
			follower.compareAndResetView(this);
		}
	}

	public ModelFollower getFollower() {
		return (ModelFollower)super.getModel();
	}
}
