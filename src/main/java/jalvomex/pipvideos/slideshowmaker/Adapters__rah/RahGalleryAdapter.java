/*
 * Shows image files, given by path, in a RecyclerView and passes row clicks to a listener together
 * with the clicked file's path. The adapter itself is the click listener of every row view. Each
 * bind decodes the file to a bitmap and stores its path as the view's tag, which onClick reads
 * back. The list is held by reference, so changes to it appear after the caller notifies the
 * adapter.
 */
package jalvomex.pipvideos.slideshowmaker.Adapters__rah;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import jalvomex.pipvideos.slideshowmaker.R;

public class RahGalleryAdapter extends RecyclerView.Adapter<RahGalleryAdapter.ASViewHolderrah> implements View.OnClickListener {
    /**
     * File paths, one per row, in display order.
     */
    private ArrayList<String> stickerArrayList;
    private Context context;
    private RahGalleryAdapter.OnRecyclerViewItemClickListenerAS mOnItemClickListener = null;


    public interface OnRecyclerViewItemClickListenerAS {
        void onItemClick(View view, String path);
    }

    public RahGalleryAdapter(ArrayList<String> arrayList, Context context) {
        this.stickerArrayList = arrayList;
        this.context = context;
    }

    @Override
    public RahGalleryAdapter.ASViewHolderrah onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        view =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery_rah, viewGroup, false);
        // One listener object serves all rows; the clicked row is told apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ASViewHolderrah(view);
    }

    @Override
    public void onBindViewHolder(RahGalleryAdapter.ASViewHolderrah viewHolder, int position) {
        // Decodes the file at full size; when it cannot be decoded, decodeFile returns null and
        // setImageBitmap clears the image.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(this.stickerArrayList.get(position)).getAbsolutePath());
        viewHolder.imageViewrah.setImageBitmap(bitmap);
        // onClick reads this tag, so it must be reset on every bind, because holders are recycled
        // for other positions.
        viewHolder.itemView.setTag(this.stickerArrayList.get(position));
    }

    public void onClick(View view) {
        // Clicks made before setOnItemClickListenerTcs is called are ignored.
        if (this.mOnItemClickListener != null) {
            this.mOnItemClickListener.onItemClick(view, (String) view.getTag());
        }
    }

    public void setOnItemClickListenerTcs(OnRecyclerViewItemClickListenerAS mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount(){
        return this.stickerArrayList.size();
    }


    public static class ASViewHolderrah extends RecyclerView.ViewHolder {
        public ImageView imageViewrah;

        public ASViewHolderrah(View view) {
            super(view);
            this.imageViewrah = view.findViewById(R.id.item_stickerrah);
        }


    }
}
