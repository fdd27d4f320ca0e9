/*
 * Writes Users objects to the USERS table through DbQuery and DbUpdater, keyed on DORDATIX_ID.
 * save tries an update for each user and inserts only when the update affected no rows, giving one
 * upsert per list entry.
 */
package app.users.db;

import User.db.table.T__Users;
import User.models.Users;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class User_Save implements T__Users{

    public void save(ArrayList<Users> list){

        for(Users usr: list){
            // A false result means the update touched no rows, so the user is added as a new row
            // instead.
            boolean ok = updateUser(usr);
            if(!ok){
                insertUser(usr);
            }
        }
    }

    /**
     * Lists every stored column with its value; insert and update both use this same set, so a new
     * column is added here once.
     */
    private Map getColumns(Users usrs){

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("USERNAME", usrs.getUserName());
        map.put("PASSWORD", usrs.getPassword());
        map.put("EMP_ID", usrs.getEmpID());
        map.put("DORDATIX_ID", usrs.getDordatixID());
        map.put("PHONE_NO", usrs.getPhone());
        map.put("EMAIL", usrs.getEmail());
        map.put("CREATE_ON", usrs.getCreateOn());
        map.put("ACCESS", usrs.getAccess());
        map.put("IS_ACTIVE", usrs.getIsActive());

        return  map;
    }

    /**
     * Holds only the key column, which selects the row the update changes.
     */
    private Map getParams(Users usrs){

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("DORDATIX_ID", usrs.getDordatixID());

        return map;
    }

    public boolean insertUser(Users user){

        DbQuery query = new DbQuery("USERS").build(getColumns(user));

        DbUpdater updater = new  DbUpdater().setQuery(query.getQuery()).bindParam(query.getColumnValues());


        return updater.executeRow() > 0;

    }

    public boolean updateUser(Users user){

        DbQuery query = new DbQuery("USERS").build(getColumns(user), getParams(user));

        // Binds column values first and key values after, in the order DbQuery returns them.
        DbUpdater updater = new  DbUpdater().setQuery(query.getQuery()).bindParam(query.getColumnValues()).bindParam(query.getParamValues());

        return updater.executeRow() > 0;

    }

    public boolean deleteUser(long id){

        // The id is placed in the text as a number rather than bound; the result is true when at
        // least one row was removed.
        String query = "DELETE FROM USERS WHERE DORDATIX_ID = "+id;

        DbUpdater updater = new  DbUpdater().setQuery(query);

        return updater.executeRow() > 0;

    }

}
