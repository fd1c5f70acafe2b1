/*
 * Builds the frames of photo-to-photo transitions. Each EFFECTAS constant draws one shape onto a
 * fresh mask for a progress value f. drawFramerah then composites the next photo through that mask
 * over the current one. An effect either paints an opaque area that grows from nothing, or fills
 * the mask and cuts a transparent hole that shrinks to nothing.
 */
package jalvomex.pipvideos.slideshowmaker.ImageUtil__rah;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Transition masks. For frame i of ANIMATED_FRAMErah an effect draws an opaque mask (progress
 * (i + 1) / ANIMATED_FRAMErah); the next photo is drawn through it over the current one, so the
 * last frame shows the next photo whole.
 */
public class RahFinalMaskBitmap3D {
    /**
     * A float, so (frame + 1) / ANIMATED_FRAMErah divides in floating point: frame 0 gives 0.05
     * and frame 19 gives 1.0.
     */
    public static final float ANIMATED_FRAMErah = 20.0F;

    public enum EFFECTAS {
        CIRCLE_IN_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // The mask paint uses SRC mode, so drawing with a transparent colour writes
                // transparent pixels rather than doing nothing. That cuts the hole where the
                // current photo still shows, and its radius falls to 0 at f = 1.
                c.drawColor(Color.BLACK);
                p.setColor(Color.TRANSPARENT);
                c.drawCircle(w / 2f, h / 2f, (1 - f) * diagrah(w, h) / 2, p);
            }
        },
        CIRCLE_OUT_SPD {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // Half the diagonal is the distance from the centre to a corner, so at f = 1 the
                // circle covers the whole view.
                c.drawCircle(w / 2f, h / 2f, f * diagrah(w, h) / 2, p);
            }
        },
        CIRCLE_LEFT_BOTTOM_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawCircle(0, h, f * diagrah(w, h), p);
            }
        },
        CIRCLE_RIGHT_BOTTOM_SPD {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawCircle(w, h, f * diagrah(w, h), p);
            }
        },
        ECLIPSE_IN_SPD {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // a disc slides in from the left and grows over the photo
                c.drawCircle(w * (f - 0.5F), h / 2f, f * diagrah(w, h), p);
            }
        },
        DIAMOND_IN_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawColor(Color.BLACK);
                p.setColor(Color.TRANSPARENT);
                // The hole's half-extents are (1 - f) times the width and height; at f = 1 it is a
                // point and the mask is fully opaque.
                c.drawPath(diamondrah(w, h, 1 - f), p);
            }
        },
        DIAMOND_OUT_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // At f = 1 the diamond's half-extents are w and h, so each view corner lies
                // exactly on its edge and the view is covered.
                c.drawPath(diamondrah(w, h, f), p);
            }
        },
        CROSS_IN_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawRect(w / 2f * (1 - f), 0, w / 2f * (1 + f), h, p);
                c.drawRect(0, h / 2f * (1 - f), w, h / 2f * (1 + f), p);
            }
        },
        SQUARE_IN_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawColor(Color.BLACK);
                p.setColor(Color.TRANSPARENT);
                // The transparent rectangle is inset by f times half the size on each side, so it
                // closes to nothing at f = 1.
                c.drawRect(w / 2f * f, h / 2f * f, w - w / 2f * f, h - h / 2f * f, p);
            }
        },
        SQUARE_OUT_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawRect(w / 2f * (1 - f), h / 2f * (1 - f), w / 2f * (1 + f), h / 2f * (1 + f), p);
            }
        },
        FOUR_TRIANGLE_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // a triangle grows from each side to the centre; the star between them stays open
                float cx = w / 2f * f, cy = h / 2f * f;
                c.drawColor(Color.BLACK);
                p.setColor(Color.TRANSPARENT);
                // Corners alternate with four inner points. These move from the edge midpoints (f
                // = 0, the whole view open) to the centre (f = 1, zero area).
                c.drawPath(polyrah(0, 0, w / 2f, cy, w, 0, w - cx, h / 2f, w, h, w / 2f, h - cy, 0, h, cx, h / 2f), p);
            }
        },
        HORIZONTAL_RECT_SPD {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // bands grow in width, even ones from the left, odd ones from the right
                for (int i = 0; i < 8; i++) {
                    float l = i % 2 == 0 ? 0 : w * (1 - f);
                    c.drawRect(l, h * i / 8f, l + w * f, h * (i + 1) / 8f, p);
                }
            }
        },
        HORIZONTAL_COLUMN_DOWNMASK_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // columns fall from the top one after another
                for (int i = 0; i < 8; i++) {
                    // Column i starts at f = i / 14 and is full once f reaches (i + 7) / 14. At f
                    // = 0.5 column 0 is full and column 7 has not started.
                    float g = Math.max(0, Math.min(1, f * 2 - i / 7f));
                    c.drawRect(w * i / 8f, 0, w * (i + 1) / 8f, h * g, p);
                }
            }
        },
        LEAF_SPD {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                Path leaf = new Path();
                leaf.moveTo(-1, 1);
                leaf.quadTo(-1, -1, 1, -1);
                leaf.quadTo(1, 1, -1, 1);
                // The leaf path lies in a box from -1 to 1; translating and then scaling maps that
                // box onto the view centre, growing with f.
                c.translate(w / 2f, h / 2f);
                c.scale(f * 1.2F * w, f * 1.2F * h);
                c.drawPath(leaf, p);
            }
        },
        PIN_WHEEL_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // Four sectors with a radius of the full diagonal each start on a quarter angle
                // and sweep f * 90 degrees, so they form a full disc at f = 1.
                float r = diagrah(w, h);
                RectF o = new RectF(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
                for (int i = 0; i < 4; i++) c.drawArc(o, i * 90, f * 90, true, p);
            }
        },
        RECT_RANDOM_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // an 8x8 grid of cells shown in a fixed shuffled order
                ArrayList<Integer> cells = new ArrayList<>();
                for (int i = 0; i < 64; i++) cells.add(i);
                // The fixed seed gives the same order on every call, so cells shown in one frame
                // stay shown in the next. round(f * 64) cells are drawn: 3 at f = 0.05 and all 64
                // at f = 1.
                Collections.shuffle(cells, new Random(64));
                for (int i = 0; i < Math.round(f * 64); i++) {
                    int k = cells.get(i);
                    c.drawRect(w * (k % 8) / 8f, h * (k / 8) / 8f, w * (k % 8 + 1) / 8f, h * (k / 8 + 1) / 8f, p);
                }
            }
        },
        SKEW_RIGHT_SPLIT_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                skewrah(c, p, w, h, w / 4f, f, true);
            }
        },
        SKEW_LEFT_SPLIT_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                skewrah(c, p, w, h, -w / 4f, f, true);
            }
        },
        SKEW_RIGHT_MEARGE_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                skewrah(c, p, w, h, w / 4f, f, false);
            }
        },
        SKEW_LEFT_MEARGE_SPDrah {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                skewrah(c, p, w, h, -w / 4f, f, false);
            }
        },
        Jalousie_BT {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                // Each of the 8 strips fills upward from its bottom edge by f times the strip
                // height.
                for (int i = 1; i <= 8; i++) c.drawRect(0, h * i / 8f - h / 8f * f, w, h * i / 8f, p);
            }
        },
        Jalousie_LR {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                for (int i = 0; i < 8; i++) c.drawRect(w * i / 8f, 0, w * i / 8f + w / 8f * f, h, p);
            }
        },
        Roll2D_BT {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawRect(0, h * (1 - f), w, h, p);
            }
        },
        Roll2D_TB {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawRect(0, 0, w, h * f, p);
            }
        },
        Roll2D_LR {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawRect(0, 0, w * f, h, p);
            }
        },
        Roll2D_RL {
            void drawMaskrah(Canvas c, Paint p, int w, int h, float f) {
                c.drawRect(w * (1 - f), 0, w, h, p);
            }
        };

        /** Draws the shape opaque (paint colour black, transparent where the current photo stays). */
        abstract void drawMaskrah(Canvas c, Paint p, int w, int h, float f);

        public Bitmap getMaskrah(int w, int h, int frame) {
            // A new ARGB_8888 bitmap starts fully transparent, so any area the effect leaves
            // undrawn keeps the current photo.
            Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint p = new Paint();
            p.setColor(Color.BLACK);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // The min keeps f at 1 for frame numbers past the last.
            drawMaskrah(new Canvas(mask), p, w, h, Math.min(1F, (frame + 1) / ANIMATED_FRAMErah));
            return mask;
        }
    }

    static float diagrah(int w, int h) {
        return (float) Math.hypot(w, h);
    }

    static Path polyrah(float... xy) {
        Path path = new Path();
        path.moveTo(xy[0], xy[1]);
        // Coordinates come in x, y pairs: the first pair starts the path, each later pair adds a
        // line, and close joins back to the start.
        for (int i = 2; i < xy.length; i += 2) path.lineTo(xy[i], xy[i + 1]);
        path.close();
        return path;
    }

    static Path diamondrah(int w, int h, float f) {
        return polyrah(w / 2f, h / 2f - h * f, w / 2f + w * f, h / 2f, w / 2f, h / 2f + h * f, w / 2f - w * f, h / 2f);
    }

    /** A band around a slanted centre line: split opens it from the middle, merge closes it from both sides. */
    static void skewrah(Canvas c, Paint p, int w, int h, float s, float f, boolean split) {
        // e is half the band's width; its maximum, half the width plus the slant, covers the view
        // even at the slanted ends. With w = 400 and s = 100, e reaches 300, so the top edge spans
        // -150 to 450 and the bottom edge -50 to 550.
        float e = (split ? f : 1 - f) * (w / 2f + Math.abs(s)), cx = w / 2f;
        if (!split) {
            // Merge cuts the band as a transparent hole in an opaque mask, so the current photo
            // narrows towards the slanted centre line.
            c.drawColor(Color.BLACK);
            p.setColor(Color.TRANSPARENT);
        }
        c.drawPath(polyrah(cx - s / 2 - e, 0, cx - s / 2 + e, 0, cx + s / 2 + e, h, cx + s / 2 - e, h), p);
    }

    /** The current photo with the next one drawn through the effect's mask for this frame (same size). */
    public static Bitmap drawFramerah(Bitmap current, Bitmap next, EFFECTAS effect, int frame) {
        Bitmap out = effect.getMaskrah(current.getWidth(), current.getHeight(), frame);
        Canvas c = new Canvas(out);
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps the next photo only where the mask is opaque. DST_OVER then draws the
        // current photo behind it, so it shows only where the mask is transparent. The mask bitmap
        // itself is the output, and both photos are drawn unscaled at the origin.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(next, 0, 0, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        c.drawBitmap(current, 0, 0, p);
        return out;
    }
}
