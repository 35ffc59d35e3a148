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
    private static int shots;

    private AppDriver() {}

    private static final List<String> console = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Starts a fresh stub backend and points the app at it; keeps what it prints (its SMS). */
    public static void startBackend() throws IOException {
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        console.clear();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ShopServer.start(port);
        System.setProperty("barrel_sake.baseUrl", "http://127.0.0.1:" + port + "/api/");
    }

    /**
     * Runs the main looper, its clock following real time, until the supplier gives a non-null,
     * non-false value (20 s at most).
     */
    public static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the send button and waits for the code the stub backend "sends" for it. */
    public static String sendCode(View sendButton) {
        console.clear();
        sendButton.performClick();
        return waitFor(AppDriver::lastCode);
    }

    /** The code in the latest SMS or e-mail the stub backend "sent". */
    public static String lastCode() {
        for (int i = console.size() - 1; i >= 0; i--) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("verification code is (\\d{6})").matcher(console.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    /** Starts the activity the app started from this one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through LoginActivity with the code the stub backend sends. */
    public static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        String code = sendCode(login.findViewById(R.id.tv_phone_send));
        ((EditText) login.findViewById(R.id.et_phone_code)).setText(code);
        login.findViewById(R.id.iv_agree_protocol).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> AppGlobals.INSTANCE.isLogin());
    }

    /** The text of the latest toast (the app's toasts are diy_toast views), or null. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** Types text into the EditText with that id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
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
        if (out == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " + dialog" : ""));
        System.out.println("   texts: " + texts);
        System.out.println("   toast: " + toast());
        File file = new File(out, String.format("%02d-%s.png", ++shots, title.replaceAll("\\W+", "_")));
        file.getParentFile().mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View content = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - content.getWidth()) / 2f, (decor.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("   screenshot: " + file);
    }

    /** Keeps what the process prints, to read the stub backend's messages. */
    private static final class Tee extends java.io.PrintStream {
        Tee(java.io.PrintStream out) {
            super(out, true);
        }

        @Override
        public void println(String line) {
            console.add(String.valueOf(line));
            super.println(line);
        }
    }

    private static void collect(View view, List<String> texts) {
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

    /** The list row (a RecyclerView's child) that shows the text, or null. */
    public static View row(View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Hands the result that the finished activity set back to the activity that started it. */
    public static void returnResult(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** POSTs an empty form to a stub web page, as the page's submit button does. */
    public static String post(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Test setup: calls a stub endpoint as the logged-in user with form fields (name, value, ...); gives dataZj. */
    public static com.google.gson.JsonElement api(String path, String... fields) {
        return call(path, "application/x-www-form-urlencoded", form(fields));
    }

    private static byte[] form(String... fields) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(java.net.URLEncoder.encode(fields[i], java.nio.charset.StandardCharsets.UTF_8))
                    .append('=').append(java.net.URLEncoder.encode(fields[i + 1], java.nio.charset.StandardCharsets.UTF_8));
        }
        return body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static com.google.gson.JsonElement call(String path, String type, byte[] body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("barrel_sake.baseUrl") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            c.setRequestProperty("token", AppGlobals.INSTANCE.getToken());
            c.getOutputStream().write(body);
            com.google.gson.JsonObject result;
            try (java.io.InputStream in = c.getInputStream()) {
                result = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (!"10000".equals(result.get("codeZj").getAsString())) {
                throw new AssertionError(path + ": " + result.get("messageZj").getAsString());
            }
            return result.get("dataZj");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Test setup: opens a wallet account (lzState 5, bindState 2) for the logged-in user through the
     * stub's open-account endpoints, then stores the user as the app's profile refresh would.
     * Needs the stub's review delay at 0 (-Dstub.reviewSeconds=0 before the backend starts).
     */
    public static void openAccount(String phone) {
        String[] person = {"contactName", "Test Buyer", "contactIdNo", "110101199001011234", "contactIdType", "01", "contactPhone", phone};
        api("lzPay/zj/registerSmsCode", concat(person, "merType", "04", "contactEmail", "buyer@example.com"));
        api("lzPay/zj/registerSpeedy", "smsCode", waitFor(AppDriver::lastCode));
        String merchant = api("lzPay/zj/registerInfo").getAsJsonObject().get("subMerchantNoZj").getAsString();
        String boundary = "----driver";
        byte[] upload = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"subMerchantNo\"\r\n\r\n" + merchant + "\r\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\npng\r\n--" + boundary + "--\r\n")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        String file = call("lzPay/zj/uploadImage", "multipart/form-data; boundary=" + boundary, upload).getAsJsonObject().get("fileIdZj").getAsString();
        List<String> auth = new ArrayList<>();
        for (String field : new String[] {"accountLicense", "accountOpeningPermit", "businessLicense", "doorHeadImg", "legalIDCardAvatar",
                "legalIDCardEmblem", "officeSpaceImg"}) {
            auth.add(field);
            auth.add(file);
        }
        for (String field : new String[] {"businessLicenseNo", "businessLicenseStart", "businessLicenseValidity", "businessScope", "legalIDCardStart",
                "legalIDCardValidity", "legalRepIDNo", "legalRepIDType", "legalRepName", "legalRepPhoneNo", "mcc", "merchantAddress",
                "merchantCategory", "merchantShortName", "registerMoney"}) {
            auth.add(field);
            auth.add("1");
        }
        api("lzPay/zj/registerAuth", auth.toArray(new String[0]));
        waitFor(() -> api("lzPay/zj/registerInfo").getAsJsonObject().get("stateZj").getAsInt() == 5);
        api("lzPay/zj/registerSmsCode", concat(person, "cardNo", "6222000011112222", "bankName", "Example Bank", "cardType", "04", "payPwd", "123456"));
        AppGlobals.INSTANCE.update(new com.google.gson.Gson().fromJson(api("user/zj/userInfo"), com.example.barrel_sake.bean.UserModel.class));
    }

    private static String[] concat(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** How many times the stub backend answered this endpoint path (since it started or a code was last sent). */
    public static int calls(String path) {
        return (int) console.stream().filter(line -> line.startsWith("[api] " + path + " ->")).count();
    }

    /** Taps the view, or its nearest ancestor that has a click listener (a tab's title, a chip). */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Pulls the list down to refresh, or up to load more (what releasing the drag starts). */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean down) {
        try {
            java.lang.reflect.Method start = com.scwang.smart.refresh.layout.SmartRefreshLayout.class
                    .getDeclaredMethod(down ? "setStateRefreshing" : "setStateLoading", boolean.class);
            start.setAccessible(true);
            start.invoke(layout, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the latest shown dialog (popup) that holds a view with that id. */
    public static Dialog dialogWith(int id) {
        return waitFor(() -> {
            Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
        });
    }

    /** Whether the list can be pulled up to load more. */
    public static boolean canLoadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field enabled = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            enabled.setAccessible(true);
            return enabled.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
