/*
 * Holds one permission definition: a numeric id, the category it is grouped under and its display
 * name, all set together by the constructor and changeable through setters.
 */
package app.users.auth;

public class AuthMaster {

    public AuthMaster(int authId, String authCategory, String authKey){
        this.authId = authId;
        this.authCategory = authCategory;
        this.authKey = authKey;
    }

    /**
     * These defaults are overwritten by the only constructor.
     */
    int authId = 0;
    String authCategory = "";
    String authKey = "";

    public int getAuthId() {
        return authId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public String getAuthCategory() {
        return authCategory;
    }

    public void setAuthCategory(String authCategory) {
        this.authCategory = authCategory;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }


}
