/*
 * Robolectric tests drive the Profile and Change_Password screens against canned replies
 * registered through TestApp. They check the shown text, the toasts, the request bodies recorded
 * in TestApp.sent and the next started activity. Each reply is registered before the screen is
 * built or the button is clicked, because the request goes out during setup or on the click.
 * TestApp.await then polls a condition until the reply has been handled, so no assertion runs
 * early.
 */
package com.syrenor.mmtradmart;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrenor.mmtradmart.change_password.Change_Password;
import com.syrenor.mmtradmart.profile.Profile;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile and its edit, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A one-element JSON array; the screen shows these fields and later sends them back in the
     * edit request, so the same values recur in the expected body.
     */
    static final String PROFILE = "[{\"name\":\"Root Member\",\"mobile\":\"9000000000\",\"address\":\"1 Main Road\",\"city\":\"Pune\","
            + "\"state\":\"MH\",\"pincode\":\"411001\",\"email\":\"root@shop.example\",\"dob\":\"1980-01-01\"}]";

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        // Every expected request below starts with member_id=1000, so this sign-in must follow
        // start.
        TestApp.signIn("1000");
    }

    @Test
    public void profileShowsEditsAndSavesThenReloads() throws Exception {
        // With 201 as the second code the profile loads; the assertions read it back from the
        // name, city and birthday views.
        TestApp.reply("profile.php", "200", "201", PROFILE);
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        TestApp.await(() -> "Root Member".equals(TestApp.text(profile, R.id.tvName)));
        assertEquals("Pune", TestApp.text(profile, R.id.tvCity));
        assertEquals("1980-01-01", TestApp.text(profile, R.id.tvBirthday));

        // The edit toggle shows btnUpdate and copies the shown values into the edit fields, which
        // the next two asserts check.
        TestApp.click(profile, R.id.ivChangeUpdate);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btnUpdate).getVisibility());
        assertEquals("1980-01-01", TestApp.text(profile, R.id.txtUserDOB));
        assertEquals("1 Main Road", TestApp.text(profile, R.id.txtUserAddress));
        ((EditText) profile.findViewById(R.id.txtUserCity)).setText("Mumbai");
        TestApp.click(profile, R.id.txtUserDOB);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May. The field then reads "1990-5-15 ",
        // unpadded and with a trailing space, while the request below carries dob=1990-5-15.
        picker.updateDate(1990, 4, 15);
        TestApp.click(picker.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("1990-5-15 ", TestApp.text(profile, R.id.txtUserDOB));

        TestApp.reply("edit_profile.php", "200", "201", "");
        // Dropping the earlier profile.php record lets the await tell that a successful update
        // made the screen fetch the profile again.
        TestApp.sent.remove("profile.php");
        TestApp.click(profile, R.id.btnUpdate);
        TestApp.await(() -> "Profile Updated Successfully...!".equals(TestApp.toast()) && TestApp.sent.containsKey("profile.php"));
        // The body is URL-decoded first, so spaces and the @ can be written plainly; only city and
        // dob differ from the loaded profile.
        assertEquals("member_id=1000&name=Root Member&mobile=9000000000&address=1 Main Road&city=Mumbai&state=MH"
                + "&pincode=411001&email=root@shop.example&dob=1990-5-15", URLDecoder.decode(TestApp.sent.get("edit_profile.php"), "UTF-8"));
        assertEquals(View.GONE, profile.findViewById(R.id.btnUpdate).getVisibility());

        TestApp.click(profile, R.id.tvChangePass);
        assertEquals(Change_Password.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileFailuresToast() {
        // A 404 code with an empty body gives the generic error toast instead of a filled profile.
        TestApp.reply("profile.php", "200", "404", "");
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        TestApp.click(profile, R.id.ivChangeUpdate);
        TestApp.noServer("edit_profile.php");
        TestApp.click(profile, R.id.btnUpdate);
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));
        // After the connection failure the progress bar must be GONE, not left spinning.
        assertEquals(View.GONE, profile.findViewById(R.id.login_ProgressBar).getVisibility());

        TestApp.httpError("edit_profile.php");
        TestApp.click(profile, R.id.ivChangeUpdate);
        TestApp.click(profile, R.id.btnUpdate);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        // One pass answers profile.php with an HTTP error, the other with an empty array; the
        // toast is reset each pass so the await only matches that pass's toast.
        for (boolean empty : new boolean[]{false, true}) {
            ShadowToast.reset();
            if (empty) TestApp.reply("profile.php", "200", "201", "[]");
            else TestApp.httpError("profile.php");
            Robolectric.buildActivity(Profile.class).setup();
            TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        }
    }

    /**
     * Builds a fresh screen per call, types the given old password and a new one with a trailing
     * space, then submits. The success test's expected body shows the new password is sent
     * trimmed.
     */
    private Change_Password changePassword(String oldPassword) {
        Change_Password screen = Robolectric.buildActivity(Change_Password.class).setup().get();
        ((EditText) screen.findViewById(R.id.etOldPass)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.etNewPass)).setText("fresh ");
        TestApp.click(screen, R.id.btnChangePass);
        return screen;
    }

    @Test
    public void rightOldPasswordChangesItAndOpensShopping() {
        TestApp.reply("change_pass.php", "200", "201", "");
        Change_Password screen = changePassword("root123");
        TestApp.await(() -> "Your Password Has Changed Successfully!!!".equals(TestApp.toast()));
        // This body is compared without URL decoding; new_password is fresh without the typed
        // space.
        assertEquals("member_id=1000&old_password=root123&new_password=fresh", TestApp.sent.get("change_pass.php"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordEmptyReplyAndNoServerEachToast() {
        // A 603 code is reported with the same generic toast as other failures.
        TestApp.reply("change_pass.php", "200", "603", "");
        changePassword("bad");
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        TestApp.httpError("change_pass.php");
        // Reset so the await cannot match the identical toast left by the first case.
        ShadowToast.reset();
        changePassword("bad");
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        TestApp.noServer("change_pass.php");
        changePassword("bad");
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));
    }
}
