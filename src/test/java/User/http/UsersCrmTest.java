/*
 * Exercises Save_Users and Pull_Users against the CRM. Saving a contact returns its id, and
 * assignToCompany links that id to whatever Application.COMPANY_ID holds at the call. pullAll with
 * getUsers then lists only the users linked to the current company, so the tests switch COMPANY_ID
 * between calls to place and read users under different companies. The check methods keep the
 * matched user on the instance, where getUser reads it.
 */
package User.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import User.models.Users;

import app.http.connect.CrmTestBase;
import app.http.connect.JSONParser;

import conf.Application;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The company's users on the CRM, through Save_Users and Pull_Users. */
class UsersCrmTest extends CrmTestBase {

    /**
     * Every test user gets the same password; only name, phone and email vary.
     */
    static Users user(String name, String phone, String email) {
        Users u = new Users();
        u.setUserName(name);
        u.setPhone(phone);
        u.setEmail(email);
        u.setPassword("pw");
        return u;
    }

    static List<Users> pull() {
        Pull_Users pull = new Pull_Users();
        return pull.getUsers(pull.pullAll());
    }

    @Test
    void savedUserAssignedToTheCompanyIsPulledWithItsName() {
        // Kiran goes to company 31 and Elsewhere to 30, so the single result proves the pull is
        // scoped by company.
        Application.COMPANY_ID = 31;
        Save_Users save = new Save_Users();
        long id = save.saveContact(user("Kiran", "9700000001", "kiran@example.com"));
        save.assignToCompany(id);
        Application.COMPANY_ID = 30;
        save.assignToCompany(save.saveContact(user("Elsewhere", "9700000010", "e@example.com")));

        Application.COMPANY_ID = 31;
        List<Users> users = pull();
        assertEquals(1, users.size());
        assertEquals("Kiran", users.get(0).getUserName());
        assertEquals(id, users.get(0).getDordatixID());
        assertEquals("9700000001", users.get(0).getPhone());
    }

    @Test
    void checkEmailAndPhoneBringBackTheUserWithItsName() {
        long id = new Save_Users().saveContact(user("Leela", "9700000002", "leela@example.com"));
        // A fresh Save_Users is used for each check, since each one keeps the user it found and
        // getUser reads that.
        Save_Users byEmail = new Save_Users();
        assertTrue(byEmail.checkEmail(user("", "", "leela@example.com")));
        assertEquals("Leela", byEmail.getUser().getUserName());
        assertEquals(id, byEmail.getUser().getDordatixID());
        Save_Users byPhone = new Save_Users();
        assertTrue(byPhone.checkPhone(user("", "9700000002", "")));
        assertEquals("Leela", byPhone.getUser().getUserName());
        assertFalse(new Save_Users().checkPhone(user("", "9700000099", "")));
    }

    @Test
    void updatesAndRemovalShowInThePull() {
        Application.COMPANY_ID = 32;
        Save_Users save = new Save_Users();
        Users u = user("Om", "9700000003", "om@example.com");
        long id = save.saveContact(u);
        save.assignToCompany(id);
        u.setDordatixID(id);
        u.setUserName("Om Prakash");
        u.setAccess("Manager");
        // updateContact answers one here: the single contact row keyed by the id set just above.
        assertEquals(1, save.updateContact(u));
        save.updateAccess(u);

        Users pulled = pull().get(0);
        assertEquals("Om Prakash", pulled.getUserName());
        assertEquals("Manager", pulled.getAccess());
        // Linking the same user to 34 before removing it from 32 shows that removal drops only the
        // current company's link.
        Application.COMPANY_ID = 34;
        save.assignToCompany(id);
        Application.COMPANY_ID = 32;
        save.removeFromCompany(id);
        assertTrue(pull().isEmpty());
        Application.COMPANY_ID = 34;
        assertEquals(1, pull().size());
    }

    @Test
    void insertDefaultMakesTheCurrentUserACompanyUser() {
        Application.COMPANY_ID = 33;
        // insertDefault takes the user from DORDATIX_USER_ID and the company from COMPANY_ID, and
        // answers the raw reply, whose success value is positive when the link is made.
        Application.DORDATIX_USER_ID = new Save_Users().saveContact(user("Owner", "9700000004", "o@example.com"));
        JSONParser parser = new JSONParser(new Save_Users().insertDefault());
        parser.parse();
        assertTrue(parser.getLongSuccess() > 0);

        List<Users> users = pull();
        assertEquals(1, users.size());
        assertEquals("Owner", users.get(0).getUserName());
    }
}
