package app.starter;

import app.http.crm.req.Check_Company;
import app.sqlite.db.DB__CompanyConfig;
import app.sqlite.tables.check.CheckSQLiteDb;

import conf.Application;
import conf.SQLITE_Tables;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Starts the program: creates the settings tables, loads the default company into Application,
 * opens the main window and checks the company's subscription.
 */
public class Main {

    public static void main(String[] args) {
        // Runs before the default company is read, so the settings database and its tables exist
        // first.
        new CheckSQLiteDb().checkDb();
        new SQLITE_Tables().Create();

        DB__CompanyConfig config = new DB__CompanyConfig();
        // Fills Application, from which the check below reads COMPANY_ID.
        config.setAppData(config.getDefaultCompany());

        JMenuBar menuBar = new JMenuBar();
        JMenu file = new JMenu("File");
        JMenuItem exit = new JMenuItem("Exit");
        // Ends the whole program, as closing the window does.
        exit.addActionListener(e -> System.exit(0));
        file.add(exit);
        menuBar.add(file);

        JDesktopPane desktop = new JDesktopPane();
        JLabel status = new JLabel(" ");

        JFrame frame = new JFrame("Accounts");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setJMenuBar(menuBar);
        frame.getContentPane().add(desktop, BorderLayout.CENTER);
        frame.getContentPane().add(status, BorderLayout.SOUTH);
        frame.setSize(1000, 700);
        frame.setLocationRelativeTo(null);
        // The window is shown before the check, so the check's messages can go to the status
        // label.
        frame.setVisible(true);

        // With no company configured, Check would ask the CRM for company 0 again and again.
        if (Application.COMPANY_ID == 0) {
            status.setText("No company is configured");
            return;
        }
        Check_Company check = new Check_Company();
        check.Check(status);
        check.RenewSubscription(menuBar, desktop);
    }
}
