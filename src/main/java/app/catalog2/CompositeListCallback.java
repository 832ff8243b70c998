/*
 * Collects up to four lists, delivered by separate loaders, and calls onComplete once all the
 * required ones have arrived. requiredFlags selects which lists are required and loadedFlags
 * records which have been delivered, one bit per list: languages 1, featured 2, interests 4,
 * mineVo 8. Each on-method stores its list, sets its bit, then checks readiness.
 */
package app.catalog2;

import java.util.List;

public abstract class CompositeListCallback extends ListCallback {
    /**
     * 31 sets bits 1, 2, 4 and 8 (plus 16, which no check reads), so all four lists are required;
     * onComplete does nothing.
     */
    public static CompositeListCallback NO_OP = new CompositeListCallback(31) {
        @Override
        public void onComplete(boolean allNonEmpty) {
        }
    };
    private List featured;
    private List mineVo;
    private List interests;
    private List languages;
    private final int requiredFlags;
    private int loadedFlags = 0;

    public abstract void onComplete(boolean allNonEmpty);

    public CompositeListCallback(int requiredFlags) {
        this.requiredFlags = requiredFlags;
    }

    @Override
    public void onFeatured(List list) {
        super.onFeatured(list);
        this.loadedFlags |= 2;
        this.featured = list;
        notifyIfReady();
    }

    @Override
    public void onMineVo(List list) {
        super.onMineVo(list);
        this.loadedFlags |= 8;
        this.mineVo = list;
        notifyIfReady();
    }

    @Override
    public void onInterests(List list) {
        super.onInterests(list);
        this.loadedFlags |= 4;
        this.interests = list;
        notifyIfReady();
    }

    @Override
    public void onLanguages(List list) {
        super.onLanguages(list);
        this.loadedFlags |= 1;
        this.languages = list;
        notifyIfReady();
    }

    /**
     * Checks only delivery bits, and a list absent from requiredFlags never blocks. Example:
     * requiredFlags 5 needs languages (1) and interests (4) only.
     */
    public boolean isReadyToDispatch() {
        return (!requiresFeatured() || hasFeatured()) && (!requiresLanguages() || hasLanguages()) && ((!requiresInterests() || hasInterests()) && (!requiresMineVo() || hasMineVo()));
    }

    private void notifyIfReady() {
        // Both checks are needed: a required list delivered as null sets its bit but fails
        // allLoaded, so onComplete waits. Once ready, every further delivery calls onComplete
        // again.
        if (isReadyToDispatch() && allLoaded()) {
            onComplete(allNonEmpty());
        }
    }

    public boolean hasFeatured() {
        return (this.loadedFlags & 2) == 2;
    }

    public boolean hasMineVo() {
        return (this.loadedFlags & 8) == 8;
    }

    public boolean hasInterests() {
        return (this.loadedFlags & 4) == 4;
    }

    public boolean hasLanguages() {
        return (this.loadedFlags & 1) == 1;
    }

    public boolean allLoaded() {
        return (!requiresFeatured() || this.featured != null) && (!requiresLanguages() || this.languages != null) && ((!requiresInterests() || this.interests != null) && (!requiresMineVo() || this.mineVo != null));
    }

    /**
     * Passed to onComplete; true only when every required list was delivered and has at least one
     * element.
     */
    public boolean allNonEmpty() {
        return (!requiresFeatured() || (hasFeatured() && this.featured.size() > 0)) && (!requiresLanguages() || (hasLanguages() && this.languages.size() > 0)) && ((!requiresInterests() || (hasInterests() && this.interests.size() > 0)) && (!requiresMineVo() || (hasMineVo() && this.mineVo.size() > 0)));
    }

    public boolean requiresFeatured() {
        return (this.requiredFlags & 2) == 2;
    }

    public boolean requiresMineVo() {
        return (this.requiredFlags & 8) == 8;
    }

    public boolean requiresInterests() {
        return (this.requiredFlags & 4) == 4;
    }

    public boolean requiresLanguages() {
        return (this.requiredFlags & 1) == 1;
    }
}
