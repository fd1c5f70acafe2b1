package jalvomex.pipvideos.slideshowmaker.Sticker__rah;

/**
 * One placed sticker or text: its view and the index it got in RahUtils.clgstickerviewsListrah.
 */
public class RahStickerData {
    public RahClgSingleFingerView singlefviewrah;
    public int indexrah;

    public RahStickerData(RahClgSingleFingerView view, int index) {
        singlefviewrah = view;
        indexrah = index;
    }
}
