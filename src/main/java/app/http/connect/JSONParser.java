package app.http.connect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a CRM answer {"SUCCESS": n, "CONTENT": {...}}. An empty answer, or one that is not JSON,
 * reads as SUCCESS 0 with an empty CONTENT.
 */
public class JSONParser {

    String json;
    JSONObject obj = new JSONObject();

    public JSONParser(String json) {
        this.json = json;
    }

    public void parse() {
        try {
            obj = new JSONObject(json);
        } catch (JSONException | NullPointerException ex) {
            obj = new JSONObject();
        }
    }

    public int getIntSuccess() {
        // optInt also reads a SUCCESS sent as text, such as "1". Anything else gives 0.
        return obj.optInt("SUCCESS", 0);
    }

    public long getLongSuccess() {
        return obj.optLong("SUCCESS", 0);
    }

    public JSONObject getContent() {
        // A CONTENT that is an array, or is absent, gives an empty object here.
        JSONObject content = obj.optJSONObject("CONTENT");
        return content == null ? new JSONObject() : content;
    }
}
