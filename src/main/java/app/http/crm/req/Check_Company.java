/*
 * Decides at startup whether this installation's company is known and still within its
 * subscription. Check reads the local company. If it has no id, it fetches the record from the CRM
 * server, saves it locally and runs again. Otherwise it shows the name and city, clears isValid
 * once the expiry has passed, and starts a lazy server verification. RenewSubscription reads that
 * flag, so it only acts after Check has run on the same instance.
 */
package app.http.crm.req;

import Company.localdb.CompanyData;
import Company.localdb.Company_Loader;
import Company.localdb.Company_Model;
import Company.localdb.Company_Save;
import Company.ui.Renewals;

import globals.WindowOpen;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;

public class Check_Company {
    
    public void Check( JLabel companyLabel){
        
        System.out.println("Checking company..");
        
        Company_Model company = new Company_Loader().getCurrentCompany();
        
        if(company.getId() == 0){
            Company__Loader detail = new Company__Loader();
            company = detail.loadThisCompany();
            
            if(company.getId()==0){
                Check( companyLabel);
            }else{
                // Only a successful local insert triggers another Check; if the insert fails, the
                // method returns with the label untouched.
                Company_Save save = new Company_Save();
                if(save.insert(company)){
                    Check( companyLabel);
                }
            }
            
        }else{
            
            companyLabel.setText(company.getCompanyName().toUpperCase()
                    + " | " + company.getCity().toUpperCase());
            
            // validity check
            if(company.getValidTill() > 0 && company.getValidTill() < System.currentTimeMillis()){
                Invalidate();
                isValid = false;
            }
            
            if(company.getValidTill() < 0){
                Invalidate();
                isValid = false;
            }
            
            CompanyData.setCompany(company);
            
            new VerifyCompany()
                    .LazyVerify();
        }
    }

    public void RenewSubscription(JMenuBar menu, JDesktopPane desk) {
        // Closes every open internal frame and hides the menu bar before opening the renewal
        // window.
        if (!isValid) {
            
            JInternalFrame frames[] = desk.getAllFrames();
            
            for(JInternalFrame frame: frames){
                frame.doDefaultCloseAction();
            }
            
            menu.setVisible(false);
            
            new WindowOpen().openDown(new Renewals(), desk);
            
        }
    }
    
    private void Invalidate(){
        
        new Company_Save().cutValidity();
        
        
    }

    public boolean isValid() {
        return isValid;
    }
    
    boolean isValid = true;
}
