/*
 * Loads a native ad into a container, trying ad unit ids from an array in order. loadNativeAd
 * builds an AdLoader for the current index. On success, its callback inflates the caller's layout,
 * fills it through populateAdView and swaps it into the container. On failure,
 * NativeAdFailListener calls loadNativeAd again with the next index. buildLoader adds the video
 * options and the shared AdHelper request, then starts the load. The chain ends when the index
 * passes the end of the array, when the app is purchased, or when the activity or container is
 * null.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.email.mailonline.gmomail.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

//----------------------------------------------------------------------------------------------------------------------

public class NativeAdLoader
{
    //==================================================================================================================

    static void loadNativeAd ( final Activity activity, final String[] adUnitIds,
                               final ViewGroup container, final int layoutId, int adIndex )
    {
        // These checks run on every attempt, so a retry that follows a purchase stops the chain.
        if ( activity == null || container == null || AppUtils.isAppPurchased() )
        {
            return;
        }
        // With three ids, indexes 0 to 2 are tried, and index 3 ends the chain with the container
        // unchanged.
        if ( adIndex >= adUnitIds.length )
        {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder( activity, adUnitIds[adIndex] );

        // Runs when an ad loads; the container's visibility is not changed here.
        builder.forUnifiedNativeAd( unifiedNativeAd ->
        {
            // The layout's root must be a UnifiedNativeAdView. Inflating with a null parent
            // ignores the root's layout params.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater( )
                    .inflate( layoutId, null );
            populateAdView( unifiedNativeAd, adView );
            // Replaces whatever the container held, such as an earlier ad.
            container.removeAllViews( );
            container.addView( adView );
        } );

        // The listener keeps this attempt's index, so a failure moves on to the next one.
        buildLoader( builder, new NativeAdFailListener( activity, adUnitIds, container, layoutId, adIndex ) );

    }
    //------------------------------------------------------------------------------------------------------------------

    public static void loadNativeAd ( final Activity activity, final String[] adUnitIds,
                                      final ViewGroup container, final int layoutId )
    {
        // Public entry point; each load starts at index 0.
        loadNativeAd( activity, adUnitIds, container, layoutId, 0 );
    }
    //------------------------------------------------------------------------------------------------------------------

    private static void buildLoader ( AdLoader.Builder builder, AdListener listener )
    {
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder( )
                .setStartMuted( false )
                .build( );
        NativeAdOptions adOptions = new NativeAdOptions.Builder( )
                .setVideoOptions( videoOptions )
                .build( );
        builder.withNativeAdOptions( adOptions );
        // The request comes from AdHelper.createAdRequest, which banners also use.
        builder.withAdListener( listener )
                .build( )
                .loadAd( AdHelper.createAdRequest( ) );
    }
    //==================================================================================================================

    public static void populateAdView ( UnifiedNativeAd nad, UnifiedNativeAdView adView )
    {
        // The hierarchy listener makes images that the SDK adds inside the media view keep their
        // aspect ratio.
        MediaView adImage = (MediaView) adView.findViewById( R.id.contentad_image );
        adView.setMediaView( adImage );
        adImage.setOnHierarchyChangeListener( new ImageAdjustListener( ) );
        // Views missing from the layout are registered as null and are skipped by the checks
        // below.
        adView.setHeadlineView( adView.findViewById( R.id.contentad_headline ) );
        adView.setBodyView( adView.findViewById( R.id.contentad_body ) );
        adView.setCallToActionView( adView.findViewById( R.id.contentad_call_to_action ) );
        adView.setIconView( adView.findViewById( R.id.contentad_logo ) );
        adView.setStarRatingView( adView.findViewById( R.id.ad_stars ) );
        adView.setAdvertiserView( adView.findViewById( R.id.contentad_advertiser ) );

        TextView textView1 = (TextView) adView.getHeadlineView( );
        if ( textView1 != null )
        {
            textView1.setText( nad.getHeadline( ) );
        }

        // Plot the body of the ad.
        View bv = adView.getBodyView( );
        // Each optional asset is written only when both its view and the ad's value exist;
        // otherwise the layout's default stays.
        if ( bv != null && nad.getBody( ) != null )
        {
            ( (TextView) bv ).setText( nad.getBody( ) );
        }

        // Plot the call to action of the ad.
        View cv = adView.getCallToActionView( );
        if ( cv != null && nad.getCallToAction( ) != null )
        {
            ( (TextView) cv ).setText( nad.getCallToAction( ) );
        }

        // Plot the icon of the ad.
        View iv = adView.getIconView( );
        if ( iv != null && nad.getIcon( ) != null )
        {
            ( (ImageView) iv ).setImageDrawable( nad.getIcon( ).getDrawable( ) );
        }

        // Plot the price of the ad.
        View pv = adView.getPriceView( );
        if ( pv != null && nad.getPrice( ) != null )
        {
            ( (TextView) pv ).setText( nad.getPrice( ) );
        }

        // Plot the store of the ad.
        View sv = adView.getStoreView( );
        if ( sv != null && nad.getStore( ) != null )
        {
            ( (TextView) sv ).setText( nad.getStore( ) );
        }

        // Plot the star rating of the ad.
        View srv = adView.getStarRatingView( );
        // The rating arrives as a Double and is converted to a float for the RatingBar.
        if ( srv != null && nad.getStarRating( ) != null )
        {
            ( (RatingBar) srv ).setRating( nad.getStarRating( ).floatValue( ) );
        }

        // Plot the advertiser of the ad.
        View av = adView.getAdvertiserView( );
        if ( av != null && nad.getAdvertiser( ) != null )
        {
            ( (TextView) av ).setText( nad.getAdvertiser( ) );
        }

        // Call this method to show the populated contents in
        // its view.

        adView.setNativeAd( nad );

        VideoController vc = nad.getVideoController( );

        // Attach lifecycle callbacks only when the ad has video content.
        if ( vc.hasVideoContent( ) )
        {
            vc.setVideoLifecycleCallbacks( new VideoEndListener( ) );
        }
    }
}
//----------------------------------------------------------------------------------------------------------------------
