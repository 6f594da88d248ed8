/*
 * Static helpers for the mail client. Many methods read or write one setting in the default Paper
 * book, and the getters usually supply their own default when the key is absent. Others format
 * timestamps, reshape email lists, or start system intents and dialogs. A getter and its setter
 * share nothing but the same string literal key, so both must change together. formatTime and
 * formatDate rely on isToday and isYesterday, which compare against TimeUtils day boundaries in
 * the device time zone. One progress dialog is held in a static field: showProgress replaces it
 * and dismissProgress releases it.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.ResultCallback;

import com.email.mailonline.gmomail.R;
import com.email.mailonline.gmomail.common.AppComponents;
import com.email.mailonline.gmomail.common.MyApplication;
import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.BlackContact;
import com.email.mailonline.gmomail.data.entity.Email;
import com.email.mailonline.gmomail.data.entity.SignInConfigs;
import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.userinterface.base.BaseActivity;
import com.email.mailonline.gmomail.userinterface.dialog.CommingSoonDialogFragment;
import com.email.mailonline.gmomail.userinterface.dialog.ConfirmRatingDialogFragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeUtility;

public class AppUtils {
    /**
     * Holds the single dialog created by showProgress, along with its context, until
     * dismissProgress sets the field back to null.
     */
    private static ProgressDialog progressDialog;

    /**
     * Like the other ad and exit show flags here, this defaults to false until its setter stores a
     * value.
     */
    public static boolean isShowExitDialog() {
        return Paper.book().read("SHOW_EXIT_DIALOG", false);
    }
    public static boolean isShowBannerAdComposeMail() {
        return Paper.book().read("SHOW_BANNER_AD_COMPOSE_MAIL", false);
    }

    public static boolean isShowBannerAdSignIn() {
        return Paper.book().read("SHOW_BANNER_AD_SIGN_IN", false);
    }
    public static boolean isShowInterstitialExitApp() {
        return Paper.book().read("SHOW_INTERS_EXIT_APP", false);
    }

    /**
     * Any earlier dialog is dismissed first, so only one non-cancelable dialog is tracked at a
     * time. If building or showing it throws, the error is logged and swallowed, and the field
     * still refers to the new dialog.
     */
    public static void showProgress(Context context, String msg) {
        try {
            dismissProgress();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            AppLogger.errorObjects("Utils showProgress failed ", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * A null or empty message or a null context does nothing. The toast is centered, and the y
     * offset moves it 230 pixels down from the center.
     */
    public static void showToast(Context context, String msg) {
        if (msg == null || msg.isEmpty()) return;

        if (context == null) return;

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 230);
        toast.show();
    }

    /**
     * Timestamps from today show only the time, in 24-hour or 12-hour form according to the device
     * setting. Any other day, past or future, gets the time with seconds followed by
     * day-month-year.
     */
    public static String formatTime(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }

        if (isToday(timestamp)) {
            SimpleDateFormat format = DateFormat.is24HourFormat(MyApplication.getAppContext()) ?
                              new SimpleDateFormat("HH:mm"):  new SimpleDateFormat("hh:mm a");
            return format.format(timestamp);
        }

        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy");
        return format.format(timestamp);
    }


    /**
     * This flag lives in the AppComponents preferences, not in the Paper book used by the other
     * settings, so isAppPurchased must read from the same store.
     */
    public static void setAppPurchased(boolean isAppPurchased) {
        AppComponents.getInstance().getPreferences().putBoolean("IS_APP_PURCHASED", isAppPurchased);
    }
    /**
     * Makes one BlackContact per email from its sender, its owning account and its date, in input
     * order. Because the email's own date becomes the contact's date, isBlacklisted then matches
     * that email and any later one from the same sender.
     */
    public static List<BlackContact> toBlackContacts(List<Email> emails){
        List<BlackContact> blackContacts = new ArrayList<>();
        for(Email email: emails) {
            BlackContact blackContact = new BlackContact(email.fromAddress, email.accountEmail, email.dateLong);
            blackContacts.add(blackContact);
        }
        return  blackContacts;
    }


    /**
     * The range is half-open: a timestamp exactly at the start of tomorrow counts as tomorrow, not
     * today.
     */
    private static boolean isToday(long timeStamp) {
        return TimeUtils.startOfToday() <= timeStamp && timeStamp < TimeUtils.startOfTomorrow();
    }

    /**
     * The range is half-open: a timestamp exactly at the start of today belongs to today, not
     * yesterday.
     */
    private static boolean isYesterday(long timeStamp) {
        return TimeUtils.startOfYesterday() <= timeStamp && timeStamp < TimeUtils.startOfToday();
    }

    /**
     * The value is minutes after midnight, and the default 17 * 60 = 1020 means 17:00.
     * isInRestrictedTime uses it as the inclusive end of the window.
     */
    public static int getTimeTo() {
        return Paper.book().read("KEY_TIME_TO", 17 * 60);
    }


    /**
     * The key is removed rather than set to false because shouldShowRateApp only checks whether
     * the key exists.
     */
    public static void setUserAlreadyRatedApp(boolean userAlreadyRatedApp) {
        if (userAlreadyRatedApp) Paper.book().write("KEY_USER_ALREADY_RATED_APP", true);
        else Paper.book().delete("KEY_USER_ALREADY_RATED_APP");
    }


    public static Long getVersionCode() {
        return Paper.book().read("KEY_VERSION_CODE", 19L);
    }



    /**
     * Reads the same preferences store that setAppPurchased writes to, not the Paper book.
     */
    public static boolean isAppPurchased() {
        return AppComponents.getInstance().getPreferences().getBoolean("IS_APP_PURCHASED");
    }


    public static void setShowBannerAdSignIn(boolean isShow) {
        Paper.book().write("SHOW_BANNER_AD_SIGN_IN", isShow);
    }

    public static void setShowExitDialog(boolean isShow) {
        Paper.book().write("SHOW_EXIT_DIALOG", isShow);
    }

    /**
     * New-mail notifications and their sound default to on and the restriction defaults to off
     * while nothing is stored.
     */
    public static boolean isNotifyNewMailEnabled() {
        return Paper.book().read("KEY_ENABLE_NOTIFY_NEW_MAIL", true);
    }

    public static boolean isNotifySoundEnabled() {
        return Paper.book().read("KEY_ENABLE_NOTIFY_SOUND", true);
    }

    public static boolean isNotificationRestricted() {
        return Paper.book().read("KEY_RESTRICT_NOTIFICATION", false);
    }


    public static boolean isIntroShown() {
        return Paper.book().contains("KEY_INTRO_SHOWN");
    }


    /**
     * Compares the calling thread's looper with the main looper. A thread with no looper gets
     * null, which gives false. The result comes back boxed as a Boolean.
     */
    public static Object isOnMainThread() {
        boolean isOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        return isOnMainThread;
    }

    /**
     * True only when both the runtime lock flag in MyApplication and the stored unlock setting are
     * true. Each call also logs the result.
     */
    public static boolean isUnlockScreenNeeded() {
        boolean isUnlockScreenNeeded = MyApplication.isAppLocked && isUnlockAppEnabled() ;
        AppLogger.verboseObjects("Utils", "isNeededToShowUnlockScreen: ", isUnlockScreenNeeded);
        return isUnlockScreenNeeded;
    }

    /**
     * Compares the current minute of the day with the stored window from getTimeFrom to getTimeTo,
     * both ends inclusive. The check runs only when restriction is switched on.
     */
    public static boolean isInRestrictedTime() {
        if (!isNotificationRestricted()) {
            return false;
        }

        int from = getTimeFrom();
        int to = getTimeTo();

        Calendar now = Calendar.getInstance();
        int nowTime = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);

        // When both ends are equal, only that one minute is restricted; for example, from = to =
        // 480 matches 08:00 and nothing else.
        if (from == to) {
            return nowTime == from;
        }
        // This is a window inside one day. With the defaults 480 to 1020, 12:00 (720) is
        // restricted and 18:00 (1080) is not.
        if (from < to) {
            return nowTime >= from && nowTime <= to;
        }
        // Here from > to, so the window wraps past midnight. From 1320 (22:00) to 420 (07:00),
        // both 23:30 (1410) and 06:00 (360) are restricted, but 12:00 (720) is not.
        return nowTime >= from || nowTime <= to;

    }
    public static boolean isShowAdsOpenMailDetail() {
        return Paper.book().read("KEY_SHOW_ADS_OPEN_MAIL_DETAIL", false);
    }

    /**
     * The prompt is due only when no rated marker exists and no rate-later choice was saved in the
     * last three minutes.
     */
    public static boolean shouldShowRateApp() {
        return  !Paper.book().contains("KEY_USER_ALREADY_RATED_APP") && !isRateLaterActive();
    }

    /**
     * The window is 3 * 60 * 1000 = 180000 ms after saveRateAppLaterTime. With no stored time, the
     * default 0 makes the difference huge, so nothing is active. A stored time in the future gives
     * a negative difference and also counts as active.
     */
    private static boolean isRateLaterActive() {
        long rateLaterTime = Paper.book().read("KEY_RATE_APP_LATER_TIME", 0L);

        if (System.currentTimeMillis() - rateLaterTime < 3 * 60 * 1000)
            return true;
        else
            return false;
    }

    public static boolean isUnlockAppEnabled() {
        return Paper.book().read("KEY_IS_UNLOCK_APP_ENABLED", false);
    }

    public static void saveRateAppLaterTime() {
        Paper.book().write("KEY_RATE_APP_LATER_TIME", System.currentTimeMillis());
    }


    public static boolean isCompressFile() {
        return Paper.book().read("KEY_COMPRESS_FILE", true);
    }


    /**
     * Collects emailId values in list order, keeping duplicates and nulls as they are.
     */
    public static ArrayList<String> getEmailIds(List<Email> emailList) {
        ArrayList<String> emailIds = new ArrayList<>();
        for (Email email : emailList) {
            emailIds.add(email.emailId);
        }

        return emailIds;
    }


    public static void setIntroShown(boolean shown) {
        Paper.book().write("KEY_INTRO_SHOWN", shown);
    }

    public static void setTimeTo(int timeTo) {
        Paper.book().write("KEY_TIME_TO", timeTo);
    }

    public static String getVersionApp() {
        return Paper.book().read("KEY_VERSION_APP", "2.5.1");
    }

    public static void setShowAdsOpenMailDetail(boolean isShow) {
        Paper.book().write("KEY_SHOW_ADS_OPEN_MAIL_DETAIL", isShow);
    }
    public static boolean isAlarmEnabled() {
        return Paper.book().read("KEY_IS_ENABLE_ALARM", false);
    }

    public static void setShowInterstitialExitApp(boolean isShow) {
        Paper.book().write("SHOW_INTERS_EXIT_APP", isShow);
    }

    /**
     * Keeps the input order and the same Email instances, so changes made through the returned
     * list also show in the caller's list.
     */
    public static List<Email> getUnreadEmails(List<Email> allEmails) {
        List<Email> unreadEmails = new ArrayList<>();
        for (int i = 0; i < allEmails.size(); i++) {
            Email email = allEmails.get(i);
            if (email.isUnRead) unreadEmails.add(email);
        }

        return unreadEmails;
    }

   public static int getTimeFrom() {
        return Paper.book().read("KEY_TIME_FROM", 8 * 60);
    }

    public static void setUnlockAppEnabled(boolean isEnabled) {
        Paper.book().write("KEY_IS_UNLOCK_APP_ENABLED", isEnabled);
    }
    public static void setShowBannerAdComposeMail(boolean isShow) {
        Paper.book().write("SHOW_BANNER_AD_COMPOSE_MAIL", isShow);
    }

    public static void setTimeFrom(int fromTime) {
        Paper.book().write("KEY_TIME_FROM", fromTime);
    }

    /**
     * Calendar.MONTH is zero-based, so a March timestamp reads index 2 of R.array.month_names. If
     * the array is too short, the bare index, such as "2", is returned instead.
     */
    private static String getMonthName(Context context, long timeStamp) {
        Date date = new Date(timeStamp);
        date.setTime(timeStamp);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);

        try {
            return context.getResources().getStringArray(R.array.month_names)[month];
        } catch (ArrayIndexOutOfBoundsException e) {
            return Integer.toString(month);
        }
    }

    /**
     * Returns false only for types 3 and 6, and true for every other value.
     */
    public static boolean isNotRestrictedType1(int type) {
        List<Integer> restrictedTypes = Arrays.asList(3, 6);
        return !restrictedTypes.contains(type);
    }

    /**
     * No default is passed, so this returns null when no password has been stored.
     */
    public static String getPasswordToUnlockApp() {
        return Paper.book().read("KEY_PASSWORD_TO_UNLOCK_APP");
    }

    /**
     * Returns false for types 2, 3 and 6, giving the same answer as isNotRestrictedType3 for every
     * input.
     */
    public static boolean isNotRestrictedType2(int type) {
        List<Integer> restrictedTypes = Arrays.asList(3, 2, 6);
        return !restrictedTypes.contains(type);
    }



    /**
     * An empty or null string on either side counts as not different. The result is true only when
     * both strings have text and differ ignoring case.
     */
    public static boolean isDifferentIgnoreCase(String s1, String s2) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }

        return !s1.equalsIgnoreCase(s2);
    }


    /**
     * Calls the system toggle with SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide
     * flag. A null activity or a missing input method service does nothing.
     */
    public static void toggleKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * The field is cleared even when dismiss throws, so the next showProgress always starts from a
     * fresh dialog.
     */
    public static void dismissProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    /**
     * A null or empty version falls back to the same default that getVersionApp returns for a
     * missing key.
     */
    public static void setVersionApp(String versionApp) {
        if (TextUtils.isEmpty(versionApp)) {
            versionApp = "2.5.1";
        }

        Paper.book().write("KEY_VERSION_APP", versionApp);
    }

    /**
     * Fills a new list with copies made by the Email copy constructor. How deep each copy goes
     * depends on that constructor.
     */
    public static List<Email> copyEmails(List<Email> emails) {
        List<Email> result = new ArrayList<>();

        for (Email email : emails) {
            result.add(new Email(email));
        }

        return result;
    }

    public static void setPasswordToUnlockApp(String password) {
        Paper.book().write("KEY_PASSWORD_TO_UNLOCK_APP", password);
    }
   public static void setNotificationRestricted(boolean isNotificationRestricted) {
        Paper.book().write("KEY_RESTRICT_NOTIFICATION", isNotificationRestricted);
    }

   public static boolean isNotRestrictedType3(int type) {
        List<Integer> restrictedTypes = Arrays.asList(3, 6, 2);
        return !restrictedTypes.contains(type);
    }

    public static Long getNumberMailReadShowAds() {
        return Paper.book().read("KEY_NUMBER_MAIL_READ_SHOW_ADS", 3L);
    }
    /**
     * Finds each encoded word of the form =?charset?encoding?text?= and replaces it with its
     * MimeUtility decoding. Text outside encoded words is untouched, and input with no matches
     * comes back unchanged.
     */
    public static String decodeMimeHeaders(String input) {
        Pattern pattern = Pattern.compile("=\\?([^?]+)\\?([^?]+)\\?([^?]+)\\?=");
        Matcher matcher = pattern.matcher(input);
        ArrayList<String> matches = new ArrayList<String>();
        // group(0) includes the =? and ?= delimiters, so the whole encoded word is replaced, not
        // just its payload.
        while (matcher.find()) {
            matches.add(matcher.group(0));
        }

        if (matches.size() > 0) {
            try {
                // String.replace swaps every occurrence, so a repeated encoded word is decoded on
                // its first pass and later passes find nothing. If decoding throws, the loop stops
                // and the words already replaced stay replaced.
                for (String s : matches) {
                    input = input.replace(s, MimeUtility.decodeText(s));
                }
            } catch (Exception e) {
                // something bad happened
            }
        }

        return input;
    }

   public  static void setAlarmEnabled(boolean isEnabledAlarm) {
        Paper.book().write("KEY_IS_ENABLE_ALARM", isEnabledAlarm);
    }

    /**
     * Starts a VIEW intent for a fixed policy page. A null activity or a failure to start the
     * intent is ignored.
     */
    public static void openPrivacyPolicy(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            String url = "https://developer.example/privatepolicy.html";

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads configs stored by saveSignInConfigs, or null if none were stored. That method builds
     * its key from the config's mail_domain, so a lookup succeeds only when that field equals what
     * EmailHelper.getDomain returns for this address.
     */
    public static SignInConfigs getSignInConfigs(String email) {
        String emailDomain = EmailHelper.getDomain(email);
        String key = "KEY_CONFIG_SIGNIN"  + emailDomain;
        SignInConfigs configs = Paper.book().read(key, null);

        AppLogger.debugObjects("Utils", "getSignInConfigsFromPrefs: ", configs);

        return  configs;
    }

    /**
     * Zero is stored as 60000 ms, the same value getMinIntervalInterstitial returns when nothing
     * is stored. Negative values are stored as given.
     */
    public static void setMinIntervalInterstitial(long milliSeconds) {
        if (milliSeconds == 0) {
            milliSeconds = 60000L;
        }
        Paper.book().write("MIN_TIME_TO_SHOW_INTERSTITIAL_AD", milliSeconds);
    }

    /**
     * Zero is stored as 3, matching the default getSplashDelaySeconds returns for a missing key.
     */
    public static void setSplashDelaySeconds(long seconds) {
        if (seconds == 0) {
            seconds = 3L;
        }
        Paper.book().write("DELAY_TIME_FOR_SPLASH_SCREEN_IN_SECOND", seconds);
    }

    public static boolean isNotRestrictedType4(int type) {
        List<Integer> restrictedTypes = Arrays.asList(3, 6);
        return !restrictedTypes.contains(type);
    }

    public static long getMinIntervalInterstitial() {
        return Paper.book().read("MIN_TIME_TO_SHOW_INTERSTITIAL_AD", 60000L);
    }

    /**
     * The first email decides for the whole list: its unread state is inverted and applied to
     * every email, so a mixed selection becomes uniform. For example, [unread, read] both become
     * read. The list must not be empty.
     */
    public static void toggleReadStatus(List<Email> emails) {
        boolean newStatus = !emails.get(0).isUnRead;
        for (Email email: emails) {
            email.isUnRead = newStatus;
        }
    }

    public static void setNotifySoundEnabled(boolean isEnabled) {
        Paper.book().write("KEY_ENABLE_NOTIFY_SOUND", isEnabled);
    }

    /**
     * Starts a VIEW intent for a fixed web address. A null activity or a failure to start the
     * intent is ignored.
     */
    public static void  openWebsite(final Activity context) {
        if (context == null) {
            return;
        }
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNotifyNewMailEnabled(boolean isEnabled) {
        Paper.book().write("KEY_ENABLE_NOTIFY_NEW_MAIL", isEnabled);
    }
    public static long getSplashDelaySeconds() {
        return Paper.book().read("DELAY_TIME_FOR_SPLASH_SCREEN_IN_SECOND", 3L);
    }

    /**
     * Resolves against the application context, so it works without an activity but uses the
     * application's configuration.
     */
    public static String getStringById(int id) {
        return MyApplication.getAppContext().getResources().getString(id);
    }
    /**
     * Always returns false.
     */
    public static boolean isFeatureDisabled() {
        return ( false );
    }
    /**
     * A null activity or an absent extra gives false. The result is logged before it is returned.
     */
    public static boolean isStartFromSignIn(Activity activity) {
        boolean isStartFromSignIn = false;

        if (activity != null) {
            isStartFromSignIn = activity.getIntent().getBooleanExtra("EXTRA_START_FROM_SIGNING_IN", false);
        }

        AppLogger.verboseObjects("isStartFromSignInActivity: ", isStartFromSignIn);
        return isStartFromSignIn;
    }

    /** Opens the app's store page; a device without a store app opens nothing. */
    public static void openStorePage(Context context) {
        // Only ActivityNotFoundException is caught. The page address is built from this context's
        // package name.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } catch (android.content.ActivityNotFoundException ignored) {
        }
    }

    /**
     * Returns at once when UiUtils.isFastClick() reports true. Otherwise it opens a chooser for a
     * plain-text share holding a localized message and a fixed store link. Any exception is
     * swallowed.
     */
    public static void shareApp(Context context) {
        AppLogger.debugObjects("SettingActivity", "shareApp: ");
        if (UiUtils.isFastClick()) {
            return;
        }
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getStringById(R.string.app_name));

            String message = "\n" + getStringById(R.string.msg_share_app)
                    + "\n\n";

            message = message + "https://play.google.com/store/apps/details?id=com.email.mailonline.gmomail" + "\n\n";

            sendIntent.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(Intent.createChooser(sendIntent, getStringById(R.string.title_choose_one)));
        } catch (Exception error) {

        }
    }
    /**
     * Shows the rating dialog under an empty tag and marks it cancelable.
     */
    public static void showRatingDialog(FragmentManager fragmentManager) {
        DialogFragment fragment = new ConfirmRatingDialogFragment();
        fragment.show(fragmentManager , "");
        fragment.setCancelable(true);
    }

    /**
     * Gives each non-null start, top, end and bottom drawable an SRC_IN filter in the given color,
     * so it keeps its shape but takes that one color. A null view does nothing.
     */
    public static void tintDrawables(TextView textView, int color) {
        if (textView != null) {
            for (Drawable d: textView.getCompoundDrawablesRelative()) {
                if (d != null) {
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    d.setColorFilter(filter);
                }
            }
        }
    }
    /**
     * A missing key and a key mapped to null both give an empty string.
     */
    public static String getMapValue(HashMap<String, String> map, String key) {
        String value = map.get(key);
        return value != null ? value : "";
    }

    public static io.reactivex.Observer<Object> createEmptyObservable() {
        return new EmptyRxObserver();
    }

    /**
     * The class argument only fixes T for the caller and is never read. Each call returns a new
     * NoOpObserver.
     */
    public static <T> ResultCallback<T> createObserver(Class<T> type) {
        return new NoOpObserver<>();
    }

    /**
     * Sets the pending transition to the platform fade-in and fade-out. Android applies it only
     * when it is called right after startActivity or finish.
     */
    public static void disableActivityAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * An email is blocked when its sender equals a contact's address exactly, case-sensitive, and
     * its date is at or after that contact's date. Pairs with a null address on either side are
     * skipped. For example, a contact dated 1000 blocks emails dated 1000 or 1500 from that
     * address but not one dated 999.
     */
    public static boolean isBlacklisted(Email email, List<BlackContact> blackContacts) {
        for (BlackContact blackContact : blackContacts) {
            if (email.fromAddress == null || blackContact.blackEmail == null) continue;
            if (email.fromAddress.equals(blackContact.blackEmail) && email.dateLong >= blackContact.dateLong) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes slashes and spaces from the address so the key matches setLastSyncTime's; for
     * example, hint INBOX with "a b/c@x" reads KEY_LAST_SYNC_PREFIXINBOXabc@x. An empty or null
     * address returns 0 without reading, and formatLastSync shows 0 as an empty string.
     */
    public static long getLastSyncTime(String hint, String accountEmail) {
        if (!TextUtils.isEmpty(accountEmail)) {
            accountEmail = accountEmail.replace("/", "").replace(" ", "");
            return Paper.book().read("KEY_LAST_SYNC_PREFIX" + hint + accountEmail, 0L);
        }
        return 0;
    }

    /**
     * A null or empty argument array gives false, so a call with no arguments is false rather than
     * vacuously true.
     */
    public static boolean allNotNull(Object ...objects) {
        if (objects == null || objects.length == 0) {
            return false;
        }
        for (Object o : objects) {
            if (o == null) return false;
        }
        return true;
    }

    public static void setVersionCode(Long versionCode) {
        Paper.book().write("KEY_VERSION_CODE", versionCode);
    }

    public static String formatTimeFull(long timeStamp) {
        if (timeStamp <= 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a, dd MMM,yyyy");
        return format.format(timeStamp);
    }

    /**
     * The first email's flag is inverted and applied to all of them, so a mixed selection becomes
     * uniform. The list must not be empty.
     */
    public static void toggleFlagged(List<Email> emails) {
        boolean newStatus = !emails.get(0).isFlagged;
        for (Email email: emails) {
            email.isFlagged = newStatus;
        }
    }

    /**
     * Builds newline-separated lines of locale, package, version and build fields. A null context
     * or a failed package lookup adds a note line in place of the version lines, and the build
     * fields are added in every case.
     */
    public static String buildDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("Locale: ").append(Locale.getDefault()).append('\n');
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi;
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                sb.append("Package: ").append(pi.packageName).append('\n');
                sb.append("Version: ").append(pi.versionName).append('\n');
                sb.append("VersionCode: ").append(pi.versionCode).append('\n');
            } else {
                sb.append("Context == null").append('\n');
            }
        } catch (Exception e) {
            if (context != null) {
                sb.append("Could not get Version information for").append(context.getPackageName()).append('\n');
            }
        }

        sb.append("Phone Model:").append(Build.MODEL).append('\n');
        sb.append("Android Version:").append(Build.VERSION.RELEASE).append('\n');

        sb.append("Board: ").append(Build.BOARD).append('\n');
        sb.append("Brand: ").append(Build.BRAND).append('\n');
        sb.append("Device: ").append(Build.DEVICE).append('\n');
        sb.append("Host: ").append(Build.HOST).append('\n');
        sb.append("ID: ").append(Build.ID).append('\n');
        sb.append("Model: ").append(Build.MODEL).append('\n');
        sb.append("Product:").append(Build.PRODUCT).append('\n');
        sb.append("Type: ").append(Build.TYPE).append('\n');

        return sb.toString();
    }
    /**
     * Prepends a style block that breaks long words and scales images to the view width, plus a
     * viewport tag. It then turns cite blockquotes into left-bordered divs.
     */
    public static String buildHtmlBody(String htmlBody) {
        StringBuilder sb = new StringBuilder();
        sb.append("<style>body {word-break: break-all; word-break: break-word} img{display: inline;height: auto;max-width: 100%;}</style> <meta name=\"viewport\" content=\"width=device-width, ");
        sb.append("user-scalable=yes\"/>");
        sb.append(htmlBody);

        htmlBody = sb.toString();

        // Replace quoted blocks with a div that has a left border and a small padding.
        String newQuoteTagReplace = "<div style=\"border-left: 1px solid #4b89dc;padding-left: 4px;margin-left:3px;margin-right: 1px;\">";
        String newQuoteTag = "</div>";

        // The replacement matches exact text, so an opening tag is converted only when its
        // attribute text is exactly this.
        htmlBody = htmlBody.replace("<blockquote type=\"cite\">", newQuoteTagReplace);
        htmlBody = htmlBody.replace("</blockquote>", newQuoteTag);

        return htmlBody;
    }


    public static void showComingSoonDialog(FragmentManager fragmentManager) {
        new CommingSoonDialogFragment().show(fragmentManager, "");
    }

    public static int getColorById(int id) {
        return MyApplication.getAppContext().getResources().getColor(id);
    }

    /**
     * ACTION_SENDTO with a mailto address limits the chooser to email apps. When none is
     * installed, a toast is shown instead. The subject joins the feedback title and the app name,
     * and the body is empty.
     */
    public static void sendFeedback(Context context) {
        if (context == null) {
            return;
        }
        AppLogger.debugObjects("SettingActivity", "feedback: ");
        String subject = getStringById(R.string.title_feedback_mail) + " : " + getStringById(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@developer.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            context.startActivity(Intent.createChooser(intent, MyApplication.getAppContext().getString(R.string.feedback_popup_message)));
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.showToast(R.string.no_email_client_toast3);
        }
    }

    /**
     * A null config is ignored. The key suffix is the config's mail_domain, and getSignInConfigs
     * must derive the same value from an address.
     */
    public static void saveSignInConfigs(SignInConfigs signInConfigs) {
        if (signInConfigs == null) {
            return;
        }
        String key = "KEY_CONFIG_SIGNIN" + signInConfigs.mail_domain;
        Paper.book().write(key, signInConfigs);
    }
    /**
     * Builds a one-line summary: the address with @ replaced by zz, then PW or noPW for whether a
     * password is set (never the password itself), then the startTls flag. An empty account or any
     * exception gives a fixed placeholder instead.
     */
    public static String formatAccount(Account account) {
        if (AccountManager2.isAccountEmpty(account)) return " invalid account ";
        try {
            return account.getAccountEmail().replace("@", "zz")
                    + " " + (account.getPassword() != null ? "PW" : "noPW")
                    + " startTls:" + account.isStartTls;
        } catch (Exception e) {
            e.printStackTrace();
            return " invalid acc zz";
        }
    }

    /**
     * Non-positive times give an empty string. Otherwise the localized prefix comes before
     * formatDate's relative form, such as only the time for today.
     */
    public static String formatLastSync(long lastSync) {
        if (lastSync <= 0) return "";
        return getStringById(R.string.last_sync_prefix) +
                " " + formatDate(MyApplication.getAppContext(), lastSync);
    }


    public static String getLastSyncText(String hint, String accountEmail) {
        return formatLastSync(getLastSyncTime(hint, accountEmail));
    }

    /**
     * Strips slashes and spaces the same way getLastSyncTime does so both build the same key.
     * accountEmail must not be null here.
     */
    public static void setLastSyncTime(String hint, String accountEmail, long retTime) {
        accountEmail = accountEmail.replace("/", "").replace(" ", "");
        Paper.book().write("KEY_LAST_SYNC_PREFIX" + hint + accountEmail, retTime);
    }

    public static void setCompressFile(boolean isCompressEnabled) {
        Paper.book().write("KEY_COMPRESS_FILE", isCompressEnabled);
    }

    public static void setNumberMailReadShowAds(Long number) {
        Paper.book().write("KEY_NUMBER_MAIL_READ_SHOW_ADS", number);
    }

   /**
    * A null activity is skipped. Exceptions from the activity's logEvent are logged and swallowed.
    */
   public static void logEvent(BaseActivity activity, String event) {
        if (activity == null) return;
        try {
            activity.logEvent(event);

        } catch (Exception e) {
            AppLogger.errorObjects("Utils", "logEventFirebase: error");
            e.printStackTrace();
        }
    }

    /**
     * Picks the shortest form that fits: the time for today, the localized yesterday word, day
     * plus month name plus year for another year, and day plus month name otherwise. For example,
     * an earlier day this month shows as "05" followed by that month's name.
     */
    public static String formatDate(Context context, long timeStamp) {
        if (timeStamp <= 0 || context == null) {
            return "";
        }

        if (isToday(timeStamp)) {
            SimpleDateFormat format = DateFormat.is24HourFormat(context) ?
                    new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm a");

            return format.format(timeStamp);
        }
        if (isYesterday(timeStamp)) {
            return context.getString(R.string.title_yesterday);
        }


        // isDifferentYear compares calendar years only, so any earlier date in this year other
        // than today or yesterday falls through to the shorter form below.
        if (TimeUtils.isDifferentYear(timeStamp)) {
            return new SimpleDateFormat("dd").format(timeStamp)
                    + " " + getMonthName(context, timeStamp) + ", " + new SimpleDateFormat("yyyy").format(timeStamp);
        }

        return new SimpleDateFormat("dd").format(timeStamp)
                + " " + getMonthName(context, timeStamp);
    }
}
