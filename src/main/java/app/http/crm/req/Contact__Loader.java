/*
 * Looks up CONTACTS rows and a contact's company memberships on the CRM server. Each method builds
 * a MySQLQuery with ? placeholders, posts it to get_row or get_all, and hands the reply to
 * J_Contacts or J_DordaTixUser. Those fall back to an empty Contacts or an empty list when the
 * server reports no success, and the latest result also stays in the matching field.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.MySQLQuery;
import app.http.crm.models.Contacts;
import app.http.crm.models.J_Contacts;
import app.http.crm.models.J_DordaTixUser;
import app.http.crm.models.DordaTixUser;
import app.http.urls.CommonUrls;

import java.util.ArrayList;

public class Contact__Loader implements CommonUrls {

    String TABLE_NAME = "CONTACTS";

    Contacts contact = new Contacts();
    DordaTixUser dordatixUser = new DordaTixUser();
    ArrayList<Contacts> softUsers = new ArrayList<>();
    ArrayList<DordaTixUser> dordatixUsers = new ArrayList<>();

    public Contacts loadById(long id) {

        MySQLQuery query = new MySQLQuery(TABLE_NAME)
                .selectAll()
                .filter("ID = ?", id);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String response = post.getResponse();
        
        contact = new J_Contacts().getContact(response);
        
        return contact;
    }

    public Contacts loadByPhoneOrEmail(String email) {

        MySQLQuery query = new MySQLQuery(TABLE_NAME)
                .selectAll()
                .filter("EMAIL = ? OR PHONE_NO = ? ", email, email);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String response = post.getResponse();
        
        contact = new J_Contacts().getContact(response);
        
        return contact;
    }

    public ArrayList<DordaTixUser> getCompanies(long contactId) {

        // Joining COMPANY supplies COMPANY_NAME and APP_NAME, which fill the matching DordaTixUser
        // fields for each company row found for the contact.
        MySQLQuery query = new MySQLQuery("SOFT_USERS U")
                .select("U.*, COMP.COMPANY_NAME, COMP.APP_NAME")
                .innerJoin("COMPANY COMP", "COMP.ID", "U.COMPANY_ID")
                .filter("CONTACT_ID = ? ", contactId);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/get_all")
                .setData(query.getParam());
        
        String response = post.getResponse();
        
        dordatixUsers = new J_DordaTixUser().getUsers(response);
        
        return dordatixUsers;
    }
    
}
