/*
 * Catalogues slideshow themes as enum constants, each pairing a display label with a preview
 * drawable, a background music track and a list of transition effects from
 * RahFinalMaskBitmap3D.EFFECTAS. Each constant overrides all four abstract methods declared at the
 * bottom, so adding a constant means supplying a drawable id, a raw music id and both getTheme
 * variants. The no-argument getTheme builds a new list on every call, holding every effect the
 * theme uses in insertion order. The one-argument getTheme never reads its argument and returns
 * either null or a new empty list depending on the constant.
 */
package jalvomex.pipvideos.slideshowmaker.ImageUtil__rah;

import java.util.ArrayList;

import jalvomex.pipvideos.slideshowmaker.ImageUtil__rah.RahFinalMaskBitmap3D.EFFECTAS;
import jalvomex.pipvideos.slideshowmaker.R;

/**
 * Declaration order fixes each constant's ordinal and the order values() returns, so ALL_SPD is
 * ordinal 0 and Roll2D_Rl is last; reordering constants changes any code that relies on those
 * positions.
 */
public enum RahTHEMES {
    /**
     * The label passed here matches the constant name, unlike most later constants whose labels
     * use spaces and mixed case.
     */
    ALL_SPD("ALL_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.all_animation_2_rah;
        }

        // Resource ids from the generated R class are plain ints, and several themes share one
        // track; R.raw._1 is also returned by CIRCLE_LEFT_BOTTOM_SPD, DIAMOND_IN_SPD,
        // PIN_WHEEL_SPD, SKEW_RIGHT_MEARGE_SPD and Roll2D_Rl.
        public int getThemeMusicTcs() {
            return R.raw._1;
        }

