package jalvomex.pipvideos.slideshowmaker.ImageUtil__rah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur run three times each way (close to a Gaussian). With reuse the pixels of a mutable
 * bitmap are blurred in place, otherwise a copy is blurred.
 */
public class RahFastBlur {

    public static Bitmap doBlur(Context context, Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxrah(pix, tmp, w, h, radius, 1, w);
            boxrah(tmp, pix, h, w, radius, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each line of length n (step along it, next line at stride) over 2 * r + 1 pixels, edges repeated. */
    private static void boxrah(int[] in, int[] out, int n, int lines, int r, int step, int stride) {
        int div = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * stride, a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + Math.min(n - 1, Math.max(0, i)) * step];
                a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
            }
            for (int i = 0; i < n; i++) {
                out[base + i * step] = (a / div) << 24 | (rr / div) << 16 | (g / div) << 8 | b / div;
                int c1 = in[base + Math.min(n - 1, i + r + 1) * step], c0 = in[base + Math.max(0, i - r) * step];
                a += (c1 >>> 24) - (c0 >>> 24);
                rr += ((c1 >> 16) & 255) - ((c0 >> 16) & 255);
                g += ((c1 >> 8) & 255) - ((c0 >> 8) & 255);
                b += (c1 & 255) - (c0 & 255);
            }
        }
    }
}
