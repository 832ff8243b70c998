package app.response2;

import com.daltador.alive.common.rest.response.ResponseJson;

import chat.message.ChatUpdate;

import java.util.Map;

import org.json.JSONObject;

public class SingleMomentResponse extends ResponseJson {

    private JSONObject response;

    protected SingleMomentResponse(final int code,
                                   final Map parameters,
                                   final byte[] data) {
        super(code, parameters, data);
    }

    public static SingleMomentResponse from(final int code,
                                            final Map parameters,
                                            final byte[] data) {
        // parsing happens after construction, so response is unset while the superclass
        // constructor runs.
        final SingleMomentResponse holder = new SingleMomentResponse(code, parameters, data);
        holder.response = ResponseJson.parseJson(data);
        return holder;
    }

    /**
     * returns the single moment currently loaded.
     *
     * @return ChatUpdate instance for the moment.
     */
    public ChatUpdate getMoment() {
        // the "data" object itself is the moment; null when it is missing or not an object.
        final JSONObject data = response == null ? null : response.optJSONObject("data");
        return data == null ? null : new ChatUpdate(data);
    }

    /**
     * returns the error code of the response.
     *
     * @return int read from the "er" field.
     */
    public int getError() {
        // this reads "er", while the other responses read "err"; 0 when the key is missing, and
        // -8, as in FeedResponse, when the body was not parsed.
        return response == null ? -8 : response.optInt("er");
    }
}
