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

import com.solromex.R;
import com.solromex.adapter.SchoolGuestGalleryImagesAdapter;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolGuestGalleryObject;
import com.solromex.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed set of placeholder gallery items built in code. No network request or database
 * read fills this list.
 */
public class SchoolGuestGalleryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = SchoolGuestGalleryActivity.class
            .getSimpleName();

    SwipeRefreshLayout mSwipeRefreshGallery;
    SchoolGuestGalleryImagesAdapter adapter;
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
    private List<SchoolGuestGalleryObject> arrgalleryList = new ArrayList<>();
    String loginSchoolid;
    ContentValues contentValues;
    MyDbSource myDbSource;
    Cursor cursor;

    /**
     * Sets the content view of the given {@link Activity}. Content view is set to <code>activity_school_guest_gallery</code>
     *
     * @param savedInstanceState
     * @return None
     * @throws None
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_guest_gallery);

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
        // The activity must be started with extras; getExtras() returns null otherwise and this
        // line throws.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshGallery = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_gallery);
        txtGlleryAlter = (TextView) findViewById(R.id.txt_gallery_Alret);
        txtGlleryAlter.setTypeface(AppController.tazRegular);
        getWidgets();

        // The adapter holds arrgalleryList itself. Items that getData adds during onCreate appear
        // on the first layout pass, which comes after onCreate returns.
        SetAdapter();
        getData();
        mSwipeRefreshGallery.setOnRefreshListener(this);
        // Each getData call clears the list and adds the four entries again, so after onCreate,
        // this posted call and each pull-to-refresh it holds 4.
        mSwipeRefreshGallery.post(
                new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshGallery.setRefreshing(true);
                        // Reload the list of items
                        getData();
                    }
                }
        );

    }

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
        recyclerViewMain.addItemDecoration(new SpacesItemDecoration(2, spacing, true, 0));
    }


    /**
     * Dividing both widths by density cancels out, so this is widthPixels over the thumbnail size
     * in pixels. For example, 360dp over 120dp gives 3 columns. A screen narrower than one
     * thumbnail gives 0.
     */
    private int getColumnCount() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        float colWidth = getResources().getDimension(R.dimen.thumbnail_width) / displayMetrics.density;
        return (int) (screenWidth / colWidth);
    }


    /**
     * Fills the gallery list with fixed placeholder items
     *
     * @param None
     * @return None
     * @throws None
     */
    private void getData() {
        // The data is added synchronously, so the spinner is switched off at once. This also
        // cancels the setRefreshing(true) made just before in the posted Runnable.
        mSwipeRefreshGallery.setRefreshing(false);

            arrgalleryList.clear();
            arrgalleryList.add(new SchoolGuestGalleryObject(R.drawable.ic_attchment, "School",false));
            arrgalleryList.add(new SchoolGuestGalleryObject(R.drawable.ic_attchment, "School",false));
            arrgalleryList.add(new SchoolGuestGalleryObject(R.drawable.ic_attchment, "School",false));
            arrgalleryList.add(new SchoolGuestGalleryObject(R.drawable.ic_attchment, "School",false));
            adapter.notifyDataSetChanged();

    }

    /**
     * This function is used to set the apter to gallery screen
     *
     * @param
     * @return
     */
    private void SetAdapter() {
        recyclerViewMain.setHasFixedSize(true);
        mLayoutManager = new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerViewMain.setLayoutManager(mLayoutManager);

        // The three string lists are never added to in this class; only arrgalleryList is filled.
        adapter = new SchoolGuestGalleryImagesAdapter(act, images, textImgName, txtalbumId, arrgalleryList, getColumnCount());
        recyclerViewMain.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Set the configuration changes for the screen orientation
     *
     * @param Configuration
     * @return
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;

        // This runs only when the activity handles orientation changes itself. The staggered
        // layout is then replaced by a fixed grid of 3 columns in landscape and 2 otherwise.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                recyclerViewMain.setLayoutManager(new GridLayoutManager(SchoolGuestGalleryActivity.this, 3));
                break;
            default:
                recyclerViewMain.setLayoutManager(new GridLayoutManager(SchoolGuestGalleryActivity.this, 2));
                break;
        }
        super.onConfigurationChanged(newConfig);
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
        getBaseContext();
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // If mobile or Wi-Fi is up, the
        // try-again dialog is shown and true is returned.
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED
                || mobileInfo.getState() == NetworkInfo.State.CONNECTING))
                || (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING
                || wifiInfo.getState() == NetworkInfo.State.CONNECTED))) {
            // Skips the dialog while the activity is finishing, since its window is going away.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {

            Snackbar();
            return false;
        } else {
            return false;
        }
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
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Show Alert Dialogue asking the user to try again
     *
     * @param None
     * @return None
     * @throws None
     */
    private void UploadFaiedalterDailogMsg() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(act);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setMessage(getResources().getString(
                R.string.str_sorry_try_again));
        // The empty listener leaves the default behaviour, where pressing the button dismisses the
        // dialog.
        alertDialog.setButton(getResources().getString(
                R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

}
