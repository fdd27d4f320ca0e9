/*
 * Gathers one SQL statement and its values, given directly or built by DbQuery, then runs it on a
 * new company connection. bindParam appends, so each instance serves a single statement.
 */
package app.db.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one INSERT, UPDATE or DELETE on the company database. Values are bound in the order they
 * were added.
 */
public class DbUpdater {

    String query = "";
    List<Object> values = new ArrayList<>();

    public DbUpdater setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbUpdater setQuery(String table, Map<String, Object> columns) {
        DbQuery q = new DbQuery(table).build(columns);
        return setQuery(q.getQuery()).bindParam(q.getColumnValues());
    }

    public DbUpdater setQuery(String table, Map<String, Object> columns, Map<String, Object> params) {
        DbQuery q = new DbQuery(table).build(columns, params);
        // Column values are bound before key values, matching SET before WHERE: columns {NAME: A}
        // and params {ID: 5} give UPDATE t SET NAME = ? WHERE ID = ? with values A, 5.
        return setQuery(q.getQuery()).bindParam(q.getColumnValues()).bindParam(q.getParamValues());
    }

    public DbUpdater bindParam(List<Object> values) {
        this.values.addAll(values);
        return this;
    }

    /**
     * Returns the rows changed, or 0 after a printed SQLException.
     */
    public int executeRow() {
        try (Connection conn = new Connect().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            for (int i = 0; i < values.size(); i++) {
                // JDBC parameters count from 1, so list item i fills placeholder i + 1.
                stmt.setObject(i + 1, values.get(i));
            }
            return stmt.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("ERROR: " + ex.toString());
            return 0;
        }
    }
}
