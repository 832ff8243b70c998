/*
 * Keeps a fixed list of three named endpoints with ids 1, 2 and 4. It offers lookups by id and by
 * host, plus parallel id and name arrays for a picker. Id -1 means no endpoint: both arrays get it
 * prepended at position 0, as "-1" and "None", so a picker position is the list index plus one. Id
 * 4 is left out of the non-extended list.
 */
package app.core2;

import android.net.Uri;

import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class StaticEndpoints {

    private final static List<StaticEndpoint> endpoints = new ArrayList<StaticEndpoint>() {{
        add(new StaticEndpoint("Asia", "https://centralasia.service.example", 1));
        add(new StaticEndpoint("China", "https://centralchina.service-cn.example", 2));
        add(new StaticEndpoint("Asia Dev", "https://centralasiadev.service.example", 4));
    }};

    public static CharSequence[] getEndpointIds() {

        List result = Functions.map(endpoints, StaticEndpoints::toIdString);

        result.add(0, String.valueOf(-1));

        return (CharSequence[]) result.toArray(new CharSequence[result.size()]);
    }

    /**
     * Returns the picker position. Id -1 or an unknown id gives 0, while id 2 sits at list index 1
     * and so returns 2, matching its place in getEndpointIds.
     */
    public static int indexOfId(int id) {

        if (id ==-1)
            return 0;

        if (findById(id) == null)
            return 0;

        return Functions.findIndex(endpoints, (endpoint)-> matchesIdForIndex(id, endpoint), 0) + 1;
    }

    public static CharSequence getDisplayName(int id) {
        if (id ==-1)
            return "None";

        StaticEndpoint endpoint = findById(id);
        return endpoint != null ? endpoint.getName() : "None";
    }

    public static CharSequence[] getEndpointNames() {

        List result =  Functions.map(endpoints, StaticEndpoint::getName);

        result.add(0, "None");

        return (CharSequence[]) result.toArray(new CharSequence[result.size()]);
    }

    /**
     * Unlike getDisplayName, this returns "" rather than "None" for an unknown id.
     */
    public static String getEndpointName(int id) {
        StaticEndpoint endpoint = findById(id);
        if (endpoint == null)
            return "";

        StringBuilder result = new StringBuilder(endpoint.getName());
        return result.toString();
    }

    public static List getEndpoints(boolean extended) {

        // The extended list is a fresh ArrayList, so callers may change it without touching the
        // shared list.
        if (extended)
            return new ArrayList(endpoints);

        return Functions.filter(endpoints, (endpoint) -> isNotDevEndpoint(endpoint));
    }

    public static StaticEndpoint findById(int id) {
        return Functions.find(endpoints, (endpoint)-> matchesIdForLookup(id, endpoint));
    }

    public static StaticEndpoint findByHost(String endpointHost) {
        return Functions.find(endpoints, (endpoint) -> matchesHost(endpointHost, endpoint));
    }

    private static String toIdString(StaticEndpoint endpoint) {
        return String.valueOf(endpoint.getId());
    }



    private static Boolean matchesIdForIndex(int id, StaticEndpoint endpoint) {
        return endpoint.getId() == id;
    }

    private static Boolean isNotDevEndpoint(StaticEndpoint endpoint) {
        return endpoint.getId() != 4;
    }

    private static Boolean matchesIdForLookup(int id, StaticEndpoint endpoint) {
        return endpoint.getId() == id;
    }

    /**
     * Compares only the host part of the stored URL, exactly and case-sensitively; for example,
     * "centralasia.service.example" matches Asia.
     */
    private static Boolean matchesHost(String endpointHost, StaticEndpoint endpoint) {
        return Uri.parse(endpoint.getUrl()).getHost().equals(endpointHost);
    }

    /**
     * Any value whose text is not a known id becomes -1. For example, "2" gives 2 and "3" gives
     * -1, while non-numeric text or a null value is logged and gives -1.
     */
    public static int parseEndpointId(Object value) {

        try {
            int id = Integer.parseInt(value.toString());

            id = id != -1 && StaticEndpoints.findById(id) != null ? id : -1;

            return id;

        } catch (Exception e) {
            LogHelper.error(e);
        }

        return -1;
    }


}
