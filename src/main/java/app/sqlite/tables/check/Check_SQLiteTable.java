package app.sqlite.tables.check;

import app.sqlite.tables.Connect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Check_SQLiteTable 
{
   public   Check_SQLiteTable(String TableName){tableName=TableName;}
    
    String tableName="";
    
    Connection conn = null;
    
   DatabaseMetaData md = null;
   ResultSet rs = null;
   Statement stmtt = null;
   PreparedStatement stmt = null;

   public boolean tableCreated()
    {
        boolean flag = false;
        try 
        {
            Connect con = new Connect();
            conn = con.db();
            md = conn.getMetaData();
            // A null catalog, schema and type list matches any table with this name; an empty
            // result leaves the flag false.
            rs = md.getTables(null, null, tableName, null);

            while (rs.next()) 
            {
                flag = true;
            }
        } 
        catch (SQLException e) 
        {
            // lookup failure is reported as "table not found"
        }
        finally{ try {
            // If the connection failed, rs is still null here and only the handles opened are
            // closed.
            if (rs != null) rs.close();
            if (conn != null) conn.close();
        } catch (SQLException ex) {
        }  }
       return flag; 
    }
    
    
    
}
