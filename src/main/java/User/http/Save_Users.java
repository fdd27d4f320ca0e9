/*
 * Writes user records to a remote database service by posting table names, column maps and
 * filters, built with MySQLUpdater or MySQLQuery, to insert, update and get_row URLs. CONTACTS
 * rows hold a person's name, phone, email and password. SOFT_USERS rows link a contact to the
 * configured company with an access level and an active flag. checkEmail and checkPhone look up a
 * contact and, on a match, keep it in the shared user field that getUser returns. saveContact and
 * updateContact return the success value parsed from the reply, while several other methods only
 * print the reply.
 */
package User.http;

import User.models.Users;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.connect.MySQLUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class Save_Users{
 
    /**
     * Inserts a SOFT_USERS row that links the logged-in contact to the configured company, with
     * that same contact as creator, and returns the raw reply. Any exception is printed and
     * replaced by a reply whose SUCCESS is 0, so a caller that parses the result sees a failure
     * instead of an exception.
     */
    public String insertDefault(){
        try{
            System.out.println("Inserting new user..");
            
            Map             map     = new HashMap   ();
            
            System.out.println("user: " + Application.DORDATIX_USER_ID + " | company: " + Application.COMPANY_ID);
            
            map.put("CONTACT_ID",   Application.DORDATIX_USER_ID   );
            map.put("COMPANY_ID",   Application.COMPANY_ID      );
            // Creation time is stored as epoch milliseconds, as in the other inserts here.
            map.put("CREATE_ON",    System.currentTimeMillis()  );
            map.put("CREATE_BY",    Application.DORDATIX_USER_ID   );
        
            MySQLUpdater updater= new MySQLUpdater("SOFT_USERS").setColumns(map);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/insert").setData(updater.getParams());
            
            String json     = post.getResponse();
            System.out.println("New User: " + json);
            
            return json;
        }
        catch(Exception ex){
            System.out.println("Error: "+ ex.toString());
        }
        return "{\"SUCCESS\":0}";
    }
    
        
    /**
     * Asks get_row for the CONTACTS row whose EMAIL matches, binding the value to the placeholder
     * through args. Returns true only when a row comes back, in which case that row replaces user;
     * false leaves user unchanged.
     */
    public boolean checkEmail(Users user){
        

            String filter       = "EMAIL = ? ";
            Object[] args       = { user.getEmail() };
            
            MySQLQuery query    = new MySQLQuery("CONTACTS").select(SELECT).filter(filter, args);
            HttpPost post      = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/get_row").setData(query.getParam()); 
            String json         = post.getResponse();
        
            System.out.println("Checking Phone No");
        
            return parseCheking(json);
    }
    
        /**
         * Same lookup as checkEmail, keyed on PHONE_NO; a match replaces user.
         */
        public boolean checkPhone(Users user){
        

            String filter       = "PHONE_NO = ? ";
            Object[] args       = { user.getPhone() };
            
            MySQLQuery query    = new MySQLQuery("CONTACTS").select(SELECT).filter(filter, args);
            HttpPost post      = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/get_row").setData(query.getParam()); 
            String json         = post.getResponse();
        
            System.out.println("Checking Phone No");
        
            return parseCheking(json);
    }
        
    
    /**
     * Inserts a new CONTACTS row under the configured company from the user's fields and returns
     * the long success value parsed from the reply.
     */
    public long saveContact(Users usr){
            Map map             = new HashMap();
        
            map.put("PARENT_TYPE",  1                           );
            map.put("PARENT_ID",    Application.COMPANY_ID      );
            map.put("NAME",         usr.getUserName()           );
            // The user's access text is stored as the contact's DESIGNATION, which
            // Users.setDesignation maps back to access when the row is read.
            map.put("DESIGNATION",  usr.getAccess()             );
            map.put("PHONE_NO",     usr.getPhone()              );
            map.put("EMAIL",        usr.getEmail()              );
            // Every contact saved here gets DOB 0 and CREATE_BY 1, whatever the user holds.
            map.put("DOB",          0                           );
            map.put("CREATE_BY",    1                           );
            map.put("CREATE_ON",    System.currentTimeMillis()  );
            map.put("IS_ACTIVE",    "Y"                         );
            map.put("PASSWORD",     usr.getPassword()           );
            
            MySQLUpdater updater= new MySQLUpdater("CONTACTS") .setColumns(map);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/insert").setData(updater.getParams());
            
            String json         = post  .getResponse    ();
            JSONParser parser   = new JSONParser(json);
            parser              .parse  ();
            
            return parser.getLongSuccess();
    }
    
    /**
     * Updates the CONTACTS row whose ID equals the user's dordatixID. The map holds the new column
     * values and prm holds the keys that pick the row. ACCESS is not written here; updateAccess
     * changes it on the company link. Returns the integer success value from the reply.
     */
    public int updateContact(Users usr){
            Map map             = new HashMap();
            Map prm             = new HashMap();
        
            map.put("PARENT_TYPE",  1                           );
            map.put("NAME",         usr.getUserName()           );
            map.put("PHONE_NO",     usr.getPhone()              );
            map.put("EMAIL",        usr.getEmail()              );
            map.put("IS_ACTIVE",    "Y"                         );
            map.put("PASSWORD",     usr.getPassword()           );
            
            prm.put("ID",           usr.getDordatixID()            );
            
            MySQLUpdater updater= new MySQLUpdater("CONTACTS").setColumns(map).setParams(prm);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/update").setData(updater.getParams());
            
            String json         = post  .getResponse    ();
            JSONParser parser   = new JSONParser(json);
            parser              .parse  ();
            
            return parser.getIntSuccess();
    }
    
    /**
     * Sets ACCESS on the SOFT_USERS row that matches both this contact and the configured company,
     * leaving that contact's rows for other companies as they are. Prints the reply and returns
     * nothing.
     */
    public void updateAccess(Users usr){
            Map map         = new HashMap();
            Map prm         = new HashMap();
        
            map.put("ACCESS",        usr.getAccess()        );
            prm.put("CONTACT_ID",    usr.getDordatixID()       );
            prm.put("COMPANY_ID",    Application.COMPANY_ID );
            
            MySQLUpdater updater= new MySQLUpdater("SOFT_USERS").setColumns(map).setParams(prm);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/update").setData(updater.getParams());
            
            String resp         = post  .getResponse    ();
            
            System.out.println("Access update: " + resp);
    }
    
    /**
     * Inserts a CONSULTANTS row for contact id, with USER_ID fixed at 2 and the follow-up times
     * and count at 0. An id of 0 returns before anything is posted.
     */
    public void assignConsultant(long id){
        if(id == 0) return;
        
        Map map             = new HashMap();
        
            map.put("CONTACT_ID",       id                  );
            map.put("USER_ID",          2                   );
            map.put("LAST_FOLLOWUP",    0                   );
            map.put("NEXT_FOLLOWUP",    0                   );
            map.put("FOLLOWUP_COUNT",   0                   );
            map.put("IS_ACTIVE",        "Y"                 );
            
            MySQLUpdater updater= new MySQLUpdater("CONSULTANTS").setColumns(map);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/insert").setData(updater.getParams());
            
            String json         = post.getResponse();
            
            System.out.println("Consultant assigned: " + json);
    }
    
    /**
     * Links contact id to the configured company with a new active SOFT_USERS row created by the
     * logged-in contact; LAST_ACTIVE starts at 0. Unlike insertDefault, the linked contact is the
     * given id and not the logged-in one. An id of 0 is ignored.
     */
    public void assignToCompany(long id){
        if(id == 0) return;
        
        Map map             = new HashMap();
        
            map.put("CONTACT_ID",       id                          );
            map.put("COMPANY_ID",       Application.COMPANY_ID      );
            map.put("CREATE_ON",        System.currentTimeMillis()  );
            map.put("CREATE_BY",        Application.DORDATIX_USER_ID   );
            map.put("LAST_ACTIVE",      0                           );
            map.put("IS_ACTIVE",        "Y"                         );
            
        MySQLUpdater updater= new MySQLUpdater("SOFT_USERS").setColumns(map);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/insert").setData(updater.getParams());
            
            String json         = post.getResponse();
            
            System.out.println("Consultant assigned: " + json);
    }
    
    /**
     * Marks the contact's SOFT_USERS row for the configured company inactive instead of deleting
     * it, so the IS_ACTIVE = 'Y' filter in Pull_Users drops that contact from later pulls. An id
     * of 0 is ignored.
     */
    public void removeFromCompany(long id){
        if(id == 0) return;
        
        Map map             = new HashMap();
        Map prm             = new HashMap();
        
            prm.put("CONTACT_ID",       id                          );
            prm.put("COMPANY_ID",       Application.COMPANY_ID      );
            
            map.put("IS_ACTIVE",        "N"                         );
            
        MySQLUpdater updater= new MySQLUpdater("SOFT_USERS").setColumns(map).setParams(prm);
            HttpPost    post   = new HttpPost().setUrl("http://crm-host.example:8080/crm/db/update").setData(updater.getParams());
            
            String json         = post.getResponse();
            System.out.println("Consultant assigned: " + json);
    }
    
    /**
     * Parses a get_row reply; only a positive success value replaces user with the parsed model.
     */
    private boolean parseCheking(String resp){
        JParser<Users> parser= new JParser<>(Users.class).setString(resp);
        
        if(parser.getIntSuccess() > 0){
            user            = parser.getModel();
            return true;
        }
        else
            return false;
    }
    
    /**
     * Returns the contact from the last successful check, or the default Users if no check has
     * matched yet.
     */
    public Users getUser(){
        return user;
    }
    
    /**
     * Starts as a default Users and is replaced only when checkEmail or checkPhone finds a match.
     */
    Users user                  = new Users();
    
    /**
     * Aliases ID to DORDATIX_ID and NAME to USERNAME so a CONTACTS row fills the matching Users
     * setters.
     */
    String SELECT               = "ID AS DORDATIX_ID, NAME AS USERNAME, PHONE_NO, EMAIL, PASSWORD, IS_ACTIVE";
}
