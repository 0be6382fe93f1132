/*
 * Wraps the list of catch-up EPG entries from a response. The list starts empty, so the getter
 * returns an empty list until something sets it.
 */
package com.belmenix.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatchUpEpgResponse implements Serializable {
    private List<CatchUpEpg> epg_listings = new ArrayList<>();

    public List<CatchUpEpg> getEpg_listings() {
        return epg_listings;
    }

    public void setEpg_listings(List<CatchUpEpg> epg_listings) {
        this.epg_listings = epg_listings;
    }
}
