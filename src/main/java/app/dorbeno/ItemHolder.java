/*
 * Wraps the list reference given to of, which is the only way to build one, and exposes it as a
 * Collection.
 */
package app.dorbeno;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

public class ItemHolder {
    private List items;

    private ItemHolder() {
    }

    public static ItemHolder of(final @NonNull List items) {
        final var holder = new ItemHolder();
        holder.items = items;
        return holder;
    }

    public @NonNull Collection getItems() {
        return items;
    }
}
