package jalvomex.pipvideos.slideshowmaker.Model;

/**
 * One entry of the "more apps" list as the splash reads it from the settings answer.
 */
public class TcsAppsModel {

    public String name;
    public String url;
    public String logo;
    public String description;
    public String rating;

    public TcsAppsModel(String name, String url, String logo, String description, String rating) {
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.description = description;
        this.rating = rating;
    }
}
