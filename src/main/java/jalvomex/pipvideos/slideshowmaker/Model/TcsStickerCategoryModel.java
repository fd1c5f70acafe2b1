package jalvomex.pipvideos.slideshowmaker.Model;

/**
 * One sticker pack tab in the editor: the path of its thumbnail and whether it is the open tab.
 */
public class TcsStickerCategoryModel {

    String path;
    boolean selected;

    public TcsStickerCategoryModel(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
