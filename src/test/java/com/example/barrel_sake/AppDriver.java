/*
 * Drives the app under Robolectric from the test side. It starts the stub backend on a free port
 * and publishes its URL in a system property. It tees stdout, so the SMS codes and API log lines
 * the stub prints can be read back. It also offers waits, view searches, synthetic touches and
 * direct HTTP calls to the stub. Every wait goes through waitFor, which advances the paused main
 * looper in 20 ms slices, so posted callbacks run while background threads answer. The console
 * list is the shared state: startBackend, sendCode, openAccount and own clear it, and lastCode and
 * calls read it.
 */
package com.example.barrel_sake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.barrel_sake.login.LoginActivity;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import globals.AppGlobals;
import stubserver.ShopServer;

/**
 * Drives the app under Robolectric as a user would: starts the stub backend and points the app's
 * base URL at it, waits while calls run on background threads, finds views by their text, and
 * (with -Dbarrel_sake.start.out=DIR) prints what a screen shows and writes its screenshot.
 */
public final class AppDriver {
    /**
     * Counts the screenshots show writes and gives each file a two-digit prefix in the order
     * taken; it is never reset, so numbering runs on across tests in one JVM.
     */
    private static int shots;

    private AppDriver() {}

    /**
     * Holds the lines printed through Tee.println since the last clear. It is copy-on-write, so
     * iterating it never fails with a concurrent modification while a line is being added.
     */
    private static final List<String> console = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Starts a fresh stub backend and points the app at it; keeps what it prints (its SMS). */
    public static void startBackend() throws IOException {
        // Installs the tee only on the first call; later calls keep using the same one.
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        // Drops lines left by an earlier backend, so codes and call counts start from this one.
        console.clear();
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed before the stub binds
        // that same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ShopServer.start(port);
        // The URL ends in /api/, so the paths given to api and post, such as "user/zj/userInfo",
        // are appended straight after it.
        System.setProperty("barrel_sake.baseUrl", "http://127.0.0.1:" + port + "/api/");
    }

