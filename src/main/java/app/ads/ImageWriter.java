/*
 * Helpers for sharing a picture: captureView draws a laid-out view into a bitmap, and saveBitmap
 * writes that bitmap as a JPEG into a directory, such as the one getCacheDirectory returns. The
 * caller gets back the file to share.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a view into a picture and writes pictures as JPEG files for sharing.
 */
public final class ImageWriter {

    private ImageWriter() {
    }

    /**
     * Draws the view into a new bitmap of its size. Returns null for a view that has not been
     * laid out yet (no size), so the caller falls back to sharing text.
     */
    public static Bitmap captureView(View view) {
        // createBitmap rejects a zero width or height, so this check stops an unmeasured view
        // before it gets there.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG to directory/fileName, creating the directory when missing, and
     * returns that file. A failed write is logged and the file is returned all the same.
     */
    public static File saveBitmap(Bitmap bitmap, String fileName, File directory) {
        // The result of mkdirs is ignored; if the folder still cannot be made, opening the stream
        // throws and the catch below logs it.
        directory.mkdirs();
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** The app's cache directory (shared through the FileProvider's cache path). */
    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }
}
