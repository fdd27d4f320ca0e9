/*
 * Reads the COMPANY table with Company_Model.QUERY_LOAD_COMPANY, either as a typed Company_Model
 * through DbObject or as a JSONObject through DbJSON.
 */
package Company.localdb;

import app.db.query.DbJSON;
import app.db.query.DbObject;

import org.json.JSONObject;

public class Company_Loader
{
    /**
     * If the query fails, the error is printed and a new default Company_Model is returned, so
     * callers get a model instead of the exception.
     */
    public Company_Model getCurrentCompany()
    {
        try
        {
            DbObject<Company_Model> db = new DbObject<>(Company_Model.class);
            db.setQuery(Company_Model.QUERY_LOAD_COMPANY);
            return db.get();
        }catch (Exception ex)
        {
            System.out.println("Err: " + ex.toString());
        }

        return new Company_Model();
    }
    /**
     * There is no try/catch here, so any runtime exception from DbJSON reaches the caller, unlike
     * in getCurrentCompany.
     */
    public JSONObject getCompany()
    {
        DbJSON db = new DbJSON();
        db.setQuery(Company_Model.QUERY_LOAD_COMPANY);
        return db.get();
    }

    Company_Model company = new Company_Model();

}
