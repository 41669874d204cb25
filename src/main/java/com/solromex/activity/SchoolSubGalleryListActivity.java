/*
 * Shows one album's photos in a two-column grid that is always drawn from the local table, never
 * straight from a reply. onCreate draws whatever is already stored for the album and then starts a
 * fetch; a swipe runs the same fetch. When a reply parses, the album's stored rows are swapped for
 * the new ones, and every path ends by redrawing from the table. The grid adapter holds arrPhotos,
 * and showPhotos refills that list in place.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.TeacherAddGalleryAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.helper.MyDb;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfGalleryObject;
import com.solromex.views.SpacesItemDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The photos of one album in a grid, titled with the album's name. Each fetch is kept in the
 * gallery_sub table and the grid is rebuilt from it, so the album's last photos still show when a
 * request fails.
 */
public class SchoolSubGalleryListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Activity act;
    String albumId;
    SwipeRefreshLayout mSwipeRefreshGallery;
    TextView txtGlleryAlter;
    TeacherAddGalleryAdapter adapter;
    MyDbSource myDbSource;
    /**
     * The adapter is handed this very list object, so it must be cleared and refilled, never
     * reassigned, or the grid would keep drawing the old list.
     */
    private List<SchoolListOfGalleryObject> arrPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        act = this;
        myDbSource = new MyDbSource(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry both albumId and albumName. With no extras at all,
        // getExtras() returns null and this line throws.
        albumId = getIntent().getExtras().getString("albumId");
        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText(getIntent().getExtras().getString("albumName"));
        txtGlleryAlter = (TextView) findViewById(R.id.txt_gallery_Alret);
        mSwipeRefreshGallery = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_gallery);
        mSwipeRefreshGallery.setOnRefreshListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.common_5_dp), true, 0));
        adapter = new TeacherAddGalleryAdapter(act, arrPhotos);
        recyclerView.setAdapter(adapter);

        // The stored photos are drawn first, so the grid is filled at once and does not wait for
        // the network. The fetch below then refreshes both the table and the grid.
        showPhotos();
        getPhotos();
    }

    @Override
    public void onRefresh() {
        getPhotos();
    }

    private void getPhotos() {
        // The spinner shows for every fetch, including the first one from onCreate, and not only
        // for a user swipe.
        mSwipeRefreshGallery.setRefreshing(true);
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.stralbumId, albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetAlbumImages, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // This throws when "response" is missing or is not an array, for example the
                    // plain string "false". The catch then leaves the table as it was.
                    JSONArray array = response.getJSONArray("response");
                    // Every entry is parsed before anything is deleted. If, say, the fourth entry
                    // lacks created_date, getString throws before the delete runs, so a bad reply
                    // never wipes the stored photos.
                    List<ContentValues> rows = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        values.put(MyDb.COL_SUB_ALBUM_ID, albumId);
                        values.put(MyDb.COL_SUB_GALLERY_IMG_ID, object.getString("gallery_image_id"));
                        values.put(MyDb.COL_SUB_GALLERY_IMG_NAME, object.getString("gallery_image_name"));
                        values.put(MyDb.COL_SUB_IS_DEFULT_IMG, object.getString("is_default_image"));
                        values.put(MyDb.COL_SUB_ALBUM_DATE, object.getString("created_date"));
                        rows.add(values);
                    }
                    // Only this album's rows are removed, so other albums stay cached. An empty
                    // array clears the album, and showPhotos then shows the no-photos text.
                    myDbSource.deleteWithWhere(MyDb.TABLE_NAME_SUBGALERY, MyDb.COL_SUB_ALBUM_ID + " = ?", albumId);
                    for (ContentValues values : rows) {
                        MyDbSource.insert(MyDb.TABLE_NAME_SUBGALERY, null, values);
                    }
                } catch (JSONException e) {
                    // "false" or no list: the cached photos stay.
                    e.printStackTrace();
                }
                showPhotos();
                mSwipeRefreshGallery.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showPhotos();
                mSwipeRefreshGallery.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Any earlier request still pending under the same tag is cancelled before this one is
        // queued. A swipe during a running fetch therefore leaves only the newest request to write
        // the table.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAlbumimages);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getAlbumimages);
    }

    /** Rebuilds the grid from the album's cached photos. */
    private void showPhotos() {
        // The CAST makes the ids sort as numbers, so "10" comes after "9" rather than between "1"
        // and "2".
        Cursor cursor = MyDbSource.getQueryResult("SELECT * FROM " + MyDb.TABLE_NAME_SUBGALERY + " WHERE " + MyDb.COL_SUB_ALBUM_ID + " = ? ORDER BY CAST(" + MyDb.COL_SUB_GALLERY_IMG_ID + " AS INTEGER)", albumId);
        arrPhotos.clear();
        while (cursor.moveToNext()) {
            SchoolListOfGalleryObject obj = new SchoolListOfGalleryObject();
            obj.setAlbumId(albumId);
            // Only the image name comes from the row. The album id is the screen's own and the
            // name is left empty.
            obj.setgName("");
            obj.setgImage(cursor.getString(cursor.getColumnIndex(MyDb.COL_SUB_GALLERY_IMG_NAME)));
            arrPhotos.add(obj);
        }
        cursor.close();
        // The alert text shows exactly when the album has no stored photos, whether the last fetch
        // failed or returned none.
        txtGlleryAlter.setVisibility(arrPhotos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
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
