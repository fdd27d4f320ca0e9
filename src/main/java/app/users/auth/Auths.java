/*
 * Keeps the signed-in user's permissions in memory and answers whether a given permission id is
 * allowed. setAuthList loads the USER_AUTHS rows for Application.USER_ID into the static authList,
 * and getAuth then scans that list, falling back to a default based on Application.ACCESS when no
 * row matches. AuthMaster fills the static authMasters catalog pairing each id with a category and
 * label, and AuthIds names the same ids as constants. Because both lists are static, every caller
 * shares them, and getAuth gives only the fallback answer until setAuthList has stored rows.
 */
package app.users.auth;

import app.db.query.DbLoader;
import app.db.query.Result;

import conf.Application;

import java.util.ArrayList;

public class Auths {


    /**
     * Replaces authList with the rows delivered to the load callback; Application.USER_ID must
     * already be set, as it is bound as the single parameter.
     */
    public void setAuthList(){
        new DbLoader().setQuery("SELECT * FROM USER_AUTHS WHERE USER_ID = ? ")
                .bindParam(1, Application.USER_ID)
                .load(rs -> authList = new Result<UserAuths>(UserAuths.class).setResult(rs).build().getList());
    }


    public static String getAuth(int authId) {
        // A permission with no row of its own is allowed to admins only.
        String isAllowed = Application.ACCESS.equals("ADMIN") ? "Y" : "N";

        // Stops at the first row whose id matches, so with duplicate rows for one id the earliest
        // in list order decides, e.g. rows (2001, N) then (2001, Y) give N.
        for (UserAuths a: authList) {

            if(a.getAuthId() == authId){
                isAllowed = a.getAuthAllow();
                break;
            }
        }

        // Returns the stored text of the matching row as it is; a non-admin asking for an id with
        // no row gets N.
        return isAllowed;
    }

    /**
     * Rebuilds the catalog from a new list on each call, so repeated calls leave one copy of each
     * entry; the ids here match the AuthIds constants one for one, so a new permission belongs in
     * both places.
     */
    public static void AuthMaster(){

           authMasters = new ArrayList<>();

        authMasters.add(new AuthMaster(1001,"Inventory", "Create Item"));
        authMasters.add(new AuthMaster(1002,"Inventory", "Update Item"));
        authMasters.add(new AuthMaster(1003,"Inventory", "Update Item Config"));
        authMasters.add(new AuthMaster(1004,"Inventory", "Update Item Pricing"));
        authMasters.add(new AuthMaster(1005,"Inventory", "Update Opening Stock"));

        // Voucher ids run from 2001 to 2036 as create, update, delete triples, one triple per
        // document type.
        authMasters.add(new AuthMaster(2001,"Voucher", "Create Sales Invoice"));
        authMasters.add(new AuthMaster(2002,"Voucher", "Update Sales Invoice"));
        authMasters.add(new AuthMaster(2003,"Voucher", "Delete Sales Invoice"));
        authMasters.add(new AuthMaster(2004,"Voucher", "Create Sales Return"));
        authMasters.add(new AuthMaster(2005,"Voucher", "Update Sales Return"));
        authMasters.add(new AuthMaster(2006,"Voucher", "Delete Sales Return"));
        authMasters.add(new AuthMaster(2007,"Voucher", "Create Purchase Invoice"));
        authMasters.add(new AuthMaster(2008,"Voucher", "Update Purchase Invoice"));
        authMasters.add(new AuthMaster(2009,"Voucher", "Delete Purchase Invoice"));
        authMasters.add(new AuthMaster(2010,"Voucher", "Create Purchase Return"));
        authMasters.add(new AuthMaster(2011,"Voucher", "Update Purchase Return"));
        authMasters.add(new AuthMaster(2012,"Voucher", "Delete Purchase Return"));
        authMasters.add(new AuthMaster(2013,"Voucher", "Create Challan"));
        authMasters.add(new AuthMaster(2014,"Voucher", "Update Challan"));
        authMasters.add(new AuthMaster(2015,"Voucher", "Delete Challan"));
        authMasters.add(new AuthMaster(2016,"Voucher", "Create Goods Receipt Note"));
        authMasters.add(new AuthMaster(2017,"Voucher", "Modify Goods Receipt Note"));
        authMasters.add(new AuthMaster(2018,"Voucher", "Delete Goods Receipt Note"));
        authMasters.add(new AuthMaster(2019,"Voucher", "Create Payment"));
        authMasters.add(new AuthMaster(2020,"Voucher", "Modify Payment"));
        authMasters.add(new AuthMaster(2021,"Voucher", "Delete Payment"));
        authMasters.add(new AuthMaster(2022,"Voucher", "Create Receipt"));
        authMasters.add(new AuthMaster(2023,"Voucher", "Modify Receipt"));
        authMasters.add(new AuthMaster(2024,"Voucher", "Delete Receipt"));

        authMasters.add(new AuthMaster(2025,"Voucher", "Create Journal"));
        authMasters.add(new AuthMaster(2026,"Voucher", "Update Journal"));
        authMasters.add(new AuthMaster(2027,"Voucher", "Delete Journal"));
        authMasters.add(new AuthMaster(2028,"Voucher", "Create Credit Note"));
        authMasters.add(new AuthMaster(2029,"Voucher", "Update Credit Note"));
        authMasters.add(new AuthMaster(2030,"Voucher", "Delete Credit Note"));
        authMasters.add(new AuthMaster(2031,"Voucher", "Create Debit Note"));
        authMasters.add(new AuthMaster(2032,"Voucher", "Update Debit Note"));
        authMasters.add(new AuthMaster(2033,"Voucher", "Delete Debit Note"));
        authMasters.add(new AuthMaster(2034,"Voucher", "Create Contra"));
        authMasters.add(new AuthMaster(2035,"Voucher", "Update Contra"));
        authMasters.add(new AuthMaster(2036,"Voucher", "Delete Contra"));

        // Ledger permissions continue the 2000 range after the vouchers and have four actions
        // instead of three.
        authMasters.add(new AuthMaster(2037,"Ledgers", "Create Ledger"));
        authMasters.add(new AuthMaster(2038,"Ledgers", "Update Ledger"));
        authMasters.add(new AuthMaster(2039,"Ledgers", "Update Ledger Address"));
        authMasters.add(new AuthMaster(2040,"Ledgers", "Delete Ledger"));



    }

