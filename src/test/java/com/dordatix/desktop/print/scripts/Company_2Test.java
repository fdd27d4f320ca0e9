/*
 * Fills the report in /company_report.jrxml with one empty record and no parameters, so the three
 * texts on its first page can only come from the company set through Application.setCompany. Each
 * element on that page is cast to JRPrintText, so any element that is not text fails the test. The
 * texts must match in order.
 */
package com.dordatix.desktop.print.scripts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Company.localdb.Company_Model;

import conf.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.junit.jupiter.api.Test;

class Company_2Test {

    @Test
    void filledReportShowsTheCompanySetInApplication() throws Exception {
        Company_Model company = new Company_Model();
        company.setCompanyName("Acme Traders");
        company.setAddress("12 Mill Road");
        company.setGstn("27AAACA1234A1Z5");
        Application.setCompany(company);

        JasperReport report = JasperCompileManager.compileReport(
                Company_2Test.class.getResourceAsStream("/company_report.jrxml"));
        // JREmptyDataSource(1) gives one record with no fields, and the parameter map is empty, so
        // nothing else feeds the report.
        JasperPrint print = JasperFillManager.fillReport(report, new HashMap<>(), new JREmptyDataSource(1));

        List<String> texts = new ArrayList<>();
        for (JRPrintElement e : print.getPages().get(0).getElements()) {
            texts.add(((JRPrintText) e).getFullText());
        }
        assertEquals(List.of("Acme Traders", "12 Mill Road", "27AAACA1234A1Z5"), texts);
    }
}
