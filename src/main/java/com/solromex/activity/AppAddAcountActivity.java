package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.AppAccountListAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.SessionManager;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.AppListUserObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The accounts saved in the "login" table. A tap makes that account the session's, which the
 * login screen then opens; "Add account" opens the login screen to sign another one in; "Log out"
 * tells the server and forgets the account: the first remaining one is signed in in its place, and with
 * none left the login screen asks again.
 */
public class AppAddAcountActivity extends AppCompatActivity implements View.OnClickListener {

    Activity act;
    Toolbar mToolbar;
    Intent intent;
    TextView txtactionTitale, txtAddAccount;
    ListView listAccounts;
    boolean CpmetoMenu;
    String Useremail;
    SessionManager manager;
    MyDbSource myDbSource;
    private List<AppListUserObject> accountList = new ArrayList<>();
    private AppAccountListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_add_account);
        act = this;
        myDbSource = new MyDbSource(act);
        manager = new SessionManager();

        intent = getIntent();
        // True when a home screen's drawer opened this screen, false from a login screen's Back.
        CpmetoMenu = intent.getBooleanExtra("CpmetoMenu", false);
        Useremail = intent.getStringExtra("Useremail");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(CpmetoMenu);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtAddAccount = (TextView) findViewById(R.id.txt_add_account);
        txtAddAccount.setTypeface(AppController.tazRegular);
        txtAddAccount.setOnClickListener(this);

        listAccounts = (ListView) findViewById(R.id.lst_accounts);
        adapter = new AppAccountListAdapter(act, accountList, Useremail, this);
        listAccounts.setAdapter(adapter);
        listAccounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                switchAccount(accountList.get(position), 0);
            }
        });
        showAccounts();
    }

    private void showAccounts() {
        accountList.clear();
        Cursor cursor = MyDbSource.getQueryResult("SELECT * FROM login");
        if (cursor.moveToFirst()) {
            do {
                AppListUserObject account = new AppListUserObject();
                account.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
                account.setUserflag(cursor.getString(cursor.getColumnIndex("userfalg")));
                account.setGcm_id(cursor.getString(cursor.getColumnIndex("gcm_id")));
                if ("1".equals(account.getUserflag())) {
                    account.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                    account.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                    account.setEmail(cursor.getString(cursor.getColumnIndex("student_email")));
                } else {
                    account.setTeacherId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                    account.setTeacherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
                    account.setEmail(cursor.getString(cursor.getColumnIndex("teacher_email")));
                }
                accountList.add(account);
            } while (cursor.moveToNext());
        }
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    /** The session preferences that the login screen reads ("1" student, "2" teacher), then that screen opens the account's home. */
    private void switchAccount(AppListUserObject account, int flags) {
        manager.setPreferences(act, "status", account.getUserflag());
        manager.setPreferences(act, "email", account.getEmail());
        Intent login = new Intent(act, AppLoginActivity.class);
        login.putExtra("isComeFrommSplash", true);
        login.putExtra("isAddbtn", false);
        login.setFlags(flags);
        startActivity(login);
        finish();
    }

    private void logout(final AppListUserObject account) {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.getLogoutUserType, account.getUserType());
            params.put(AppConfigApi.getLogoutGcmId, account.getGcm_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGOUT_URL, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                if (!response.optString("status").equals("true")) {
                    return;
                }
                if ("1".equals(account.getUserflag())) {
                    MyDbSource.db.delete("login", "student_id = ?", new String[]{String.valueOf(account.getStudentId())});
                } else {
                    MyDbSource.db.delete("login", "teacher_id = ?", new String[]{String.valueOf(account.getTeacherId())});
                }
                boolean signedIn = manager.getPreferences(act, "email").equals(account.getEmail());
                if (signedIn) {
                    manager.setPreferences(act, "status", "");
                    manager.setPreferences(act, "email", "");
                }
                showAccounts();
                if (accountList.isEmpty()) {
                    Intent login = new Intent(act, AppLoginActivity.class);
                    login.putExtra("isComeFrommSplash", false);
                    login.putExtra("isAddbtn", false);
                    login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(login);
                    finish();
                } else if (signedIn) {
                    // The first remaining account is signed in instead, over none of the logged-out one's screens.
                    switchAccount(accountList.get(0), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                Utils.showAlertDialog(act, getResources().getString(R.string.str_sorry_try_again), getResources().getString(R.string.str_ok));
            }
        });
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getLogout);
    }

    @Override
    public void onClick(View v) {
        if (v == txtAddAccount) {
            // isComeFrommSplash false, or the login screen would open the saved session's home at once.
            Intent login = new Intent(act, AppLoginActivity.class);
            login.putExtra("isAddbtn", true);
            login.putExtra("isComeFrommSplash", false);
            startActivity(login);
        } else if (v.getId() == R.id.txt_account_logout) {
            logout(accountList.get((Integer) v.getTag()));
        }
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
