/*
 * Builds the application's SQLite schema of six tables on demand. Create runs one builder per
 * table in a fixed order. Each builder first asks TableCreated whether the database metadata
 * already lists that name and returns early if so; otherwise it opens a fresh connection from
 * Connect and executes a CREATE TABLE statement. Errors are printed to standard output rather than
 * thrown, so one failed table does not stop the later ones. All methods share the connection,
 * statement and result-set fields declared at the end of the class, and each reassigns and closes
 * them within a single call.
 */
package conf;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/*
 * Creates the tables used to store data, skipping those that already exist.
 */
@Deprecated
public class SQLITE_Tables {

    /**
     * These names are used both in the CREATE TABLE text and in the existence check, so renaming
     * one here changes both.
     */
    public static final String TABLE_SOFT_USER = "SOFT_USER";
    public static final String COMPANY_DETAIL = "COMPANY_DETAIL";
    public static final String PRINT_SETUP = "PRINT_SETUP";
    public static final String PRINT_PARAMS = "PRINT_PARAMS";
    public static final String TABLE_UPDATE = "SOFT_UPDATE";
    public static final String TABLE_APP_SETUP = "APP_SETUP";

    /**
     * Calling this again leaves existing tables untouched, since each builder skips any name
     * TableCreated finds. None of the tables declares keys or constraints.
     */
    public void Create()
    {
        Create_SoftUser();
        Create_CompanyDetail();
        Create_PrintSetup();
        Create_PrintParams();
        Create_Update();
        Create_AppSetup();
    }

