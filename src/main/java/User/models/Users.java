/*
 * Holds one user as read from contacts and company user links, with setters tagged by @Column so
 * rows from different queries fill the same fields. Several column names map onto one field:
 * USERNAME and NAME set userName, DORDATIX_ID and CONTACT_ID set dordatixID, and ACCESS and
 * DESIGNATION set access. Any column a reply lacks keeps its default.
 */
package User.models;

import app.db.schema.Column;

public class Users {

    
    public Users() {
    }
    
    private long id         = 0;
    private String userName = "";
    private String password = "";
    private String access   = "User";
    private long empID      = 0;
    /**
     * Contact key: Pull_Users and Save_Users both alias the contact ID to DORDATIX_ID, and
     * updateContact uses it to pick the CONTACTS row.
     */
    private long dordatixID    = 0;
    /**
     * Email and phone default to the text "User", not to empty strings.
     */
    private String email    = "User";
    private String phone    = "User";
    /**
     * Defaults to the construction time in epoch milliseconds.
     */
    private long createOn   = System.currentTimeMillis();
    private String isLogged = "N";
    private String isActive = "Y";
    
    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USERNAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    @Column(name = "NAME")
    public void setName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess() {
        return access;
    }
    
    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }

    public long getEmpID() {
        return empID;
    }

    @Column(name = "EMP_ID")
    public void setEmpID(long empID) {
        this.empID  = empID;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getIsActive() {
        return isActive;
    }
    
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsLogged() {
        return isLogged;
    }

    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    public long getDordatixID() {
        return dordatixID;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
    
    @Column(name = "DORDATIX_ID")
    public void setDordatixID(long dordatixID) {
        this.dordatixID = dordatixID;
    }

    @Column(name = "CONTACT_ID")
    public void setContactID(long dordatixID) {
        this.dordatixID = dordatixID;
    }
    
    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "PHONE_NO")
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    
    /**
     * On CONTACTS rows, DESIGNATION holds the access text that saveContact writes there.
     */
    @Column(name = "DESIGNATION")
    public void setDesignation(String designation) {
        this.access = designation;
    }
}
