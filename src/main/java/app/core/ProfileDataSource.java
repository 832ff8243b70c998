package app.core;

import com.daltador.alive.help_classes.LinkVariableManager;

/**
 * Read access to the profile config. The shown implementation fetches the config again on every
 * call.
 */
public interface ProfileDataSource {
    LinkVariableManager getProfileHelper();

    LinkVariableManager.LinkConfig getProfileTier();

    LinkVariableManager.LinkConfig.ValueSettings getProfileDetails();

    LinkVariableManager.LinkConfig.ValueSettings getProfileRoot();

    LinkVariableManager.LinkConfig.ValueSettings.AvatarSettings getExtras();

    int getStatusCode();

    int getPlanCode();

    LinkVariableManager.LinkConfig.ValueSettings.PostSettings getGroupSettings();

    LinkVariableManager.LinkConfig.ValueSettings.ChatMediaSettings getSummary();
}
