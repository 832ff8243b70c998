/*
 * Describes one service endpoint with its flags, a links marker and the compatibilities read from
 * the endpoint when the entry is built. A maintenance rule can be attached later through the
 * chained setter and is null until then.
 */
package com.daltador.alive.models;

import android.annotation.SuppressLint;

import com.daltador.alive.common.help_classes.config.Compatibilities;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.StreamTypeNames;

import app.core2.Endpoint;
import app.core2.JsonEndpoint;

import org.json.JSONObject;

public class ServiceEntry {

    private final Endpoint _endpoint;
    @SuppressLint("UseSparseArrays")
    private MaintenanceRule _maintenanceRule;
    private int _flags;
    private final Compatibilities _compatibilities;
    private final String _linksMarker;

    public ServiceEntry(JsonEndpoint endpoint, int flags, String linksMarker) {
        _endpoint = endpoint;
        _flags = flags;
        // Compatibilities are read once here and not re-read from the endpoint later.
        _compatibilities = new Compatibilities(endpoint.getCompatibilities());
        _linksMarker = linksMarker;
    }

    /**
     * Entry built from an empty JSON object with no flags and an empty marker, for cases that need
     * an entry without service data.
     */
    public static ServiceEntry empty() {
        return new ServiceEntry(new JsonEndpoint(new JSONObject()), 0, "");
    }

    public Compatibilities getCompatibilities() {
        return _compatibilities;
    }

    public Endpoint getEndpoint() {
        return _endpoint;
    }

    public int getFlags() {
        return _flags;
    }

    public String getLinksMarker() {
        return _linksMarker;
    }

    public MaintenanceRule getMaintenanceRule() {
        return _maintenanceRule;
    }

    public String getName() {
        // The name does not depend on this entry's endpoint or flags.
        return StreamTypeNames.getTypeName(1);
    }

    public ServiceEntry setMaintenanceRule(MaintenanceRule rule) {
        _maintenanceRule = rule;
        return this;
    }
}
