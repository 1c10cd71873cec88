/*
 * Writes a bitmap into the shared image collection by first inserting a MediaStore row named IMG_
 * plus the current milliseconds, then streaming a quality-100 JPEG into the returned URI.
 */
package com.dorrivik.baselibrary.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class SaveImageUtil {

    //保存图片到系统相册
    public static void savePhoto(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null URI means the row was not created, and the method returns without any signal to
        // the caller.
        if (uri == null) return;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // Removes the row inserted above so a failed write leaves no empty image entry behind.
            resolver.delete(uri, null, null);
        }
    }
}
