/*
 * Same parsing pattern for DordaTixUser rows: JParser reads the reply, and only a success count
 * above zero replaces the default fresh user or empty list with the parsed model or list.
 */
package app.http.crm.models;

import app.http.connect.JParser;

import java.util.ArrayList;

public class J_DordaTixUser {
    
    public DordaTixUser getUser(String jsonResp){
        
        // Returned unchanged when the reply reports no success, for example a success value of 0.
        DordaTixUser users = new DordaTixUser();
        
        JParser<DordaTixUser> parser = new JParser(DordaTixUser.class)
                .setString(jsonResp);
        
        if(parser.getIntSuccess() > 0){
            users = parser.getModel();
        }
        
        return users;
    }

    public ArrayList<DordaTixUser> getUsers(String jsonResp) {

        ArrayList<DordaTixUser> users = new ArrayList<>();

        JParser<DordaTixUser> parser = new JParser(DordaTixUser.class)
                .setString(jsonResp);

        if (parser.getIntSuccess() > 0) {
            users = parser.getList();
        }

        return users;
    }
    
}
