/*
 * Builds a read-only table of the CRM's active plans and a label with the company's unpaid total,
 * and fills both once in the constructor. The plans list and the table model are filled in the
 * same order, so a selected table row indexes straight into plans. Renew turns the chosen plan
 * into an unpaid invoice, sends it through Req_Invoice, then asks for the unpaid total again so
 * the label is current.
 */
package Company.ui;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.MySQLQuery;
import app.http.crm.req.Mdl_Invoice;
import app.http.crm.req.Mdl_Renewal;
import app.http.crm.req.Req_Invoice;
import app.http.urls.CommonUrls;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shown when the company's subscription has ended: the CRM's active plans, the company's unpaid
 * total, and Renew, which raises an unpaid invoice for the selected plan. Payment is not part of
 * this program, so nothing here changes VALID_TILL.
 */
public class Renewals extends JInternalFrame implements CommonUrls {

    ArrayList<Mdl_Renewal> plans = new ArrayList<>();
    DefaultTableModel model = new DefaultTableModel(
            new Object[]{"Plan", "Subscription Fee", "Discount %", "Users", "Bill Cycle (Months)"}, 0) {
        // Every cell refuses edits, so the table serves only for picking a plan.
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable table = new JTable(model);
    JLabel lUnpaid = new JLabel();
    JButton btnRenew = new JButton("Renew");

    public Renewals() {
        super("Renewals", true, true, true, true);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bottom.add(lUnpaid);
        bottom.add(btnRenew);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        btnRenew.addActionListener(e -> renew());
        setSize(700, 400);
        loadPlans();
        showUnpaid();
    }

    private void loadPlans() {
        MySQLQuery query = new MySQLQuery("PLANS")
                .selectAll()
                .filter("IS_ACTIVE = ?", "Y");
        String resp = new HttpPost(DB_GET_ALL).setData(query.getParam()).getResponse();
        JParser<Mdl_Renewal> parser = new JParser<>(Mdl_Renewal.class).setString(resp);
        // An answer with SUCCESS 0, including an empty or non-JSON one, keeps the empty list, so
        // the table gets no rows.
        if (parser.getIntSuccess() > 0) {
            plans = parser.getList();
        }
        for (Mdl_Renewal plan : plans) {
            model.addRow(new Object[]{plan.getPlanName(), plan.getSubscriptionFee(), plan.getDiscount(),
                plan.getMaxUser(), plan.getBillCycle()});
        }
    }

    private void showUnpaid() {
        lUnpaid.setText(String.format("Unpaid: %s %.2f", Application.DEFAULT_CURRENCY, new Req_Invoice().getUnpaid()));
    }

    private void renew() {
        int row = table.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(this, "Select a plan to renew");
            return;
        }
        // convertRowIndexToModel maps the view row to its model row, which matches the plans index
        // because rows were added in list order.
        Mdl_Renewal plan = plans.get(table.convertRowIndexToModel(row));
        double fee = plan.getSubscriptionFee();
        // Discount is a percentage of the fee: a fee of 1200 with Discount 10 gives 120 off and a
        // payable amount of 1080.
        double discount = fee * plan.getDiscount() / 100;

        Mdl_Invoice invoice = new Mdl_Invoice();
        invoice.setCompanyId(Application.COMPANY_ID);
        invoice.setVchType("RENEWAL");
        invoice.setParticulars(plan.getPlanName());
        invoice.setInvDate(System.currentTimeMillis());
        invoice.setInvCharge(fee);
        invoice.setInvAmount(fee);
        invoice.setMonth(plan.getBillCycle());
        invoice.setDiscountPercentage(plan.getDiscount());
        invoice.setDiscountAmount(discount);
        invoice.setPayableAmount(fee - discount);
        // The invoice is raised unpaid, and the label reads the total again only after the invoice
        // has been created.
        invoice.setIsPaid("N");
        new Req_Invoice().createInvoice(invoice);
        showUnpaid();
    }
}
