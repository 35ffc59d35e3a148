/*
 * Holds one shared, statically filled Hashtable of zxing hints for the scanner's decoders. It
 * lists eight formats, the UTF8 character set and TRY_HARDER, which has zxing spend more time
 * looking for a code.
 */
package camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumSet;
import java.util.Hashtable;

/**
 * The zxing hints of the scanner: QR and the common 1D and 2D formats, UTF-8 text.
 */
public final class DecodeHints {
    /**
     * The table is shared and mutable, so a put anywhere changes every later decode that uses it.
     */
    public static final Hashtable<DecodeHintType, Object> decodeHints = new Hashtable<>();

    static {
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        decodeHints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /**
     * The constructor is private, so the class only offers its static table.
     */
    private DecodeHints() {}
}
