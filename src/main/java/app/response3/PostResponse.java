/*
 * Thin ResponsePost subclass whose create factory just forwards code, headers and body.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponsePost;

import java.util.Map;

public class PostResponse extends ResponsePost {
    protected PostResponse(int code, Map map, byte[] body) {
        super(code, map, body);
    }

    public static PostResponse create(int code, Map map, byte[] body) {
        return new PostResponse(code, map, body);
    }
}
