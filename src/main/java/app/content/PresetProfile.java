/*
 * Profile settings whose status is set to the PRESET_PROFILE ordinal on every reset. create builds
 * a profile through BaseEntity.initFresh. A copy starts from create, and copyFrom then fills it
 * from the source.
 */
package app.content;

public class PresetProfile extends ProfileSettings {

    protected PresetProfile() {
    }

    public static PresetProfile create() {
        PresetProfile profile = new PresetProfile();
        return (PresetProfile) BaseEntity.initFresh(profile);
    }

    @Override
    protected MembersEntity copyInstance() {
        ProfileSettings copy = PresetProfile.create();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    protected void reset() {
        super.reset();
        setStatus(ChatCellLayouts.PresetKind.PRESET_PROFILE.ordinal());
    }

    public PresetProfile(IndexedEntity copy) {
        super(copy);
    }
}
