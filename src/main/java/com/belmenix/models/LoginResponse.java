/*
 * Mirrors a login reply that holds user_info and server_info objects. Gson fills each field by its
 * SerializedName key, and a field stays null when its key is missing.
 */
package com.belmenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    @SerializedName("user_info")
    private LoginModel user_info;
    @SerializedName("server_info")
    private ServerModel server_info;

    public LoginModel getUser_info() {
        return user_info;
    }

    public void setUser_info(LoginModel user_info) {
        this.user_info = user_info;
    }

    public ServerModel getServer_info() {
        return server_info;
    }

    public void setServer_info(ServerModel server_info) {
        this.server_info = server_info;
    }
}
