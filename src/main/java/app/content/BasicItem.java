package app.content;

/**
 * Media item with an index and a text.
 * */
public class BasicItem extends MediaItem
{
    //region Construct
    public BasicItem(
        int     id,
        int     types,
        int     flags,
        int     version,
        int     index,
        int     parent,
        String  name,
        String  musicLink,
        String  image,
        String  description,
        String  managerClass,
        int     resources,
        String  altText,
        String  lessonClass)
    {
        super(id, types, flags, version, parent, name, musicLink, image, description, managerClass, resources, lessonClass);

        this.index  = index;

        // The altText argument is stored as text.
        this.text   = altText;
    }
    //endregion

    //region Fields
    public String text;

    private int index;

    public int getIndex()
    {
        return index;
    }
    //endregion

    //region Access
    public int getVersion6()
    {
        // Parameter version ExtendedNode uses for its extras text.
        return 1;
    }
    //endregion

    //region Overloaded Methods
    @Override
    protected void reset()
    {
        super.reset();

        index   = 0;

        text  = "";
    }
    //endregion

    //region Public Methods
    public void setIndex(int index)
    {
        this.index = index;
    }
    //endregion

    //region Private Methods
    private void copyFrom(BasicItem from)
    {
        index = from.getIndex();

        text  = from.text;
    }
    //endregion

    //region ClassImpl
    protected BasicItem(int types)
    {
        super(types);

        // text starts empty here, not null.
        text    = "";
    }

    protected BasicItem(BasicItem from)
    {
        super(from);

        // copyFrom then overwrites this with from.text, which may be null.
        text    = "";

        copyFrom(from);
    }
    //endregion
}
