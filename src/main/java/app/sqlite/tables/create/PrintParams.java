/*
 * Creates PRINT_PARAMS, whose rows hold a COMPANY_ID with a PARAM_NAME and PARAM_VALUE, only when
 * the existence check finds no such table.
 */
package app.sqlite.tables.create;

import app.sqlite.tables.SQLITE_TableList;
import app.sqlite.tables.check.Check_SQLiteTable;
import app.sqlite.tables.check.CreateSQLiteTable;

public class PrintParams implements SQLITE_TableList
{
    public void createTable()
    {   
        Check_SQLiteTable ck = new Check_SQLiteTable(PRINT_PARAMS);
        CreateSQLiteTable ct = new CreateSQLiteTable();
        // A failed lookup also returns false, so it leads to a create attempt.
        if (ck.tableCreated()) 
         {
            return;
         }
        
        String query = " CREATE TABLE PRINT_PARAMS ( "
                +" COMPANY_ID INTEGER, "
                +" PARAM_NAME TEXT, "
                +" PARAM_VALUE TEXT" 
                +" ) ";
        
        
        ct.createTable(query);
     
    }
}
