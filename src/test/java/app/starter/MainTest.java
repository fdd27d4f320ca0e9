/*
 * Starts the application through Main.main against a settings file deleted before each test, then
 * inspects the visible frame it opens. The status label sits in the south of the content pane and
 * the desktop pane in its centre. configure prepares a company in the settings and in its local
 * data before start, and close disposes the frame after each test. The tests check the status text
 * with and without a configured company and that the menu bar is visible. They also check that
 * start leaves an APP_SETUP table that Save_Setup and Load_Setup can use.
 */
package app.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Company.localdb.Company_Model;
import Company.localdb.Company_Save;

import app.sqlite.db.DB__CompanyConfig;
import app.sqlite.models.CompanyDetail;
import app.sqlite.tables.Connect;
import app.sqlite.tables.check.CheckSQLiteDb;

import conf.Application;
import conf.Load_Setup;
import conf.Save_Setup;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.sql.Connection;
import java.nio.file.Path;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    /**
     * JUnit makes this a fresh folder for each test; it serves as the company's data location.
     */
    @TempDir
    Path dir;
    JFrame frame;

    @BeforeEach
    void freshSettings() {
        new File(Connect.DB_FILE).delete();
    }

    @AfterEach
    void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /** Configures company 7 in the settings and saves it locally with the given VALID_TILL. */
    private void configure(long validTill) {
        new CheckSQLiteDb().checkDb();
        CompanyDetail cd = new CompanyDetail();
        cd.setId(7);
        cd.setCompanyName("Acme Traders");
        cd.setDataLocation(dir.toString());
        cd.setFiscalYear("2026-27");
        new DB__CompanyConfig().Insert(cd);

        // Copies cd into Application before Company_Save runs, so the save uses company 7's
        // settings.
        new DB__CompanyConfig().setAppData(cd);
        Company_Model company = new Company_Model();
        company.setCompanyName("Acme Traders");
        company.setCity("Pune");
        company.setValidTill(validTill);
        new Company_Save().insert(company);
        // Reset so the company that start shows must come from the settings Main reads, not from
        // the id left by setAppData.
        Application.COMPANY_ID = 0;
    }

    private JLabel start() {
        Main.main(new String[0]);
        // The last visible JFrame found is kept; the test expects Main to show one.
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && f instanceof JFrame) {
                frame = (JFrame) f;
            }
        }
        BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
        // The status text is read from the south slot of a BorderLayout content pane, so the cast
        // fails if Main lays it out another way.
        return (JLabel) layout.getLayoutComponent(BorderLayout.SOUTH);
    }

    private JInternalFrame[] internalFrames() {
        BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
        return ((JDesktopPane) layout.getLayoutComponent(BorderLayout.CENTER)).getAllFrames();
    }

    @Test
    void startWithNoCompanySaysSo() {
        // The settings file was deleted, so no company exists, yet the menu bar is still shown.
        assertEquals("No company is configured", start().getText());
        assertTrue(frame.getJMenuBar().isVisible());
    }

    @Test
    void startCreatesTheAppSetupTable() throws Exception {
        start();
        try (Connection c = new Connect().db()) {
            assertTrue(c.getMetaData().getTables(null, null, "APP_SETUP", null).next());
        }
        new Save_Setup().saveAppSetup("THEME", "dark", 1);
        assertEquals("dark", new Load_Setup().loadVal("THEME"));
    }

    @Test
    void startShowsAValidCompany() {
        // Valid till lies one day ahead, so the company counts as valid.
        configure(System.currentTimeMillis() + 86_400_000L);
        // The name and city are shown in upper case, joined by " | ".
        assertEquals("ACME TRADERS | PUNE", start().getText());
        assertTrue(frame.getJMenuBar().isVisible());
        // A valid company opens with no internal frames on the desktop.
        assertEquals(0, internalFrames().length);
    }
}
