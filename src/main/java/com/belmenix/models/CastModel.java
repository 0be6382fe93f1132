package com.belmenix.models;

import java.io.Serializable;

/**
 * One cast member: name, the character played and the TMDB profile image path.
 */
public class CastModel implements Serializable {
    private String name;
    private String character;
    private String profile_path;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfile_path() {
        return profile_path;
    }
}
