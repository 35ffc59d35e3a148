/*
 * Converts the bitmap once, in the constructor, into a width×height array of grey bytes; getRow
 * copies one row out of it and getMatrix returns the array itself, so zxing decoders read from the
 * same buffer.
 */
package scan;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * A zxing LuminanceSource over a Bitmap's pixels: each ARGB pixel becomes one grey byte.
 */
public final class BitmapLuminanceSource extends LuminanceSource {
    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xFF;
            int g = (pixel >> 8) & 0xFF;
            int b = pixel & 0xFF;
            // Green counts twice, as in zxing's own RGB source.
            luminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        // A missing or too short buffer is replaced and a longer one reused; y must lie within
        // 0..height-1, as arraycopy throws otherwise.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // The internal array, not a copy, so writing into it changes what getRow returns later.
        return luminances;
    }
}
