/*
 * Plain data holder for a contact's link to a company: access, creation and activity stamps, plus
 * the joined company and app names. Defaults are zero, empty strings and an active flag of "Y", so
 * fields a parser never sets still read as those values. Getters carry no annotation, while each
 * setter carries a @Column naming the column it receives.
 */
package app.http.crm.models;

import app.db.schema.Column;

public class DordaTixUser {
    
    long contactId = 0;
    long companyId = 0;
    String access = "";
    long createOn = 0;
    long createBy = 0;
    long lastActive = 0;
    /**
     * Starts as "Y", the same IS_ACTIVE value the insert requests in this package write.
     */
    String isActive = "Y";
    
    /**
     * Contact__Loader.getCompanies fills these two by selecting COMP.COMPANY_NAME and
     * COMP.APP_NAME from a join of SOFT_USERS with COMPANY.
     */
    String companyName = "";
    String appName = "";
    
    public long getContactId() {
        return contactId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getAccess() {
        return access;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getLastActive() {
        return lastActive;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAppName() {
        return appName;
    }

    @Column(name = "CONTACT_ID")
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }
    
    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }
    
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "LAST_ACTIVE")
    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Column(name = "APP_NAME")
    public void setAppName(String appName) {
        this.appName = appName;
    }
}
