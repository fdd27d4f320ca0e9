/*
 * Reads one setting from the APP_SETUP table by its CRITERIA key, either as text or as a number.
 * Each call opens its own connection through Connect, runs the same parameterised query, keeps
 * only the first matching row, and closes what it opened before returning. The connection,
 * statement and result set live in instance fields that every call overwrites.
 */
package conf;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class Load_Setup {

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Statement stmtt = null;

    /**
     * Returns CHAR_VALUE from the first row whose CRITERIA equals the argument. It returns the
     * empty string when no row matches or the query fails. A stored SQL NULL comes back as null
     * from getString.
     */
    public String loadVal(String criteria){
        String val = "";
        String insert = "SELECT CHAR_VALUE, INT_VALUE FROM APP_SETUP WHERE  CRITERIA= ? ";
            try
            {
                conn = new Connect().db();
                stmt = conn.prepareStatement(insert);
                stmt.setString(1, criteria);
                rs = stmt.executeQuery();
                if(rs.next())
                    val = rs.getString("CHAR_VALUE");
            }
            catch(SQLException ex)
            {
                // On failure the user sees a dialog and val keeps its default, so callers cannot
                // tell a failed read from a missing key.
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
        return val;
    }

    /**
     * Does the same lookup as loadVal but reads INT_VALUE. It returns 0 when no row matches, when
     * the query fails, or when the stored value is NULL, because getLong maps NULL to 0.
     */
    public long loadIntVal(String criteria){
        long val = 0;
        String insert = "SELECT CHAR_VALUE, INT_VALUE FROM APP_SETUP WHERE  CRITERIA= ? ";
            try
            {
                conn = new Connect().db();
                stmt = conn.prepareStatement(insert);
                stmt.setString(1, criteria);
                rs = stmt.executeQuery();
                if(rs.next())
                    val = rs.getLong("INT_VALUE");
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
        return val;
    }
}
