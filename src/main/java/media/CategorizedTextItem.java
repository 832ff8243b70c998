/*
 * Text item that also exposes tags, a level and a category through AnnotationView. Each setter
 * returns this so calls can be chained, and getStyle reports the category. The level stays null
 * until setLevel is called, since it is stored boxed.
 */
package media;

import java.util.Set;

import app.api.AnnotationView;
import app.feed2.UserEntry;

public class CategorizedTextItem extends TextItem implements AnnotationView {
    private Set tags;
    private Integer level;
    private UserEntry category;

    public CategorizedTextItem(String text) {
        super(text);
    }

    public CategorizedTextItem setLevel(int level) {
        this.level = Integer.valueOf(level);
        return this;
    }

    public CategorizedTextItem setTags(Set set) {
        this.tags = set;
        return this;
    }

    public CategorizedTextItem setCategory(UserEntry category) {
        this.category = category;
        return this;
    }

    @Override
    public UserEntry getStyle() {
        return this.category;
    }

    @Override
    public Set getTags() {
        return this.tags;
    }

    @Override
    public Integer getLevel() {
        return this.level;
    }
}
