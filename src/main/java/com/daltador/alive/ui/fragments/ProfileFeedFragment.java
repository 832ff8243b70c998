/*
 * Shows the feed of one user, whose id comes from the "UserId" argument. Each page is requested
 * through FeedService.fetchByTag, using the date and listener supplied by the base feed fragment.
 * initViews sets the header and attaches click handling to the back and change buttons. Each click
 * is forwarded to the host, which must implement ProfileFeedCallbacks.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.feed.FeedType;

import app.model2.BaseTaskListener;

import app.chat.media.FeedService;

public class ProfileFeedFragment extends MomentFeedsFragment implements View.OnClickListener {
    /**
     * Requires arguments to be set on the fragment. Without them, getArguments() returns null and
     * this call throws.
     */
    private String getUserId(){
        return getArguments().getString("UserId");
    }


    @Override
    protected void requestFeeds(String date, BaseTaskListener listener) {
        FeedService.fetchByTag(getAccountSession(), getUserId(), date, listener);
    }

    @Override
    protected String getEmptyMessage() {
        return ContextHelper.getString(R.string.there_no_posts);
    }
    /**
     * Reports false for every tab, even though getMomentType reports FeedType.ALL.
     */
    @Override
    public boolean isAllFeedTab(FeedType tab){
        return false;
    }
    @Override
    public FeedType getMomentType() {
       return FeedType.ALL;
    }

    /**
     * Does nothing when there is no host. The back button asks the host to open this fragment, and
     * the change icon passes the user id to onChangeRequested.
     */
    @Override
    public void onClick(View view) {
        ProfileFeedCallbacks host = getHostCallbacks();
        if(host != null) {
            if(view.getId() == backButton.getId())
                host.onOpenFragment(this);
            else if(view.getId() == R.id.ivChange)
                host.onChangeRequested(getUserId());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_feed, container, false);
    }

    /**
     * Assigned in initViews. onClick compares against it, so clicks are expected only after
     * initViews has run.
     */
    private View backButton;
    @Override
    protected void initViews(View root){
        super.initViews(root);
        TextView tv = (TextView)root.findViewById(R.id.txtHeader);
        tv.setText(ContextHelper.getString(R.string.moments));
        backButton = root.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        root.findViewById(R.id.ivChange).setOnClickListener(this);
    }
    public interface ProfileFeedCallbacks extends BaseMomentFragment.PostListener, BaseAccountFragment.AccountProvider{
        void onChangeRequested(String userId);
        void onOpenFragment(Fragment fragment);
    }


    @Override
    public ProfileFeedCallbacks getHostCallbacks(){
        return (ProfileFeedCallbacks)super.getHostCallbacks();
    }
}
