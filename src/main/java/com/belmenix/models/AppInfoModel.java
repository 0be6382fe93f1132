package com.belmenix.models;

import java.io.Serializable;

/**
 * Stored as JSON under "app_info" by PreferenceHelper; no field is read yet.
 */
public class AppInfoModel implements Serializable {
}
