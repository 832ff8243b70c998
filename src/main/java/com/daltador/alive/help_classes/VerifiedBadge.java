/*
 * Shows a verification badge on an ImageView for a profile and explains it with a toast when it is
 * tapped. bindProfile sets the icon and lastBadgeType, where 0 means no badge, 1 trusted and 2
 * under review. onClick reads lastBadgeType, so the toast reflects the most recent bind. The
 * constructor registers the instance as the badge's click listener, so the image view must exist
 * before it is built.
 */
package com.daltador.alive.help_classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;

import app.core2.AppConfig;

public class VerifiedBadge implements View.OnClickListener {

    private final int trustedIconRes;
    private final int reviewIconRes;
    private final ImageView badgeView;
    /**
     * Written only by bindProfile and read by onClick, so before the first bind a tap shows
     * nothing.
     */
    private int lastBadgeType = 0;

    public VerifiedBadge(ImageView badgeView, int trustedIconRes, int reviewIconRes) {
        this.trustedIconRes = trustedIconRes;
        this.reviewIconRes = reviewIconRes;
        this.badgeView = badgeView;
        badgeView.setOnClickListener(this);
    }

    public void bindProfile(UserProfileData cachedProfile) {
        // Null profiles are hidden. Profiles with flag 128 are also hidden unless developer mode
        // is on.
        if (cachedProfile != null
                && (!ProfileUtils.hasFlag(cachedProfile, 128)
                || AppConfig.getInstance().getLocalStore().isDeveloperMode())) {

            // The review check comes first, so a profile that is under review and also has flag
            // 2048 shows the review icon.
            if (ProfileUtils.isUnderReview(cachedProfile)) {
                lastBadgeType = 2;
                // show pending review
                ImageLoader.showResource(badgeView, reviewIconRes);
                badgeView.setVisibility(View.VISIBLE);
                // The tag is TRUE only in the review state, and the other branches of this check
                // clear it.
                badgeView.setTag(Boolean.TRUE);
            } else if (ProfileUtils.hasFlag(cachedProfile, 2048)) {
                lastBadgeType = 1;
                // show trusted user tick
                ImageLoader.showResource(badgeView, trustedIconRes);
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setTag(null);
            } else {
                lastBadgeType = 0;
                // no verification
                badgeView.setVisibility(View.GONE);
                badgeView.setTag(null);
            }
        } else {
            // This branch leaves the view's tag as the previous bind set it.
            lastBadgeType = 0;
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == badgeView.getId()) {
            // Type 0 shows no toast.
            if (lastBadgeType == 1) {
                ContextHelper.makeToastFromResource(ContextHelper.getContext(), R.string.this_is_trusted_user, Toast.LENGTH_SHORT).show();
            } else if (lastBadgeType == 2) {
                ContextHelper.makeToastFromResource(ContextHelper.getContext(), R.string.account_currently_under_review, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
