/*
 * Reads and replaces the user row kept in the SOFT_USER table. Load_Soft_User copies the first row
 * it finds into a new SoftUser. insert first empties the table through deleteUsers and then writes
 * the given user in its own transaction. The connection, statement and result set are instance
 * fields shared by all three methods, so each call reassigns them. deleteUsers opens and closes
 * its own connection before insert opens another.
 */
package app.sqlite.db;

import app.sqlite.models.SoftUser;
import app.sqlite.tables.Connect;
import app.sqlite.tables.SQLITE_TableList;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DB__User implements SQLITE_TableList{
    /**
     * If the table is empty, or the query throws, usr comes back exactly as SoftUser's constructor
     * left it. An exception part way through the mapping can leave some setters already applied.
     */
    public SoftUser Load_Soft_User(){
        SoftUser usr = new SoftUser();
        
        String query = "SELECT * FROM SOFT_USER";
        
        try{
            conn = new Connect().db();
            
            stmtt = conn.createStatement();
            rs = stmtt.executeQuery(query);
            // Only the first row is read; any further rows are ignored.
            if(rs.next()){
                usr.setId(rs.getLong("ID"));
                usr.setName(rs.getString("NAME"));
                usr.setEmail(rs.getString("EMAIL"));
                usr.setPhone(rs.getString("PHONE"));                
                usr.setPassword(rs.getString("PASSWORD"));
                usr.setActivationKey(rs.getString("ACTIVATION_KEY"));
                usr.setValidTill(rs.getLong("VALID_TILL"));
                usr.setLastLogin(rs.getLong("LAST_LOGIN"));
                
                System.out.println("USER ID: "+usr.getId());
            }
        }catch(SQLException ex){
                System.out.println("ERROR: "+ ex.toString());
        }
        finally{
            // Closes in reverse order of opening. If this call failed before assigning rs or
            // stmtt, those fields may still hold objects from an earlier call. Errors raised while
            // closing are swallowed.
            try{
                if(rs!=null){
                    rs.close();
                }
                if(stmtt!=null){
                    stmtt.close();
                }
                if(conn!=null){
                    conn.close();
                }
            }
            catch(SQLException ex){ }
        }
        
        return usr;
    }
    
    /**
     * Returns true only when the batch ran and was committed. deleteUsers commits on its own
     * connection first, and its result is not checked. The delete therefore stays in place even if
     * this insert then fails.
     */
    public boolean insert(SoftUser usr){
        deleteUsers();
        
        boolean ok = false;
        
        String query = "INSERT INTO SOFT_USER "
                        + "(ID, "
                        + "NAME, "
                        + "EMAIL, "
                        + "PHONE,  "
                        + "PASSWORD, "
                        + "ACTIVATION_KEY, "
                        + "VALID_TILL, "
                        + "LAST_LOGIN) "
                        + "VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
        try{
            conn = new Connect().db();
            // Auto-commit is off so that the commit below is the single point where the row
            // becomes durable. The finally block switches it back on before closing.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            // Placeholder indexes 1 to 8 follow the column order written in the query above.
            stmt.setLong(1, usr.getId());
            stmt.setString(2, usr.getName());
            stmt.setString(3, usr.getEmail());
            stmt.setString(4, usr.getPhone());
            stmt.setString(5, usr.getPassword());
            stmt.setString(6, usr.getActivationKey());
            stmt.setLong(7, usr.getValidTill());
            stmt.setLong(8, usr.getLastLogin());
            // A one-row batch, so executeBatch sends a single insert.
            stmt.addBatch();
            
            stmt.executeBatch();   
            conn.commit();
            ok=true;
        }
        catch(SQLException ex){
            System.out.println(""+ex.toString());
        }
        finally{
            try{
                // Runs even after a failed connect or prepare; conn or stmt may then be null, and
                // skipped, or left over from an earlier call.
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException ex){
                System.out.println(""+ex.toString());
            }
        }        
        return ok;
    }
    
    /**
     * Removes every row with no WHERE clause. A failure is only printed; the caller gets no
     * signal.
     */
    private void deleteUsers(){
        String query = "DELETE FROM SOFT_USER";
        try{
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);            
            stmt.executeUpdate();   
            conn.commit();            
        }
        catch(SQLException ex){
            System.out.println(""+ex.toString());
        }
        finally{
            try{
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException ex){
                System.out.println(""+ex.toString());
            }
        }
    }
    /**
     * Shared by every method. stmtt is used by the SELECT path, and stmt by the insert and delete
     * paths.
     */
    Connection conn = null; 
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Statement stmtt = null;
}
