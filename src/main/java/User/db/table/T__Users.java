/*
 * Plain string constants for the USERS table, its view and its columns, shared by any class that
 * implements this interface.
 */
package User.db.table;

public interface T__Users{
    String TABLE_NAME   = "USERS";
    /**
     * Evaluates to "VIEW_USERS".
     */
    String VIEW_NAME    = "VIEW_"  + TABLE_NAME ;
    
    String ID           = "ID";
    String USERNAME     = "USERNAME";
    String PASSWORD     = "PASSWORD";
    String EMP_ID       = "EMP_ID";
    String DORDATIX_ID     = "DORDATIX_ID";
    
    String PHONE_NO     = "PHONE_NO";
    String EMAIL        = "EMAIL";
    
    String CREATE_ON    = "CREATE_ON";
    String ACCESS       = "ACCESS";
    
    String IS_ACTIVE    = "IS_ACTIVE";
}
