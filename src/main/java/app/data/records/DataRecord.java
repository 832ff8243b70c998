package app.data.records;

import java.util.Date;

/**
 * A catalog downloaded from the server and kept in the local database: the JSON text of one
 * language's list and when it was stored.
 */
public interface DataRecord {

    String getData();

    void setData(String data);

    void setLanguage(String language);

    void setDate(Date date);
}
