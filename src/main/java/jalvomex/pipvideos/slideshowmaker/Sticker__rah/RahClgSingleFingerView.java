/*
 * Holds each sticker's placement as a centre in view pixels, a scale of the drawable's intrinsic
 * size and a rotation in degrees. onDraw applies these as canvas transforms, and the hit tests
 * repeat the same rotation maths. The first draw or touch after a drawable is set calls readyrah
 * to place it; both do nothing until the view has a size. Selecting hides the handles of every
 * sticker in RahUtils.clgstickerviewsListrah, and deleting removes this view's entry there.
 */
package jalvomex.pipvideos.slideshowmaker.Sticker__rah;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

/**
 * One sticker (or text image) on the editor's overlay. It fills its parent and draws its drawable
 * around a centre with a scale and a rotation. One finger on the image drags it; while the handles
 * are shown, the push handle (bottom right corner) scales and rotates it about its centre and the
 * delete handle (top left corner) removes it. Handles are drawn only while shown, so a hidden
 * sticker draws just its image (as in the saved overlay). Touches outside it fall through to the
 * views below.
 */
public class RahClgSingleFingerView extends View {
    /**
     * NONE means no gesture, DRAG moves the centre, PUSH scales and rotates from the push handle;
     * ACTION_DOWN picks one and UP or CANCEL resets it.
     */
    private static final int MODE_NONErah = 0, MODE_DRAGrah = 1, MODE_PUSHrah = 2;
    private Drawable drawablerah;
    private final Drawable pushDrawablerah, deleteDrawablerah;
    private final Paint framePaintrah = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int handleSizerah;
    private boolean showPushrah = true;
    /**
     * False until readyrah has centred and sized the current drawable; setDrawableTcs clears it so
     * a new drawable is placed afresh.
     */
    private boolean placedrah = false;
    private float centerXrah, centerYrah, scalerah = 1f, rotaterah = 0f;
    private int moderah = MODE_NONErah;
    /**
     * Captured at ACTION_DOWN, so a push gesture derives scale and rotation from the starting
     * values rather than adding up per-move changes.
     */
    private float lastXrah, lastYrah, startDistrah, startScalerah, startAnglerah, startRotaterah;

    public RahClgSingleFingerView(Context context) {
        this(context, null);
    }

    public RahClgSingleFingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RahClgSingleFingerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pushDrawablerah = context.getResources().getDrawable(R.drawable.sticker_push_rah, null);
        deleteDrawablerah = context.getResources().getDrawable(R.drawable.sticker_delete_rah, null);
        handleSizerah = (int) (24 * context.getResources().getDisplayMetrics().density);
        framePaintrah.setStyle(Paint.Style.STROKE);
        framePaintrah.setColor(Color.WHITE);
        framePaintrah.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawableTcs(Drawable drawable) {
        drawablerah = drawable;
        placedrah = false;
        invalidate();
    }

    public void showPushViewrah() {
        showPushrah = true;
        invalidate();
    }

    public void hidePushViewrah() {
        showPushrah = false;
        invalidate();
    }

    /**
     * First placement once both the drawable and the view size are known: centred, and shrunk so
     * its longer side is at most 60% of the view's shorter side.
     */
    private boolean readyrah() {
        if (drawablerah == null || getWidth() == 0 || getHeight() == 0) return false;
        if (!placedrah) {
            centerXrah = getWidth() / 2f;
            centerYrah = getHeight() / 2f;
            // The max(1, ...) covers drawables reporting -1 for no intrinsic size. A 1000 by 800
            // drawable in a 1080 by 1920 view gets 1080*0.6/1000 = 0.648; a 200-pixel one gets 1,
            // as it is never enlarged.
            float longSide = Math.max(1, Math.max(drawablerah.getIntrinsicWidth(), drawablerah.getIntrinsicHeight()));
            scalerah = Math.min(1f, Math.min(getWidth(), getHeight()) * 0.6f / longSide);
            rotaterah = 0f;
            placedrah = true;
        }
        return true;
    }

    private float halfWrah() {
        // Half the drawn width in view pixels before rotation; the frame, handles and hit tests
        // all use these halves.
        return Math.max(1, drawablerah.getIntrinsicWidth()) * scalerah / 2f;
    }

    private float halfHrah() {
        return Math.max(1, drawablerah.getIntrinsicHeight()) * scalerah / 2f;
    }

    /** Screen point of a point given in the sticker's own (unrotated, centred) coordinates. */
    private float[] toScreenrah(float lx, float ly) {
        double r = Math.toRadians(rotaterah);
        // Same rotation as canvas.rotate in onDraw, so handles are hit where they appear: at 90
        // degrees the corner (hw, hh) lands at (cx - hh, cy + hw).
        return new float[]{(float) (centerXrah + lx * Math.cos(r) - ly * Math.sin(r)),
                (float) (centerYrah + lx * Math.sin(r) + ly * Math.cos(r))};
    }

