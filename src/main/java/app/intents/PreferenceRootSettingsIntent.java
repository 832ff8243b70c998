/*
 * Carries an initiator string and an optional serialized ProfileUpdate to
 * ActivityPreferenceRootSettings. The sender stores the update with setProfileEditor. The receiver
 * can test for it with hasProfileEditor or pass it into its own ProfileUpdate with
 * applyProfileEditor.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.ui.activities.ActivityPreferenceRootSettings;

public class PreferenceRootSettingsIntent extends BaseIntent {

    public PreferenceRootSettingsIntent(Context context) {
        super(context);
    }
    public PreferenceRootSettingsIntent(Intent intent) {
        super(intent);
    }

    //region getter
    @Override
    protected Class getIntentClass() {
        return ActivityPreferenceRootSettings.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    public String getInitiator() {
        // Returns null when no initiator was set.
        return this.getIntent().getStringExtra("initiator");
    }
    public boolean hasProfileEditor() {
        return this.getIntent().hasExtra("profileEditor");
    }
    public void applyProfileEditor(ProfileUpdate profileUpdate) {
        // Without the extra, the given ProfileUpdate is not touched; with it, the stored string is
        // handed to mergeFromString on that object.
        if( this.getIntent().hasExtra("profileEditor") )
            profileUpdate.mergeFromString(this.getIntent().getStringExtra("profileEditor"));
    }
    //endregion
    //region setter
    public PreferenceRootSettingsIntent setInitiator(String initiator) {
        this.getIntent().putExtra("initiator", initiator);
        return this;
    }
    public PreferenceRootSettingsIntent setProfileEditor(ProfileUpdate profileUpdate) {
        // Stored as the toJsonString() string so that applyProfileEditor can read it back with
        // mergeFromString.
        this.getIntent().putExtra("profileEditor", profileUpdate.toJsonString());
        return this;
    }
    //endregion
}
