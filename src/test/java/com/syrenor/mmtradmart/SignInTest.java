/*
 * Tests MainActivity sign-in. A good reply stores the member and opens shopping, each failure
 * toasts and leaves the member signed out, and a member already signed in skips the form. signIn
 * builds a fresh activity on every call and pads the member id with spaces. The expected login
 * body shows the id is trimmed before sending. Sign-in state is read back from the login and
 * userCredentials shared preferences.
 */
package com.syrenor.mmtradmart;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.syrenor.mmtradmart.shopping.ShoppingActivity;
import com.syrenor.mmtradmart.sign_in.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, and stay signed in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
    }

    private void signIn(String memberId, String password) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUsername)).setText(" " + memberId + " ");
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        TestApp.click(activity, R.id.btnSignIn);
    }

    @Test
    public void rightPairStoresTheMemberAndOpensShopping() {
        TestApp.reply("login.php", "200", "201", "[{\"email\":\"root@shop.example\",\"mobile\":\"9000000000\"}]");
        signIn("1000", "root123");
        // Waits until an activity start is queued; peek leaves it in place for
        // getNextStartedActivity to read.
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), next.getComponent().getClassName());
        // Shopping is opened with ClassName "0".
        assertEquals("0", next.getStringExtra("ClassName"));
        assertEquals("member_id=1000&password=root123", TestApp.sent.get("login.php"));
        Context app = RuntimeEnvironment.getApplication();
        // On success logged is true and the member id is stored as username.
        assertTrue(app.getSharedPreferences("login", 0).getBoolean("logged", false));
        assertEquals("1000", app.getSharedPreferences("userCredentials", 0).getString("username", null));
    }

    @Test
    public void wrongPairUnexpectedReplyAndNoServerEachToast() {
        // With 603 as both codes the reply is reported as wrong credentials.
        TestApp.reply("login.php", "603", "603", "");
        signIn("1000", "bad");
        TestApp.await(() -> "Your Username or Password Wrong !!".equals(TestApp.toast()));

        TestApp.reply("login.php", "200", "404", "");
        signIn("1000", "bad");
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        // Reset so the await cannot match the same toast from the previous case.
        ShadowToast.reset();
        TestApp.httpError("login.php");
        signIn("1000", "bad");
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        TestApp.noServer("login.php");
        signIn("1000", "bad");
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));
        // After all four failures no screen was started and logged is still false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getBoolean("logged", false));
    }

    @Test
    public void signedInMemberGoesStraightToShopping() {
        // With logged already true, MainActivity starts shopping and finishes during setup,
        // without a sign-in click.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("logged", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(ShoppingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
