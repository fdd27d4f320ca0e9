/*
 * Stores the SOFT_USER record. The private fields hold one user, Load_Soft_User fills them from
 * the table, and the insert and update methods write them back. The update methods match the row
 * by the id field, so id must be set first, by Load_Soft_User or setId; left at 0, they target the
 * row with ID 0, if any. Each method opens and closes its own connection through Connect().db()
 * but keeps it in instance fields shared by all methods. Failures are only printed, and the update
 * methods return nothing to report them.
 */
package conf;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@Deprecated
public class DB__User 
{
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Statement stmtt = null;
   
    /**
     * No filter or ordering is applied, so the first row the database returns is loaded. Returns
     * false when the table is empty or the query fails, leaving the fields at their defaults or
     * earlier values.
     */
    public boolean Load_Soft_User() 
    {
        boolean loaded = false;
        String query = "SELECT * FROM SOFT_USER";
        try {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            rs = stmtt.executeQuery(query);
            if (rs.next()) {
                setId(rs.getLong("ID"));
                setName(rs.getString("NAME"));
                setEmail(rs.getString("EMAIL"));
                setPhone(rs.getString("PHONE"));
                setPassword(rs.getString("PASSWORD"));
                setActivation(rs.getString("ACTIVATION_KEY"));
                setValidTill(rs.getLong("VALID_TILL"));
                setLastLogin(rs.getLong("LAST_LOGIN"));
                
                loaded = true;
                System.out.println("USER ID: " + getId());
            }

        } catch (SQLException ex) {
            System.out.println("ERROR: " + ex.toString());

        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        return loaded;
    }
    
    /**
     * Inserts the current field values as one new row and returns true only once the commit
     * succeeds. The batch holds a single statement, so executeBatch acts here like one
     * executeUpdate.
     */
    public boolean Insert_Soft_User() 
    {
        boolean ok = false;
        String query = "INSERT INTO SOFT_USER (ID, NAME, EMAIL, PHONE,  PASSWORD, ACTIVATION_KEY, VALID_TILL, LAST_LOGIN) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
        try 
        {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, getId());
            stmt.setString(2, getName());
            stmt.setString(3, getEmail());
            stmt.setString(4, getPhone());
            stmt.setString(5, getPassword());
            stmt.setString(6, getActivation());
            stmt.setLong(7, getValidTill());
            stmt.setLong(8, getLastLogin());
            
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex)
        {
            System.out.println("" + ex.toString());
        } finally 
        {
            try 
            {
                // Reached on both success and failure. If the connection could not be opened, conn
                // and stmt are null at this point and are skipped.
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) 
            {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    
    /**
     * Writes every field of this object to the SOFT_USER row with this object's id.
     */
    public void Update_Soft_User() 
    {
        // Unlike Insert_Soft_User, no success flag is returned, so the caller cannot see a failed
        // update or one that matched no row.
        String query = "UPDATE SOFT_USER SET NAME = ?, EMAIL = ?, PHONE = ?, PASSWORD = ?, ACTIVATION_KEY = ?, VALID_TILL = ?, LAST_LOGIN = ? WHERE ID = ?";
        try 
        {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, getName());
            stmt.setString(2, getEmail());
            stmt.setString(3, getPhone());
            stmt.setString(4, getPassword());
            stmt.setString(5, getActivation());
            stmt.setLong(6, getValidTill());
            stmt.setLong(7, getLastLogin());
            stmt.setLong(8, getId());
            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException ex)
        {
            System.out.println("" + ex.toString());
        } finally 
        {
            try 
            {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) 
            {
                System.out.println("" + ex.toString());
            }
        }
    }
    
    /**
     * Writes only ACTIVATION_KEY, taken from the activation field, to the row matching the id
     * field; both fields need their intended values before the call.
     */
    public void Update_Activation() 
    {
        String query = "UPDATE SOFT_USER SET ACTIVATION_KEY = ? WHERE ID = ?";
        try 
        {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, getActivation());
            stmt.setLong(2, getId());
            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException ex)
        {
            System.out.println("" + ex.toString());
        } finally 
        {
            try 
            {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) 
            {
                System.out.println("" + ex.toString());
            }
        }
    }
    
    /**
     * Does not read the clock: setLastLogin must be given the new time first, or the stored value
     * is written back unchanged.
     */
    public void Update_LastLogin()
    {
        String query = "UPDATE SOFT_USER SET LAST_LOGIN = ? WHERE ID = ?";
        try 
        {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, getLastLogin());
            stmt.setLong(2, getId());
            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException ex)
        {
            System.out.println("" + ex.toString());
        } finally 
        {
            try 
            {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) 
            {
                System.out.println("" + ex.toString());
            }
        }
    }
    
    /**
     * These defaults are what Insert_Soft_User writes when fields are not set. Load_Soft_User
     * leaves them in place when it finds no row.
     */
    private long   id = 0;
    private String Name = "Default User";
    private String Email = "unregistered@email.com";
    private String Phone = "5550000000";
    private String Password = "password";
    private String Activation = "TYPEWRITER";
    private long   validTill = 0;
    private long   lastLogin = 0;

    public long getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPassword() {
        return Password;
    }

    public String getActivation() {
        return Activation;
    }

    public long getValidTill() {
        return validTill;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setActivation(String activation) {
        this.Activation = activation;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }
}
