/*
 * Races several endpoints concurrently and returns the first one whose probe finds it reachable.
 * race() submits one ProbeTask per endpoint to a fixed pool sized to the endpoint count, then
 * takes the finished futures in completion order. A task returns its endpoint if any attempt gets
 * a successful or 302 reply; otherwise it throws. A maintenance rule raised by any task is
 * remembered and rethrown only when no endpoint answered, and otherwise the race ends in
 * TimeoutException.
 */
package probe;

import app.response3.EndpointsResponse;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.rest.request.DelegatingGetRequest;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class EndpointRace {
    /**
     * Passed unchanged to every DelegatingGetRequest the tasks create.
     */
    private final boolean strict;
    /**
     * Number of requests each task makes. Zero or less makes every task throw TimeoutException
     * without sending anything.
     */
    private final int attempts;
    private final Endpoint[] endpoints;

    public EndpointRace(int attempts, boolean strict, Endpoint... endpoints) {
        this.attempts = attempts;
        this.endpoints = endpoints;
        this.strict = strict;
    }

    // probes all endpoints in parallel and returns the first one that answers
    public Endpoint race() throws MaintenanceException, TimeoutException {
        if (endpoints == null) {
            throw new IllegalArgumentException();
        }
        // An empty endpoint array makes this call throw IllegalArgumentException, because the pool
        // needs at least one thread.
        ExecutorService pool = Executors.newFixedThreadPool(endpoints.length);
        ExecutorCompletionService<Endpoint> executorCS =
                new ExecutorCompletionService<>(pool);
        for (Endpoint endpoint : endpoints) {
            TagCont.TagLog.verbose(" ", getClass(), "points=" + endpoint);
            executorCS.submit(new ProbeTask(endpoint, attempts, strict));
        }
        IMaintenanceRule rule = null;
        Endpoint ping = null;
        // n counts the futures still to collect. Each pass through the loop uses one, so the loop
        // ends when all tasks have reported or at the first non-null winner.
        int n = endpoints.length;
        while (n > 0) {
            try {
                Future<Endpoint> future = executorCS.take();
                if (future != null) {
                    // A task that threw surfaces here as an ExecutionException wrapping its
                    // exception.
                    ping = future.get();
                    if (ping != null) {
                        break;
                    }
                }
            } catch (InterruptedException ignored) {

            } catch (ExecutionException e) {
                Throwable throwable = e.getCause();
                // Only the latest maintenance rule is kept. Timeouts and I/O or JSON errors from
                // tasks are dropped.
                if (throwable instanceof MaintenanceException) {
                    rule = ((MaintenanceException) throwable).getRule();
                }
            } catch (Exception e) {
                LogWriter.logError(e);
            }
            --n;
        }
        // shutdown accepts no new tasks, but probes still running go on in the background. The
        // winner is returned without waiting for them.
        pool.shutdown();
        // A maintenance rule is reported only when no endpoint succeeded. For example, if A throws
        // maintenance and B succeeds, B is returned. If A throws maintenance and B times out,
        // MaintenanceException is thrown.
        if (ping == null) {
            if (rule != null) {
                throw new MaintenanceException(rule);
            }
            throw new TimeoutException();
        }
        return ping;
    }

    /**
     * Probes one endpoint with up to the given number of sequential GET requests and yields that
     * endpoint if any of them got a usable reply.
     */
    private class ProbeTask implements Callable<Endpoint> {
        private final Endpoint endpoint;
        private final int attempts;
        private final boolean strict;

        public ProbeTask(Endpoint endpoint, int attempts, boolean strict) {
            this.endpoint = endpoint;
            this.attempts = attempts;
            this.strict = strict;
        }

        @Override
        public Endpoint call() throws MaintenanceException, TimeoutException, IOException, JSONException {
            // Local copy, so the budget counts down without changing the field.
            int attempts = this.attempts;
            Endpoint ping = null;
            while (attempts > 0) {
                --attempts;
                DelegatingGetRequest request = new DelegatingGetRequest(endpoint, strict);
                EndpointsResponse response = (EndpointsResponse) request.execute();
                // A null reply silently uses up one attempt.
                if (response == null) {
                    continue;
                }
                // a redirect also counts as a reachable endpoint
                if (response.isSuccessful() || response.getStatus() == 302) {
                    endpoint.onResponse(response);
                    ping = endpoint;
                    // Success does not end the loop. The remaining attempts are still sent, and
                    // onResponse runs again for each further successful reply.
                    continue;
                }
                // Only an error reply that carries a maintenance rule aborts the task early. Any
                // other error just uses up the attempt.
                if (response.withError()) {
                    IMaintenanceRule rule = response.getMaintenance();
                    if (rule != null) {
                        throw new MaintenanceException(rule);
                    }
                }
            }
            // Reached when no attempt succeeded. For example, attempts=1 with a single reply of
            // status 500 and no maintenance rule ends here.
            if (ping == null) {
                throw new TimeoutException();
            }
            return ping;
        }
    }

}
