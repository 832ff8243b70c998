/*
 * Profile settings that implement Session through five settings handlers, a flag map keyed by
 * alias, and four parameter-string nodes: common, category, course and playlist. When a parent
 * Session is set, the name, kind, mode and flag come from it. The alias list is built once by
 * reflection over the AliasInfo annotations on Session's methods, and separate aliases get one
 * flag key per category kind. resolveHandler uses these flags to send each alias either to the
 * parent or to one of this profile's nodes. buildMap and applyParams store the flags and nodes as
 * nested parameter strings one generation deeper than the outer map.
 */
package app.content;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import app.config.AutoFlipSettings;
import app.config.GeneralSettings;
import app.config.PointerSettings;
import app.config.SubtitleSettings;
import app.config.ValueParser;
import app.config.WordSettings;
import app.model4.AliasInfo;
import app.model4.ConfigHandler;
import app.model4.Controllable;
import app.model4.Layered;
import app.model4.Playable;
import app.model4.Session;
import app.model4.Sortable;
import app.model4.Timed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("All")
public class ProfileSettings extends MembersEntity implements Session {

    /**
     * Status holds a PresetKind ordinal, here PRESET; getPresetType reads it back by that ordinal.
     */
    public ProfileSettings(IndexedEntity builder) {
        super(builder);
        guid = "";
        setStatus(ChatCellLayouts.PresetKind.PRESET.ordinal());
    }

    private boolean enabled = true;
    private String guid;
    /**
     * When non-null, getName, getKind, getSelectedMode and getFlag all defer to it.
     */
    private Session parent;
    private ChatCellLayouts.PresetCategoryKind defaultMode;

    private static final Class annotationClass = AliasInfo.class;

    // Separate aliases get a suffix per category kind; others use the plain alias.
    protected static String aliasFor(AliasInfo info, ChatCellLayouts.PresetCategoryKind mode) {
        String result = "";
        if (info.isSeparate()) {
            switch (mode) {
                case COURSE:
                    result = String.format("%s-%s",
                            info.alias(),
                            "cs");
                    break;
                case PLAYLIST:
                    result = String.format("%s-%s",
                            info.alias(),
                            "pl");
                    break;
                case CATEGORY:
                    result = String.format("%s-%s",
                            info.alias(),
                            "cat");
                    break;
            }
        } else
            result = info.alias();
        return result;
    }

    /**
     * Used by create: it passes the READER layout value as the type and leaves the status for
     * create to set.
     */
    protected ProfileSettings() {
        super(ChatCellLayouts.LayoutKind.READER.value);
        guid = "";
    }

    private void copyFlags(ProfileSettings other) {
        // Copies the entries into a new HashMap, so later puts on one profile do not show up in
        // the other.
        setMember(MemberField.Flags, new HashMap(other.getFlagsMap()));
    }

    public static ProfileSettings create(ChatCellLayouts.PresetKind type) {
        // The preset kind is stored as status on the object that initFresh returns.
        ProfileSettings image = (ProfileSettings) BaseEntity.initFresh(new ProfileSettings());
        image.setStatus(type.ordinal());
        return image;
    }

    private Map getFlagsMap() {
        return (Map)getMember(MemberField.Flags);
    }

    private static void initAliases() {
        // Runs once from the static block, and the scan starts at Session.
        aliasMap = new HashMap();
        Class source = Session.class;
        scanAnnotations(source);
    }

    // Collects alias annotations from the interface methods, descending into compound ones.
    private static void scanAnnotations(Class source) {
        for (Method m : source.getDeclaredMethods()) {
            Annotation[] annotations = m.getAnnotations();
            for (Annotation a :
                    annotations) {
                Class type = a.annotationType();
                if (type == annotationClass) {
                    AliasInfo info = (AliasInfo)a;
                    // A compound alias with a real subClass is not registered itself; its
                    // sub-interface is scanned instead. A compound alias whose subClass is Void is
                    // registered like a plain one.
                    if (info.isCompound() && !info.subClass().equals(Void.class))
                        scanAnnotations(info.subClass());
                    else if (!aliasMap.containsKey(info.alias())) {
                        aliasMap.put(info.alias(),
                                new ObjectHolder(info));
                    }
                }
            }
        }
    }

    /**
     * A profile with no stored flags starts with every alias key, including each per-kind key of a
     * separate alias, set to FALSE.
     */
    private void fillDefaults(Map flags) {
        applyMode(ChatCellLayouts.FlagValue.FALSE, flags);
    }

    @Override
    public Boolean getFlag() {
        if (parent != null)
            return parent.getFlag();
        else
            return isParentAllowing();
    }

    @Override
    protected MembersEntity copyInstance() {
        ProfileSettings image = ProfileSettings.create(
                getPresetType());
        image.copyFrom(this);
        return image;
    }

