/*
 * Abstraction for running a multipart request and returning its untyped result.
 */
package app.core;

import com.daltador.alive.rest.request.MultipartRequest;

public interface RequestRunner {
    Object runRequest(MultipartRequest request);
}
