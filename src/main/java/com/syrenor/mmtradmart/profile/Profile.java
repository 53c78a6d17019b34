/*
 * Shows the signed-in user's profile and lets the user edit and save it. On create it reads the
 * stored username from the userCredentials preferences, asks the presenter to load the profile,
 * and wires up the edit, save and change-password controls. Each field has a read-only text view
 * and a matching edit text. The edit button hides the text views and copies their contents into
 * the edit texts, and the save button swaps them back and sends the edited values. The presenter
 * reports back through the ProfileView methods, and a successful save triggers a fresh load so the
 * text views show the stored values.
 */
package com.syrenor.mmtradmart.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.change_password.Change_Password;
import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.syrenor.mmtradmart.profile.presenter.ProfilePresenter;
import com.syrenor.mmtradmart.profile.presenter.ProfilePresenterImpl;

import java.util.Calendar;

public class Profile extends AppCompatActivity implements ProfileView {
    /**
     * Bound by view binding together with onViewClicked; every other view below is looked up with
     * findViewById in onCreate.
     */
    @BindView(R.id.profileback_img)
    ImageView profilebackImg;
    private Context context;
    private EditText etNumber;
    private EditText etAddress;
    private EditText etCity;
    private EditText etState;
    private EditText etPincode;
    /**
     * Declared as a TextView; its text comes from the stored birthday, today's date or the date
     * picker.
     */
    private TextView etDOB;
    private EditText etEmail;
    private EditText etUserName;
    static final int DATE_PICKER_ID = 1111;
    /**
     * Date the picker opens on. changeProfileDetails sets it to today, and each pick stores the
     * chosen date. The month is zero-based, as Calendar and DatePicker give it.
     */
    private int year, month, day;
    private TextView tvUserName;
    private TextView tvNumber;
    private TextView tvAddress;
    private TextView tvCity;
    private TextView tvState;
    private TextView tvPincode;
    private TextView tvDOB;
    private TextView tvEmail;
    private TextView tvHeaderUserName;
    private TextView tvHeaderMobile;
    private ImageButton ivChangeProfile;
    private TextView tvChangePassword;
    private RelativeLayout layoutChangePassword;

    private Button btnUpdate;
    private FrameLayout progressBarLayout;
    private SharedPreferences sharedPreferences;
    private ProfilePresenter presenter;

    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Profile.this.year = year;
            Profile.this.month = month;
            Profile.this.day = day;
            // Writes year-month-day without zero padding and with a trailing space, adding 1 to
            // the zero-based month, so month index 0 and day 9 end the text with "-1-9 "; the
            // space is trimmed away when the value is saved.
            etDOB.setText(new StringBuilder().append(Profile.this.year).append("-").append(Profile.this.month + 1).append("-").append(Profile.this.day).append(" "));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        context = this;
        sharedPreferences = getSharedPreferences("userCredentials", MODE_PRIVATE);
        // The first presenter call comes only after every view below is found, because
        // showProgressBar and the fetch callbacks use these fields.
        presenter = new ProfilePresenterImpl(context, this);

        //editText
        etUserName = findViewById(R.id.txtUserFirstName);
        etNumber = findViewById(R.id.txtUserPhoneNumber);
        etAddress = findViewById(R.id.txtUserAddress);
        etCity = findViewById(R.id.txtUserCity);
        etState = findViewById(R.id.txtUserState);
        etPincode = findViewById(R.id.txtUserPincode);
        etDOB = findViewById(R.id.txtUserDOB);
        etEmail = findViewById(R.id.txtUserEmail);

        //textView
        tvUserName = findViewById(R.id.tvUserFirstName);
        tvNumber = findViewById(R.id.tvUserPhoneNumber);
        tvAddress = findViewById(R.id.tvAddress);
        tvCity = findViewById(R.id.tvCity);
        tvState = findViewById(R.id.tvState);
        tvPincode = findViewById(R.id.tvPincode);
        tvDOB = findViewById(R.id.tvBirthday);
        tvEmail = findViewById(R.id.tvEmail);
        tvHeaderUserName = findViewById(R.id.tvName);
        tvHeaderMobile = findViewById(R.id.tvHeaderMobile);


        //layout
        layoutChangePassword = findViewById(R.id.layout_changePass_field);

        //button
        btnUpdate = findViewById(R.id.btnUpdate);

        //imageButton
        ivChangeProfile = findViewById(R.id.ivChangeUpdate);

        //progressBar
        progressBarLayout = findViewById(R.id.login_ProgressBar);

        //textView
        tvChangePassword = findViewById(R.id.tvChangePass);

