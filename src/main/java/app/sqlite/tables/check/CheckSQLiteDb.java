/*
 * Makes sure four local SQLite tables exist by running each table class's check-then-create
 * routine in turn; a table that is already present is left as it is.
 */
package app.sqlite.tables.check;

import app.sqlite.tables.create.CompanyDetail;
import app.sqlite.tables.create.PrintParams;
import app.sqlite.tables.create.PrintSetup;
import app.sqlite.tables.create.SoftUser;

public class CheckSQLiteDb 
{
    public void checkDb()
    {
        SoftUser  tb_soft_user                        = new  SoftUser(); 
        CompanyDetail  tb_company_detail= new  CompanyDetail(); 
        PrintSetup tb_print_setup= new  PrintSetup(); 
        PrintParams tb_print_params= new  PrintParams(); 
        // None of these CREATE statements declares a reference to another table, so this call
        // order is not required; SOFT_UPDATE is not created here.
        tb_soft_user.createTable();
        tb_company_detail.createTable();
        tb_print_setup.createTable(); 
        tb_print_params.createTable();
    }
    
    
    
}
