/*
 * Builds a ConfigBase preset from a StateBase key. A null key gives null and versions above 1
 * throw; otherwise the key's generation number indexes PresetCategoryKind, which picks the node
 * subclass that wraps the key.
 */
package app.builder;

import app.content.CategoryNode;
import app.content.ChatCellLayouts;
import app.content.ConfigBase;
import app.content.CourseNode;
import app.content.GameCollection;
import app.content.PlaylistNode;
import app.content.StateBase;

public class PresetBuilder extends BaseBuilder {

    public ConfigBase build(StateBase key) {
        if (key == null) {
            return null;
        }

        if (key.getVersion() > 1) {
            throw new UnsupportedOperationException(
                String.format(
                    "Preset Builder can't generate preset with more fresh protocol version (%d) then current (%d)",
                    key.getVersion(), 1
                )
            );
        }

        // The generation number is an enum ordinal, so it must lie in 0 to values().length-1 or
        // the array access throws ArrayIndexOutOfBoundsException. Reordering the enum constants
        // changes which preset each stored number maps to.
        ChatCellLayouts.PresetCategoryKind presetKind = ChatCellLayouts.PresetCategoryKind.values()[key.getGeneration()];

        ConfigBase preset = null;
        // A kind with no case below leaves preset null, and null is what the method returns.
        switch (presetKind) {

            case CATEGORY:
                preset = new CategoryNode(key);
                break;

            case COURSE:
                preset = new CourseNode(key);
                break;

            case PLAYLIST:
                preset = new PlaylistNode(key);
                break;

            case GAME:
                preset = new GameCollection(key);
                break;
        }

        return preset;
    }

}