    private void Create_SoftUser()
    {
        // If the existence check itself fails, TableCreated reports false and the CREATE still
        // runs; its error is then only printed.
        if(TableCreated(TABLE_SOFT_USER))
            return;

        // With no primary key or unique constraint, duplicate ID values are not rejected by the
        // table itself.
        String query = " CREATE TABLE "+TABLE_SOFT_USER+" ( "
                + " ID INTEGER, "
                + " NAME TEXT, "
                + " EMAIL TEXT, "
                + " PHONE TEXT, "
                + " PASSWORD TEXT, "
                + " ACTIVATION_KEY TEXT, "
                + " VALID_TILL INTEGER, "
                + " LAST_LOGIN INTEGER "
                + ") ";
        try
        {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println( TABLE_SOFT_USER + " Created...");
        }
        catch(SQLException ex)
        {
            // The exception is logged and swallowed so that Create goes on to the next table.
            System.out.println("Error in Creating Table : "+TABLE_SOFT_USER);
            System.out.println(""+ ex.toString());
        }
        finally
        {
            try
            {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
    }

    private void Create_CompanyDetail()
    {
        if(TableCreated(COMPANY_DETAIL))
            return;

        // SOFT_USER_ID holds a user's ID as a plain integer, and no foreign key ties it to
        // SOFT_USER. IS_DEFAULT and USE_LOGIN are stored as TEXT, not as numeric flags.
        String query = " CREATE TABLE "+COMPANY_DETAIL+" ( "
                + " ID INTEGER, "
                + " SOFT_USER_ID INTEGER, "
                + " COMPANY_NAME TEXT, "
                + " IS_DEFAULT TEXT, "
                + " DATA_LOCATION TEXT, "
                + " HOST TEXT, "
                + " LOCAL_BACKUP_DIRECTORY TEXT, "
                + " FISCAL_YEAR TEXT, "
                + " DEFAULT_CURRENCY TEXT, "
                + " DATE_FORMAT TEXT, "
                + " USE_LOGIN TEXT "
                + ") ";
        try
        {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println( COMPANY_DETAIL + " Created...");
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Creating Table : "+COMPANY_DETAIL);
            System.out.println(""+ ex.toString());
        }
        finally
        {
            try
            {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
    }

    private void Create_PrintSetup()
    {
        if(TableCreated(PRINT_SETUP))
            return;

        // Nothing in the schema stops two rows with the same COMPANY_ID and VOUCHER_TYPE, so any
        // one-file-per-voucher rule must be kept by the code that writes here.
        String query = " CREATE TABLE "+PRINT_SETUP+" ( "
                + " COMPANY_ID INTEGER, "
                + " VOUCHER_TYPE TEXT, "
                + " FILE_NAME TEXT "
                + ") ";
        try
        {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println( PRINT_SETUP + " Created...");
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Creating Table : "+PRINT_SETUP);
            System.out.println(""+ ex.toString());
        }
        finally
        {
            try
            {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
    }

    private void Create_PrintParams()
    {
        if(TableCreated(PRINT_PARAMS))
            return;

        // Parameters are stored as name/value text pairs per company, and the same PARAM_NAME may
        // appear more than once for one COMPANY_ID.
        String query = " CREATE TABLE "+PRINT_PARAMS+" ( "
                + " COMPANY_ID INTEGER, "
                + " PARAM_NAME TEXT, "
                + " PARAM_VALUE TEXT "
                + ") ";
        try
        {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println( PRINT_PARAMS + " Created...");
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Creating Table : "+PRINT_PARAMS);
            System.out.println(""+ ex.toString());
        }
        finally
        {
            try
            {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
    }

    private void Create_Update()
    {
        if(TableCreated(TABLE_UPDATE))
            return;

        // P_ID, FILE_SIZE, UPDATE_ON and STATUS are INTEGER columns, and IS_FILE is TEXT; the
        // table declares no key.
        String query =  " CREATE TABLE "+TABLE_UPDATE+" ( "
                        +" ID INTEGER, "
                        +" P_ID INTEGER , "
                        +" FILE_NAME TEXT , "
                        +" IS_FILE TEXT , "
                        +" LOCAL_LOCATION TEXT , "
                        +" LOCATION TEXT , "
                        +" FILE_LINK TEXT , "
                        +" FILE_SIZE INTEGER , "
                        +" UPDATE_ON INTEGER , "
                        +" STATUS INTEGER "
                        + " ) ";
        
        try
        {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println( TABLE_UPDATE + " Created...");
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Creating Table : "+TABLE_UPDATE);
            System.out.println(""+ ex.toString());
        }
        finally
        {
            try
            {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
    }

    private void Create_AppSetup()
    {
        // Because this check runs first, the APP_SETUP layout below is never applied to an
        // existing table of that name, even if its columns differ.
        if(TableCreated(TABLE_APP_SETUP))
            return;

        // One value per CRITERIA key, kept as text, as a number, or both.
        String query = " CREATE TABLE "+TABLE_APP_SETUP+" ( "
                + " CRITERIA TEXT, "
                + " CHAR_VALUE TEXT, "
                + " INT_VALUE INTEGER "
                + ") ";
        try
        {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
            System.out.println( TABLE_APP_SETUP + " Created...");
        }
        catch(SQLException ex)
        {
            System.out.println("Error in Creating Table : "+TABLE_APP_SETUP);
            System.out.println(""+ ex.toString());
        }
        finally
        {
            try
            {
                if (stmtt != null) stmtt.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
    }

    /**
     * Looks the name up through DatabaseMetaData.getTables with no catalog, schema or type filter,
     * so any table or view with a matching name counts. The name is treated as a LIKE-style
     * pattern in which an underscore matches any single character. Any SQLException is swallowed
     * and reported as not found.
     */
    private boolean TableCreated(String TableName)
    {
        boolean found = false;
        try
        {
            conn = new Connect().db();
            md = conn.getMetaData();
            // A non-empty result means the name exists; only the first row is checked.
            rs = md.getTables(null, null, TableName, null);
            if( rs.next() ) {
                found = true;
            }
        }
        catch(SQLException ex){}
        finally
        {
            try
            {
                if (rs != null) rs.close();
                if (conn != null) conn.close();
            }
            catch(SQLException e){  }
        }
        return found;
    }
    /**
     * These fields are shared by every method and overwritten on each call. A builder's call to
     * TableCreated sets and closes conn before the builder opens a new one, so no connection is
     * held between calls.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
