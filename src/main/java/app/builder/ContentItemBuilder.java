/*
 * Wraps a TypedEntity in the ContentEntity subclass that matches its category. A null item gives
 * null, and any category without its own case gets a plain ContentEntity.
 */
package app.builder;

import app.content.ChildProfile;
import app.content.ContentEntity;
import app.content.ContentInfo;
import app.content.LicenseEntity;
import app.content.TypedEntity;
import app.content.VersionEntity;

public class ContentItemBuilder extends BaseBuilder {

    public ContentEntity build(TypedEntity item) {
        if (item == null) {
            return null;
        }

        ContentEntity entity = null;
        // Every case passes the same item to a constructor. A category added without a case here
        // gets the base ContentEntity.
        switch (item.getCategory()) {
            case VERSION:
                entity = new VersionEntity(item);
                break;

            case CONTENT_VERSION:
                entity = new ContentInfo(item);
                break;

            case LICENSE:
                entity = new LicenseEntity(item);
                break;

            case CHILD_PROFILE:
                entity = new ChildProfile(item);
                break;

            default:
                entity = new ContentEntity(item);
                break;
        }

        return entity;
    }

}
