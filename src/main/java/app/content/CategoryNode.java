/*
 * Plays back as a node of kind CATEGORY. A copy is made by building an empty node and then letting
 * copyState take over the source's state.
 */
package app.content;

public class CategoryNode extends PlaybackEntity {

    protected CategoryNode() {
    }

    @Override
    protected ConfigBase copyInstance() {
        ConfigBase copy = new CategoryNode();
        copy.copyState(this);
        return copy;
    }

    @Override
    public ChatCellLayouts.PresetCategoryKind getKind() {
        return ChatCellLayouts.PresetCategoryKind.CATEGORY;
    }

    /**
     * Runs the no-argument constructor first, then sets the name.
     */
    protected CategoryNode(String name) {
        this();
        setName(name);
    }

    public CategoryNode(StateBase state) {
        super(state);
    }
}
