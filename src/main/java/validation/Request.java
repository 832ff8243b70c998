/*
 * Declares a single execute call that yields an AuthResponse.
 */
package validation;

import app.response3.AuthResponse;

public interface Request {

    AuthResponse execute();

}
