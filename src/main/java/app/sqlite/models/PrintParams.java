/*
 * Bean holding one print parameter: a company id with a name and a value, the same three values
 * Db__PrintParam stores. The constructor sets 0 and empty strings, and the setters accept any
 * value.
 */
package app.sqlite.models;

public class PrintParams {
    public PrintParams(){
        this.companyId = 0;
        this.paramName = "";
        this.paramValue = "";
    }
    private long companyId;
    private String paramName;
    private String paramValue;

    public long getCompanyId() {
        return companyId;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
