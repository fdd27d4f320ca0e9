/*
 * Holds the parts of one SELECT and hands them out as text fields through getParam, with the bound
 * values serialised as a JSON array.
 */
package app.http.connect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Describes a SELECT on the CRM's database as form fields: the CRM runs
 * SELECT select FROM table join WHERE where, with args bound to the ? marks in order.
 */
public class MySQLQuery implements HttpParam {

    String table;
    String select = "*";
    List<String> joins = new ArrayList<>();
    String where = "";
    List<Object> args = new ArrayList<>();

    public MySQLQuery(String table) {
        this.table = table;
    }

    public MySQLQuery select(String select) {
        this.select = select;
        return this;
    }

    public MySQLQuery selectAll() {
        return select("*");
    }

    public MySQLQuery innerJoin(String table, String column, String onColumn) {
        // The join condition is written into the text as given, not bound as an argument.
        joins.add("INNER JOIN " + table + " ON " + column + " = " + onColumn);
        return this;
    }

    public MySQLQuery filter(String filter, Object... args) {
        this.where = filter;
        // filter replaces both the condition and its values, while where replaces only the
        // condition and keeps earlier values.
        this.args = Arrays.asList(args);
        return this;
    }

    public MySQLQuery where(String where) {
        this.where = where;
        return this;
    }

    public Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        map.put(TABLE, table);
        map.put(SELECT, select);
        map.put(JOIN, String.join(" ", joins));
        map.put(WHERE, where);
        // The Renewals query gives table PLANS, select *, an empty join, where IS_ACTIVE = ? and
        // args ["Y"].
        map.put(ARGS, new JSONArray(args).toString());
        return map;
    }
}
