package app.db.query;

import app.db.schema.ModelFiller;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the rows of a ResultSet into models through their @Column setters.
 */
public class Result<T> {

    Class<T> type;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> type) {
        this.type = type;
    }

    /**
     * The result set stays owned by the caller, who closes it.
     */
    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    public Result<T> build() {
        try {
            // Reads from the current position to the end, so rows already stepped over are not
            // included.
            while (rs.next()) {
                list.add(ModelFiller.fill(type, row(rs)));
            }
        } catch (SQLException ex) {
            System.out.println("ERROR: " + ex.toString());
        }
        return this;
    }

    /**
     * The first row, or a model with its defaults when there was none.
     */
    public T getModel() {
        // An empty map leaves every field at its default.
        return list.isEmpty() ? ModelFiller.fill(type, new HashMap<>()) : list.get(0);
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * The current row keyed by column label.
     */
    static Map<String, Object> row(ResultSet rs) throws SQLException {
        Map<String, Object> row = new HashMap<>();
        ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            // Labels are used, not names, so an AS alias becomes the key. When two columns share a
            // label, the last one is kept.
            row.put(md.getColumnLabel(i), rs.getObject(i));
        }
        return row;
    }
}
