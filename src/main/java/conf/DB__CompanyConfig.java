/*
 * Reads and writes rows of the COMPANY_DETAIL table and also serves as the value object for one
 * row. The private fields hold a row, Insert and UpdateConfig write those fields, and
 * getCompanyList builds one instance per row. LoadDefaultCompany copies the row marked IS_DEFAULT
 * = 'YES' into Application's static fields. Each method opens its own connection through
 * Connect().db() and closes it before returning, but keeps it in instance fields, so one instance
 * must not run two methods at once. SQL errors are only printed, and callers learn of them through
 * a false return or unchanged state.
 */
package conf;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Company Configuration, used by the system to find default company data.
 */
@Deprecated
public class DB__CompanyConfig 
{

    /**
     * Shared by every method and reassigned on each call; nothing stays open between calls.
     */
    Connection conn     = null;
    PreparedStatement stmt  = null;
    ResultSet rs        = null;
    Statement stmtt     = null;

    /**
     * Uses only the first matching row, so if several rows are marked default, the one loaded
     * depends on the database's row order. With no match, Application keeps its current values. A
     * NULL column is copied as null into the matching Application string field.
     */
    public void LoadDefaultCompany()
    {
        // The flag is stored as the text YES or NO, the same values the Update_Default methods
        // write.
        String query = "SELECT * FROM COMPANY_DETAIL  WHERE IS_DEFAULT = 'YES' ";
        try {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            rs = stmtt.executeQuery(query);
            if (rs.next())
            {
                Application.COMPANY_ID  = rs.getLong("ID");
                Application.COMPANY_NAME = rs.getString("COMPANY_NAME");

                Application.DATA_LOCATION = rs.getString("DATA_LOCATION");
                
                Application.HOST = rs.getString("HOST");
                Application.LOCAL_BACKUP_DIRECTORY = rs.getString("LOCAL_BACKUP_DIRECTORY");

                Application.FISCAL_YEAR = rs.getString("FISCAL_YEAR");
                Application.DEFAULT_CURRENCY = rs.getString("DEFAULT_CURRENCY");
                Application.DATE_FORMAT = rs.getString("DATE_FORMAT");
                Application.USE_LOGIN = rs.getString("USE_LOGIN");
            }

        } catch (SQLException ex) {
            // The method returns nothing, so a failed query looks to the caller the same as a
            // missing default row.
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
    }
    
    /**
     * Writes this object's fields as a new row. The row is always marked IS_DEFAULT = 'YES',
     * whatever the IsDefault field holds. Other rows keep their flag, so two rows end up marked
     * default unless Update_Default__TO_NO runs first. Returns true only after the commit
     * succeeds.
     */
    public boolean Insert()
    {
        boolean ok = false;
        String query = "INSERT INTO COMPANY_DETAIL  "
                + "(ID, SOFT_USER_ID, COMPANY_NAME, IS_DEFAULT,  DATA_LOCATION, HOST, LOCAL_BACKUP_DIRECTORY,  FISCAL_YEAR, DEFAULT_CURRENCY, DATE_FORMAT, USE_LOGIN )"
                + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try {
            conn = new Connect().db();
            // With auto-commit off, the insert takes effect only at the explicit commit below; the
            // finally block turns auto-commit back on before closing.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, getId());
            stmt.setLong(2, getSoft_user_id());
            stmt.setString(3, getCompanyName());
            stmt.setString(4, "YES");
            stmt.setString(5, getDataLocation());
            stmt.setString(6, getHost());
            stmt.setString(7, getLocalBackupDirectory());
            stmt.setString(8, getFiscalYear());
            stmt.setString(9, getDefaultCurrency());
            stmt.setString(10, getDateFormat());
            stmt.setString(11, getUseLogin());

            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            // Runs on both success and failure. If the connection itself could not be opened, conn
            // and stmt are null here and are skipped.
            try {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    
    /**
     * The statement has no WHERE clause, so every row is set to NO. The returned row count is not
     * checked, so this returns true even on an empty table.
     */
    public boolean Update_Default__TO_NO()
    {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL  SET IS_DEFAULT = ? ";
        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, "NO");
            
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    
     /**
      * Makes companyId the default in two separate steps. First every row is set to NO, on its own
      * connection and commit, and that call's result is ignored; then this row is set to YES. If
      * the second step fails, no row is left marked default. Returns true even when no row has
      * that id, since the update count is not checked.
      */
     public boolean Update_Default__TO_YES(long companyId)
    {
        Update_Default__TO_NO();
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL  SET IS_DEFAULT = ? WHERE ID = ?  ";
        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, "YES");
            stmt.setLong(2, companyId);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
     
    /**
     * Returns true when at least one row has the given id. Returns false both when none does and
     * when the query fails. Under JDBC, closing the statement in the finally block also closes rs.
     */
    public boolean CompanyExists(long CompanyId) 
    {
        boolean ok = false;
        String query = "SELECT ID FROM COMPANY_DETAIL  WHERE ID = ? ";
        try 
        {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, CompanyId);
            rs = stmt.executeQuery();
            if(rs.next()) 
            {
                ok = true;
            }
        } catch (SQLException ex) 
        {
            System.out.println("" + ex.toString());
        } finally 
        {
            try 
            {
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
     * Renames one company and returns true even if no row matched. It neither turns off
     * auto-commit nor calls commit, so it relies on the connection's auto-commit, which JDBC
     * enables by default on new connections.
     */
    public boolean UpdateCompany(long CompanyId, String CompanyName) 
    {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL SET COMPANY_NAME = ?  WHERE ID = ? ";
        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, CompanyName);
            stmt.setLong(2, CompanyId);
            stmt.executeUpdate();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    /**
     * Copies this object's configuration fields to the row with the given id, leaving name,
     * SOFT_USER_ID and the default flag untouched. The id parameter is used, not the id field, so
     * the settings can be written to any row.
     */
    public boolean UpdateConfig(long id) {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL  "
                + "SET  DATA_LOCATION = ? , HOST = ? , LOCAL_BACKUP_DIRECTORY = ? ,  FISCAL_YEAR = ? , DEFAULT_CURRENCY = ? , DATE_FORMAT = ? , USE_LOGIN = ? "
                + "WHERE ID = ?";
        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);

            stmt.setString(1, getDataLocation());
            
            stmt.setString(2, getHost());
            stmt.setString(3, getLocalBackupDirectory());

            stmt.setString(4, getFiscalYear());
            stmt.setString(5, getDefaultCurrency());
            stmt.setString(6, getDateFormat());
            stmt.setString(7, getUseLogin());
            stmt.setLong(8, id);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    
    /**
     * Changes only FISCAL_YEAR, taken from the arguments rather than this object's fields.
     * Application.FISCAL_YEAR is not refreshed, so the running settings show the new year only
     * after LoadDefaultCompany runs again.
     */
    public boolean UpdateFiscalYear(String fiscalYear, long companyId) 
    {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + " SET  FISCAL_YEAR = ? WHERE ID = ?";
        try
        {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, fiscalYear);
            stmt.setLong(2, companyId);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex)
        {
            System.out.println("" + ex.toString());
        } finally
        {
            try {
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
      * Builds one new DB__CompanyConfig per COMPANY_DETAIL row. On an SQLException it returns the
      * rows read so far, which may be an empty list. The statement and the connection are closed
      * in the finally block.
      */
     public ArrayList<DB__CompanyConfig> getCompanyList()
    {
        ArrayList<DB__CompanyConfig> list = new ArrayList<DB__CompanyConfig> ();
        
        String query = "SELECT * FROM COMPANY_DETAIL";
        try {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            rs = stmtt.executeQuery(query);
            while(rs.next())
            {
                // Each row gets a fresh instance, so list elements never share field values; their
                // connection fields stay null until one of their own methods runs.
                DB__CompanyConfig c = new DB__CompanyConfig();
                
                c.setId(rs.getLong("ID"));
                c.setSoft_user_id(rs.getLong("SOFT_USER_ID"));
                c.setCompanyName(rs.getString("COMPANY_NAME"));
                c.setIsDefault(rs.getString("IS_DEFAULT"));
                c.setDataLocation(rs.getString("DATA_LOCATION"));
                
                c.setHost(rs.getString("HOST"));
                c.setLocalBackupDirectory(rs.getString("LOCAL_BACKUP_DIRECTORY"));

                c.setFiscalYear(rs.getString("FISCAL_YEAR"));
                c.setDefaultCurrency(rs.getString("DEFAULT_CURRENCY"));
                c.setDateFormat(rs.getString("DATE_FORMAT"));
                c.setUseLogin(rs.getString("USE_LOGIN"));
                
                list.add(c);
            }
        } catch (SQLException ex) {
            System.out.println(ex.toString());
          
        } finally {
            try {
                // rs is not closed separately here; under JDBC, closing stmtt closes its current
                // result set.
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        return list;
    }
    
    /**
     * These defaults are what Insert and UpdateConfig write for any field not set first.
     */
    private long   id               = 0;
    private long   soft_user_id     = 0;
    private String CompanyName      = "";
    /**
     * Filled by getCompanyList for display; none of the write methods read it.
     */
    private String IsDefault        = "YES";
    
    private String DataLocation     = "";
    private String Host             = "localhost";
    private String LocalBackupDirectory = "D:/";
    private String FiscalYear       = "2018-19";
    
    private String DefaultCurrency  = "Rs";
    private String DateFormat       = "dd-MM-yyyy";
    private String UseLogin         = "YES";
    
    public long getId() {
        return id;
    }

    public long getSoft_user_id() {
        return soft_user_id;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public String getDataLocation() {
        return DataLocation;
    }

    public String getHost() {
        return Host;
    }

    public String getLocalBackupDirectory() {
        return LocalBackupDirectory;
    }

    public String getFiscalYear() {
        return FiscalYear;
    }

    public String getDefaultCurrency() {
        return DefaultCurrency;
    }

    public String getDateFormat() {
        return DateFormat;
    }

    public String getUseLogin() {
        return UseLogin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSoft_user_id(long soft_user_id) {
        this.soft_user_id = soft_user_id;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setIsDefault(String IsDefault) {
        this.IsDefault = IsDefault;
    }

    public void setDataLocation(String DataLocation) {
        this.DataLocation = DataLocation;
    }

    public void setHost(String Host) {
        this.Host = Host;
    }

    public void setLocalBackupDirectory(String LocalBackupDirectory) {
        this.LocalBackupDirectory = LocalBackupDirectory;
    }

    public void setFiscalYear(String FiscalYear) {
        this.FiscalYear = FiscalYear;
    }

    public void setDefaultCurrency(String DefaultCurrency) {
        this.DefaultCurrency = DefaultCurrency;
    }

    public void setDateFormat(String DateFormat) {
        this.DateFormat = DateFormat;
    }

    public void setUseLogin(String UseLogin) {
        this.UseLogin = UseLogin;
    }
}
