/*
 * Turns a string into a lowercase hex digest and parses two fixed date formats as GMT, throwing
 * IllegalArgumentException on text that does not match.
 */
package com.bralevo.nativecasino.opengateway.service.log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CoreUtils {
    private static boolean loggingEnabled = true;
    private static String productName = "CasinoCore";
    private static String cachedValue = null;

    public static void logMessage(String tag, String message) {
    }

    public static void logException(String tag, String message, Throwable throwable) {
    }

    public static void log(int i, String tag, String message) {
    }

    public static String hash(String hashKey, String method) {
        String result = null;
        try {
            // getBytes uses the platform default charset; an unknown algorithm name leaves result
            // null, and null is returned instead of an exception.
            byte[] digest = MessageDigest.getInstance(method).digest(hashKey.getBytes());
            StringBuffer buff = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // & 255 drops sign extension and | 256 forces three hex digits, of which the last
                // two are kept: byte 0x0a gives 0x10a, then "10a", then "0a".
                buff.append(Integer.toHexString((digest[i] & 255) | 256).substring(1, 3));
            }
            result = buff.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }

    public static Date parseIsoDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // The ParseException becomes an unchecked IllegalArgumentException, so callers need no
            // throws clause.
            throw new IllegalArgumentException("Unexpected date format. 'yyyy-MM-dd'T'HH:mm:ssZ' is expected");
        }
    }

    public static Date parseIsoDateMillis(String dateStr) {
        // This pattern has no zone field, so the text is read as GMT.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unexpected date format. 'yyyy-MM-dd HH:mm:ss.SSS' is expected");
        }
    }
}
