/*
 * Tests the Registration screen. Tapping a sponsor or upper name field looks that id up, and the
 * register button checks the form, then posts it. setUp builds one activity after TestApp.start,
 * with no member signed in. fillForm enters a complete, matching form that the register tests then
 * change one field at a time. Assertions cover the names or hints in the name fields, toasts,
 * recorded request bodies and the progress bar.
 */
package com.syrenor.mmtradmart;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrenor.mmtradmart.register.Registration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register, with the sponsor and upper look-ups. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Built in setUp and used by the type and hint helpers.
     */
    private Registration activity;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        activity = Robolectric.buildActivity(Registration.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the hint, not the text: a failed lookup leaves the field empty and puts the error in
     * the hint.
     */
    private String hint(int id) {
        return ((TextView) activity.findViewById(id)).getHint().toString();
    }

    /**
     * Sponsor and upper id are both 1000, and password equals its confirmation. The refusal test
     * then edits the confirmation to trigger the mismatch.
     */
    private void fillForm() {
        type(R.id.etSponsorId, "1000");
        type(R.id.etUpperId, "1000");
        type(R.id.etPosition, "left");
        type(R.id.etName, "Asha");
        type(R.id.etMobileNo, "9111111111");
        type(R.id.etAddress, "2 Hill Road");
        type(R.id.etCity, "Pune");
        type(R.id.etState, "MH");
        type(R.id.etPincode, "411002");
        type(R.id.etPassword, "secret");
        type(R.id.etConfirmPassword, "secret");
    }

    @Test
    public void tappingANameLooksTheIdUp() {
        // A 200 code with a one-name array fills the name field; a 404 marks the upper id invalid.
        TestApp.reply("check_spo.php", "200", "200", "[{\"name\":\"Root Member\"}]");
        TestApp.reply("check_upper.php", "200", "404", "");
        type(R.id.etSponsorId, "1000");
        type(R.id.etUpperId, "999");
        TestApp.click(activity, R.id.tvSponsorName);
        TestApp.click(activity, R.id.tvUpperName);
        // Both lookups are clicked before waiting, so one await covers both replies.
        TestApp.await(() -> "Root Member".equals(TestApp.text(activity, R.id.tvSponsorName))
                && "Invalid Upper Id".equals(hint(R.id.tvUpperName)));
        assertEquals("Invalid Upper Id....!!!", TestApp.toast());
        // Each lookup posts only its own id, under the keys sponser_id and upper_id.
        assertEquals("sponser_id=1000", TestApp.sent.get("check_spo.php"));
        assertEquals("upper_id=999", TestApp.sent.get("check_upper.php"));

        // Outcomes swapped: the invalid sponsor leaves empty text with the error hint, and the
        // upper name fills in.
        TestApp.reply("check_spo.php", "200", "404", "");
        TestApp.reply("check_upper.php", "200", "200", "[{\"name\":\"Upper Member\"}]");
        TestApp.click(activity, R.id.tvSponsorName);
        TestApp.click(activity, R.id.tvUpperName);
        TestApp.await(() -> "Invalid Sponsor Id".equals(hint(R.id.tvSponsorName))
                && "Upper Member".equals(TestApp.text(activity, R.id.tvUpperName)));
        assertEquals("", TestApp.text(activity, R.id.tvSponsorName));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.login_ProgressBar).getVisibility());

        // An HTTP 500 reply with empty codes gives the generic toast, and noServer gives the
        // connection toast. Each click is awaited before the next, so each toast is checked on its
        // own.
        TestApp.reply("check_spo.php", "500", "", "");
        TestApp.noServer("check_upper.php");
        TestApp.click(activity, R.id.tvSponsorName);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        TestApp.click(activity, R.id.tvUpperName);
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));

        TestApp.httpError("check_spo.php");
        TestApp.httpError("check_upper.php");
        TestApp.click(activity, R.id.tvSponsorName);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        // Reset so the second generic toast is not matched by the first.
        ShadowToast.reset();
        TestApp.click(activity, R.id.tvUpperName);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
    }

    @Test
    public void registerSendsTheFormAndShowsTheNewId() {
        // The sponsor lookup runs first because sponser_name in the register body is taken from
        // that field.
        TestApp.reply("check_spo.php", "200", "200", "[{\"name\":\"Root Member\"}]");
        TestApp.reply("registration.php", "200", "201", "1001");
        fillForm();
        TestApp.click(activity, R.id.tvSponsorName);
        TestApp.await(() -> "Root Member".equals(TestApp.text(activity, R.id.tvSponsorName)));
        TestApp.click(activity, R.id.btnRegister);
        TestApp.await(() -> "Member Id: 1001".equals(TestApp.toast()));
        // This body is not decoded, so spaces appear as %20. upper_name is empty because the upper
        // id was never looked up.
        assertEquals("sponser_id=1000&sponser_name=Root%20Member&upper_id=1000&upper_name=&name=Asha&position=left"
                + "&mobile=9111111111&address=2%20Hill%20Road&city=Pune&state=MH&pincode=411002&password=secret",
                TestApp.sent.get("registration.php"));

        // Editing the sponsor id clears the name fetched for the old id.
        type(R.id.etSponsorId, "1001");
        assertEquals("", TestApp.text(activity, R.id.tvSponsorName));
    }

    @Test
    public void registerShowsEachRefusal() {
        fillForm();
        // A mismatched confirmation is refused before any request, so nothing is recorded for
        // registration.php.
        type(R.id.etConfirmPassword, "secrets");
        TestApp.click(activity, R.id.btnRegister);
        assertEquals("Password And Confirm Password Do Not Match !!", TestApp.toast());
        assertEquals(null, TestApp.sent.get("registration.php"));

        type(R.id.etConfirmPassword, "secret");
        // With code 209 the reply body itself becomes the toast.
        TestApp.reply("registration.php", "200", "209", "Position left under 1000 is already used");
        TestApp.click(activity, R.id.btnRegister);
        TestApp.await(() -> "Position left under 1000 is already used".equals(TestApp.toast()));

        // A 404 from registration is shown as an invalid upper id and sets the same hint as the
        // lookup.
        TestApp.reply("registration.php", "200", "404", "");
        TestApp.click(activity, R.id.btnRegister);
        TestApp.await(() -> "Invalid Upper Id....!!!".equals(TestApp.toast()));
        assertEquals("Invalid Upper Id", hint(R.id.tvUpperName));

        TestApp.reply("registration.php", "400", "", "");
        TestApp.click(activity, R.id.btnRegister);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        // The request was still sent, and upper_name stays empty between its neighbours.
        assertTrue(TestApp.sent.get("registration.php").contains("&upper_name=&"));

        ShadowToast.reset();
        TestApp.httpError("registration.php");
        TestApp.click(activity, R.id.btnRegister);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        TestApp.noServer("registration.php");
        TestApp.click(activity, R.id.btnRegister);
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));
        assertTrue(((FrameLayout) activity.findViewById(R.id.login_ProgressBar)).getVisibility() != android.view.View.VISIBLE);
    }
}
