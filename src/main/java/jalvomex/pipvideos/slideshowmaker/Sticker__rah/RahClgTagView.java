package jalvomex.pipvideos.slideshowmaker.Sticker__rah;

/**
 * Tag set on each placed sticker view: its index in RahUtils.clgstickerviewsListrah when added,
 * and a name.
 */
public class RahClgTagView {
    public int posrah;
    public String namerah;

    public RahClgTagView(int pos, String name) {
        posrah = pos;
        namerah = name;
    }
}
