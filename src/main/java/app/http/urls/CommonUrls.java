/*
 * Builds the address of each remote endpoint by appending a path to one base URL. The two restore
 * URLs also carry the company ID and fiscal year as query parameters.
 */
package app.http.urls;

import conf.Application;

public interface CommonUrls {
    
        /**
         * Every endpoint below is prefixed with this base, so changing it moves all of them
         * together.
         */
        public static final String DORDATIX_AWS = "http://crm-host.example:8080/crm" ; 
    /**
     * Application.COMPANY_ID and FISCAL_YEAR are not compile-time constants, so RESTORE_DATA and
     * RESTORE_S3_TO_EC2 capture their values once, when this interface is initialized; later
     * assignments, such as those in setAppData, do not change these strings.
     */
    public static final String 

    DB_INSERT =  DORDATIX_AWS + "/db/insert" ,
    DB_UPDATE =  DORDATIX_AWS + "/db/update" ,
    DB_SAVE =  DORDATIX_AWS + "/db/save" ,
    DB_RUN_QUERY = DORDATIX_AWS +  "/db/sql" ,
            DB_GET_ROW = DORDATIX_AWS +  "/db/get_row" ,
            DB_GET_ALL = DORDATIX_AWS +  "/db/get_all" ,
            BACKUP_DATA = DORDATIX_AWS +  "/db/data_backup" ,             
            RESTORE_DATA = DORDATIX_AWS +  "/db/data_restore?company_id=" + Application.COMPANY_ID + "&fyear=" + Application.FISCAL_YEAR ,
            RESTORE_S3_TO_EC2 = DORDATIX_AWS +  "/db/data_s3toec2?company_id=" + Application.COMPANY_ID + "&fyear=" + Application.FISCAL_YEAR ;
    
    // 32 days from now
    public static final long DEFAULT_VALIDITY = System.currentTimeMillis() + (86400000L * (long)32) ;
}
