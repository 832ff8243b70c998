package app.response3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Typed list view of a JSON response. getList gives an empty list in place of null.
 */
public class TypedListResponse extends JsonResponse {

    private abstract static class TypeHolder {
        static List toList(TypeHolder holder) {
            throw null;
        }
    }

    public TypedListResponse(int code, Map map, byte[] body) {
        super(code, map, body);
    }

    private TypeHolder loadList() {
        return (TypeHolder) fromJson(TypeHolder.class);
    }

    public List getList() {
        loadList();
        List list = TypeHolder.toList(null);
        return list == null ? new ArrayList() : list;
    }
}
