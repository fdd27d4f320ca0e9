/*
 * Reads and writes print parameters as name and value rows in PRINT_PARAMS, each scoped to the
 * company id held in Application.COMPANY_ID. getValue looks up one value by name. save acts as an
 * upsert: paramExists checks for a matching row, then Update or Insert writes it in its own
 * committed transaction. Every call opens and closes its own connection. The connection, statement
 * and result set are instance fields, though, so calls on one instance share and overwrite them.
 */
package app.sqlite.db;

import app.sqlite.tables.Connect;
import app.sqlite.tables.SQLITE_TableList;

import conf.Application;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Db__PrintParam implements SQLITE_TableList{
    /**
     * Returns the value of the first matching row. If no row matches for the current company, or
     * the query throws, the result is "". If the column holds SQL NULL, the result is null,
     * because JDBC getString returns null for it.
     */
    public String getValue(String paramName){
        String str = "";
        String query = "SELECT PARAM_VALUE FROM PRINT_PARAMS WHERE PARAM_NAME = ? AND COMPANY_ID = ?";
        try{
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, paramName);
            stmt.setLong(2, Application.COMPANY_ID);
            rs = stmt.executeQuery();
            if(rs.next()){
                str = rs.getString("PARAM_VALUE");
            }
        }catch(SQLException ex){ System.out.println("getValue(String paramName):: ERROR: "+ex.toString());}
        finally{
            try{
                if(rs!=null) rs.close();
                if(stmt!=null) stmt.close();
                if(conn!=null) conn.close();
            }catch(SQLException ex){}
        }
        
        return str;
    }
    
    /**
     * Returns whatever the chosen write returns. paramExists reports false when its own query
     * throws, so in that case save falls through to Insert.
     */
    public boolean save(String paramName, String paramValue){
        if(paramExists(paramName)){
            return Update(paramName, paramValue);
        }
        return Insert(paramName, paramValue);
    }
    
    /**
     * Only tests whether a row exists; the selected value is never read.
     */
    private boolean paramExists(String paramName){
        boolean exists = false;
        String query = "SELECT PARAM_NAME FROM PRINT_PARAMS WHERE PARAM_NAME = ? AND COMPANY_ID = ?";
        try{
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, paramName);
            stmt.setLong(2, Application.COMPANY_ID);
            rs = stmt.executeQuery();
            if(rs.next()){
                exists = true;
            }
        }catch(SQLException ex){ System.out.println("paramExists(String paramName):: ERROR: "+ex.toString());}
        finally{
            try{
                if(rs!=null) rs.close();
                if(stmt!=null) stmt.close();
                if(conn!=null) conn.close();
            }catch(SQLException ex){}
        }
        
        return exists;
    }
    
    private boolean Insert(String paramName, String paramValue){
        boolean ok = false;
        try{ 
            conn = new Connect().db();
            conn.setAutoCommit(false);
            // The INSERT constant expects placeholders in the order name, value, company id, and
            // the three setters follow that order.
            stmt = conn.prepareStatement(INSERT);
            stmt.setString(1, paramName);
            stmt.setString(2, paramValue);
            stmt.setLong(3, Application.COMPANY_ID);
            stmt.addBatch();            
            stmt.executeBatch();            
            conn.commit();
            ok=true;
        }
        catch(SQLException ex){
            System.out.println("Insert(String paramName, String paramValue): "+ex.toString());
        }
        finally{
            try{
                stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            }catch(SQLException ex){}
        }
        return ok;
    }
    
    private boolean Update(String paramName, String paramValue){
        boolean ok = false;
        try{ 
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(UPDATE);            
            
            // UPDATE takes the new value first, then the name and the company id for its WHERE
            // clause. This is a different order from INSERT.
            stmt.setString(1, paramValue);
            stmt.setString(2, paramName);    
            stmt.setLong(3, Application.COMPANY_ID);
            stmt.addBatch();            
            stmt.executeBatch();            
            conn.commit();
            ok=true;
        }
        catch(SQLException ex){
            System.out.println("Update(String paramName, String paramValue): "+ex.toString());
        }
        finally{
            try{
                stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            }catch(SQLException ex){}
        }
        return ok;
    }
    
    /**
     * Each constant is bound by position. Reordering its columns or its placeholders means
     * changing the setter indexes in Insert or Update to match.
     */
    private final String INSERT = "INSERT INTO PRINT_PARAMS (PARAM_NAME, PARAM_VALUE, COMPANY_ID)  VALUES(?, ?, ?) ";
    private final String UPDATE = "UPDATE PRINT_PARAMS SET PARAM_VALUE = ?  WHERE PARAM_NAME = ? AND COMPANY_ID=? ";
    
    /**
     * Assigned afresh inside each method, so their values are only meaningful during the call that
     * set them.
     */
    Connection conn = null; 
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Statement stmtt = null;
}