    /**
     * Runs the main looper, its clock following real time, until the supplier gives a non-null,
     * non-false value (20 s at most). A time-out names what was awaited: the line that waited, and
     * the test line that led there when that is another one.
     */
    public static <T> T waitFor(Supplier<T> condition) {
        // The stack is taken here, before the loop, so a time-out reports the caller's line and
        // not a frame inside the loop.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Advances the paused main looper by 20 ms of its clock, running posted messages and
            // delayed callbacks that fall due, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            // Any non-null value except Boolean.FALSE ends the wait, so a supplier may return a
            // boolean, a view or an intent. As a result, waitFor(() -> true) runs exactly one 20
            // ms slice.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still wins.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after 20 s waiting for " + awaited(stack));
            }
            try {
                // The real sleep gives background threads, such as network calls, time to answer
                // between looper slices.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The source line of the wait (stack[1]), and the test's line that led to it if another. */
    private static String awaited(StackTraceElement[] stack) {
        // stack[0] is waitFor itself, so stack[1] is the code that called it.
        String text = line(stack[1]);
        for (StackTraceElement frame : stack) {
            // Finds the innermost frame whose outer class, with any $ suffix stripped, is a *Test
            // class in this package. For example, a wait inside AppDriver.dialog() called from
            // AddressJobTest reads "AppDriver.java:N `...`, from AddressJobTest.java:M `...`".
            String type = frame.getClassName().replaceAll("\\$.*", "");
            if (type.matches("com\\.example\\.barrel_sake\\.\\w+Test")) {
                return frame == stack[1] ? text : text + ", from " + line(frame);
            }
        }
        // With no test frame on the stack, only the waiting line is given.
        return text;
    }

    /** File and line of a frame, with the line's text when the test sources are at hand. */
    private static String line(StackTraceElement frame) {
        String where = frame.getFileName() + ":" + frame.getLineNumber();
        // The path is relative to the working directory and built from the outer class name, so it
        // resolves only for classes under src/test/java in files named after them.
        java.nio.file.Path source = java.nio.file.Paths.get("src/test/java",
                frame.getClassName().replaceAll("\\$.*", "").replace('.', '/') + ".java");
        try {
            // getLineNumber() - 1 turns the 1-based line into a list index. An unknown, negative
            // line number or a missing file falls to the catch and leaves just file:line.
            return where + " `" + java.nio.file.Files.readAllLines(source).get(frame.getLineNumber() - 1).trim() + "`";
        } catch (IOException | IndexOutOfBoundsException e) {
            return where;
        }
    }

    /** Taps the send button and waits for the code the stub backend "sends" for it. */
    public static String sendCode(View sendButton) {
        // Cleared first, so lastCode cannot return a code sent before this tap.
        console.clear();
        sendButton.performClick();
        return waitFor(AppDriver::lastCode);
    }

    /** The code in the latest SMS or e-mail the stub backend "sent". */
    public static String lastCode() {
        // Scans the newest line first, so when several codes were printed the latest wins; the
        // pattern takes exactly six digits after "verification code is".
        for (int i = console.size() - 1; i >= 0; i--) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("verification code is (\\d{6})").matcher(console.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        // Null keeps waitFor waiting while no code line has been printed yet.
        return null;
    }

    /** Starts the activity the app started from this one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow's queue of started intents is consumed, so each intent is taken only once.
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        // The started component must be exactly the requested class, or the test fails naming what
        // was started.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup() takes the activity through create, start and resume, and the start intent passes
        // its extras to it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through LoginActivity with the code the stub backend sends. */
    public static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // The phone must be typed before the send tap, as the send happens right away.
        String code = sendCode(login.findViewById(R.id.tv_phone_send));
        ((EditText) login.findViewById(R.id.et_phone_code)).setText(code);
        login.findViewById(R.id.iv_agree_protocol).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Returns only once the global state reports a logged-in user, so later api calls carry
        // its token.
        waitFor(() -> AppGlobals.INSTANCE.isLoggedIn());
    }

    /** The text of the latest toast (the app's toasts are diy_toast views), or null. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without a custom view is a plain text toast, so its text is read from the
        // shadow.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // A custom toast keeps its text in the toast_msg view.
        return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** Types text into the EditText with that id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        // Pre-order depth-first search: a TextView is tested before its children. A hidden view
        // never matches, and neither does anything below it, since isShown also checks ancestors.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen (activity, visible texts, latest toast) and writes its screenshot. */
    public static void show(String title, Activity activity, Dialog dialog) {
        String out = System.getProperty("barrel_sake.start.out");
        // Unless the property names an output folder, nothing is printed or written.
        if (out == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (dialog != null) {
            // Dialog texts are appended after the activity's texts.
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " + dialog" : ""));
        System.out.println("   texts: " + texts);
        System.out.println("   toast: " + toast());
        // Runs of non-word characters become one underscore, so the third shot titled "Add
        // address!" is written as 03-Add_address_.png.
        File file = new File(out, String.format("%02d-%s.png", ++shots, title.replaceAll("\\W+", "_")));
        file.getParentFile().mkdirs();
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height from a view that is not laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View content = dialog.getWindow().getDecorView();
            // Centres the dialog over the activity: a 1080x1920 window and an 800x400 dialog shift
            // the canvas by (140, 760).
            canvas.translate((decor.getWidth() - content.getWidth()) / 2f, (decor.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("   screenshot: " + file);
    }

    /** Keeps what the process prints, to read the stub backend's messages. */
    private static final class Tee extends java.io.PrintStream {
        Tee(java.io.PrintStream out) {
            // With autoflush on, each println reaches the terminal at once.
            super(out, true);
        }

        @Override
        public void println(String line) {
            // String.valueOf turns a null line into "null", so lastCode's matcher and the
            // startsWith in calls never meet a null.
            console.add(String.valueOf(line));
            super.println(line);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree, and empty TextViews add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Logs in, starts MainActivity and taps the Mine tab; returns the Mine fragment, its user shown. */
    public static app.mine.MineFragment openMine(String phone) {
        // Logs in first, so MainActivity starts with a user whose name the Mine tab can show.
        login(phone);
        com.example.barrel_sake.main.MainActivity main = Robolectric.buildActivity(com.example.barrel_sake.main.MainActivity.class).setup().get();
        // Found by position. The pager's parent holds the tab bar as its second child, the bar's
        // first child holds the tabs, and the third tab (index 2) is tapped.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.custom_view_pager).getParent()).getChildAt(1);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Waits until the fragment has a view and tv_name shows text, that is, until the user's
        // info has loaded.
        return waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.mine.MineFragment && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.tv_name)).length() > 0) {
                    return (app.mine.MineFragment) f;
                }
            }
            return null;
        });
    }

    /** Hands the result that started set back to caller, which started it for a result. */
    public static void returnResult(Activity caller, Activity started) {
        // Waits until the started activity has called finish, so its result code and data are
        // final.
        waitFor(started::isFinishing);
        // Robolectric matches this request intent against the one recorded by
        // startActivityForResult. started must therefore have been built from that same intent, as
        // next does, for the caller's result handling to run.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // One looper slice lets the caller run whatever its result handling posted.
        waitFor(() -> true);
    }

    /** The latest dialog (popups show as one), once shown. */
    public static Dialog dialog() {
        return waitFor(() -> {
            Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Only a showing dialog counts, so one dismissed earlier keeps the wait going.
            return d != null && d.isShowing() ? d : null;
        });
    }

    /**
     * POSTs a form to the stub backend as a page's form or the app would (with the logged-in
     * user's token); returns the answer's text.
     */
    public static String post(String url, String form) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token header is sent only while logged in; a logged-out call goes without it.
        if (AppGlobals.INSTANCE.isLoggedIn()) {
            c.setRequestProperty("token", AppGlobals.INSTANCE.getToken());
        }
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an HTTP error status, and the caller receives
        // it.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Pulls the refresh layout down by a finger's drag and lets go. */
    public static void pullToRefresh(View refreshLayout) {
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at (300, 100) and moves in 40 px steps from y 140 to 900, 20 moves.
        // Each move is timed at a tenth of its y (14 ms to 90 ms), and the lift comes at 100 ms.
        // No looper time passes, so whatever the release starts runs on the caller's next wait.
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int y = 140; y <= 900; y += 40) {
            refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y / 10, android.view.MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 300, 900, 0));
    }

    /** The latest shown dialog (popups included) that holds a view with that id. */
    public static Dialog dialog(int id) {
        return waitFor(() -> {
            List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            // Scans the newest shown dialog first, skipping dismissed ones and those without the
            // id, so an older popup is still found behind a newer unrelated dialog.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    return shown.get(i);
                }
            }
            return null;
        });
    }

    /** The first shown TextView under root whose whole text is text, or null. */
    public static TextView findExact(View root, String text) {
        // Same search as findText, but the whole text must match, so "10" does not match a view
        // reading "100".
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findExact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (the RecyclerView's child) that shows a TextView with that whole text. */
    public static void clickRow(View root, String text) {
        // Waits for the text, then climbs to the RecyclerView's direct child, the row that takes
        // the tap; the text must lie inside a RecyclerView.
        View row = waitFor(() -> findExact(root, text));
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Picks an option of the ChooseOptionsPopup that the view opens. */
    public static void choose(View opener, String option) {
        opener.performClick();
        // The popup is the latest shown dialog holding a recycler_view, and its option rows are
        // matched by exact text.
        clickRow(dialog(R.id.recycler_view).getWindow().getDecorView(), option);
        // One looper slice lets the choice reach the opener's screen.
        waitFor(() -> true);
    }

    /**
     * Taps the opener and hands the file to the listener its PictureSelector call waits on, as the
     * picker would (its double-tap guard, whose time outlives a test's clock, is cleared first).
     */
    public static void pick(View opener, File file) {
        // Cleared before the tap, so the picker's repeated-tap check cannot swallow it.
        clearPickerGuard();
        opener.performClick();
        com.luck.picture.lib.entity.LocalMedia media =
                com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(file.getPath(), "image/png");
        media.setRealPath(file.getPath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the result listener straight from the selector config, skipping the picker's own
        // screens. The tap must have set up that config and listener first.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Clears PictureSelector's double-tap guard, whose time outlives a test's clock. */
    public static void clearPickerGuard() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE keeps the current time minus this value within long range,
            // about 4.6e18 plus the clock. Long.MIN_VALUE itself would overflow to a negative gap.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A small PNG file in the app's cache. */
    public static File png(android.content.Context context) {
        // The same file name is used every time, so each call overwrites the previous picture.
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // A blank 4x4 bitmap, which is enough for a valid PNG.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * POSTs fields (a File goes as a file part) to the stub as the logged-in user and gives the
     * answer's dataZj; fails unless the stub answers "10000".
     */
    public static com.google.gson.JsonElement api(String path, Object... fields) {
        // The token always goes as a form field, as text. The other arguments come in name and
        // value pairs, so fields must have an even length.
        okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("token", String.valueOf(AppGlobals.INSTANCE.getToken()));
        for (int i = 0; i < fields.length; i += 2) {
            // A File value becomes a file part typed image/png whatever its contents. Anything
            // else is sent through String.valueOf, so numbers go as decimal text, such as 1 for
            // defaultFlag.
            if (fields[i + 1] instanceof File) {
                File file = (File) fields[i + 1];
                body.addFormDataPart((String) fields[i], file.getName(),
                        okhttp3.RequestBody.create(file, okhttp3.MediaType.parse("image/png")));
            } else {
                body.addFormDataPart((String) fields[i], String.valueOf(fields[i + 1]));
            }
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty("barrel_sake.baseUrl") + path).post(body.build()).build();
        // A new client runs each call synchronously on the calling thread, so the stub has
        // answered before this returns.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The answer must be a JSON object; otherwise Gson throws its own runtime exception
            // instead of an AssertionError.
            com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any codeZj other than "10000" fails the test with the whole answer; otherwise the
            // dataZj payload is returned.
            if (!"10000".equals(result.get("codeZj").getAsString())) {
                throw new AssertionError(path + ": " + result);
            }
            return result.get("dataZj");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the logged-in user through the stub's account opening up to a step (1 quick
     * registration, 2 certification approved, 3 corporate settlement card bound), then reloads
     * the user, as the app does on "update_userInfo".
     */
    public static void openAccount(String phone, int step, android.content.Context context) {
        // Cleared so that lastCode reads the registration SMS requested just below.
        console.clear();
        api("lzPay/zj/registerSmsCode", "merType", "01", "contactName", "Li Lei", "contactIdNo", "110101199001011234",
                "contactIdType", "01", "contactPhone", phone, "contactEmail", "li@example.com", "merchantName", "Acme Sake");
        // The step 1 registration returns the sub-merchant number that the later steps send.
        String merchantNo = api("lzPay/zj/registerSpeedy", "smsCode", lastCode()).getAsJsonObject().get("subMerchantNoZj").getAsString();
        if (step > 1) {
            // One 4x4 PNG is uploaded once, and its file id is reused for every image field of the
            // certification.
            String file = api("lzPay/zj/uploadImage", "subMerchantNo", merchantNo, "file", png(context)).getAsJsonObject().get("fileIdZj").getAsString();
            api("lzPay/zj/registerAuth", "merchantShortName", "Acme", "merchantCategory", "5921", "mcc", "5813", "businessLicense", file,
                    "businessLicenseNo", "91110000123456789X", "merchantAddress", "1 Main St", "businessLicenseStart", "2020-01-01",
                    "businessLicenseValidity", "2030-01-01", "registerMoney", "1000000", "businessScope", "Liquor", "accountOpeningPermit", file,
                    "accountLicense", file, "doorHeadImg", file, "officeSpaceImg", file, "legalRepName", "Li Lei", "legalRepPhoneNo", phone,
                    "legalRepIDType", "01", "legalRepIDNo", "110101199001011234", "legalIDCardStart", "2020-01-01",
                    "legalIDCardValidity", "2040-01-01", "legalIDCardAvatar", file, "legalIDCardEmblem", file);
        }
        if (step > 2) {
            // Step 3 binds the card through the same registerSmsCode endpoint, set apart by its
            // card fields.
            api("lzPay/zj/registerSmsCode", "cardNo", "6222000012345678", "contactName", "Li Lei", "contactIdNo", "110101199001011234",
                    "contactPhone", phone, "contactIdType", "01", "bankName", "ICBC", "cardType", "04", "payPwd", "123456");
        }
        // Reloads the user from the stub into the app's global state, so screens read the new
        // account status.
        AppGlobals.INSTANCE.update(new com.google.gson.Gson().fromJson(api("user/zj/userInfo"), com.example.barrel_sake.bean.UserModel.class));
    }

    /**
     * Raw-body POST used by payOffline. Unlike post(url, form), it adds the token whenever one is
     * set and fails with messageZj on any codeZj other than "10000".
     */
    private static com.google.gson.JsonElement post(String path, String type, byte[] body) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                    System.getProperty("barrel_sake.baseUrl") + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            if (AppGlobals.INSTANCE.getToken() != null) {
                http.setRequestProperty("token", AppGlobals.INSTANCE.getToken());
            }
            http.getOutputStream().write(body);
            com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(
                    new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"10000".equals(result.get("codeZj").getAsString())) {
                throw new AssertionError(path + ": " + result.get("messageZj").getAsString());
            }
            return result.get("dataZj");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pays an order by bank transfer as setup: a receipt that the stub's review (reviewSeconds 0) accepts. */
    public static void payOffline(long orderId) {
        String boundary = "b0undary";
        // A hand-built multipart body with one part named file, filename receipt.png, typed
        // image/png, whose content is the text "receipt". The boundary in the header must match
        // the one in the body.
        byte[] body = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"receipt.png\"\r\n"
                + "Content-Type: image/png\r\n\r\nreceipt\r\n--" + boundary + "--\r\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The upload answers with the stored file's url, which the receipt call then sends as its
        // images.
        String url = post("zj/media/file/upload", "multipart/form-data; boundary=" + boundary, body)
                .getAsJsonObject().get("urlZj").getAsString();
        api("order/zj/paymentFirstReceipt", "orderId", orderId, "images", url);
        // The details answer is not used; the call only has to succeed.
        api("order/zj/orderDetails", "orderId", orderId);
    }

    /**
     * Finishes a started web page as its Sign button and script would: POSTs to its url, then
     * invokes the Win_Success handler the app registered; hands the result back to from.
     */
    public static int signPage(Activity from, Intent page) {
        // The POST to the page's url comes first, and only then does the activity get the handler
        // call that its script would make.
        submitPage(page.getStringExtra("url"));
        // The web activity is built from the same page intent, with its url extra.
        Activity web = Robolectric.buildActivity(com.example.barrel_sake.main.BillWebActivity.class, page).setup().get();
        ((com.github.lzyzsd.jsbridge.BridgeWebView) web.findViewById(R.id.web_view)).callHandlerFromPage("Win_Success", "", null);
        int code = shadowOf(web).getResultCode();
        // Passes null result data. page must be the intent the starter recorded, or receiveResult
        // cannot reach it.
        shadowOf(from).receiveResult(page, code, null);
        return code;
    }

    /**
     * Buys goods through the app: goods detail > quantity > tv_payment > createOrder > the
     * contract page signed. Returns the new order's id.
     */
    public static long buy(long sellOrderId, int quantity) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.example.barrel_sake.goods.GoodsDetailActivity.class);
        intent.putExtra("sellOrderId", sellOrderId);
        com.example.barrel_sake.goods.GoodsDetailActivity goods =
                Robolectric.buildActivity(com.example.barrel_sake.goods.GoodsDetailActivity.class, intent).setup().get();
        // Waits until the activity's unitPrice field is non-null and not false before the quantity
        // is typed.
        waitFor(() -> goods.unitPrice);
        type(goods, R.id.et_num, String.valueOf(quantity));
        while (shadowOf(goods).getNextStartedActivity() != null) {
            // the started-activity queue is shared: drop what earlier screens started
        }
        goods.findViewById(R.id.tv_payment).performClick();
        // The first activity started after the payment tap is the contract page, which is handed
        // to signPage.
        Intent page = waitFor(() -> shadowOf(goods).getNextStartedActivity());
        signPage(goods, page);
        Intent pay = waitFor(() -> shadowOf(goods).getNextStartedActivity());
        // After signing, the screen must start ConfirmPaymentActivity for the order the activity
        // recorded; getLongExtra gives 0 when the extra is absent.
        if (!pay.getComponent().getClassName().endsWith(".ConfirmPaymentActivity") || pay.getLongExtra("orderId", 0) != goods.detailOrderId) {
            throw new AssertionError("started " + pay);
        }
        // Returns the id the goods screen stored, already checked against the payment intent.
        return goods.detailOrderId;
    }

    /** Waits for a shown view under root with that text, and taps it. */
    public static void tap(View root, String text) {
        waitFor(() -> findText(root, text)).performClick();
    }

    /** Calls an endpoint of the stub backend as the logged-in user; returns its ResultModel JSON. */
    public static com.google.gson.JsonObject api(String path, String form) throws IOException {
        // Unlike api(path, fields), this returns the whole answer and does not check codeZj, so
        // tests can assert on failures too.
        return com.google.gson.JsonParser.parseString(post(System.getProperty("barrel_sake.baseUrl") + path, form)).getAsJsonObject();
    }

    /** The list row (a RecyclerView's child) that shows the text, or null. */
    public static View row(View root, String text) {
        View view = findText(root, text);
        // Climbs to the RecyclerView's direct child; it is null when the text is absent or no
        // ancestor sits directly in a RecyclerView.
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** How many times the stub backend answered this endpoint path (since it started or a code was last sent). */
    public static int calls(String path) {
        // Counts stub log lines that start "[api] path ->". startBackend, sendCode, openAccount
        // and own clear the console, so counts run from the latest of those.
        return (int) console.stream().filter(line -> line.startsWith("[api] " + path + " ->")).count();
    }

    /** Taps the view, or its nearest ancestor that has a click listener (a tab's title, a chip). */
    public static void tap(View view) {
        // Climbs until a view has a click listener, such as from a tab's title to the tab.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Pulls the list down to refresh, or up to load more (what releasing the drag starts). */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean down) {
        try {
            // Calls the layout's private state setter directly, entering the refreshing or loading
            // state as a finished drag would, with no touch events.
            java.lang.reflect.Method start = com.scwang.smart.refresh.layout.SmartRefreshLayout.class
                    .getDeclaredMethod(down ? "setStateRefreshing" : "setStateLoading", boolean.class);
            start.setAccessible(true);
            start.invoke(layout, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the list can be pulled up to load more. */
    public static boolean canLoadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        try {
            // The flag is private, so it is read by reflection.
            java.lang.reflect.Field enabled = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            enabled.setAccessible(true);
            return enabled.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Buys qty of the mall goods with that name through the stub as the logged-in user (its
     * contract page signed, paid from the balance with the SMS code); the order id.
     */
    public static long own(String name, int qty) {
        long listing = 0;
        // Searches the first 50 mall listings. With several of the same name the last one wins,
        // and with none listing stays 0.
        for (com.google.gson.JsonElement goods : api("home/zj/mall", "size", 50).getAsJsonObject().getAsJsonArray("recordsZj")) {
            if (name.equals(goods.getAsJsonObject().get("nameZj").getAsString())) {
                listing = goods.getAsJsonObject().get("sellOrderIdZj").getAsLong();
            }
        }
        com.google.gson.JsonObject order = api("home/zj/createOrder", "sellOrderId", listing, "quantity", qty).getAsJsonObject();
        long id = order.get("orderIdZj").getAsLong();
        // Signs the contract with an empty POST to the url the order answer gave; the page must
        // answer with text containing "Signed".
        okhttp3.Request sign = new okhttp3.Request.Builder().url(order.get("urlZj").getAsString())
                .post(new okhttp3.FormBody.Builder().build()).build();
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(sign).execute()) {
            if (!page.body().string().contains("Signed")) {
                throw new AssertionError("contract not signed");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        api("order/zj/pay", "orderId", id, "payType", 2);
        // Cleared just before paySms, so lastCode reads this order's SMS code.
        console.clear();
        api("order/zj/paySms", "orderId", id);
        api("order/zj/balancePay", "orderId", id, "smsCode", lastCode());
        return id;
    }

    /** What a stub contract or certification page's button does: a POST to its url, which must succeed. */
    public static void submitPage(String url) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // Closing the output stream sends an empty POST body.
            http.getOutputStream().close();
            // The answer must contain Win_Success; any other answer, or an HTTP error status,
            // fails the test.
            if (!new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Win_Success")) {
                throw new AssertionError("refused: " + url);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result a finished activity set back to the activity that started it. */
    public static void returnResult(Activity from, Intent started, Activity done) {
        // Unlike returnResult(caller, started), this takes the start intent explicitly and runs no
        // looper slice afterwards.
        waitFor(done::isFinishing);
        shadowOf(from).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Taps the list row (the RecyclerView item) that shows that text. */
    public static void tapRow(View root, String text) {
        // Like clickRow, but the text is matched by containment instead of exactly.
        View view = waitFor(() -> findText(root, text));
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A finger pulling the view down from near its top and letting go (pull-to-refresh). */
    public static void pullDown(View view) {
        // Starts 10 px below the view's top at its horizontal centre and moves down 40 px in each
        // of 20 steps, ending 810 px down.
        float y = 10;
        float step = 40;
        long start = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Advances the looper 16 ms between moves, about one frame. uptimeMillis follows the
            // paused looper's clock, so each event gets a later time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + 20 * step, 0));
        // A further second of looper time lets the release animation, and the refresh it starts,
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * As sendCode, and then waits until the app has handled the answer too (the send button
     * counts down): the stub prints the code before the app hears back.
     */
    public static String sendCodeCounting(TextView send) {
        String before = send.getText().toString();
        String code = sendCode(send);
        // The stub prints the code before the app hears back, so the wait goes on until the
        // button's text differs from what it showed before the tap.
        waitFor(() -> !before.equals(send.getText().toString()));
        return code;
    }

    /** A finger pushing the list up from its bottom and letting go (at the list's end: load more). */
    public static void pushUp(View refreshLayout) {
        long t = android.os.SystemClock.uptimeMillis();
        // Starts 20 px above the bottom and moves up 40 px per step to 800 px above that start, 20
        // moves. Each move is timed at a tenth of the distance travelled (4 ms to 80 ms), with the
        // lift at 100 ms.
        int bottom = refreshLayout.getHeight() - 20;
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, bottom, 0));
        for (int y = bottom - 40; y >= bottom - 800; y -= 40) {
            refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (bottom - y) / 10, android.view.MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 300, bottom - 800, 0));
        // One looper slice lets the release take effect.
        waitFor(() -> true);
    }
}
