/*
 * Holds typed references to the twenty-four views of the activity_crop_cutteraudio_activity_rah
 * layout, whose root is a RelativeLayout. inflate builds the layout from resources and passes the
 * root to bind; bind can also be called on a tree built elsewhere. bind finds twenty-three views
 * by id in a fixed order and takes the root itself as llMainnnrah, so that field and getRoot()
 * refer to the same object. A binding is returned only when every lookup succeeds; otherwise the
 * first missing id is reported in a NullPointerException. The two RrahMarkerViewCutterrah fields
 * share one class but come from distinct ids.
 */
package jalvomex.pipvideos.slideshowmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import jalvomex.pipvideos.slideshowmaker.Music__rah.RahWaveformView;
import jalvomex.pipvideos.slideshowmaker.Music__rah.RrahMarkerViewCutterrah;
import jalvomex.pipvideos.slideshowmaker.R;

public final class ActivityCropCutteraudioActivityRahBinding implements ViewBinding {
    /**
     * Same object as llMainnnrah; bind casts the one root view for both.
     */
    private final RelativeLayout rootView;

    public final ImageView bkgndrah;

    public final ImageView btnBackrah;

    public final ImageView btnsaveDatarah;

    /**
     * Custom view type; bind's cast requires the endmarkerrah element to be a
     * RrahMarkerViewCutterrah or a subclass.
     */
    public final RrahMarkerViewCutterrah endmarkerrah;

    public final TextView endtextrah;

    public final ImageView ffwdrah;

    public final ImageView imgZoomOutrah;

    public final ImageView imgZoonInrah;

    public final RelativeLayout llActionbarrah;

    public final LinearLayout llBannerrah;

    public final RelativeLayout llBtnrah;

    public final LinearLayout llButtonrah;

    /**
     * Not looked up by id: bind assigns the root view here, so it can never be the cause of the
     * missing-view exception.
     */
    public final RelativeLayout llMainnnrah;

    public final RelativeLayout llWave2rah;

    public final RelativeLayout llWaverah;

    public final ImageView playrah;

    public final ImageView rewrah;

    /**
     * Same class as endmarkerrah but bound from the separate startmarkerrah id.
     */
    public final RrahMarkerViewCutterrah startmarkerrah;

    public final TextView starttextrah;

    public final TextView textView1rah;

    /**
     * Declared as a Button, not a TextView, so the element with id txt_audionamerah must be a
     * Button for the cast to pass.
     */
    public final Button txtAudionamerah;

    public final TextView txtFiledetailrah;

    public final RelativeLayout waveformParentrah;

    /**
     * Custom view type; the element with id waveformrah must be a RahWaveformView for bind's cast
     * to succeed.
     */
    public final RahWaveformView waveformrah;

    /**
     * Private so instances come only from bind, after every looked-up argument has been
     * null-checked and llMainnnrah has been set to the root.
     */
    private ActivityCropCutteraudioActivityRahBinding(RelativeLayout rootView, ImageView bkgndrah, ImageView btnBackrah, ImageView btnsaveDatarah, RrahMarkerViewCutterrah endmarkerrah, TextView endtextrah, ImageView ffwdrah, ImageView imgZoomOutrah, ImageView imgZoonInrah, RelativeLayout llActionbarrah, LinearLayout llBannerrah, RelativeLayout llBtnrah, LinearLayout llButtonrah, RelativeLayout llMainnnrah, RelativeLayout llWave2rah, RelativeLayout llWaverah, ImageView playrah, ImageView rewrah, RrahMarkerViewCutterrah startmarkerrah, TextView starttextrah, TextView textView1rah, Button txtAudionamerah, TextView txtFiledetailrah, RelativeLayout waveformParentrah, RahWaveformView waveformrah) {
        this.rootView = rootView;
        this.bkgndrah = bkgndrah;
        this.btnBackrah = btnBackrah;
        this.btnsaveDatarah = btnsaveDatarah;
        this.endmarkerrah = endmarkerrah;
        this.endtextrah = endtextrah;
        this.ffwdrah = ffwdrah;
        this.imgZoomOutrah = imgZoomOutrah;
        this.imgZoonInrah = imgZoonInrah;
        this.llActionbarrah = llActionbarrah;
        this.llBannerrah = llBannerrah;
        this.llBtnrah = llBtnrah;
        this.llButtonrah = llButtonrah;
        this.llMainnnrah = llMainnnrah;
        this.llWave2rah = llWave2rah;
        this.llWaverah = llWaverah;
        this.playrah = playrah;
        this.rewrah = rewrah;
        this.startmarkerrah = startmarkerrah;
        this.starttextrah = starttextrah;
        this.textView1rah = textView1rah;
        this.txtAudionamerah = txtAudionamerah;
        this.txtFiledetailrah = txtFiledetailrah;
        this.waveformParentrah = waveformParentrah;
        this.waveformrah = waveformrah;
    }

