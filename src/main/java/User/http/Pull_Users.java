/*
 * Fetches the active users of the configured company from a remote database service and turns the
 * JSON reply into Users objects. pullAll builds a query joining contacts with their company user
 * links, posts it, and returns the raw reply. getUsers or parsePull then parse that reply into the
 * shared usrList, which totalUsers counts. When a reply reports no success, parsePull registers
 * the current user through Save_Users and, if that insert succeeds, queries again.
 */
package User.http;

import User.models.Users;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;

import conf.Application;

import java.util.ArrayList;

public class Pull_Users {
 
    
    public Pull_Users(){
    }
    
    public String pullAll(){
        // Aliases CONTACT_ID to DORDATIX_ID and NAME to USERNAME so the columns match the @Column
        // names on the Users setters.
        String pQuery   = "CONT.ID, USR.COMPANY_ID, USR.CONTACT_ID AS DORDATIX_ID, USR.ACCESS, CONT.NAME AS USERNAME, " + 
                          " CONT.PHONE_NO, CONT.EMAIL, CONT.PASSWORD, CONT.IS_ACTIVE ";
        
        String table1   = "CONTACTS CONT";
        String table2   = "SOFT_USERS USR";
        
        String fltr     = "USR.COMPANY_ID = ? AND USR.IS_ACTIVE = 'Y'";
        
        MySQLQuery query    = new MySQLQuery(table1).select(pQuery).innerJoin(table2, "USR.CONTACT_ID", "CONT.ID").filter(fltr, new Object[]{Application.COMPANY_ID});
        HttpPost post      = new HttpPost().setData(query.getParam()).setUrl                      ("http://crm-host.example:8080/crm/db/get_all");
        
        return post.getResponse();
    }
    
    public ArrayList<Users> getUsers(String resp){
        JParser<Users> parse= new JParser<> (Users.class).setString(resp);
        
        // A reply without a positive success value leaves usrList as it was, so a failed pull
        // returns the previous list, or an empty one on first use.
        if(parse.getIntSuccess() > 0 )
            usrList         = parse.getList();
        
        return usrList;
    }
    
    private void parsePull(String resp){
        System.out.println("Response received");
        JParser<Users> parse= new JParser<> (Users.class).setString( resp );
        
        if(parse.getIntSuccess() > 0 )
            usrList         = parse.getList();
        else{
            // no users for this company yet: register the current user, then pull again
            String ins      = new Save_Users().insertDefault();
            JSONParser parser   = new JSONParser(ins);
            parser.parse();
            
            if(parser.getIntSuccess() > 0)
                pullAll();
        }
    }
    
    public int totalUsers(){
        return usrList.size();
    }
    
    ArrayList<Users>    usrList     = new ArrayList<>();
    String              listResp;
}
