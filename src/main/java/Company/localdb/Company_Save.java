/*
 * Saves a Company_Model to the COMPANY table: save picks insert when the table has no rows and
 * update otherwise. After a successful write, insert and update both publish the model through
 * Application.setCompany. cutValidity sets VALID_TILL to 1 on every row.
 */
package Company.localdb;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import java.util.Map;

public class Company_Save extends Company_Model
{



    /**
     * The choice depends on the row count. For example, 0 rows calls insert, and 1 or more rows
     * calls update.
     */
    public boolean save( Company_Model cm)
    {
        DbLoader loader = new DbLoader();
        loader.setQuery("SELECT COUNT(*) AS TOTAL FROM COMPANY");
        int rows = loader.getCount();

        if (rows == 0 )
        {
           return insert(cm);
        }
        else
        {
           return update(cm);
        }

    }

    /*INSERT NEW COMPANY*/
    public boolean insert(Company_Model cm)
    {
        Map[] map = new CompMaps().getCompanyMap(cm);
        DbUpdater db = new DbUpdater();
        db.setQuery("COMPANY" ,map[0]);

        int row = db.executeRow();

        // The model becomes the application's current company only if the write changed at least
        // one row. On failure the earlier company stays in place.
        if(row > 0 )
        {
            Application.setCompany(cm);

        }

        return row > 0 ;

    }

    /*UPDATE COMPANY*/
    public boolean update(Company_Model cm )
    {
        // Every row's ID is first set to Application.COMPANY_ID, so each row matches the ID that
        // getCompanyMap puts in the second map.
        String QUERY = "UPDATE COMPANY "+
                       "SET ID = "+Application.COMPANY_ID;

        new DbUpdater().setQuery(QUERY).executeRow();

        Map[] map = new CompMaps().getCompanyMap(cm);
        DbUpdater db = new DbUpdater();

        db.setQuery("COMPANY",map[0],map[1]);

        int row = db.executeRow();

        if(row > 0 )
        {
            Application.setCompany(cm);

        }
        return row > 0 ;
    }


    public void cutValidity()
    {
        // No WHERE clause, so every COMPANY row gets VALID_TILL = 1. The model held by Application
        // is not updated.
        String QUERY_CUT_VALIDITY = "UPDATE COMPANY SET VALID_TILL = 1" ;
        DbUpdater db = new DbUpdater().setQuery(QUERY_CUT_VALIDITY);
        db.executeRow();
    }




}
