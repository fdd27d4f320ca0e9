/*
 * Creates the SOFT_USER table of login and activation data when the existence check finds none,
 * using the shared helpers for the lookup and the DDL.
 */
package app.sqlite.tables.create;

import app.sqlite.tables.SQLITE_TableList;
import app.sqlite.tables.check.Check_SQLiteTable;
import app.sqlite.tables.check.CreateSQLiteTable;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class SoftUser implements SQLITE_TableList 
{
    
    Connection conn = null;
    
   DatabaseMetaData md = null;
   ResultSet rs = null;
   Statement stmtt = null;
   PreparedStatement stmt = null;

    
    
    
    
    /**
     * The existence check and the create each open and close their own connection, so the check
     * finishes before the DDL runs.
     */
    public void createTable()
    {   
        Check_SQLiteTable ck = new Check_SQLiteTable(TABLE_SOFT_USER);
        CreateSQLiteTable ct = new CreateSQLiteTable();
        if (ck.tableCreated()) 
         {
            return;
         }
        
        // Columns match the T__SoftUser constants; VALID_TILL and LAST_LOGIN are INTEGER columns,
        // while PASSWORD and ACTIVATION_KEY are plain TEXT.
        String query = " CREATE TABLE SOFT_USER ( "
                +" ID INTEGER, "
                +" NAME TEXT, "
                +" EMAIL TEXT, "
                +" PHONE TEXT, "
                +" PASSWORD TEXT, "
                +" ACTIVATION_KEY TEXT, "
                +" VALID_TILL INTEGER, "
                +" LAST_LOGIN INTEGER"
                +" ) ";
        
        
        ct.createTable(query);
     
    }
    
    
}
