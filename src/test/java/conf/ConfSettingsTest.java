/*
 * Covers the settings classes in conf, on a settings file deleted and rebuilt with
 * SQLITE_Tables.Create before each test. Here DB__CompanyConfig and DB__User hold their own fields
 * and are saved or loaded through methods on the same object, unlike the app.sqlite classes that
 * take a model. Company rows feed Application through LoadDefaultCompany, and the software user is
 * inserted and then updated column by column. Save_Setup and Load_Setup keep one APP_SETUP value
 * per criteria. On a file without tables the calls are expected to answer false, "" or 0, and the
 * Load_Setup ones also show an error dialog that closingItsError closes.
 */
package conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.sqlite.tables.Connect;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uistyle.Gui;

/** SQLITE_Tables, conf.DB__CompanyConfig, conf.DB__User, Save_Setup and Load_Setup, on a fresh settings file for every test. */
@SuppressWarnings("deprecation")
class ConfSettingsTest {

    @BeforeEach
    void freshFile() {
        new File(Connect.DB_FILE).delete();
        // Create builds all six settings tables, including APP_SETUP.
        new SQLITE_Tables().Create();
    }

    static int count(String table) throws SQLException {
        try (Connection c = new Connect().db(); ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
            // Gives -1 only when the query returns no row.
            return rs.next() ? rs.getInt(1) : -1;
        }
    }

    @Test
    void createMakesAppSetupBesideTheOtherTablesAndASecondCallKeepsThem() throws SQLException {
        new File(Connect.DB_FILE).delete();
        // Repeats freshFile's steps so the set below is checked right after one Create on a
        // missing file.
        new SQLITE_Tables().Create();
        Set<String> names = new TreeSet<>();
        try (Connection c = new Connect().db(); ResultSet rs = c.getMetaData().getTables(null, null, "%", new String[] {"TABLE"})) {
            while (rs.next()) names.add(rs.getString("TABLE_NAME"));
        }
        assertEquals(Set.of("APP_SETUP", "COMPANY_DETAIL", "PRINT_PARAMS", "PRINT_SETUP", "SOFT_UPDATE", "SOFT_USER"), names);

        new Save_Setup().saveAppSetup("THEME", "dark", 1);
        // A second Create on a file that has rows keeps APP_SETUP's row.
        new SQLITE_Tables().Create();
        assertEquals("dark", new Load_Setup().loadVal("THEME"));
    }

    static void insertCompany(long id, String name) {
        DB__CompanyConfig c = new DB__CompanyConfig();
        c.setId(id);
        c.setCompanyName(name);
        // Insert is expected to store YES regardless, as the list checked in
        // companyListExistsAndUpdatesWorkOnTheRowGiven shows.
        c.setIsDefault("NO");
        c.setDataLocation("data/" + id);
        c.setHost("host" + id);
        c.setFiscalYear("2026-27");
        // Insert takes no argument and writes the fields set on this same object.
        assertTrue(c.Insert());
    }

    @Test
    void loadDefaultCompanyPutsTheSecondCompanyMadeDefaultIntoApplication() {
        insertCompany(1, "Alpha");
        insertCompany(2, "Beta");
        // Alpha was stored as default too, so this must also clear its flag for LoadDefaultCompany
        // to pick Beta.
        assertTrue(new DB__CompanyConfig().Update_Default__TO_YES(2));
        new DB__CompanyConfig().LoadDefaultCompany();

        assertEquals(2, Application.COMPANY_ID);
        // Columns that insertCompany never set come back as D:/, Rs, dd-MM-yyyy and YES.
        assertEquals(List.of("Beta", "data/2", "host2", "D:/", "2026-27", "Rs", "dd-MM-yyyy", "YES"),
                List.of(Application.COMPANY_NAME, Application.DATA_LOCATION, Application.HOST, Application.LOCAL_BACKUP_DIRECTORY,
                        Application.FISCAL_YEAR, Application.DEFAULT_CURRENCY, Application.DATE_FORMAT, Application.USE_LOGIN));
    }

    @Test
    void companyListExistsAndUpdatesWorkOnTheRowGiven() {
        insertCompany(1, "Alpha");
        insertCompany(2, "Beta");
        DB__CompanyConfig db = new DB__CompanyConfig();
        assertTrue(db.CompanyExists(1));
        assertFalse(db.CompanyExists(3));
        assertTrue(db.UpdateCompany(1, "Alpha Traders"));
        DB__CompanyConfig cfg = new DB__CompanyConfig();
        cfg.setId(2);
        cfg.setHost("server1");
        cfg.setDefaultCurrency("USD");
        // UpdateConfig writes to the row whose id it is given, 1, not the id 2 set on cfg; row 1's
        // fiscal year is expected to read 2018-19 afterwards, though cfg never set one.
        assertTrue(cfg.UpdateConfig(1));
        assertTrue(db.UpdateFiscalYear("2027-28", 2));

        List<DB__CompanyConfig> list = db.getCompanyList();
        DB__CompanyConfig a = list.get(0), b = list.get(1);
        assertEquals(List.of("Alpha Traders", "YES", "server1", "USD", "2018-19"),
                List.of(a.getCompanyName(), a.getIsDefault(), a.getHost(), a.getDefaultCurrency(), a.getFiscalYear()));
        // Beta keeps its own host and currency, and only its fiscal year changed.
        assertEquals(List.of("Beta", "YES", "host2", "Rs", "2027-28"),
                List.of(b.getCompanyName(), b.getIsDefault(), b.getHost(), b.getDefaultCurrency(), b.getFiscalYear()));

        int open = openFiles();
        for (int i = 0; i < 20; i++) db.getCompanyList();
        // Twenty listings may add at most four open files in total, which fails if each listing
        // leaves its connection open.
        assertTrue(openFiles() < open + 5, "listing leaves its connections open");
    }

