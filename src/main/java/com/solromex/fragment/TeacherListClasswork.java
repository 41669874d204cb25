/*
 * Lists a teacher's classwork for one class and a chosen section, using the local SQLite tables
 * classlist and section as a cache of server replies. Picking a section runs getSectionList, which
 * refreshes the section cache and opens showDialogSectionlist. Choosing a section there calls
 * getclassList, which rewrites the cached rows for that class and section, and SaveclassworkList
 * then rebuilds the shown list from the table. A long press asks for confirmation, hides the row
 * and sends a delete request whose reply decides whether the cached row goes too. Adding goes
 * through a separate activity started for a result, and the list fields, contentValues and cursor
 * are changed in place by these callbacks, so the adapters must be notified after each change.
 */
package com.solromex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.TeacherAddClassworkActivity;
import com.solromex.activity.ViewClassworkDetailActivity;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListClassworkAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherListClassworkObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the add button and the section header views itself; onClick tells them apart
 * by comparing the clicked view with the stored fields.
 */
public class TeacherListClasswork extends Fragment implements View.OnClickListener
{
    /**
     * Scratch row values shared by the classwork and section parsers; each insert or update clears
     * it, so the next row starts empty.
     */
    ContentValues contentValues;
    Intent intent;
    /**
     * teSectionid stays 0 until a section is picked in the section dialog. ClassworkId holds the
     * id from the most recent long press and is read again when the delete reply arrives.
     */
    int teClassid,teSectionid,ClassworkId;
    String teacher_id,teacheName,testrClassname,loginSchoolid;
    Activity activity;
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    MyDbSource myDbSource;
    public TeacherListClassworkObject teacherListClassworkObject;
    SchoolListSectionAdapter schoolSectionListAdapter;
    /**
     * Shared by SaveclassworkList and Savesectionlist; each one reassigns and closes it within a
     * single call.
     */
    Cursor cursor;
    String testrSectionName;
    TextView txtSectionselection, txtSectionTitale,txtDataAlret,fabClasswAdd;
    RelativeLayout layoutSection;
    /**
     * Request code for the add-classwork screen; onActivityResult accepts results only when they
     * carry it.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    JazzyListView lstclassWork;
    Drawable icForwrd;
    Animation animFadein;
    private SchoolListOfSectionObject schoolListOfSectionObject;
    private TeacherListClassworkAdapter classAdapter;
    /**
     * Handed to the classwork adapter at creation and then cleared and refilled in place by
     * SaveclassworkList, the section picker and onActivityResult.
     */
    private List<TeacherListClassworkObject> clssworklistItems = new ArrayList<TeacherListClassworkObject>();
    /**
     * Section rows for the current class, filled by Savesectionlist and shown by the section
     * dialog's adapter.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    CoordinatorLayout coordinatorLayout;

    /**
     * Reads the class, teacher and school extras from the host activity's intent, wires the
     * header, add button and list listeners, and returns the view with an empty list. Rows appear
     * only after a section is picked or an added item comes back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =inflater.inflate(R.layout.list_teacher_classworkfragment, container, false);
        activity=getActivity();
        myDbSource=new MyDbSource(activity);
        contentValues=new ContentValues();
        intent=activity.getIntent();
        // The host intent must carry extras: with a null bundle the next line throws.
        Bundle bundle=intent.getExtras();

        teacher_id = bundle.getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        // getInt returns 0 when the extra is absent, and that 0 then becomes the class id in every
        // request and query.
        teClassid = intent.getExtras().getInt("teClassid");
        testrClassname = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        icForwrd = activity.getResources().getDrawable(R.drawable.ic_cir_spinner);

        txtSectionselection = rootView.findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);

        txtSectionTitale = rootView.findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);

        layoutSection = rootView.findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);

        fabClasswAdd=(TextView)rootView.findViewById(R.id.fab_classwork_add);
        txtDataAlret=(TextView)rootView.findViewById(R.id.txt_Class_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        fabClasswAdd.setTypeface(AppController.tazRegular);
        fabClasswAdd.setOnClickListener(this);
        lstclassWork=(JazzyListView)rootView.findViewById(R.id.lst_classwork);
        lstclassWork.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter shows clssworklistItems directly, so each change to that list below is
        // followed by notifyDataSetChanged in the calling code.
        classAdapter=new TeacherListClassworkAdapter(activity,clssworklistItems);
        lstclassWork.setAdapter(classAdapter);
        lstclassWork.setTransitionEffect(new GrowEffect());
        lstclassWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the detail screen for the tapped item under the extra key Classobj.
                teacherListClassworkObject=(TeacherListClassworkObject)lstclassWork.getItemAtPosition(position);
                intent=new Intent(activity,ViewClassworkDetailActivity.class);
                intent.putExtra("Classobj",teacherListClassworkObject);
                activity.startActivity(intent);
            }
        });

        lstclassWork.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Stores the pressed item's id in ClassworkId before the dialog opens, because
                // classWorkItemdelate reads the field rather than taking an argument.
                teacherListClassworkObject=(TeacherListClassworkObject)lstclassWork.getItemAtPosition(position);
                ClassworkId = teacherListClassworkObject.getClassworkId();


                // Confirmation dialog built from the shared app layout. No only dismisses it, and
                // Yes runs the delete path.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);


                TextView txtTitale=(TextView)dialog.findViewById(R.id.txt_alter_title);
                txtTitale.setTypeface(AppController.tazRegular);
                txtTitale.setText(activity.getResources().getString(R.string.str_remove_list_row));
                TextView txtnegative=(TextView)dialog.findViewById(R.id.txt_nagative);
                txtnegative.setTypeface(AppController.tazRegular);
                txtnegative.setText(activity.getResources().getString(R.string.str_no));
                TextView txtSave=(TextView)dialog.findViewById(R.id.txt_positive);
                txtSave.setTypeface(AppController.tazRegular);
                txtSave.setText(activity.getResources().getString(R.string.str_yes));


                txtnegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();


                    }
                });
                final int finalPosition = position;
                txtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // isInternetOnis returns true for a connected or connecting mobile or
                        // Wi-Fi network, or for a null activity. It shows the no-internet snackbar
                        // when either network is reported disconnected.
                        if (isInternetOnis()) {
                            classWorkItemdelate();
                            // The row leaves the visible list as soon as the request is queued.
                            // The local table row is only deleted once the server agrees. When
                            // isInternetOnis() returns false, nothing is removed and the snackbar
                            // is shown instead.
                            clssworklistItems.remove(finalPosition);
                            classAdapter.notifyDataSetChanged();
                        }

                    }
                });
                dialog.show();

                // Returning true consumes the long press, so onItemClick does not also open the
                // detail screen.
                return true ;
            }
        });
return  rootView;
    }

    /**
     * Posts the class, section and school ids. On a reply it replaces the cached classlist rows
     * for that class and section and rebuilds the visible list from the cache. On failure it shows
     * whatever the cache already holds.
     */
    private void getclassList() {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));



        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId,teClassid);
            // The only call to this method follows a section pick, so teSectionid holds the chosen
            // section here.
            jsonObject.put(AppConfigApi.strSectionId,teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetclassworkList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                JSONArray jsonArray = new JSONArray();
                try
                {
                    // When response is the string false, the empty-state text is shown, and
                    // getJSONArray on that string then throws, so control jumps to the outer catch
                    // and the cache clear below is skipped. A missing response key throws at
                    // getString with the same effect.
                    if (jsonObject.getString("response").equalsIgnoreCase("false"))
                        txtDataAlret.setVisibility(View.VISIBLE);
                    if (jsonObject.has("response"))
                        jsonArray = jsonObject.getJSONArray("response");
                    // Empties this class and section's rows before the fresh rows are written.
                    MyDbSource.db.delete("classlist", "classworks_class_id = ? AND classworks_section_id = ?",
                            new String[]{String.valueOf(teClassid), String.valueOf(teSectionid)});
                    // An empty array leaves this section's cache cleared but neither rebuilds nor
                    // notifies, so the list keeps its current contents.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {

                                // Parsing json object response
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Utils.Log("classwork ::::"+jsonObject1);

                                // Each key read here must be present: getString throws on a
                                // missing one, and the inner catch then skips only that entry. The
                                // local teacher_id shadows the field inside this loop, so the
                                // field is left unchanged.
                                String classworksId = jsonObject1.getString("classworks_id");
                                String class_name = jsonObject1.getString("class_name");
                                String classworkDate = jsonObject1.getString("classworkate");
                                String subject_name = jsonObject1.getString("subject_name");
                                String classwork_desc = jsonObject1.getString("classworks_desc");
                                String teacherName = jsonObject1.getString("teacher_name");
                                String class_id = jsonObject1.getString("class_id");
                                String subject_id = jsonObject1.getString("subject_id");
                                String section_id = jsonObject1.getString("section_id");
                                String teacher_id = jsonObject1.getString("teacher_id");
                                String attached_file = jsonObject1.getString("attached_file");
                                String gcm_id = jsonObject1.getString("gcm_id");
                                String file_type = jsonObject1.getString("file_type");

                                // An empty date skips the entry without writing it, and an
                                // unparsable one logs and continues to the next entry. In both
                                // cases the row drops out of the list, because the cache for this
                                // section was emptied above.
                                Date date = null;
                                if (classworkDate!=null && !classworkDate.isEmpty()) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {
                                        date = formatter.parse(classworkDate);
                                    } catch (ParseException e) {
                                        date = null;
                                        e.printStackTrace();
                                        continue;
                                    }
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(date);
                                    // From a yyyy-MM-dd HH:mm:ss timestamp three display strings
                                    // are derived: the full date as dd-MM-yyyy, a short month name
                                    // (pattern MMM, default locale) and the two-digit day (pattern
                                    // dd). They are stored in classworkdate, classwork_mounth and
                                    // classwork_date_mounth.
                                    String formattedDate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
                                    DateFormat targetFormat = new SimpleDateFormat("MMM");
                                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd");
                                    String mounthName = targetFormat.format(cal.getTime());
                                    String date_name = simpleDateformat.format(cal.getTime());

                                    contentValues.put("classworks_id", classworksId);
                                    contentValues.put("teacher_name", teacherName);
                                    contentValues.put("classworkdate", formattedDate);
                                    contentValues.put("subject_name", subject_name);
                                    contentValues.put("classworks_desc", classwork_desc);
                                    contentValues.put("classwork_file_type", file_type);
                                    contentValues.put("attached_file", attached_file);
                                    contentValues.put("classwork_date_mounth", date_name);
                                    contentValues.put("classwork_mounth", mounthName);
                                    // Rows are tagged with the requested class and section ids
                                    // rather than those in the JSON, so the filter in
                                    // SaveclassworkList finds them.
                                    contentValues.put("classworks_class_id", teClassid);
                                    contentValues.put("classworks_section_id", teSectionid);
                                    contentValues.put("classworks_class_name", class_name);

                                    // The id is escaped into a quoted SQL literal before it is
                                    // spliced in. The count check matters for ids cached under
                                    // another class or section, which the delete above did not
                                    // touch: such a row is updated in place and re-tagged with
                                    // this class and section.
                                    String classworksIdLiteral = DatabaseUtils.sqlEscapeString(classworksId);
                                    Cursor cursor = MyDbSource.getQueryResult("select * from classlist WHERE  classworks_id = " + classworksIdLiteral);
                                    if (cursor.getCount() <= 0) {
                                        MyDbSource.insert("classlist", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("classlist", contentValues, "classworks_id = " + classworksIdLiteral);
                                        contentValues.clear();
                                    }
                                    cursor.close();

                                    // Rebuilds the whole list from the table after each written
                                    // row, so n entries mean n reads of the table. The adapter is
                                    // notified once, after the loop.
                                    SaveclassworkList();
                                }

                            } catch (JSONException e) {
                                Utils.Log("JSON Parsing error: " + e.getMessage());
                            }

                        }
                        classAdapter.notifyDataSetChanged();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the list is rebuilt from cached rows. isInternetOn then picks the
                // message: a try-again dialog when a network is up, or the no-internet snackbar
                // when one is down.
                Utils.dismissProgress();
                SaveclassworkList();
                classAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Any queued request under tag getClasswork is cancelled first, so only the latest list request
        // delivers. Tags removeListItem and getSectionList do the same for delete and sections.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasswork);
        AppController.getInstance().addToRequestQueue(jsObjRequest,RequestQueue.getClasswork);

    }
    /**
     * Posts the long-pressed row's id with the removal type and school id. The caller has already
     * removed the row from the visible list. The reply decides whether the cached row goes too,
     * and SaveclassworkList then brings the list back in line with the table.
     */
    public  void classWorkItemdelate()
    {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));



        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strremoveClassworkId,ClassworkId);
            jsonObject.put(AppConfigApi.strRemoveType,activity.getResources().getString(R.string.str_remove_classwork));
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                if (response != null) {
                    try {
                        // A response lacking "status" or "msg" throws here, so the local row is
                        // kept; so does a "false" status.
                        String status = response.getString("status");
                        String msg = response.getString("msg");
                        // The where clause reads ClassworkId when the reply arrives, so it targets
                        // the row from the latest long press.
                        String where = "classworks_id= " + ClassworkId;
                        if (status.equalsIgnoreCase("true")) {
                            myDbSource.deleteWithWhere("classlist", where);
                        }
                        // After a status other than true the cached row survives, so this reload
                        // puts the removed row back on screen.
                        SaveclassworkList();
                        classAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // On this path the list is not reloaded, so the row stays hidden even
                        // though it is still cached.
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The cached row was never deleted, so this reload brings the removed row back.
                SaveclassworkList();
                classAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsObjRequest,RequestQueue.removeListItem);
    }


    /**
     * Replaces clssworklistItems with every cached row for the current class and section and
     * toggles the empty-state text. It does not notify the adapter; each caller does that.
     */
    public void SaveclassworkList() {

        // Ordering by classworks_id DESC puts the highest id at index 0, the same top position
        // onActivityResult uses for a newly added item.
        cursor = MyDbSource.getQueryResult("SELECT * FROM classlist WHERE classworks_class_id = '"+teClassid+"'" + " " + " AND classworks_section_id = '"+teSectionid+"'"+" ORDER BY classworks_id DESC");
        clssworklistItems.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListClassworkObject classObj = new TeacherListClassworkObject();
                classObj.setClassworkId(cursor.getInt(cursor.getColumnIndex("classworks_id")));
                classObj.setClassworkSectionId(cursor.getInt(cursor.getColumnIndex("classworks_section_id")));
                classObj.setClassworkClassId(cursor.getInt(cursor.getColumnIndex("classworks_class_id")));
                classObj.setSubject(cursor.getString(cursor.getColumnIndex("subject_name")));
                classObj.setDate(cursor.getString(cursor.getColumnIndex("classworkdate")));
                classObj.setDecription(cursor.getString(cursor.getColumnIndex("classworks_desc")));
                classObj.setTeachername(cursor.getString(cursor.getColumnIndex("teacher_name")));
                classObj.setImagePath(cursor.getString(cursor.getColumnIndex("attached_file")));
                classObj.setFiletype(cursor.getString(cursor.getColumnIndex("classwork_file_type")));
                classObj.setClassworkDate(cursor.getString(cursor.getColumnIndex("classwork_date_mounth")));
                classObj.setClassworkmounth(cursor.getString(cursor.getColumnIndex("classwork_mounth")));
                classObj.setClassworkClassname(cursor.getString(cursor.getColumnIndex("classworks_class_name")));
                classObj.setDownloadTrack(cursor.getString(cursor.getColumnIndex("classwork_download_track")));

                clssworklistItems.add(classObj);
            } while (cursor.moveToNext());

        }
        cursor.close();
        // An empty result shows the alert text, for example after switching to a section with
        // nothing cached.
        if (clssworklistItems.size() > 0)
        {

            txtDataAlret.setVisibility(View.GONE);
        }
        else
        {
            txtDataAlret.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the add button and the section label act here. Taps on the section layout and on the
     * title reach empty branches.
     */
    @Override
    public void onClick(View v) {
        if (v == fabClasswAdd)
        {
            // Starts the fade-in on the button, then opens the add screen with the five extras
            // this fragment received; no section id is passed.
            animFadein = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_in);
            fabClasswAdd.startAnimation(animFadein);
            intent=new Intent(activity, TeacherAddClassworkActivity.class);
            intent.putExtra("teacher_id", teacher_id);
            intent.putExtra("teacher_name", teacheName);
            intent.putExtra("teClassid", teClassid);
            intent.putExtra("CalssName",testrClassname);
            intent.putExtra("loginSchoolid",loginSchoolid);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with ENTER_DATA_REQUEST_CODE.
            startActivityForResult(intent,ENTER_DATA_REQUEST_CODE);

        }
        else if (v == layoutSection)
        {


        }
        else if (v == txtSectionselection)
        {
            // The section layout and title stop taking clicks once the section fetch starts.
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();

        }
        else if (v == txtSectionTitale)
        {

        }
    }
    /**
     * Shows sectionlist in a new dialog and stores its adapter in schoolSectionListAdapter, which
     * getSectionList notifies after it refills the list. Picking a section sets teSectionid and
     * its name, updates the header, empties the classwork list and fetches that section's
     * classwork.
     */
    private void showDialogSectionlist()
    {
        final Dialog dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater=activity.getLayoutInflater();
        View dialogView=inflater.inflate(R.layout.alterdialog_sectionlist,null);
        final ListView listSection=(ListView)dialogView.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter =new SchoolListSectionAdapter(activity,sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSectionObject =(SchoolListOfSectionObject)listSection.getItemAtPosition(position);
                TextView txtListName=(TextView)view.findViewById(R.id.txt_section_name);
                CheckBox checkbox=(CheckBox)view.findViewById(R.id.check_section);
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txtListName.setTextColor(activity.getResources().getColor(R.color.app_green));
                dialog.dismiss();

                txtSectionselection.setTextColor(activity.getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Cleared and notified first, so the previous section's rows disappear while the
                // request is pending.
                clssworklistItems.clear();
                classAdapter.notifyDataSetChanged();
                getclassList();
            }

        });

        TextView txtcancel=(TextView)dialogView.findViewById(R.id.txt_dialog_close);
        txtcancel.setTypeface(AppController.tazRegular);

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }
    /**
     * Posts the class and teacher ids, and either outcome ends with the section dialog open. On
     * success the cached sections are rewritten from the reply; on failure the dialog lists the
     * cached sections for the class.
     */
    private void getSectionList() {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId,teClassid);
            jsonObject.put(AppConfigApi.strTeacherId,teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                // The dialog opens before parsing so that schoolSectionListAdapter exists when the
                // loop below notifies it; on the first reply the field would otherwise still be
                // null. The dialog starts with the previous sectionlist and updates once rows are
                // parsed.
                showDialogSectionlist();
                JSONArray jsonArray = new JSONArray();
                try {
                    // A false response leaves the section cache alone, and the dialog shows
                    // whatever sectionlist already held. Any other value is read as text by
                    // getString and leads to getJSONArray; if that throws, the array stays empty.
                    if(!jsonObject.getString("response").equalsIgnoreCase("false")) {
                        jsonArray = jsonObject.getJSONArray("response");

                        // Reached only after a usable array was read, so a failed or false reply
                        // never clears the section cache.
                        MyDbSource.delete("section");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0)
                {
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        try
                        {

                            // Parsing json object response
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // getInt throws for a missing key, which drops only that entry through
                            // the silent catch below.
                            int section_id = jsonObject1.getInt("section_id");
                            int class_id = jsonObject1.getInt("class_id");
                            String section_alies = jsonObject1.getString("section_alies");
                            String section_name = jsonObject1.getString("section_name");

                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id",class_id);
                            // The teacher id comes from the fragment, not from the reply.
                            contentValues.put("section_teacher_id", teacher_id);



                            // Upsert keyed on section_id. The id is an int here, so splicing it
                            // into the SQL text involves no quoting of user text.
                            Cursor cursor = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + section_id + "'");
                            if (cursor.getCount() <= 0) {
                                MyDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("section", contentValues, "section_id = '" + section_id + "'");
                                contentValues.clear();
                            }
                            cursor.close();
                            // Refills sectionlist from the table after each row. Rows whose
                            // class_id differs from teClassid are stored but are not listed.
                            Savesectionlist();
                        } catch (JSONException e) {
                            // entries that cannot be parsed are skipped
                        }

                    }
                    // Reached only when the array had entries; the dialog opened above then shows
                    // the refreshed sections.
                    schoolSectionListAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the dialog still opens, listing the cached sections of this class
                // after isInternetOn shows its message.
                Utils.dismissProgress();
                isInternetOn();
                Savesectionlist();
                showDialogSectionlist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest,RequestQueue.getSectionList);

    }
    /**
     * Rebuilds sectionlist in place, highest section id first. Callers notify the dialog adapter
     * themselves when a dialog is open.
     */
    private void Savesectionlist()
    {
        // Reads the cached sections of teClassid.
        cursor= MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(teClassid));

        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {

                SchoolListOfSectionObject userObj = new SchoolListOfSectionObject();
                userObj.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                userObj.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                userObj.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                userObj.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                userObj.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));

                sectionlist.add(userObj);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The toolbar home arrow closes the host activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Accepts only an OK result for the add request that carries an object extra, and puts that
     * item at the head of the list. The item is not written to the classlist table here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK) && requestCode == ENTER_DATA_REQUEST_CODE)
        {
            if (data.hasExtra("object")) {
                TeacherListClassworkObject classObj = (TeacherListClassworkObject)data.getSerializableExtra("object");
                clssworklistItems.add(0,classObj);
                classAdapter.notifyDataSetChanged();
                // Right after an add the size is at least one, so this takes the first branch and
                // hides the alert.
                if (clssworklistItems.size() > 0)
                {

                    txtDataAlret.setVisibility(View.GONE);
                }
                else
                {
                    txtDataAlret.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Runs after failed requests to tell a server-side failure from a lost connection. A connected
     * or connecting mobile or Wi-Fi network counts as online: the try-again dialog is shown and
     * true is returned. Otherwise a disconnected network shows the snackbar and returns false.
     */
    public final boolean isInternetOn() {

        // With no activity there is nothing to check or show, so it reports online.
        if (activity == null)
            return true;
        // get Connectivity Manager object to check connection

        ConnectivityManager connec = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connec != null;
        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED)
        {
            // Skips the dialog while the activity is finishing, so no dialog is attached to a
            // closing screen.
            if (!activity.isFinishing())
                UploadFaiedalterDailogMsg();

            return true;

        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // Reached when neither network reports CONNECTED, CONNECTING or DISCONNECTED, for example
        // both UNKNOWN because getNetworkInfo returned null. It returns false and shows no
        // message.
        return false;
    }
    /**
     * Same test as isInternetOn without the try-again dialog; it gates the delete request.
     */
    public final boolean isInternetOnis() {

        if (activity == null)
            return true;
        // get Connectivity Manager object to check connection

        ConnectivityManager connec = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connec != null;
        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            return true;

        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Maps a missing NetworkInfo, as returned for a network type the device lacks, to UNKNOWN, so
     * the comparisons above never dereference null.
     */
    private static NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Generic try-again alert. The OK button has no action of its own and only closes the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
    /**
     * Long no-internet bar anchored on the coordinator layout. Its retry action has an empty
     * handler, so tapping it only dismisses the bar.
     */
    private void Snackbar() {
        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action and message text colors
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        ViewGroup viewGroup = (ViewGroup) snackbar.getView();
        // Finds the message view by the design library's snackbar_text id so its text can be
        // recolored.
        TextView textView = viewGroup.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }



}
