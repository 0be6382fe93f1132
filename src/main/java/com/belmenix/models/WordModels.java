/*
 * Holds one language's interface words as read from JSON, with each field bound to its key by
 * SerializedName. Every getter falls back to a built-in Portuguese word when its field is null or
 * empty. This way screens always get text, even from a partial translation. The JSON key "yes"
 * maps to the field str_yes, so its getter is getStr_yes rather than a name matching the key.
 */
package com.belmenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordModels implements Serializable {

    @SerializedName("live_tv")
    private String live_tv;

    @SerializedName("movies")
    private String movies;

    @SerializedName("series")
    private String series;

    @SerializedName("settings")
    private String settings;

    @SerializedName("exit")
    private String exit;

    @SerializedName("home")
    private String home;

    @SerializedName("favorite")
    private String favorite;

    @SerializedName("search")
    private String search;

    @SerializedName("account")
    private String account;

    @SerializedName("back")
    private String back;

    @SerializedName("cancel")
    private String cancel;

    @SerializedName("catch_up")
    private String catch_up;

    @SerializedName("all")
    private String all;

    @SerializedName("account_expired")
    private String account_expired;

    @SerializedName("expire_date")
    private String expire_date;

    @SerializedName("contact")
    private String contact;

    @SerializedName("password")
    private String password;

    @SerializedName("username")
    private String username;

    @SerializedName("_24_hour_format")
    private String _24_hour_format;

    @SerializedName("_12_hour_format")
    private String _12_hour_format;

    @SerializedName("change_language")
    private String change_language;

    @SerializedName("ok")
    private String ok;

    /**
     * The Java name differs from the JSON key "yes". Renaming the field does not affect parsing,
     * but changing the annotation value stops the key from being read.
     */
    @SerializedName("yes")
    private String str_yes;

    @SerializedName("no")
    private String no;

    @SerializedName("play")
    private String play;

    @SerializedName("cast")
    private String cast;

    @SerializedName("director")
    private String director;

    @SerializedName("rating")
    private String rating;

    @SerializedName("parent_control")
    private String parent_control;

    public String getAccount() {
        // An empty string counts as missing, so a translation entry set to "" still shows the
        // default.
        return (account == null || account.isEmpty()) ? "Conta" : account;
    }

    public String getAll() {
        return (all == null || all.isEmpty()) ? "Tudo" : all;
    }

    public String getBack() {
        return (back == null || back.isEmpty()) ? "Voltar" : back;
    }

    public String getCancel() {
        return (cancel == null || cancel.isEmpty()) ? "Cancelar" : cancel;
    }

    /**
     * The cast, director and rating defaults end with a colon, unlike the other defaults.
     */
    public String getCast() {
        return (cast == null || cast.isEmpty()) ? "Elenco:" : cast;
    }

    /**
     * This default is English text, while every other fallback is Portuguese.
     */
    public String getCatch_up() {
        return (catch_up == null || catch_up.isEmpty()) ? "Catch up" : catch_up;
    }

    public String getDirector() {
        return (director == null || director.isEmpty()) ? "Diretor:" : director;
    }

    public String getExit() {
        return (exit == null || exit.isEmpty()) ? "Sair" : exit;
    }

    public String getExpire_date() {
        return (expire_date == null || expire_date.isEmpty()) ? "Validade" : expire_date;
    }

    public String getFavorite() {
        return (favorite == null || favorite.isEmpty()) ? "Favoritos" : favorite;
    }

    public String getHome() {
        return (home == null || home.isEmpty()) ? "Início" : home;
    }

    public String getLive_tv() {
        return (live_tv == null || live_tv.isEmpty()) ? "TV ao Vivo" : live_tv;
    }

    public String getMovies() {
        return (movies == null || movies.isEmpty()) ? "Filmes" : movies;
    }

    public String getOk() {
        return (ok == null || ok.isEmpty()) ? "Ok" : ok;
    }

    public String getPlay() {
        return (play == null || play.isEmpty()) ? "Assistir" : play;
    }

    public String getRating() {
        return (rating == null || rating.isEmpty()) ? "Avaliação:" : rating;
    }

    public String getSearch() {
        return (search == null || search.isEmpty()) ? "Busca" : search;
    }

    public String getSeries() {
        return (series == null || series.isEmpty()) ? "Séries" : series;
    }

    public String getSettings() {
        return (settings == null || settings.isEmpty()) ? "Configurações" : settings;
    }

    public String getStr_yes() {
        return (str_yes == null || str_yes.isEmpty()) ? "Sim" : str_yes;
    }

    public String getNo() {
        return (no == null || no.isEmpty()) ? "Não" : no;
    }

    /**
     * Falls back to the single word for language rather than a phrase about changing it.
     */
    public String getChange_language() {
        return (change_language == null || change_language.isEmpty()) ? "Idioma" : change_language;
    }

    /**
     * Like every getter here, this checks for null before calling isEmpty, so a key that is absent
     * from the JSON cannot throw.
     */
    public String getParent_control() {
        return (parent_control == null || parent_control.isEmpty()) ? "Controle dos Pais" : parent_control;
    }
}
