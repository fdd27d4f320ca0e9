/*
 * Creates the SOFT_UPDATE table when the existence check finds none; its name comes from the
 * TABLE_UPDATE constant, whose value differs from the constant's own name.
 */
package app.sqlite.tables.create;

import app.sqlite.tables.SQLITE_TableList;
import app.sqlite.tables.check.Check_SQLiteTable;
import app.sqlite.tables.check.CreateSQLiteTable;

public class SoftUpdater implements SQLITE_TableList 
{
    public void createTable()
    {   
        Check_SQLiteTable ck = new Check_SQLiteTable(TABLE_UPDATE);
        CreateSQLiteTable ct = new CreateSQLiteTable();
        if (ck.tableCreated()) 
         {
            return;
         }
        
        // LAST_UPDATE is INTEGER while UPDATE_URL is TEXT; the columns from IS_DEFAULT onward
        // repeat the settings columns of COMPANY_DETAIL.
        String query = " CREATE TABLE SOFT_UPDATE ( "
                +" ID INTEGER, "
                +" LAST_UPDATE INTEGER, "
                +" UPDATE_URL TEXT, "
                +" IS_DEFAULT TEXT, "
                +" DATA_LOCATION TEXT, "
                +" HOST TEXT, "
                +" LOCAL_BACKUP_DIRECTORY TEXT, "
                +" FISCAL_YEAR TEXT, "
                +" DEFAULT_CURRENCY TEXT, "
                +" DATE_FORMAT TEXT, "
                +" USE_LOGIN TEXT"
                +" ) ";
        
        
        ct.createTable(query);
     
    }
    
}
