/*
 * Gives test classes a CRM server, started once per class on a database file in a per-class
 * temporary folder. After every test it puts back the Application fields that tests change. Its
 * helpers read and write server rows over HttpPost: row returns the CONTENT object of one match,
 * all returns the CONTENT array of every match, and insert returns the id from the success value.
 */
package app.http.connect;

import Company.localdb.Company_Model;

import app.http.urls.CommonUrls;

import conf.Application;

import crmstub.CrmServer;

import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs a test class against the CRM stand-in started in-process on a fresh database, and gives the
 * Application fields that the tests change back afterwards. Reads rows back with the program's own
 * MySQLQuery, MySQLUpdater and HttpPost.
 */
public abstract class CrmTestBase {

    @TempDir
    protected static Path crmDir;
    protected static CrmServer crm;

    /**
     * Values of Application fields taken before each test, so that restoreApplication can put them
     * back.
     */
    private long companyId, userId;
    private String dataLocation;
    private Company_Model company;

    @BeforeAll
    static void startCrm() throws Exception {
        crm = CrmServer.start(crmDir.resolve("crm.db"));
    }

    @AfterAll
    static void stopCrm() {
        crm.stop();
    }

    @BeforeEach
    void keepApplication() {
        companyId = Application.COMPANY_ID;
        userId = Application.DORDATIX_USER_ID;
        dataLocation = Application.DATA_LOCATION;
        company = Application.COMPANY;
    }

    @AfterEach
    void restoreApplication() {
        // This runs only when a test has pointed DATA_LOCATION at its own folder; Derby reports a
        // successful shutdown by throwing, hence the empty catch.
        if (!dataLocation.equals(Application.DATA_LOCATION)) {
            // Derby keeps a booted database open: shut it before its folder is deleted.
            try {
                DriverManager.getConnection("jdbc:derby:" + Application.DATA_LOCATION + "/"
                        + Application.FISCAL_YEAR + ";shutdown=true");
            } catch (Exception expected) {
            }
        }
        Application.COMPANY_ID = companyId;
        Application.DORDATIX_USER_ID = userId;
        Application.DATA_LOCATION = dataLocation;
        Application.COMPANY = company;
    }

    protected static JSONObject row(String table, String where, Object... args) {
        String resp = new HttpPost(CommonUrls.DB_GET_ROW)
                .setData(new MySQLQuery(table).filter(where, args).getParam()).getResponse();
        JSONParser parser = new JSONParser(resp);
        parser.parse();
        return parser.getContent();
    }

    protected static JSONArray all(String table, String where, Object... args) {
        String resp = new HttpPost(CommonUrls.DB_GET_ALL)
                .setData(new MySQLQuery(table).filter(where, args).getParam()).getResponse();
        // getJSONArray throws if the answer has no CONTENT, so a failed query fails the test here
        // instead of returning an empty array.
        return new JSONObject(resp).getJSONArray("CONTENT");
    }

    protected static long insert(String table, Map<String, Object> columns) {
        JSONParser parser = new JSONParser(new HttpPost(CommonUrls.DB_INSERT)
                .setData(new MySQLUpdater(table).setColumns(columns).getParams()).getResponse());
        parser.parse();
        // The success value of an insert is the new row's id, and the tests use it that way.
        return parser.getLongSuccess();
    }
}
