package enums;

/**
 * The case table of BSTimePickerPopup's switch over the time picker modes, in the order YMDHMS,
 * YMDHM, YMDH, YMD, YM, Y: a mode maps to the case that lists its wheels (YMDHMS, with no case of
 * its own, to 0, the default).
 */
public final class IntEnums {
    private IntEnums() {}

    public static int ordinal(int mode) {
        return mode;
    }
}
