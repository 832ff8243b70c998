/*
 * Pings an endpoint through a Callable that retries RequestPing up to a set number of attempts.
 * Each successful response is passed to the endpoint's handlePing and the endpoint is returned. A
 * reported maintenance rule or a run with no success ends in an exception instead.
 */
package com.daltador.alive.common.tasks.ping;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.rest.request.RequestPing;
import com.daltador.alive.common.rest.response.ResponsePing;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public class ConcurrentPing<T extends IPingEndpoint> {

    private static class PingTask<T extends IPingEndpoint> implements Callable<T> {
        private IPingEndpoint endpoint;
        private int attempts;
        private boolean verbose;

        @Override
        public T call() throws MaintenanceException, TimeoutException {
            IPingEndpoint endpoint = null;
            int attempts = this.attempts;
            // A success does not stop the loop, so every remaining attempt is still sent and
            // handlePing runs once per successful response.
            while (attempts > 0) {
                attempts--;
                ResponsePing ping = (ResponsePing) new RequestPing(this.endpoint, this.verbose).execute();
                if (ping == null) {
                    continue;
                }
                if (ping.isSuccessful()) {
                    this.endpoint.handlePing(ping);
                    endpoint = this.endpoint;
                    continue;
                }
                // A maintenance rule aborts at once, even after earlier successes; other errors
                // and null responses just use up an attempt.
                if (ping.withError()) {
                    IMaintenanceRule maintenance = ping.getMaintenance();
                    if (maintenance != null) {
                        throw new MaintenanceException(maintenance);
                    }
                }
            }
            // Zero or negative attempts also end here with a TimeoutException.
            if (endpoint == null) {
                throw new TimeoutException();
            }
            return (T) this.endpoint;
        }
    }
}
