/*
 * Shows the sign-in screen and routes its actions. The login button passes the trimmed username
 * and password to MainPresenterImpl, which answers through the MainActivityView callbacks. A
 * "logged" flag in the "login" preferences file lets a returning user skip straight to
 * ShoppingActivity. On success the flag is set and the username is saved in the "userCredentials"
 * file. The text links open the registration and forgot-password screens.
 */
package com.syrenor.mmtradmart.sign_in;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.forgot_password.ForgotPassword;
import com.syrenor.mmtradmart.register.Registration;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;
import com.syrenor.mmtradmart.sign_in.model.LoginModel;
import com.syrenor.mmtradmart.sign_in.presenter.MainPresenter;
import com.syrenor.mmtradmart.sign_in.presenter.MainPresenterImpl;

public class MainActivity extends AppCompatActivity implements MainActivityView {

    private EditText etUserName,etPass;
    private Button btnLogin;
    private TextView tvForgotPass,tvRegister;

    private SharedPreferences sp,sharedPreferences;
    private Context context;
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context=this;
        // The "login" file holds only the boolean "logged" flag that checkLogin reads.
        sp=context.getSharedPreferences("login",Context.MODE_PRIVATE);

        etUserName=findViewById(R.id.etUsername);
        etPass=findViewById(R.id.etPassword);
        btnLogin=findViewById(R.id.btnSignIn);
        tvForgotPass=findViewById(R.id.tvForgotPass);
        tvRegister=findViewById(R.id.tvRegisterNow);
        // A separate "userCredentials" file stores the signed-in username.
        sharedPreferences = getSharedPreferences("userCredentials", Context.MODE_PRIVATE);

        presenter=new MainPresenterImpl(context,this);
        // Listeners are wired before checkLogin. If checkLogin finishes the activity, the
        // remaining setup still runs on a closing screen.
        performLogin();
        checkLogin();
        goToForgotPassword();
        goToRegistration();
    }

    private void goToRegistration() {

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Registration.class);
                startActivity(intent);
            }
        });
    }

    private void goToForgotPassword() {
        tvForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForgotPassword.class);
                startActivity(intent);
            }
        });
    }

    private void checkLogin() {
        // The flag defaults to false, so a first launch stays on the sign-in screen.
        if(sp.getBoolean("logged",false)){
            goToDashBoard();
            // finish() takes the sign-in screen off the back stack, so Back from the dashboard
            // does not return here.
            finish();
        }
    }

    private void performLogin() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so leading or trailing spaces are never sent. Empty
                // input is still passed on to the presenter.
                String username=etUserName.getText().toString().trim();
                String password=etPass.getText().toString().trim();
                presenter.login(username,password);
            }
        });
    }

    private void goToDashBoard(){
        Intent intent=new Intent(getApplicationContext(),ShoppingActivity.class);
        // The "ClassName" extra is set to "0" on both the auto-login and the fresh-login path.
        intent.putExtra("ClassName","0");
        startActivity(intent);
    }

    @Override
    public void onSuccessfulLogin(LoginModel loginModel) {
        // The username saved is read again from the text field when the reply arrives, not taken
        // from loginModel.
        sp.edit().putBoolean("logged", true).apply();
        sharedPreferences.edit().putString("username", etUserName.getText().toString().trim()).apply();
        // Unlike checkLogin, this path does not call finish, so the sign-in screen stays on the
        // back stack.
        goToDashBoard();
    }

    @Override
    public void somethingWentWrong() {
        Toast.makeText(context, "Something Went Wrong !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noInternetConnection() {
        Toast.makeText(context, "Check Internet Connection !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void wrongUsername() {
        Toast.makeText(context, "Your Username or Password Wrong !!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both progress methods are empty, and MainPresenterImpl never calls them.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }
}
