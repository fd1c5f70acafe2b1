/*
 * View holder hooks run when a gesture selects or releases it.
 */
package jalvomex.pipvideos.slideshowmaker.helperr__rah;

public interface RahItemTouchHelperViewHolder {
    void onItemClearrah();

    void onItemSelectedTcs();
}
