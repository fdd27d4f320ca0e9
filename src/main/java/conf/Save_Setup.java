/*
 * Writes one APP_SETUP setting keyed by CRITERIA, storing both a text and an integer value.
 * saveAppSetup is the entry point: it calls SearchData, then either updates the existing rows or
 * inserts a new one, and each of these calls opens its own connection through Connect. Failures
 * are shown in a Swing dialog and not rethrown, so callers cannot tell whether the write
 * succeeded. Every method reuses the same instance fields for the connection, statement and result
 * set.
 */
package conf;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

@Deprecated
public class Save_Setup {

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Statement stmtt = null;

    /**
     * Inserts a row without checking for an existing key. Called directly, it can add a second row
     * for the same CRITERIA, and Load_Setup would then return whichever matching row comes first.
     */
    public void insertData(String Criteria, String Valu, int IntVal)
    {
        String insert = "INSERT INTO APP_SETUP( CRITERIA, CHAR_VALUE, INT_VALUE  ) VALUES(?, ?, ?) ";
            try
            {
                conn = new Connect().db();
                // Auto-commit is turned off so the single batched insert is committed explicitly;
                // if executeBatch throws, the commit is skipped.
                conn.setAutoCommit(false);
                stmt = conn.prepareStatement(insert);

                stmt.setString(1, Criteria);
                stmt.setString(2, Valu);
                stmt.setInt(3, IntVal);
                stmt.addBatch();
                stmt.executeBatch();
                conn.commit();
            }
            catch(SQLException ex)
            {
                JOptionPane.showMessageDialog(null,"Unknown Error!! Data cannot be saved!" + ex );
            }
            finally
            {
                try
                {
                    if (stmt != null) stmt.close();
                    if (conn != null) conn.close();
                    if (conn != null) conn.setAutoCommit(true);
                }
                catch(SQLException e){  }
            }
    }

    /**
     * Overwrites both columns on every row whose CRITERIA matches. When no row matches, it changes
     * nothing and reports no error.
     */
    public void UpdateData(String Criteria, String Valu, int IntVal)
    {
        String insert = "UPDATE APP_SETUP SET  CHAR_VALUE = ? , INT_VALUE = ?  WHERE CRITERIA = ? ";
            try
            {
                conn = new Connect().db();
                conn.setAutoCommit(false);
                stmt = conn.prepareStatement(insert);

                // The parameters follow the placeholder order in the SQL: text value, integer
                // value, then the key in the WHERE clause.
                stmt.setString(1, Valu);
                stmt.setInt(2, IntVal);
                stmt.setString(3, Criteria);
                stmt.addBatch();
                stmt.executeBatch();
                conn.commit();
            }
            catch(SQLException ex)
            {
                JOptionPane.showMessageDialog(null,"Unknown Error!! Data cannot be saved!" + ex );
            }
            finally
            {
                try
                {
                    if (stmt != null) stmt.close();
                    if (conn != null) conn.close();
                    if (conn != null) conn.setAutoCommit(true);
                }
                catch(SQLException e){  }
            }
    }

    /**
     * Returns true when at least one row has the key. It returns false on no match or on query
     * failure, and in either case saveAppSetup goes on to insert.
     */
    public boolean SearchData(String Criteria)
    {
        boolean found = false;
        String insert = "SELECT CRITERIA FROM APP_SETUP WHERE  CRITERIA= ? ";
            try
            {
                conn = new Connect().db();
                stmt = conn.prepareStatement(insert);
                stmt.setString(1, Criteria);
                rs = stmt.executeQuery();
                if(rs.next())
                    found = true;
            }
            catch(SQLException ex)
            {
                JOptionPane.showMessageDialog(null,"Unknown Error!! Data cannot be saved!" + ex );
            }
            finally
            {
                try
                {
                    if (stmt != null) stmt.close();
                    if (rs != null) rs.close();
                    if (conn != null) conn.close();
                }
                catch(SQLException e){  }
            }
        return found;
    }

    /**
     * Example: saving key X with "A" and 5 updates X's rows if X exists, or else adds the row (X,
     * A, 5). Both columns are always written, so a caller that means to change only one must pass
     * the current value of the other.
     */
    public void saveAppSetup(String Criteria, String Valu, int IntVal)
    {
        if( SearchData(Criteria) )
            UpdateData(Criteria, Valu, IntVal);
        else
            insertData(Criteria, Valu, IntVal);
    }
}
