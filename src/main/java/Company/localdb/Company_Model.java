/*
 * Holds one row of the COMPANY table, with one field per column. Each setter carries an @Column
 * annotation naming the column it is filled from, and DbObject receives this class when
 * Company_Loader reads the row. The getters are what CompMaps reads when building the maps for
 * insert and update. Every field starts with a default, so a plain new Company_Model(), as
 * Company_Loader returns on error, has no null strings.
 */
package Company.localdb;

import app.db.schema.Column;
import app.http.crm.tbls.T__Company;

import conf.Application;

public class Company_Model implements T__Company
{
    /**
     * The query selects every column of every COMPANY row with no WHERE clause. It is public,
     * static and not final, so any code can reassign it for all later loads.
     */
    public static  String QUERY_LOAD_COMPANY = "SELECT * " +
            "FROM COMPANY ";
    /**
     * id starts as Application.COMPANY_ID and setId can overwrite it, but getId ignores this
     * field.
     */
    private long id             = Application.COMPANY_ID;
    private long userId         = 0;
    /**
     * planId, partnerId, soldBy and consultantId default to 1, while userId and the other numeric
     * fields default to 0.
     */
    private long planId         = 1;
    private int pinNo = 0;
    private String appName = "";
    private String companyName = "";
    private String tagLine = "";
    private String email = "";
    private String phoneNo = "";
    private String gstn = "";
    private String gstRegType = "";
    private String panNo          = "";
    private String tinNo        = "";
    private String cstNo        = "";
    private String fssaiNo      = "";
    private String serviceTaxNo = "";
    private String licenseNo = "";
    private String licenseNo2 = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String website = "";
    private String jurisdiction = "";
    private String currentFyear = "";
    private String syncUrl = "";
    private String backUpUrl    = "";
    private String onlineAccessUrl   = "";
    /**
     * registrantName can be loaded from REGISTRANT_NAME, but CompMaps always writes an empty
     * string for that column.
     */
    private String registrantName   = "";
    private String registrantType   = "";
    /**
     * registerOn and lastActive are loaded from the table, but CompMaps writes
     * System.currentTimeMillis() for both columns, so on save they hold epoch milliseconds
     * regardless of these fields.
     */
    private long   registerOn        = 0;
    /**
     * cutValidity in Company_Save sets VALID_TILL to 1 for every row, so after it runs a reloaded
     * model holds 1 here.
     */
    private long   validTill         = 0;
    private long   smsBalance        = 0;
    /**
     * activationCode, totalUsages and serviceTaxNo are filled by their annotated setters when
     * loading, but CompMaps has no key for them, so saving a model does not write them back.
     */
    private String activationCode   = "";
    private long totalUsages     = 0;
    private int totalUsers = 0;
    private String serverName = "";
    private String os = "";
    private long partnerId = 1;
    private long soldBy = 1;
    private long consultantId = 1;
    /**
     * isLicenced defaults to "NO" and isActive to "Y". The two string flags use different
     * spellings, and both are copied to their columns unchanged.
     */
    private String isLicenced = "NO";
    private long licencedDate = 0;


    private long lastBackup = 0;
    private long lastActive = 0;
    private String isActive= "Y";

    /**
     * The result is always Application.COMPANY_ID, not the id field. For example, if COMPANY_ID is
     * 1 and a row with ID 7 is loaded through setId, this still returns 1, which is the value
     * CompMaps puts in the ID map.
     */
    public long getId()
    {
        return Application.COMPANY_ID;
    }

    /**
     * Stores the loaded ID in the id field, which no getter in this class reads.
     */
    @Column(name= "ID")
    public void setId(long id) {
        this.id = id;
    }

    public int getPinNo() {
        return pinNo;
    }

    /**
     * pinNo is an int while the other numeric fields are long, so the PIN_NO value must fit in an
     * int when it is loaded.
     */
    @Column(name= "PIN_NO")
    public void setPinNo(int pinNo) {
        this.pinNo = pinNo;
    }

    public String getCompanyName() {
        return companyName;
    }
    @Column(name= "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCurrentFyear() {
        return currentFyear;
    }

