/*
 * Chooses a working backend service and records it as the app session. request() lets only one
 * probe run at a time and starts it on a shared pool. runProbe first races two public sites to
 * confirm connectivity, then races the static endpoints, trying the stored one first. It records
 * the winner's links, flags and session. The outcome is a ProbeResult attached to the task before
 * probing starts, and the task is delivered after probing, even when probing throws an exception.
 */
package probe;

import android.content.Context;

import app.core.AppContainer;
import app.core.ExecutorPools;
import app.core.ServiceLocator;
import app.core.SettingsStore;
import app.core2.JsonEndpoint;
import app.core2.StaticEndpoints;
import app.social.SocialPingRequest;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.ReferenceTask;
import com.daltador.alive.models.ServiceEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceSelector implements ServiceRequester {

    private Context context;
    private ServiceLocator env;
    /**
     * 0 while idle and 1 while a probe runs. request() uses it to prevent overlapping probes.
     */
    private AtomicInteger running = new AtomicInteger(0);

    public ServiceSelector(Context context, ServiceLocator env) {
        this.context = context;
        this.env = env;
    }

    /**
     * Stores a found entry's links and, if its flags are positive, remembers them as the endpoint
     * id. It then sets the session, which a null entry sets to null.
     */
    private void recordEntry(ServiceEntry entry){
        if (entry != null){
            AppContainer.getProfileData().getProfileHelper()
                    .updateLinks(entry.getLinksMarker(), entry.getEndpoint().getStorage(true));
            // Only a positive value is stored, and findEntry later looks it up with
            // StaticEndpoints.findById to try that endpoint first.
            if (entry.getFlags() > 0){
                env.getSettings().setStoredId(entry.getFlags());
            }
        }
        AppContainer.getInstance().setSession(entry == null ? null : entry.getEndpoint());
    }

    /**
     * Wraps each static endpoint in a SocialPingRequest with the app version name and the constant
     * 2, then races them. It builds an entry from the winner's ping, flags and marker, and returns
     * null if the winner has no ping.
     */
    public static ServiceEntry probeEndpoints(int attempts, boolean strict ,StaticEndpoint... array) throws MaintenanceException, TimeoutException {
        SocialPingRequest[] requests = new SocialPingRequest[array.length];
        int n = 0;
        while (n < array.length) {
            requests[n] = new SocialPingRequest(array[n], My.Application.getVersionName(), 2);
            ++n;
        }
        // The cast holds because every raced endpoint is a SocialPingRequest built above.
        SocialPingRequest socialPingRequest = (SocialPingRequest) new EndpointRace(attempts, strict, requests).race();
        JsonEndpoint ping = socialPingRequest.getPing();
        if (ping == null) {
            return null;
        }
        return new ServiceEntry(ping, socialPingRequest.getFlags(), socialPingRequest.getMarker());
    }

    private void runProbe(ReferenceTask task) {
        ProbeResult entry = new ProbeResult();
        // The result is attached before probing, so the task carries it even if a step below
        // throws.
        task.setValue(entry);
        try {
            if (probeBuiltin() == null) {
                // Neither public site answered, so the result carries a rule with code -10 and no
                // entry, and the static endpoints are not tried.
                entry.setRule(new MaintenanceRule(-10));
            } else {
                ServiceEntry searched = findEntry();
                entry.setEntry(searched);
                recordEntry(searched);
                // Success depends on a network load state of 2 or more, whether or not an entry
                // was found.
                entry.setPrimary(env.getNetwork().getLoadState() >= 2);
            }
        } catch (MaintenanceException e) {
            entry.setRule(e.getRule());
        } catch (Exception e) {
            // Other failures are logged, and the result keeps whatever was set before the throw.
            LogHelper.fatal2(e);
        } finally {
            // Reset in finally so that a later request can start even after a failure.
            running.set(0);
        }
        // Runs after the reset, so a new probe may already have started before this task is
        // delivered.
        env.getInterfaces().deliver(task);
    }

    // connectivity check against well-known public sites
    private ProbeEndpoint probeBuiltin() throws MaintenanceException, TimeoutException {
        SettingsStore storage = env.getSettings();
        // Sends one attempt per site and passes the stored flag as the strict setting.
        EndpointRace race = new EndpointRace(1, storage.isStored(), ProbeEndpoint.GOOGLE, ProbeEndpoint.BAIDU);
        try {
            return (ProbeEndpoint) race.race();
        } catch (TimeoutException e) {
            // Neither site answered. This is reported as null rather than thrown, while a
            // MaintenanceException still propagates to runProbe.
            return null;
        }
    }

    private ServiceEntry findEntry(){
        SettingsStore storage = env.getSettings();
        int storedId = storage.getStoredId();
        List<StaticEndpoint> endpoints = new ArrayList<>();
        // -1 means no endpoint is stored. A stored id with no matching endpoint leaves the list
        // empty, which falls back to the full list.
        if (storedId != -1){
            StaticEndpoint endpoint = StaticEndpoints.findById(storedId);
            if (endpoint != null) endpoints.add(endpoint);
        }
        if (endpoints.size() == 0){
            // The full list, chosen by the stored flag.
            endpoints = StaticEndpoints.getEndpoints(storage.isStored());
        }
        ServiceEntry searchEntry = null;
        if (endpoints != null && !endpoints.isEmpty()){
            try {
                searchEntry = probeEndpoints(1, storage.isStored(),
                        endpoints.toArray(new StaticEndpoint[endpoints.size()]));
            } catch (TimeoutException e){
                // no endpoint answered; the result stays empty
            } catch (MaintenanceException e) {
                // Maintenance becomes an empty entry that carries the rule, and the cast requires
                // the rule to be a MaintenanceRule.
                searchEntry = ServiceEntry.empty().setMaintenanceRule((MaintenanceRule) e.getRule());
            }

        }
        // Null when no endpoints are configured, none answered, or the winner had no ping.
        return searchEntry;
    }

    @Override
    public void request(ReferenceTask task) {
        // Only one probe runs at a time. A call made while another is running returns at once, and
        // its task is not delivered.
        if (!running.compareAndSet(0, 1)){
            return;
        }
        ExecutorPools.poolExecutor.submit(() -> runProbe(task));
    }

}
