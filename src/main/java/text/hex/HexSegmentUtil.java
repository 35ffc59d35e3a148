/*
 * Hex and okio helpers: decodeHexDigit maps one hex character to 0 through 15, and
 * findSegmentIndex binary-searches a SegmentedByteString's directory to find which segment holds a
 * byte position.
 */
package text.hex;

import kotlin.jvm.internal.Intrinsics;

import okio.SegmentedByteString;

public abstract class HexSegmentUtil {

    public static final char[] HEX_DIGITS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Accepts either case: 'C' and 'c' both give 12.
     */
    public static int decodeHexDigit(char c) {
        if ('0' <= c && '9' >= c) {
            return c - '0';
        }
        if ('a' <= c && 'f' >= c) {
            return c - 'a' + 10;
        }
        if ('A' <= c && 'F' >= c) {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static int findSegmentIndex(SegmentedByteString $this$segment, int pos) {
        Intrinsics.checkNotNullParameter($this$segment, "$this$segment");
        // The first segments.length directory entries are cumulative segment ends, so searching
        // pos + 1 hits the segment ending at pos or else the first later end: sizes 3 and 5 give
        // ends 3 and 8, and pos 4 returns 1.
        int key = pos + 1;
        int size = $this$segment.segments.length;
        int[] directory = $this$segment.directory;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        // Binary search over the first size entries of the directory.
        int low = 0;
        int high = size - 1;
        int index;
        while (true) {
            if (low > high) {
                index = -low - 1;
                break;
            }
            int mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                index = mid;
                break;
            }
        }
        return index < 0 ? ~index : index;
    }
}
