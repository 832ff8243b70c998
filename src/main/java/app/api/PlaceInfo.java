/*
 * Place description with long and short names and a raw list of types.
 */
package app.api;

import java.util.List;

public interface PlaceInfo {
    String getLongName();
    String getShortName();
    List getTypes();
}
