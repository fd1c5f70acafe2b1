/*
 * Drives the text screen under Robolectric, starting from the video editor and returning to it.
 * openText clicks the editor's text button, stores the started intent in toText and builds the
 * text activity from that intent. The first test styles and confirms some text, hands the result
 * back through the same intent, and then renders the editor's container to find the letters and
 * their shadow. The text activity's static bitmap field carries the image from one activity to the
 * other, so the empty-text test clears it first and expects it to stay null.
 */
package jalvomex.pipvideos.slideshowmaker;

import static jalvomex.pipvideos.slideshowmaker.StickerTest.box;
import static jalvomex.pipvideos.slideshowmaker.StickerTest.idle;
import static jalvomex.pipvideos.slideshowmaker.StickerTest.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntPredicate;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.Sticker__rah.RahClgSingleFingerView;
import jalvomex.pipvideos.slideshowmaker.Text__rah.RahTextnewActivity;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

/** Text from the editor: type and style it, OK, and it is placed on the video like a sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class TextTest {

    /**
     * Builds the cell's view from the adapter and clicks it as a user would, passing the position
     * as both the position and the id.
     */
    private static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle(20);
    }

    /**
     * Kept so that receiveResult can match this exact intent and give the editor the request code
     * it started the text screen with.
     */
    private Intent toText;

    private RahTextnewActivity openText(RahEditVideoActivity editor) {
        editor.findViewById(R.id.textLLrah).performClick();
        idle(20);
        // Takes the last activity the editor started for a result; the assertion proves the text
        // button opened the text screen and not another one.
        Intent intent = toText = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RahTextnewActivity.class.getName(), intent.getComponent().getClassName());
        RahTextnewActivity text = Robolectric.buildActivity(RahTextnewActivity.class, intent).setup().get();
        idle(20);
        return text;
    }

    @Test
    public void styledTextIsPlacedOnTheVideo() throws Exception {
        RahEditVideoActivity editor = StickerTest.openEditor();
        RahTextnewActivity text = openText(editor);
        EditText ed = text.findViewById(R.id.edTextrah);
        ed.setText("Hello");
        GridView fonts = text.findViewById(R.id.gridFontrah);
        // Three fonts are offered, and picking the one at index 1 must replace the Typeface,
        // compared by reference with the earlier one.
        assertEquals(3, fonts.getAdapter().getCount());
        Typeface before = ed.getTypeface();
        pick(fonts, 1);
        assertTrue(ed.getTypeface() != before);
        // The color tab opens its grid, and cell 2 must give opaque 0xFFE53935, the red that
        // fadedRed later looks for in the rendered pixels.
        text.findViewById(R.id.txtColorrah).performClick();
        pick(text.findViewById(R.id.gridTextColorrah), 2);
        assertEquals(0xFFE53935, ed.getCurrentTextColor());
        text.findViewById(R.id.txtShadowrah).performClick();
        text.findViewById(R.id.yesShadowBtnrah).performClick();
        assertEquals(3f, ed.getShadowRadius(), 0);
        text.findViewById(R.id.txtOpacityrah).performClick();
        ((SeekBar) text.findViewById(R.id.seekBarOpacityrah)).setProgress(200);
        // Progress 200 is expected to give alpha 200/255, about 0.78, or 200 on the 0–255 scale,
        // which sits inside the 150–235 range that fadedRed accepts.
        assertEquals(200 / 255f, ed.getAlpha(), 0.01);
        idle(50);

        // With text present, OK must finish with RESULT_OK and leave the rendered text in the
        // static field that the editor reads next.
        text.findViewById(R.id.imgTextOkrah).performClick();
        idle(50);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap textImage = RahTextnewActivity.bmap_text_newrah;
        assertNotNull(textImage);

        // Sends RESULT_OK with no data back through the intent kept in toText, as if the text
        // screen had just closed.
        shadowOf(editor).receiveResult(toText, Activity.RESULT_OK, null);
        idle(50);
        FrameLayout container = editor.findViewById(R.id.llContainerrah);
        // Exactly one child is expected, so the text arrives as a single single-finger sticker
        // view, counted once in the shared sticker list.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof RahClgSingleFingerView);
        assertEquals(1, RahUtils.clgstickerviewsListrah.size());
        // Red letters at the chosen opacity, over the video's overlay.
        IntPredicate fadedRed = c -> Color.alpha(c) > 150 && Color.alpha(c) < 235 && Color.red(c) > 180 && Color.green(c) < 110;
        int[] letters = box(render(container), fadedRed);
        assertNotNull(letters);
        // Entries 2 and 0 of the box must differ by more than 30, so a few stray red pixels cannot
        // pass this check.
        assertTrue(letters[2] - letters[0] > 30);
        // The shadow: dark pixels next to the letters.
        assertNotNull(box(render(container), c -> Color.alpha(c) > 20 && Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60));
    }

    @Test
    public void emptyTextShowsTheToast() throws Exception {
        RahEditVideoActivity editor = StickerTest.openEditor();
        RahTextnewActivity text = openText(editor);
        // The static field may still hold a bitmap from another test in the same run, so it is
        // cleared to prove that an empty OK writes nothing.
        RahTextnewActivity.bmap_text_newrah = null;
        text.findViewById(R.id.imgTextOkrah).performClick();
        idle(20);
        // The toast text must match exactly, and the activity must not finish.
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertNull(RahTextnewActivity.bmap_text_newrah);
    }
}
