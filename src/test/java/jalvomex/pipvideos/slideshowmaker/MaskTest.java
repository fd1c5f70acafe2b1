/*
 * Checks the transition masks of RahFinalMaskBitmap3D.EFFECTAS on a 96 by 96 square, plus
 * RahFastBlur. Each mask is sampled by fully opaque (255) and fully clear (0) alpha at the middle
 * frame, at frame 1 and at the last frame. drawFramerah is then shown to put the second bitmap
 * where the mask covers. The helpers turn fractions into pixels and alpha arrays into counts of
 * opaque pixels.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D.EFFECTAS.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFastBlur;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D.EFFECTAS;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskTest {
    /**
     * Side of every mask in pixels; fractions are multiplied by it, so .5 gives 48 and .02 gives
     * 1.
     */
    private static final int S = 96;

    /** Half way through, each mask covers a point its name says it covers and leaves another open; at the end it covers all. */
    @Test
    public void eachEffectDrawsItsOwnMask() {
        // Each row holds an effect, a point (x, y as fractions) it must cover at the middle frame,
        // and a point it must leave clear.
        Object[][] half = {
                {CIRCLE_IN_SPDrah, .02, .02, .5, .5}, {CIRCLE_OUT_SPD, .5, .5, .02, .02},
                {CIRCLE_LEFT_BOTTOM_SPDrah, .1, .9, .9, .1}, {CIRCLE_RIGHT_BOTTOM_SPD, .9, .9, .1, .1},
                {ECLIPSE_IN_SPD, .1, .5, .9, .5}, {DIAMOND_IN_SPDrah, .02, .02, .5, .5}, {DIAMOND_OUT_SPDrah, .5, .5, .02, .02},
                {CROSS_IN_SPDrah, .5, .02, .1, .1}, {SQUARE_IN_SPDrah, .1, .1, .5, .5}, {SQUARE_OUT_SPDrah, .5, .5, .1, .1},
                {FOUR_TRIANGLE_SPDrah, .5, .05, .5, .5}, {HORIZONTAL_RECT_SPD, .1, .05, .9, .05},
                {HORIZONTAL_COLUMN_DOWNMASK_SPDrah, .05, .95, .95, .05}, {LEAF_SPD, .5, .5, .05, .05}, {PIN_WHEEL_SPDrah, .9, .6, .9, .4},
                {SKEW_RIGHT_SPLIT_SPDrah, .5, .5, .95, .05}, {SKEW_LEFT_SPLIT_SPDrah, .5, .5, .95, .95},
                {SKEW_RIGHT_MEARGE_SPDrah, .95, .05, .5, .5}, {SKEW_LEFT_MEARGE_SPDrah, .05, .05, .5, .5},
                {Jalousie_BT, .5, .1, .5, .02}, {Jalousie_LR, .02, .5, .1, .5},
                {Roll2D_BT, .5, .9, .5, .1}, {Roll2D_TB, .5, .1, .5, .9}, {Roll2D_LR, .1, .5, .9, .5}, {Roll2D_RL, .9, .5, .1, .5}};
        // Both counts are cut to int. mid is one below half the frame count and last is the final
        // frame index.
        int mid = (int) RahFinalMaskBitmap3D.ANIMATED_FRAMErah / 2 - 1, last = (int) RahFinalMaskBitmap3D.ANIMATED_FRAMErah - 1;
        Set<String> shapes = new HashSet<>();
        for (Object[] row : half) {
            Bitmap m = ((EFFECTAS) row[0]).getMaskrah(S, S, mid);
            assertEquals(row[0] + " covers", 255, Color.alpha(m.getPixel(px(row[1]), px(row[2]))));
            assertEquals(row[0] + " leaves open", 0, Color.alpha(m.getPixel(px(row[3]), px(row[4]))));
        }
        for (EFFECTAS e : EFFECTAS.values()) {
            int[] a = alpharah(e.getMaskrah(S, S, mid));
            // Comparing the whole alpha array as a string makes any two effects with the same
            // middle mask fail here.
            assertTrue(e + " differs from the others", shapes.add(Arrays.toString(a)));
            // At the last frame all 96 × 96 = 9216 pixels must be opaque.
            assertEquals(e + " covers all at the end", S * S, opaquerah(alpharah(e.getMaskrah(S, S, last))));
            // Frame 1 may cover no more than the middle frame, so the mask never shrinks between
            // these two samples.
            assertTrue(e + " grows", opaquerah(alpharah(e.getMaskrah(S, S, 1))) <= opaquerah(a));
        }
        // Every add above had to succeed, so this also pins the enum at 26 effects.
        assertEquals(26, shapes.size());
        // The random-cells effect has exactly 4608 opaque pixels, half of 9216, at the middle
        // frame.
        assertEquals("half the random cells", S * S / 2, opaquerah(alpharah(RECT_RANDOM_SPDrah.getMaskrah(S, S, mid))));

        Bitmap red = solidrah(Color.RED), blue = solidrah(Color.BLUE);
        // Roll2D_LR covers (.1, .5) and leaves (.9, .5) clear at the middle frame. So the drawn
        // frame shows blue, the second bitmap, on the left and red on the right.
        Bitmap frame = RahFinalMaskBitmap3D.drawFramerah(red, blue, Roll2D_LR, mid);
        assertEquals(Color.BLUE, frame.getPixel(px(.1), px(.5)));
        assertEquals(Color.RED, frame.getPixel(px(.9), px(.5)));
    }

    @Test
    public void blurMixesNeighboursAndReusesOnlyWhenAsked() {
        Bitmap b = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        // Left half is black (x below 20) and right half is white, with the edge between x = 19
        // and x = 20.
        for (int x = 20; x < 40; x++) for (int y = 0; y < 10; y++) b.setPixel(x, y, Color.WHITE);
        // With false, the blur returns a new bitmap and the source keeps its pixels.
        Bitmap copy = RahFastBlur.doBlur(RuntimeEnvironment.getApplication(), b, 4, false);
        assertNotSame(b, copy);
        assertEquals(Color.BLACK, b.getPixel(19, 5));
        int edge = Color.red(copy.getPixel(19, 5));
        // A radius of 4 mixes pixel 19 with white neighbours, while pixels 0 and 39 lie more than
        // 4 away from the edge and keep their pure colour.
        assertTrue("edge is grey: " + edge, edge > 60 && edge < 200);
        assertEquals(Color.BLACK, copy.getPixel(0, 5));
        assertEquals(Color.WHITE, copy.getPixel(39, 5));
        // With true, the blur reuses the same bitmap object.
        assertSame(b, RahFastBlur.doBlur(RuntimeEnvironment.getApplication(), b, 4, true));
    }

    private static int px(Object f) {
        // Truncates toward zero, so .95 gives 91 (91.2) and .05 gives 4 (4.8).
        return (int) ((Double) f * S);
    }

    private static Bitmap solidrah(int colour) {
        Bitmap b = Bitmap.createBitmap(S, S, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    private static int[] alpharah(Bitmap m) {
        int[] p = new int[S * S];
        // Reads rows with stride S, so the bitmap must be at least S by S.
        m.getPixels(p, 0, S, 0, 0, S, S);
        for (int i = 0; i < p.length; i++) p[i] = Color.alpha(p[i]);
        return p;
    }

    private static int opaquerah(int[] a) {
        int n = 0;
        // Only fully opaque pixels count; partly clear edge pixels are left out.
        for (int v : a) if (v == 255) n++;
        return n;
    }
}
