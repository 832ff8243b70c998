/*
 * Gives a profile screen its dorbeno source, recorder, language selector and menu controller for
 * one account. The source is built eagerly in the constructor, while the recorder, selector and
 * menu controller are created on first use and then reused. The selector and the menu controller
 * share the one recorder.
 */
package app.dorbeno;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.IntSource;

import app.core.AppContainer;
import app.model5.DorbenoModule;

public class ProfileDorbenoController implements ChatContext {
    private ContextHolder widgetCache;
    private UserSessionContext profile;
    private ChatDataSource source;
    private PlaybackSource recorderCache;
    private DorbenoLanguageSelector helperCache;

    /**
     * The duration comes from the group settings; ChatInputPresenter reads it from the summary
     * settings instead.
     */
    private IntSource getProfileSettings() {
        return AppContainer.getProfileData()
                .getGroupSettings().getSettings().getDurationSpec();
    }

    public ProfileDorbenoController(UserSessionContext profile) {
        this.profile = profile;
        // Uses the module instance for this profile and is then shared with the selector.
        source = new ProfileDorbenoSource(profile, DorbenoModule.getInstance(profile));
    }

    @Override
    public PlaybackSource getPlayback() {
        if (recorderCache == null) {
           // The lambda reads the settings on every timeout lookup, so changes apply without
           // rebuilding the recorder.
           recorderCache = new PhraseRecorder(getProfile(), ()->getProfileSettings());
        }
        return recorderCache;
    }

    @Override
    public DorbenoLanguageSelector getLocalStore() {
        if (helperCache == null) {
            // Opens in FULL_SCREEN mode, unlike the chat presenter's SIMPLE default.
            helperCache = new DorbenoLanguageSelector(source, getPlayback(), PickerMode.FULL_SCREEN);
        }
        return helperCache;
    }

    @Override
    public ContextHolder getChatSession() {
        if (widgetCache == null) {
            // Uses an AudioLanguagePicker for this profile as the server bridge.
            widgetCache = new DorbenoMenuController(getProfile(), new AudioLanguagePicker(getProfile()),
                    getPlayback());
        }

        return widgetCache;
    }

    public UserSessionContext getProfile() {
        return profile;
    }
}
