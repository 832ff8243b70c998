/*
 * Implements ProfileDataSource by reading one DetailsPanel. Every getter calls getConfig afresh,
 * so nothing is cached here and results follow whatever configuration the panel returns at the
 * time.
 */
package app.core;

import android.content.Context;

import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.help_classes.DetailsPanel.LinkConfig;

/**
 * Exposes sections of the LinkConfig held by a DetailsPanel that each accessor creates from
 * its context.
 */
public class ProfileDataAccessor implements ProfileDataSource {
    private Context context;
    private ServiceLocator container;
    private DetailsPanel profiles;

    public ProfileDataAccessor(Context context, ServiceLocator container) {
        this.context = context;
        this.container = container;
        this.profiles = new DetailsPanel(context);
    }

    /**
     * Like getExtras and getSummary, this reads one section of the value settings through
     * getProfileDetails.
     */
    @Override
    public LinkConfig.ValueSettings.PostSettings getGroupSettings() { { return this.getProfileDetails().getPostSettings(); } }

    /**
     * Takes the same path and gives the same result as getProfileDetails: the config's value
     * settings.
     */
    @Override
    public LinkConfig.ValueSettings getProfileRoot() { { return this.getProfileTier().getValues(); } }

    @Override
    public LinkConfig.ValueSettings.AvatarSettings getExtras() { { return this.getProfileDetails().getAvatarSettings(); } }

    @Override
    public LinkConfig.ValueSettings.ChatMediaSettings getSummary() { { return this.getProfileDetails().getChatMediaSettings(); } }

    @Override
    public LinkConfig getProfileTier() { { return this.profiles.getConfig(); } }

    @Override
    public LinkConfig.ValueSettings getProfileDetails() { { return this.profiles.getConfig().getValues(); } }

    /**
     * Reads getGoodTs from the config's value settings.
     */
    @Override
    public int getStatusCode() { { return this.getProfileTier().getValues().getGoodTs(); } }

    @Override
    public DetailsPanel getProfileHelper() { return this.profiles; }

    /**
     * Reads the online period directly from the config, not from its value settings.
     */
    @Override
    public int getPlanCode() { { return this.getProfileHelper().getConfig().getOnlinePeriod(); }}
}
