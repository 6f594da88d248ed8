/*
 * Walks the app from SplashActivity to the inbox of a freshly seeded mailbox, screen by screen.
 * Three mails go to ALICE through GreenMail's SMTP, then each activity reached is logged, saved as
 * a PNG and handled by its simple name: the intro is skipped, the manual server settings are
 * filled in, and on MainActivity a showing dialog is accepted and the three subjects are awaited.
 * next builds whatever activity a screen started, so the loop follows the app's own navigation
 * until the inbox or a dead end. The screens counter numbers the saved files in visiting order.
 */
package com.email.mailonline.gmomail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.email.mailonline.gmomail.userinterface.splash.SplashActivity;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"): the app from its launcher against GreenMail on 127.0.0.1,
 * walked as a person would. Prints each activity reached and saves each screen under target/screens/.
 * Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final String ALICE = "alice@example.com";
    private static final String[] SUBJECTS = {"Welcome to the mailbox", "Lunch on Friday", "The report"};

    /**
     * Each save increments it first, so the first file is 01-SplashActivity.png and the names sort
     * in visiting order.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        GreenMail greenMail = LocalMailServer.start();
        // Becomes true only once MainActivity shows all three subjects; the final assertion reads
        // it after the server has stopped.
        boolean inbox = false;
        try {
            greenMail.setUser(ALICE, ALICE, "secret");
            // a second apart, so the inbox lists them newest first: the report, lunch, welcome
            GreenMailUtil.sendTextEmail(ALICE, "bob@example.com", SUBJECTS[0], "Hello Alice, your mailbox is ready.", ServerSetupTest.SMTP);
            Thread.sleep(1000);
            GreenMailUtil.sendTextEmail(ALICE, "carol@example.com", SUBJECTS[1], "Shall we meet at noon?", ServerSetupTest.SMTP);
            Thread.sleep(1000);
            GreenMailUtil.sendAttachmentEmail(ALICE, "dave@example.com", SUBJECTS[2], "The report is attached.",
                    "figures".getBytes(StandardCharsets.UTF_8), "text/plain", "report.txt", "report", ServerSetupTest.SMTP);

            Activity activity = reached(Robolectric.buildActivity(SplashActivity.class).setup().get());
            // Screens not named below are just passed on to next, and a screen that starts nothing
            // returns null and ends the walk.
            while (activity != null && !inbox) {
                String name = activity.getClass().getSimpleName();
                if (name.equals("IntroActivity")) {
                    click(activity.findViewById(R.id.tv_skip_intro));
                } else if (name.equals("GetStartedActivity")) {
                    click(activity.findViewById(R.id.btn_other_mail));
                    save(activity, name + "-manual-settings");
                    int[] fields = {R.id.edt_email, R.id.edt_password, R.id.edt_host, R.id.edt_port, R.id.edt_out_host, R.id.edt_out_port};
                    // The ports match GreenMail's ServerSetupTest IMAP and SMTP ports, the same
                    // SMTP setup the seeded mails went through.
                    String[] values = {ALICE, "secret", "127.0.0.1", "3143", "127.0.0.1", "3025"};
                    for (int i = 0; i < fields.length; i++) {
                        ((EditText) activity.findViewById(fields[i])).setText(values[i]);
                    }
                    save(activity, name + "-filled");
                    click(activity.findViewById(R.id.btn_sign_in));
                    save(activity, name + "-signing-in");
                } else if (name.equals("MainActivity")) {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // A material dialog over the main screen is logged and accepted with its
                    // positive button before the mails are looked for.
                    if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                        System.out.println("[start] dialog: " + ((MaterialDialog) dialog).getContentView().getText() + " -> OK");
                        click(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
                    }
                    // waitFor only checks that each subject appears somewhere on screen, not the
                    // order they appear in.
                    inbox = waitFor(activity, SUBJECTS);
                    save(activity, name + "-inbox");
                    System.out.println("[start] inbox lists alice's mails: " + inbox);
                    break;
                }
                activity = next(activity);
            }
        } finally {
            // Runs even when a step throws, so the app's warnings and errors are printed before
            // the server stops; every level above WARN is labelled E/.
            ShadowLog.getLogs().stream().filter(item -> item.type >= Log.WARN).forEach(item -> System.out.println("[start] app log "
                    + (item.type == Log.WARN ? "W/" : "E/") + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable)));
            LocalMailServer.stop(greenMail);
        }
        assertTrue("the start did not reach alice's inbox", inbox);
    }

    /** Lets the screen run (splash delay, background sign-in) and opens the activity it starts, if any. */
    private Activity next(Activity activity) throws Exception {
        // Polls for up to 30 seconds: each round advances the main looper by 100 ms, which runs
        // delayed posts such as the splash delay, and sleeps 50 ms of real time so background
        // sign-in can progress.
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        if (next == null) {
            System.out.println("[start] " + activity.getClass().getSimpleName() + " opened no other screen");
            return null;
        }
        // The intent names its target by class name; that class is loaded and built with the same
        // intent, so the new screen sees its extras.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return reached(Robolectric.buildActivity(cls, next).setup().get());
    }

    private Activity reached(Activity activity) throws Exception {
        System.out.println("[start] reached " + activity.getClass().getName());
        save(activity, activity.getClass().getSimpleName());
        return activity;
    }

    /** Polls the main looper until every text shows on screen, at most 30 seconds. */
    private static boolean waitFor(Activity activity, String... texts) throws InterruptedException {
        // The sleep is the loop's update step, so the first check runs at once and a check follows
        // every 100 ms after that.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            String shown = shownText(activity.getWindow().getDecorView());
            if (java.util.Arrays.stream(texts).allMatch(shown::contains)) {
                return true;
            }
        }
        return false;
    }

    private static String shownText(View view) {
        // Depth-first: a TextView adds its text and a newline only if it and all its ancestors are
        // visible, then each ViewGroup child is walked in order.
        StringBuilder text = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        // Advancing 500 ms after the tap lets posts delayed by up to that much run before the next
        // step.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Draws the window at a phone's 1080x1920, with a showing dialog over it, into target/screens/NN-name.png. */
    private void save(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, MeasureSpec.EXACTLY);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A black fill with 0x99 alpha dims the screen behind the dialog before the dialog is
            // drawn on top.
            canvas.drawColor(0x99000000);
            draw(dialog.getWindow().getDecorView(), canvas, MeasureSpec.AT_MOST);
        }
        // For example, a fifth save named MainActivity-inbox is written to
        // target/screens/05-MainActivity-inbox.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++screens, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen " + file);
    }

    private static void draw(View view, Canvas canvas, int mode) {
        // The window is measured exactly at 1080x1920; a dialog gets at most 960 wide and 1920
        // high and keeps its wrapped size.
        view.measure(MeasureSpec.makeMeasureSpec(mode == MeasureSpec.EXACTLY ? 1080 : 960, mode), MeasureSpec.makeMeasureSpec(1920, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // save and restoreToCount keep the translation from reaching the next draw on the same
        // canvas.
        int save = canvas.save();
        // Centres the view: a dialog measured 960x600 is shifted by (60, 660), and a full window
        // by nothing.
        canvas.translate((1080 - view.getMeasuredWidth()) / 2f, (1920 - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }
}
