/*
 * Checks the fiscal year string from FYChecker and its DatabaseExist answer. That answer turns
 * true once a connection has opened the company database, or when Application.HOST names another
 * host.
 */
package app.starter.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.Connect;
import app.db.query.CompanyDbTestBase;

import conf.Application;

import java.sql.SQLException;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/** The fiscal year and its database folder. */
class FYCheckerTest extends CompanyDbTestBase {

    @Test
    void fiscalYearStartsInAprilAndDatabaseExistsOnceOpened() throws SQLException {
        LocalDate today = LocalDate.now();
        // January to March belong to the year begun the previous April, so in February of year Y
        // the start is Y - 1; a start of 2026 gives 2026-27 (26 + 1).
        int start = today.getMonthValue() < 4 ? today.getYear() - 1 : today.getYear();
        assertEquals(start + "-" + (start % 100 + 1), new FYChecker().getFiscalYear());

        assertFalse(new FYChecker().DatabaseExist());
        // Opening and closing a connection is enough for the database to count as existing.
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