    @Override
    protected Map buildMap(int version, ChatCellLayouts.DetailLevel level) {
        Map map = super.buildMap(version, level);
        int nextVersion = version + 1;
        map.put(Tokens.Flags,
                ParamsParser.serializeWithFormatter(
                        getLevel2(),
                        getFlagsMap(),
                        new ParamsParser.ValueFormatter() {

                            @Override
                            public String format(Object value) {
                                return toText((ChatCellLayouts.FlagValue)value);
                            }

                            public String toText(ChatCellLayouts.FlagValue val) {
                                return String.valueOf(
                                        val.ordinal());
                            }
                        },
                        nextVersion));
        map.put(Tokens.Common, getCommonHandler().toParamString(
                nextVersion, level));
        map.put(Tokens.Category, getCategoryHandler().toParamString(
                nextVersion, level));
        map.put(Tokens.Course, getCourseHandler().toParamString(
                nextVersion, level));
        map.put(Tokens.Playlist, getPlaylistHandler().toParamString(
                nextVersion, level));
        map.put(Tokens.Guid, guid);
        return map;
    }

    public CategoryNode getCommonHandler() {
        return (CategoryNode)getMember(
                MemberField.Common);
    }

    @Override
    protected void applyParams(Map map, MembersArray.Fields fields) {
        super.applyParams(map, fields);
        if (map.containsKey(Tokens.Flags)) {
            Map stored = ParamsParser.DEFAULT.parse(
                    (String)map.get(Tokens.Flags));
            int cap = ChatCellLayouts.initialCapacity(
                    stored.size());
            Map flags = new HashMap(cap);
            Iterator enumerator = stored.entrySet().iterator();
            for (; enumerator.hasNext(); ) {
                Map.Entry entry = (Map.Entry)enumerator.next();
                ChatCellLayouts.FlagValue v =
                        (ChatCellLayouts.FlagValue)ValueParser.parse(
                                (String)entry.getValue(), ChatCellLayouts.FlagValue.class);
                flags.put((String)entry.getKey(), v);
            }
            fields.put(MemberField.Flags, flags);
        }
        else {
            Map flags = new HashMap();
            fillDefaults(flags);
            fields.put(MemberField.Flags, flags);
        }
        String s = (String)map.get(Tokens.Guid);
        guid = s != null ? s : "";
        fields.put(MemberField.Guid, s != null ?
                s : "");
        s = (String)map.get(Tokens.Category);
        fields.put(MemberField.Category, s != null ?
                new CategoryNode(s) : new CategoryNode());
        s = (String)map.get(Tokens.Course);
        fields.put(MemberField.Course, s != null ?
                new CourseNode(s) : new CourseNode());
        s = (String)map.get(Tokens.Playlist);
        fields.put(MemberField.Playlist, s != null ?
                new PlaylistNode(s) : new PlaylistNode());
        s = (String)map.get(Tokens.Common);
        fields.put(MemberField.Common, s != null ?
                new CategoryNode(s) : new CategoryNode());
    }