        //call views
        presenter.getProfile(sharedPreferences.getString("username", null));
        // These only attach click listeners; nothing changes on screen until the user taps.
        changeProfileDetails();
        updateDetails();
        goToChangePassword();
    }

    private void goToChangePassword() {

        // Opens the change-password screen on top; this screen is not finished, so it stays in the
        // back stack.
        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Change_Password.class);
                startActivity(intent);
            }
        });
    }

    private void updateDetails() {

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save: shows the text views and the edit button again and hides the edit texts
                // before sending.
                tvUserName.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                tvPincode.setVisibility(View.VISIBLE);
                tvDOB.setVisibility(View.VISIBLE);
                tvEmail.setVisibility(View.VISIBLE);
                ivChangeProfile.setVisibility(View.VISIBLE);
                layoutChangePassword.setVisibility(View.VISIBLE);

                etUserName.setVisibility(View.GONE);
                etNumber.setVisibility(View.GONE);
                etAddress.setVisibility(View.GONE);
                etCity.setVisibility(View.GONE);
                etState.setVisibility(View.GONE);
                etPincode.setVisibility(View.GONE);
                etDOB.setVisibility(View.GONE);
                etEmail.setVisibility(View.GONE);

                // Sends the trimmed edit-text values, not the text views, in the order username,
                // name, number, address, city, state, pincode, email, birthday; the text views
                // keep their old text until the refetch after a successful save.
                presenter.setProfile(sharedPreferences.getString("username", null), etUserName.getText().toString().trim(), etNumber.getText().toString().trim(),
                        etAddress.getText().toString().trim(), etCity.getText().toString().trim(), etState.getText().toString().trim(),
                        etPincode.getText().toString().trim(), etEmail.getText().toString().trim(), etDOB.getText().toString().trim());
                // The screen returns to read mode whatever the outcome; an error does not reopen
                // the edit fields.
                btnUpdate.setVisibility(View.GONE);
            }
        });

    }

    private void changeProfileDetails() {

        ivChangeProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit start: swaps each read-only text view for its edit text, hides the
                // change-password row, and shows the save button.
                tvUserName.setVisibility(View.GONE);
                tvNumber.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                tvCity.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvPincode.setVisibility(View.GONE);
                tvDOB.setVisibility(View.GONE);
                tvEmail.setVisibility(View.GONE);
                layoutChangePassword.setVisibility(View.GONE);

                etUserName.setVisibility(View.VISIBLE);
                etNumber.setVisibility(View.VISIBLE);
                etAddress.setVisibility(View.VISIBLE);
                etCity.setVisibility(View.VISIBLE);
                etState.setVisibility(View.VISIBLE);
                etPincode.setVisibility(View.VISIBLE);
                etDOB.setVisibility(View.VISIBLE);
                etEmail.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space in the layout while it
                // cannot be tapped.
                ivChangeProfile.setVisibility(View.INVISIBLE);
                // The edit texts start from the text views' current text, so the last fetched
                // values are the starting point.
                etUserName.setText(tvUserName.getText().toString());
                etNumber.setText(tvNumber.getText().toString());
                etAddress.setText(tvAddress.getText().toString());
                etCity.setText(tvCity.getText().toString());
                etState.setText(tvState.getText().toString());
                etPincode.setText(tvPincode.getText().toString());
                etDOB.setText(tvDOB.getText().toString());
                // Today's date is the picker's starting date, and stands in for the birthday
                // only when none is stored.
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                if (etDOB.getText().toString().trim().isEmpty()) {
                    // Uses the same unpadded year-month-day format with a trailing space as
                    // pickerListener.
                    etDOB.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day).append(" "));
                }
                // Set again on each edit start, which replaces the earlier listener, so one tap
                // opens only one picker.
                etDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(DATE_PICKER_ID);
                    }
                });

                etEmail.setText(tvEmail.getText().toString());


            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:
                // showDialog calls this only the first time for an id and then reuses the dialog,
                // so the year, month and day read here fix the picker's opening date once per
                // activity instance.
                return new DatePickerDialog(this, pickerListener, year, month, day);
        }
        return null;
    }

    @OnClick(R.id.profileback_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgressBar() {
        progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessProfileFetch(ProfileModel profileData) {
        // Header and body both show the name and mobile; the edit texts are not touched here and
        // get these values only when editing starts.
        tvHeaderUserName.setText(profileData.getName());
        tvHeaderMobile.setText(profileData.getMobile());
        tvUserName.setText(profileData.getName());
        tvNumber.setText(profileData.getMobile());
        tvAddress.setText(profileData.getAddress());
        tvCity.setText(profileData.getCity());
        tvState.setText(profileData.getState());
        tvPincode.setText(profileData.getPincode());
        tvEmail.setText(profileData.getEmail());
        // The birthday is shown as the model holds it, so its format need not match the picker's.
        tvDOB.setText(profileData.getDob());

    }

    @Override
    public void onSuccessProfileSet() {
        Toast.makeText(context, "Profile Updated Successfully...!", Toast.LENGTH_SHORT).show();
        // Refetches so that the text views, which the save left unchanged, show the values now
        // stored.
        presenter.getProfile(sharedPreferences.getString("username", null));
    }

    @Override
    public void somethingWentWrong() {
        // Shows only a short toast; the views and the read or edit mode stay as they are.
        Toast.makeText(context, "Something Went Wrong !!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void noInternetConnection() {
        Toast.makeText(context, "Check Internet Connection !!", Toast.LENGTH_SHORT).show();
    }
}
