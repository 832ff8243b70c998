/*
 * Builds ProfileSettings from an IndexedEntity. Its status number, used as an ordinal into
 * PresetKind, chooses between the base class and the PresetProfile subclass.
 */
package app.builder;

import app.content.ChatCellLayouts;
import app.content.IndexedEntity;
import app.content.PresetProfile;
import app.content.ProfileSettings;

public class PresetTypeBuilder extends BaseBuilder {

    public ProfileSettings build(IndexedEntity key) {
        // The key must not be null, and its status must be at least 0 and below the number of
        // PresetKind constants, or the lookup throws.
        ChatCellLayouts.PresetKind presetKind = ChatCellLayouts.PresetKind.values()[key.getStatus()];

        ProfileSettings preset = null;
        switch (presetKind) {

            case PRESET:
                preset = new ProfileSettings(key);
                break;

            case PRESET_PROFILE:
                preset = new PresetProfile(key);
                break;
        }

        return preset;
    }

}
