/*
 * Tests the contact and software-user requests against the CRM. Contact__Save inserts contacts and
 * checks for a stored email or phone, keeping the match in its contact field. Contact__Loader
 * finds a contact by id, or by a phone or an email passed in the same argument, and lists the
 * companies linked to it. SoftUser__Save registers a software user, checks it by phone or email
 * and assigns a consultant. Misses come back as false, an id of 0 or an empty name rather than
 * null.
 */
package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import User.http.Save_Users;

import app.http.connect.CrmTestBase;
import app.http.crm.models.Contacts;
import app.http.crm.models.DordaTixUser;
import app.sqlite.models.SoftUser;

import conf.Application;

import java.util.List;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

/** Contacts (Contact__Save, Contact__Loader and their parsers) and the software user (SoftUser__Save). */
class ContactsTest extends CrmTestBase {

    /**
     * Every test contact shares one password; only name, phone and email vary.
     */
    static Contacts contact(String name, String phone, String email) {
        Contacts c = new Contacts();
        c.setName(name);
        c.setPhoneNo(phone);
        c.setEmail(email);
        c.setPassword("secret");
        return c;
    }

    @Test
    void insertedContactIsFoundByPhoneWithItsName() {
        long id = new Contact__Save().insertContact(contact("Asha Rao", "9800000001", "asha@example.com"));
        assertTrue(id > 0);

        // loadByPhoneOrEmail takes either value in the same argument, as the email lookup below
        // shows.
        Contacts byPhone = new Contact__Loader().loadByPhoneOrEmail("9800000001");
        assertEquals(id, byPhone.getId());
        assertEquals("Asha Rao", byPhone.getName());
        assertEquals("9800000001", new Contact__Loader().loadByPhoneOrEmail("asha@example.com").getPhoneNo());
        assertEquals("asha@example.com", new Contact__Loader().loadById(id).getEmail());
    }

    @Test
    void checksFindOnlyAStoredEmailOrPhone() {
        new Contact__Save().insertContact(contact("Ravi", "9800000002", "ravi@example.com"));
        Contact__Save save = new Contact__Save();
        assertTrue(save.checkEmail(contact("", "", "ravi@example.com")));
        // A successful check leaves the found contact, with its stored name, in the check's
        // contact field.
        assertEquals("Ravi", save.contact.getName());
        assertTrue(new Contact__Save().checkPhone(contact("", "9800000002", "")));
        assertFalse(new Contact__Save().checkEmail(contact("", "", "nobody@example.com")));
        assertFalse(new Contact__Save().checkPhone(contact("", "9800000099", "")));
        assertEquals(0, new Contact__Loader().loadById(99_999).getId());
        assertEquals("", new Contact__Loader().loadByPhoneOrEmail("nobody@example.com").getName());
    }

    @Test
    void getCompaniesListsTheContactsCompaniesWithTheirNames() {
        long contact = new Contact__Save().insertContact(contact("Nila", "9800000003", "nila@example.com"));
        // An unrelated company is registered first, so the single result shows that getCompanies
        // keeps only the companies linked to this contact.
        CrmCompanyTest.register("Unrelated", "Goa");
        Application.COMPANY_ID = CrmCompanyTest.register("Nila Stores", "Pune");
        // assignToCompany links the contact to the company now held in COMPANY_ID.
        new Save_Users().assignToCompany(contact);

        List<DordaTixUser> companies = new Contact__Loader().getCompanies(contact);
        assertEquals(1, companies.size());
        assertEquals(Application.COMPANY_ID, companies.get(0).getCompanyId());
        assertEquals("Nila Stores", companies.get(0).getCompanyName());
        assertEquals(contact, companies.get(0).getContactId());
        assertTrue(new Contact__Loader().getCompanies(contact + 1).isEmpty());
    }

    @Test
    void softUserIsRegisteredFoundAndGivenOneConsultant() {
        SoftUser user = new SoftUser();
        user.setName("Meera");
        user.setPhone("9800000004");
        user.setEmail("meera@example.com");
        user.setPassword("pw");
        long id = new SoftUser__Save().saveContact(user);
        assertTrue(id > 0);

        SoftUser__Save byPhone = new SoftUser__Save();
        assertTrue(byPhone.checkPhone(user));
        assertEquals("Meera", byPhone.getUser().getName());
        assertEquals(id, byPhone.getUser().getId());
        SoftUser__Save byEmail = new SoftUser__Save();
        assertTrue(byEmail.checkEmail(user));
        assertEquals("9800000004", byEmail.getUser().getPhone());

        byPhone.assignConsultant(id);
        // Assigning id 0 adds no row: the query for CONTACT_ID id or 0 finds just the one row,
        // whose USER_ID is 2.
        byPhone.assignConsultant(0);
        JSONArray rows = all("CONSULTANTS", "CONTACT_ID IN (?, 0)", id);
        assertEquals(1, rows.length());
        assertEquals(2, rows.getJSONObject(0).getInt("USER_ID"));
    }
}
