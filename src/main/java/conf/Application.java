/*
 * Holds process-wide settings in public static fields that any class can read or assign, with no
 * synchronisation. The current company model lives in COMPANY, stored by setCompany and read by
 * the report scriptlet's getters. DB__CompanyConfig.LoadDefaultCompany overwrites several of the
 * other fields from the default COMPANY_DETAIL row. So the initial values below apply only until
 * that load runs, or when no default row exists.
 */
package conf;

import Company.localdb.Company_Model;

import java.awt.Color;

public class Application 
{
    public static Company_Model COMPANY;
    
    public static void setCompany(Company_Model COMPANY)
    {
        Application.COMPANY = COMPANY;
    }
    
    public static Company_Model getCompany() 
    {
        return Application.COMPANY;
    }
    
    
   public static long DORDATIX_USER_ID = 0;
   public static long COMPANY_ID    = 0;
   public static String COMPANY_NAME  = "";
   public static String APP_NAME = "";
   public static long VALID_TILL = 0;
   public static long PARTNER_ID = 1;
   
   public static int LICENCE_ALLOWED_COMPANY = 2;
   public static int LICENCE_ALLOWED_USER = 2;
   
    public static long EMP_ID   = 0;
    public static long USER_ID  = 1;
    public static String USERNAME = "USER";
    public static String ACCESS = "ADMIN";
    
    public static String DEFAULT_CURRENCY = "Rs";
    public static String DATE_FORMAT = "dd MMM yyyy";
    public static String FISCAL_YEAR = "2020-21";
    public static String DATABASE_NAME = "2020-21";
    public static long FISCAL_YEAR_START_DATE = 0;
    
    public static String USE_LOGIN    = "YES";   
    /**
     * Evaluated once, when the class is first initialised, so it holds the time Application was
     * first touched rather than a time read from any stored record.
     */
    public static long LAST_LOGIN     = System.currentTimeMillis();  
    public static String ADMIN_PASSWORD = "admin";
    
    public static long DEVICE_ID = 1001;
        
    public static String DATABASE_DRIVER = "";
    public static String DATA_LOCATION  = "data/";
    public static String HOST      = "localhost";   
    public static int PORT = 1527;
      
    public static String DATABASE_USER_NAME   = "APP";
    public static String DATABASE_PASSWORD   = "";
        
    public static String LOCAL_BACKUP_DIRECTORY = "D:/Backup";
              
    public static Color THEME_BACK_COLOR = new Color(0, 102, 102);
    /**
     * The fourth argument is alpha: 80 of 255 makes this grey about 31% opaque.
     */
    public static Color FRAME_TRANSPARENT = new Color(204,204,204,80);
    
    public static String FILE_EMAIL_SETUP = "info/files/email_setup.dat";
    public static String FILE_SMS_SETUP = "info/files/sms_setup.dat";
    
    
    
}
