/*
 * Reads and writes invoice rows over HTTP: each method builds a query or insert object, posts its
 * parameters to the CRM database endpoint, and reads the JSON reply through JSONParser. getUnpaid
 * sums what the current company still owes, and createInvoice turns an Mdl_Invoice into a column
 * map and inserts it.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.connect.MySQLUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Req_Invoice {

    public Req_Invoice() {

    }

    //Returns total unpaid
    public double getUnpaid() {
        // Stays 0.00 when the reply does not report success, so a failed request reads the same as
        // having no unpaid invoices.
        double total = 0.00;
        // COALESCE turns the NULL sum of zero matching rows into 0, so TOTAL is present even with
        // no unpaid invoices; rows count only if they are unpaid and active for
        // Application.COMPANY_ID.
        MySQLQuery query = new MySQLQuery("INVOICE")
                .select("COALESCE(SUM(PAYABLE_AMOUNT), 0) AS TOTAL")
                .where("COMPANY_ID = " + Application.COMPANY_ID + " AND IS_PAID = 'N' AND IS_ACTIVE = 'Y' ");
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        String resp = post.getResponse();
        JSONParser parser = new JSONParser(resp);
        parser.parse();
        if (parser.getIntSuccess() > 0) {
            JSONObject j = parser.getContent();
            total = j.getDouble("TOTAL");
            System.out.println("Pending payment: " + total);
        }
        return total;
    }

    public long createInvoice(Mdl_Invoice invoice) {
        // cols is called twice, once for the column map and once for the parameter map, and each
        // call builds fresh maps from the invoice.
        MySQLUpdater updater = new MySQLUpdater("INVOICE")
                .setColumns(cols(invoice)[0])
                .setParams(cols(invoice)[1]);
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        String resp = post.getResponse();
        JSONParser parser = new JSONParser(resp);
        parser.parse();
        return parser.getLongSuccess();
    }

    private Map[] cols(Mdl_Invoice invoice) {
        Map map = new HashMap();
        Map prm = new HashMap();
        map.put("COMPANY_ID", invoice.getCompanyId());
        map.put("VCH_TYPE", invoice.getVchType());
        map.put("PARTICULARS", invoice.getParticulars());
        map.put("INV_DATE", invoice.getInvDate());
        map.put("INV_CHARGE", invoice.getInvCharge());
        map.put("MONTH", invoice.getMonth());
        map.put("DATE_FROM", invoice.getDateFrom());
        map.put("DATE_TO", invoice.getDateTo());
        map.put("INV_AMOUNT", invoice.getInvAmount());
        map.put("DISCOUNT_PERCENTAGE", invoice.getDiscountPercentage());
        map.put("DISCOUNT_AMOUNT", invoice.getDiscountAmount());
        map.put("PAYABLE_AMOUNT", invoice.getPayableAmount());
        map.put("IS_PAID", invoice.getIsPaid());
        map.put("PAYMENT_DATE", invoice.getPaymentDate());
        map.put("PAYMENT_MODE", invoice.getPaymentMode());
        map.put("INST_NO", invoice.getInstNo());
        map.put("INST_DATE", invoice.getInstDate());
        // Every inserted invoice is active, whatever invoice.getIsActive() holds; ID is not put,
        // so the row's id is not taken from the model.
        map.put("IS_ACTIVE", "Y");
        return new Map[]{map, prm};
    }
}
