/*
 * Plain record of one stored recent phrase, holding its own id and the dorbeno, category and
 * phrase ids. It is built from a JPhrase or filled through setters. It writes only the three
 * non-ref ids to JSON and reports the dorbeno id as its primary key. loadPhrases reads these refs
 * from RecentPhraseDao and copies their dorbeno and category ids onto the fetched phrases.
 */
package app.model5;

import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.common.entities.dorbeno.IPhraseId;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

/**
 * A lightweight phrase entry used by history lists.
 */
public class PhraseRef implements JsonHelper.IJson, IPhraseId, IKey {

    private int id;

    private int dorbenoId;

    private int categoryId;

    private int phraseId;

    public PhraseRef() { }

    /**
     * The key is the dorbeno id, not the ref id, so all refs of one dorbeno share a key.
     */
    @Override
    public Integer getPrimaryKey() {
        return Integer.valueOf(getDorbenoId());
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getPhraseId() {
        return phraseId;
    }

    @Override
    public int getDorbenoId() {
        return dorbenoId;
    }

    public void setCategoryId(int value) {
        categoryId = value;
    }

    public void setPhraseId(int value) {
        phraseId = value;
    }

    public void setId(int value) {
        id = value;
    }

    @Override
    public JSONObject toJObject() {
        var result =  new JSONObject();
        try {
            // The JSON key is spelled "dorbeNoId", and readers must use the same spelling. A
            // failed put is logged and the partly filled object is still returned.
            result.put("dorbeNoId", getDorbenoId());
            result.put("categoryId", getCategoryId());
            result.put("phraseId", getPhraseId());
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return result;
    }

    public void setDorbenoId(int value) {
        dorbenoId = value;
    }

    /**
     * @param phrase the source phrase
     */
    public PhraseRef(JPhrase phrase){
        // phraseId takes the phrase's getId. The ref's own id is left at 0.
        this.dorbenoId = phrase.getDorbenoId();
        this.categoryId = phrase.getCategoryId();
        this.phraseId = phrase.getId();
    }

}
