/*
 * Runs one DDL statement on a fresh connection from Connect, then closes that connection. Failures
 * are printed to standard output and not rethrown, so callers cannot tell whether the table was
 * made.
 */
package app.sqlite.tables.check;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CreateSQLiteTable 
{

    Connection conn = null;
    
   DatabaseMetaData md = null;
   ResultSet rs = null;
   Statement stmtt = null;
   PreparedStatement stmt = null;


    /**
     * The query is executed exactly as given with executeUpdate; nothing checks that it is a
     * CREATE statement.
     */
    public void createTable(String Query) 
    {
        try 
        { 
            Connect con=new Connect(); 
            conn = con.db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(Query);
            System.out.println("Query Executed..");
            
        }
        catch (SQLException ex) 
        {
            System.out.println("Error in Creating Table : "  );
            System.out.println(""+ex.toString());
        }
        finally{ try {
            // If the connection failed, stmtt is still null here and only the handles opened are
            // closed.
            if (stmtt != null) stmtt.close();
            // The statement is closed before its connection, and errors while closing are dropped.
            if (conn != null) conn.close();
        } catch (SQLException ex) {
        }
        }
    }
}
