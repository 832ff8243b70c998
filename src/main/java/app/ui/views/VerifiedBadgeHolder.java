/*
 * Settings row showing a profile's verification level as a badge icon and a text. findViews
 * inflates the value layout into the row's container. bindVerification either forces the green
 * perfect look when the profile has bit flag 64, or maps the profile's rank points through the
 * tier thresholds from AppContainer's profile data. The two mapping methods use the same threshold
 * order, so icon and text always agree.
 */
package app.ui.views;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.DetailsPanel;
import app.core.AppContainer;

public class VerifiedBadgeHolder extends ItemViewHolder {
    private HeaderTextController titleHolder;
    private TextView valueText;
    private ImageView badgeIcon;
    private LinearLayout container;

    public VerifiedBadgeHolder(View itemView) {
        super(itemView);
        findViews();
    }

    /**
     * Checks run in order, so at or below the default threshold wins even if other thresholds
     * overlap it. With default 0, good 50 and perfect 100: 0 gives red, 30 gives yellow, 60 and
     * 100 give green.
     */
    private int getBadgeIcon(int points) {
        DetailsPanel.LinkConfig.ValueSettings valueSettings = AppContainer.getProfileData().getProfileTier().getValues();
        if (points <= valueSettings.getDefaultTs()) {
            return R.drawable.ic_verify_profile_unverified_red;
        }
        if (points >= valueSettings.getPerfectTs()) {
            return R.drawable.ic_verify_profile_verified_green;
        }
        if (points >= valueSettings.getGoodTs()) {
            return R.drawable.ic_verify_profile_verified_green;
        }
        return R.drawable.ic_verify_profile_verified_yellow;
    }

    /**
     * Same order as getBadgeIcon: with default 0, good 50 and perfect 100, 0 gives none, 30 low,
     * 60 good and 100 perfect.
     */
    private String getVerifiedText(int points, UserProfileData profile) {
        DetailsPanel.LinkConfig.ValueSettings valueSettings = AppContainer.getProfileData().getProfileTier().getValues();
        if (points <= valueSettings.getDefaultTs()) {
            return ContextHelper.getString(R.string.none);
        }
        if (points >= valueSettings.getPerfectTs()) {
            return ContextHelper.getString(R.string.perfect);
        }
        if (points >= valueSettings.getGoodTs()) {
            return ContextHelper.getString(R.string.good);
        }
        return ContextHelper.getString(R.string.low);
    }

    private void findViews() {
        container = itemView.findViewById(R.id.pnlValue);

        // Inflated without a parent and then added with MATCH_PARENT in both directions, so the
        // value layout fills the container.
        View innerView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_settings_value_verified, null);
        badgeIcon = innerView.findViewById(R.id.img);
        valueText = innerView.findViewById(R.id.txtValue);
        container.addView(innerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public HeaderTextController getTitleHolder() {
        // The title controller is created on first use and reused after that.
        if (titleHolder == null) {
            titleHolder = new HeaderTextController(itemView);
        }
        return titleHolder;
    }

    public void setBadge(int drawable) {
        // Loads the drawable resource as a bitmap through ImageLoader before setting it.
        badgeIcon.setImageBitmap(ImageLoader.loadDrawable(drawable));
    }

    public void setTitleText(String title) {
        getTitleHolder().setText(title);
    }

    public void setValueText(String value) {
        valueText.setText(value);
    }

    public void setTitleTypeface(Typeface typeface) {
        getTitleHolder().setTypeface(typeface);
    }

    public void bindVerification(UserProfileData profile) {
        // This flag skips the point thresholds and always shows green with the perfect text.
        if (ProfileUtils.hasBitFlag(profile, 64)) {
            setBadge(R.drawable.ic_verify_profile_verified_green);
            setValueText(ContextHelper.getString(R.string.perfect));
            return;
        }

        // verified points
        int rankPoints = ProfileUtils.getRankPoints(profile);

        setBadge(getBadgeIcon(rankPoints));
        setValueText(getVerifiedText(rankPoints, profile));
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void bind(UserProfileData profile) {
        bindVerification(profile);
    }
}
