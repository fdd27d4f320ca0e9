package app.sqlite.tables;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens the local settings database, one SQLite file at a fixed path under the working folder.
 * Every call gives a new connection, which the caller closes.
 */
public class Connect {

    /**
     * The path is relative, so it resolves against the working folder. Starting the program from
     * another folder opens another file.
     */
    public static final String DB_FILE = "data/settings.db";

    public Connection db() throws SQLException {
        // SQLite creates a missing file but not missing folders.
        new File(DB_FILE).getAbsoluteFile().getParentFile().mkdirs();
        return DriverManager.getConnection("jdbc:sqlite:" + DB_FILE);
    }
}
