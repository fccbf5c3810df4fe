/*
 * Saves call snapshots as JPEG files in the app's own pictures folder, under Screenshots.
 */
package com.cyvavia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {

    /**
     * The folder is made when missing.
     */
    public static File getMainDirectoryName(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Screenshots");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the bitmap as a JPEG named fileName in dir and returns that file; a failed write is
     * logged and leaves the file incomplete or absent.
     */
    public static File store(Bitmap bm, String fileName, File dir) {
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            Log.e("ScreenshotUtils", "store: " + e.getMessage());
        }
        return file;
    }
}
