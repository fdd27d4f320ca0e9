/*
 * Static pass-through that stores and reads the current Company_Model held by Application.
 */
package Company.localdb;

import conf.Application;

public class CompanyData
{
    public static void setCompany(Company_Model model)
    {
        Application.setCompany(model);

    }
    public static Company_Model getCompany()
    {
        return Application.getCompany();
    }
}
