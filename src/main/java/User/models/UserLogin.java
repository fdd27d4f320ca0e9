/*
 * Holds one login session record for the USER_LOGIN table: who logged in, from which machine, when
 * the session started and ended, and whether it is logged in and synced. Each setter carries an
 * @Column name so that a column-mapping layer can fill the object from a row. A new instance takes
 * the application's username, sets both login times to the current time and starts both flags at
 * "N".
 */
package User.models;

import app.db.schema.Column;

import conf.Application;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class UserLogin {

    public static String TABLE_NAME = "USER_LOGIN";
    
    public UserLogin() {
    }
    
    private long id         = 0;
    private String userName = Application.USERNAME;
    private String systemName = "";
    /**
     * Both times start at the construction time in epoch milliseconds, so a fresh record shows a
     * zero-length session until loginTo is changed.
     */
    private long loginFrom  = System.currentTimeMillis();
    private long loginTo    = System.currentTimeMillis();
    private String isLogged = "N";
    private String isSynced = "N";
    
    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USERNAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSystemName() {
        // A name that was set or loaded is kept; only a new login takes this machine's name.
        if (!systemName.isEmpty()) return systemName;
        // The fallback stays if the host lookup fails; because "Unknown" is not empty, that result
        // is cached and the lookup is not retried on later calls.
        systemName  = "Unknown";
        
        String osName   = System.getProperty("os.name").trim().toUpperCase();
        
        try {
            // Joins the upper-cased host name and os.name, for example host "mypc" on "Windows 10"
            // gives "MYPC/WINDOWS 10".
            systemName  = InetAddress.getLocalHost().getHostName().toUpperCase().trim() + "/" + osName ;
        } catch (UnknownHostException ex) {
            System.out.println("System Name not found");
        }
        
        return systemName;
    }

    @Column(name = "SYSTEM_NAME")
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public long getLoginFrom() {
        return loginFrom;
    }

    @Column(name = "LOGIN_FROM")
    public void setLoginFrom(long loginFrom) {
        this.loginFrom = loginFrom;
    }

    public long getLoginTo() {
        return loginTo;
    }

    @Column(name = "LOGIN_TO")
    public void setLoginTo(long loginTo) {
        this.loginTo = loginTo;
    }

    public String getIsLogged() {
        return isLogged;
    }

    @Column(name = "IS_LOGGED")
    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    public String getIsSynced() {
        return isSynced;
    }

    @Column(name = "IS_SYNCED")
    public void setIsSynced(String isSynced) {
        this.isSynced = isSynced;
    }

}
