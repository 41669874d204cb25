package com.solromex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solromex.R;
import com.solromex.connection.AppController;

import java.util.Arrays;

/**
 * Signs the user in through the Facebook login before a chat with the school's staff. The screen
 * shows how the sign-in ended and stays open.
 */
public class AppWithFacebookLoginActivity extends AppCompatActivity {

    CallbackManager callbackManager;
    TextView txtLoginStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_login);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.module_name)).setTypeface(AppController.tazRegular);
        txtLoginStatus = (TextView) findViewById(R.id.txt_login_status);
        txtLoginStatus.setTypeface(AppController.tazRegular);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                txtLoginStatus.setText(R.string.str_chat_sign_in);
            }

            @Override
            public void onCancel() {
                txtLoginStatus.setText(R.string.str_sign_in_cancelled);
            }

            @Override
            public void onError(FacebookException error) {
                txtLoginStatus.setText(R.string.str_sorry_try_again);
            }
        });
        findViewById(R.id.btn_facebook_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        signIn();
    }

    private void signIn() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
