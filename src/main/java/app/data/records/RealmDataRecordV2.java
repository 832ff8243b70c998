package app.data.records;

import io.realm.RealmObject;

import java.util.Date;

/**
 * The interest catalog, one record per language, stored by the local catalog cache.
 */
public class RealmDataRecordV2 extends RealmObject implements DataRecord {
    private String language;

    private String data;

    private Date date;

    public RealmDataRecordV2() {
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }
}
