/*
 * Fetches COMPANY rows from the CRM server by an explicit id, by Application.COMPANY_ID, or as all
 * companies tied to a contact through SOFT_USERS. Each method builds a MySQLQuery, posts its
 * parameters to the get_row or get_all endpoint, and lets JParser turn the reply into
 * Company_Model objects. Results also stay in the company and myList fields, and each call
 * overwrites the previous value.
 */
package app.http.crm.req;

import Company.localdb.Company_Model;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.MySQLQuery;

import conf.Application;

import java.util.ArrayList;

public class Company__Loader {
    
    public Company_Model loadById(long id){
        
        // Reset first, so a reply with no success count returns a fresh blank model rather than
        // the previous lookup.
        company = new Company_Model();
        
        // The id is bound through a ? placeholder, unlike the string-built conditions in the two
        // methods below.
        MySQLQuery query = new MySQLQuery("COMPANY")
                .selectAll()
                .filter("ID = ?", id);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        JParser<Company_Model> parser = new JParser(Company_Model.class).setString(post.getResponse());
        
        if(parser.getIntSuccess() > 0){
            company = parser.getModel();
        }
        
        return company;
    }
    
    public ArrayList<Company_Model> loadMyCompany(long userId){
        
        myList = new ArrayList<>();
        
        String slct = "COMP.* , USR.CONTACT_ID";
        
        String tbl_1 = "COMPANY COMP";
        String tbl_2 = "SOFT_USERS USR";
        
        MySQLQuery query = new MySQLQuery(tbl_1)
                .select(slct)
                .innerJoin(tbl_2, "USR.COMPANY_ID", "COMP.ID")
                .where("USR.CONTACT_ID = " + userId);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_all")
                .setData(query.getParam());
        
        String resp = post.getResponse();
        
        System.out.println(resp);
        
        JParser<Company_Model> parser = new JParser(Company_Model.class).setString(resp);
        
        if(parser.getIntSuccess() > 0){
            myList = parser.getList();
        }
        
        return myList;
    }
    
    ArrayList<Company_Model> myList;

    public Company_Model loadThisCompany() {
        
        System.out.println("Fetching Company Detail");
        
        company = new Company_Model();
        
        MySQLQuery query = new MySQLQuery("COMPANY")
                .selectAll()
                .where("ID = " + Application.COMPANY_ID);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String resp = post.getResponse();
        
        System.out.println(resp);
        
        JParser<Company_Model> parser = new JParser(Company_Model.class).setString(resp);
        
        if(parser.getIntSuccess() > 0){
            company = parser.getModel();
        }
        
        return company;
    }
    
    Company_Model company = new Company_Model();
}
