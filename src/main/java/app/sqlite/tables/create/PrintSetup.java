/*
 * Creates PRINT_SETUP, pairing a COMPANY_ID and VOUCHER_TYPE with a FILE_NAME, only when the
 * existence check finds no such table.
 */
package app.sqlite.tables.create;

import app.sqlite.tables.SQLITE_TableList;
import app.sqlite.tables.check.Check_SQLiteTable;
import app.sqlite.tables.check.CreateSQLiteTable;

public class PrintSetup implements SQLITE_TableList
{
    public void createTable()
    {   
        Check_SQLiteTable ck = new Check_SQLiteTable(PRINT_SETUP);
        CreateSQLiteTable ct = new CreateSQLiteTable();
        if (ck.tableCreated()) 
         {
            return;
         }
        
        // No uniqueness is declared, so the same company and voucher type can appear in several
        // rows.
        String query = " CREATE TABLE PRINT_SETUP ( "
                +" COMPANY_ID INTEGER, "
                +" VOUCHER_TYPE TEXT, "
                +" FILE_NAME TEXT" 
                +" ) ";
        
        
        ct.createTable(query);
     
    }
}
