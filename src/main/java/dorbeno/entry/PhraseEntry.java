/*
 * Holds one phrase record tied to a dorbeno and a category, built either empty and filled through
 * setters or from a JPhrase, which also stamps the current time. Through IEntry it turns into a
 * JSON object, which carries only the dorbeno, category and phrase ids.
 */
package dorbeno.entry;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.entities.dorbeno.IPhraseId;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.log.LogWriter;

import java.util.Date;

import org.json.JSONObject;

/**
 * Links a phrase to its dorbeno and category. The id and sortOrder values are set separately
 * and are never copied from the phrase.
 */
public class PhraseEntry implements IEntry, IPhraseId {

    public PhraseEntry() {

    }

    public void setPhraseId(int phraseId) {
        this.phraseId = phraseId;
    }

    public void setDorbenoId(int dorbenoId) {
        this.dorbenoId = dorbenoId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public JPhrase getPhrase() {
        return phrase;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public int getCategoryId() {
        return this.categoryId;
    }

    public String getData() {
        return this.data;
    }

    public String getDate() {
        return this.date;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getPhraseId() {
        return this.phraseId;
    }

    @Override
    public int getDorbenoId() {
        return this.dorbenoId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes only the dorbeno, category and phrase ids, under the keys given, and leaves out id,
     * sortOrder, date, data and the phrase. Any exception from put is logged, and the partly
     * filled object is still returned.
     */
    @Override
    public JSONObject toJObject() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("dorbeNoId", getDorbenoId());
            jObj.put("categoryId", getCategoryId());
            jObj.put("phraseId", getPhraseId());
        } catch (Exception e) {
            LogWriter.logError(e);
        }
        return jObj;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPhrase(JPhrase phrase) {
        this.phrase = phrase;
    }

    /**
     * Copies the three ids from the phrase and keeps a reference to it; a null phrase throws
     * NullPointerException at the first getter.
     */
    public PhraseEntry(JPhrase phrase) {
        this.phrase = phrase;
        this.dorbenoId = phrase.getDorbenoId();
        this.phraseId = phrase.getPhraseId();
        this.categoryId = phrase.getCategoryId();
        // Stamps the entry with the moment of construction, formatted with TimeConverter's default
        // format, not a date taken from the phrase.
        this.date = TimeConverter.createDefaultFormat().format(new Date());
        // Starts data as an empty string, so getData does not return null after this constructor.
        this.data = "";
    }

    private int id;

    private int phraseId;

    private int dorbenoId;

    private int categoryId;

    private String date;

    private String data;

    private JPhrase phrase;

    private int sortOrder;
}
