/*
 * Bean linking a company id and a voucher type to a file name. The constructor starts them at 0
 * and empty strings, so the getters return no null until a setter stores one.
 */
package app.sqlite.models;

public class PrintSetup {
    public PrintSetup(){
        this.companyId = 0;
        this.voucherType = "";
        this.fileName = "";
    }
    private long companyId;
    private String voucherType;
    private String fileName;

    public long getCompanyId() {
        return companyId;
    }
    public String getVoucherType() {
        return voucherType;
    }
    public String getFileName() {
        return fileName;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
