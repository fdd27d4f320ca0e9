/*
 * Keeps the remote COMPANY record in step with this installation by posting form data to the CRM
 * database endpoints. Most methods put column values in one map and the row ID in another, let
 * MySQLUpdater turn them into request parameters, and send them with HttpPost. updateSMSBalance
 * instead sends a literal SQL statement. The periodic stamps do nothing while
 * Application.COMPANY_ID is 0, whereas insert, update and updateSubscription post regardless, and
 * replies are printed or returned as raw strings.
 */
package app.http.crm.req;

import Company.localdb.Company_Model;

import app.http.connect.HttpPost;
import app.http.connect.MySQLUpdater;
import app.http.crm.tbls.T__Company;
import app.http.urls.CommonUrls;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class CRM__CompanySave implements T__Company, CommonUrls {
    
    public void updateLastLogin(){
      
        // With COMPANY_ID at 0 there is no row id to target, so the method returns before building
        // any request.
        if(Application.COMPANY_ID == 0){
            return;
        }
        
        // Raw maps hold mixed Long and Integer values, and whatever MySQLUpdater.getParams returns
        // is handed straight to HttpPost.setData as the form fields.
        Map map = new HashMap();
        Map prm = new HashMap();
        
        // Epoch milliseconds from the local clock.
        map.put("LAST_ACTIVE", System.currentTimeMillis());
        prm.put("ID", Application.COMPANY_ID);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY")
                .setColumns(map)
                .setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        String response = post.getResponse();
        
        System.out.println("Last Login: " + response );
    }
    
    public void updateLastBackup(){
      
        if(Application.COMPANY_ID == 0){
            return;
        }
        
        Map map = new HashMap();
        Map prm = new HashMap();
        
        // Same flow as updateLastLogin, differing only in the LAST_BACKUP column it stamps.
        map.put("LAST_BACKUP", System.currentTimeMillis());
        prm.put("ID", Application.COMPANY_ID);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY")
                .setColumns(map)
                .setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        String response = post.getResponse();
        
        System.out.println("Last Login: " + response );
    }
    
    public void updateSMSBalance(){
        
        if(Application.COMPANY_ID == 0){
            return;
        }
        
        // The decrement happens inside the statement on the server, so each call lowers the stored
        // balance by exactly one, for example 25 becomes 24, without reading it first.
        String query = "UPDATE COMPANY SET SMS_BALANCE = SMS_BALANCE -1 WHERE ID = " + Application.COMPANY_ID;
        
        // The SQL text travels as a single form field named query to the sql endpoint rather than
        // through MySQLUpdater.
        HashMap<String, String> map = new HashMap();
        
        map.put("query", query);
        
        HttpPost post = new HttpPost()
                .setData(map)
                .setUrl("http://crm.example:8080/crm/db/sql");
        
        String response = post.getResponse();
        
        System.out.println("Last Login: " + response );
    }
    
    public String insert(Company_Model company){
        
        Map map = new HashMap();
        Map prm = new HashMap();
        
        // Most values come straight from the model; the timestamps, blank registrant fields and
        // trial expiry are filled in here.
        map.put("USER_ID", company.getUserId());
        map.put("APP_NAME", company.getAppName());
        map.put("PLAN_ID", company.getPlanId());
        map.put("PIN_NO", company.getPinNo());
        map.put("COMPANY_NAME", company.getCompanyName());
        map.put("TAG_LINE", company.getTagLine());
        map.put("EMAIL", company.getEmail());
        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("FSSAI_NO", company.getFssaiNo());
        map.put("LICENSE_NO", company.getLicenseNo());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());
        map.put("CURRENT_FYEAR", company.getCurrentFyear());
        map.put("SYNC_URL", company.getSyncUrl());
        map.put("BACKUP_URL", company.getBackUpUrl());
        map.put("ONLINE_ACCESS_URL", company.getOnlineAccessUrl());
        map.put("REGISTER_ON", System.currentTimeMillis());
        map.put("REGISTRANT_NAME", "");
        map.put("REGISTRANT_TYPE", "");
        // Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, which exceeds
        // Integer.MAX_VALUE (2,147,483,647), so the L suffixes keep the product in long
        // arithmetic.
        map.put("VALID_TILL", System.currentTimeMillis() + (30L * 24L * 60L * 60L * 1_000L));
        map.put("TOTAL_USERS", company.getTotalUsers());
        map.put("SERVER_NAME", company.getServerName());
        map.put("OS", company.getOs());
        map.put("PARTNER_ID", company.getPartnerId());
        map.put("SOLD_BY", company.getSoldBy());
        map.put("CONSULTANT_ID", company.getConsultantId());
        map.put("IS_LICENCED", company.getIsLicenced());
        map.put("LICENCED_DATE", company.getLicencedDate());
        map.put("LAST_ACTIVE", System.currentTimeMillis());
        map.put("LAST_BACKUP", company.getLastBackup());
        map.put("IS_ACTIVE", company.getIsActive());
        
        // An ID of 0 is sent as the param, as in the other insert requests in this package.
        prm.put("ID", 0);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY")
                .setColumns(map)
                .setParams(prm);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        
        String response = post.getResponse();
        
        System.out.println("Company registration: " + response );
        
        // The raw server reply is returned for the caller to parse.
        return response;
    }

    public String update(Company_Model company) {

        Map map = new HashMap();
        Map prm = new HashMap();

        // Only contact, tax and address columns are placed in the map; name, plan and validity
        // values from the model are not sent.
        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("FSSAI_NO", company.getFssaiNo());
        map.put("LICENSE_NO", company.getLicenseNo());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());

        // The row is chosen by the model's own id, not by Application.COMPANY_ID.
        prm.put("ID", company.getId());

        MySQLUpdater updater = new MySQLUpdater("COMPANY")
                .setColumns(map)
                .setParams(prm);

        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");

        return post.getResponse();
    }

    /**
     * till is written as VALID_TILL, which Check_Company compares with System.currentTimeMillis,
     * so it is an epoch value in milliseconds.
     */
    public String updateSubscription(long till) {

        Map map = new HashMap();
        Map prm = new HashMap();

        map.put("VALID_TILL", till);

        prm.put("ID", Application.COMPANY_ID);

        MySQLUpdater updater = new MySQLUpdater("COMPANY")
                .setColumns(map)
                .setParams(prm);

        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");

        return post.getResponse();
    }

}
