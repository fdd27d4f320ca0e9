/*
 * Stores permission rows in USER_AUTHS and checks how Auths answers getAuth for the current user.
 * setAuthList loads the rows for Application.USER_ID into the static authList. getAuth answers a
 * stored value first and falls back on Application.ACCESS for permissions with no row. AuthMaster
 * fills the static authMasters with 45 permissions and adds no repeats on a second call. noAuths
 * clears both the table and the static list before each test, since static state outlives a test.
 */
package app.users.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db.query.DbUpdater;
import app.db.query.CompanyDbTestBase;

import conf.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Permissions, on a company database of its own. */
class AuthsTest extends CompanyDbTestBase {

    @BeforeEach
    void noAuths() {
        new DbUpdater().setQuery("DELETE FROM USER_AUTHS").executeRow();
        Auths.authList = new ArrayList<>();
    }

    static void allow(long userId, int authId, String allow) {
        Map<String, Object> row = new HashMap<>();
        row.put("USER_ID", userId);
        row.put("AUTH_ID", authId);
        row.put("AUTH_ALLOW", allow);
        // Insert form of setQuery, where the map gives column names and values; exactly one row
        // must be written.
        assertEquals(1, new DbUpdater().setQuery("USER_AUTHS", row).executeRow());
    }

    static List<String> answers(int... authIds) {
        List<String> out = new ArrayList<>();
        for (int id : authIds) out.add(Auths.getAuth(id));
        return out;
    }

    @Test
    void storedPermissionsOfTheUserAreAnsweredAndOthersAllowedToAdminsOnly() {
        Auths.AuthMaster();
        assertEquals(45, Auths.authMasters.size());
        allow(5, 1001, "N");
        allow(5, 2001, "Y");
        allow(6, 1002, "N");
        Application.USER_ID = 5;
        new Auths().setAuthList();
        // As admin, 1001 is stored as N and 2001 as Y; 1002 is stored only for user 6 and 9999
        // nowhere, so both default to Y.
        assertEquals(List.of("N", "Y", "Y", "Y"), answers(1001, 2001, 1002, 9999));
        Application.ACCESS = "USER";
        // As USER the stored answers stay and every unstored one turns N.
        assertEquals(List.of("N", "Y", "N", "N"), answers(1001, 2001, 1002, 9999));
        // ACCESS is static, so it is set back to ADMIN to keep USER out of later tests.
        Application.ACCESS = "ADMIN";
    }

    @Test
    void authMasterListsEachPermissionOnceHoweverOftenCalled() {
        Auths.AuthMaster();
        Auths.AuthMaster();
        // The distinct ids and keys each count 45, equal to the size, so the second call added no
        // duplicate.
        assertEquals(45, Auths.authMasters.stream().mapToInt(AuthMaster::getAuthId).distinct().count());
        assertEquals(45, Auths.authMasters.size());
        assertEquals(45, Auths.authMasters.stream().map(AuthMaster::getAuthKey).distinct().count());
        assertEquals("Create Journal", Auths.authMasters.stream()
                .filter(m -> m.getAuthId() == Auths.AuthIds.JOURNAL_CREATE).findFirst().get().getAuthKey());
    }

    @Test
    void anotherUsersListReplacesTheFirst() {
        allow(5, 1001, "N");
        allow(6, 1002, "N");
        Application.USER_ID = 5;
        new Auths().setAuthList();
        Application.USER_ID = 6;
        new Auths().setAuthList();
        // User 6's list replaced user 5's, so 1001 no longer answers N.
        assertEquals(List.of("Y", "N"), answers(1001, 1002));
        Application.USER_ID = 7;
        new Auths().setAuthList();
        // User 7 has no rows, so both fall back to Y.
        assertEquals(List.of("Y", "Y"), answers(1001, 1002));
    }
}
