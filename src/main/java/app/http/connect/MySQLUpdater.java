package app.http.connect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describes an insert or update on the CRM's database as form fields: the columns to write and,
 * for an update, the key columns of the rows to change (joined with AND).
 */
public class MySQLUpdater implements HttpParam {

    String table;
    Map<String, Object> columns = new HashMap<>();
    Map<String, Object> params = new HashMap<>();

    public MySQLUpdater(String table) {
        this.table = table;
    }

    public MySQLUpdater setColumns(Map<String, Object> columns) {
        // The map is kept, not copied, so later changes to it are sent too.
        this.columns = columns;
        return this;
    }

    public MySQLUpdater setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put(TABLE, table);
        map.put(COLUMNS, new JSONObject(columns).toString());
        // JSONObject drops entries whose value is null, so a column cannot be set to NULL this
        // way. An update with no key columns sends {}.
        map.put(PARAMS, new JSONObject(params).toString());
        return map;
    }
}
