/*
 * Holds one CRM contact row; ModelFiller sets each field through its @Column setter and leaves the
 * field's default when the column is missing or NULL. Getters exist only for the id, name, phone,
 * email and password.
 */
package app.http.crm.models;

import app.db.schema.Column;

/**
 * A row of the CRM's CONTACTS table.
 */
public class Contacts {

    /**
     * ModelFiller turns a numeric value or numeric text into the long these setters take.
     */
    long id = 0;
    long parentType = 0;
    long parentId = 0;
    String name = "";
    String designation = "";
    String phoneNo = "";
    String email = "";
    long dob = 0;
    long createBy = 0;
    long createOn = 0;
    /**
     * A contact filled from a row without IS_ACTIVE counts as active, Y.
     */
    String isActive = "Y";
    String password = "";

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Column names must match the CRM's keys exactly, since ModelFiller looks each one up by this
     * name in the row map.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "PARENT_TYPE")
    public void setParentType(long parentType) {
        this.parentType = parentType;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "DESIGNATION")
    public void setDesignation(String designation) {
        this.designation = designation;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * DOB is read as a long, so a value given as text must be all digits, or the fill throws.
     */
    @Column(name = "DOB")
    public void setDob(long dob) {
        this.dob = dob;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }
}
