/*
 * Tests Check_Company and VerifyCompany against the CRM, with a local company saved in a per-test
 * temporary folder. Check reads the local company, shows its name and city on a label and judges
 * validity from VALID_TILL. An expired company has its validity cut to 1, after which
 * RenewSubscription hides the menu bar, closes the open frame and opens the Renewals screen.
 * VerifyCompany's task copies the CRM's version of the current company over the local row and the
 * COMPANY_DETAIL settings row, and leaves both alone when the CRM has no such company.
 */
package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Company.localdb.Company_Loader;
import Company.localdb.Company_Model;
import Company.localdb.Company_Save;
import Company.ui.Renewals;

import app.http.connect.CrmTestBase;
import app.sqlite.db.DB__CompanyConfig;
import app.sqlite.models.CompanyDetail;
import app.sqlite.tables.Connect;
import app.sqlite.tables.check.CheckSQLiteDb;

import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Check_Company (Check, isValid, RenewSubscription) and VerifyCompany's task. */
class CheckCompanyTest extends CrmTestBase {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, used to set VALID_TILL a day ahead of or
     * behind now.
     */
    static final long DAY = 86_400_000L;

    /**
     * Sets DATA_LOCATION and COMPANY_ID before saving, so the row lands in this test's folder
     * under that id.
     */
    static void saveLocal(Path local, long id, String name, String city, long validTill) {
        Application.DATA_LOCATION = local.toString();
        Application.COMPANY_ID = id;
        Company_Model c = CrmCompanyTest.company(name, city);
        c.setValidTill(validTill);
        assertTrue(new Company_Save().save(c));
    }

    @Test
    void checkShowsTheLocalCompanyAndKeepsItValid(@TempDir Path local) {
        saveLocal(local, 61, "Acme Traders", "Pune", System.currentTimeMillis() + DAY);
        JLabel label = new JLabel();
        Check_Company check = new Check_Company();
        check.Check(label);
        // Name and city are upper-cased and joined by a bar.
        assertEquals("ACME TRADERS | PUNE", label.getText());
        assertTrue(check.isValid());
        assertEquals("Acme Traders", Application.getCompany().getCompanyName());
    }

    @Test
    void expiredCompanyIsCutAndTheRenewalsScreenOpens(@TempDir Path local) throws Exception {
        saveLocal(local, 62, "Old Co", "Goa", System.currentTimeMillis() - DAY);
        insert("PLANS", Map.of("PLAN_NAME", "Yearly", "SUBSCR_FEE", 6000, "BILL_CYCLE", 12));
        Check_Company check = new Check_Company();
        check.Check(new JLabel());
        assertFalse(check.isValid());
        // The expired row is cut to 1, the same mark that cutValidity leaves.
        assertEquals(1, new Company_Loader().getCurrentCompany().getValidTill());

        JMenuBar menu = new JMenuBar();
        JDesktopPane desk = new JDesktopPane();
        JInternalFrame open = new JInternalFrame("Ledger", true, true);
        // Frames and menu are changed on the event thread; the Ledger frame, already open, shows
        // that renewal closes it.
        SwingUtilities.invokeAndWait(() -> {
            desk.add(open);
            open.setVisible(true);
            check.RenewSubscription(menu, desk);
        });
        assertFalse(menu.isVisible());
        assertTrue(open.isClosed());
        JInternalFrame shown = Arrays.stream(desk.getAllFrames())
                .filter(f -> f instanceof Renewals).findFirst().orElseThrow();
        assertTrue(shown.isVisible());
        JTable plans = find(shown, JTable.class);
        assertEquals(1, plans.getRowCount());
        assertEquals("Yearly", plans.getValueAt(0, 0));
    }

    /**
     * Searches the component tree depth-first and returns the first match, or null when none is
     * found.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void verifyTaskSyncsOnlyACompanyTheCrmHolds(@TempDir Path local) throws Exception {
        // The CRM holds the company under the given ID, and insert hands that id back for the
        // local save.
        long id = insert("COMPANY", Map.of("ID", 424_242, "COMPANY_NAME", "Synced Co", "CITY", "Agra",
                "VALID_TILL", System.currentTimeMillis() + DAY));
        saveLocal(local, id, "Stale Name", "Nowhere", System.currentTimeMillis() + DAY);
        new CheckSQLiteDb().checkDb();
        // Any leftover COMPANY_DETAIL row for this id is removed first, so Insert adds exactly one
        // row and settingsName finds it.
        deleteSettingsRow(id);
        CompanyDetail detail = new CompanyDetail();
        detail.setId(id);
        detail.setCompanyName("Stale Name");
        assertTrue(new DB__CompanyConfig().Insert(detail));
        try {
            // The task runs on the test thread, so its effects are visible as soon as run returns.
            new VerifyCompany().r.run();
            assertEquals("Agra", new Company_Loader().getCurrentCompany().getCity());
            assertEquals("Synced Co", settingsName(id));

            // A company that the CRM does not hold leaves the local one as it is.
            Application.COMPANY_ID = id + 1;
            new VerifyCompany().r.run();
            assertEquals("Agra", new Company_Loader().getCurrentCompany().getCity());
        } finally {
            // The settings row is removed even when an assertion fails, so a later run starts
            // clean.
            deleteSettingsRow(id);
        }
    }

    static String settingsName(long id) {
        return new DB__CompanyConfig().getCompanyList().stream()
                .filter(d -> d.getId() == id).findFirst().orElseThrow().getCompanyName();
    }

    static void deleteSettingsRow(long id) throws Exception {
        try (Connection con = new Connect().db()) {
            con.createStatement().executeUpdate("DELETE FROM COMPANY_DETAIL WHERE ID = " + id);
        }
    }
}
