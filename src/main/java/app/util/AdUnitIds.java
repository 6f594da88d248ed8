/*
 * Groups ad unit id arrays as interface constants, so implementers such as AdHelper can read them
 * without qualification.
 */
package app.util;

public interface AdUnitIds
{
    /**
     * An array passed to NativeAdLoader.loadNativeAd is tried in order from index 0, so its length
     * caps the number of native ad attempts.
     */
    String[] primaryAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    String[] secondaryAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    String[] tertiaryAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    /**
     * AdHelper indexes this array by fallback position, so its five entries allow at most five
     * banner attempts.
     */
    String[] bannerAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    String[] nativeAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    String[] fallbackAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    String[] backupAdUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };
}
