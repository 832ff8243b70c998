/*
 * JSON payload kept in a StateEntry's data. Its "type" tells the manager whether the record
 * belongs to a regular message (1) or a decorator (2).
 */
package app.download3;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

public class TaskData extends JsonEntry {

    private TaskData(String json) {
        super(json);
    }

    public static TaskData parse(String json) {
        // Empty or unparsable input yields an empty object whose type defaults to 1, so such
        // records count as regular.
        if (StringHelper.isEmpty(json))
            return new TaskData();

        TaskData data;
        try {
            data = new TaskData(json);
        } catch (Exception e) {
            data = new TaskData();
        }

        return data;
    }

    public int getType() {
        return optInt("type", 1);
    }

    public boolean isDecorator() {
        return getType() == 2;
    }

    public void setType(int type) {
        put("type", type);
    }

    public boolean isRegular() {
        return getType() == 1;
    }

    public TaskData() {
    }
}
