/*
 * Callback through which a view holder's long press starts a drag.
 */
package jalvomex.pipvideos.slideshowmaker.helperr__rah;

import androidx.recyclerview.widget.RecyclerView;

public interface RahOnStartDragListener {
    void onStartDragTcs(RecyclerView.ViewHolder viewHolder);
}