        // Returns null without looking at currentTheme, so a caller of this overload must test for
        // null before iterating or calling size().
        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {
            return null;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            // A new list is allocated per call, so a caller may add, remove or shuffle entries
            // without affecting later calls. The fifteen effects below appear in exactly this add
            // order, starting with PIN_WHEEL_SPDrah at index 0 and ending with DIAMOND_IN_SPDrah
            // at index 14.
            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.PIN_WHEEL_SPDrah);
            list_of_Array.add(EFFECTAS.SKEW_RIGHT_SPLIT_SPDrah);
            list_of_Array.add(EFFECTAS.SKEW_LEFT_SPLIT_SPDrah);
            list_of_Array.add(EFFECTAS.SKEW_RIGHT_MEARGE_SPDrah);
            list_of_Array.add(EFFECTAS.SKEW_LEFT_MEARGE_SPDrah);
            list_of_Array.add(EFFECTAS.FOUR_TRIANGLE_SPDrah);
            list_of_Array.add(EFFECTAS.SQUARE_IN_SPDrah);
            list_of_Array.add(EFFECTAS.SQUARE_OUT_SPDrah);
            list_of_Array.add(EFFECTAS.CIRCLE_LEFT_BOTTOM_SPDrah);
            list_of_Array.add(EFFECTAS.CIRCLE_IN_SPDrah);
            list_of_Array.add(EFFECTAS.DIAMOND_OUT_SPDrah);
            list_of_Array.add(EFFECTAS.HORIZONTAL_COLUMN_DOWNMASK_SPDrah);
            list_of_Array.add(EFFECTAS.RECT_RANDOM_SPDrah);
            list_of_Array.add(EFFECTAS.CROSS_IN_SPDrah);
            list_of_Array.add(EFFECTAS.DIAMOND_IN_SPDrah);
            return list_of_Array;

        }
    },

    /**
     * Combines four effects, two with the rah suffix and two without, giving a list of size 4 in
     * the order added.
     */
    Love_SPD("Love_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.love_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._3;
        }

        // Same null result as ALL_SPD; the argument is ignored.
        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {
            return null;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.CIRCLE_IN_SPDrah);
            list_of_Array.add(EFFECTAS.HORIZONTAL_RECT_SPD);
            list_of_Array.add(EFFECTAS.HORIZONTAL_COLUMN_DOWNMASK_SPDrah);
            list_of_Array.add(EFFECTAS.LEAF_SPD);

            return list_of_Array;

        }
    },

    /**
     * The stored label is "Circle In_SPD" while name() still returns "CIRCLE_IN_SPD", so valueOf
     * lookups need the constant name, not the label.
     */
    CIRCLE_IN_SPD("Circle In_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.circle_in_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._5;
        }


        // From here through SQUARE_OUT_SPD this overload returns a new empty list rather than
        // null, so callers get size 0 and can iterate without a null check.
        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {
            // Single-effect theme: the returned list always holds one element, so any index other
            // than 0 is out of range.
            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.CIRCLE_IN_SPDrah);


            return list_of_Array;
        }

    },

    CIRCLE_LEFT_BOTTOM_SPD("Circle Left Bottom_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.circle_left_up_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._1;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.CIRCLE_LEFT_BOTTOM_SPDrah);

            return list_of_Array;
        }
    },

    /**
     * Uses EFFECTAS.CIRCLE_OUT_SPD, a constant without the rah suffix, unlike CIRCLE_IN_SPD and
     * CIRCLE_LEFT_BOTTOM_SPD above.
     */
    CIRCLE_OUT_SPD("Circle Out_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.circle_out_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._3;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {
            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.CIRCLE_OUT_SPD);
            return list_of_Array;
        }
    },

    CIRCLE_RIGHT_BOTTOM_SPD("Circle Right Bottom_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.circle_right_bottom_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._4;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.CIRCLE_RIGHT_BOTTOM_SPD);
            return list_of_Array;
        }
    },

    /**
     * The label and constant are spelled DIAMOND, while the drawable id is spelled daimond_in_rah;
     * each must be written exactly as it appears.
     */
    DIAMOND_IN_SPD("Diamond In_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.daimond_in_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._1;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.DIAMOND_IN_SPDrah);

            return list_of_Array;
        }
    },

    DIAMOND_OUT_SPD("Diamond out_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.daimond_out_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._2;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.DIAMOND_OUT_SPDrah);

            return list_of_Array;
        }
    },

    /**
     * Single-effect theme built on EFFECTAS.ECLIPSE_IN_SPD, also without the rah suffix.
     */
    ECLIPSE_IN_SPD("Eclipse In_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.eclipse_in_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._3;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.ECLIPSE_IN_SPD);

            return list_of_Array;
        }
    },

    PIN_WHEEL_SPD("Pin Wheel_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.pin_wheel_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._1;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.PIN_WHEEL_SPDrah);


            return list_of_Array;


        }
    },

    RECT_RANDOM_SPD("Rect Random_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.rect_rand_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._3;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.RECT_RANDOM_SPDrah);


            return list_of_Array;


        }
    },

    /**
     * The label keeps the spelling Mearge, matching the EFFECTAS constant SKEW_LEFT_MEARGE_SPDrah
     * it wraps.
     */
    SKEW_LEFT_MEARGE_SPD("Skew Left Mearge_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.skew_left_close_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._4;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();

            list_of_Array.add(EFFECTAS.SKEW_LEFT_MEARGE_SPDrah);


            return list_of_Array;


        }
    },

    SKEW_RIGHT_MEARGE_SPD("Skew Right Mearge_SPD") {
        public int getThemeDrawableTcs() {
            return R.drawable.skew_right_open_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._1;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.SKEW_RIGHT_MEARGE_SPDrah);

            return list_of_Array;


        }
    },

    /**
     * The drawable id here is square_as_out_rah, so the drawable name does not follow the constant
     * name the way most other themes do.
     */
    SQUARE_OUT_SPD("Square Out_SPD") {
        public int getThemeDrawableTcs() {

            return R.drawable.square_as_out_rah;

        }

        public int getThemeMusicTcs() {
            return R.raw._3;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return new ArrayList<>();
        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.SQUARE_OUT_SPDrah);

            return list_of_Array;
        }
    },


    /**
     * The Jalousie and Roll2D themes return to the null result for the one-argument overload, so
     * the null-or-empty outcome depends on which constant is used.
     */
    Jalousie_BT("Jalousie_BT") {
        public int getThemeDrawableTcs() {
            return R.drawable.jalousie_bt_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._2;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return null;

        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            // Wraps EFFECTAS.Jalousie_BT, whose name matches this constant exactly.
            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.Jalousie_BT);

            return list_of_Array;


        }
    },
    Jalousie_LR("Jalousie_LR") {
        public int getThemeDrawableTcs() {
            return R.drawable.jalousie_lr_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._3;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return null;

        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.Jalousie_LR);

            return list_of_Array;


        }
    },
    /**
     * The four Roll2D themes each wrap the EFFECTAS constant of the same direction suffix, one
     * effect per list.
     */
    Roll2D_BT("Roll2D_BT") {
        public int getThemeDrawableTcs() {
            return R.drawable.roll2d_bt_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._4;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return null;

        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.Roll2D_BT);

            return list_of_Array;


        }
    },

    Roll2D_TB("Roll2D_TB") {
        public int getThemeDrawableTcs() {
            return R.drawable.roll2d_tb_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._6;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return null;

        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();

            list_of_Array.add(EFFECTAS.Roll2D_TB);

            return list_of_Array;


        }
    },


    Roll2D_LR("Roll2D_LR") {
        public int getThemeDrawableTcs() {
            return R.drawable.roll2d_lr_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._4;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return null;

        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.Roll2D_LR);

            return list_of_Array;


        }
    },

    /**
     * The constant is spelled Roll2D_Rl while the effect it returns is EFFECTAS.Roll2D_RL, so
     * Enum.valueOf on this enum needs the lowercase l.
     */
    Roll2D_Rl("Roll2D_Rl") {
        public int getThemeDrawableTcs() {
            return R.drawable.roll2d_rl_rah;
        }

        public int getThemeMusicTcs() {
            return R.raw._1;
        }

        @Override
        public ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme) {

            return null;

        }

        @Override
        public ArrayList<EFFECTAS> getTheme() {

            ArrayList<EFFECTAS> list_of_Array = new ArrayList<>();
            list_of_Array.add(EFFECTAS.Roll2D_RL);

            return list_of_Array;


        }
    };

    /**
     * Holds the display label given to the constructor, separate from Enum.name(); it is
     * package-private and not final, so an assignment anywhere in this package changes the label
     * for every user of that single constant instance.
     */
    String name = "";

    /**
     * Called once per constant during class initialisation with the label string from each
     * constant's declaration.
     */
    RahTHEMES( String name) {
        this.name = name;

    }

    /**
     * Every implementation above ignores currentTheme; the result is null for ALL_SPD, Love_SPD
     * and the Jalousie and Roll2D themes, and a new empty list for the rest.
     */
    public abstract ArrayList<EFFECTAS> getTheme(ArrayList<EFFECTAS> currentTheme);

    /**
     * Returns a newly built list of at least one effect for every constant; ALL_SPD returns
     * fifteen and Love_SPD four.
     */
    public abstract ArrayList<EFFECTAS> getTheme();

    /**
     * Returns an Android drawable resource id, one distinct id per constant, for the theme's
     * preview image.
     */
    public abstract int getThemeDrawableTcs();

    /**
     * Returns an Android raw resource id for the theme's music; ids repeat across themes, so the
     * value alone does not identify a theme.
     */
    public abstract int getThemeMusicTcs();



}
