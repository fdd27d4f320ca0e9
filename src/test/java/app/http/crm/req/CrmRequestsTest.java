/*
 * Sends a support ticket, a login record and invoices through CRM__Tickets, LoginHistory and
 * Req_Invoice. It then reads the stored rows back with the row helper from CrmTestBase. Each test
 * sets Application.COMPANY_ID first, since the requests take the company from there. The ticket
 * test also saves a local user whose CRM id matches Application.DORDATIX_USER_ID, so the ticket
 * can be filled with that user's name and phone. The invoice tests check that getUnpaid sums only
 * the unpaid, active invoices of the current company.
 */
package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import User.models.Users;

import app.http.connect.CrmTestBase;
import app.http.connect.JSONParser;
import app.users.db.User_Save;

import conf.Application;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The support ticket, the login history and invoices. */
class CrmRequestsTest extends CrmTestBase {

    @Test
    void ticketCarriesTheLocalUsersNameAndPhone(@TempDir Path local) {
        Application.DATA_LOCATION = local.toString();
        Application.COMPANY_ID = 41;
        // Matches the CRM id given to the user below; the ticket is expected to take NAME and
        // PHONE from that local user and CONTACT_ID from this value.
        Application.DORDATIX_USER_ID = 77;
        Users u = new Users();
        u.setUserName("Tara");
        u.setPhone("9600000001");
        u.setDordatixID(77);
        new User_Save().save(new ArrayList<>(List.of(u)));

        // The success value of the response is the new ticket id, which is then used to find the
        // TO_DO row.
        JSONParser answer = new JSONParser(new CRM__Tickets().insert("Printer", "It does not print"));
        answer.parse();
        JSONObject ticket = row("TO_DO", "ID = ?", answer.getLongSuccess());
        assertEquals("Tara", ticket.getString("NAME"));
        assertEquals("9600000001", ticket.getString("PHONE"));
        assertEquals("Printer", ticket.getString("SUBJECT"));
        assertEquals(41, ticket.getLong("COMPANY_ID"));
        assertEquals(77, ticket.getLong("CONTACT_ID"));
    }

    @Test
    void loginIsRecordedForTheCompany() {
        Application.COMPANY_ID = 42;
        new LoginHistory().update("tara", "desk-1", 1_700_000_000_000L);
        // The row is found by company id alone; no other test here uses 42.
        JSONObject login = row("SOFT_LOGIN_HISTORY", "COMPANY_ID = ?", 42);
        assertEquals("tara", login.getString("USER_NAME"));
        assertEquals("desk-1", login.getString("SYSTEM_NAME"));
        assertEquals(1_700_000_000_000L, login.getLong("LOGIN_AT"));
    }

    static Mdl_Invoice invoice(long company, double amount, String paid) {
        Mdl_Invoice inv = new Mdl_Invoice();
        inv.setCompanyId(company);
        inv.setParticulars("Yearly plan");
        inv.setPayableAmount(amount);
        inv.setIsPaid(paid);
        return inv;
    }

    @Test
    void createdInvoiceIsOwedUntilPaid() {
        Application.COMPANY_ID = 43;
        // With no invoice stored the sum is 0.0, not an error.
        assertEquals(0.0, new Req_Invoice().getUnpaid());
        long id = new Req_Invoice().createInvoice(invoice(43, 250.5, "N"));
        assertTrue(id > 0);
        assertEquals(250.5, new Req_Invoice().getUnpaid(), 1e-9);
        JSONObject row = row("INVOICE", "ID = ?", id);
        assertEquals("Yearly plan", row.getString("PARTICULARS"));
        // invoice() never sets IS_ACTIVE, so createInvoice is expected to mark new invoices active
        // with Y.
        assertEquals("Y", row.getString("IS_ACTIVE"));
    }

    @Test
    void unpaidSumsOnlyThisCompanysUnpaidActiveInvoices() {
        Application.COMPANY_ID = 44;
        Req_Invoice req = new Req_Invoice();
        req.createInvoice(invoice(44, 100, "N"));
        req.createInvoice(invoice(44, 20.25, "N"));
        req.createInvoice(invoice(44, 1000, "Y"));
        req.createInvoice(invoice(45, 3000, "N"));
        // Inserted directly because createInvoice stores IS_ACTIVE as Y; this row is unpaid and
        // belongs to company 44 but is inactive.
        insert("INVOICE", Map.of("COMPANY_ID", 44, "PAYABLE_AMOUNT", 500, "IS_PAID", "N", "IS_ACTIVE", "N"));
        // Only the first two count, 100 + 20.25 = 120.25; the paid 1000, company 45's 3000 and the
        // inactive 500 are left out.
        assertEquals(120.25, req.getUnpaid(), 1e-9);
    }
}
