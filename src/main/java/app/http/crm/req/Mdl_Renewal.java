/*
 * Holds one renewal plan row: each setter is tagged with the @Column it fills, and each getter
 * returns the stored value unchanged, with numbers starting at 0.
 */
package app.http.crm.req;

import app.db.schema.Column;

public class Mdl_Renewal {

    private long id = 0;
    private String planName = "";
    private double licenceFee = 0;
    private double subscriptionFee = 0;
    private double discount = 0;
    private int maxUser = 0;
    private int billCycle = 0;
    /**
     * Starts as "Y", unlike the other fields, which start at 0 or empty, so a plan that no
     * IS_ACTIVE column sets counts as active.
     */
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public double getLicenceFee() {
        return licenceFee;
    }

    public double getSubscriptionFee() {
        return subscriptionFee;
    }

    public double getDiscount() {
        return discount;
    }

    public int getMaxUser() {
        return maxUser;
    }

    public int getBillCycle() {
        return billCycle;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "PLAN_NAME")
    public void setPlanName(String planName) {
        this.planName = planName;
    }

    @Column(name = "LICENCE_FEE")
    public void setLicenceFee(double licenceFee) {
        this.licenceFee = licenceFee;
    }

    /**
     * The column name differs from the field name; the annotation gives SUBSCR_FEE, and this
     * setter is what fills subscriptionFee.
     */
    @Column(name = "SUBSCR_FEE")
    public void setSubscriptionFee(double subscriptionFee) {
        this.subscriptionFee = subscriptionFee;
    }

    @Column(name = "DISCOUNT")
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Column(name = "MAX_USER")
    public void setMaxUser(int maxUser) {
        this.maxUser = maxUser;
    }

    @Column(name = "BILL_CYCLE")
    public void setBillCycle(int billCycle) {
        this.billCycle = billCycle;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
