/*
 * Base receiver for loaded lists with one empty hook per kind, so subclasses override only the
 * lists they consume.
 */
package app.catalog2;

import java.util.List;

public abstract class ListCallback {
    public void onFeatured(List list) {
    }

    public void onTags(List list) {
    }

    public void onMineVo(List list) {
    }

    public void onInterests(List list) {
    }

    public void onLanguages(List list) {
    }

    public void onTrending(List list) {
    }
}