    private boolean nearrah(float x, float y, float[] p) {
        // The hit radius is the full handle size, twice the half-size the handle icons are drawn
        // with.
        return Math.hypot(x - p[0], y - p[1]) <= handleSizerah;
    }

    private boolean insiderah(float x, float y) {
        // Turns the touch back by -rotaterah into the sticker's own axes, then tests it against
        // the unrotated box.
        double r = Math.toRadians(-rotaterah);
        float dx = x - centerXrah, dy = y - centerYrah;
        double lx = dx * Math.cos(r) - dy * Math.sin(r), ly = dx * Math.sin(r) + dy * Math.cos(r);
        return Math.abs(lx) <= halfWrah() && Math.abs(ly) <= halfHrah();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!readyrah()) return;
        int dw = Math.max(1, drawablerah.getIntrinsicWidth()), dh = Math.max(1, drawablerah.getIntrinsicHeight());
        canvas.save();
        canvas.translate(centerXrah, centerYrah);
        canvas.rotate(rotaterah);
        // The inner save limits the scale to the drawable, so the frame stroke and handle icons
        // keep their size at any scale while still turning with the sticker.
        canvas.save();
        canvas.scale(scalerah, scalerah);
        // Splits odd sizes exactly around the centre: a width of 5 gives -2 to 3.
        drawablerah.setBounds(-dw / 2, -dh / 2, dw - dw / 2, dh - dh / 2);
        drawablerah.draw(canvas);
        canvas.restore();
        if (showPushrah) {
            float hw = halfWrah(), hh = halfHrah();
            int hs = handleSizerah / 2;
            canvas.drawRect(-hw, -hh, hw, hh, framePaintrah);
            deleteDrawablerah.setBounds((int) -hw - hs, (int) -hh - hs, (int) -hw + hs, (int) -hh + hs);
            deleteDrawablerah.draw(canvas);
            pushDrawablerah.setBounds((int) hw - hs, (int) hh - hs, (int) hw + hs, (int) hh + hs);
            pushDrawablerah.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here, and when a press misses both the sticker and its handles, lets the
        // touch reach the views below.
        if (!readyrah()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete corner is tested first, so where both handles overlap on a tiny
                // sticker, a press deletes.
                if (showPushrah && nearrah(x, y, toScreenrah(-halfWrah(), -halfHrah()))) {
                    deleterah();
                    return true;
                }
                if (showPushrah && nearrah(x, y, toScreenrah(halfWrah(), halfHrah()))) {
                    moderah = MODE_PUSHrah;
                    // At least 1, so a press exactly on the centre cannot make the later division
                    // divide by zero.
                    startDistrah = (float) Math.max(1, Math.hypot(x - centerXrah, y - centerYrah));
                    startScalerah = scalerah;
                    startAnglerah = (float) Math.toDegrees(Math.atan2(y - centerYrah, x - centerXrah));
                    startRotaterah = rotaterah;
                } else if (insiderah(x, y)) {
                    moderah = MODE_DRAGrah;
                    // The touched sticker is the selected one: only its handles show.
                    for (int i = 0; i < RahUtils.clgstickerviewsListrah.size(); i++) {
                        RahUtils.clgstickerviewsListrah.get(i).singlefviewrah.hidePushViewrah();
                    }
                    showPushViewrah();
                } else {
                    return false;
                }
                lastXrah = x;
                lastYrah = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moderah == MODE_DRAGrah) {
                    centerXrah += x - lastXrah;
                    centerYrah += y - lastYrah;
                } else if (moderah == MODE_PUSHrah) {
                    // Scale follows the finger's distance from the centre relative to the press:
                    // 100 pixels at the press and 150 now turn scale 1 into 1.5. Rotation adds the
                    // change in the finger's angle around the centre.
                    scalerah = startScalerah * (float) Math.hypot(x - centerXrah, y - centerYrah) / startDistrah;
                    rotaterah = startRotaterah + (float) Math.toDegrees(Math.atan2(y - centerYrah, x - centerXrah)) - startAnglerah;
                }
                lastXrah = x;
                lastYrah = y;
                invalidate();
                return moderah != MODE_NONErah;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports whether this view had been handling the gesture, then clears the mode.
                boolean had = moderah != MODE_NONErah;
                moderah = MODE_NONErah;
                return had;
        }
        return moderah != MODE_NONErah;
    }

    /** Removes this sticker from its parent and its entry from RahUtils.clgstickerviewsListrah. */
    private void deleterah() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        for (int i = 0; i < RahUtils.clgstickerviewsListrah.size(); i++) {
            if (RahUtils.clgstickerviewsListrah.get(i).singlefviewrah == this) {
                RahUtils.clgstickerviewsListrah.remove(i);
                break;
            }
        }
    }
}
