/*
 * Maps an effect number to a 4x5 ColorMatrix and sets it on the ImageView as a colour filter, or
 * clears the filter for 0. The view's bitmap is never touched, so another call undoes an effect.
 * Keeping it means drawing through the view's filter. Matrices come from setSaturation, setRotate,
 * raw arrays and the scale helper, combined with postConcat. The applyEffectN methods just fix the
 * number.
 */
package melmelio.republicday.videomaker.Filter.subfile;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The photo effects: each sets a colour filter on the ImageView, so whatever draws the view (the
 * screen or a capture of it) shows the effect. Effect 0 is the original, with no filter.
 */
public class Effects {

    /**
     * Highest effect number; numbers run 0 to COUNT, 23 in all, so a caller cycling them uses
     * COUNT + 1 as the modulus.
     */
    public static final int COUNT = 22;

    /** Applies effect n, 0 (none) to COUNT. */
    public static void applyEffect(int n, ImageView imageView) {
        // Any nonzero number gets a filter; one with no case below gets the identity matrix, which
        // changes no colour.
        if (n == 0) {
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix(n)));
        }
    }

    private static ColorMatrix matrix(int n) {
        ColorMatrix m = new ColorMatrix();
        // There is no default, so an unmatched n returns the identity matrix it started as.
        switch (n) {
            case 1: m.setSaturation(0); break;                                   // grayscale
            // postConcat applies its argument after m: the grey level comes first, then the tint.
            // A grey of 200 becomes 200, 180, 140.
            case 2: m.setSaturation(0); m.postConcat(scale(1.0f, 0.9f, 0.7f, 0)); break; // sepia
            case 3: m.set(scale(-1, -1, -1, 255)); break;                        // negative
            case 4: m.setSaturation(2); break;                                   // vivid
            case 5: m.setSaturation(0.4f); break;                                // faded
            case 6: m.set(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}); break; // red and blue swapped
            case 7: m.set(new float[]{0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}); break; // channels shifted left
            case 8: m.set(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}); break; // channels shifted right
            case 9: m.set(scale(1.3f, 1.3f, 1.3f, 0)); break;                    // brighter
            case 10: m.set(scale(0.7f, 0.7f, 0.7f, 0)); break;                   // darker
            case 11: m.set(scale(1.2f, 1.0f, 0.8f, 0)); break;                   // warm
            case 12: m.set(scale(0.8f, 1.0f, 1.2f, 0)); break;                   // cool
            // Computes 1.5c - 64 per channel: 128 stays 128, 200 becomes 236, and 50 becomes 11.
            case 13: m.set(scale(1.5f, 1.5f, 1.5f, -64)); break;                 // high contrast
            // Computes 0.6c + 51, squeezing 0..255 into 51..204 around a nearly fixed 128.
            case 14: m.set(scale(0.6f, 0.6f, 0.6f, 51)); break;                  // low contrast
            case 15: m.setSaturation(0); m.postConcat(scale(1.0f, 0.4f, 0.4f, 0)); break; // red tone
            case 16: m.setSaturation(0); m.postConcat(scale(0.4f, 1.0f, 0.4f, 0)); break; // green tone
            case 17: m.setSaturation(0); m.postConcat(scale(0.4f, 0.4f, 1.0f, 0)); break; // blue tone
            // Grey g becomes 2g - 255: anything below about 128 clamps to 0, 200 becomes 145, and
            // 255 stays 255.
            case 18: m.setSaturation(0); m.postConcat(scale(2.0f, 2.0f, 2.0f, -255)); break; // black and white
            // Here the order is reversed: the warm shift and 20 added come first, then saturation
            // raises colourfulness.
            case 19: m.set(scale(1.0f, 1.1f, 0.9f, 20)); m.postConcat(saturation(1.3f)); break; // sunny
            case 20: m.setRotate(0, 90); break;                                  // colours turned about red
            case 21: m.setRotate(1, 90); break;                                  // colours turned about green
            case 22: m.setRotate(2, 90); break;                                  // colours turned about blue
        }
        return m;
    }

    /**
     * Multiplies red, green and blue by their own factors and adds the same offset to each, in
     * 0..255 colour units; alpha passes through unchanged.
     */
    private static ColorMatrix scale(float r, float g, float b, float offset) {
        return new ColorMatrix(new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0});
    }

    /**
     * Wraps setSaturation in a matrix of its own, so it can be passed to postConcat.
     */
    private static ColorMatrix saturation(float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        return m;
    }

    /**
     * Each fixed-number wrapper is identical to applyEffect with its number.
     */
    public static void applyEffectNone(ImageView v) { applyEffect(0, v); }
    public static void applyEffect1(ImageView v) { applyEffect(1, v); }
    public static void applyEffect2(ImageView v) { applyEffect(2, v); }
    public static void applyEffect3(ImageView v) { applyEffect(3, v); }
    public static void applyEffect4(ImageView v) { applyEffect(4, v); }
    public static void applyEffect5(ImageView v) { applyEffect(5, v); }
    public static void applyEffect6(ImageView v) { applyEffect(6, v); }
    public static void applyEffect7(ImageView v) { applyEffect(7, v); }
    public static void applyEffect8(ImageView v) { applyEffect(8, v); }
    public static void applyEffect9(ImageView v) { applyEffect(9, v); }
    public static void applyEffect10(ImageView v) { applyEffect(10, v); }
    public static void applyEffect11(ImageView v) { applyEffect(11, v); }
    public static void applyEffect12(ImageView v) { applyEffect(12, v); }
    public static void applyEffect13(ImageView v) { applyEffect(13, v); }
    public static void applyEffect14(ImageView v) { applyEffect(14, v); }
    public static void applyEffect15(ImageView v) { applyEffect(15, v); }
    public static void applyEffect16(ImageView v) { applyEffect(16, v); }
    public static void applyEffect17(ImageView v) { applyEffect(17, v); }
    public static void applyEffect18(ImageView v) { applyEffect(18, v); }
    public static void applyEffect19(ImageView v) { applyEffect(19, v); }
    public static void applyEffect20(ImageView v) { applyEffect(20, v); }
    public static void applyEffect21(ImageView v) { applyEffect(21, v); }
    public static void applyEffect22(ImageView v) { applyEffect(22, v); }
}