    static int openFiles() {
        // Counts this process's open file descriptors from /proc/self/fd, which Linux provides.
        return new File("/proc/self/fd").list().length;
    }

    /** Runs a call whose failure shows an error dialog, and closes that dialog as the user would. */
    static <T> T closingItsError(Supplier<T> call) throws Exception {
        // The call runs on another thread so this one stays free to find and close the dialog; its
        // result is then read with a ten-second limit.
        CompletableFuture<T> answer = CompletableFuture.supplyAsync(call);
        Gui.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()), "error dialog");
        Gui.closeAll();
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    void onAFileWithoutTablesCallsAnswerNothingInsteadOfThrowing() throws Exception {
        new File(Connect.DB_FILE).delete();
        // The file was deleted after freshFile ran, so no table exists for these calls.
        assertFalse(softUser(5, "Asha").Insert_Soft_User());
        assertFalse(new DB__CompanyConfig().Insert());
        assertFalse(new DB__CompanyConfig().CompanyExists(1));
        // Load_Setup shows an error dialog on failure, so these two calls go through
        // closingItsError.
        assertEquals("", closingItsError(() -> new Load_Setup().loadVal("THEME")));
        assertEquals(0L, closingItsError(() -> new Load_Setup().loadIntVal("THEME")));
    }

    @Test
    void withNoDefaultCompanyApplicationKeepsItsValues() {
        insertCompany(1, "Alpha");
        DB__CompanyConfig db = new DB__CompanyConfig();
        // No company has id 99; the test expects no row to be default afterwards, so
        // LoadDefaultCompany finds none.
        db.Update_Default__TO_YES(99);
        Application.COMPANY_ID = 5;
        Application.COMPANY_NAME = "Kept";
        db.LoadDefaultCompany();
        // With no default found, Application keeps 5 and "Kept".
        assertEquals(5, Application.COMPANY_ID);
        assertEquals("Kept", Application.COMPANY_NAME);
    }

    static DB__User softUser(long id, String name) {
        DB__User u = new DB__User();
        u.setId(id);
        u.setName(name);
        u.setEmail(name.toLowerCase() + "@example.in");
        u.setPhone("90000" + id);
        u.setPassword("pw" + id);
        u.setActivation("KEY-" + id);
        u.setValidTill(1000 + id);
        u.setLastLogin(2000 + id);
        return u;
    }

    static List<Object> stored() {
        DB__User u = new DB__User();
        // Load_Soft_User fills this object and answers false on an empty table, as
        // softUserUpdatesWriteTheirColumnsOfThisIdOnly checks.
        assertTrue(u.Load_Soft_User());
        return List.of(u.getId(), u.getName(), u.getEmail(), u.getPhone(), u.getPassword(), u.getActivation(), u.getValidTill(), u.getLastLogin());
    }

    @Test
    void softUserInsertedLoadsBack() {
        assertTrue(softUser(5, "Asha").Insert_Soft_User());
        assertEquals(List.of(5L, "Asha", "asha@example.in", "900005", "pw5", "KEY-5", 1005L, 2005L), stored());
    }

    @Test
    void softUserUpdatesWriteTheirColumnsOfThisIdOnly() {
        assertFalse(new DB__User().Load_Soft_User());
        softUser(5, "Asha").Insert_Soft_User();

        DB__User act = softUser(5, "Other");
        act.setActivation("KEY-NEW");
        act.setLastLogin(1);
        // Only the activation key is written; the name Other and last login 1 on the object are
        // ignored.
        act.Update_Activation();
        assertEquals(List.of(5L, "Asha", "asha@example.in", "900005", "pw5", "KEY-NEW", 1005L, 2005L), stored());

        DB__User login = softUser(5, "Other");
        login.setLastLogin(3000);
        // Only the last login of id 5 is written.
        login.Update_LastLogin();
        assertEquals(List.of(5L, "Asha", "asha@example.in", "900005", "pw5", "KEY-NEW", 1005L, 3000L), stored());

        // No row has id 6, so nothing changes.
        softUser(6, "Nobody").Update_Soft_User();
        assertEquals("Asha", stored().get(1));
        // Update_Soft_User writes every field of id 5, so the activation key and last login go
        // back to this object's KEY-5 and 2005.
        softUser(5, "Asha Rao").Update_Soft_User();
        assertEquals(List.of(5L, "Asha Rao", "asha rao@example.in", "900005", "pw5", "KEY-5", 1005L, 2005L), stored());
    }

    @Test
    void appSetupSavedTwiceReadsTheSecondValue() {
        new Save_Setup().saveAppSetup("PRINTER", "Laser", 1);
        new Save_Setup().saveAppSetup("PRINTER", "Inkjet", 2);
        assertEquals("Inkjet", new Load_Setup().loadVal("PRINTER"));
        // loadIntVal reads the number saved with the value.
        assertEquals(2, new Load_Setup().loadIntVal("PRINTER"));
    }

    @Test
    void appSetupKeepsOneRowPerCriteriaAndAnUnknownOneReadsEmpty() throws SQLException {
        Save_Setup s = new Save_Setup();
        s.saveAppSetup("A", "x", 1);
        s.saveAppSetup("B", "y", 2);
        // A second save of A replaces its row, so the table holds two rows, one per criteria.
        s.saveAppSetup("A", "z", 3);
        assertEquals(2, count("APP_SETUP"));
        assertEquals("y", new Load_Setup().loadVal("B"));
        assertEquals(2, new Load_Setup().loadIntVal("B"));
        assertEquals("", new Load_Setup().loadVal("NONE"));
        // An unknown criteria reads as "" and 0.
        assertEquals(0, new Load_Setup().loadIntVal("NONE"));
    }
}
