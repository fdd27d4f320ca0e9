package app.db.query;

import conf.Application;

import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Points the company database of a test class at a fresh folder, and shuts it down afterwards. */
public abstract class CompanyDbTestBase {

    /**
     * Static, so each test class has one folder, and its database persists across that class's
     * tests.
     */
    @TempDir
    protected static Path dir;

    @BeforeEach
    void companyDatabase() {
        // The database lives at DATA_LOCATION/FISCAL_YEAR, the same path the shutdown URL below
        // uses.
        Application.DATA_LOCATION = dir.toString();
        Application.FISCAL_YEAR = "2026-27";
        Application.HOST = "localhost";
    }

    @AfterAll
    static void shutDown() {
        try {
            // Derby answers a successful database shutdown with an SQLException, so the exception
            // is ignored.
            DriverManager.getConnection("jdbc:derby:" + dir + "/2026-27;shutdown=true");
        } catch (SQLException expectedOnShutdown) {
        }
    }
}
