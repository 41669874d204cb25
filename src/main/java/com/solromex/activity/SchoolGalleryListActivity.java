/*
 * Shows a school's photo albums in a grid, fetching the album list from the server by school id
 * and mirroring it into the local gallery table. onCreate finds the views, builds the staggered
 * grid and adapter, then calls getData, which posts a Volley request. The response handler clears
 * and refills the table, and saveGallery rebuilds arrgalleryList from it before the adapter is
 * notified. On a network error the list is rebuilt from whatever the table already holds, and
 * isInternetOn chooses between an invalid-response dialog and a no-internet snackbar.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolGalleryImagesAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.connection.VolleyErrorHelper;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfGalleryObject;
import com.solromex.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolGalleryListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = SchoolGalleryListActivity.class
            .getSimpleName();

    SwipeRefreshLayout mSwipeRefreshGallery;
    SchoolGalleryImagesAdapter adapter;
    CoordinatorLayout coordinatorLayout;
    Toolbar mToolbar;
    Intent intent;
    Activity act;
    private RecyclerView recyclerViewMain;
    StaggeredGridLayoutManager mLayoutManager;
    TextView txtGlleryAlter, txtactionTitale;
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> textImgName = new ArrayList<>();
    private ArrayList<String> txtalbumId = new ArrayList<>();
    /**
     * Backing list for the displayed albums; saveGallery clears and refills this same list object
     * rather than assigning a new one, so the adapter built in SetAdapter keeps pointing at the
     * current contents.
     */
    private List<SchoolListOfGalleryObject> arrgalleryList = new ArrayList<>();
    String loginSchoolid;
    /**
     * Reusable buffer for one gallery row; each album's values are put in, written, then cleared
     * so the next album starts empty.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    /**
     * Set and closed by saveGallery on each call; it holds no open result between calls.
     */
    Cursor cursor;

    /**
     * Sets the content view of the given {@link Activity}. Content view is set to <code>activity_gallery</code>
     *
     * @param savedInstanceState
     * @return None
     * @throws None
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        intent = getIntent();
        // getExtras() must be non-null when the screen starts; a missing loginSchoolid key leaves
        // the id null, and it is then sent as-is in every request.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshGallery = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_gallery);
        txtGlleryAlter = (TextView) findViewById(R.id.txt_gallery_Alret);
        txtGlleryAlter.setTypeface(AppController.tazRegular);
        // Order matters: getWidgets must assign recyclerViewMain before SetAdapter uses it, and
        // the swipe layout and alert text must be found before getData, whose callbacks and
        // saveGallery touch both.
        getWidgets();

        SetAdapter();
        getData();
        mSwipeRefreshGallery.setOnRefreshListener(this);
        // The posted Runnable runs after onCreate returns, once the layout is attached. It starts
        // a second fetch with the same request tag getAlbumlist as the one above.
        mSwipeRefreshGallery.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshGallery.setRefreshing(true);
                        // Download or get updated list of items from server
                        getData();
                    }
                }
        );

    }

    /**
     * Pull-to-refresh repeats the same fetch; getData cancels any pending album request first, so
     * rapid pulls leave one request in flight.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Finds the recycler view and adds spacing between its items
     *
     * @param None
     * @return None
     * @throws None
     */
    private void getWidgets() {
        recyclerViewMain = (RecyclerView) findViewById(R.id.my_recycler_view);
        int spacing = getResources().getDimensionPixelSize(R.dimen.common_5_dp);
        // Added only once, since getWidgets runs only from onCreate; onConfigurationChanged swaps
        // the layout manager but keeps this decoration.
        recyclerViewMain.addItemDecoration(new SpacesItemDecoration(2, spacing, true, 0));
    }


    /**
     * Density cancels out, so this is widthPixels divided by the thumbnail width in pixels,
     * truncated: a 360 dp wide screen with a 120 dp thumbnail gives 3 columns, and with 170 dp it
     * gives 2.
     */
    private int getColumnCount() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        float colWidth = getResources().getDimension(R.dimen.thumbnail_width) / displayMetrics.density;
        return (int) (screenWidth / colWidth);
    }


    /**
     * Fetch the gallery list from server
     *
     * @param None
     * @return None
     * @throws None
     */
    private void getData() {
        // Shows the spinner for every call, including the direct one in onCreate; each listener
        // below turns it off on its own path.
        mSwipeRefreshGallery.setRefreshing(true);

        // Forming volley request
        JSONObject requestObject = new JSONObject();
        try {
            // The request body is a JSON object with the school id as its only field.
            requestObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strGetAlbumList,
                requestObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray array = new JSONArray();
                try {
                    // A literal "false" means no albums; only the alert is shown, and the table
                    // and list are left as they were. A missing "response" key throws here,
                    // skipping to the catch with array still empty, so only the spinner is
                    // stopped.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        txtGlleryAlter.setVisibility(View.VISIBLE);
                        mSwipeRefreshGallery.setRefreshing(false);
                    } else {
                        array = response.getJSONArray("response");
                        // Clearing the table before refilling it drops albums the server no longer
                        // returns. With an empty array the table ends up empty, and the list is
                        // rebuilt from it here.
                        myDbSource.delete("gallery");
                        // Rebuilds the list from the now-empty table, so the grid briefly shows no
                        // albums and the empty-alert text becomes visible until the loop below
                        // refills it.
                        saveGallery();
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                    // Skipped for an empty array, and also after the "false" case or a parse
                    // failure, because array keeps its empty initial value.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                JSONObject object = array.getJSONObject(i);
                                Utils.Log("Gallry .................................." + object);
                                String gImage = object.getString("gallery_image_name");
                                String gName = object.getString("album_name");
                                Integer albumId = object.getInt("album_id");
                                contentValues.put("album_id", albumId);
                                contentValues.put("album_name", gName);
                                contentValues.put("gallery_image_name", gImage);

                                // Because the table was just cleared, this lookup finds a row only
                                // when the array repeats an album_id; in that case the later entry
                                // overwrites the earlier row instead of adding a second one.
                                Cursor mCursor = myDbSource.getQueryResult("select * from gallery WHERE  album_id = '" + albumId + "'");
                                if (mCursor.getCount() <= 0) {
                                    myDbSource.insert("gallery", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("gallery", contentValues, "album_id = '" + albumId + "'");
                                    contentValues.clear();
                                }
                                mCursor.close();
                                // Re-reads the whole table after every album, so for n albums the
                                // list is rebuilt n times; only the state after the last write is
                                // displayed, since notify runs once after the loop.
                                saveGallery();
                            } catch (JSONException e) {
                            }

                        }
                        adapter.notifyDataSetChanged();
                    }


                mSwipeRefreshGallery.setRefreshing(false);

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Offline path: the list is filled from rows saved by earlier successful
                        // fetches, so albums remain visible without a connection, or the empty
                        // alert shows if none were ever saved.
                        saveGallery();
                        adapter.notifyDataSetChanged();
                        // Its boolean result is not used here; the call matters only for showing
                        // the dialog or snackbar.
                        isInternetOn();
                        mSwipeRefreshGallery.setRefreshing(false);
                        String message = VolleyErrorHelper.getMessage(
                                error, act);
                        if (message!= null){
                            Utils.Log("Erroe"+message);
                        }

                    }
                }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                // The returned map holds only the Content-Type entry.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Cancelling pending request and adding request to volley request queue
        AppController.getInstance().cancelPendingRequests(
                RequestQueue.getAlbumlist);
        // Both getData calls use tag getAlbumlist, the same tag cancelled just above.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,
                RequestQueue.getAlbumlist);
    }

    /**
     * This function is used to set the apter to gallery screen
     *
     * @param
     * @return
     */
    private void SetAdapter() {
        recyclerViewMain.setHasFixedSize(true);
        // Span count comes from getColumnCount at creation time; the grid is not recomputed later
        // except by onConfigurationChanged, which substitutes a fixed two or three column
        // GridLayoutManager.
        mLayoutManager = new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerViewMain.setLayoutManager(mLayoutManager);

        adapter = new SchoolGalleryImagesAdapter(act, images, textImgName, txtalbumId, arrgalleryList, getColumnCount());
        // The LayoutManager extra must be present; the adapter is attached only when it equals
        // Gallery, otherwise getData still fills the list and the table but nothing is shown.
        if (getIntent().getStringExtra("LayoutManager").equals("Gallery"))
            recyclerViewMain.setAdapter(adapter);

    }

    /**
     * Set the configuration changes for the screen orientation
     *
     * @param Configuration
     * @return
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This callback runs only for changes the activity declares it handles; otherwise Android
        // recreates the activity and onCreate builds the staggered grid again.
        int orientation = newConfig.orientation;

        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                recyclerViewMain.setLayoutManager(new GridLayoutManager(SchoolGalleryListActivity.this, 3));
                break;
            default:
                recyclerViewMain.setLayoutManager(new GridLayoutManager(SchoolGalleryListActivity.this, 2));
                break;
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Loads the gallery albums saved in the local database into the list
     *
     * @param
     * @return
     */
    private void saveGallery() {
        // Sorting by album_id descending puts the highest id first; the loop keeps that order in
        // arrgalleryList.
        cursor = myDbSource.getQueryResult("SELECT * FROM gallery ORDER BY album_id DESC");
        arrgalleryList.clear();
        // moveToFirst is false for an empty table, so the list stays empty and the alert below
        // becomes visible.
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfGalleryObject obj = new SchoolListOfGalleryObject();
                obj.setgName(cursor.getString(cursor.getColumnIndex("album_name")));
                obj.setgImage(cursor.getString(cursor.getColumnIndex("gallery_image_name")));
                obj.setAlbumId(cursor.getString(cursor.getColumnIndex("album_id")));
                arrgalleryList.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Keeps the empty-state text in step with the list after every rebuild, whether from a
        // response or the error path.
        txtGlleryAlter.setVisibility(arrgalleryList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * check to see if there is internet connectivity or not
     *
     * @param None
     * @return None
     * @throws None
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // If mobile or Wi-Fi is up, the
        // failed request is blamed on the response and a dialog is shown.
        if (hasState(connec, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED)
                || hasState(connec, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING)
                || hasState(connec, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING)
                || hasState(connec, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)) {
            // Skipped while the activity is finishing, since a dialog cannot be shown on a window
            // that is going away.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (hasState(connec, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED)
                || hasState(connec, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)) {

            // Reached when neither network is connected or connecting and at least one reports
            // DISCONNECTED; if both report other states or are absent, nothing is shown and false
            // is returned.
            Snackbar();
            return false;
        } else {
            return false;
        }
    }

    private static boolean hasState(ConnectivityManager connec, int type, NetworkInfo.State state) {
        // getNetworkInfo returns null for a network type the device lacks, which counts as not
        // being in the requested state.
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }

    /**
     * Handles the options menu items; the home button closes the screen
     *
     * @param MenuItem - item
     * @return None
     * @throws None
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Explicitly call up on the ActionBar icon when tapped
        switch (id) {
            // The home arrow is enabled in onCreate; tapping it just finishes this screen and
            // returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * show snackbar when there is no internet connection
     *
     * @param None
     * @return None
     * @throws None
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // Uses the design library's id for the message view inside the bar so its text color can
        // be changed.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Show Alert Dialogue with the invalid response message
     *
     * @param None
     * @return None
     * @throws None
     */
    private void UploadFaiedalterDailogMsg() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(act);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setMessage(getResources().getString(
                R.string.str_invalid_reponse));
        // The OK listener is empty; the dialog's own button handling dismisses it, and nothing
        // else follows.
        alertDialog.setButton(getResources().getString(
                R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

}
