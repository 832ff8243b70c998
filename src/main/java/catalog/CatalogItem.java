package catalog;

import android.widget.ImageView;

import com.daltador.alive.models.IModelBase;

/**
 * One entry of a catalog list (a country, a language, an interest, a help section): the pickers
 * and search lists show its name and image and tell entries apart by their UID.
 */
public interface CatalogItem extends IModelBase {

    boolean areItemsTheSame(CatalogItem item);

    void bindImage(ImageView imageView);

    long getEntryId();

    String getName();

    String getUID();

    int getViewType();

    boolean isDefault();
}
