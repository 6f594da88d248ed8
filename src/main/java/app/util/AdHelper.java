/*
 * Shows a banner ad inside a caller's container, falling back through bannerAdUnitIds one index at
 * a time. showAd sets the container to a chosen visibility, creates an AdView for the current
 * index that starts loading at once, and attaches a BannerAdListener. That listener makes the
 * container visible on success, or calls showAd again with the next index on failure. The chain
 * stops when the index reaches the array length or when the app is purchased. NativeAdLoader also
 * uses createAdRequest, so both ad kinds share one request setup.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

//----------------------------------------------------------------------------------------------------------------------

public class AdHelper implements AdUnitIds
{
    /**
     * Index sort must lie within bannerAdUnitIds, and the ad is already loading when it is
     * returned.
     */
    public static AdView createAdView ( Context context, int sort )
    {
        AdView adView = new AdView( context );

        adView.setAdSize( AdSize.BANNER );
        adView.setAdUnitId( bannerAdUnitIds[sort] );
        adView.setVisibility( View.VISIBLE );
        adView.loadAd( createAdRequest( ) );
        return adView;

    }
    //==================================================================================================================

    public static void showAd ( Context context, ViewGroup adViewContainer )
    {
        if (AppUtils.isAppPurchased())
        {
            Logger.debugObjects("App is purchased, not showing ads");
            return;
        }
        if ( context != null && adViewContainer != null )
        {
            // Starts the chain at index 0 and uses View.GONE, so the container stays hidden until
            // an ad loads.
            showAd( context, adViewContainer, View.GONE, 0 );
        }
    }
    //------------------------------------------------------------------------------------------------------------------

    public static void showAd ( Context context, ViewGroup adViewContainer, int escapeVisibility, int sort )
    {
        if (AppUtils.isAppPurchased())
        {
            Logger.debugObjects("App is purchased, not showing ads");
            return;
        }
        // Ends the fallback chain. With five banner ids, indexes 0 to 4 are tried, and index 5
        // leaves the container at escapeVisibility.
        if ( sort >= bannerAdUnitIds.length )
        {
            return;
        }
        adViewContainer.setVisibility( escapeVisibility );
        final AdView adView = createAdView( context, sort );
        adViewContainer.removeAllViews( );
        if ( adView.getParent( ) != null )
        {
            ( (ViewGroup) adView.getParent( ) ).removeView( adView );
        }
        adView.setAdListener( new BannerAdListener( adViewContainer, context, escapeVisibility, sort ) );
        adViewContainer.addView( adView );
    }
    //------------------------------------------------------------------------------------------------------------------

    public static AdRequest createAdRequest ( )
    {
        return new AdRequest
                .Builder( )
                .addTestDevice( "YOUR_TEST_DEVICE_ID" )
                .build( );
    }
}
//----------------------------------------------------------------------------------------------------------------------
