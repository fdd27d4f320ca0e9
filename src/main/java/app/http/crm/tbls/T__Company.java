/*
 * Holds string constants for a table named "COMPANY" and its columns. Every value is spelled
 * exactly like its constant's name, from TBL_COMPANY through IS_ACTIVE. Because these are
 * interface fields, they are implicitly public, static and final. Any class that implements this
 * interface can use them without qualification. Changing a value here changes the text that
 * callers build into SQL or request data, but the constant name stays the same.
 */
package app.http.crm.tbls;

/**
 * Constants only, with no methods, so implementing it adds nothing but these names to a class's
 * scope.
 */
public interface T__Company {
    
    /**
     * TBL_COMPANY names the table and the remaining constants name its columns, all declared in
     * one comma-separated statement that ends at the lone semicolon.
     */
    public static final String 
            TBL_COMPANY = "COMPANY" ,
            ID = "ID"                   ,
            USER_ID = "USER_ID"              ,
            APP_NAME = "APP_NAME"           ,
            PLAN_ID = "PLAN_ID"        , 
            PIN_NO = "PIN_NO"               ,
            COMPANY_NAME = "COMPANY_NAME"         ,
            TAG_LINE = "TAG_LINE"         ,
            EMAIL    = "EMAIL"                 ,
            PHONE_NO = "PHONE_NO"             ,
            GSTN     = "GSTN"                 ,
            GSTN_REG_TYPE = "GSTN_REG_TYPE"        ,
            PAN_NO    = "PAN_NO"               ,
            TIN_NO    = "TIN_NO" ,
            CST_NO    = "CST_NO"             ,
            FSSAI_NO = "FSSAI_NO" ,
            LICENSE_NO = "LICENSE_NO" ,
            LICENSE_NO2 = "LICENSE_NO2" ,
            SERVICE_TAX_NO = "SERVICE_TAX_NO" ,
            ADDRESS   = "ADDRESS"              ,
            CITY      = "CITY"                 ,
            STATE     = "STATE"                ,
            ZIP       =  "ZIP"                  ,
            CURRENT_FYEAR = "CURRENT_FYEAR"        ,
            WEBSITE   = "WEBSITE"              ,
            JURISDICTION  = "JURISDICTION"         ,    
            SYNC_URL  = "SYNC_URL"             ,
            BACKUP_URL   = "BACKUP_URL",
    ONLINE_ACCESS_URL    = "ONLINE_ACCESS_URL",
    REGISTRANT_NAME      = "REGISTRANT_NAME",
    REGISTRANT_TYPE      = "REGISTRANT_TYPE"      ,
    REGISTER_ON          = "REGISTER_ON"          ,
    VALID_TILL           = "VALID_TILL"           ,
    SMS_BALANCE          = "SMS_BALANCE"          ,
    ACTIVATION_CODE      = "ACTIVATION_CODE"      ,
    TOTAL_USAGE          = "TOTAL_USAGE"          ,
    TOTAL_USERS          = "TOTAL_USERS"          ,
    SERVER_NAME          = "SERVER_NAME"          ,
    OS                   = "OS"                   ,
    PARTNER_ID           = "PARTNER_ID"           ,
    SOLD_BY              = "SOLD_BY"              ,
    CONSULTANT_ID        = "CONSULTANT_ID"        ,
    IS_LICENCED          = "IS_LICENCED"          ,
    LICENCED_DATE        = "LICENCED_DATE"        ,      
    LAST_ACTIVE          = "LAST_ACTIVE"          ,
    LAST_BACKUP          = "LAST_BACKUP"          ,
    IS_ACTIVE            = "IS_ACTIVE"            
            
            ;
    
}
