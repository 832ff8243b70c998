/*
 * Wraps one JDorbeNo as a Dorbeno. Most getters read straight through to the wrapped data. Loading
 * entries, syncing, downloading, renaming and phrase parsing are handed to the ChatDataSource
 * together with this entry. The owner profile also comes from that source, and it is used to
 * resolve the image URL and to look up language descriptions. Two derived strings are computed
 * once and cached, the resolved image path and the language tag line. The image is shown through a
 * placeholder loader that setCallback binds to a listener's view.
 */
package app.model5;

import com.daltador.alive.common.entities.dorbeno.JDorbeNo;
import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;

import app.catalog.LanguageItem;
import app.chat2.ImageViewProvider;
import app.imageloader.PlaceholderImageLoader;
import app.dorbeno.ChatDataSource;
import dorbeno.PhraseCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

/**
 * Wraps a JDorbeNo for the dorbeno lists and forwards loading, syncing, renaming and parsing
 * to the ChatDataSource passed in.
 */
public class DorbenoEntry implements Dorbeno {

    /**
     * Orders LanguageItems ascending by their integer sort key, so getTag lists known languages in
     * sort-key order.
     */
    private static final Comparator SORT_BY_KEY = (n, o) -> compareBySortKey((LanguageItem)n, (LanguageItem)o);

    /**
     * Used by StringHelper.join in getTag so every part of the tag line is upper-cased, with a
     * null part becoming an empty string.
     */
    private static final IConvert UPPERCASE_CONVERTER = (v) -> toUpperCaseSafe((String)v);

    /**
     * Null means not yet computed. An empty string means the entry has no image, which stops the
     * lookup from being repeated.
     */
    private String cachedImagePath;

    private String cachedLanguages;

    private JDorbeNo dorbeno;

    private final PlaceholderImageLoader imageHolder;

    private final ChatDataSource provider;

    public DorbenoEntry(ChatDataSource provider, JDorbeNo dorbeno) {
        this.dorbeno = dorbeno;
        imageHolder = PlaceholderImageLoader.createDorbenoLoader();
        this.provider = provider;
    }

    private String resolveImagePath() {
        // Prefers the 2x image and falls back to the plain one. If image2X is empty and image is
        // "a.png", the cache holds resolveUrl("a.png"). If both are empty, it holds "" and loadUrl
        // is given an empty path.
        if (cachedImagePath == null) {
            var image = dorbeno.getImage2X();
            if (StringHelper.isEmpty(image)) {
                image = dorbeno.getImage();
            }
            cachedImagePath = "";
            if (!StringHelper.isEmpty(image)) {
                cachedImagePath = getOwner().getUrlProvider().resolveUrl(image);
            }
        }
        return cachedImagePath;
    }

    private static int compareBySortKey(LanguageItem n,  LanguageItem o) {
        return n.getSortKey() - o.getSortKey();
    }

    /// Returns the uppercase form of [s], or an empty string when `null`.
    private static String toUpperCaseSafe(String s) {
        return s == null ? "" : s.toUpperCase();
    }

    @Override
    public JDorbeNo getBook() {
        return getDorbenoData();
    }

    @Override
    public Collection getEntries() {
        return getDorbenoData().getContentOrder();
    }

    @Override
    public void loadEntries(DorbenoCategoryItem q, PhraseCallback c) {
        getProvider().updateStatus(this, q, c);
    }

    @Override
    public void setCallback(ImageViewProvider listener) {
        // The view is bound before loading so that the result is drawn into this listener's view.
        imageHolder.setView(listener.getImageView());
        imageHolder.loadUrl(resolveImagePath());
    }

    @Override
    public List parsePhrases(JSONArray items) {
        return getProvider().parseItems(this, items);
    }

    @Override
    public com.daltador.alive.entities.profile.ProfileAccess getOwner() {
        return getProvider().getProfile();
    }

    @Override
    public String getTag() {
        // Built once. Language codes the content repository does not know are added first,
        // upper-cased and in their listed order. Translated descriptions of the known languages
        // follow, sorted by sort key. The join then upper-cases every part and separates the parts
        // with spaces. For example, "ab" unknown and "cd" known with description "Cd" gives "AB
        // CD".
        if (cachedLanguages == null) {
            var unknown = new ArrayList<String>();
            var items = new ArrayList<LanguageItem>();
            var profile = getOwner();
            for (String name: dorbeno.getAvailableLanguages()) {
                var item = profile.getContentRepository().findLanguage(name);
                if (item == null) {
                    unknown.add(name.toUpperCase());
                } else {
                    items.add(item);
                }
            }
            Collections.sort(items, SORT_BY_KEY);
            for (var item: items) {
                unknown.add(LanguageUtils.getTranslatedDescription(profile, item));
            }
            cachedLanguages = StringHelper.join(unknown, UPPERCASE_CONVERTER, " ").toString().trim();
        }
        return cachedLanguages;
    }

    @Override
    public void updateName(String text, PhraseCallback c) {
        getProvider().updateText(this, text, c);
    }

    @Override
    public boolean isLanguageSupported(String name) {
        if (StringHelper.isEmpty(name)) {
            return false;
        }
        // A name is supported when it equals the primary language or one of the available
        // languages. An empty or null name is never supported.
        if (getLanguage().compareTo(name) == 0) {
            return true;
        }
        for (String n : (Collection<String>) getChildren()) {
            if (n.compareTo(name) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addListener(ImageViewProvider listener) {
        imageHolder.compareAndResetView(listener.getImageView());
    }

    @Override
    public Collection getLanguages() {
        return getDorbenoData().getProducts();
    }

    @Override
    public String getPath() {
        return getDorbenoData().getImage2X();
    }

    @Override
    public Collection getChildren() {
        return getDorbenoData().getAvailableLanguages();
    }

    @Override
    public void sync(PhraseCallback c) {
        getProvider().updateMessage(this, c);
    }

    @Override
    public void download(PhraseCallback c) {
        getProvider().markSent(this, c);
    }

    @Override
    public boolean isLoaded() {
        return getDorbenoData().getData().getPbType() == 1;
    }

    @Override
    public DorbenoEntry getParentBook() {
        // Returns a new wrapper over the same data and source rather than this object, so the copy
        // starts with empty image-path and tag caches.
        return new DorbenoEntry(getProvider(), getDorbenoData());
    }

    @Override
    public int getId() {
        return getDorbenoData().getId();
    }

    @Override
    public String getImage() {
        return getDorbenoData().getImage();
    }

    @Override
    public String getLanguage() {
        return getDorbenoData().getLanguage();
    }

    @Override
    public String getName() {
        return getDorbenoData().getName();
    }

    protected ChatDataSource getProvider() {
        return provider;
    }

    protected JDorbeNo getDorbenoData() {
        return dorbeno;
    }

}
