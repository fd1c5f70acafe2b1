package jalvomex.pipvideos.slideshowmaker.Model;

/**
 * One device photo. count is the gallery's selection count for it; imageCount is how many times
 * it is currently in the application's selected list.
 */
public class TcsImageDatarah {

    public String imagePath;
    public int imageCount = 0;
    boolean selected;
    int count;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void countadd() {
        count++;
    }

    public void countremove() {
        count--;
    }
}
