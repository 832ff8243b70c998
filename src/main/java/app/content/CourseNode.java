package app.content;

public class CourseNode extends PlaybackEntity {

    protected CourseNode() {
    }

    @Override
    protected ConfigBase copyInstance() {
        // Copies keep this concrete type; copyState then carries the state over.
        ConfigBase copy = new CourseNode();
        copy.copyState(this);
        return copy;
    }

    @Override
    public ChatCellLayouts.PresetCategoryKind getKind() {
        return ChatCellLayouts.PresetCategoryKind.COURSE;
    }

    protected CourseNode(String name) {
        // The no-argument constructor runs before the name is set.
        this();
        setName(name);
    }

    public CourseNode(StateBase state) {
        super(state);
    }
}
