package app.db.query;

import java.sql.SQLException;

import org.json.JSONObject;

/**
 * Loads the first row of a query as a JSONObject keyed by column label; empty when no row matches.
 * NULL columns are left out.
 */
public class DbJSON {

    DbLoader loader = new DbLoader();
    /**
     * Replaced only when a row is found. An empty result or a failed query returns what it held
     * before, which is an empty object on the first call.
     */
    JSONObject json = new JSONObject();

    public DbJSON setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public JSONObject get() {
        loader.load(rs -> {
            try {
                if (rs.next()) {
                    json = new JSONObject(Result.row(rs));
                }
            } catch (SQLException ex) {
                System.out.println("ERROR: " + ex.toString());
            }
        });
        return json;
    }
}
