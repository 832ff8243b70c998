/*
 * Wraps the JSON of an upload response. getFiles reads the "files" array and wraps each item
 * object in another FileListEntry, returned in an ArrayList. MediaUploader logs the first such
 * entry when a response reports errors.
 */
package remote.files;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class FileListEntry extends JsonEntry {
    FileListEntry(JSONObject object) {
        super(object);
    }

    public List getFiles() {
        return getFromArray("files", new IListCreator() {
            @Override
            public FileListEntry newItem(String name, JSONObject object) {
                return new FileListEntry(object);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        });
    }
}
