/*
 * Column-name constants for the COMPANY_DETAIL table, equal to the names in its CREATE statement,
 * so queries can refer to columns without repeating literals.
 */
package app.sqlite.tables.schema;

public interface T__Company {
    String ID = "ID";
    String SOFT_USER_ID = "SOFT_USER_ID";
    String COMPANY_NAME = "COMPANY_NAME";
    String IS_DEFAULT = "IS_DEFAULT";
    String DATA_LOCATION = "DATA_LOCATION";
    String HOST = "HOST";
    String LOCAL_BACKUP_DIRECTORY = "LOCAL_BACKUP_DIRECTORY";
    String FISCAL_YEAR = "FISCAL_YEAR";
    String DEFAULT_CURRENCY = "DEFAULT_CURRENCY";
    String DATE_FORMAT = "DATE_FORMAT";
    String USE_LOGIN = "USE_LOGIN";
}
