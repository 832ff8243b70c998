package app.lists;

/**
 * An entry that can stand in the app's lists, such as the progress row at their end.
 */
public interface IListEntry {
}