    @Column(name = "CURRENT_FYEAR")
    public void setCurrentFyear(String currentFyear) {
        this.currentFyear = currentFyear;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    @Column(name = "SYNC_URL")
    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public String getBackUpUrl() {
        return backUpUrl;
    }

    @Column(name = "BACKUP_URL")
    public void setBackUpUrl(String backUpUrl) {
        this.backUpUrl = backUpUrl;
    }

    public String getOnlineAccessUrl() {
        return onlineAccessUrl;
    }

    @Column(name = "ONLINE_ACCESS_URL")
    public void setOnlineAccessUrl(String onlineAccessUrl) {
        this.onlineAccessUrl = onlineAccessUrl;
    }

    /**
     * Whatever this returns is not saved, because CompMaps writes an empty REGISTRANT_NAME
     * instead.
     */
    public String getRegistrantName() {
        return registrantName;
    }

    @Column(name = "REGISTRANT_NAME")
    public void setRegistrantName(String registrantName) {
        this.registrantName = registrantName;
    }

    public String getRegistrantType() {
        return registrantType;
    }

    @Column(name = "REGISTRANT_TYPE")
    public void setRegistrantType(String registrantType) {
        this.registrantType = registrantType;
    }

    /**
     * Returns the value loaded from REGISTER_ON. CompMaps does not call this and writes the
     * current time instead.
     */
    public long getRegisterOn() {
        return registerOn;
    }

    @Column(name = "REGISTER_ON")
    public void setRegisterOn(long registerOn) {
        this.registerOn = registerOn;
    }

    /**
     * CompMaps copies this value into VALID_TILL, so it is what an insert or update saves.
     */
    public long getValidTill() {
        return validTill;
    }

    @Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    /**
     * Nothing in CompMaps calls this getter, so ACTIVATION_CODE is loaded but not written back.
     */
    public String getActivationCode() {
        return activationCode;
    }

    @Column(name = "ACTIVATION_CODE")
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public long getTotalUsages() {
        return totalUsages;
    }

    /**
     * The column is TOTAL_USAGE, singular, although the property is totalUsages. Renaming either
     * side breaks the load of this value.
     */
    @Column(name = "TOTAL_USAGE")
    public void setTotalUsages(long totalUsages) {

        this.totalUsages = totalUsages;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    @Column(name = "TOTAL_USERS")
    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public String getServerName() {
        return serverName;
    }

    @Column(name = "SERVER_NAME")
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getOs() {
        return os;
    }

    @Column(name = "OS")
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Returns "Y" unless a loaded row or a caller changed it. CompMaps writes it to IS_ACTIVE as
     * it is.
     */
    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getTagLine() {
        return tagLine;
    }

    @Column(name = "TAG_LINE")
    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    /**
     * The getters for partnerId, soldBy, consultantId, isLicenced and licencedDate are listed
     * apart from their annotated setters. Each pair still shares one field, and CompMaps reads all
     * five.
     */
    public long getPartnerId() {
        return partnerId;
    }

    public long getSoldBy() {
        return soldBy;
    }

    public long getConsultantId() {
        return consultantId;
    }

    public String getIsLicenced() {
        return isLicenced;
    }

    public long getLicencedDate() {
        return licencedDate;
    }

    /**
     * These setters bind the columns that CompMaps writes under the same names, so loading and
     * saving use matching keys for these five values.
     */
    @Column(name="PARTNER_ID")
    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    @Column(name="SOLD_BY")
    public void setSoldBy(long soldBy) {
        this.soldBy = soldBy;
    }

    @Column(name="CONSULTANT_ID")
    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    @Column(name="IS_LICENCED")
    public void setIsLicenced(String isLicenced) {
        this.isLicenced = isLicenced;
    }

    @Column(name="LICENCED_DATE")
    public void setLicencedDate(long licencedDate) {
        this.licencedDate = licencedDate;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getTinNo() {
        return tinNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    @Column(name="PAN_NO")
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    @Column(name="TIN_NO")
    public void setTinNo(String tinNo) {
        this.tinNo = tinNo;
    }

    @Column(name="CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    @Column(name="WEBSITE")
    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsite() {
        return website;
    }

    public long getUserId() {
        return userId;
    }

    @Column(name="USER_ID")
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppName() {
        return appName;
    }

    @Column(name="APP_NAME")
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getLastBackup() {
        return lastBackup;
    }

    /**
     * CompMaps does not read this getter, because LAST_ACTIVE is stamped with the current time on
     * each save.
     */
    public long getLastActive() {
        return lastActive;
    }

    /**
     * LAST_BACKUP is written back from getLastBackup unchanged, unlike LAST_ACTIVE.
     */
    @Column(name="LAST_BACKUP")
    public void setLastBackup(long lastBackup) {
        this.lastBackup = lastBackup;
    }

    @Column(name="LAST_ACTIVE")
    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public long getPlanId() {
        return planId;
    }

    @Column(name="PLAN_ID")
    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getFssaiNo() {
        return fssaiNo;
    }

    @Column(name="FSSAI_NO")
    public void setFssaiNo(String fssaiNo) {
        this.fssaiNo = fssaiNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    @Column(name="LICENSE_NO")
    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseNo2() {
        return licenseNo2;
    }

    @Column(name="LICENSE_NO2")
    public void setLicenseNo2(String licenseNo2) {
        this.licenseNo2 = licenseNo2;
    }

    public String getGstRegType() {
        return gstRegType;
    }

    /**
     * The column is GSTN_REG_TYPE while the property is gstRegType. CompMaps uses the same column
     * key, so the load and save names agree.
     */
    @Column(name="GSTN_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    @Column(name="SMS_BALANCE")
    public void setSmsBalance(long smsBalance) {
        this.smsBalance = smsBalance;
    }

    public long getSmsBalance() {
        return smsBalance;
    }

    /**
     * SERVICE_TAX_NO is only ever loaded, because CompMaps does not include it in the column map.
     */
    @Column(name="SERVICE_TAX_NO")
    public void setServiceTaxNo(String serviceTaxNo) {
        this.serviceTaxNo = serviceTaxNo;
    }

    public String getServiceTaxNo() {
        return serviceTaxNo;
    }

    @Column(name="JURISDICTION")
    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }
}
