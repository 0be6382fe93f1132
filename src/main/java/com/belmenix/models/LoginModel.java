/*
 * Gson matches reply keys to the private fields through SerializedName, so the Java field names
 * can change without breaking parsing. Only username and password have getters; the other parsed
 * fields have no accessor in this class.
 */
package com.belmenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "user_info" part of the XC player_api.php reply. Fields missing from the reply stay null
 * (auth stays 0).
 */
public class LoginModel implements Serializable {
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("message")
    private String message;
    /**
     * auth is a primitive int, not a boxed Integer.
     */
    @SerializedName("auth")
    private int auth;
    @SerializedName("status")
    private String status;
    /**
     * exp_date is kept as raw text, and nothing here converts it to a date.
     */
    @SerializedName("exp_date")
    private String exp_date;
    @SerializedName("is_trial")
    private String is_trial;
    @SerializedName("active_cons")
    private String active_cons;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("max_connections")
    private String max_connections;
    /**
     * allowed_output_formats is read from a JSON array of strings, so it stays null when the key
     * is absent.
     */
    @SerializedName("allowed_output_formats")
    private List<String> allowed_output_formats;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
