/*
 * Files a support request as a new TO_DO row on the CRM server. It loads the local user whose id
 * is configured in Application to get the name and phone, and fills fixed partner, type, priority
 * and reminder settings. It then posts the row through MySQLUpdater and HttpPost and returns the
 * raw reply.
 */
package app.http.crm.req;

import User.models.Users;

import app.http.connect.HttpPost;
import app.http.connect.MySQLUpdater;
import app.users.db.User_Loader;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class CRM__Tickets {
    
    public String insert(String subject, String description){
        
        Users user = new User_Loader().loadById(Application.DORDATIX_USER_ID);
        
        Map map = new HashMap();
        Map prm = new HashMap();
        
        map.put("CONTACT_ID", Application.DORDATIX_USER_ID);
        
        map.put("PARTNER_ID", 1);
        map.put("TYPE_ID", 1);
        map.put("PRIORITY", "High");
        map.put("COMPANY_ID", Application.COMPANY_ID);
        map.put("SUBJECT", subject);
        map.put("DESCRIPTION", description);
        map.put("DESCRIPTION_CLOSE", "");
        
        map.put("NAME", user.getUserName());
        map.put("PHONE", user.getPhone());
        // Timestamps here are epoch seconds, so 1,700,000,000,123 ms becomes 1,700,000,000, unlike
        // the millisecond stamps in CRM__CompanySave.
        map.put("SCHEDULE_DATE", System.currentTimeMillis()/1_000L);
        
        // Assigned to a fixed CRM user
        map.put("ASSIGNED_BY", 2);
        map.put("ASSIGNED_TO", 2);
        
        map.put("REMIND", "Y");
        map.put("REMIND_ON", System.currentTimeMillis()/1_000L);
        
        // A new ticket starts open: not done, no completer, status 0 and active.
        map.put("IS_DONE", "N");
        map.put("DONE_ON", 0);
        map.put("DONE_BY", 0);
        map.put("STATUS", 0);
        map.put("IS_ACTIVE", "Y");
        
        map.put("CREATE_BY", Application.DORDATIX_USER_ID);
        map.put("CREATE_ON", System.currentTimeMillis()/1_000L);
        
        // Zeros record that nobody has modified the ticket yet.
        map.put("MODIFY_BY", 0);
        map.put("MODIFY_ON", 0);
        
        prm.put("ID", 0);
        
        MySQLUpdater updater = new MySQLUpdater("TO_DO")
                .setColumns(map)
                .setParams(prm);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        
        return post.getResponse();
    }
}
