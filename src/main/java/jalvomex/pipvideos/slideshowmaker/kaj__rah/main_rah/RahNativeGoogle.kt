/*
 * Fills a UnifiedNativeAdView from a UnifiedNativeAd in three layout variants. Each method follows
 * the same path. It looks up the asset views by fixed ids and registers them on the ad view. It
 * writes the headline and media content without checks, then writes each optional asset or hides
 * its view when the asset is null. It attaches the ad last. A null ad leaves the view untouched.
 * The variants differ in which assets they register and in whether a missing asset's view is GONE,
 * which collapses its space, or INVISIBLE, which keeps the space reserved.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.main_rah

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import jalvomex.pipvideos.slideshowmaker.R

/**
 * The class holds no state, so any instance can fill any number of ad views.
 */
class RahNativeGoogle {

    /**
     * Compact variant that registers only headline, media, body, icon, rating and advertiser;
     * call-to-action, price and store views are not touched. A missing body, rating or advertiser
     * becomes INVISIBLE so the layout keeps its shape, while a missing icon becomes GONE.
     */
    fun populateUnifiedNativeAdViewDrah(
        nativeAdrah: UnifiedNativeAd?,
        adViewrah: UnifiedNativeAdView
    ) {
        if (nativeAdrah != null) {
            // The view under this id must be a MediaView, or the cast throws; the other lookups
            // below likewise rely on the layout holding these ids with the types cast to later.
            adViewrah.mediaView =
            adViewrah.findViewById<View>(R.id.ad_mediarah) as MediaView
            adViewrah.headlineView = adViewrah.findViewById(R.id.ad_headlinerah)
            adViewrah.bodyView = adViewrah.findViewById(R.id.ad_bodyrah)
            adViewrah.iconView = adViewrah.findViewById(R.id.ad_app_iconrah)
            adViewrah.starRatingView = adViewrah.findViewById(R.id.ad_starsrah)
            // From here the headline is cast to TextView and the media content is set, neither
            // guarded by a null check, unlike the optional assets that follow.
            adViewrah.advertiserView = adViewrah.findViewById(R.id.ad_advertiserrah)
            (adViewrah.headlineView as TextView).text = nativeAdrah.headline
            adViewrah.mediaView.setMediaContent(nativeAdrah.mediaContent)
            // Both branches set visibility explicitly, so if the same ad view is reused, a view
            // hidden for an earlier ad without a body is shown again for one that has it.
            if (nativeAdrah.body == null) {
                adViewrah.bodyView.visibility = View.INVISIBLE
            } else {
                adViewrah.bodyView.visibility = View.VISIBLE
                (adViewrah.bodyView as TextView).text = nativeAdrah.body
            }
            // The icon view collapses entirely when the ad has no icon, letting neighbouring views
            // take its space.
            if (nativeAdrah.icon == null) {
                adViewrah.iconView.visibility = View.GONE
            } else {
                (adViewrah.iconView as ImageView).setImageDrawable(
                    nativeAdrah.icon.drawable)
                adViewrah.iconView.visibility = View.VISIBLE
            }
            // The rating arrives as a Double and the RatingBar takes a Float; for example, 4.5
            // becomes 4.5f and fills four and a half stars.
            if (nativeAdrah.starRating == null) {
                adViewrah.starRatingView.visibility = View.INVISIBLE
            } else {
                (adViewrah.starRatingView as RatingBar).rating =
                    nativeAdrah.starRating.toFloat()
                adViewrah.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAdrah.advertiser == null) {
                adViewrah.advertiserView.visibility = View.INVISIBLE
            } else {
                (adViewrah.advertiserView as TextView).text = nativeAdrah.advertiser
                adViewrah.advertiserView.visibility = View.VISIBLE
            }
            // Called after every asset view is registered and filled, so the ad is attached to a
            // fully prepared view.
            adViewrah.setNativeAd(nativeAdrah)
        }
    }


