/*
 * A text-styling screen: the user types into an edit field, styles it with font, color, shadow,
 * background and opacity panels, and on confirm renders the text area into a bitmap that is handed
 * back through a static field. onCreate loads the color arrays first, then fills three grids whose
 * click handlers restyle the edit field directly, and opens on the font panel. Tab taps go through
 * onClick, which resets every tab to black, highlights the chosen one and shows its single panel.
 * On confirm with non-empty text, the capture, setResult and finish all run inside the ad-close
 * callback given to RahEthinicZone.
 */
package jalvomex.pipvideos.slideshowmaker.Text__rah;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import java.io.IOException;

import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.interfaces_rah.RahadmobCloseEvent;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah.RahEthinicZone;
import jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah.RahMyPreferenceManager;

public class RahTextnewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only inside the ad-close callback, just before RESULT_OK and finish. It is static, so it
     * outlives this activity, and the caller reads it once that result arrives.
     */
    public static Bitmap bmap_text_newrah;
    /**
     * Tracks the opacity seek bar's progress in the range 0–255. It starts at 255 to match the
     * initial progress set in onCreate.
     */
    int alpha_bgrah = 255;
    /**
     * Static and refilled by loadFilterColorsrah on every onCreate. The grid loaders check these
     * for null before use.
     */
    public static int[] fontColorArrayrah, fontBgColorArrayrah;
    /**
     * Asset paths after loadTextFontsrah prefixes each name with "fonts/", so grid positions index
     * straight into this array.
     */
    String[] listfontrah;
    LinearLayout rlTextrah, llFontsrah, llTextColorrah, llTextOpacityrah, llShadowrah, llTextBgrah;
    GridView gridFontrah, gridTextColorrah, gridTextBgrah;
    AppCompatEditText edTextrah;
    ImageView iv_fontrah, iv_colorTcs, icShadowrah, iv_opacityrah, iv_bgrah;
    Button yesShadowBtnrah, noShadowBtnrah;
    SeekBar seekBarOpacityrah;
    /**
     * The view drawn into the output bitmap; its size at capture time sets the bitmap's size.
     */
    LinearLayout ll_screenshortrah;
    Context contextTrahcs;

    TextView fontTxtrah, colorTxtrah, shadowTxtrah, bgTxtTcs, opacityTxtTcs;

    ProgressDialog pDialograh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textnew_rah);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        contextTrahcs = RahTextnewActivity.this;

        ((ImageView) findViewById(R.id.ivBackrah)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        (findViewById(R.id.txtFontrah)).setOnClickListener(this);
        (findViewById(R.id.txtColorrah)).setOnClickListener(this);
        (findViewById(R.id.txtShadowrah)).setOnClickListener(this);
        (findViewById(R.id.txtBgrah)).setOnClickListener(this);
        (findViewById(R.id.txtOpacityrah)).setOnClickListener(this);
        (findViewById(R.id.imgTextOkrah)).setOnClickListener(this);

        pDialograh = new ProgressDialog(this);
        pDialograh.setMessage("Please wait...");

        // Must run before loadTextColorsrah and loadTextBgColorsrah, which skip their grids while
        // the arrays are null.
        loadFilterColorsrah();
        ll_screenshortrah = findViewById(R.id.ll_screenshortrah);
        icShadowrah = findViewById(R.id.icShadowrah);
        iv_bgrah = findViewById(R.id.iv_bgrah);
        iv_opacityrah = findViewById(R.id.iv_opacityrah);
        iv_colorTcs = findViewById(R.id.iv_colorrah);
        iv_fontrah = findViewById(R.id.iv_fontrah);
        fontTxtrah = findViewById(R.id.fontTxtrah);
        colorTxtrah = findViewById(R.id.colorTxtrah);
        shadowTxtrah = findViewById(R.id.shadowTxtrah);
        bgTxtTcs = findViewById(R.id.bgTxtrah);
        opacityTxtTcs = findViewById(R.id.opacityTxtrah);

        // Starts with the font tab highlighted, matching the font panel shown by
        // hideAndShowLayoutrah further down.
        iv_fontrah.setColorFilter(getResources().getColor(R.color.transparent));
        fontTxtrah.setTextColor(getResources().getColor(R.color.blue));

        rlTextrah = findViewById(R.id.rlTextrah);
        llFontsrah = findViewById(R.id.llFontsrah);
        llTextColorrah = findViewById(R.id.llTextColorrah);
        llTextOpacityrah = findViewById(R.id.llTextOpacityrah);
        llShadowrah = findViewById(R.id.llShadowrah);
        llTextBgrah = findViewById(R.id.llTextBgrah);
        gridFontrah = findViewById(R.id.gridFontrah);
        gridTextColorrah = findViewById(R.id.gridTextColorrah);
        gridTextBgrah = findViewById(R.id.gridTextBgrah);

        edTextrah = findViewById(R.id.edTextrah);
        // Focus is requested before asking for the keyboard; SHOW_IMPLICIT is only a request the
        // system may ignore.
        edTextrah.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edTextrah, InputMethodManager.SHOW_IMPLICIT);

        seekBarOpacityrah = findViewById(R.id.seekBarOpacityrah);
        // 255 means fully opaque, in line with alpha_bgrah's starting value.
        seekBarOpacityrah.setProgress(255);

        loadTextFontsrah();
        loadTextColorsrah();
        loadTextBgColorsrah();

        hideAndShowLayoutrah(llFontsrah);
        seekBarOpacityrah.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0–255 to view alpha 0–1. For example, 128 gives 128 / 255.0f ≈
                // 0.50. The alpha applies to the whole edit view, background included.
                edTextrah.setAlpha(progress / 255.0f);
                alpha_bgrah = progress;
            }
        });
        // These buttons get their listeners only when the shadow tab is tapped in onClick, so
        // before that, tapping them does nothing.
        yesShadowBtnrah = findViewById(R.id.yesShadowBtnrah);
        noShadowBtnrah = findViewById(R.id.noShadowBtnrah);
    }

    /**
     * The tapped position indexes the same array that was handed to the adapter, and the color
     * becomes the edit field's background.
     */
    private void loadTextBgColorsrah() {
        if (fontBgColorArrayrah != null) {
            RahBgColorAdapter bgColorAdapter = new RahBgColorAdapter(fontBgColorArrayrah, RahTextnewActivity.this);
            gridTextBgrah.setAdapter(bgColorAdapter);

            gridTextBgrah.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    edTextrah.setBackgroundColor(fontBgColorArrayrah[position]);
                }
            });
        }
    }


    /**
     * Hides the keyboard, then draws the view into a new bitmap of its current width and height.
     * When nothing has focus, a throwaway View supplies the getWindowToken call. A view not yet
     * laid out has width 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
     */
    public Bitmap createBitmapFromLayoutrah(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(RahTextnewActivity.this);
        }
        if (imm != null)
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);

        // ARGB_8888 keeps an alpha channel at 4 bytes per pixel, so a 1080×400 view takes
        // 1,728,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    private void loadTextColorsrah() {
        // Leaves the color grid without an adapter if the color array was never loaded.
        if (fontColorArrayrah == null) {
            return;
        }

        RahColorAdapter colorAdapter = new RahColorAdapter(fontColorArrayrah, RahTextnewActivity.this);
        gridTextColorrah.setAdapter(colorAdapter);

        gridTextColorrah.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hint color is set too, so an empty field previews the chosen color.
                edTextrah.setTextColor(fontColorArrayrah[position]);
                edTextrah.setHintTextColor(fontColorArrayrah[position]);
            }
        });
    }

    private void loadTextFontsrah() {
        try {
            // list returns names relative to "fonts", but createFromAsset needs paths from the
            // asset root, so "a.ttf" becomes "fonts/a.ttf". A null result or an IOException leaves
            // the font grid empty.
            listfontrah = getAssets().list("fonts");
            if (listfontrah == null)
                return;
            for (int i = 0; i < listfontrah.length; i++)
                listfontrah[i] = "fonts/" + listfontrah[i];

            RahFontAdapter1 adapter = new RahFontAdapter1(listfontrah, RahTextnewActivity.this);
            gridFontrah.setAdapter(adapter);

            gridFontrah.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new Typeface is built from the asset on each tap; nothing is cached.
                    edTextrah.setTypeface(Typeface.createFromAsset(getAssets(), listfontrah[position]));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {

        // The keyboard is closed on every tab or confirm tap, before the switch runs.
        closeKeyboard();

        switch (v.getId()) {
            // Each tab case follows the same order: reset all tabs to black, then highlight this
            // one, then show its panel. Running the reset last would erase the highlight.
            case R.id.txtFontrah:
                method_color();
                iv_fontrah.setColorFilter(getResources().getColor(R.color.transparent));
                fontTxtrah.setTextColor(getResources().getColor(R.color.blue));
                hideAndShowLayoutrah(llFontsrah);
                break;

            case R.id.txtColorrah:
                method_color();
                iv_colorTcs.setColorFilter(getResources().getColor(R.color.transparent));
                colorTxtrah.setTextColor(getResources().getColor(R.color.blue));
                hideAndShowLayoutrah(llTextColorrah);
                break;

            case R.id.txtShadowrah:
                method_color();
                icShadowrah.setColorFilter(getResources().getColor(R.color.transparent));
                shadowTxtrah.setTextColor(getResources().getColor(R.color.blue));
                hideAndShowLayoutrah(llShadowrah);
                // Listeners are re-created on each shadow-tab tap and replace the earlier ones.
                // Yes draws a black shadow with radius 3 offset by (-1, 1). No sets radius 0,
                // which removes the shadow layer.
                yesShadowBtnrah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        edTextrah.setShadowLayer(3.0f, -1.0f, 1.0f, getResources().getColor(R.color.black));
                    }
                });

                noShadowBtnrah.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        edTextrah.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                    }
                });
                break;

            case R.id.txtBgrah:
                method_color();
                iv_bgrah.setColorFilter(getResources().getColor(R.color.transparent));
                bgTxtTcs.setTextColor(getResources().getColor(R.color.blue));
                hideAndShowLayoutrah(llTextBgrah);
                break;

            case R.id.txtOpacityrah:
                method_color();
                iv_opacityrah.setColorFilter(getResources().getColor(R.color.transparent));
                opacityTxtTcs.setTextColor(getResources().getColor(R.color.blue));
                hideAndShowLayoutrah(llTextOpacityrah);
                break;
            case R.id.imgTextOkrah:

                // The same keyboard-hiding steps as in createBitmapFromLayoutrah, run before the
                // text is checked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusedView = getCurrentFocus();
                if (currentFocusedView == null) {
                    currentFocusedView = new View(this);
                }
                if (imm != null)
                    imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);


                // With empty text, a toast is shown and the screen stays open with no result set.
                if (edTextrah.length() == 0) {
                    Toast.makeText(this, "Please Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    // Hiding the cursor and clearing focus keeps the caret and focus state out of
                    // the captured bitmap.
                    edTextrah.setCursorVisible(false);
                    edTextrah.clearFocus();

                    // The text snapshot is taken once the interstitial ad is closed
                    new RahEthinicZone().showIntrestrialAdsTcs(RahTextnewActivity.this, new RahadmobCloseEvent() {
                        @Override
                        public void setAdmobCloseEventTcs() {
                            // The bitmap is captured only when this callback runs. setResult comes
                            // before finish so the caller receives RESULT_OK.
                            bmap_text_newrah = createBitmapFromLayoutrah(ll_screenshortrah);
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void setSuccessTcs() {

                        }

                        @Override
                        public void setFailedTcs() {

                        }
                    }, new RahMyPreferenceManager(this).fIdrah());
                }
                break;
        }
    }

    /**
     * Reads two color resource arrays into the static int arrays. getColor(i, 0) yields 0 for an
     * entry that is not a color. Each TypedArray is recycled only after it has been read, and the
     * variable is then reused for the second array.
     */
    private void loadFilterColorsrah() {

        TypedArray ta = getApplication().getResources().obtainTypedArray(R.array.textcolorarray);
        fontColorArrayrah = new int[ta.length()];

        for (int i = 0; i < ta.length(); i++)
            fontColorArrayrah[i] = ta.getColor(i, 0);
        ta.recycle();

        ta = getApplication().getResources().obtainTypedArray(R.array.textcolorbgarray);
        fontBgColorArrayrah = new int[ta.length()];

        for (int i = 0; i < ta.length(); i++)
            fontBgColorArrayrah[i] = ta.getColor(i, 0);
        ta.recycle();
    }

    /**
     * Hides all five panels and then shows the given one, so passing one of them leaves exactly
     * one visible.
     */
    private void hideAndShowLayoutrah(LinearLayout layout) {
        llTextColorrah.setVisibility(View.GONE);
        llFontsrah.setVisibility(View.GONE);
        llTextBgrah.setVisibility(View.GONE);
        llTextOpacityrah.setVisibility(View.GONE);
        llShadowrah.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Back only defers to the default handling; with no setResult call, the caller gets
     * RESULT_CANCELED and the static bitmap is not updated.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Acts only when some view has focus; unlike the other keyboard paths, there is no placeholder
     * view here.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before the superclass handling.
        RahEthinicZone.setAdShowDialog(this);
        super.onResume();
    }

    /**
     * Resets all five tab icons and labels to black; each onClick tab case then re-highlights one
     * with a transparent filter and blue text.
     */
    private void method_color() {
        iv_opacityrah.setColorFilter(getResources().getColor(R.color.black));
        icShadowrah.setColorFilter(getResources().getColor(R.color.black));
        iv_bgrah.setColorFilter(getResources().getColor(R.color.black));
        iv_colorTcs.setColorFilter(getResources().getColor(R.color.black));
        iv_fontrah.setColorFilter(getResources().getColor(R.color.black));
        fontTxtrah.setTextColor(getResources().getColor(R.color.black));
        colorTxtrah.setTextColor(getResources().getColor(R.color.black));
        shadowTxtrah.setTextColor(getResources().getColor(R.color.black));
        bgTxtTcs.setTextColor(getResources().getColor(R.color.black));
        opacityTxtTcs.setTextColor(getResources().getColor(R.color.black));
    }

}
