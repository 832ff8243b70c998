/*
 * Wraps a CatalogNode as a catalog list item: the node code serves as key and UID, its text as
 * title and caption, and the code's hash as entry id. Image URLs come from a format fixed once at
 * class load with the help revision and resolved through the profile's URL provider. Only root
 * nodes report an image or subsections, and the viewed flag lives only in memory until markViewed
 * sets it.
 */
package app.minevo;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.IModelBase;

import catalog.CatalogItem;
import app.catalog.CatalogNode;
import app.core2.AppConfig;

import java.util.Arrays;
import java.util.List;

public class HelpSection implements IModelBase, CatalogItem {
    private static final String imageUrlFormat;
    private final ProfileAccess profile;
    private boolean viewed;
    private CatalogNode data;

    static {
        // Read once when the class loads, so later revision changes are not picked up.
        imageUrlFormat = "minevo/%s.png?rev=" + AppConfig.getInstance().getCdnRevHelp();
    }


    public HelpSection(ProfileAccess profile, CatalogNode node) {
        this.profile = profile;
        data = node;
    }


    @Override
    public boolean areItemsTheSame(CatalogItem item) {
        // True only when item is also a HelpSection and both keys match under
        // StringHelper.isEqual.
        return Functions.compareSameType(this, item, HelpSection::isSameUid);
    }

    private static Boolean isSameUid(HelpSection section1, HelpSection section2) {
        return StringHelper.isEqual(section1.getKey(), section2.getKey());
    }

    public String getKey() {
        return data.getCode();
    }

    @Override
    public void bindImage(ImageView imageView) {
        if (hasImage())
            ImageLoader.displayUrl(getImageUrl(), imageView);

    }

    public String getDescription() {
        return data.getDescription();
    }


    public String getImageUrl() {
        // The code fills %s, e.g. code "x" gives "minevo/x.png?rev=" plus the revision, which is
        // then resolved.
        return profile.getUrlProvider().resolveUrl(String.format(imageUrlFormat, data.getCode()));
    }

    public String getSubtitle() {
        // Returns the node's sort key.
        return data.getSortKey();
    }

    public List getChildIds() {
        return Arrays.asList(data.getChildren());
    }

    public String getCaption() {
        return data.getText();
    }

    @Override
    public long getEntryId() {
        // String hashCode can collide, so two codes may share an entry id.
        return data.getCode().hashCode();
    }

    @Override
    public String getName() {
        return getTitle();
    }


    @Override
    public String getUID() {
        return getKey();
    }

    @Override
    public int getViewType() {
        // Root sections, which have an image, use view type 5; all others use 6.
        return hasImage() ? 5 : 6;
    }

    public String getTitle() {
        return data.getText();
    }

    public boolean isViewed() {
        return viewed;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    public boolean hasSubsections() {
        return data.isRoot();
    }

    public boolean hasImage() {
        return data.isRoot();
    }

    public void markViewed() {
        this.viewed = true;
    }
}
