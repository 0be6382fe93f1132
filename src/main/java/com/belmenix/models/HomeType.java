/*
 * Names the four home sections: live, movies, series and setting.
 */
package com.belmenix.models;

public enum HomeType {
    live,
    movies,
    series,
    setting
}
