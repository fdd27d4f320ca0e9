/*
 * Saves local users with User_Save and reads them back with User_Loader, on a company database
 * whose USERS table is emptied before each test. Users are matched by their CRM id: save updates
 * the user holding that id or inserts a new one, and loadById and deleteUser take that id. getId
 * gives the local row id instead. loadByPhone accepts either a phone or an email, while byEmail
 * and byPhone each match only their own column. Lookups that match nothing give an empty model.
 */
package app.users.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import User.models.Users;

import app.db.query.DbUpdater;
import app.db.query.CompanyDbTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Local users, on a company database of its own. */
class UsersDbTest extends CompanyDbTestBase {

    @BeforeEach
    void noUsers() {
        new DbUpdater().setQuery("DELETE FROM USERS").executeRow();
    }

    static Users user(long crmId, String name, String phone) {
        Users u = new Users();
        u.setDordatixID(crmId);
        u.setUserName(name);
        u.setPassword("pw" + crmId);
        u.setEmail(name.toLowerCase() + "@example.in");
        u.setPhone(phone);
        u.setAccess("ADMIN");
        return u;
    }

    static void save(Users... users) {
        new User_Save().save(new ArrayList<>(Arrays.asList(users)));
    }

    @Test
    void savedUsersLoadBackByEveryKeyAndOneIsDeleted() {
        save(user(101, "Asha", "9000000001"), user(102, "Ravi", "9000000002"));
        User_Loader l = new User_Loader();
        assertEquals(2, l.getUserCount());
        assertEquals(List.of("Asha", "Ravi"), l.loadAll().stream().map(Users::getUserName).sorted().toList());
        assertEquals("Ravi", l.loadById(102).getUserName());
        // Given an email, loadByPhone still finds Asha.
        assertEquals(101, l.loadByPhone("asha@example.in").getDordatixID());
        assertEquals(102, l.loadByPhone("9000000002").getDordatixID());
        assertEquals("Asha", l.byEmail("asha@example.in").getUserName());
        assertEquals("Ravi", l.byPhone("9000000002").getUserName());

        assertTrue(new User_Save().deleteUser(101));
        assertEquals(1, l.getUserCount());
    }

    @Test
    void saveUpdatesTheUserOfTheSameCrmIdElseInserts() {
        save(user(101, "Asha", "9000000001"));
        // loadById is keyed by the CRM id 101, and getId gives the local row id, kept to show
        // below that the update made no new row.
        long id = new User_Loader().loadById(101).getId();
        // 101 exists, so Asha is updated; 103 is new and inserted, leaving two users.
        save(user(101, "Asha Rao", "9000000009"), user(103, "Mina", "9000000003"));

        assertEquals(2, new User_Loader().getUserCount());
        Users asha = new User_Loader().loadById(101);
        assertEquals(List.of(id, "Asha Rao", "9000000009", "asha rao@example.in", "pw101", "ADMIN"),
                List.of(asha.getId(), asha.getUserName(), asha.getPhone(), asha.getEmail(), asha.getPassword(), asha.getAccess()));
        assertTrue(id > 0);
        // 103 got its own local id.
        assertNotEquals(id, new User_Loader().loadById(103).getId());
    }

    @Test
    void unknownUsersComeBackAsEmptyModels() {
        save(user(101, "Asha", "9000000001"));
        User_Loader l = new User_Loader();
        Users none = l.loadByPhone("9999999999");
        assertEquals(List.of(0L, 0L, ""), List.of(none.getId(), none.getDordatixID(), none.getUserName()));
        // byEmail given a phone and byPhone given an email both find nothing, which gives id 0.
        assertEquals(0, l.byEmail("9000000001").getId());
        assertEquals(0, l.byPhone("asha@example.in").getId());
        // No user holds 999, so deleteUser answers false and the count stays at 1.
        assertFalse(new User_Save().deleteUser(999));
        assertEquals(1, l.getUserCount());
    }
}
