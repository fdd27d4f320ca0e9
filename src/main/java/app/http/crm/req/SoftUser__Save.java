/*
 * Registers a user against the CRM contacts table over HTTP. checkEmail and checkPhone look for an
 * existing contact and, on a match, store the returned row in the user field that getUser exposes,
 * so getUser is meaningful only after a check. saveContact inserts a new contact for
 * Application.COMPANY_ID and returns the parser's long result, which assignConsultant takes as the
 * contact id, doing nothing for 0.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.connect.MySQLUpdater;
import app.sqlite.models.SoftUser;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class SoftUser__Save {

    public SoftUser__Save() {

    }

    public boolean checkEmail(SoftUser user) {
        // The email is passed as a bound argument for the ? placeholder rather than being
        // concatenated into the filter.
        final String filter = "EMAIL = ? ";
        final Object[] args = {user.getEmail()};
        MySQLQuery query = new MySQLQuery("CONTACTS")
                .select(SELECT)
                .filter(filter, args);
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        String json = post.getResponse();
        // The response row carries the stored password, so it is not logged
        System.out.println("Checking Email");
        return parseCheking(json);
    }

    public boolean checkPhone(SoftUser user) {
        final String filter = "PHONE_NO = ? ";
        final Object[] args = {user.getPhone()};
        MySQLQuery query = new MySQLQuery("CONTACTS")
                .select(SELECT)
                .filter(filter, args);
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        String json = post.getResponse();
        // The response row carries the stored password, so it is not logged
        System.out.println("Checking Phone No");
        return parseCheking(json);
    }

    /**
     * CREATE_ON is stamped with the current epoch milliseconds, and the same map serves as both
     * the columns and the params.
     */
    public long saveContact(SoftUser usr) {
        Map map = new HashMap();
        map.put("PARENT_TYPE", 1);
        map.put("PARENT_ID", Application.COMPANY_ID);
        map.put("NAME", usr.getName());
        map.put("DESIGNATION", "ADMIN");
        map.put("PHONE_NO", usr.getPhone());
        map.put("EMAIL", usr.getEmail());
        map.put("DOB", 0);
        map.put("CREATE_BY", 1);
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("IS_ACTIVE", "Y");
        map.put("PASSWORD", usr.getPassword());
        MySQLUpdater updater = new MySQLUpdater("CONTACTS")
                .setColumns(map)
                .setParams(map);
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        String json = post.getResponse();
        JSONParser parser = new JSONParser(json);
        parser.parse();
        return parser.getLongSuccess();
    }

    public void assignConsultant(long id) {
        // 0 skips the insert entirely, so a 0 from saveContact never creates a consultant row.
        if(id == 0) return;
        Map map = new HashMap();
        map.put("CONTACT_ID", id);
        map.put("USER_ID", 2);
        map.put("LAST_FOLLOWUP", 0);
        map.put("NEXT_FOLLOWUP",0);
        map.put("FOLLOWUP_COUNT", 0);
        map.put("IS_ACTIVE", "Y");
        MySQLUpdater updater = new MySQLUpdater("CONSULTANTS")
                .setColumns(map);
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        String json = post.getResponse();
        System.out.println("Consultant assigned: " + json);
    }

    /**
     * Returns true only when the reply reports success; the matched row then replaces user, while
     * a miss leaves user as it was, including a match from an earlier check.
     */
    private boolean parseCheking(String resp) {
        JParser<SoftUser> parser = new JParser<>(SoftUser.class)
                .setString(resp);  
        if(parser.getIntSuccess() > 0) {
            user = parser.getModel();
            return true;
        }
        return false;
    }

    public SoftUser getUser() {
        return user;
    }
    
    String SELECT = "*";
    /**
     * Starts as an empty SoftUser, so getUser returns that blank model, not null, until a check
     * matches.
     */
    SoftUser user = new SoftUser();
}
