package app.content;

/** Abstract media section with an index and an order */
public abstract class AbstractSection extends MediaItem
{
    //region Construct
    public AbstractSection(
        int     id,
        int     types,
        int     flags,
        int     version,
        int     order,
        int     parent,
        String  name,
        String  guid,
        String  cover,
        String  file,
        String  access,
        int     size,
        int     sectionIndex,
        String  unityFile)
    {
        // order is not passed up; it is kept here as sectionOrder.
        super(id, types, flags, version, parent, name, guid, cover, file, access, size, unityFile);

        this.sectionIndex   = sectionIndex;
        sectionOrder        = order;

        // setTag is overridden below to do nothing, so this call has no effect unless a subclass
        // overrides it again.
        setTag("");
    }
    //endregion

    //region Fields
    //region sectionIndex
    private int sectionIndex;
    //endregion

    //region sectionOrder
    private int sectionOrder;
    //endregion
    //endregion

    //region Access
    public int getVersion4()
    {
        return 1;
    }
    //endregion

    //region Public Methods
    @Override
    public void setTag(String tag)
    {
    }
    //endregion

    //region Overloaded Methods
    @Override
    protected void reset()
    {
        super.reset();

        sectionIndex = 0;
        sectionOrder = 0;
    }
    //endregion
}
