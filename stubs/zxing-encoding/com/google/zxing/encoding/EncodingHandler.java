// Stand-in for com.google.zxing.encoding.EncodingHandler (the zxing-android helper, not served by any
// registry here): makes a QR code Bitmap with the served ZXing core QRCodeWriter, optionally with a logo
// in its middle; only the members this app calls.
package com.google.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class EncodingHandler {

    private EncodingHandler() {
    }

    /** A square QR code of the given side in pixels. */
    public static Bitmap createQRCode(String content, int widthAndHeight) throws WriterException {
        return createQRCode(content, widthAndHeight, widthAndHeight, null);
    }

    /** A QR code of the given size; a logo, when given, is drawn in the middle (high error correction keeps it readable). */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) throws WriterException {
        if (content == null || content.isEmpty()) {
            throw new WriterException("Found empty contents");
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // the logo takes at most a fifth of the code's side, keeping its proportions
            float scale = Math.min(w / 5f / logo.getWidth(), h / 5f / logo.getHeight());
            int lw = Math.max(1, Math.round(logo.getWidth() * scale));
            int lh = Math.max(1, Math.round(logo.getHeight() * scale));
            int left = (w - lw) / 2;
            int top = (h - lh) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + lw, top + lh), null);
        }
        return bitmap;
    }
}
