/*
 * Exercises the settings database behind Connect.DB_FILE. CheckSQLiteDb and SoftUpdater build its
 * tables, DB__CompanyConfig keeps the companies and their default flag, DB__User keeps the
 * software user, and Db__PrintParam keeps print values per company. freshFile deletes the file and
 * rebuilds the tables before each test, so no rows carry over. tables and count read the file
 * directly through JDBC to check what the classes under test wrote. Several tests set
 * Application.COMPANY_ID first because the company-scoped calls read it.
 */
package app.sqlite.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.sqlite.models.CompanyDetail;
import app.sqlite.models.SoftUser;
import app.sqlite.tables.Connect;
import app.sqlite.tables.check.CheckSQLiteDb;
import app.sqlite.tables.create.SoftUpdater;

import conf.Application;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The settings tables, company settings, the software user and print parameters, on a fresh settings file for every test. */
class SettingsDbTest {

    @BeforeEach
    void freshFile() {
        // Deleting the file and then running checkDb gives each test an empty settings file with
        // its tables in place.
        new File(Connect.DB_FILE).delete();
        new CheckSQLiteDb().checkDb();
    }

    static Set<String> tables() throws SQLException {
        Set<String> names = new TreeSet<>();
        // Only entries of type TABLE are listed, so indexes or views do not show up, and the
        // TreeSet makes the comparison ignore order.
        try (Connection c = new Connect().db(); ResultSet rs = c.getMetaData().getTables(null, null, "%", new String[] {"TABLE"})) {
            while (rs.next()) names.add(rs.getString("TABLE_NAME"));
        }
        return names;
    }

    static int count(String table) throws SQLException {
        try (Connection c = new Connect().db(); ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
            // Gives -1 only when the query returns no row.
            return rs.next() ? rs.getInt(1) : -1;
        }
    }

    static CompanyDetail company(long id, String name) {
        CompanyDetail c = new CompanyDetail();
        c.setId(id);
        c.setCompanyName(name);
        // Set to NO here, though Insert is expected to store YES whatever this says.
        c.setIsDefault("NO");
        c.setDataLocation("data/" + id);
        c.setFiscalYear("2026-27");
        return c;
    }

    static List<String> namesAndFlags() {
        // Gives one "name:flag" string per company, such as Alpha:NO, in the order getCompanyList
        // returns them.
        return new DB__CompanyConfig().getCompanyList().stream().map(c -> c.getCompanyName() + ":" + c.getIsDefault()).toList();
    }

    @Test
    void checkDbAndSoftUpdaterCreateTheTablesAndASecondRunKeepsTheirRows() throws SQLException {
        // Repeats freshFile's steps so the table set below comes from checkDb and createTable run
        // on a missing file.
        new File(Connect.DB_FILE).delete();
        new CheckSQLiteDb().checkDb();
        new SoftUpdater().createTable();
        // The five tables expected after these two calls; APP_SETUP is not one of them.
        assertEquals(Set.of("COMPANY_DETAIL", "PRINT_PARAMS", "PRINT_SETUP", "SOFT_UPDATE", "SOFT_USER"), tables());

        assertTrue(new DB__CompanyConfig().Insert(company(1, "Alpha")));
        // Running both again on a file that has rows must keep them, so the one company inserted
        // is still counted.
        new CheckSQLiteDb().checkDb();
        new SoftUpdater().createTable();
        assertEquals(1, count("COMPANY_DETAIL"));
    }

    @Test
    void secondCompanyMadeDefaultIsTheDefaultCompany() {
        DB__CompanyConfig db = new DB__CompanyConfig();
        assertTrue(db.Insert(company(1, "Alpha")));
        assertTrue(db.Insert(company(2, "Beta")));
        // Both were stored with YES, so making 2 the default must also clear Alpha's flag to NO,
        // as the list below shows.
        assertTrue(db.Update_Default__TO_YES(2));

        assertEquals(2, db.getDefaultCompany().getId());
        assertEquals(List.of("Alpha:NO", "Beta:YES"), namesAndFlags());
        assertTrue(db.CompanyExists(2));
        assertFalse(db.CompanyExists(3));
    }

    @Test
    void insertAlwaysStoresDefaultAndClearingItLeavesABlankDefault() {
        DB__CompanyConfig db = new DB__CompanyConfig();
        db.Insert(company(1, "Alpha"));
        db.Insert(company(2, "Beta"));
        // Each Insert stores YES even though company() passes NO, so two defaults can exist at
        // once.
        assertEquals(List.of("Alpha:YES", "Beta:YES"), namesAndFlags());

        // Clears every flag; getDefaultCompany then gives an empty model with id 0 and name ""
        // rather than null.
        assertTrue(db.Update_Default__TO_NO());
        CompanyDetail none = db.getDefaultCompany();
        assertEquals(0, none.getId());
        assertEquals("", none.getCompanyName());
    }

