/*
 * Pairs a series' season list with its episodes grouped by season number. Both fields start
 * non-null and are public, so callers can read them directly or through the getters.
 */
package com.belmenix.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoSerie implements Serializable {
    public List<Season> seasons = new ArrayList<>();

    public ListEpisode episodes = new ListEpisode();

    public ListEpisode getEpisodes() { return episodes; }
    public List<Season> getSeasons() { return seasons; }
    public void setEpisodes(ListEpisode episodes) { this.episodes = episodes; }
    public void setSeasons(List<Season> seasons) { this.seasons = seasons; }
}
