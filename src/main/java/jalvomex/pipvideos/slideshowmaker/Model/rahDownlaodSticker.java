package jalvomex.pipvideos.slideshowmaker.Model;

/**
 * One sticker pack of the store. A pack read from the list has type "data"; the empty constructor
 * makes the placeholder row, whose type the caller sets to "ad".
 */
public class rahDownlaodSticker {

    String name;
    String icon;
    String zip;
    int zipSize;
    String type;

    public rahDownlaodSticker() {
    }

    public rahDownlaodSticker(String name, String icon, String zip, int zipSize) {
        this.name = name;
        this.icon = icon;
        this.zip = zip;
        this.zipSize = zipSize;
        this.type = "data";
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getZip() {
        return zip;
    }

    public int getZipSize() {
        return zipSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
