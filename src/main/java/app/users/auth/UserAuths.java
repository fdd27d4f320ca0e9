/*
 * Models one USER_AUTHS row; each setter carries a Column annotation naming the column it
 * receives, so the column-driven mapping in Result can fill it when Auths loads rows.
 */
package app.users.auth;

import app.db.schema.Column;

public class UserAuths {

    long id = 0;
    long userId = 0;
    int authId = 0;
    /**
     * Starts as Y, so an object whose allow setter is never called reads as allowed.
     */
    String authAllow ="Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "USER_ID")
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Column(name = "AUTH_ID")
    public void setAuthId(int authId) {
        this.authId = authId;
    }

    @Column(name = "AUTH_ALLOW")
    public void setAuthAllow(String authAllow) {
        this.authAllow = authAllow;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public int getAuthId() {
        return authId;
    }

    public String getAuthAllow() {
        return authAllow;
    }
}