    /**
     * Returns the root RelativeLayout, the same instance stored in llMainnnrah.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent means the root is neither attached nor given container layout params; the caller
     * must add getRoot() to a view itself.
     */
    public static ActivityCropCutteraudioActivityRahBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, or addView throws
     * NullPointerException.
     */
    public static ActivityCropCutteraudioActivityRahBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, not parent; attaching
        // happens separately on the next line.
        View root = inflater.inflate(R.layout.activity_crop_cutteraudio_activity_rah, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run in declaration order; each nested block runs only after the previous view was
     * found, so the first null ends the walk.
     */
    public static ActivityCropCutteraudioActivityRahBinding bind(View rootView) {
        // id tracks the view currently being looked up, so the throw names the failing one; e.g.
        // if img_zoom_outrah is missing, id was set to it just before its lookup returned null.
        int id = R.id.bkgndrah;
        // A view found under an id but of a different class fails its cast with ClassCastException
        // rather than reaching the throw.
        ImageView bkgndrah = (ImageView)rootView.findViewById(R.id.bkgndrah);
        if (bkgndrah != null) {
            id = R.id.btnBackrah;
            ImageView btnBackrah = (ImageView)rootView.findViewById(R.id.btnBackrah);
            if (btnBackrah != null) {
                id = R.id.btnsaveDatarah;
                ImageView btnsaveDatarah = (ImageView)rootView.findViewById(R.id.btnsaveDatarah);
                if (btnsaveDatarah != null) {
                    id = R.id.endmarkerrah;
                    // findViewById searches the root and its descendants, so this and the
                    // startmarkerrah lookup each take the first view carrying their id.
                    RrahMarkerViewCutterrah endmarkerrah = (RrahMarkerViewCutterrah)rootView.findViewById(R.id.endmarkerrah);
                    if (endmarkerrah != null) {
                        id = R.id.endtextrah;
                        TextView endtextrah = (TextView)rootView.findViewById(R.id.endtextrah);
                        if (endtextrah != null) {
                            id = R.id.ffwdrah;
                            ImageView ffwdrah = (ImageView)rootView.findViewById(R.id.ffwdrah);
                            if (ffwdrah != null) {
                                id = R.id.img_zoom_outrah;
                                ImageView imgZoomOutrah = (ImageView)rootView.findViewById(R.id.img_zoom_outrah);
                                if (imgZoomOutrah != null) {
                                    id = R.id.img_zoon_inrah;
                                    ImageView imgZoonInrah = (ImageView)rootView.findViewById(R.id.img_zoon_inrah);
                                    if (imgZoonInrah != null) {
                                        id = R.id.ll_actionbarrah;
                                        RelativeLayout llActionbarrah = (RelativeLayout)rootView.findViewById(R.id.ll_actionbarrah);
                                        if (llActionbarrah != null) {
                                            id = R.id.ll_bannerrah;
                                            LinearLayout llBannerrah = (LinearLayout)rootView.findViewById(R.id.ll_bannerrah);
                                            if (llBannerrah != null) {
                                                id = R.id.ll_btnrah;
                                                RelativeLayout llBtnrah = (RelativeLayout)rootView.findViewById(R.id.ll_btnrah);
                                                if (llBtnrah != null) {
                                                    id = R.id.llButtonrah;
                                                    LinearLayout llButtonrah = (LinearLayout)rootView.findViewById(R.id.llButtonrah);
                                                    if (llButtonrah != null) {
                                                        // The root is taken as-is with no lookup, so id is
                                                        // not changed here; a root that is not a
                                                        // RelativeLayout fails this cast with
                                                        // ClassCastException.
                                                        RelativeLayout llMainnnrah = (RelativeLayout)rootView;
                                                        // Lookups resume after the root assignment; id again
                                                        // moves to the view being searched.
                                                        id = R.id.ll_wave2rah;
                                                        RelativeLayout llWave2rah = (RelativeLayout)rootView.findViewById(R.id.ll_wave2rah);
                                                        if (llWave2rah != null) {
                                                            id = R.id.ll_waverah;
                                                            RelativeLayout llWaverah = (RelativeLayout)rootView.findViewById(R.id.ll_waverah);
                                                            if (llWaverah != null) {
                                                                id = R.id.playrah;
                                                                ImageView playrah = (ImageView)rootView.findViewById(R.id.playrah);
                                                                if (playrah != null) {
                                                                    id = R.id.rewrah;
                                                                    ImageView rewrah = (ImageView)rootView.findViewById(R.id.rewrah);
                                                                    if (rewrah != null) {
                                                                        id = R.id.startmarkerrah;
                                                                        RrahMarkerViewCutterrah startmarkerrah = (RrahMarkerViewCutterrah)rootView.findViewById(R.id.startmarkerrah);
                                                                        if (startmarkerrah != null) {
                                                                            id = R.id.starttextrah;
                                                                            TextView starttextrah = (TextView)rootView.findViewById(R.id.starttextrah);
                                                                            if (starttextrah != null) {
                                                                                id = R.id.textView1rah;
                                                                                TextView textView1rah = (TextView)rootView.findViewById(R.id.textView1rah);
                                                                                if (textView1rah != null) {
                                                                                    id = R.id.txt_audionamerah;
                                                                                    // Cast to Button, matching the field type, so a
                                                                                    // plain TextView under this id fails with
                                                                                    // ClassCastException.
                                                                                    Button txtAudionamerah = (Button)rootView.findViewById(R.id.txt_audionamerah);
                                                                                    if (txtAudionamerah != null) {
                                                                                        id = R.id.txt_filedetailrah;
                                                                                        TextView txtFiledetailrah = (TextView)rootView.findViewById(R.id.txt_filedetailrah);
                                                                                        if (txtFiledetailrah != null) {
                                                                                            id = R.id.waveformParentrah;
                                                                                            RelativeLayout waveformParentrah = (RelativeLayout)rootView.findViewById(R.id.waveformParentrah);
                                                                                            if (waveformParentrah != null) {
                                                                                                id = R.id.waveformrah;
                                                                                                RahWaveformView waveformrah = (RahWaveformView)rootView.findViewById(R.id.waveformrah);
                                                                                                // Reached only when all twenty-three lookups
                                                                                                // succeeded; rootView is cast again for the root
                                                                                                // field, giving the same instance as llMainnnrah.
                                                                                                if (waveformrah != null)
                                                                                                    return new ActivityCropCutteraudioActivityRahBinding((RelativeLayout)rootView, bkgndrah, btnBackrah, btnsaveDatarah, endmarkerrah, endtextrah, ffwdrah, imgZoomOutrah, imgZoonInrah, llActionbarrah, llBannerrah, llBtnrah, llButtonrah, llMainnnrah, llWave2rah, llWaverah, playrah, rewrah, startmarkerrah, starttextrah, textView1rah, txtAudionamerah, txtFiledetailrah, waveformParentrah, waveformrah);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a
        // package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
