/*
 * Public-field record for one online track, with no behaviour, defaults or validation.
 */
package jalvomex.pipvideos.slideshowmaker.Model;

public class TcsOnlineMusic {

    public String assets;
    public int assets_size;
    public int id;
    public String title;
    public String type;

    public String duration;

}
