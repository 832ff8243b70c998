/*
 * A read-only view of a picked region: root and sub codes and names, plus a JSONArray form of the
 * code pair.
 */
package app.region.picker;

import org.json.JSONArray;

public interface RegionInfo {

    String getSubName();
    JSONArray toPairArray();
    String getRootName();
    String getSubCode();
    String getRootCode();

}
