package app.content;

/** Abstract media item with a title */
public abstract class TitledItem extends MediaItem
{
    //region Construct
    public TitledItem(
        int     id,
        int     types,
        int     flags,
        int     version,
        int     order,
        int     parent,
        String  name,
        String  title,
        String  description,
        String  link,
        String  data,
        String  managerClass,
        int     resources,
        String  lessonClass,
        String  extraText,
        String  meaning)
    {
        // title, order, extraText and meaning are not passed up and are kept here.
        super(id, types, flags, version, parent, name, description, link, data, managerClass, resources, lessonClass);

        this.title      = title;
        this.order      = order;
        this.extraText  = extraText;
        this.meaning    = meaning;
    }
    //endregion

    //region Fields
    //region title
    private String title;
    public String getTitle()
    {
        return title;
    }
    //endregion

    //region meaning
    private String meaning;
    public String getMeaning()
    {
        return meaning;
    }
    //endregion

    //region extraText
    private String  extraText;
    public String getExtraText()
    {
        return extraText;
    }
    //endregion

    //region order
    private int order;

    public void setOrder(int order)
    {
        this.order = order;
    }
    //endregion
    //endregion

    //region Access
    public int getVersion5()
    {
        // Parameter version AbstractExtendedItem uses to read and write its extras text.
        return 1;
    }
    //endregion

    //region Public Methods
    /** Represented will be title of the item */
    @Override
    public String toString()
    {
        // Returns null if title was constructed as null; reset sets it to "".
        return getTitle();
    }
    //endregion

    //region Overloaded Methods
    @Override
    protected void reset()
    {
        super.reset();

        order = 0;
        title = "";
    }
    //endregion
}
