/*
 * Shows a list of image strings as thumbnails loaded through Glide, each labelled with its 1-based
 * position. A long press on a thumbnail hands the holder to the drag-start listener. The touch
 * helper callback then calls onItemMoveTcs during a drag, onItemDismissTcs on a swipe and
 * onDragClosedTcs when the gesture ends. The list given to the constructor is edited in place and
 * returned by getmItemsrah, so callers see the order the user produced.
 */
package jalvomex.pipvideos.slideshowmaker.helperr__rah;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import jalvomex.pipvideos.slideshowmaker.R;

public class RahRecyclerListAdapter extends RecyclerView.Adapter<RahRecyclerListAdapter.ItemViewHolderAS> implements RahItemTouchHelperAdapter {
    /**
     * A real move sets this to true and a same-position move sets it to false. onDragClosedTcs
     * reads it to decide whether a full rebind is needed.
     */
    Boolean setchangeValuerah = false;
    private Activity mContextrah;
    private ArrayList<String> mItemsrah;
    private final RahOnStartDragListener mDragStartListenerrah;

    public RahRecyclerListAdapter(Activity activity, RahOnStartDragListener rahOnStartDragListener, ArrayList<String> arrayList) {
        this.mDragStartListenerrah = rahOnStartDragListener;
        this.mItemsrah = arrayList;
        this.mContextrah = activity;
    }

    public ArrayList<String> getmItemsrah() {
        return this.mItemsrah;
    }

    @Override
    @NonNull
    public ItemViewHolderAS onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolderAS(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_selected_item_rah, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolderAS itemViewHolderAS, int position) {
        Glide.with(this.mContextrah).load(this.mItemsrah.get(position)).into(itemViewHolderAS.ivThumb);
        // The number is fixed at bind time, so it goes stale when items shift until that row is
        // rebound.
        itemViewHolderAS.textNumber.setText(String.valueOf(position + 1));
        // A new listener replaces the old one on each bind and captures this holder, so the drag
        // starts from the holder the user pressed.
        itemViewHolderAS.ivThumb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RahRecyclerListAdapter.this.mDragStartListenerrah.onStartDragTcs(itemViewHolderAS);
                return true;
            }
        });
    }

    @Override
    public void onItemDismissTcs(int position) {
        this.mItemsrah.remove(position);
        // Removal shifts later items down one, and notifyItemRemoved lets the view animate that.
        // The later items are rebound so their shown numbers follow.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.mItemsrah.size() - position);
    }

    @Override
    public boolean onItemMoveTcs(int fromPosition, int toPosition) {
        // Equal positions leave the list unchanged, and a full rebind is not needed later.
        if (fromPosition == toPosition) {
            this.setchangeValuerah = false;
            return true;
        }
        // insert a copy at the target slot, then drop the original
        if (fromPosition > toPosition) {
            // With [A,B,C,D] moving 3 to 1, inserting at 1 gives [A,D,B,C,D]. Removing index 4
            // then leaves [A,D,B,C], because the original shifted up by one.
            String item = this.mItemsrah.get(fromPosition);
            this.mItemsrah.add(toPosition, item);
            this.mItemsrah.remove(fromPosition + 1);
        } else {
            // With [A,B,C,D] moving 1 to 3, inserting at 4 gives [A,B,C,D,B]. Removing index 1
            // then leaves [A,C,D,B].
            String item = this.mItemsrah.get(fromPosition);
            this.mItemsrah.add(toPosition + 1, item);
            this.mItemsrah.remove(fromPosition);
        }
        // notifyItemMoved animates the swap without rebinding, so the shown numbers stay stale
        // until onDragClosedTcs.
        notifyItemMoved(fromPosition, toPosition);
        this.setchangeValuerah = true;
        return true;
    }

    @Override
    public void onDragClosedTcs() {
        // refresh the position numbers once a drag has reordered items
        if (this.setchangeValuerah.booleanValue()) {
            // Rebinds every row so each label matches its new index after the drag's series of
            // single-step moves.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.mItemsrah.size();
    }

    public static class ItemViewHolderAS extends RecyclerView.ViewHolder implements RahItemTouchHelperViewHolder {
        private TextView textNumber;
        private ImageView ivThumb;

        public void onItemClearrah() {
        }

        public void onItemSelectedTcs() {
        }

        /**
         * The views are looked up in grid_selected_item_rah, the layout inflated by
         * onCreateViewHolder.
         */
        ItemViewHolderAS(View view) {
            super(view);
            this.textNumber = view.findViewById(R.id.textNumberrah);
            this.ivThumb = view.findViewById(R.id.ivThumbrah);
        }
    }
}
