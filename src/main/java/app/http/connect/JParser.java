package app.http.connect;

import app.db.schema.ModelFiller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the CONTENT of a CRM answer into models through their @Column setters: one row for
 * get_row, a list of rows for get_all.
 */
public class JParser<T> {

    Class<T> type;
    JSONParser parser;

    public JParser(Class<T> type) {
        this.type = type;
    }

    /**
     * Must be called before any getter, because until then parser is null.
     */
    public JParser<T> setString(String json) {
        parser = new JSONParser(json);
        parser.parse();
        return this;
    }

    public int getIntSuccess() {
        return parser.getIntSuccess();
    }

    /**
     * The first row, or a model with its defaults when the answer holds none.
     */
    public T getModel() {
        // Builds the whole list only to take its first row.
        ArrayList<T> list = getList();
        return list.isEmpty() ? ModelFiller.fill(type, new HashMap<>()) : list.get(0);
    }

    public ArrayList<T> getList() {
        ArrayList<T> list = new ArrayList<>();
        Object content = parser.obj.opt("CONTENT");
        // A CONTENT array is the list, and a single object becomes one row. Anything else gives an
        // empty list.
        JSONArray rows = content instanceof JSONArray ? (JSONArray) content : new JSONArray();
        if (content instanceof JSONObject) {
            rows.put(content);
        }
        for (int i = 0; i < rows.length(); i++) {
            // Every array element must be an object, or getJSONObject throws JSONException. toMap
            // turns JSON null into null, which ModelFiller skips.
            list.add(ModelFiller.fill(type, rows.getJSONObject(i).toMap()));
        }
        return list;
    }
}
