package com.belmenix.models;

import java.io.Serializable;

/**
 * One programme of an epg_listings answer: a title (base64 text) and its start and end as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CatchUpEpg implements Serializable {
    private String title;
    private String start;
    private String end;

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
