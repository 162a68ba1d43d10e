/*
 * Declares only a set of mask names as an enum with no fields or methods, so each constant is told
 * apart by its name and declaration order alone.
 */
package melmelio.republicday.videomaker.j_class;

/**
 * Holds the transition mask types that THEMES names.
 */
public class FinalMaskBitmap3D {

    public enum MaskType {
        CIRCLE_IN, CIRCLE_OUT, CIRCLE_LEFT_TOP, CIRCLE_RIGHT_TOP, CIRCLE_LEFT_BOTTOM, CIRCLE_RIGHT_BOTTOM,
        CROSS_IN, CROSS_OUT, DIAMOND_IN, DIAMOND_OUT, ECLIPSE_IN, FOUR_TRIANGLE,
        HORIZONTAL_COLUMN_DOWNMASK, HorizontalColumnDown, HORIZONTAL_RECT, VERTICAL_RECT, LEAF, OPEN_DOOR,
        PIN_WHEEL, RECT_RANDOM, SKEW_LEFT_MEARGE, SKEW_LEFT_SPLIT, SKEW_RIGHT_MEARGE, SKEW_RIGHT_SPLIT,
        SQUARE_IN, SQUARE_OUT, WIND_MILL
    }
}
