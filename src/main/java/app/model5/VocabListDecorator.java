/*
 * Turns a vocab list into ModelVocab items for the provider dorbeno's language. Sections are kept
 * at the top level, and each other item is nested under the nearest preceding kept section, or
 * stays top-level when none precedes it. decorate casts its argument to IVocabList and delegates
 * to filterVocabs.
 */
package app.model5;

import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.models.IModelDecorator;
import com.daltador.alive.models.ModelVocab;

import java.util.ArrayList;
import java.util.List;

public class VocabListDecorator implements IModelDecorator {

    private final Dorbeno provider;

    VocabListDecorator(Dorbeno provider) {
        this.provider = provider;
    }

    @Override
    public Object decorate(Object collection) {
        return filterVocabs((IVocabList)collection);
    }

    public List filterVocabs(IVocabList pack) {
        ModelVocab section = null;
        List vocabs = null;
        if (pack != null) {
            vocabs = pack.getVocabs();
        }
        // A null pack, or a null or empty vocab list, gives a new empty list.
        if (vocabs == null || vocabs.size() == 0) {
            return new ArrayList();
        }
        var result = new ArrayList(vocabs.size());
        for (var vocab: vocabs) {
            var item = new ModelVocab(provider, (IVocab)vocab).setParent(pack);
            // Items not allowed for the dorbeno's language are dropped. A dropped section does not
            // replace section, so the items after it join the previous kept section. For example,
            // [S1, a, S2 (not allowed), b] becomes [S1 containing a and b].
            if (item.isAllowedLanguage(provider.getLanguage())) {
                if (item.isSection()) {
                    // add section anyway
                    result.add(item);
                    section = item;
                } else {
                    // add an item to the last added section, or
                    // free item when no section precedes it
                    if (section == null) {
                        result.add(item);
                    } else {
                        section.addSubItem(item);
                    }
                }
            }
        }
        return result;
    }

}
