/*
 * Lists the device's music tracks from MediaStore and lets the user select or preview one through
 * onClickAudioAS. A CursorLoader started in onCreateView hands its rows to onLoadFinished. That
 * method keeps .mp3 paths, interleaves placeholder ad entries and attaches ASGridAdapterrah. The
 * adapter renders ad entries as banner containers and tracks as rows whose duration is read from
 * the file. A row tap selects the row and reports clickType 0; the play control reports clickType
 * 1, and only for the selected row.
 */
package jalvomex.pipvideos.slideshowmaker.Music__rah;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.RahMyApplication;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahFragment_selectAudio extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    Context contextrah;
    RecyclerView gridViewrah;
    /**
     * Combined list of track and ad entries. The adapter is given this same list, and
     * getItemViewType reads entry types from this field.
     */
    ArrayList<ASModelMusicList> music_listrah = new ArrayList<>();
    onClickAudioAS onClickAudio1rah;

    public RahFragment_selectAudio(onClickAudioAS onClickAudio1rah) {
        this.onClickAudio1rah = onClickAudio1rah;
    }

    /** Used when the system restores the fragment; the activity is then the callback. */
    public RahFragment_selectAudio() {
    }

    /**
     * Turns milliseconds into clock text: 65,000 gives "01:05", and 3,725,000 is 3725 s, that is 1
     * h 2 min 5 s, giving "1:02:05". Zero, negative values and anything of 24 hours or more return
     * "00:00". Digits follow the default locale.
     */
    public static String stringForTimerah(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }

        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selectaudio_rah, container, false);
        contextrah = getActivity();
        // When the no-argument constructor was used, the host activity must implement
        // onClickAudioAS or this cast throws ClassCastException.
        if (onClickAudio1rah == null) onClickAudio1rah = (onClickAudioAS) getActivity();
        gridViewrah = view.findViewById(R.id.gridviewrah);
        // Loader id 15 identifies this query in the fragment's LoaderManager, and the results
        // arrive in onLoadFinished.
        getLoaderManager().initLoader(15, null, this);
        return view;
    }


    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Queries every external audio row flagged as music, with all columns, sorted by ascending
        // DATE_ADDED.
        return new CursorLoader(contextrah, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                android.provider.MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                android.provider.MediaStore.Audio.Media.DATE_ADDED);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Each load gets a new list, so a reload does not append to an earlier result.
        music_listrah = new ArrayList();
        try {
            // On an empty cursor moveToFirst fails, but the do-while still runs once. The read
            // then throws inside the inner try, and nothing is added.
            data.moveToFirst();
            do {
                try {
                    // Only paths ending in ".mp3" or ".MP3" pass; other casings such as ".Mp3",
                    // and other formats, are left out.
                    if (data.getString(data.getColumnIndex(MediaStore.Audio.Media.DATA)).endsWith(".mp3") ||
                            data.getString(data.getColumnIndex(MediaStore.Audio.Media.DATA)).endsWith(".MP3")) {
                        ASModelMusicList musicItem = new ASModelMusicList();
                        musicItem.filepath = data.getString(data.getColumnIndex(MediaStore.Audio.Media.DATA));
                        // duration receives the DURATION column. Rows show a duration read from
                        // the file itself instead.
                        musicItem.duration = data.getString(data.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        // A path containing "temp.mp3" anywhere is excluded.
                        if (!musicItem.filepath.contains("temp.mp3")) {
                            music_listrah.add(musicItem);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (data.moveToNext());

            // insert an ad row every musicShowNativeCountrah items, or one at the end for short lists
            ArrayList<ASModelMusicList> withAds_listrah = new ArrayList<>();
            // With N = musicShowNativeCountrah and more than N tracks, an ad goes before tracks N,
            // 2N and so on. For N = 3 and 7 tracks the result is t0 t1 t2 ad t3 t4 t5 ad t6. With
            // N or fewer tracks, including none, one ad follows them. The modulo below needs N to
            // be positive.
            if (music_listrah.size() > RahMyApplication.musicShowNativeCountrah) {
                for (int i = 0; i < music_listrah.size(); i++) {
                    // The emptiness check keeps an ad from leading the list at i = 0.
                    if (withAds_listrah.size() != 0) {
                        if (i % (RahMyApplication.musicShowNativeCountrah) == 0) {
                            ASModelMusicList asModelMusicList = new ASModelMusicList();
                            asModelMusicList.type = "ad";
                            withAds_listrah.add(asModelMusicList);
                        }
                    }
                    withAds_listrah.add(music_listrah.get(i));
                }
            } else {
                withAds_listrah.addAll(music_listrah);

                ASModelMusicList asModelMusicList = new ASModelMusicList();
                asModelMusicList.type = "ad";
                withAds_listrah.add(asModelMusicList);
            }
            // Positions seen by the adapter and sent to the callback count ad rows, so t3 in the
            // example sits at position 4.
            music_listrah.clear();
            music_listrah.addAll(withAds_listrah);

            gridViewrah.setLayoutManager(new LinearLayoutManager(contextrah));
            gridViewrah.setAdapter(new ASGridAdapterrah(music_listrah));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
    /**
     * type is "ad" for placeholder entries, which carry no filepath, and empty for tracks.
     */
    public class ASModelMusicList {
        String filepath;
        String duration;
        String type = "";
    }

    public interface onClickAudioAS {
        void onclick(String path, int position, int clickType);
    }

    /**
     * pos_old is the last tapped row. It starts at 0, so the first row's play control works before
     * any tap.
     */
    public class ASGridAdapterrah extends RecyclerView.Adapter<ASGridAdapterrah.MyViewHolderASTcs> {
        int pos_old = 0;
        private ArrayList<ASModelMusicList> arrayList;

        public ASGridAdapterrah(ArrayList<ASModelMusicList> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public MyViewHolderASTcs onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 is an ad container and type 1 a track row; getItemViewType yields only these
            // two.
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout_list_native_banner_container_rah, parent, false);
                    return new MyViewHolderASTcs(view);
                case 1:
                    View mitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_audio_rah, parent, false);
                    return new MyViewHolderASTcs(mitem);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            if (music_listrah.get(position).type.equalsIgnoreCase("ad")) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(ASGridAdapterrah.MyViewHolderASTcs holder, final int position) {
            if (getItemViewType(position) == 0) {
                // Each bind of an ad row asks RahEthinicZone for a banner in the row's container,
                // using the banner ID from RahMyPreferenceManager. The result callbacks do
                // nothing.
                RahMyPreferenceManager pref = new RahMyPreferenceManager(getActivity());
                new RahEthinicZone().showBannerAdrah(getActivity(), new RahadmobCloseEvent() {
                    @Override
                    public void setSuccessTcs() {

                    }

                    @Override
                    public void setFailedTcs() {

                    }

                    @Override
                    public void setAdmobCloseEventTcs() {

                    }
                }, pref.getGBannerIDrah(), holder.adViewLayout);

            } else {
                File file = new File(arrayList.get(position).filepath);

                holder.tv_musicname.setText(file.getName());
                try {
                    // If the file cannot be read or has no duration, parseInt or the retriever
                    // throws, and the duration text is cleared.
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    // Duration is read from the file synchronously on every bind.
                    metaRetriever.setDataSource(arrayList.get(position).filepath);
                    String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    metaRetriever.release();
                    duration = RahFragment_selectAudio.stringForTimerah(Integer.parseInt(duration));
                    holder.tv_musicduaration.setText("( " + duration + " )");
                } catch (Exception e) {
                    holder.tv_musicduaration.setText("");
                    e.printStackTrace();
                }

                holder.playpauese.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The play control acts only on the selected row; a tap on any other row
                        // does nothing.
                        if (pos_old == position) {
                            File file = new File(arrayList.get(position).filepath);
                            onClickAudio1rah.onclick(file.getAbsolutePath(), position, 1);
                        }
                    }
                });

                holder.rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The selection is recorded before clickType 0 is reported.
                        // notifyDataSetChanged then rebinds every row, which also requests banners
                        // again and rereads durations.
                        pos_old = position;

                        File file = new File(arrayList.get(position).filepath);

                        onClickAudio1rah.onclick(file.getAbsolutePath(), position, 0);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * One holder type serves both layouts. Ad rows are bound through adViewLayout, and track
         * rows through rl_main, playpauese, tv_musicname and tv_musicduaration.
         */
        public class MyViewHolderASTcs extends RecyclerView.ViewHolder {
            ImageView iv_play, iv_music, iv_music_pause;
            LinearLayout rl_main;
            RelativeLayout playpauese;
            LinearLayout adViewLayout;
            TextView txtNoSpace, tv_musicname, tv_musicduaration;

            public MyViewHolderASTcs(View view) {
                super(view);
                rl_main = view.findViewById(R.id.rl_mainrah);
                iv_play = view.findViewById(R.id.iv_playrah);
                iv_music = view.findViewById(R.id.iv_musicrah);
                playpauese = view.findViewById(R.id.playpaueserah);
                iv_music_pause = view.findViewById(R.id.iv_music_pauserah);
                tv_musicname = view.findViewById(R.id.tv_musicnamerah);
                tv_musicduaration = view.findViewById(R.id.tv_musicduarationrah);
                adViewLayout = view.findViewById(R.id.adViewLayoutrah);
                txtNoSpace = view.findViewById(R.id.txtNoSpacerah);

            }


        }


    }


}
