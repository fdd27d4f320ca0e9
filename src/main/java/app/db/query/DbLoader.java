package app.db.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runs one query on the company database with bound parameters and hands its ResultSet on. An
 * SQLException is printed and the handler is not called.
 */
public class DbLoader {

    String query = "";
    /**
     * A TreeMap binds parameters in index order. Binding the same index again replaces its value.
     */
    Map<Integer, Object> params = new TreeMap<>();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbLoader bindParam(int index, Object value) {
        params.put(index, value);
        return this;
    }

    public void load(OnLoad onLoad) {
        // Each call opens its own connection and closes it together with the statement and result
        // set.
        try (Connection conn = new Connect().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            for (Map.Entry<Integer, Object> p : params.entrySet()) {
                stmt.setObject(p.getKey(), p.getValue());
            }
            try (ResultSet rs = stmt.executeQuery()) {
                // The result set is valid only during this call.
                onLoad.result(rs);
            }
        } catch (SQLException ex) {
            System.out.println("ERROR: " + ex.toString());
        }
    }

    /**
     * Reads the column TOTAL of the first row, e.g. of SELECT COUNT(*) AS TOTAL; 0 when the query
     * fails.
     */
    public int getCount() {
        // This is an array because the lambda cannot assign a local variable.
        int[] total = {0};
        load(rs -> {
            try {
                if (rs.next()) {
                    // The query must label the column TOTAL. No row, or a failed query, leaves 0.
                    total[0] = rs.getInt("TOTAL");
                }
            } catch (SQLException ex) {
                System.out.println("ERROR: " + ex.toString());
            }
        });
        return total[0];
    }
}
