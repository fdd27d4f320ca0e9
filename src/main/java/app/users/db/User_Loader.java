/*
 * Reads users from the VIEW_USERS view: the whole list, one user by id, email or phone, or a
 * count. Each lookup resets a shared field, passes a parameterised query to DbLoader, and has the
 * callback overwrite that field with the mapped result before returning it. getUser and getUsers
 * do the mapping through Result, giving one Users model or a list. Since user and userList are
 * instance fields, lookups on one instance overwrite each other's results.
 */
package app.users.db;

import User.models.Users;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class User_Loader {

    public ArrayList<Users> loadAll(){

        // Reset first so that, if the callback never runs, the method returns an empty list rather
        // than an earlier result.
        userList = new ArrayList<Users>();

        String query = "SELECT * FROM VIEW_USERS ";

        DbLoader loader = new DbLoader().setQuery(query);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                userList = getUsers(rs);
            }
        });

        return userList;

    }

    public Users loadById(long id){

        // A fresh empty Users is what comes back when the callback does not replace it.
        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE DORDATIX_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1,id);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }

    public Users loadByPhone(String userName){

        user = new Users();

        // The same text is bound to both placeholders, so the value matches a user whose email or
        // phone equals it.
        String query = "SELECT * FROM VIEW_USERS WHERE EMAIL = ? OR PHONE_NO = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1,userName).bindParam(2,userName);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }

    public Users byEmail(String email){

        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE EMAIL = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1,email);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }

    public Users byPhone(String phone){

        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE PHONE_NO = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1,phone);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }

    public int getUserCount(){

        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_USERS ";

        DbLoader loader = new DbLoader().setQuery(query);

        // The count comes straight from DbLoader.getCount, with no callback or shared field
        // involved.
        return loader.getCount();

    }

    public Users getUser(ResultSet rs){

        Result<Users> result = new Result<Users>(Users.class).setResult(rs).build();

        return result.getModel();
    }

    public ArrayList<Users> getUsers(ResultSet rs){

        Result<Users> result = new Result<Users>(Users.class).setResult(rs).build();

        return result.getList();

    }

    Users user = new Users();
    ArrayList<Users> userList = new ArrayList<Users>();
    Connection conn = null;
    PreparedStatement stmt = null;
    Statement stmtt = null;
    ResultSet rs = null;

}