    /**
     * Returns true without reading the flags when there is no parent or isDirty is true, and false
     * when the parent's flag is off. Otherwise it looks up the key for the alias in the selected
     * mode and is true only when that key maps to TRUE; a missing key reads as disabled. Example:
     * a separate alias "x" with a parent in COURSE mode looks up "x-cs".
     */
    protected boolean isFlagEnabled(String key) {
        boolean enabled = true;
        if (parent == null)
            return enabled;
        if (isDirty())
            return enabled;
        if (!isParentAllowing())
            return false;
        else {
            ObjectHolder holder =
                    (ObjectHolder)aliasMap.get(key);
            String flagKey = aliasFor(
                    holder.getSource(),
                    getSelectedMode());
            enabled = getFlagsMap().get(flagKey) == ChatCellLayouts.FlagValue.TRUE;
        }
        return enabled;
    }

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) {

    }

    /**
     * getHeader, getTimed, getTrack, getLayer and getSort return these General, Pointer, AutoFlip,
     * Subtitle and Word settings, in that order. Each is built with this profile, and they are
     * assigned only after the superclass constructor returns.
     */
    private GeneralSettings flagsHandler = new GeneralSettings(this);
    private PointerSettings digitalHandler = new PointerSettings(this);
    private AutoFlipSettings guidHandler = new AutoFlipSettings(this);
    private SubtitleSettings spatialHandler = new SubtitleSettings(this);
    private WordSettings forumHandler = new WordSettings(this);

    @Override
    public Playable getTrack() {
        return guidHandler;
    }

    public void copyFrom(ProfileSettings other) {
        // A null argument is ignored. Header, sort and timed state are copied, layer and track go
        // through linkLayer and linkTo, and flags are copied last into a fresh map.
        if (other == null)
            return;
        getHeader().copyFrom(other.getHeader());
        getSort().copySort(other.getSort());
        getTimed().copyTimed(other.getTimed());
        getLayer().linkLayer(other.getLayer());
        getTrack().linkTo(other.getTrack());
        copyFlags(other);
    }

    public ChatCellLayouts.PresetCategoryKind getSelectedMode() {
        if (parent != null) {
            return parent.getKind();
        }
        else
            return defaultMode;
    }

    public ChatCellLayouts.PresetKind getPresetType() {
        // Status must hold a valid PresetKind ordinal, as create and the public constructor set
        // it; any other value throws ArrayIndexOutOfBoundsException.
        return ChatCellLayouts.PresetKind.values()[getStatus()];
    }

    @Override
    protected void reset() {
        super.reset();
    }

    /**
     * A disabled flag sends the request to the parent when there is one. Otherwise a separate
     * alias picks the node for the selected mode, and any other case, including a plain alias,
     * OVERRIDE or a null mode, falls to the common node.
     */
    public ConfigHandler resolveHandler(Class clazz, String key) {
        if (!isFlagEnabled(key)) {
            if (parent != null)
                return parent;
        }
        ObjectHolder holder =
                (ObjectHolder)aliasMap.get(key);
        if (holder.getSource().isSeparate() && getSelectedMode() != null) {
            switch (getSelectedMode()) {
                case CATEGORY:
                    return getCategoryHandler();
                case COURSE:
                    return getCourseHandler();
                case PLAYLIST:
                    return getPlaylistHandler();
            }
        }
        return getCommonHandler();
    }

    public CategoryNode getCategoryHandler() {
        return (CategoryNode)getMember(MemberField.Category);
    }

    public CourseNode getCourseHandler() {
        return (CourseNode)getMember(MemberField.Course);
    }

    public PlaylistNode getPlaylistHandler() {
        return (PlaylistNode)getMember(MemberField.Playlist);
    }

    /**
     * Without a parent this returns true; with one it unboxes the parent's getFlag.
     */
    protected boolean isParentAllowing() {
        if (parent == null)
            return true;
        else  {
            return parent.getFlag().booleanValue();
        }
    }

    static {
        // Runs after annotationClass, which scanAnnotations compares against, has been set.
        // aliasMap is declared later without an initializer, so the map built here is kept.
        initAliases();
    }

    /**
     * Session's label: the same name getName gives.
     */
    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public String getName() {
        // The parent's name takes precedence, so getLabel follows it too.
        if (parent != null)
            return parent.getName();
        else
            return super.getName();
    }

    /**
     * Clears the map and refills it: each plain alias gets flagValue under its own name, and each
     * separate alias gets it under three suffixed keys instead. Example: a plain alias "a" and a
     * separate alias "b" give a, b-cat, b-cs and b-pl.
     */
    public void applyMode(ChatCellLayouts.FlagValue flagValue, Map flags) {
        flags.clear();
        Iterator it = aliasMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry =
                    (Map.Entry)it.next();
            if (((ObjectHolder)entry.getValue()).getSource().isSeparate()) {
                flags.put(
                        aliasFor(
                                ((ObjectHolder)entry.getValue()).getSource(),
                                ChatCellLayouts.PresetCategoryKind.CATEGORY),
                        flagValue);
                flags.put(aliasFor(
                        ((ObjectHolder)entry.getValue()).getSource(),
                        ChatCellLayouts.PresetCategoryKind.COURSE),
                        flagValue);
                flags.put(aliasFor(
                        ((ObjectHolder)entry.getValue()).getSource(),
                        ChatCellLayouts.PresetCategoryKind.PLAYLIST),
                        flagValue);
            } else
                flags.put((String)entry.getKey(), flagValue);
        }
    }

    @Override
    public Sortable getSort() {
        return forumHandler;
    }

    @Override
    public Layered getLayer() {
        return spatialHandler;
    }

    @Override
    public Controllable getHeader() {
        return flagsHandler;
    }

    private static Map aliasMap;

    @Override
    public Timed getTimed() {
        return digitalHandler;
    }

    @Override
    public ChatCellLayouts.PresetCategoryKind getKind() {
        if (parent != null) {
            return parent.getKind();
        }
        else
            return ChatCellLayouts.PresetCategoryKind.OVERRIDE;
    }

    /**
     * Keys of this profile's entries in the parameter map; Flags and the node keys hold nested
     * parameter strings.
     */
    private static class Tokens {

        public final static String Guid = "Guid";
        public final static String Common = "Common";

        public final static String Flags = "Flags";
        public final static String Category = "Cat";
        public final static String Course = "Crs";
        public final static String Playlist = "Pl";
    }
}
