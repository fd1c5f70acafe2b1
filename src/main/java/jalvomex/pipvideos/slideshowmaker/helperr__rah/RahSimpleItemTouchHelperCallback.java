/*
 * Drives drag and swipe gestures on a RecyclerView and forwards their results to a
 * RahItemTouchHelperAdapter. getMovementFlags picks the directions from the layout manager, and
 * onMove passes adapter positions to the adapter. onSwiped reports a dismissal, and onChildDraw
 * fades a row as it is swiped. clearView restores full opacity and tells the adapter the gesture
 * is over.
 */
package jalvomex.pipvideos.slideshowmaker.helperr__rah;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RahSimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public static final float ALPHA_FULLrah = 1.0f;
    private final RahItemTouchHelperAdapter mAdapterrah;

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is enabled here, but grid layouts give zero swipe directions, so only list
        // layouts can be swiped.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // ItemTouchHelper starts drags on long press by itself, and an adapter's own long-click
        // handler can start one too.
        return true;
    }

    public RahSimpleItemTouchHelperCallback(RahItemTouchHelperAdapter rahItemTouchHelperAdapter) {
        this.mAdapterrah = rahItemTouchHelperAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // grids drag in all four directions without swipe; lists drag up/down and swipe sideways
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves across different view types are refused, and the dragged item stays where it is.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's return value is not consulted, and true tells the helper that the move
        // took place.
        this.mAdapterrah.onItemMoveTcs(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        this.mAdapterrah.onItemDismissTcs(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // while swiping, fade the item out as it moves sideways
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with horizontal distance. For a 400-pixel-wide row, dX = -100
            // gives 0.75 and dX = ±400 gives 0.
            viewHolder.itemView.setAlpha(1.0f - (Math.abs(dX) / ((float) viewHolder.itemView.getWidth())));
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags and other states use the default drawing and translation.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state comes with a null holder, so the hook runs only when a drag or swipe
        // begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && (viewHolder instanceof RahItemTouchHelperViewHolder)) {
            ((RahItemTouchHelperViewHolder) viewHolder).onItemSelectedTcs();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This undoes the fade left by a swipe, so a recycled view is not drawn transparent.
        viewHolder.itemView.setAlpha(1.0f);
        // This runs after every drag or swipe ends, and the adapter's flag decides whether
        // anything is rebound.
        this.mAdapterrah.onDragClosedTcs();
        if (viewHolder instanceof RahItemTouchHelperViewHolder) {
            ((RahItemTouchHelperViewHolder) viewHolder).onItemClearrah();
        }
    }
}
