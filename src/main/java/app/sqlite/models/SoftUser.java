/*
 * Carries one user's details; ModelFiller fills only the five setters marked @Column, from a
 * CONTACTS row.
 */
package app.sqlite.models;

import app.db.schema.Column;

/**
 * The registered software user, a SOFT_USER row. The @Column names are those of the CRM's CONTACTS
 * rows, from which SoftUser__Save fills it.
 */
public class SoftUser {
    private long id = 0;
    private String name = "";
    private String email = "";
    private String phone = "";
    private String password = "";
    private String activationKey = "";
    private long validTill = 0;
    private long lastLogin = 0;

    public long getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getEmail() {
        return email;
    }
    public String getPhone() {
        return phone;
    }
    public String getPassword() {
        return password;
    }
    public String getActivationKey() {
        return activationKey;
    }
    public long getValidTill() {
        return validTill;
    }
    public long getLastLogin() {
        return lastLogin;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }
    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }
    /**
     * The CRM column is PHONE_NO while the field is phone; the annotation, not the setter name,
     * decides the match.
     */
    @Column(name = "PHONE_NO")
    public void setPhone(String phone) {
        this.phone = phone;
    }
    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }
    /**
     * Unannotated, so ModelFiller never calls this or the two setters below it.
     */
    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }
    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }
}
