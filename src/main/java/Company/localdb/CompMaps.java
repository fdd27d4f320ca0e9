/*
 * Turns a Company_Model into the maps that Company_Save passes to DbUpdater when writing the
 * COMPANY table. getCompanyMap copies the model's getters into a map keyed by column name and puts
 * the row's ID into a second map. insert uses only the first map, while update passes both to
 * DbUpdater.setQuery. Not every model property is written: the model can load SERVICE_TAX_NO,
 * ACTIVATION_CODE and TOTAL_USAGE, but this map has no entry for them.
 */
package Company.localdb;

import app.http.crm.tbls.T__Company;

import java.util.HashMap;
import java.util.Map;

public class CompMaps implements T__Company
{
    /**
     * Returns a two-element array: index 0 holds the column values and index 1 holds only ID. Both
     * are new HashMaps on each call, so callers may change them without affecting later calls.
     */
    public Map[] getCompanyMap(Company_Model company)
    {
        Map cols =new HashMap();
        Map parm =new HashMap();

        cols.put("USER_ID",company.getUserId());
        cols.put("APP_NAME",company.getAppName());
        cols.put("PLAN_ID",company.getPlanId());
        cols.put("PIN_NO"   ,company.getPinNo());
        cols.put("COMPANY_NAME"   ,company.getCompanyName());
        cols.put("TAG_LINE",company.getTagLine());
        cols.put("EMAIL"          ,company.getEmail());
        cols.put("PHONE_NO"       ,company.getPhoneNo());
        cols.put("GSTN"           ,company.getGstn());
        cols.put("GSTN_REG_TYPE"  ,company.getGstRegType());
        cols.put("PAN_NO"           ,company.getPanNo());
        cols.put("TIN_NO"         ,company.getTinNo());
        cols.put("CST_NO"         ,company.getCstNo());
        cols.put("FSSAI_NO"       ,company.getFssaiNo());
        cols.put("LICENSE_NO"     ,company.getLicenseNo());
        cols.put("LICENSE_NO2"    ,company.getLicenseNo2());
        cols.put("ADDRESS"        ,company.getAddress());
        cols.put("CITY"           ,company.getCity());
        cols.put("STATE"          ,company.getState());
        cols.put("ZIP"            ,company.getZip());
        cols.put("JURISDICTION"   ,company.getJurisdiction());
        cols.put("WEBSITE"        ,company.getWebsite());
        cols.put("CURRENT_FYEAR"  ,company.getCurrentFyear());
        cols.put("SYNC_URL"      ,company.getSyncUrl());
        cols.put("BACKUP_URL"     ,company.getBackUpUrl());
        cols.put("ONLINE_ACCESS_URL",company.getOnlineAccessUrl());
        // REGISTER_ON is stamped with the current epoch milliseconds on every call, so the model's
        // registerOn value is never written and an update replaces the stored time.
        cols.put("REGISTER_ON"    ,System.currentTimeMillis());
        // REGISTRANT_NAME is always written as an empty string, whatever the model's
        // registrantName holds.
        cols.put("REGISTRANT_NAME","");
        cols.put("REGISTRANT_TYPE",company.getRegistrantType());
        cols.put("VALID_TILL"     ,company.getValidTill());
        cols.put("SMS_BALANCE",company.getSmsBalance());
        cols.put("TOTAL_USERS"    ,company.getTotalUsers());
        cols.put("SERVER_NAME"    ,company.getServerName());
        cols.put("OS"             ,company.getOs());
        cols.put("PARTNER_ID" ,company.getPartnerId());
        cols.put("SOLD_BY" ,company.getSoldBy());
        cols.put("CONSULTANT_ID" ,company.getConsultantId());
        cols.put("IS_LICENCED" ,company.getIsLicenced());
        cols.put("LICENCED_DATE",company.getLicencedDate());
        // LAST_ACTIVE is also taken from the clock rather than from the model's lastActive, so
        // every save records the moment of saving.
        cols.put("LAST_ACTIVE",System.currentTimeMillis());
        cols.put("LAST_BACKUP",company.getLastBackup());
        cols.put("IS_ACTIVE"      ,company.getIsActive());


        // getId returns Application.COMPANY_ID and not the model's id field, so this value is the
        // same for every model passed in.
        parm.put("ID",company.getId());
        return new Map[]{cols,parm};
    }
}
