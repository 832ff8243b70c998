/*
 * Groups a playback session's six settings, each kept as a parsed option object among the
 * ConfigBase values under a Setting key. readFields builds each object from its parameter string,
 * or a default when the key is absent. buildMap serializes each object back one scheme level
 * deeper. The Session getters cast these objects to the interface each caller needs, so each
 * Setting key must hold the type that readFields stores for it.
 */
package app.content;

import app.config.AutoFlipConfig;
import app.config.FontOptions;
import app.config.SlideOptions;
import app.config.TextOptions;
import app.config.TextStyleParameters;
import app.config.TypeParameters;
import app.entries2.NamedEntry;
import app.model4.Controllable;
import app.model4.Layered;
import app.model4.Playable;
import app.model4.Session;
import app.model4.Sortable;
import app.model4.Styled;
import app.model4.Timed;

import com.daltador.alive.common.entities.MembersArray;

import java.util.Map;

public abstract class PlaybackEntity extends ConfigBase implements NamedEntry, Session {
    protected PlaybackEntity() {
        // Every playback entity is created with the READER layout code as its type.
        super(ChatCellLayouts.LayoutKind.READER.code);
    }

    @Override
    public Controllable getHeader() {
        return (Controllable) getValue(Setting.Playback);
    }

    @Override
    protected Map buildMap(int version, ChatCellLayouts.DetailLevel level) {
        // Nested settings are written one level deeper; for example, scheme 1 writes each part at
        // 2.
        int nextVersion = version + 1;
        Map result = super.buildMap(version, level);
        // The key names cross: "PT" holds Setting.Play, while "Play" holds Setting.Playback.
        result.put("PT", getInfo(Setting.Play).serialize(nextVersion, level));
        result.put("AF", getInfo(Setting.Autoforward).serialize(nextVersion, level));
        result.put("Pointer", getInfo(Setting.Pointer).serialize(nextVersion, level));
        result.put("Subtitles", getInfo(Setting.Subtitles).serialize(nextVersion, level));
        result.put("Word", getInfo(Setting.Word).serialize(nextVersion, level));
        result.put("Play", getInfo(Setting.Playback).serialize(nextVersion, level));
        return result;
    }

    @Override
    protected void readFields(Map params, MembersArray.Fields fields) {
        super.readFields(params, fields);

        AutoFlipConfig autoForward;

        // The check is containsKey, so a key that is present with a null value still takes the
        // parsing branch.
        if (params.containsKey("AF")) {
            autoForward = AutoFlipConfig.create(this, (String) params.get("AF"));
        } else
            autoForward = AutoFlipConfig.create(this);
        fields.put(Setting.Autoforward, autoForward);



        TextOptions pointer;

        if (params.containsKey("Pointer")) {
            pointer = TextOptions.create(this, (String) params.get("Pointer"));
        } else
            pointer = TextOptions.createDefault(this);
        fields.put(Setting.Pointer, pointer);


        FontOptions subtitles;

        if (params.containsKey("Subtitles")) {
            subtitles = FontOptions.create(this,(String) params.get("Subtitles"));
        } else
            subtitles = FontOptions.createDefault(this);
        fields.put(Setting.Subtitles, subtitles);

        TextStyleParameters word;

        if (params.containsKey("Word")) {
            word = TextStyleParameters.parse(this,(String) params.get("Word"));
        } else
            word = TextStyleParameters.create(this);
        fields.put(Setting.Word, word);

        SlideOptions playback;

        if (params.containsKey("Play")) {
            playback = SlideOptions.create(this,(String) params.get("Play"));
        } else
            playback = SlideOptions.create(this,"");
        fields.put(Setting.Playback, playback);

        TypeParameters play;
        if (params.containsKey("PT")) {
            play = TypeParameters.parse(this,(String) params.get("PT"));
        } else
            play = TypeParameters.create(this);

        // Mirror mode is not kept for playback; it falls back to none.
        if (play.getStyle() == ChatCellLayouts.ParagraphType.MIRROR)
            play.setPType(ChatCellLayouts.ParagraphType.NONE);

        // Stored only after the mirror check, so a MIRROR style read from the text never reaches
        // getPlay.
        fields.put(Setting.Play, play);
    }






    /**
     * Setting.Play holds a TypeParameters, read here as Styled; getHeader reads the SlideOptions
     * under Setting.Playback as Controllable.
     */
    public Styled getPlay() {
        return (Styled) getValue(Setting.Play);
    }

    @Override
    public Timed getTimed() {
        return (Timed) getValue(ConfigBase.Setting.Pointer);
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public Playable getTrack() {
        return (Playable) getValue(ConfigBase.Setting.Autoforward);
    }

    @Override
    public Layered getLayer() {
        return (Layered) getValue(ConfigBase.Setting.Subtitles);
    }

    @Override
    public Sortable getSort() {
        return (Sortable) getValue(ConfigBase.Setting.Word);
    }

    protected PlaybackEntity(StateBase source) {
        super(source);
    }

}
