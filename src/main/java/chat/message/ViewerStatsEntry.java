/*
 * Fills a JSON entry with a max value, an index value and a data text, each under its own key.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;

public class ViewerStatsEntry extends JsonEntry {
    public void setMaxValue(int properties) {
        put("lvmn", properties);
    }

    public void setDataText(String properties) {
        put("lvd", properties);
    }

    public void setIndexValue(int properties) {
        put("lvi", properties);
    }
}