    @Test
    void updatesChangeOnlyTheirCompanyAndColumns() {
        DB__CompanyConfig db = new DB__CompanyConfig();
        db.Insert(company(1, "Alpha"));
        db.Insert(company(2, "Beta"));
        Application.COMPANY_ID = 2;
        // This overload takes the company from Application.COMPANY_ID, set to 2 above, while the
        // next call is given id 1.
        assertTrue(db.UpdateCompany("Beta Traders"));
        assertTrue(db.UpdateCompany(1, "Alpha Traders"));
        CompanyDetail cfg = company(1, "Not stored");
        cfg.setHost("server1");
        cfg.setDefaultCurrency("USD");
        cfg.setUseLogin("NO");
        // Writes host, currency and login use to row 1, taken from cfg's id; the name "Not stored"
        // is not written.
        assertTrue(db.UpdateConfig(cfg));
        // The value comes first, then the company id.
        assertTrue(db.UpdateFiscalYear("2027-28", 2));

        List<CompanyDetail> list = db.getCompanyList();
        CompanyDetail a = list.get(0), b = list.get(1);
        assertEquals(List.of("Alpha Traders", "server1", "USD", "NO", "2026-27"),
                List.of(a.getCompanyName(), a.getHost(), a.getDefaultCurrency(), a.getUseLogin(), a.getFiscalYear()));
        // Beta shows the column defaults localhost, Rs and YES, since no config update reached it.
        assertEquals(List.of("Beta Traders", "localhost", "Rs", "YES", "2027-28"),
                List.of(b.getCompanyName(), b.getHost(), b.getDefaultCurrency(), b.getUseLogin(), b.getFiscalYear()));
    }

    @Test
    void setAppDataCopiesTheDefaultCompanyIntoApplication() {
        CompanyDetail c = company(2, "Beta");
        c.setHost("server1");
        c.setLocalBackupDirectory("backup");
        c.setDefaultCurrency("USD");
        c.setDateFormat("yyyy-MM-dd");
        c.setUseLogin("NO");
        DB__CompanyConfig db = new DB__CompanyConfig();
        db.Insert(c);
        // Insert stored YES, so the default company is the one just inserted.
        db.setAppData(db.getDefaultCompany());

        assertEquals(2, Application.COMPANY_ID);
        assertEquals(List.of("Beta", "data/2", "server1", "backup", "2026-27", "USD", "yyyy-MM-dd", "NO"),
                List.of(Application.COMPANY_NAME, Application.DATA_LOCATION, Application.HOST, Application.LOCAL_BACKUP_DIRECTORY,
                        Application.FISCAL_YEAR, Application.DEFAULT_CURRENCY, Application.DATE_FORMAT, Application.USE_LOGIN));
    }

    @Test
    void insertReplacesTheOneSoftUser() throws SQLException {
        DB__User db = new DB__User();
        // With no user stored, Load_Soft_User gives a model with id 0 rather than null.
        assertEquals(0, db.Load_Soft_User().getId());
        assertTrue(db.insert(softUser(7, "Asha")));
        // The second insert replaces the first, so only Ravi remains and SOFT_USER keeps one row.
        assertTrue(db.insert(softUser(8, "Ravi")));

        SoftUser u = db.Load_Soft_User();
        assertEquals(List.of(8L, "Ravi", "ravi@example.in", "900008", "pw8", "KEY-8", 1008L, 2008L),
                List.of(u.getId(), u.getName(), u.getEmail(), u.getPhone(), u.getPassword(), u.getActivationKey(), u.getValidTill(), u.getLastLogin()));
        assertEquals(1, count("SOFT_USER"));

        // After the file is removed, insert is expected to answer false instead of throwing;
        // freshFile rebuilds the file for the next test.
        new File(Connect.DB_FILE).delete();
        assertFalse(new DB__User().insert(softUser(9, "Mira")));
    }

    static SoftUser softUser(long id, String name) {
        SoftUser u = new SoftUser();
        u.setId(id);
        u.setName(name);
        u.setEmail(name.toLowerCase() + "@example.in");
        // The phone and keys derive from the id, so id 8 gives 900008, pw8 and KEY-8, matching the
        // list checked above.
        u.setPhone("90000" + id);
        u.setPassword("pw" + id);
        u.setActivationKey("KEY-" + id);
        u.setValidTill(1000 + id);
        u.setLastLogin(2000 + id);
        return u;
    }

    @Test
    void printParamSavedTwiceReadsTheSecondValue() {
        Application.COMPANY_ID = 1;
        Db__PrintParam p = new Db__PrintParam();
        assertTrue(p.save("FOOTER", "Thanks"));
        // A second save of the same key for the same company replaces the value.
        assertTrue(p.save("FOOTER", "Thank you"));
        assertEquals("Thank you", new Db__PrintParam().getValue("FOOTER"));
    }

    @Test
    void printParamsAreKeptPerCompanyAndOneNeverSavedReadsEmpty() throws SQLException {
        Db__PrintParam p = new Db__PrintParam();
        Application.COMPANY_ID = 1;
        // The same key under company 1 and company 2 gives two rows, and reads follow
        // Application.COMPANY_ID at call time.
        p.save("FOOTER", "Thanks");
        Application.COMPANY_ID = 2;
        p.save("FOOTER", "Regards");
        assertEquals("Regards", p.getValue("FOOTER"));
        // A key that was never saved reads as "" rather than null.
        assertEquals("", p.getValue("HEADER"));
        Application.COMPANY_ID = 1;
        assertEquals("Thanks", p.getValue("FOOTER"));
        assertEquals(2, count("PRINT_PARAMS"));
    }
}
