/*
 * Reads a response body shaped as a "list" of short profiles through the inherited fromJson
 * binding to TypeHolder. getList always returns a list, empty when the holder or its list is
 * missing.
 */
package app.response3;

import com.daltador.alive.entities.profile.UProfileProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TypedListResponse extends JsonResponse {

    /**
     * The body: {"list": [...]}, the short profiles (UProfileProxy) its one request asks for.
     */
    private static class TypeHolder {
        List<UProfileProxy> list;

        static List toList(TypeHolder holder) {
            return holder == null ? null : holder.list;
        }
    }

    public TypedListResponse(int code, Map map, byte[] body) {
        super(code, map, body);
    }

    /**
     * Each call binds the body again, since the result is not cached.
     */
    private TypeHolder loadList() {
        return fromJson(TypeHolder.class);
    }

    public List getList() {
        List list = TypeHolder.toList(loadList());
        return list == null ? new ArrayList() : list;
    }
}
