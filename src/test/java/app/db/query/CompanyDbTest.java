/*
 * Tests the local company store (Company_Save, Company_Loader, CompanyData) and the DbUpdater and
 * DbLoader query layer on the Derby database that CompanyDbTestBase places in a temporary folder.
 * Each test starts with an empty COMPANY table, COMPANY_ID 7 and no cached company. Saving writes
 * the single local row and caches the model, and loading reads it back as a model or as JSON.
 * Failing statements come back as zero or as no callback rather than as exceptions.
 */
package app.db.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Company.localdb.CompanyData;
import Company.localdb.Company_Loader;
import Company.localdb.Company_Model;
import Company.localdb.Company_Save;

import conf.Application;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The local company and the query layer's rules, on a company database of its own. */
class CompanyDbTest extends CompanyDbTestBase {

    @BeforeEach
    void noCompany() {
        new DbUpdater().setQuery("DELETE FROM COMPANY").executeRow();
        Application.COMPANY_ID = 7;
        Application.setCompany(null);
    }

    static Company_Model company(String name, String city) {
        Company_Model c = new Company_Model();
        c.setCompanyName(name);
        c.setCity(city);
        c.setPinNo(411001);
        c.setTotalUsers(3);
        c.setValidTill(4_102_444_800_000L);
        c.setRegistrantName("Asha");
        return c;
    }

    /**
     * The where text is appended as given; an empty string counts every row.
     */
    static int rows(String where) {
        return new DbLoader().setQuery("SELECT COUNT(*) AS TOTAL FROM COMPANY " + where).getCount();
    }

    @Test
    void saveInsertsThenUpdatesTheCompanyAndLoadsItBack() {
        Company_Model first = company("Acme", "Pune");
        assertTrue(new Company_Save().save(first));
        // save keeps the very model it was given as the cached company.
        assertSame(first, CompanyData.getCompany());
        assertTrue(new Company_Save().save(company("Acme Traders", "Mumbai")));
        // The second save updates the existing row instead of adding one.
        assertEquals(1, rows(""));

        Company_Model got = new Company_Loader().getCurrentCompany();
        assertEquals(List.of("Acme Traders", "Mumbai", 411001, 3, 4_102_444_800_000L),
                List.of(got.getCompanyName(), got.getCity(), got.getPinNo(), got.getTotalUsers(), got.getValidTill()));
        JSONObject json = new Company_Loader().getCompany();
        assertEquals("Acme Traders", json.getString("COMPANY_NAME"));
        assertEquals(7, json.getLong("ID"));
    }

    @Test
    void emptyTableLoadsADefaultModelAndEmptyJson() {
        Company_Model none = new Company_Loader().getCurrentCompany();
        assertEquals("", none.getCompanyName());
        assertEquals(0, none.getValidTill());
        assertTrue(new Company_Loader().getCompany().isEmpty());
    }

    @Test
    void nullColumnsKeepDefaultsAndUpdateKeysOnTheApplicationCompanyId() {
        Company_Model cm = company("Acme", "Pune");
        assertTrue(new Company_Save().insert(cm));
        JSONObject json = new Company_Loader().getCompany();
        // insert leaves ID unset; null columns are left out of the JSON, while the model keeps its
        // empty defaults.
        assertFalse(json.has("ID"));
        assertFalse(json.has("ACTIVATION_CODE"));
        assertEquals("", json.getString("REGISTRANT_NAME"));
        assertEquals("", new Company_Loader().getCurrentCompany().getActivationCode());

        // The model's id 99 is ignored: update writes the row under Application.COMPANY_ID, so ID
        // reads 7.
        cm.setId(99);
        assertTrue(new Company_Save().update(cm));
        assertEquals(7, new Company_Loader().getCompany().getLong("ID"));
    }

    @Test
    void updateOfAnEmptyTableFailsAndKeepsTheCachedCompany() {
        // update does not insert when no row exists, and a failed update leaves the cache as it
        // was.
        assertFalse(new Company_Save().update(company("Acme", "Pune")));
        assertNull(CompanyData.getCompany());
        assertEquals(0, rows(""));
    }

    @Test
    void cutValidityEndsEveryRow() {
        new Company_Save().insert(company("Acme", "Pune"));
        new Company_Save().insert(company("Beta", "Goa"));
        new Company_Save().cutValidity();
        // cutValidity sets VALID_TILL to 1 on both rows, not only on the current company's.
        assertEquals(2, rows("WHERE VALID_TILL = 1"));
    }

    @Test
    void failedStatementsGiveZeroAndNoResult() {
        assertEquals(0, new DbUpdater().setQuery("UPDATE NO_SUCH_TABLE SET X = 1").executeRow());
        boolean[] called = {false};
        new DbLoader().setQuery("SELECT * FROM NO_SUCH_TABLE").load(rs -> called[0] = true);
        assertFalse(called[0]);
        assertEquals(0, new DbLoader().setQuery("SELECT * FROM NO_SUCH_TABLE").getCount());
    }
}
