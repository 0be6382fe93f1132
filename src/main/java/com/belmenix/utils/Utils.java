package com.belmenix.utils;

import android.app.Activity;
import android.util.Base64;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Hides the status and navigation bars; a swipe shows them for a moment.
     */
    public static void FullScreenCall(Activity activity) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Decodes base64 text into a UTF-8 string, e.g. "VGl0dWxv" gives "Titulo".
     */
    public static String decode64String(String value) {
        byte[] data = Base64.decode(value, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Re-formats a date text, e.g. ("yyyy-MM-dd HH:mm:ss", "HH:mm", "2024-01-01 20:30:00") gives
     * "20:30". Text that does not match inputFormat gives "".
     */
    public static String formatDateFromString(String inputFormat, String outputFormat, String inputDate) {
        SimpleDateFormat in = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat out = new SimpleDateFormat(outputFormat, Locale.getDefault());
        try {
            Date parsed = in.parse(inputDate);
            return parsed == null ? "" : out.format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }
}
