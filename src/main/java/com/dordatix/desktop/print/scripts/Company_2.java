/*
 * Supplies company details to a JasperReports report. Each getter reads one field from the company
 * model held in Application at the moment the report evaluates it. Application.setCompany must
 * therefore have run before the report fills; otherwise getCompany returns null and every getter
 * throws a NullPointerException.
 */
package com.dordatix.desktop.print.scripts;

import conf.Application;

import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;

/**
 * Company class used to, get the company details and display on printable area.
 */
public class Company_2 extends JRDefaultScriptlet {

    String string = "";

    @Override
    public void afterPageInit() throws JRScriptletException {
        // Clears string when each page is initialised, so a value left on one page does not carry
        // into the next.
        this.string = "";
    }

    public String getCompanyName() {
        return Application.getCompany().getCompanyName();
    }

    public String getTagLine() {
        return Application.getCompany().getTagLine();
    }

    public String getAddress() {
        return Application.getCompany().getAddress();
    }

    public String getPhoneNo() {
        return Application.getCompany().getPhoneNo();
    }

    public String getEmail() {
        return Application.getCompany().getEmail();
    }

    public String getCity() {
        return Application.getCompany().getCity();
    }

    public String getState() {
        return Application.getCompany().getState();
    }

    public String getZip() {
        return Application.getCompany().getZip();
    }

    public String getGSTN() {
        return Application.getCompany().getGstn();
    }

    public String getPanNo() {
        return Application.getCompany().getPanNo();
    }

    public String getTINNo() {
        return Application.getCompany().getTinNo();
    }

    public String getCST() {
        return Application.getCompany().getCstNo();
    }
}
