/*
 * Checks whether a contact already exists on the CRM server and registers new ones. checkEmail and
 * checkPhone each query CONTACTS with one bound value through get_row. They share parseCheking,
 * which returns true and keeps the found row in the contact field when the reply reports success.
 * insertContact builds the column map for a new admin contact under the current company and posts
 * it to insert.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.connect.MySQLUpdater;
import app.http.crm.models.Contacts;
import app.http.urls.CommonUrls;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class Contact__Save implements CommonUrls {
    
    Contacts contact = new Contacts();
    
    public boolean checkEmail(Contacts user){
        
        String filter = "EMAIL = ? ";
        // The array is passed as the varargs of filter, binding the single ? placeholder.
        Object args[] = {user.getEmail()};
        
        MySQLQuery query = new MySQLQuery("CONTACTS")
                .selectAll()
                .filter(filter, args);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String json = post.getResponse();
        
        return parseCheking(json);
    }
    
    public boolean checkPhone(Contacts user) {

        String filter = "PHONE_NO = ? ";
        Object args[] = {user.getPhoneNo()};

        MySQLQuery query = new MySQLQuery("CONTACTS")
                .selectAll()
                .filter(filter, args);

        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());

        String json = post.getResponse();

        return parseCheking(json);
    }
    
    public long insertContact(Contacts usr) {

        Map map = new HashMap();

        map.put("PARENT_TYPE", 1);// hard coding
        // The contact is attached to the company held in Application.COMPANY_ID.
        map.put("PARENT_ID", Application.COMPANY_ID);

        map.put("NAME", usr.getName());
        map.put("DESIGNATION", "ADMIN");
        map.put("PHONE_NO", usr.getPhoneNo());
        map.put("EMAIL", usr.getEmail());
        map.put("DOB", 0);
        map.put("CREATE_BY", 2);
        // CREATE_ON is in epoch milliseconds here, while the ticket rows use seconds.
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("IS_ACTIVE", "Y");
        map.put("PASSWORD", usr.getPassword());

        MySQLUpdater updater = new MySQLUpdater("CONTACTS")
                .setColumns(map)
                .setParams(map);

        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());

        String json = post.getResponse();
        
        // parse() is run before the success value is read, and the long it yields is returned
        // as-is to the caller.
        JSONParser parser = new JSONParser(json);
        parser.parse();
        return parser.getLongSuccess();
    }
    
    private boolean parseCheking(String resp){
        JParser<Contacts> parser = new JParser(Contacts.class)
                .setString(resp);
        
        // A false result leaves contact holding its previous value.
        if(parser.getIntSuccess() > 0){
            contact = parser.getModel();
            return true;
        }
        
        return false;
    }
    
}
