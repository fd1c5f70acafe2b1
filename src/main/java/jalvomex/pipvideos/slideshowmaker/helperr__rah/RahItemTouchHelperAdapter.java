/*
 * Adapter callbacks for a swipe dismissal, a drag move, and drag end.
 */
package jalvomex.pipvideos.slideshowmaker.helperr__rah;

public interface RahItemTouchHelperAdapter {
    void onDragClosedTcs();

    void onItemDismissTcs(int position);

    boolean onItemMoveTcs(int fromPosition, int toPosition);
}
