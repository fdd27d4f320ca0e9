package app.http.crm.tbls;

/**
 * Holds only names. Each must match the CRM's table and columns exactly.
 */
public interface T__LogHistory {

    /**
     * Column names of the CRM's SOFT_LOGIN_HISTORY table, with the table name in TBL_LOG_HISTORY.
     */
    public static final String
            TBL_LOG_HISTORY = "SOFT_LOGIN_HISTORY",
            COMPANY_ID = "COMPANY_ID",
            USER_NAME = "USER_NAME",
            SYSTEM_NAME = "SYSTEM_NAME",
            LOGIN_AT = "LOGIN_AT";
}
