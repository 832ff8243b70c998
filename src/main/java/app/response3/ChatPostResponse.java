/*
 * Typed view over a chat POST reply. The parent ResponsePost supplies the parsed json, and each
 * getter reads one field from it on demand without caching, so every call reads the JSON again.
 * Commands and chat pieces are turned into lists through JsonHelper.toList with inline creators.
 * The timestamp is parsed from a string, and an embedded maintenance rule is rebuilt from its JSON
 * text.
 */
package app.response3;

import app.entries.ChatEntry;

import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatPostResponse extends ResponsePost {

    protected ChatPostResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    /**
     * Public way to build an instance, since the three-argument constructor is protected.
     */
    public static ChatPostResponse create(int statusCode, Map headers, byte[] body) {
        return new ChatPostResponse(statusCode, headers, body);
    }

    public List getCommands() {
        return JsonHelper.toList(json.optJSONArray("commands"), new JsonEntry.IListCreator() {
            @Override
            public JCommand newItem(String key, JSONObject json) {
                return new JCommand(json);
            }

            @Override
            public List newList() {
                return new ArrayList<>();
            }
        });
    }


    public String getHpDevId() {
        return json.optString("hpdevid");
    }


    public int getErrorCode() {
        return json.optInt("err");
    }

    public String getMessageMarker() {
        return json.optString("mm");
    }

    public List getPieces() {
        return JsonHelper.toList(json.optJSONArray("pieces"), new JsonEntry.IListCreator() {
            @Override
            public ChatEntry newItem(String key, JSONObject json) {
                // Every piece is built with the same fixed tag "Ls" passed to ChatEntry.fromJson.
                return ChatEntry.fromJson(json, "Ls");
            }

            @Override
            public List newList() {
                return new ArrayList<>();
            }
        });
    }


    /**
     * If parsing throws, the error is logged and 0 is returned instead.
     */
    public long getTime() {
        try {
            return TimeConverter.parseTime(json.optString("time"));
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return 0;
    }

    /**
     * The maintenance rule the server sent with the reply; null when it sent none.
     */
    public IMaintenanceRule getMaintenance() {
        // The null check on json lets this be called even when the body did not parse.
        JSONObject rule = json != null ? json.optJSONObject("maintenance") : null;
        if (rule == null) {
            return null;
        }
        try {
            // MaintenanceRule is built from text, so the rule goes through its string form; any
            // exception is logged and gives null.
            return new MaintenanceRule(rule.toString());
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    @Override
    public boolean withError() {
        return super.withError() || json == null;
    }

    /**
     * Builds a response from a status and message alone, with no headers or body.
     */
    public ChatPostResponse(int statusCode, String message) {
        super(statusCode, message);
    }
}
