/*
 * Runs place searches off the caller's thread and hands results back through the session handler.
 * The add methods queue requests and start at most one worker at a time, guarded by the running
 * flag; the worker drains the queue and serves only the newest usable request, so a burst of
 * requests yields one search. Query requests use autocomplete with an optional location, and
 * location requests use a nearby search. lookupPlace bypasses the queue: it fetches details for
 * one place, fills its address from reverse geocoding and delivers a list with one place.
 * Listeners are held through soft references and are skipped if they have been collected.
 */
package app.chat3;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.geo_location.ModelGeoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.daltador.alive.rest.request.geo_google.GooglePlaceLocation;
import com.daltador.alive.rest.request.geo_google.IGooglePlace;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoAutoPlaces;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoNearPlaces;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoPlaceDetails;
import com.daltador.alive.rest.request.geo_google.RequestGoogleGeoReverseGeocoding;
import com.daltador.alive.rest.response.geo_google.ResponseGoogleGeo;
import com.daltador.alive.hp_interfaces.ResultTask;

import app.core.ExecutorPools;

import org.json.JSONException;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class GeoPlaceLoader {

    private final UserSessionContext user;
    /**
     * Requests from any thread; the worker keeps only the last usable one, and the others are
     * dropped without a callback.
     */
    private final ConcurrentLinkedQueue requests = new ConcurrentLinkedQueue();
    /**
     * 0 when idle, 1 while a worker is scheduled or running; compareAndSet lets only one caller
     * schedule it.
     */
    private final AtomicInteger running = new AtomicInteger(0);

    /**
     * One search and, once run, its results; useQuery picks autocomplete over nearby search, and
     * NaN coordinates mean no location was given.
     */
    private static class GeoRequest {

        boolean useQuery;
        /**
         * A soft reference lets the callback be collected while a request waits; delivery then
         * does nothing.
         */
        SoftReference listener;
        String query;
        double latitude, longitude;
        List results;

        GeoRequest(GeoCallback listener, String query, double latitude, double longitude, boolean useQuery){

            this.latitude = latitude;
            this.longitude = longitude;
            this.query = query;
            this.useQuery = useQuery;
            this.listener = new SoftReference(listener);
        }

        GeoRequest(GeoCallback listener, String query){

            this(listener, query, Double.NaN, Double.NaN, true);
        }
    }

    public void addByQuery(GeoCallback listener, String query, double latitude, double longitude){

        requests.add(new GeoRequest(listener, query, latitude, longitude, true));
        startProcessing();
    }

    /**
     * Like addByQuery without coordinates, so the autocomplete request carries no location.
     */
    public void addByName(GeoCallback listener, String displayName){

        requests.add(new GeoRequest(listener, displayName));
        startProcessing();
    }

    /**
     * Location requests have a null query but are never skipped as empty, because useQuery is
     * false.
     */
    public void addByLocation(GeoCallback listener, double latitude, double longitude){

        requests.add(new GeoRequest(listener,  null, latitude, longitude, false));
        startProcessing();
    }

    /**
     * Requests with useQuery and an empty query are discarded, e.g. queued queries "ca", "" and
     * "cat" leave only "cat". Results stay null when the fetch fails or finds nothing.
     */
    private void processRequests() {

        GeoRequest request = null;
        try {

            // drain the queue and serve only the latest request that has a usable query
            GeoRequest next;
            while ((next = (GeoRequest) requests.poll()) != null) {

                if (next.useQuery && StringHelper.isEmpty(next.query))
                    continue;
                request = next;
            }

            if (request != null) {

                request.results = request.useQuery ? toModelPlaces(fetchAutoPlaces(request)) : toModelPlaces(fetchNearPlaces(request));
            }

        } catch (Exception e) {

            LogHelper.error(e);

        } finally {

            // running is reset before the queue is checked, so a request added meanwhile either
            // starts its own worker or is picked up by the startProcessing call here; the result
            // is delivered only when the queue is empty, since a newer request takes its place.
            running.set(0);
            if(requests.isEmpty())
                deliver(getUser(), request);
            else
                startProcessing();
        }
    }

    /**
     * Schedules a worker on the shared pool only on the change from 0 to 1; calls made while one
     * is pending rely on it to drain the queue.
     */
    private void startProcessing() {

        if (running.compareAndSet(0, 1))
            ExecutorPools.poolExecutor.execute(() -> processRequests());
    }

    private UserSessionContext getUser() {

        return user;
    }

    /**
     * Posts to the session handler so the callback runs on that handler's thread; a null request
     * delivers nothing, and the listener gets the request's query and its results, which may be
     * null.
     */
    private void deliver(UserSessionContext user, GeoRequest request){

        if (request != null) {
            user.getHandler().post(new ResultTask(user, request) {
                @Override
                public void onResult(Object object) {
                    notifyListener((GeoRequest) object);
                }

                public void notifyListener(GeoRequest request) {

                    GeoCallback l = (GeoCallback) request.listener.get();
                    if (l != null) {
                        try {

                            l.onResult(request.query, request.results);
                        } catch (Exception e) {

                            LogHelper.error(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds the location only when latitude is a number; a failed or missing response gives null,
     * which toModelPlaces passes on.
     */
    private List fetchAutoPlaces(GeoRequest request) throws IOException, JSONException {

        UserSessionContext user = getUser();
        RequestGoogleGeoAutoPlaces req = new RequestGoogleGeoAutoPlaces(user.getProfileApi());
        req.setInput(request.query);
        if(!Double.isNaN(request.latitude))
            req.setLocation(request.latitude, request.longitude);
        ResponseGoogleGeo response = (ResponseGoogleGeo) req.execute();
        return response != null && response.isSuccessful() ? response.getAutoPlaces() : null;
    }

    private List fetchNearPlaces(GeoRequest request) throws IOException, JSONException {

        UserSessionContext user = getUser();
        RequestGoogleGeoNearPlaces req = new RequestGoogleGeoNearPlaces(user.getProfileApi());
        req.setLocation(request.latitude, request.longitude);
        ResponseGoogleGeo response = (ResponseGoogleGeo) req.execute();
        return response != null && response.isSuccessful() ? response.getPlaces() : null;
    }

    public static interface GeoCallback {

        void onResult(String query, List<ModelGeoPlace> places);
    }

    /**
     * Runs straight on the pool, outside the queue and the running flag, so it neither replaces
     * queued searches nor is replaced by them.
     */
    public void lookupPlace(GeoCallback geoCallback, IGooglePlace place) {

        GeoRequest request = new GeoRequest(geoCallback, null);
        ExecutorPools.poolExecutor.execute(() -> resolvePlace(place, request));
    }

    /**
     * Results are set only when both the details and the reverse geocoding succeed; the first
     * reverse result's address components and formatted address replace those from the details.
     * The finally block always delivers, so on any failure or empty reply the listener gets null
     * results.
     */
    private void resolvePlace(IGooglePlace place, GeoRequest request) {

        UserSessionContext user = getUser();
        try {

            GooglePlace googlePlace = fetchPlaceDetails(place);

            if(googlePlace != null){

                List reverse = reverseGeocode(googlePlace);
                if(reverse != null && !reverse.isEmpty()) {

                    GooglePlace rev = (GooglePlace)reverse.get(0);
                    googlePlace.setAddressComponents(rev.getAddressComponents());
                    googlePlace.setFormattedAddress(rev.getFormattedAddress());
                    request.results = new ArrayList<>();
                    request.results.add(new ModelGeoPlace(googlePlace));
                }
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        finally {

            deliver(user, request);
        }
    }

    private GooglePlace fetchPlaceDetails(IGooglePlace place) throws IOException, JSONException {

        UserSessionContext user = getUser();
        RequestGoogleGeoPlaceDetails req = new RequestGoogleGeoPlaceDetails(user.getProfileApi());
        req.setPlaceID(place.getPlaceID());
        req.setLanguage(LanguageUtils.getUserLanguage(user));

        ResponseGoogleGeo response = (ResponseGoogleGeo) req.execute();

        return response != null && response.isSuccessful() ? response.getPlaceDetails() : null;
    }

    private List reverseGeocode(IGooglePlace place) throws IOException, JSONException {

        UserSessionContext user = getUser();
        RequestGoogleGeoReverseGeocoding req = new RequestGoogleGeoReverseGeocoding(user.getProfileApi());
        // Reverse geocoding uses the coordinates from the fetched details' geometry.
        GooglePlaceLocation location = place.getGeometry().getLocation();
        req.setLocation(location.getLatitude(), location.getLongitude());

        ResponseGoogleGeo response = (ResponseGoogleGeo)req.execute();
        return response != null && response.isSuccessful() ? response.getPlaces() : null;
    }

    /**
     * Returns null, not an empty list, for null or empty input; every element is cast to
     * IGooglePlace.
     */
    private List<ModelGeoPlace> toModelPlaces(List list){

        List<ModelGeoPlace> places = null;

        if(list != null && !list.isEmpty()){

            places = new ArrayList<>(list.size());

            for (Object jsonObject : list) {

                places.add(new ModelGeoPlace((IGooglePlace) jsonObject));
            }
        }

        return places;
    }

    public GeoPlaceLoader(UserSessionContext user) {

        this.user = user;
    }

}
