/*
 * Holds a user's username, email, dbid and type strings; only type can change after construction.
 */
package com.dalveto.jamms_input;

public class User {
    private String username, email;
    private String dbid, type;

    public User(String username, String email, String dbid, String type) {
        this.username = username;
        this.email = email;
        this.dbid = dbid;
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getDbid() {
        return dbid;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces the type in place, while the other three fields stay as the constructor set them.
     */
    public void setType(String type) {
        this.type = type;
    }
}
