/*
 * Binds one row per theme and highlights the one stored in the application singleton. A tap writes
 * the choice to that singleton and redraws every row so the highlight moves. It then shows the
 * editor's loader and asks the editor to rebuild its preview with the new theme.
 */
package jalvomex.pipvideos.slideshowmaker.Adapters__rah;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvomex.pipvideos.slideshowmaker.Activity_rah.RahEditVideoActivity;
import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahTHEMES;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;

/**
 * The themes of RahTHEMES.values() with their drawables. A tap makes the theme the selected and
 * current one and regenerates the editor's preview through resetrah.
 */
public class RahMoviewThemeAdapter extends RecyclerView.Adapter<RahMoviewThemeAdapter.ASHolderrah> {
    private final RahEditVideoActivity activityrah;
    /**
     * Read once per adapter, so row positions follow the enum's declaration order.
     */
    private final RahTHEMES[] themesrah = RahTHEMES.values();

    public RahMoviewThemeAdapter(RahEditVideoActivity activity) {
        activityrah = activity;
    }

    @Override
    public ASHolderrah onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ASHolderrah(LayoutInflater.from(activityrah).inflate(R.layout.movie_theme_item_rah, parent, false));
    }

    @Override
    public void onBindViewHolder(ASHolderrah holder, int position) {
        RahTHEMES theme = themesrah[position];
        RahMyApplication app = RahMyApplication.getInstancerahrah();
        holder.ivThemerah.setImageResource(theme.getThemeDrawableTcs());
        // Recycled rows may still carry the highlight from another theme, so 0 clears the
        // background for any theme that is not the selected one.
        holder.ivThemerah.setBackgroundResource(theme == app.selectedThemerah ? R.drawable.theme_select_rah : 0);
        // The label is toString() with every "_SPD" removed and the remaining underscores turned
        // into spaces.
        holder.tvThemerah.setText(theme.toString().replace("_SPD", "").replace('_', ' '));
        holder.itemView.setOnClickListener(v -> {
            // Both application fields are set before notifyDataSetChanged, so the rebind already
            // sees the new selection.
            app.selectedThemerah = theme;
            app.setCurrentThemerah(theme.toString());
            notifyDataSetChanged();
            RahEditVideoActivity.flLoaderrah.setVisibility(View.VISIBLE);
            activityrah.resetrah();
        });
    }

    @Override
    public int getItemCount() {
        return themesrah.length;
    }

    static class ASHolderrah extends RecyclerView.ViewHolder {
        ImageView ivThemerah;
        TextView tvThemerah;

        ASHolderrah(View view) {
            super(view);
            ivThemerah = view.findViewById(R.id.ivThemerah);
            tvThemerah = view.findViewById(R.id.tvThemerah);
        }
    }
}
