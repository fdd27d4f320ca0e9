package app.db.query;

import java.sql.ResultSet;

/**
 * Receives the result set of a DbLoader query while its connection is still open.
 */
public interface OnLoad {
    /**
     * The result set and its connection close when this returns, so read everything needed here.
     */
    void result(ResultSet rs);
}
