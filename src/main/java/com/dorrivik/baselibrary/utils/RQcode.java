/*
 * Encodes a string into a 400×400 QR code with ZXing and converts the bit matrix into an Android
 * bitmap, returning null instead of throwing when encoding fails.
 */
package com.dorrivik.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class RQcode {

    /**
     * Width and height in pixels of both the matrix and the bitmap.
     */
    private static final int SIZE = 400;

    //内容生成二维码图片
    public static Bitmap getRQcode(String content) {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // BitMatrix.get takes column then row, while the pixel array is row-major, so
                    // (x, y) lands at y * SIZE + x.
                    pixels[y * SIZE + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) { // 空内容（未支付的券还没有核销码）
            return null;
        }
    }
}
