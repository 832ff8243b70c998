/*
 * Plays back as a node of kind PLAYLIST. A copy is made by building an empty node and then letting
 * copyState take over the source's state.
 */
package app.content;

public class PlaylistNode extends PlaybackEntity {

    protected PlaylistNode() {
    }

    @Override
    protected ConfigBase copyInstance() {
        ConfigBase copy = new PlaylistNode();
        copy.copyState(this);
        return copy;
    }

    @Override
    public ChatCellLayouts.PresetCategoryKind getKind() {
        return ChatCellLayouts.PresetCategoryKind.PLAYLIST;
    }

    /**
     * Runs the no-argument constructor first, then sets the name.
     */
    protected PlaylistNode(String name) {
        this();
        setName(name);
    }

    public PlaylistNode(StateBase state) {
        super(state);
    }
}
