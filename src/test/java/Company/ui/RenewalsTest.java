/*
 * Checks the Renewals screen against the CRM: inactive plans stay off its table, and renewing the
 * selected plan raises an unpaid renewal invoice whose discounted amount is added to the unpaid
 * total shown.
 */
package Company.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.http.connect.CrmTestBase;

import conf.Application;

import java.util.Map;

import javax.swing.SwingUtilities;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class RenewalsTest extends CrmTestBase {

    @Test
    void renewRaisesAnUnpaidInvoiceForTheSelectedPlan() throws Exception {
        Application.COMPANY_ID = 40;
        insert("PLANS", Map.of("PLAN_NAME", "Retired", "SUBSCR_FEE", 100, "IS_ACTIVE", "N"));
        insert("PLANS", Map.of("PLAN_NAME", "Standard", "SUBSCR_FEE", 6000, "DISCOUNT", 10, "MAX_USER", 5, "BILL_CYCLE", 12, "IS_ACTIVE", "Y"));
        insert("INVOICE", Map.of("COMPANY_ID", 40, "PAYABLE_AMOUNT", 1000, "IS_PAID", "N", "IS_ACTIVE", "Y"));

        // A one-slot array carries the screen out of the lambda, which can only capture
        // effectively final locals; building it with invokeAndWait keeps Swing work on the event
        // thread.
        Renewals[] screen = new Renewals[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new Renewals());
        Renewals r = screen[0];
        assertEquals(1, r.table.getRowCount());
        assertEquals("Standard", r.table.getValueAt(0, 0));
        assertEquals("Unpaid: Rs 1000.00", r.lUnpaid.getText());

        SwingUtilities.invokeAndWait(() -> {
            r.table.setRowSelectionInterval(0, 0);
            r.btnRenew.doClick();
        });
        // Fee 6000 less the 10% discount is 600 off and 5400 payable; the 1000 already unpaid plus
        // 5400 gives 6400.
        assertEquals("Unpaid: Rs 6400.00", r.lUnpaid.getText());
        JSONObject invoice = row("INVOICE", "VCH_TYPE = ?", "RENEWAL");
        assertEquals("Standard|12|600|5400|N|40", invoice.get("PARTICULARS") + "|" + invoice.get("MONTH") + "|"
                + invoice.getInt("DISCOUNT_AMOUNT") + "|" + invoice.getInt("PAYABLE_AMOUNT") + "|"
                + invoice.get("IS_PAID") + "|" + invoice.get("COMPANY_ID"));
    }
}