    /**
     * Variant without a body view that adds call-to-action, price and store. Here most missing
     * assets collapse with GONE; only a missing rating stays INVISIBLE and keeps its space.
     */
    fun populateUnifiedNativeAdViewStartTcs(
        nativeAd: UnifiedNativeAd?,
        adViewrah: UnifiedNativeAdView
    ) {
        if (nativeAd != null) {
            adViewrah.mediaView =
            adViewrah.findViewById<View>(R.id.ad_mediarah) as MediaView
            adViewrah.headlineView = adViewrah.findViewById(R.id.ad_headlinerah)
            // The call-to-action view must be a Button, because its text is set through a Button
            // cast below.
            adViewrah.callToActionView = adViewrah.findViewById(R.id.ad_call_to_actionrah)
            adViewrah.iconView = adViewrah.findViewById(R.id.ad_app_iconrah)
            adViewrah.priceView = adViewrah.findViewById(R.id.ad_pricerah)
            adViewrah.starRatingView = adViewrah.findViewById(R.id.ad_starsrah)
            adViewrah.storeView = adViewrah.findViewById(R.id.ad_storerah)
            adViewrah.advertiserView = adViewrah.findViewById(R.id.ad_advertiserrah)
            (adViewrah.headlineView as TextView).text = nativeAd.headline
            adViewrah.mediaView.setMediaContent(nativeAd.mediaContent)

            // Without a call-to-action, the button is removed from the layout rather than left as
            // an empty gap.
            if (nativeAd.callToAction == null) {
                adViewrah.callToActionView.visibility = View.GONE
            } else {
                adViewrah.callToActionView.visibility = View.VISIBLE
                (adViewrah.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adViewrah.iconView.visibility = View.GONE
            } else {
                (adViewrah.iconView as ImageView).setImageDrawable(
                    nativeAd.icon.drawable)
                adViewrah.iconView.visibility = View.VISIBLE
            }
            // Price and store are set only when present; when absent, their views collapse, and
            // when present, they are made visible again for reused views.
            if (nativeAd.price == null) {
                adViewrah.priceView.visibility = View.GONE
            } else {
                adViewrah.priceView.visibility = View.VISIBLE
                (adViewrah.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adViewrah.storeView.visibility = View.GONE
            } else {
                adViewrah.storeView.visibility = View.VISIBLE
                (adViewrah.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                adViewrah.starRatingView.visibility = View.INVISIBLE
            } else {
                (adViewrah.starRatingView as RatingBar).rating =
                    nativeAd.starRating.toFloat()
                adViewrah.starRatingView.visibility = View.VISIBLE
            }
            // Unlike the other two variants, this one collapses the advertiser view instead of
            // reserving its space.
            if (nativeAd.advertiser == null) {
                adViewrah.advertiserView.visibility = View.GONE
            } else {
                (adViewrah.advertiserView as TextView).text = nativeAd.advertiser
                adViewrah.advertiserView.visibility = View.VISIBLE
            }
            // The ad is attached only after all eight asset views are registered.
            adViewrah.setNativeAd(nativeAd)
        }
    }

    /**
     * Full variant that registers all nine asset views. Only a missing body or icon collapses with
     * GONE. A missing call-to-action, price, store, rating or advertiser becomes INVISIBLE, so the
     * remaining views stay in fixed positions.
     */
    fun populateUnifiedNativeAdViewUnifiTcs(
        nativeAd: UnifiedNativeAd?,
        adViewrah: UnifiedNativeAdView
    ) {
        if (nativeAd != null) {
            adViewrah.mediaView =
            adViewrah.findViewById<View>(R.id.ad_mediarah) as MediaView
            adViewrah.headlineView = adViewrah.findViewById(R.id.ad_headlinerah)
            adViewrah.bodyView = adViewrah.findViewById(R.id.ad_bodyrah)
            adViewrah.callToActionView = adViewrah.findViewById(R.id.ad_call_to_actionrah)
            adViewrah.iconView = adViewrah.findViewById(R.id.ad_app_iconrah)
            adViewrah.priceView = adViewrah.findViewById(R.id.ad_pricerah)
            adViewrah.starRatingView = adViewrah.findViewById(R.id.ad_starsrah)
            adViewrah.storeView = adViewrah.findViewById(R.id.ad_storerah)
            adViewrah.advertiserView = adViewrah.findViewById(R.id.ad_advertiserrah)
            (adViewrah.headlineView as TextView).text = nativeAd.headline
            adViewrah.mediaView.setMediaContent(nativeAd.mediaContent)
            // A missing body collapses here, whereas the compact variant keeps its space with
            // INVISIBLE.
            if (nativeAd.body == null) {
                adViewrah.bodyView.visibility = View.GONE
            } else {
                adViewrah.bodyView.visibility = View.VISIBLE
                (adViewrah.bodyView as TextView).text = nativeAd.body
            }
            // In this variant, a missing call-to-action keeps its slot as INVISIBLE, whereas the
            // start variant removes it with GONE.
            if (nativeAd.callToAction == null) {
                adViewrah.callToActionView.visibility = View.INVISIBLE
            } else {
                adViewrah.callToActionView.visibility = View.VISIBLE
                (adViewrah.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adViewrah.iconView.visibility = View.GONE
            } else {
                (adViewrah.iconView as ImageView).setImageDrawable(
                    nativeAd.icon.drawable)
                adViewrah.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.price == null) {
                adViewrah.priceView.visibility = View.INVISIBLE
            } else {
                adViewrah.priceView.visibility = View.VISIBLE
                (adViewrah.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adViewrah.storeView.visibility = View.INVISIBLE
            } else {
                adViewrah.storeView.visibility = View.VISIBLE
                (adViewrah.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                adViewrah.starRatingView.visibility = View.INVISIBLE
            } else {
                (adViewrah.starRatingView as RatingBar).rating =
                    nativeAd.starRating.toFloat()
                adViewrah.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adViewrah.advertiserView.visibility = View.INVISIBLE
            } else {
                (adViewrah.advertiserView as TextView).text = nativeAd.advertiser
                adViewrah.advertiserView.visibility = View.VISIBLE
            }
            // Attaching the ad last ensures that every registered view, including hidden ones, is
            // already set.
            adViewrah.setNativeAd(nativeAd)
        }
    }
}
