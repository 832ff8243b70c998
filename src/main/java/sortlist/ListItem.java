package sortlist;

/**
 * An item of a sorted or diffed list. The list asks the items themselves for their order, for
 * whether two entries are the same item, whether its contents changed, and what changed.
 */
public interface ListItem<T> {

    int compare(T other);

    boolean areItemsTheSame(T other);

    boolean areContentsTheSame(T other);

    /** What changed against the new version of this item; null means a full rebind. */
    Object getChangePayload(T newItem);
}
