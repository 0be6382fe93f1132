/*
 * Maps a JSON object whose keys are the season numbers "1" to "10" onto ten fixed lists, using
 * Gson's SerializedName. getEpisodesBySaison then picks the list for a given season number.
 */
package com.belmenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListEpisode implements Serializable {
    /**
     * Each list starts empty, so a season missing from the JSON still yields an empty list. Only
     * an explicit JSON null replaces it with null.
     */
    @SerializedName("1") public List<EpisodeModel> s01 = new ArrayList<>();
    @SerializedName("2") public List<EpisodeModel> s02 = new ArrayList<>();
    @SerializedName("3") public List<EpisodeModel> s03 = new ArrayList<>();
    @SerializedName("4") public List<EpisodeModel> s04 = new ArrayList<>();
    @SerializedName("5") public List<EpisodeModel> s05 = new ArrayList<>();
    @SerializedName("6") public List<EpisodeModel> s06 = new ArrayList<>();
    @SerializedName("7") public List<EpisodeModel> s07 = new ArrayList<>();
    @SerializedName("8") public List<EpisodeModel> s08 = new ArrayList<>();
    @SerializedName("9") public List<EpisodeModel> s09 = new ArrayList<>();
    @SerializedName("10") public List<EpisodeModel> s10 = new ArrayList<>();

    /**
     * Seasons 1 to 10 return the stored field itself. Any other number, such as 0 or 11, returns a
     * new empty list that is not kept, so adding to it changes nothing here.
     */
    public List<EpisodeModel> getEpisodesBySaison(int season) {
        switch (season) {
            case 1: return s01;
            case 2: return s02;
            case 3: return s03;
            case 4: return s04;
            case 5: return s05;
            case 6: return s06;
            case 7: return s07;
            case 8: return s08;
            case 9: return s09;
            case 10: return s10;
            default: return new ArrayList<>();
        }
    }
}
