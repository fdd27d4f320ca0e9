/*
 * Registers companies through CRM__CompanySave.insert and reads them back with Company__Loader.
 * The tests check the stored fields, the validity period set on registration, and that update
 * calls touch only the company in Application.COMPANY_ID. register turns the insert response into
 * the new company id through JSONParser. Tests put that id into Application.COMPANY_ID before
 * calling the save or loader methods that work on the current company. loadById and loadMyCompany
 * are checked against rows inserted directly, ids with no row, and user assignments made with
 * Save_Users.
 */
package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Company.localdb.Company_Model;

import User.http.Save_Users;

import app.http.connect.CrmTestBase;
import app.http.connect.JSONParser;

import conf.Application;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The company on the CRM, through CRM__CompanySave and Company__Loader. */
class CrmCompanyTest extends CrmTestBase {

    /**
     * One day in milliseconds, used to build the 30-day and 5-day validity bounds below.
     */
    static final long DAY = 86_400_000L;

    static Company_Model company(String name, String city) {
        Company_Model c = new Company_Model();
        c.setCompanyName(name);
        c.setCity(city);
        c.setPinNo(411001);
        return c;
    }

    static long register(String name, String city) {
        // JSONParser reads the response that insert returns, and parse must run before
        // getLongSuccess, which then gives the id of the new row.
        JSONParser parser = new JSONParser(new CRM__CompanySave().insert(company(name, city)));
        parser.parse();
        return parser.getLongSuccess();
    }

    @Test
    void registeredCompanyLoadsBackValidFor30Days() {
        // Valid till is derived from a clock reading taken inside register, so it is bounded by
        // readings taken just before and after: with before = t and after = t + 3, it must fall
        // between t + 30 days and t + 3 + 30 days.
        long before = System.currentTimeMillis();
        Application.COMPANY_ID = register("Acme Traders", "Pune");
        long after = System.currentTimeMillis();

        Company_Model c = new Company__Loader().loadThisCompany();
        assertEquals("Acme Traders", c.getCompanyName());
        assertEquals("Pune", c.getCity());
        assertEquals(411001, c.getPinNo());
        assertTrue(c.getValidTill() >= before + 30 * DAY && c.getValidTill() <= after + 30 * DAY);
    }

    @Test
    void updatesChangeOnlyThisCompany() {
        // Other Co is registered first and never made current, so its row shows whether the
        // updates below reach past Application.COMPANY_ID.
        long other = register("Other Co", "Goa");
        Application.COMPANY_ID = register("Acme", "Pune");
        long t0 = System.currentTimeMillis();
        CRM__CompanySave save = new CRM__CompanySave();
        // changed carries no id, so update can find its row only through Application.COMPANY_ID.
        Company_Model changed = company("Acme", "Mumbai");
        changed.setZip("400001");
        save.update(changed);
        // Expected to set valid till to exactly t0 + 5 days, replacing the 30 days set on
        // registration.
        save.updateSubscription(t0 + 5 * DAY);
        save.updateLastLogin();
        save.updateLastBackup();
        save.updateSMSBalance();
        save.updateSMSBalance();

        Company_Model c = new Company__Loader().loadThisCompany();
        assertEquals("Mumbai", c.getCity());
        assertEquals("400001", c.getZip());
        assertEquals(t0 + 5 * DAY, c.getValidTill());
        assertTrue(c.getLastActive() >= t0 && c.getLastBackup() >= t0);
        // Each updateSMSBalance call is expected to take one off a balance that starts at 0, so
        // two calls give -2.
        assertEquals(-2, c.getSmsBalance());

        Company_Model byId = new Company__Loader().loadById(other);
        assertEquals("Goa", byId.getCity());
        assertEquals(0, byId.getLastBackup());
        assertEquals(0, byId.getSmsBalance());
        // Still above t0 + 29 days because only the 30-day validity from registration applies to
        // Other Co.
        assertTrue(byId.getValidTill() > t0 + 29 * DAY);
    }

    @Test
    void loadByIdKeepsDefaultsForNullColumnsAndMissingRows() {
        // A raw row with only two columns set, so the rest are null in the table and show the
        // loader's defaults.
        long id = insert("COMPANY", Map.of("COMPANY_NAME", "Bare Co", "SMS_BALANCE", 7));
        Company__Loader loader = new Company__Loader();
        loader.loadById(id);
        assertEquals("Bare Co", loader.company.getCompanyName());
        assertEquals(7, loader.company.getSmsBalance());
        assertEquals(1, loader.company.getPlanId());
        assertEquals("NO", loader.company.getIsLicenced());
        assertEquals("", loader.company.getCity());

        // No row has this id, yet the loader still replaces its model, so the name Bare Co does
        // not remain.
        loader.loadById(id + 1000);
        assertEquals("", loader.company.getCompanyName());
    }

    @Test
    void loadMyCompanyListsOnlyTheUsersCompanies() {
        long mine = register("Mine", "Pune");
        register("Not Mine", "Goa");
        Application.COMPANY_ID = mine;
        // assignToCompany links user 501 to whatever company Application.COMPANY_ID holds at call
        // time, which is why the id is switched first.
        new Save_Users().assignToCompany(501);
        Application.COMPANY_ID = register("Someone Else's", "Agra");
        new Save_Users().assignToCompany(502);

        List<String> names = new Company__Loader().loadMyCompany(501).stream()
                .map(Company_Model::getCompanyName).collect(Collectors.toList());
        assertEquals(List.of("Mine"), names);
        // A user with no assignment gets an empty list, not null.
        assertTrue(new Company__Loader().loadMyCompany(503).isEmpty());
    }
}
