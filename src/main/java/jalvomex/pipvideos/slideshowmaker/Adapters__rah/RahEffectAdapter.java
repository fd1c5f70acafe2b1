/*
 * Lists the image files of one assets folder in a RecyclerView and marks the row whose position
 * equals RahEditVideoActivity.framePosrah. The constructor reads the folder's file names once.
 * Each bind loads the thumbnail from its asset URI with Glide and shows or hides the check mark,
 * so a changed selection appears only after the adapter is notified and rows rebind.
 */
package jalvomex.pipvideos.slideshowmaker.Adapters__rah;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.R;

public class RahEffectAdapter extends RecyclerView.Adapter<RahEffectAdapter.ASMyViewHolderTcs> {

    Context context;
    int width;

    String assetPath;
    int height;
    ArrayList<String> listImages;
    String[] images;

    public RahEffectAdapter(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;

        try {

            // Returns the entry names of the folder in the order the asset manager gives them; row
            // positions index into this order.
            this.images = context.getAssets().list(this.assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.listImages = new ArrayList<>(Arrays.asList(this.images));
        this.width = context.getResources().getDisplayMetrics().widthPixels;
        this.height = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onBindViewHolder(ASMyViewHolderTcs effectViewHolder, int position) {
        // The selection lives in a static field of the activity, so at most one row shows the
        // check; when framePosrah is outside 0..size-1, none does.
        if (position == RahEditVideoActivity.framePosrah) {
            effectViewHolder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            effectViewHolder.imgCheck.setVisibility(View.GONE);
        }
        Glide.with(this.context).load(Uri.parse("file:///android_asset/" + this.assetPath + "/" + this.listImages.get(position))).into(effectViewHolder.iv);
    }

    @Override
    public ASMyViewHolderTcs onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ASMyViewHolderTcs(((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.effect_item_rah, viewGroup, false));
    }

    @Override
    public int getItemCount(){

        return this.listImages.size();

    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ASMyViewHolderTcs extends RecyclerView.ViewHolder {
        ImageView iv;
        RelativeLayout relmain;
        /**
         * A CheckBox used only as a visible marker for the selected row.
         */
        CheckBox imgCheck;

        public ASMyViewHolderTcs(View view) {
            super(view);

            this.iv = view.findViewById(R.id.iveffectrah);
            this.imgCheck = view.findViewById(R.id.imgCheckrah);
            this.relmain = view.findViewById(R.id.releitemrah);
        }
    }
}
