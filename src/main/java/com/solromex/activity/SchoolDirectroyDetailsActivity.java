/*
 * Shows the contact details of one directory entry whose id arrives in the launching intent,
 * fetching them from the server and keeping a copy in a local table. onCreate stores that id in
 * TeId, which every fetch sends and every database query filters on. A successful response is
 * written to the views, upserted into school_dirctroy_list_details and then read back through
 * saveDirdeatils, so the views end up showing the stored row. A failed request shows the stored
 * row and then lets isInternetOn choose between an error dialog and a snackbar. Taps on the email,
 * phone and chat views open other screens.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfDiirectroyObject;
import com.solromex.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolDirectroyDetailsActivity extends AppCompatActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{


    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshDirectroy;
    TextView txtTename,txtTepost,txtTemobileno,txtTeemailid,txtTeid,txtactionTitale,txtChat;
    LinearLayout linerPost;
    ImageView imgPost;
    Intent intent;
    CircleImageView imgTeprofile;
    /**
     * Database helper created in onCreate; the queries below go through its static methods, not
     * this instance.
     */
    MyDbSource myDbSource;
    /**
     * One ContentValues reused for every upsert; it is cleared after each insert or update so
     * values from one response never leak into the next write.
     */
    ContentValues contentValues;
    /**
     * TeId is set once in onCreate from the intent and used as the row key; TeGender is written
     * only by saveDirdeatils, because onResponse declares a local of the same name.
     */
    String TeId,TeGender;
    Toolbar mToolbar;
    Activity act;
    String imagurl;
    Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_directroy_display);

        act=SchoolDirectroyDetailsActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource=new MyDbSource(this);
        contentValues=new ContentValues();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshDirectroy = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_directroy);
        txtTename=(TextView)findViewById(R.id.txt_te_name);
        txtTename.setTypeface(AppController.tazRegular);
        txtTemobileno=(TextView)findViewById(R.id.txt_te_mobileno);
        txtTemobileno.setTypeface(AppController.tazRegular);
        txtTepost=(TextView)findViewById(R.id.txt_te_post);
        txtTepost.setTypeface(AppController.tazRegular);
         imgPost=(ImageView) findViewById(R.id.img_post);
         linerPost=(LinearLayout)findViewById(R.id.liner_post);
         imgTeprofile=(CircleImageView)findViewById(R.id.profile_image);
        txtTeemailid=(TextView)findViewById(R.id.txt_te_eamilid);
        txtTeemailid.setTypeface(AppController.tazRegular);
        txtTeemailid.setOnClickListener(this);
        txtTeid=(TextView)findViewById(R.id.txt_te_id);
        txtChat=(TextView)findViewById(R.id.txt_chat_teacher);
        txtChat.setOnClickListener(this);
        txtChat.setTypeface(AppController.tazRegular);


        // The caller must put a serialized SchoolListOfDiirectroyObject under the key
        // "SchoolDirobj"; only its teacher id is used here.
        SchoolListOfDiirectroyObject diirectroyObject =(SchoolListOfDiirectroyObject) getIntent().getSerializableExtra("SchoolDirobj");

        TeId = diirectroyObject.getTeId();

        txtTemobileno.setOnClickListener(this);
        getschoolDirDatils();

        mSwipeRefreshDirectroy.setOnRefreshListener(this);
        // post defers the spinner and the second fetch until the view's message queue runs, after
        // the layout is attached; setting refreshing directly in onCreate may not show the
        // indicator.
        mSwipeRefreshDirectroy.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshDirectroy.setRefreshing(true);
                getschoolDirDatils();
            }
        });
    }

    @Override
    public void onRefresh() {
        getschoolDirDatils();
    }

    /**
     * Single click handler for the three clickable views, told apart by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.txt_chat_teacher:
                intent =new Intent(act,AppWithFacebookLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_te_eamilid:
                String emailid = txtTeemailid.getText().toString();
                try {
                    // The mailto URI is built from whatever text the email view currently holds.
                    // If no app handles ACTION_VIEW for it, the ActivityNotFoundException is
                    // swallowed and the tap does nothing.
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("mailto:" + emailid));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) { }
                break;
            case R.id.txt_te_mobileno:

                AlertDialog.Builder alertdailog=new AlertDialog.Builder(act);
                alertdailog.setTitle(getResources().getString(R.string.str_make_call));
                // The positive button carries the "no" label and only cancels, while the negative
                // button carries "yes" and dials. The dialog is not cancelable, so one of the two
                // must be pressed.
                alertdailog.setMessage(getResources().getString(R.string.str_are_sure_procced)).setCancelable(false).setPositiveButton(getResources().getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setNegativeButton(getResources().getString(R.string.str_yes),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id1) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + txtTemobileno.getText().toString()));
                        startActivity(intent);

                    }
                });
                alertdailog.create().show();
                break;

        }

    }


    /**
     * Starts the spinner and sends a POST whose JSON body holds only the teacher id. On success or
     * failure the spinner is turned off again, and the views are filled from the local table.
     */
    private void getschoolDirDatils() {
        mSwipeRefreshDirectroy.setRefreshing(true);

        JSONObject jsonObject=new JSONObject();
        try {
            // put fails only for a null-like key or a non-finite number, so the catch is not
            // reached for a plain String id.
            jsonObject.put(AppConfigApi.strTeacherId,TeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq =new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetDirectorylistDetails, jsonObject,  new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                JSONArray jsonResarray=new JSONArray();
                try {
                    // A response without a "response" key leaves the array empty; nothing is drawn
                    // or stored, and only the spinner is stopped.
                    if (response.has("response")) {
                        jsonResarray = response.getJSONArray("response");
                    }
                    if (jsonResarray.length() > 0) {

                        // Each element is handled on its own. A missing key makes getString or
                        // getInt throw, which skips the rest of that element and goes on with the
                        // next one.
                        for (int i = 0; i < jsonResarray.length(); i++) {
                            try {
                                JSONObject object = jsonResarray.getJSONObject(i);
                                object.getInt("teacher_id");
                                String TeName=object.getString("teacher_name");
                                String TeGender=object.getString("teacher_gender");
                                String TeMobile=object.getString("teacher_phone");
                                String TeEmail=object.getString("teacher_email");
                                String TeProfile=object.getString("profile_pic");
                                object.getString("designation");
                                String TePost=object.getString("teacher_professional");

                                // An empty professional field hides the post text, its icon and
                                // its row. Nothing in this class makes them visible again.
                                if (TePost.equals("")){
                                    txtTepost.setVisibility(View.GONE);
                                    imgPost.setVisibility(View.GONE);
                                    linerPost.setVisibility(View.GONE);
                                }
                            /* * Setting values
                            */

                                txtTename.setText(TeName);
                                txtTepost.setText(TePost);
                                txtTeemailid.setText(TeEmail);
                                txtTemobileno.setText(TeMobile);


                                // With a picture URL, Picasso loads it into a circle, showing the
                                // gender icon while loading and on error. For example, gender
                                // "female" with a URL uses ic_te_female for both. A gender other
                                // than "female" or "male" shows the default icon whether or not a
                                // URL is present.
                                if (TeProfile!=null && TeProfile.length()>0) {
                                    if (TeGender.equals("female")) {
                                        Picasso.with(act).load(TeProfile).error(R.drawable.ic_te_female).transform(new CircleTransform()).placeholder(R.drawable.ic_te_female).into(imgTeprofile);
                                    } else if (TeGender.equals("male")) {
                                        Picasso.with(act).load(TeProfile).error(R.drawable.ic_te_male).transform(new CircleTransform()).placeholder(R.drawable.ic_te_male).into(imgTeprofile);
                                    } else {
                                        imgTeprofile.setImageResource(R.drawable.ic_user_defult);
                                    }
                                }
                                else {
                                    if (TeGender.equals("female")) {
                                        imgTeprofile.setImageResource(R.drawable.ic_te_female);
                                    } else if (TeGender.equals("male")) {
                                        imgTeprofile.setImageResource(R.drawable.ic_te_male);
                                    } else {
                                        imgTeprofile.setImageResource(R.drawable.ic_user_defult);
                                    }
                                }
                            /*
                            * Data store in Db.
                            */
                                contentValues.put("teacher_id",TeId);
                                contentValues.put("teacher_name",TeName);
                                contentValues.put("teacher_phone",TeMobile);
                                contentValues.put("teacher_email",TeEmail);
                                contentValues.put("designation",TePost);
                                contentValues.put("profile_pic",TeProfile);
                                contentValues.put("teacher_gender",TeGender);
                                // Upsert: the count of rows with this id decides between insert
                                // and update. sqlEscapeString wraps the id in quotes and escapes
                                // embedded quotes. The cursor is closed before writing.
                                Cursor existing = MyDbSource.getQueryResult("select * from school_dirctroy_list_details WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(TeId));
                                int existingCount = existing.getCount();
                                existing.close();
                                if(existingCount <= 0 )
                                {
                                    MyDbSource.insert("school_dirctroy_list_details",null,contentValues);
                                    contentValues.clear();
                                }
                                else
                                {
                                    MyDbSource.update("school_dirctroy_list_details", contentValues, "teacher_id = " + DatabaseUtils.sqlEscapeString(TeId));
                                    contentValues.clear();
                                }

                                // Re-reads the stored row and overwrites the views just set, so
                                // the displayed values always match the table.
                                saveDirdeatils();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached both after the loop and after the outer JSONException, so a malformed
                // response still stops the spinner.
                mSwipeRefreshDirectroy.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or server error the cached row, if any, is shown first; then the
                // connectivity check picks the message. The boolean from isInternetOn is ignored
                // here.
                saveDirdeatils();
                isInternetOn();
                mSwipeRefreshDirectroy.setRefreshing(false);
            }
        }){
            // The only header sent is a form-urlencoded Content-Type, which overrides Volley's
            // default for the JSON body.
            @Override
            public Map<String, String>getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };


        // Every fetch cancels the pending request tagged getSchooldirectorylistDetails before
        // queueing its own. onCreate starts two fetches back to back, so only the later one
        // normally delivers, and the views and the row are not written twice.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSchooldirectorylistDetails);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getSchooldirectorylistDetails);

    }
    /*
   * show the teacher details stored in the local db..
   */
    public void saveDirdeatils(){
        // Reads every row matching TeId and writes each into the views, so with duplicates the
        // last row wins. With no row the text views keep their text: clearComposingText removes
        // only input-method composing spans. The image is cleared first, though, so it stays
        // empty.
        Utils.Log("fjjhhkjh");
        cursor = MyDbSource.getQueryResult("SELECT * FROM school_dirctroy_list_details WHERE teacher_id = "+DatabaseUtils.sqlEscapeString(TeId));
        txtTename.clearComposingText();
        txtTepost.clearComposingText();
        txtTeemailid.clearComposingText();
        txtTemobileno.clearComposingText();
        imgTeprofile.setImageDrawable(null);

        if (cursor.moveToFirst()){
            do {
                Utils.Log("::::::::::::::");
                txtTename.setText(cursor.getString(cursor.getColumnIndex("teacher_name")));
                txtTepost.setText(cursor.getString(cursor.getColumnIndex("designation")));
                txtTeemailid.setText(cursor.getString(cursor.getColumnIndex("teacher_email")));
                txtTemobileno.setText(cursor.getString(cursor.getColumnIndex("teacher_phone")));
                TeGender=cursor.getString(cursor.getColumnIndex("teacher_gender"));

                imagurl = cursor.getString(cursor.getColumnIndex("profile_pic"));

                // Unlike onResponse, a gender that is neither "female" nor "male" leaves the image
                // cleared instead of setting the default icon.
                if (imagurl!=null && imagurl.length()>0) {
                    if (TeGender.equals("female")) {
                        Picasso.with(act).load(imagurl).error(R.drawable.ic_te_female).transform(new CircleTransform()).placeholder(R.drawable.ic_te_female).into(imgTeprofile);
                    } else if (TeGender.equals("male")) {
                        Picasso.with(act).load(imagurl).error(R.drawable.ic_te_male).transform(new CircleTransform()).placeholder(R.drawable.ic_te_male).into(imgTeprofile);
                    }
                }else {
                    if (TeGender.equals("female")) {
                        imgTeprofile.setImageResource(R.drawable.ic_te_female);
                    }else if (TeGender.equals("male")) {
                        imgTeprofile.setImageResource(R.drawable.ic_te_male);
                    }
                }


            }while (cursor.moveToNext());
        }
        // The cursor is stored in a field but closed here on every call, so it must not be used
        // after this method returns.
        cursor.close();

    }
    /**
     * Called only after a failed request. A true result means the device has or is getting a
     * connection, so the failure is reported as an invalid response rather than a lost connection.
     */
    public final boolean isInternetOn() {
        boolean is=false;

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // If mobile or Wi-Fi is connected or connecting, the
        // failure is treated as a bad server response. A snackbar appears only when one is
        // disconnected. Any other state shows nothing and returns false.
        if ( stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {
            //code when connected
            if (!act.isFinishing()) {
                //show dialog
                UploadFaiedalterDailogMsg();
            }
            is=true;

        }
        else if (
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED
                        || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {

            Snackbar();
            is=false;
        }
        return is;
    }
    /**
     * getNetworkInfo returns null for a network type the device lacks; mapping that to a null
     * state makes every comparison above false instead of throwing.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? null : info.getState();
    }
    /**
     * Plain dialog with the invalid-response message; the OK listener does nothing, and pressing
     * the button just dismisses the dialog.
     */
    private void UploadFaiedalterDailogMsg(){
        android.app.AlertDialog alertDialog=new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }
    private void Snackbar(){
        // Long snackbar anchored to the coordinator layout. Its retry action has an empty handler,
        // so tapping it only dismisses the snackbar.
        Snackbar snackbar= Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
    /*
    *  Tool Bar option menu selected
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes this
            // screen; other items go to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
