/*
 * Class that cannot be instantiated and inherits the USERS table, view and column name constants.
 */
package User.db.table;

public class CreateTable implements T__Users{
      
    private CreateTable(){
    }
    
}
