/*
 * Holds one season's name and episode list, plus an air_date string that Gson can fill from JSON.
 */
package com.belmenix.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Season implements Serializable {

    private String air_date;
    private String name;
    private List<EpisodeModel> episodeModels;

    public List<EpisodeModel> getEpisodeModels() {
        // Never returns null. An unset list yields a new empty list that is not stored, so adding
        // to it does not change the season.
        return episodeModels == null ? new ArrayList<>() : episodeModels;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
