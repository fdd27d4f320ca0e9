/*
 * Holds one invoice row: each setter carries a @Column annotation naming the table column it
 * fills, and the getters read the values back, as Req_Invoice does when it copies them into insert
 * maps. Numbers start at 0 and text starts empty, except isPaid, which starts as "N", so a field
 * that no column fills keeps its default. companyName has a setter and a getter but is not among
 * the values Req_Invoice writes, and its getter upper-cases on each read.
 */
package app.http.crm.req;

import app.db.schema.Column;

public class Mdl_Invoice {

    private long id = 0;
    private long companyId = 0;
    private String vchType = "";
    private String particulars = "";
    private long invDate = 0;
    private double invCharge = 0;
    private int month = 0;
    private long dateFrom = 0;
    private long dateTo = 0;
    private double invAmount = 0;
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double payableAmount = 0;
    /**
     * Starts as "N" so a new invoice counts as unpaid; Req_Invoice.getUnpaid sums PAYABLE_AMOUNT
     * only over rows with IS_PAID = 'N'.
     */
    private String isPaid = "N";
    private long paymentDate = 0;
    private String paymentMode = "";
    private String instNo = "";
    private String instDate = "";
    /**
     * Starts empty, but Req_Invoice's insert map writes IS_ACTIVE as "Y" whatever this holds, so
     * this value matters only for rows loaded back.
     */
    private String isActive = "";
    /**
     * Filled only through setCompanyName; createInvoice sends no COMPANY_NAME column.
     */
    private String companyName = "";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    @Column(name = "INV_DATE")
    public void setInvDate(long invDate) {
        this.invDate = invDate;
    }

    @Column(name = "INV_CHARGE")
    public void setInvCharge(double invCharge) {
        this.invCharge = invCharge;
    }

    @Column(name = "MONTH")
    public void setMonth(int month) {
        this.month = month;
    }

    @Column(name = "DATE_FROM")
    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    @Column(name = "DATE_TO")
    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    @Column(name = "INV_AMOUNT")
    public void setInvAmount(double invAmount) {
        this.invAmount = invAmount;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    @Column(name = "PAYABLE_AMOUNT")
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    @Column(name = "IS_PAID")
    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    @Column(name = "PAYMENT_DATE")
    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    @Column(name = "PAYMENT_MODE")
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Column(name = "INST_NO")
    public void setInstNo(String instNo) {
        this.instNo = instNo;
    }

    @Column(name = "INST_DATE")
    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getVchType() {
        return vchType;
    }

    public String getParticulars() {
        return particulars;
    }

    public long getInvDate() {
        return invDate;
    }

    public double getInvCharge() {
        return invCharge;
    }

    public int getMonth() {
        return month;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public double getInvAmount() {
        return invAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getInstNo() {
        return instNo;
    }

    public String getInstDate() {
        return instDate;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Upper-cases on every read and leaves the stored value as it was set, so "north star" is
     * returned as "NORTH STAR"; the stored value must not be null, since toUpperCase is called on
     * it.
     */
    public String getCompanyName() {
        return this.companyName.toUpperCase();
    }

    /**
     * Annotated like the other setters although it sits after the getters; the annotation, not the
     * position, ties it to COMPANY_NAME.
     */
    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
