/*
 * Holds one company's settings as a plain bean with a getter and setter for each field. The
 * no-argument constructor gives every field a value, so no getter returns null until a setter
 * stores one. The setters store exactly what they receive, with no checks. The two yes/no style
 * fields use different default spellings, so each has to be compared against its own form.
 */
package app.sqlite.models;

public class CompanyDetail {
    private long id;
    private long softUserId;
    private String companyName;
    /**
     * Yes/no flag kept as a string; its default is "Y".
     */
    private String isDefault;
    /**
     * Relative path by default, so it resolves against the working directory of whatever code uses
     * it.
     */
    private String dataLocation;
    private String host;
    private String localBackupDirectory;
    private String fiscalYear;
    private String defaultCurrency;
    private String dateFormat;
    /**
     * Also a yes/no style string, but its default is spelled "YES", not "Y" as isDefault uses.
     */
    private String useLogin;
    
    /**
     * Both ids start at 0 until a setter replaces them. The text fields start with the literals
     * below and are returned unchanged until overwritten.
     */
    public CompanyDetail(){
        this.id = 0;
        this.softUserId = 0;
        this.companyName = "";
        this.isDefault = "Y";
        this.dataLocation = "data/";
        this.host = "localhost";
        this.localBackupDirectory = "D:/Backup";
        this.fiscalYear = "2021-22";
        this.defaultCurrency = "Rs";
        this.dateFormat = "dd-MM-yyyy";
        this.useLogin = "YES";
    }

    public long getId() {
        return id;
    }
    public long getSoftUserId() {
        return softUserId;
    }
    public String getCompanyName() {
        return companyName;
    }
    public String getIsDefault() {
        return isDefault;
    }
    public String getDataLocation() {
        return dataLocation;
    }
    public String getHost() {
        return host;
    }
    public String getLocalBackupDirectory() {
        return localBackupDirectory;
    }
    public String getFiscalYear() {
        return fiscalYear;
    }
    public String getDefaultCurrency() {
        return defaultCurrency;
    }
    public String getDateFormat() {
        return dateFormat;
    }
    public String getUseLogin() {
        return useLogin;
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setSoftUserId(long softUserId) {
        this.softUserId = softUserId;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
    public void setDataLocation(String dataLocation) {
        this.dataLocation = dataLocation;
    }
    public void setHost(String host) {
        this.host = host;
    }
    public void setLocalBackupDirectory(String localBackupDirectory) {
        this.localBackupDirectory = localBackupDirectory;
    }
    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }
    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
    public void setUseLogin(String useLogin) {
        this.useLogin = useLogin;
    }

}
