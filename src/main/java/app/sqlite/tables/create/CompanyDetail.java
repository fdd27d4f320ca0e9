/*
 * Creates the COMPANY_DETAIL table only if the metadata lookup does not find it, so later calls
 * return without running any DDL.
 */
package app.sqlite.tables.create;

import app.sqlite.tables.SQLITE_TableList;
import app.sqlite.tables.check.Check_SQLiteTable;
import app.sqlite.tables.check.CreateSQLiteTable;

public class CompanyDetail implements SQLITE_TableList
{
     
    
    
    public void createTable()
    {   
        Check_SQLiteTable ck = new Check_SQLiteTable(COMPANY_DETAIL);
        CreateSQLiteTable ct = new CreateSQLiteTable();
        // An existing table returns early and is never altered, so column changes below reach only
        // databases where the table is missing.
        if (ck.tableCreated()) 
         {
            return;
         }
        
        // Columns match the T__Company constants; the literal table name must stay equal to
        // COMPANY_DETAIL, or the check never finds the table and creation is retried on every
        // call.
        String query = " CREATE TABLE COMPANY_DETAIL ( "
                +" ID INTEGER, "
                +" SOFT_USER_ID INTEGER, "
                +" COMPANY_NAME TEXT, "
                +" IS_DEFAULT TEXT, "
                +" DATA_LOCATION TEXT, "
                +" HOST TEXT, "
                +" LOCAL_BACKUP_DIRECTORY TEXT, "
                +" FISCAL_YEAR TEXT, "
                +" DEFAULT_CURRENCY TEXT, "
                +" DATE_FORMAT TEXT, "
                +" USE_LOGIN TEXT "
                +" )";
        
        
        ct.createTable(query);
     
    }
    
 
    
    
    
    
}
