/*
 * Shows the screen after a live stream ends: the host's avatar, nickname and follow button, plus
 * up to two recommended live rooms in two cards. A LiveDataView presenter must be attached through
 * attachPresenter or setPresenter before onViewReady runs, because onViewReady reads the
 * presenter's LiveModule and finishes the host activity when no presenter is set.
 * showRecommendList fills the cards, and onFollowSuccess and updateProfile update the follow
 * button. Clicks go to the presenter (follow, next), open the profile activity, or post a tapped
 * card's recommendation as a LiveListHolder on the default EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.List;

import app.contract.LiveDataView;
import app.contract.RecommendView;
import events.LiveListHolder;

public class LiveEndRecommendFragment extends ViewFragmentBase implements RecommendView, View.OnClickListener {

    private LiveDataView presenter;
    private TextView followButton, nextView, nicknameView, name1View, name2View, online1View, online2View, viewProfileView;
    private ImageView country1Image, coverImage1, coverImage2, labelView1, labelView2, country2Image, avatarImage, stand1Image, stand2Image;
    private FrameLayout labelContainer1, labelContainer2;
    private CardView card1, card2;
    /**
     * Read only in initControls, so setViewProfileVisible must be called before the view is built;
     * later calls do not change a view that already exists.
     */
    private boolean showViewProfile;

    public LiveEndRecommendFragment() {
        this.showViewProfile = false;
    }

    /**
     * Takes the uid from the current live and passes it to ActivityProfile as a string. onClick
     * only reaches this after checking that getData() is non-null.
     */
    private Intent buildProfileIntent(Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(presenter.getData().getLive().getUid()));
    }

    /**
     * Passes an empty arguments bundle; all data comes from the attached presenter, not from
     * arguments.
     */
    public static LiveEndRecommendFragment newInstance() {
        Bundle args = new Bundle();
        LiveEndRecommendFragment fragment = new LiveEndRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRecommendList(LiveRecommendModule data) {
        // Entry 0 fills card 1 and entry 1 fills card 2; any further entries are ignored. With a
        // one-item list, card 1 is filled and card 2 only has its tag cleared, so card 2's text
        // and images keep whatever they showed before.
        List<LiveListData> recommend = data.getList();
        if (recommend.size() > 0) {
            // The tag is the LiveListData that onClick publishes when this card is tapped.
            card1.setTag(recommend.get(0));
            name1View.setText(String.valueOf(recommend.get(0).getUser().getNickname()));
            online1View.setText(String.valueOf(recommend.get(0).getOnline()));

            Glide.with(this).load(recommend.get(0).getUser().getFlag_circle()).into(country1Image);

            Glide.with(this).load(recommend.get(0).getCover())
                    .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                    .into(coverImage1);
            // TextUtils.isEmpty treats null and "" alike, so a missing label icon hides the whole
            // label container rather than leaving an empty frame.
            if (!TextUtils.isEmpty(recommend.get(0).getLb_ico())) {
                labelContainer1.setVisibility(View.VISIBLE);
                Glide.with(labelView1.getContext()).load(recommend.get(0).getLb_ico()).into(labelView1);
            } else {
                labelContainer1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(recommend.get(0).getUser().getFlag_circle())) {
                country1Image.setVisibility(View.VISIBLE);

                Glide.with(this).load(recommend.get(0).getUser().getFlag_circle()).into(country1Image);
            } else {
                country1Image.setVisibility(View.GONE);
            }

            // The stand icon follows the same rule: it is shown only when a URL is present, and
            // otherwise it is removed from layout with GONE.
            if (!TextUtils.isEmpty(recommend.get(0).getLt_ico())) {
                stand1Image.setVisibility(View.VISIBLE);
                Glide.with(stand1Image.getContext()).load(recommend.get(0).getLt_ico()).into(stand1Image);
            } else {
                stand1Image.setVisibility(View.GONE);
            }

        } else {
            // A null tag makes taps on card 1 do nothing, because onClick posts only for non-null
            // tags.
            card1.setTag(null);
        }


        if (recommend.size() > 1) {
            card2.setTag(recommend.get(1));
            name2View.setText(String.valueOf(recommend.get(1).getUser().getNickname()));
            online2View.setText(String.valueOf(recommend.get(1).getOnline()));

            // Card 2 applies the same visibility rules as card 1 for flag, label and stand icons.
            if (!TextUtils.isEmpty(recommend.get(1).getUser().getFlag_circle())) {
                country2Image.setVisibility(View.VISIBLE);
                Glide.with(this).load(recommend.get(1).getUser().getFlag_circle()).into(country2Image);
            } else {
                country2Image.setVisibility(View.GONE);
            }

            Glide.with(this).load(recommend.get(1).getCover())
                    .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                    .into(coverImage2);

            if (!TextUtils.isEmpty(recommend.get(1).getLb_ico())) {
                labelContainer2.setVisibility(View.VISIBLE);
                Glide.with(labelView2.getContext()).load(recommend.get(1).getLb_ico()).into(labelView2);
            } else {
                labelContainer2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(recommend.get(1).getLt_ico())) {
                stand2Image.setVisibility(View.VISIBLE);
                Glide.with(stand2Image.getContext()).load(recommend.get(1).getLt_ico()).into(stand2Image);
            } else {
                stand2Image.setVisibility(View.GONE);
            }

        } else {
            // Clears card 2's tag so a list with fewer than two entries cannot publish an older
            // recommendation.
            card2.setTag(null);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_play_end;
    }

    @Override
    protected void onViewReady() {
        // Without a presenter there is no data to show, so the host activity is closed instead of
        // showing an empty screen.
        if (presenter == null) {
            if (getHostActivity() != null) {
                errors.ActivityUtils.finishActivity(getHostActivity());
            }
        } else {
            LiveModule liveModule = presenter.getData();
            // If the presenter has no LiveModule yet, the header keeps its layout defaults.
            if (liveModule != null) {
                // An already-followed host gets a disabled follow button dimmed to 0.4 alpha.
                // updateProfile and onFollowSuccess apply the same rule, so keep the three in
                // step.
                followButton.setClickable(!liveModule.isIs_follow());
                followButton.setText(ContextHelper.getString(liveModule.isIs_follow() ?
                        R.string.has_been_followed : R.string.live_follows));
                followButton.setAlpha(liveModule.isIs_follow() ? 0.4f : 1);

                // Assumes getLive() and its user are non-null whenever the LiveModule exists.
                nicknameView.setText(liveModule.getLive().getUser().getNickname());

                Glide.with(this)
                        .load(liveModule.getLive().getUser().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .dontAnimate()
                        .into(avatarImage);
            }
        }
    }

    @Override
    protected void initControls(View root) {
        // Pads the root view by the system bar size so content is not drawn under the bars.
        SystemBarHelper.setPadding(getContext(), root);
        followButton = root.findViewById(R.id.tvFollow);
        viewProfileView = root.findViewById(R.id.tvViewProfile);
        nicknameView = root.findViewById(R.id.tvNickname);
        avatarImage = root.findViewById(R.id.ivAvatar);

        country1Image = root.findViewById(R.id.ivCountry1);
        coverImage1 = root.findViewById(R.id.ivCover1);
        name1View = root.findViewById(R.id.tvName1);
        online1View = root.findViewById(R.id.tvOnline1);
        labelContainer1 = root.findViewById(R.id.containerLabel1);
        labelView1 = root.findViewById(R.id.ivLabel1);
        card1 = root.findViewById(R.id.cardRoot1);

        country2Image = root.findViewById(R.id.ivCountry2);
        coverImage2 = root.findViewById(R.id.ivCover2);
        name2View = root.findViewById(R.id.tvName2);
        online2View = root.findViewById(R.id.tvOnline2);
        labelContainer2 = root.findViewById(R.id.containerLabel2);
        labelView2 = root.findViewById(R.id.ivLabel2);
        card2 = root.findViewById(R.id.cardRoot2);

        nextView = root.findViewById(R.id.tvNext);

        stand1Image = root.findViewById(R.id.ivStand1);
        stand2Image = root.findViewById(R.id.ivStand2);

        // Every click below goes to the single onClick, which chooses the action by view id.
        nextView.setOnClickListener(this);
        viewProfileView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);

        root.findViewById(R.id.ivBack).setOnClickListener(this);
        // onClick has no branch for the container id, so a tap there is consumed and nothing else
        // happens.
        root.findViewById(R.id.container).setOnClickListener(this);
        // Applies the flag that was set before the view was built; the default false hides the
        // profile link.
        viewProfileView.setVisibility(showViewProfile ? View.VISIBLE : View.GONE);
    }

    public void attachPresenter(LiveDataView presenter) {
        this.presenter = presenter;

        // The presenter now receives this fragment's lifecycle events. Calling attachPresenter
        // again adds another observer and does not remove the earlier one.
        getLifecycle().addObserver(this.presenter);
    }

    public void setViewProfileVisible(boolean show) {
        this.showViewProfile = show;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvViewProfile) {
            // Skips the tap while there is no live data, since buildProfileIntent reads the live's
            // uid.
            if (presenter.getData() != null) {
                // Hands over buildProfileIntent as the function that builds the intent from the
                // host activity.
                startActivityFromFunction(this::buildProfileIntent);
            }

        } else if (id == R.id.ivBack) {
            if (getHostActivity() != null) {
                getHostActivity().finish();
            }
        } else if (id == R.id.tvFollow) {
            // The button's clickable state, set by onViewReady, updateProfile and onFollowSuccess,
            // blocks repeat follow taps once the host is followed.
            presenter.follow();

        } else if (id == R.id.tvNext) {
            presenter.next();

        } else if (id == R.id.cardRoot1 || id == R.id.cardRoot2) {
            // Both cards share this branch; the tag tells them apart, and it is null when the card
            // has no recommendation.
            if (v.getTag() != null) {
                // Publish the tapped recommendation as an event
                org.greenrobot.eventbus.EventBus.getDefault().post(new LiveListHolder(1, (LiveListData) v.getTag()));
            }
        }
    }

    @Override
    public void onFollowSuccess() {
        // Applies the followed state directly, without asking the presenter for a refresh: not
        // clickable, "followed" text and 0.4 alpha.
        followButton.setClickable(false);
        followButton.setText(ContextHelper.getString(R.string.has_been_followed));
        followButton.setAlpha(0.4f);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts the argument, so anything that is not a LiveDataView throws ClassCastException.
        attachPresenter((LiveDataView) presenter);
    }

    @Override
    public void updateProfile(boolean isFollow) {
        // Example: isFollow true gives clickable false, the has_been_followed text and alpha 0.4;
        // false restores clickable, the live_follows text and alpha 1.
        followButton.setClickable(!isFollow);
        followButton.setText(ContextHelper.getString(isFollow ?
                R.string.has_been_followed : R.string.live_follows));
        followButton.setAlpha(isFollow ? 0.4f : 1);
    }
}
