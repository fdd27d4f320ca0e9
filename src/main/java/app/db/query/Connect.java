/*
 * Builds a Derby JDBC URL from Application settings, opens a connection and makes sure the schema
 * exists before handing it to the caller, who closes it. DbLoader and DbUpdater open each
 * connection through db(), so the schema check runs on every one.
 */
package app.db.query;

import conf.Application;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Opens the company database DATA_LOCATION/FISCAL_YEAR: embedded Derby when Application.HOST is
 * localhost, else the Derby network server at HOST:PORT. A database that does not exist yet is
 * created with the tables of company-schema.sql.
 */
public class Connect {

    public Connection db() throws SQLException {
        String name = Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
        // create=true lets Derby create the database when it does not exist yet, which is why the
        // schema check follows.
        String url = Application.HOST.equals("localhost")
                ? "jdbc:derby:" + name + ";create=true"
                : "jdbc:derby://" + Application.HOST + ":" + Application.PORT + "/" + name + ";create=true";
        Connection conn = DriverManager.getConnection(url, Application.DATABASE_USER_NAME, Application.DATABASE_PASSWORD);
        createSchema(conn);
        return conn;
    }

    private void createSchema(Connection conn) throws SQLException {
        // The COMPANY table stands for the whole schema: when it exists, no statement of the
        // script runs.
        try (ResultSet rs = conn.getMetaData().getTables(null, null, "COMPANY", null)) {
            if (rs.next()) {
                return;
            }
        }
        try (InputStream in = Connect.class.getResourceAsStream("/company-schema.sql");
                Statement stmt = conn.createStatement()) {
            String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The script is split at every semicolon, so no statement in it may hold a semicolon
            // of its own; blank pieces, such as the one after the last semicolon, are skipped.
            for (String sql : schema.split(";")) {
                if (!sql.isBlank()) {
                    stmt.executeUpdate(sql);
                }
            }
        } catch (IOException ex) {
            throw new SQLException("Cannot read company-schema.sql", ex);
        }
    }
}
