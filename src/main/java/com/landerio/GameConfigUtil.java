/*
 * Loads JSON text bundled in the app's assets for the game config and the edition config.
 * GetGameConfig and GetEditionConfig each pass a fixed asset name to GetConfig, which reads the
 * whole file as raw bytes through getBytesFromAssets and turns them into a String. Read failures
 * are printed and reported as null, never thrown, so callers must handle a null result.
 */
package com.landerio;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GameConfigUtil {
    private static final String gameConfigJson = "GameConfig.json";

    private static final String editionJson = "EditionConfig.json";

    /**
     * Concatenates lines with no separator, so line breaks disappear, for example "{" then
     * "\"a\":1}" become "{\"a\":1}"; any exception gives null.
     */
    private static String getFromAssets(Context context, String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(
                context.getResources().getAssets().open(fileName))) {
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            return result.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static byte[] getBytesFromAssets(Context context, String fileName) {
        try (InputStream is = context.getResources().getAssets().open(fileName)) {
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return buffer;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Shared by both public getters; the result is the decoded file text or null.
     */
    private static String GetConfig(Context context, String config_file) {
        String jsonStr = null;

        try {
            // A null array from getBytesFromAssets throws here, and the catch below turns that into
            // a null result. The bytes are decoded with the platform default charset.
            jsonStr = new String(getBytesFromAssets(context, config_file));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e("GameConfigUtil", config_file + ": parse json error ");
        }
        return jsonStr;
    }

    public static String GetGameConfig(Context context) {
        return GetConfig(context,gameConfigJson);
    }

    public static String GetEditionConfig(Context context) {
        return GetConfig(context,editionJson);
    }
}
