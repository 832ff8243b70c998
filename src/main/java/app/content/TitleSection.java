/*
 * Builds a section with a text limit whose reset places it at the TITLE media-kind position by
 * passing every constructor argument straight to its parent.
 */
package app.content;

public class TitleSection extends TextLimiter
{
    //region Construct
    public TitleSection(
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
           String  altText,
           String  meaning)
    {
        super(id, types, flags, version, order, parent, name, title, description, link, data, managerClass, resources, lessonClass, altText, meaning);
    }
    //endregion

    //region Overloaded Methods
    @Override
    protected void reset()
    {
        super.reset();

        // Runs after the parent reset so the TITLE ordinal replaces any order the parent set.
        setOrder(ChatCellLayouts.MediaKind.TITLE.ordinal());
    }
    //endregion
}
