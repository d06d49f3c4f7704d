package com.zenmebex.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server's date format, UTC "yyyy-MM-dd'T'HH:mm:ss'Z'", whose strings sort in time order,
 * and the conversions the screens make from it.
 */
public final class DateFormats {

    public static final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static SimpleDateFormat getServerFormat() {
        return serverFormat;
    }

    public static String parseAndFormat(SimpleDateFormat format, String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.US).format(format.parse(date));
    }

    /**
     * 0 for a date the format cannot read.
     */
    public static long getDateInMillis(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getHoursAgo(long millis) {
        return (System.currentTimeMillis() - millis) / 3600000L;
    }

    /**
     * "just now", "1 minute ago", "5 minutes ago", "1 hour ago", ...
     */
    public static String getTimeAgo(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000L;
        if (minutes < 1) {
            return "just now";
        } else if (minutes < 60) {
            return minutes == 1 ? "1 minute ago" : minutes + " minutes ago";
        }
        long hours = minutes / 60;
        return hours == 1 ? "1 hour ago" : hours + " hours ago";
    }
}
