/*
 * Holds the result of a login as public mutable fields; in LoginTest a quick login reports an
 * empty token.
 */
package com.zenrotor.gamesdk.model;

/**
 * What a successful login reports: the player's id, the name it signs in with and its token.
 */
public class LogincallBack {
    public String uid;
    public String userName;
    public String token;

    public LogincallBack(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }
}
