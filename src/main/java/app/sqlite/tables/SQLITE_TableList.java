/*
 * Table-name constants that implementing classes inherit and pass to the existence check before
 * creating each table.
 */
package app.sqlite.tables;

public interface SQLITE_TableList 
{
    String TABLE_SOFT_USER              = "SOFT_USER";    
    String COMPANY_DETAIL              = "COMPANY_DETAIL"; 
    String PRINT_SETUP= "PRINT_SETUP"; 
    String PRINT_PARAMS= "PRINT_PARAMS"; 
    String TABLE_UPDATE              = "SOFT_UPDATE"; 
    
    
}
