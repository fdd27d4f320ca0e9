/*
 * Tests the raw HTTP layer against the in-process CRM server. It covers HttpPost with a prebuilt
 * form body or a data map, FileUpload of a backup file, and how JParser reads error answers and
 * answers it cannot use. The last test stops the server and checks that each listed call returns
 * empty, zero or false, or just returns, without throwing. It then restarts the server on the same
 * database file.
 */
package app.http.connect;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Company.localdb.Company_Model;

import User.http.Pull_Users;
import User.http.Save_Users;
import User.models.Users;

import app.http.crm.models.Contacts;
import app.http.crm.req.CRM__CompanySave;
import app.http.crm.req.Company__Loader;
import app.http.crm.req.Contact__Loader;
import app.http.crm.req.Contact__Save;
import app.http.crm.req.LoginHistory;
import app.http.crm.req.Mdl_Invoice;
import app.http.crm.req.Req_Invoice;
import app.http.crm.req.SoftUser__Save;
import app.http.urls.CommonUrls;
import app.sqlite.models.SoftUser;

import conf.Application;

import crmstub.CrmServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;

import okhttp3.FormBody;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Raw posts, the backup upload, and the answers of failed or unreachable requests. */
class CrmConnectTest extends CrmTestBase {

    @Test
    void postSendsFormDataOrAGivenBody() {
        // IS_ACTIVE is not sent, so the Y read back below is the table's default.
        long id = insert("PLANS", Map.of("PLAN_NAME", "Basic", "SUBSCR_FEE", 1200.5));
        String resp = new HttpPost(CommonUrls.DB_GET_ROW)
                .setRequest(new FormBody.Builder().add("table", "PLANS").add("where", "ID = " + id).build())
                .getResponse();
        JSONObject plan = new JSONObject(resp).getJSONObject("CONTENT");
        assertEquals("Basic", plan.getString("PLAN_NAME"));
        assertEquals(1200.5, plan.getDouble("SUBSCR_FEE"));
        assertEquals("Y", plan.getString("IS_ACTIVE"));
    }

    @Test
    void backupUploadStoresTheFilesBytes(@TempDir Path local) throws Exception {
        Application.COMPANY_ID = 51;
        // 8192 bytes from a seeded Random give the same data on every run.
        byte[] data = new byte[8192];
        new Random(7).nextBytes(data);
        // Text shaped like a multipart boundary, copied in at offset 100, checks that the upload
        // passes the file's bytes through unaltered instead of splitting at it.
        byte[] mark = "\r\n--boundary\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(mark, 0, data, 100, mark.length);
        Path file = local.resolve("2020-21.zip");
        Files.write(file, data);

        new FileUpload().doUpload(file.toString(), CommonUrls.BACKUP_DATA);
        // The server stores the upload under backups, then the COMPANY_ID at upload time, then the
        // file's own name.
        assertArrayEquals(data, Files.readAllBytes(crmDir.resolve("backups/51/2020-21.zip")));
    }

    @Test
    void queryOnAMissingTableAnswersAnError() {
        String resp = new HttpPost(CommonUrls.DB_GET_ALL)
                .setData(new MySQLQuery("NO_SUCH_TABLE").selectAll().getParam()).getResponse();
        JSONObject answer = new JSONObject(resp);
        assertEquals(0, answer.getInt("SUCCESS"));
        assertTrue(answer.getString("ERROR").contains("NO_SUCH_TABLE"));
        // JParser reads the same error answer as a success of 0.
        assertEquals(0, new JParser<>(Contacts.class).setString(resp).getIntSuccess());
    }

    @Test
    void anAnswerThatIsNotJsonReadsAsNoSuccess() {
        // A save with only a table name draws a non-empty answer that the parser cannot use:
        // success reads 0, the list is empty and the model is a blank Contacts.
        String resp = new HttpPost(CommonUrls.DB_SAVE).setData(Map.of("table", "CONTACTS")).getResponse();
        assertFalse(resp.isEmpty());
        JParser<Contacts> parser = new JParser<>(Contacts.class).setString(resp);
        assertEquals(0, parser.getIntSuccess());
        assertTrue(parser.getList().isEmpty());
        assertEquals("", parser.getModel().getName());
    }

    @Test
    void withTheStandInStoppedEveryCallAnswersEmptyWithoutAThrow() throws Exception {
        Application.COMPANY_ID = 52;
        // With the server down each call below gets no reply; the calls that return a value must
        // give empty, zero or false, and the void ones must only not throw.
        crm.stop();
        try {
            assertEquals("", new HttpPost(CommonUrls.DB_GET_ROW).setData(Map.of("table", "PLANS")).getResponse());
            assertEquals("", new CRM__CompanySave().insert(new Company_Model()));
            new CRM__CompanySave().updateLastLogin();
            new CRM__CompanySave().updateSMSBalance();
            assertEquals("", new Company__Loader().loadThisCompany().getCompanyName());
            assertTrue(new Company__Loader().loadMyCompany(1).isEmpty());
            assertEquals(0, new Contact__Save().insertContact(new Contacts()));
            assertFalse(new Contact__Save().checkEmail(new Contacts()));
            assertEquals(0, new Contact__Loader().loadById(1).getId());
            assertTrue(new Contact__Loader().getCompanies(1).isEmpty());
            assertEquals(0, new SoftUser__Save().saveContact(new SoftUser()));
            assertFalse(new Save_Users().checkPhone(new Users()));
            assertEquals(0, new Save_Users().updateContact(new Users()));
            assertEquals("", new Save_Users().insertDefault());
            assertTrue(new Pull_Users().getUsers(new Pull_Users().pullAll()).isEmpty());
            assertEquals(0.0, new Req_Invoice().getUnpaid());
            assertEquals(0, new Req_Invoice().createInvoice(new Mdl_Invoice()));
            new LoginHistory().update("user", "desk", 1L);
            new FileUpload().doUpload(crmDir.resolve("crm.db").toString(), CommonUrls.BACKUP_DATA);
        } finally {
            // Restarted on the same database file so that later tests in the class, and stopCrm
            // after them, find a running server.
            crm = CrmServer.start(crmDir.resolve("crm.db"));
        }
    }
}
