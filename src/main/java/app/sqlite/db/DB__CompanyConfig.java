/*
 * Reads and writes rows of the local COMPANY_DETAIL table through connections from Connect().db(),
 * and copies one chosen row into the static fields of Application. Each method opens a fresh
 * connection and stores it, with its statement and result set, in instance fields that all methods
 * share, then closes them before returning. So one instance must not run two calls at once.
 * Failures are printed and turned into false, an empty list or an unfilled object, not thrown. The
 * default company is the row whose IS_DEFAULT is 'YES'; the usual start is getDefaultCompany
 * followed by setAppData.
 */
package app.sqlite.db;

import app.sqlite.models.CompanyDetail;
import app.sqlite.tables.Connect;
import app.sqlite.tables.SQLITE_TableList;

import conf.Application;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class DB__CompanyConfig implements SQLITE_TableList {
    
    /**
     * Returns a new CompanyDetail filled from the default row, or left unfilled if no row is
     * flagged or a SQLException occurs; it is never null, so callers tell "no default" apart only
     * by its contents.
     */
    public CompanyDetail getDefaultCompany() {
        CompanyDetail comp = new CompanyDetail() ;
                try{
             conn = new Connect().db() ;
            stmtt = conn.createStatement() ;
            rs = stmtt.executeQuery(QUERY_LOAD_DEFAULT) ;
            // Only the first returned row is read; any further rows flagged 'YES' are ignored.
            if (rs.next()) {                
               comp.setId(rs.getLong("ID") );
               comp.setSoftUserId(rs.getLong("SOFT_USER_ID"));
               comp.setCompanyName(rs.getString("COMPANY_NAME") );
               comp.setIsDefault(rs.getString("IS_DEFAULT"));
               comp.setDataLocation(rs.getString("DATA_LOCATION"));
               comp.setHost(rs.getString("HOST"));
               comp.setLocalBackupDirectory(rs.getString("LOCAL_BACKUP_DIRECTORY"));
               comp.setFiscalYear(rs.getString("FISCAL_YEAR"));               
               comp.setDefaultCurrency(rs.getString("DEFAULT_CURRENCY"));
               comp.setDateFormat(rs.getString("DATE_FORMAT"));
               comp.setUseLogin(rs.getString("USE_LOGIN"));               
            }
        } catch (SQLException ex) {
            System.out.println("ERROR: " + ex.toString());
        } finally {
            // Closes in reverse order of opening; a failure while closing is swallowed so the
            // method still returns comp.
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
            } catch (SQLException roEx) {
            }
        }
        return comp ;
    }

    /**
     * Returns one CompanyDetail per row of COMPANY_DETAIL, in whatever order the query yields
     * since it has no ORDER BY. On a SQLException the list keeps the rows already added, so three
     * good rows then a failure return a list of three; it is never null.
     */
    public ArrayList<CompanyDetail> getCompanyList() {
        ArrayList<CompanyDetail> list = new ArrayList<>();
        
        
        try{
             conn = new Connect().db();
            stmtt = conn.createStatement() ;
            rs = stmtt.executeQuery(QUERY_LOAD_LIST) ;
            while (rs.next()) {
                // A new object per row keeps the list's entries independent of each other.
                CompanyDetail comp = new CompanyDetail() ;
               comp.setId(rs.getLong("ID") );
               comp.setSoftUserId(rs.getLong("SOFT_USER_ID"));
               comp.setCompanyName(rs.getString("COMPANY_NAME") );
               comp.setIsDefault(rs.getString("IS_DEFAULT"));
               comp.setDataLocation(rs.getString("DATA_LOCATION"));
               comp.setHost(rs.getString("HOST"));
               comp.setLocalBackupDirectory(rs.getString("LOCAL_BACKUP_DIRECTORY"));
               comp.setFiscalYear(rs.getString("FISCAL_YEAR"));               
               comp.setDefaultCurrency(rs.getString("DEFAULT_CURRENCY"));
               comp.setDateFormat(rs.getString("DATE_FORMAT"));
               comp.setUseLogin(rs.getString("USE_LOGIN"));
               list.add(comp) ;               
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
            } catch (SQLException roEx) {
            }
        }
        
        return list ;
    }
    
    /**
     * Matches the literal 'YES'; the methods in this class only ever write 'YES' or 'NO' to
     * IS_DEFAULT.
     */
    String QUERY_LOAD_DEFAULT = "SELECT * FROM COMPANY_DETAIL WHERE IS_DEFAULT = 'YES' " ;

    String QUERY_LOAD_LIST = "SELECT * FROM COMPANY_DETAIL ";

    /**
     * Copies nine fields of cd into Application's statics; SoftUserId and IsDefault are not
     * copied. UpdateCompany(String) later relies on the COMPANY_ID set here.
     */
    public void setAppData(CompanyDetail cd) {
        
        
        Application.COMPANY_ID = cd.getId();
        Application.COMPANY_NAME = cd.getCompanyName();
        Application.DATA_LOCATION = cd.getDataLocation();
        Application.HOST = cd.getHost();
        Application.LOCAL_BACKUP_DIRECTORY = cd.getLocalBackupDirectory();
        Application.FISCAL_YEAR = cd.getFiscalYear();               
        Application.DEFAULT_CURRENCY = cd.getDefaultCurrency();
        Application.DATE_FORMAT = cd.getDateFormat();
        Application.USE_LOGIN = cd.getUseLogin();
    }
    
   

    /**
     * Inserts comp with its own ID (none is generated) and always writes IS_DEFAULT as 'YES',
     * ignoring comp's flag. It does not clear other rows, so keeping a single default requires
     * calling Update_Default__TO_NO first. Returns true only after the commit succeeds.
     */
    public boolean Insert(CompanyDetail comp) {
        boolean ok = false;
        String query = "INSERT INTO COMPANY_DETAIL "
                + " (ID, SOFT_USER_ID, COMPANY_NAME, IS_DEFAULT, "
                + " DATA_LOCATION, HOST"
                + ", LOCAL_BACKUP_DIRECTORY, " 
                + " FISCAL_YEAR, DEFAULT_CURRENCY, DATE_FORMAT, USE_LOGIN"
                + " ) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try {
            conn = new Connect().db();
            // With auto-commit off the insert takes effect only at commit; the finally block turns
            // auto-commit back on before closing.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, comp.getId());
            stmt.setLong(2, comp.getSoftUserId());
            stmt.setString(3, comp.getCompanyName());
            stmt.setString(4, "YES");
            stmt.setString(5, comp.getDataLocation());
            stmt.setString(6, comp.getHost());
            stmt.setString(7, comp.getLocalBackupDirectory());
            stmt.setString(8, comp.getFiscalYear());
            stmt.setString(9, comp.getDefaultCurrency());
            stmt.setString(10, comp.getDateFormat());
            stmt.setString(11, comp.getUseLogin());
            stmt.executeUpdate();
            conn.commit();
            ok = true;
            
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    /**
     * Has no WHERE clause, so every row becomes 'NO'; on an empty table it updates nothing and
     * still returns true.
     */
    public boolean Update_Default__TO_NO() {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + " SET IS_DEFAULT = ? ";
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
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    
    
    /**
     * Clears all defaults, then flags one row, in two separate connections and transactions. With
     * rows 1 = 'YES' and 2 = 'NO', a call for 2 first sets both to 'NO' and then sets 2 to 'YES'.
     * If companyId matches no row, every row is left 'NO' and the result is still true; if the
     * second step fails, all rows stay 'NO' and it returns false.
     */
    public boolean Update_Default__TO_YES(long companyId) {
        
        // The result of clearing is not checked; only the second update decides the return value.
        Update_Default__TO_NO() ;
        
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + " SET IS_DEFAULT = ? "
                + "WHERE ID = ?  ";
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
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    

    /**
     * Returns true only when a row with this ID is read; a missing row and a SQL error both give
     * false.
     */
    public boolean CompanyExists(long CompanyId) {
        boolean ok = false;
        String query = "SELECT ID FROM COMPANY_DETAIL "
                + " WHERE ID = ? ";
        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, CompanyId);
            rs = stmt.executeQuery();
            if (rs.next()) {
                ok = true;
            }
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }   
    
    /**
     * Renames the company whose ID is Application.COMPANY_ID, so setAppData must have run first.
     * It returns true even when no row matched, and Application.COMPANY_NAME is not updated.
     */
    public boolean UpdateCompany(String CompanyName) {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + "SET COMPANY_NAME = ? "
                + " WHERE ID = ? ";
        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, CompanyName);
            stmt.setLong(2, Application.COMPANY_ID);
            stmt.executeUpdate();
            ok = true;
            System.out.println("Config updated: " + CompanyName);
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    
    /**
     * Same as the one-argument version but targets companyId directly, independent of
     * Application's state.
     */
    public boolean UpdateCompany(long companyId, String CompanyName) {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + "SET COMPANY_NAME = ? "
                + " WHERE ID = ? ";
        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, CompanyName);
            stmt.setLong(2, companyId);
            stmt.executeUpdate();
            ok = true;
            System.out.println("Config updated: " + CompanyName);
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    /**
     * Updates every setting except ID, SOFT_USER_ID, COMPANY_NAME and IS_DEFAULT for the row whose
     * ID is comp.getId(). Application's copies are not refreshed; call setAppData for that.
     */
    public boolean UpdateConfig(CompanyDetail comp) {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + " SET "                
                + " DATA_LOCATION = ? , " 
                + "HOST = ? , "
                + "LOCAL_BACKUP_DIRECTORY = ? , " 
                + " FISCAL_YEAR = ? , " 
                + "DEFAULT_CURRENCY = ? , "  + "DATE_FORMAT = ? , " + "USE_LOGIN = ? "
                + "WHERE ID = ?";
        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, comp.getDataLocation() );
            stmt.setString(2, comp.getHost());
            stmt.setString(3, comp.getLocalBackupDirectory());
            stmt.setString(4, comp.getFiscalYear());            
            stmt.setString(5, comp.getDefaultCurrency());
            stmt.setString(6, comp.getDateFormat());
            stmt.setString(7, comp.getUseLogin());
            // The eighth placeholder is the WHERE clause, so its index must follow the seven SET
            // values.
            stmt.setLong(8, comp.getId());
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    /**
     * Changes only FISCAL_YEAR for companyId in its own transaction; true means the update
     * committed, even if no row matched.
     */
    public boolean UpdateFiscalYear(String fiscalYear, long companyId) {
        boolean ok = false;
        String query = "UPDATE COMPANY_DETAIL "
                + " SET "             
                + " FISCAL_YEAR = ? " 
                 + "WHERE ID = ?";
        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, fiscalYear);
            stmt.setLong(2, companyId);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    
    /**
     * Reassigned at the start of each method and closed at its end, so it refers to a usable
     * connection only while that method runs.
     */
    Connection conn = null;
       
    PreparedStatement stmt = null;
    /**
     * Used by queries from both stmtt (fixed SELECTs) and stmt (parameterised queries).
     */
    ResultSet rs = null ;
    /**
     * Plain Statement for the two fixed queries; the parameterised methods use stmt instead.
     */
    Statement stmtt = null ;


     
}
