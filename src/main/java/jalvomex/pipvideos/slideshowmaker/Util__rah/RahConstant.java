/*
 * Process-wide mutable values shared through static fields: the chosen audio path and name, a song
 * list, a font name, a frame bitmap, an integer fromrah, and the output video size, 720 by 720 by
 * default, with a frame rate of 0 until set.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class RahConstant {
    public static String audioPathrah;
    public static String audioNamerah = "mycut";
    public static ArrayList<RahSong> aldataTcs = new ArrayList<>();
    public static String fontnamerah;
    public static Bitmap framerah=null;
    public static int fromrah = 0;
    public static int VIDEO_WIDTHrah =720;
    public static int VIDEO_HEIGHTrah =720;
    public static int fpsrah =0;
}
