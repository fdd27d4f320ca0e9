/*
 * Records one login on the CRM server by inserting a SOFT_LOGIN_HISTORY row with the company id,
 * user name, machine name and login time, then prints the reply.
 */
package app.http.crm.req;

import app.http.connect.HttpParam;
import app.http.connect.HttpPost;
import app.http.connect.MySQLUpdater;
import app.http.crm.tbls.T__LogHistory;
import app.http.urls.CommonUrls;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class LoginHistory implements CommonUrls, T__LogHistory , HttpParam{
    
    public void update(String userName,
            String systemName,
            long loginAt){
        
        Map map = new HashMap();
        
        map.put("COMPANY_ID", Application.COMPANY_ID);
        map.put("USER_NAME", userName);
        map.put("SYSTEM_NAME", systemName);
        // loginAt is stored exactly as the caller passes it; no unit conversion happens here.
        map.put("LOGIN_AT", loginAt);
        
        // Only columns are set; no params map is passed, unlike the update requests that carry a
        // row ID.
        MySQLUpdater updater = new MySQLUpdater("SOFT_LOGIN_HISTORY")
                .setColumns(map);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/insert");
        
        String response = post.getResponse();
        
        System.out.println("Server Response: " + response );
        
    }
    
}
