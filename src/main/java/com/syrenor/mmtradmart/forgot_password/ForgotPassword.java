/*
 * Hosts the forgot-password screen. It binds its views, reads the stored username from the
 * "userCredentials" preferences, and passes it with the trimmed mobile number to an FPresenter.
 * Results come back through the ForgotPasswordView methods, which toggle the progress overlay and
 * show one toast per outcome. Unlike the change-password screen, success stays on this page. The
 * presenter is created only after binding.
 */
package com.syrenor.mmtradmart.forgot_password;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.forgot_password.presenter.FPresenter;
import com.syrenor.mmtradmart.forgot_password.presenter.FPresenterImpl;

public class ForgotPassword extends AppCompatActivity implements ForgotPasswordView {

    private FPresenter presenter;
    private Context context;
    private SharedPreferences sharedPreferences;

    @BindView(R.id.etMobileNumber)
    EditText etMobileNo;

    @BindView(R.id.btnSignIn)
    Button btnSignIn;

    @BindView(R.id.login_ProgressBar)
    FrameLayout loginProgressBar;

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.toolbarText)
    TextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        this.context=this;
        // Binding must come before toolbarText is set below, or that call would throw a
        // NullPointerException.
        ButterKnife.bind(this);
        this.presenter=new FPresenterImpl(context,this);
        this.sharedPreferences =getSharedPreferences("userCredentials",MODE_PRIVATE);
        toolbarText.setText(R.string.forgot_pass);
    }

    @Override
    public void showProgressBar() {
        loginProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        loginProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        // Only a toast is shown, and the screen is neither closed nor left.
        Toast.makeText(context,"You Will Get Your New Password in SMS.",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void noInternetConnection() {
        Toast.makeText(context,"Check Internet Connection !!",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void somethingWentWrong() {
        Toast.makeText(context,"Something Went Wrong !!",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void wrongMemberId()
    {
        // Shown for the wrongMemberId outcome; the message points the user at the mobile number
        // field.
        Toast.makeText(context,"Enter Your Correct Mobile No..!",Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btnSignIn,R.id.backArrow})
    public void onViewClicked(View view) {

        // The clicked view's id selects the action, and both ids are registered in the annotation
        // above.
        switch (view.getId()) {

            case R.id.btnSignIn:

                // The number is trimmed but not validated here, so an empty field passes on as an
                // empty string.
                String mobile=etMobileNo.getText().toString().trim();

                // The stored username goes first, or null if none is saved, followed by the mobile
                // number.
                presenter.getNewPassword(sharedPreferences.getString("username",null),mobile);

                break;

            case R.id.backArrow:
                finish();
                break;
        }
    }
}
