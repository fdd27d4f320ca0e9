/*
 * Column-name constants matching the SOFT_USER table's CREATE statement in SoftUser.
 */
package app.sqlite.tables.schema;

public interface T__SoftUser {
    String ID="ID";
    String NAME="NAME";
    String EMAIL="EMAIL";
    String PHONE="PHONE";
    String PASSWORD="PASSWORD";
    String ACTIVATION_KEY="ACTIVATION_KEY";
    String VALID_TILL="VALID_TILL";
    String LAST_LOGIN="LAST_LOGIN";
}
