package app.starter.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.Connect;

import conf.Application;

import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.time.LocalDate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job D4, the fiscal year and its database folder. */
class FYCheckerTest {

    @TempDir
    static Path dir;


    @AfterAll
    static void shutDown() {
        try {
            DriverManager.getConnection("jdbc:derby:" + dir + "/2026-27;shutdown=true");
        } catch (SQLException expectedOnShutdown) {
        }
    }

    @BeforeEach
    void companyDatabase() {
        Application.DATA_LOCATION = dir.toString();
        Application.FISCAL_YEAR = "2026-27";
        Application.HOST = "localhost";
    }

    // D4
    @Test
    void fiscalYearStartsInAprilAndDatabaseExistsOnceOpened() throws SQLException {
        LocalDate today = LocalDate.now();
        int start = today.getMonthValue() < 4 ? today.getYear() - 1 : today.getYear();
        assertEquals(start + "-" + (start % 100 + 1), new FYChecker().getFiscalYear());

        assertFalse(new FYChecker().DatabaseExist());
        new Connect().db().close();
        assertTrue(new FYChecker().DatabaseExist());
    }

    @Test
    void aDatabaseOnAnotherHostIsTakenAsExisting() {
        Application.FISCAL_YEAR = "1999-00";
        assertFalse(new FYChecker().DatabaseExist());
        Application.HOST = "db-server";
        assertTrue(new FYChecker().DatabaseExist());
    }
}
