package com.syrenor.mmtradmart;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share. The server: one MockWebServer for the JVM, which the app reaches through
 * api.url, answering each call by the reply a test set for its name (login.php, ...); a name with no
 * reply gets status "404". The last form body sent to each name is kept. Then helpers to drive screens.
 */
public final class TestApp {

    private static MockWebServer server;
    static final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    static final Map<String, String> sent = new ConcurrentHashMap<>();

    /** Call in each test's setup: clears the replies and does the host's part for Picasso. */
    static void start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String name = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                    sent.put(name, request.getBody().readUtf8());
                    MockResponse reply = replies.get(name);
                    return reply != null ? reply : new MockResponse().setBody("{\"status\":\"404\",\"response\":\"\",\"feed\":\"\"}");
                }
            });
            server.start();
            System.setProperty("api.url", server.url("/API/").toString());
        }
        replies.clear();
        sent.clear();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Sets the reply to one call: {"status", "response", "feed"}, feed given as its text. */
    static void reply(String name, String status, String response, String feed) {
        replies.put(name, new MockResponse().setBody("{\"status\":\"" + status + "\",\"response\":" + quote(response)
                + ",\"feed\":" + quote(feed) + "}"));
    }

    /** Makes the call fail in transport, as with no server. */
    static void noServer(String name) {
        replies.put(name, new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START));
    }

    /** Makes the call answer with an HTTP error, which carries no body. */
    static void httpError(String name) {
        replies.put(name, new MockResponse().setResponseCode(500));
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for the app");
    }

    /** Stores the signed-in member, as MainActivity does. */
    static void signIn(String memberId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userCredentials", Context.MODE_PRIVATE)
                .edit().putString("username", memberId).commit();
    }

    /** A tap: ButterKnife's listeners take the next one only after the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when a shown view of the tree displays exactly this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
