package app.db.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds an INSERT from a column map, or an UPDATE ... WHERE from a column map and a key map, with
 * a ? for every value. The values come back in the order of their placeholders.
 */
public class DbQuery {

    String table;
    String query = "";
    /**
     * Both lists only grow, so each instance builds one query.
     */
    List<Object> columnValues = new ArrayList<>();
    List<Object> paramValues = new ArrayList<>();

    public DbQuery(String table) {
        this.table = table;
    }

    /**
     * Names and values come from the same loop, so they stay in step whatever the map's order.
     * Column names go into the SQL text as given; only values are bound.
     */
    public DbQuery build(Map<String, Object> columns) {
        List<String> names = new ArrayList<>();
        List<String> marks = new ArrayList<>();
        for (Map.Entry<String, Object> c : columns.entrySet()) {
            names.add(c.getKey());
            marks.add("?");
            columnValues.add(c.getValue());
        }
        query = "INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES (" + String.join(", ", marks) + ")";
        return this;
    }

    /**
     * Column values come before key values, matching SET before WHERE. For example, columns {NAME:
     * "A"} and keys {ID: 5} give UPDATE T SET NAME = ? WHERE ID = ?, with "A" then 5.
     */
    public DbQuery build(Map<String, Object> columns, Map<String, Object> params) {
        List<String> sets = new ArrayList<>();
        for (Map.Entry<String, Object> c : columns.entrySet()) {
            sets.add(c.getKey() + " = ?");
            columnValues.add(c.getValue());
        }
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            keys.add(p.getKey() + " = ?");
            paramValues.add(p.getValue());
        }
        query = "UPDATE " + table + " SET " + String.join(", ", sets) + " WHERE " + String.join(" AND ", keys);
        return this;
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getColumnValues() {
        return columnValues;
    }

    public List<Object> getParamValues() {
        return paramValues;
    }
}
