/*
 * Exercises the forgot-password screen with member 1000 signed in and a mobile number typed with a
 * trailing space. One test checks the request body on success. Another checks the wrong-mobile and
 * no-connection toasts. The last checks that unexpected status codes and HTTP failures toast and
 * hide the overlay.
 */
package com.syrenor.mmtradmart;

import android.view.View;
import android.widget.EditText;

import com.syrenor.mmtradmart.forgot_password.ForgotPassword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Forgot password, with the stored username and the typed mobile. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private ForgotPassword activity;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        TestApp.signIn("1000");
        activity = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("9000000000 ");
    }

    @Test
    public void rightMobileGetsANewPassword() {
        TestApp.reply("forget_pass.php", "200", "201", "");
        TestApp.click(activity, R.id.btnSignIn);
        TestApp.await(() -> "You Will Get Your New Password in SMS.".equals(TestApp.toast()));
        // The username becomes member_id, and the mobile arrives trimmed.
        assertEquals("member_id=1000&mobile=9000000000", TestApp.sent.get("forget_pass.php"));
    }

    @Test
    public void wrongMobileAndNoServerEachToast() {
        // Response code 603 means the mobile does not match the member.
        TestApp.reply("forget_pass.php", "200", "603", "");
        TestApp.click(activity, R.id.btnSignIn);
        TestApp.await(() -> "Enter Your Correct Mobile No..!".equals(TestApp.toast()));

        TestApp.noServer("forget_pass.php");
        TestApp.click(activity, R.id.btnSignIn);
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));
    }

    @Test
    public void unexpectedStatusToastsAndHidesTheOverlay() {
        // Status 500 with an empty response code matches none of the known outcomes.
        TestApp.reply("forget_pass.php", "500", "", "");
        TestApp.click(activity, R.id.btnSignIn);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        assertEquals(View.GONE, activity.findViewById(R.id.login_ProgressBar).getVisibility());

        // Cleared because the next expected toast has the same text as the last one.
        ShadowToast.reset();
        TestApp.httpError("forget_pass.php");
        TestApp.click(activity, R.id.btnSignIn);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        assertEquals(View.GONE, activity.findViewById(R.id.login_ProgressBar).getVisibility());
    }
}
