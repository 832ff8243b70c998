/*
 * Read-only view of a DetailsPanel and its LinkConfig. It exposes the panel, the config, the
 * config's value settings and their post, avatar and chat-media sections, plus two integer codes.
 */
package app.core;

import com.daltador.alive.help_classes.DetailsPanel;

public interface ProfileDataSource {
    DetailsPanel getProfileHelper();

    DetailsPanel.LinkConfig getProfileTier();

    DetailsPanel.LinkConfig.ValueSettings getProfileDetails();

    DetailsPanel.LinkConfig.ValueSettings getProfileRoot();

    DetailsPanel.LinkConfig.ValueSettings.AvatarSettings getExtras();

    int getStatusCode();

    int getPlanCode();

    DetailsPanel.LinkConfig.ValueSettings.PostSettings getGroupSettings();

    DetailsPanel.LinkConfig.ValueSettings.ChatMediaSettings getSummary();
}
