/*
 * Holds typed references to the fourteen views of the activity_audio_tab_rah layout, whose root
 * must be a RelativeLayout. An instance comes either from inflate, which builds the layout from
 * resources and hands its root to bind, or from bind called directly on an existing view tree.
 * bind looks each view up by id in a fixed order and either returns a binding with every field
 * filled or throws, so no public field of a returned instance is null. All fields are final and
 * set once in the private constructor.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jalvomex.pipvideos.slideshowmaker.Music__rah.RahWaveformView;
import jalvomex.pipvideos.slideshowmaker.R;

public final class ActivityAudioTabRahBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reachable only through getRoot.
     */
    private final RelativeLayout rootView;

    public final LinearLayout botoommrah;

    public final ImageView btnBackrah;

    public final CardView cardAddMusicrah;

    public final ImageView ivMusicPauserah;

    public final ImageView ivPlayrah;

    public final TextView leftPointerMusicrah;

    public final RelativeLayout llActionbarrah;

    public final ProgressBar progressBar1rah;

    public final TextView rightPointerMusicrah;

    public final SeekBar seekbarMusicrah;

    public final TabLayout tabsrah;

    public final TextView textView1rah;

    public final ViewPager viewPagerrah;

    /**
     * Custom view type; the cast in bind requires the element with id waveformrah to be a
     * RahWaveformView or a subclass.
     */
    public final RahWaveformView waveformrah;

    /**
     * Private so instances come only from bind, which has already null-checked every argument.
     */
    private ActivityAudioTabRahBinding(RelativeLayout rootView, LinearLayout botoommrah, ImageView btnBackrah, CardView cardAddMusicrah, ImageView ivMusicPauserah, ImageView ivPlayrah, TextView leftPointerMusicrah, RelativeLayout llActionbarrah, ProgressBar progressBar1rah, TextView rightPointerMusicrah, SeekBar seekbarMusicrah, TabLayout tabsrah, TextView textView1rah, ViewPager viewPagerrah, RahWaveformView waveformrah) {
        this.rootView = rootView;
        this.botoommrah = botoommrah;
        this.btnBackrah = btnBackrah;
        this.cardAddMusicrah = cardAddMusicrah;
        this.ivMusicPauserah = ivMusicPauserah;
        this.ivPlayrah = ivPlayrah;
        this.leftPointerMusicrah = leftPointerMusicrah;
        this.llActionbarrah = llActionbarrah;
        this.progressBar1rah = progressBar1rah;
        this.rightPointerMusicrah = rightPointerMusicrah;
        this.seekbarMusicrah = seekbarMusicrah;
        this.tabsrah = tabsrah;
        this.textView1rah = textView1rah;
        this.viewPagerrah = viewPagerrah;
        this.waveformrah = waveformrah;
    }

    /**
     * Returns the same RelativeLayout that bind received, with the return type narrowed from View.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and is not attached anywhere;
     * the caller must place getRoot() itself.
     */
    public static ActivityAudioTabRahBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static ActivityAudioTabRahBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while keeping the
        // layout's own root as the returned view; attaching is done separately on the next line.
        View root = inflater.inflate(R.layout.activity_audio_tab_rah, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Each nested if runs only when the previous lookup found its view, so the first missing id
     * ends the walk and control drops to the throw.
     */
    public static ActivityAudioTabRahBinding bind(View rootView) {
        // id is updated before every lookup, so at the throw it holds the id that failed; for
        // example, if card_add_musicrah is absent, id was set to it just before its lookup
        // returned null.
        int id = R.id.botoommrah;
        // A view that exists under this id but has another class fails the cast with
        // ClassCastException instead of reaching the throw.
        LinearLayout botoommrah = (LinearLayout)rootView.findViewById(R.id.botoommrah);
        if (botoommrah != null) {
            id = R.id.btnBackrah;
            ImageView btnBackrah = (ImageView)rootView.findViewById(R.id.btnBackrah);
            if (btnBackrah != null) {
                id = R.id.card_add_musicrah;
                CardView cardAddMusicrah = (CardView)rootView.findViewById(R.id.card_add_musicrah);
                if (cardAddMusicrah != null) {
                    id = R.id.iv_music_pauserah;
                    ImageView ivMusicPauserah = (ImageView)rootView.findViewById(R.id.iv_music_pauserah);
                    if (ivMusicPauserah != null) {
                        id = R.id.iv_playrah;
                        ImageView ivPlayrah = (ImageView)rootView.findViewById(R.id.iv_playrah);
                        if (ivPlayrah != null) {
                            id = R.id.left_pointer_musicrah;
                            TextView leftPointerMusicrah = (TextView)rootView.findViewById(R.id.left_pointer_musicrah);
                            if (leftPointerMusicrah != null) {
                                id = R.id.ll_actionbarrah;
                                RelativeLayout llActionbarrah = (RelativeLayout)rootView.findViewById(R.id.ll_actionbarrah);
                                if (llActionbarrah != null) {
                                    id = R.id.progress_bar1rah;
                                    ProgressBar progressBar1rah = (ProgressBar)rootView.findViewById(R.id.progress_bar1rah);
                                    if (progressBar1rah != null) {
                                        id = R.id.right_pointer_musicrah;
                                        TextView rightPointerMusicrah = (TextView)rootView.findViewById(R.id.right_pointer_musicrah);
                                        if (rightPointerMusicrah != null) {
                                            id = R.id.seekbar_musicrah;
                                            SeekBar seekbarMusicrah = (SeekBar)rootView.findViewById(R.id.seekbar_musicrah);
                                            if (seekbarMusicrah != null) {
                                                id = R.id.tabsrah;
                                                TabLayout tabsrah = (TabLayout)rootView.findViewById(R.id.tabsrah);
                                                if (tabsrah != null) {
                                                    id = R.id.textView1rah;
                                                    TextView textView1rah = (TextView)rootView.findViewById(R.id.textView1rah);
                                                    if (textView1rah != null) {
                                                        id = R.id.viewPagerrah;
                                                        ViewPager viewPagerrah = (ViewPager)rootView.findViewById(R.id.viewPagerrah);
                                                        if (viewPagerrah != null) {
                                                            id = R.id.waveformrah;
                                                            RahWaveformView waveformrah = (RahWaveformView)rootView.findViewById(R.id.waveformrah);
                                                            // Only here, after all thirteen child lookups
                                                            // succeeded, is the binding built; rootView itself
                                                            // is cast, so a root that is not a RelativeLayout
                                                            // throws ClassCastException.
                                                            if (waveformrah != null)
                                                                return new ActivityAudioTabRahBinding((RelativeLayout)rootView, botoommrah, btnBackrah, cardAddMusicrah, ivMusicPauserah, ivPlayrah, leftPointerMusicrah, llActionbarrah, progressBar1rah, rightPointerMusicrah, seekbarMusicrah, tabsrah, textView1rah, viewPagerrah, waveformrah);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a name
        // of the form package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