    /**
     * Starts empty, so before setAuthList runs getAuth answers every id from the ACCESS fallback.
     */
    public static ArrayList<UserAuths> authList = new ArrayList<UserAuths>();
    public static ArrayList<AuthMaster> authMasters = new ArrayList<AuthMaster>();

    public interface AuthIds{

        /**
         * Each constant equals the id given to the same permission in AuthMaster, e.g. SALE_CREATE
         * and Create Sales Invoice are both 2001.
         */
        int INV_CREATE_ITEM = 1001, INV_UPDATE_ITEM = 1002, INV_UPDATE_ITEM_CONFIG = 1003, INV_UPDATE_PRICE = 1004, INV_UPDATE_OP_STOCK = 1005;
        int SALE_CREATE = 2001, SALE_UPDATE = 2002, SALE_DELETE = 2003, SALE_R_CREATE = 2004, SALE_R_UPDATE = 2005, SALE_R_DELETE = 2006;
        int PURCHASE_CREATE = 2007, PURCHASE_UPDATE = 2008, PURCHASE_DELETE = 2009, PURCHASE_R_CREATE = 2010, PURCHASE_R_UPDATE = 2011, PURCHASE_R_DELETE = 2012;
        int CHALLAN_CREATE = 2013, CHALLAN_UPDATE = 2014, CHALLAN_DELETE = 2015, GRN_CREATE = 2016, GRN_UPDATE = 2017, GRN_DELETE = 2018;
        int PAYMENT_CREATE = 2019, PAYMENT_UPDATE = 2020, PAYMENT_DELETE = 2021, RECEIPT_CREATE = 2022, RECEIPT_UPDATE = 2023, RECEIPT_DELETE = 2024;
        int JOURNAL_CREATE = 2025, JOURNAL_UPDATE = 2026, JOURNAL_DELETE = 2027, CRNOTE_CREATE = 2028, CRNOTE_UPDATE = 2029, CRNOTE_DELETE = 2030;
        int DRNOTE_CREATE = 2031, DRNOTE_UPDATE = 2032, DRNOTE_DELETE = 2033, CONTRA_CREATE = 2034, CONTRA_UPDATE = 2035, CONTRA_DELETE = 2036;
        int LEDGER_CREATE = 2037, LEDGER_UPDATE = 2038, LEDGER_UPDATE_ADDRESS = 2039, LEDGER_DELETE = 2040;

    }

}
