/*
 * Hosts the change-password screen. It binds its views with ButterKnife, reads the stored username
 * from the "userCredentials" preferences, and hands both trimmed passwords to a presenter. The
 * presenter calls back through the ChangePasswordView methods to toggle the progress overlay and
 * report the outcome, and success opens ShoppingActivity. onCreate must run before any click,
 * because it binds the views and creates the presenter.
 */
package com.syrenor.mmtradmart.change_password;

import android.content.Context;
import android.content.Intent;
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
import com.syrenor.mmtradmart.change_password.presenter.ChangePasswordPresenter;
import com.syrenor.mmtradmart.change_password.presenter.ChangePasswordPresenterImpl;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;

public class Change_Password extends AppCompatActivity implements ChangePasswordView{

    /**
     * Kept so the toasts and intents built inside callbacks use this activity.
     */
    private Context context;
    /**
     * Private "userCredentials" store; only its "username" entry is read here.
     */
    private SharedPreferences sharedPreferences;
    private ChangePasswordPresenter presenter;

    @BindView(R.id.etOldPass)
    EditText etOldPassword;
    @BindView(R.id.etNewPass)
    EditText etNewPassword;

    @BindView(R.id.btnChangePass)
    Button btnChangePass;

    @BindView(R.id.login_ProgressBar)
    FrameLayout loginProgressBar;

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.toolbarText)
    TextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__password);

        // Binding must happen before toolbarText is used below, otherwise that field is still
        // null.
        ButterKnife.bind(this);
        this.context=this;
        this.sharedPreferences =getSharedPreferences("userCredentials",MODE_PRIVATE);
        // The presenter holds this activity as its view, so presenter callbacks land on the
        // methods below.
        this.presenter=new ChangePasswordPresenterImpl(context,this);

        toolbarText.setText(R.string.change_password);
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
        Toast.makeText(context,"Your Password Has Changed Successfully!!!",Toast.LENGTH_SHORT).show();
        // This activity is not finished, so it stays on the back stack beneath the shopping
        // screen.
        Intent intent=new Intent(context,ShoppingActivity.class);
        intent.putExtra("ClassName","0");
        startActivity(intent);
    }

    @Override
    public void noInternetConnection() {
        Toast.makeText(context,"Check Internet Connection !!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void somethingWentWrong() {
        Toast.makeText(context,"Something Went Wrong !!",Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btnChangePass,R.id.backArrow})
    public void onViewClicked(View view) {

        // Both buttons share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {


            case R.id.backArrow:
                finish();
                break;

            case R.id.btnChangePass:

                // Leading and trailing spaces typed in either field are not sent, and empty fields
                // pass on as empty strings with no check here.
                String oldPass=etOldPassword.getText().toString().trim();
                String newPass=etNewPassword.getText().toString().trim();

                // If no "username" is stored, getString returns the null default, and null is sent
                // as the member id.
                presenter.changePassWord(sharedPreferences.getString("username",null),oldPass,newPass);

                break;
        }
    }
}
