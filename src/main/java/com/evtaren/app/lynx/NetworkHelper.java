/*
 * Static helpers that hex-encode bytes, encode strings as UTF-8, query connectivity through the
 * platform ConnectivityManager, and read a whole file into a String. The methods share no state
 * and need no call order; each one works only from its arguments.
 */
package com.evtaren.app.lynx;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class NetworkHelper {

    /**
     * Each byte is masked with 0xff to an unsigned 0–255 value and written as two uppercase hex
     * digits, with a leading zero below 0x10. For example, {0x0A, -1} gives "0AFF", and an empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int intVal = bytes[i] & 0xff;
            if (intVal < 0x10) {
                res.append("0");
            }
            res.append(Integer.toHexString(intVal).toUpperCase());
        }

        return res.toString();
    }

    /**
     * Any exception is caught and turned into null. A null str throws NullPointerException inside
     * the try, so it also yields null, and callers must check for it.
     */
    public static byte[] getUTF8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns true only when there is an active network that reports both available and connected.
     * When there is no active network the first check is false, and the later calls never run.
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static boolean isWifiConnected(Activity activity) {
        return ((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    public static String loadFileAsString(String filePath) throws IOException {
        BufferedInputStream reader = new BufferedInputStream(new FileInputStream(filePath), 1024);
        try {
            final int bufLen = 1024;
            byte[] buf = new byte[bufLen];
            byte[] bytes = null;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bufLen);

            int bytesRead = 0, totalRead = 0;
            boolean utf8 = false;
            // The BOM check runs only on the first read (totalRead == 0). When the three UTF-8 BOM
            // bytes lead the file they are dropped from the output, and the rest of the buffer is
            // kept.
            while ((bytesRead = reader.read(buf)) != -1) {
                // deal with UTF-8 encoding of a file w/ BOM, hopefully.
                if (totalRead == 0
                        && buf[0] == (byte) 0xef
                        && buf[1] == (byte) 0xbb
                        && buf[2] == (byte) 0xbf) {
                    // found BOM header for utf-8
                    utf8 = true;
                    outputStream.write(buf, 3, bytesRead - 3);
                } else {
                    outputStream.write(buf, 0, bytesRead);
                }
                totalRead += bytesRead;
            }
            bytes = outputStream.toByteArray();
            // With a BOM the bytes are decoded as UTF-8. Without one they are decoded with the
            // platform default charset.
            return utf8 ? new String(bytes, "UTF-8") : new String(bytes);
        } finally {
            // Errors from close are swallowed, so they cannot replace the returned string or an
            // exception already thrown from the try block.
            try {
                reader.close();
            } catch (Exception ex) {
            }
        }
    }

}
