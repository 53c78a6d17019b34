/*
 * Registration screen that collects sponsor, upper and member details and hands them to
 * RegistrationPresenterImpl, which reports back through the RegistrationView methods. Sponsor and
 * upper names are looked up on demand. Editing an id clears its shown name, a tap on the name view
 * starts the lookup, and the fetch callbacks write the result into that view. The register button
 * checks that both password fields match after trimming, then sends all values, including the
 * looked-up names, to the presenter. Errors and outcomes are shown as short toasts.
 */
package com.syrenor.mmtradmart.register;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.register.presenter.RegistrationPresenter;
import com.syrenor.mmtradmart.register.presenter.RegistrationPresenterImpl;

public class Registration extends AppCompatActivity implements RegistrationView {

    @BindView(R.id.etSponsorId)
    EditText etSponsorId;
    @BindView(R.id.layoutSponsorName)
    RelativeLayout layoutSponsorName;
    @BindView(R.id.etUpperId)
    EditText etUpperId;
    @BindView(R.id.etPosition)
    EditText etPosition;
    @BindView(R.id.etName)
    EditText etMemberName;
    @BindView(R.id.etMobileNo)
    EditText etMobileNo;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etState)
    EditText etState;
    @BindView(R.id.etPincode)
    EditText etPincode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_ProgressBar)
    FrameLayout loginProgressBar;

    @BindView(R.id.tvSponsorName)
    TextView tvSponsorName;
    @BindView(R.id.tvUpperName)
    TextView tvUpperName;
    /**
     * The activity itself, kept for toasts and for the presenter.
     */
    private Context context;
    private RegistrationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Must run after setContentView, since the views are found in the layout just set; every
        // bound field is null before this line.
        ButterKnife.bind(this);
        context = this;
        toolbarText.setText(R.string.registration);

        // The activity is both the context and the RegistrationView the presenter reports to.
        presenter = new RegistrationPresenterImpl(context, this);

        etSponsorId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A name looked up for the old id no longer holds.
                tvSponsorName.setText(null);
                tvSponsorName.setHint(R.string.sponsor_name);
                // Only a non-empty id installs a lookup click, and the new listener replaces any
                // earlier one on tvSponsorName.
                if(s.length()>0){
                    tvSponsorName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The lookup runs when the name is tapped, not while the id is typed.
                            presenter.getSponsorName(s.toString());
                            // Clears the shown name on each lookup. The fetch callbacks then write
                            // either the fetched name or, as the hint, an invalid-id message.
                            tvSponsorName.setText(null);
                        }
                    });
                }
            }
        });

        etUpperId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Unlike the sponsor watcher, this one always installs the click listener and checks
            // for an empty id at click time instead.
            @Override
            public void afterTextChanged(Editable s) {
                tvUpperName.setText(null);
                tvUpperName.setHint(R.string.upper_name);

                tvUpperName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty id sends no lookup, but the name is still cleared below.
                        if(s.length()>0){
                            presenter.getUpperName(s.toString());
                        }
                        tvUpperName.setText(null);
                    }
                });


            }
        });
    }

    @Override
    public void showProgressBar() {
        loginProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        loginProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void onSuccessfulRegistration(String memberId) {
        // The new member id appears only briefly as a short toast, and the screen stays open.
        Toast.makeText(context,"Member Id: "+memberId,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessfulSponsorFetch(String name) {
        // Filling the text, not the hint, is what lets btnRegister submit this name.
        tvSponsorName.setText(name);
    }

    @Override
    public void onSuccessfulUpperFetch(String name) {
        // As with the sponsor name, only text set here is read by btnRegister.
        tvUpperName.setText(name);

    }

    @Override
    public void somethingWentWrong() {
        Toast.makeText(context,"Something Went Wrong !!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noInternetConnection() {
        Toast.makeText(context,"Check Internet Connection !!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noInvalidUpperId() {
        // The message shows as the hint, so btnRegister submits no upper name.
        tvUpperName.setHint(R.string.invalid_upper);
        Toast.makeText(context,"Invalid Upper Id....!!!",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void noInvalidSponsorId() {
        // The message shows as the hint, so btnRegister submits no sponsor name.
        tvSponsorName.setHint(R.string.invalid_sponsor);
        Toast.makeText(context,"Invalid Sponsor Id....!!!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void positionUsed(String message) {
        // Shows the message from the presenter as it is.
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();

    }

    @OnClick({R.id.backArrow, R.id.btnRegister})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.backArrow:
                // Closes the screen without sending anything entered.
                finish();
                break;
            case R.id.btnRegister:
                // The sponsor and upper names come from the lookup text views, so they carry
                // the name the last lookup for the current id found. Every value is trimmed.
                // etConfirmPassword is only checked against etPassword, not passed on.
                if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                    // On a mismatch nothing is sent and the entered values stay in place for
                    // correction.
                    Toast.makeText(context,"Password And Confirm Password Do Not Match !!",Toast.LENGTH_SHORT).show();
                    break;
                }
                // Arguments go in this order: sponsor id and name, upper id and name, member name,
                // position, mobile, address, city, state, pincode, password.
                presenter.register(etSponsorId.getText().toString().trim(),
                        tvSponsorName.getText().toString().trim(),
                        etUpperId.getText().toString().trim(),
                        tvUpperName.getText().toString().trim(),
                        etMemberName.getText().toString().trim(),
                        etPosition.getText().toString().trim(),
                        etMobileNo.getText().toString().trim(),
                        etAddress.getText().toString().trim(),
                        etCity.getText().toString().trim(),
                        etState.getText().toString().trim(),
                        etPincode.getText().toString().trim(),
                        etPassword.getText().toString().trim()
                );

                break;
        }
    }
}
