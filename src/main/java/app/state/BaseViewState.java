package app.state;

import app.request.RequestSpec;

/**
 * Common type of the view states that AppState hands out. Each of them is a request that the
 * tasks fill and send, so a state can be returned wherever an ApiRequest is expected, and it takes
 * every body field of RequestSpec.
 */
public interface BaseViewState extends RequestSpec {
}
