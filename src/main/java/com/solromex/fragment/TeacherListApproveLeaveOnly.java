/*
 * Shows a teacher's approved leave requests in a list. A local SQLite table named leave acts as
 * the cache from which the list is rebuilt. On creation and on every resume, it posts the teacher
 * id, rewrites the cached rows from the reply and rebuilds the list through SavestuleaveList. The
 * error paths call SavestuleaveList too, so cached rows stay visible when a request fails. A tap
 * opens the answer screen for that leave; a long press asks for confirmation, removes the leave
 * from the list at once and posts a delete request, whose reply decides whether the cached row is
 * dropped. The LeaveId field links the long press to that request and its reply.
 */
package com.solromex.fragment;

import android.graphics.Color;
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
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.TeacherLeaveAnswerActivity;
import com.solromex.adapter.TeacherListLeaveAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.TeacherListLeaveObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListApproveLeaveOnly extends Fragment {

	/**
	 * Host activity, captured in onCreateView; the resource lookups, dialogs and network checks
	 * below all go through it.
	 */
	Activity activity;
	/**
	 * Reused for every row written in listLeaveRequest and cleared after each insert or update, so
	 * fields of one leave never carry into the next.
	 */
	ContentValues contentValues;
	/**
	 * Backing list handed to the adapter by reference; it is cleared and refilled in place, never
	 * replaced, so notifyDataSetChanged is enough to show new contents.
	 */
	private List<TeacherListLeaveObject> adminLeave = new ArrayList<>();
	private TeacherListLeaveAdapter teacherListLeaveAdapter;
	public TeacherListLeaveObject teacherListLeaveObject;
	private ListView lstadminLeave;
	protected static final int EDIT_NOTE = 1;
	TextView txtDataAlret;
	Intent intent;
	Cursor cursor;
	String teacher_id,user_type;
	MyDbSource myDbSource;
	/**
	 * Id of the leave chosen by the last long press; LeaveListRowdelate sends it, and its reply
	 * uses it again to pick the local row to delete.
	 */
	int LeaveId;
	public SQLiteDatabase db;
	public SqliteHelper dbHelper;
	ImageView btnBack;
	LinearLayout linerBack;
	CoordinatorLayout coordinatorLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_te_approve_leave, container, false);
		activity = getActivity();
		myDbSource = new MyDbSource(activity);
		contentValues = new ContentValues();
		intent = activity.getIntent();
		// teacher_id is sent to the server, stored with each cached row and used to filter the
		// local query.
		user_type = intent.getExtras().getString("user_type");
		teacher_id = intent.getExtras().getString("teacher_id");
		coordinatorLayout = (CoordinatorLayout) view
				.findViewById(R.id.coordinatorLayout);
		txtDataAlret = (TextView) view.findViewById(R.id.txt_Leave_Alret);
		txtDataAlret.setTypeface(AppController.tazRegular);

		// The request is sent before the list view and adapter exist. This works because Volley
		// delivers the reply on the main thread, which cannot happen until this method has
		// returned and the adapter is set.
		listLeaveRequest();
		lstadminLeave = (ListView) view.findViewById(R.id.lst_leave_adminside);
		lstadminLeave.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
		teacherListLeaveAdapter = new TeacherListLeaveAdapter(activity, adminLeave);
		lstadminLeave.setAdapter(teacherListLeaveAdapter);

		lstadminLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The item is a TeacherListLeaveObject built by SavestuleaveList, passed whole to
				// the answer screen under the key Leaveobjte.
				teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
				intent = new Intent(activity, TeacherLeaveAnswerActivity.class);
				intent.putExtra("Leaveobjte",teacherListLeaveObject);
				activity.startActivity(intent);
			}
		});

		lstadminLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					 final int pos, long id) {
				teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave
						.getItemAtPosition(pos);
				// Kept in the field because the Yes handler and the delete request run later and
				// read the id from there.
				LeaveId = teacherListLeaveObject.getLeaveId();
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
				TextView txtAletTitle = (TextView) dialog
						.findViewById(R.id.txt_alter_title);
				txtAletTitle.setTypeface(AppController.tazRegular);
				txtAletTitle.setText(activity.getResources().getString(
						R.string.str_remove_list_row));
				TextView txtNagative = (TextView) dialog
						.findViewById(R.id.txt_nagative);
				txtNagative.setTypeface(AppController.tazRegular);
				txtNagative
						.setText(activity.getResources().getString(R.string.str_no));

				TextView txtPositive = (TextView) dialog
						.findViewById(R.id.txt_positive);
				txtPositive.setTypeface(AppController.tazRegular);
				txtPositive.setText(activity.getResources().getString(
						R.string.str_yes));

				txtNagative.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});

				txtPositive.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Without a network, isInternetOnis shows the no-internet snackbar and
						// nothing is sent or removed from the list.
						if (isInternetOnis()) {
							LeaveListRowdelate();
						   // The entry is removed from the list before the server answers. The
						   // loop runs backwards so that removing index i does not shift entries
						   // still to be checked, and it drops every entry with that id. If the
						   // delete fails, the rebuild in LeaveListRowdelate brings the entry back
						   // from the table.
						   for (int i = adminLeave.size() - 1; i >= 0; i--) {
							   if (adminLeave.get(i).getLeaveId() == LeaveId) {
								   adminLeave.remove(i);
							   }
						   }
				            teacherListLeaveAdapter.notifyDataSetChanged();
						}
					}
				});

				dialog.show();
				// Returning true consumes the long press, so the item click listener does not also
				// open the answer screen.
				return true;
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs each time the fragment comes back to the foreground, such as after the answer
		// screen closes, so the list is fetched again from the server.
		listLeaveRequest();
	}

	private void listLeaveRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The progress indicator is dismissed in both the reply and the error callbacks.
		Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));



		final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST, AppConfigApi.strGetLeaveList,
				jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject object) {
				Utils.Log("obj &&&&&&&&&&&&&"+object);
				Utils.dismissProgress();
				JSONArray jsonArray = new JSONArray();
				try {
					// In this case the reply carries a string instead of an array. The alert is
					// shown, the cache is cleared and the list is rebuilt from it before the
					// getJSONArray call below is reached.
					if (object.getString("response").equalsIgnoreCase("data not available")){
						txtDataAlret.setVisibility(View.VISIBLE);
						MyDbSource.delete("leave");
						SavestuleaveList();
						teacherListLeaveAdapter.notifyDataSetChanged();
					}
					if (object.has("response")) {
					// For the "data not available" reply, getJSONArray throws, so the table is
					// wiped above.
					jsonArray = object.getJSONArray("response");
					}
					// With the table cleared here, only leaves present in this reply remain cached
					// once the loop ends.
					MyDbSource.delete("leave");
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							try {
							JSONObject Objleave = jsonArray.getJSONObject(i);

							// A local id, so a refresh does not change the id that the
							// long-click handler set for LeaveListRowdelate.
							int LeaveId = Objleave.getInt("leave_id");
							String leave_comments = Objleave.getString("leave_comments");
							// The value is discarded, but the call throws when student_id is
							// missing or not a number, which skips the whole entry through the
							// inner catch.
							Objleave.getInt("student_id");
							String student_name = Objleave.getString("student_name");
							String student_roll_number = Objleave.getString("student_roll_number");

							String leave_from_date = Objleave.getString("leave_from_date");
							String leave_to_date = Objleave.getString("leave_to_date");
							String leave_date = Objleave.getString("leave_date");
							String leaveStatus = Objleave.getString("is_approved");
							String leav_typename = Objleave.getString("leave_type");
							// Each code 0, 1 or 2 is replaced by its string resource before
							// storing, and any other value is stored as received. SavestuleaveList
							// later selects only rows whose stored text is exactly Approved.
							if (leaveStatus.equals("0")) {
								leaveStatus = activity.getResources().getString(R.string.str_peanding_leave_tab);
							}
							if (leaveStatus.equals("1")) {
								leaveStatus = activity.getResources().getString(R.string.str_leave_satus_approve);
							}
							if (leaveStatus.equals("2")) {
								leaveStatus = activity.getResources().getString(R.string.str_reject_leave_tab);
							}
							String parsedDate;
							// An entry with an empty or unparsable leave_date is skipped and never
							// stored. Otherwise, the date is rewritten from year-month-day to
							// day-month-year order, the form kept in created_date.
							if (leave_date != null && ! leave_date.isEmpty()) {
								SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
								Date d = null;
								try {
									d = inputFormat
											.parse(leave_date);
								} catch (ParseException e) {
									e.printStackTrace();
									continue;
								}
								SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
								parsedDate = outputFormat.format(d);
							} else {
								continue;
							}


							contentValues.put("leave_id",LeaveId);
							contentValues.put("leave_comments", leave_comments);
							contentValues.put("student_name", student_name);
							contentValues.put("student_roll_number", student_roll_number);

							contentValues.put("leave_type",leav_typename);
							contentValues.put("leave_from_date",leave_from_date);
							contentValues.put("leave_to_date",leave_to_date);
							contentValues.put("created_date",parsedDate);
							contentValues.put("is_approved",leaveStatus);
							contentValues.put("leave_teaher_id", teacher_id);

							// Upsert by leave_id: a count of zero inserts, and anything else
							// updates that row. So if a leave_id repeats within one reply, the
							// later entry's values are kept.
							Cursor leavecursor = MyDbSource
									.getQueryResult("select * from leave WHERE  leave_id = '"+ LeaveId+"'");
							int leaveCount = leavecursor.getCount();
							leavecursor.close();
							if (leaveCount <= 0) {
								MyDbSource.insert("leave", null, contentValues);
								contentValues.clear();
							} else {
							MyDbSource.update("leave", contentValues,
									"leave_id = '" + LeaveId+"'");
							contentValues.clear();
							}
							// The list is rebuilt from the table after each stored entry, not once
							// after the loop.
							SavestuleaveList();
							} catch (JSONException e) {
								// a malformed entry is skipped
							}
						}
						teacherListLeaveAdapter.notifyDataSetChanged();
						Utils.dismissProgress();
					} else {
						// An empty array leaves the table cleared above, so the rebuilt list is
						// empty and the alert text is shown.
						SavestuleaveList();
						teacherListLeaveAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure, the list is rebuilt from whatever the table still holds. Then
				// isInternetOn picks the message: the invalid-response dialog when a network is
				// up, the snackbar when not.
				Utils.dismissProgress();
				SavestuleaveList();
				teacherListLeaveAdapter.notifyDataSetChanged();
				isInternetOn();
			}
		}) {
			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};
		// Tag getTeacherLeavelistApproved is shared by every list refresh. Cancelling first means the
		// calls from onCreateView and onResume do not both deliver.
		AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherLeavelistApproved);
		AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeacherLeavelistApproved);
	}

	/**
	 * Posts the remove request for LeaveId; the long-press Yes handler calls it after the list
	 * entry has already been removed.
	 */
	public void LeaveListRowdelate() {
		Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
		JSONObject jsonObject = new JSONObject();
		try {
			// Sends the id captured by the most recent long click.
			jsonObject.put(AppConfigApi.strremoveLeaveId,LeaveId);
			jsonObject.put(AppConfigApi.strRemoveType,activity.getResources().getString(R.string.str_remove_leave));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final JsonObjectRequest adminListLeaveRequeast = new JsonObjectRequest(
				Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject,
				new Response.Listener<JSONObject>() {
		@Override
		public void onResponse(JSONObject response) {
		Utils.dismissProgress();
		if (response != null) {
			try {
				// A reply missing either key throws, and the local row is then kept; so does a
				// "false" status.
				String status = response.getString("status");
				response.getString("msg");
			String where = "leave_id= " + LeaveId;
			// Only a true status deletes the cached row. The rebuild below then either confirms
			// the removal or restores the entry the long press took out of the list.
			if (status.equalsIgnoreCase("true")) {
				myDbSource.deleteWithWhere("leave", where);
			}
			SavestuleaveList();
			teacherListLeaveAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
					  e.printStackTrace();
					      }
		        }
		}
	}, new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
				Utils.dismissProgress();
				// Rebuilding from the unchanged table restores the entry the long-press handler
				// removed from the list.
				SavestuleaveList();
				teacherListLeaveAdapter.notifyDataSetChanged();
				isInternetOn();
		}
	}) {
				@Override
		public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
                 return headers;
		}
	};
		// Tag removeListItem limits pending delete requests to the latest one.
		AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
		AppController.getInstance().addToRequestQueue(adminListLeaveRequeast,RequestQueue.removeListItem);
	}

	private void SavestuleaveList() {
		 // Lists rows whose status text equals Approved and whose leave_teaher_id matches this
		 // teacher, highest leave_id first. sqlEscapeString wraps the id in single quotes and
		 // escapes any quote inside it.
		 String selectQuery = "SELECT * FROM leave WHERE is_approved = 'Approved'  AND leave_teaher_id = "
					+ DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id))
					 + " ORDER BY leave_id DESC";
			cursor = MyDbSource.getQueryResult(selectQuery);
			// Cleared in place, so the adapter holding this list sees the new rows after
			// notifyDataSetChanged.
			adminLeave.clear();
           if (cursor.moveToFirst()) {
		       do {
			TeacherListLeaveObject teacherListLeaveObject = new TeacherListLeaveObject();
			teacherListLeaveObject.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
			   teacherListLeaveObject.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
			   teacherListLeaveObject.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
			   teacherListLeaveObject.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
			   teacherListLeaveObject.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
			   teacherListLeaveObject.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
				 teacherListLeaveObject.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
				 teacherListLeaveObject.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
			teacherListLeaveObject.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
		    teacherListLeaveObject.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));
					adminLeave.add(teacherListLeaveObject);
		        	} while (cursor.moveToNext());
	         }
				   cursor.close();
				   // The alert text is shown exactly when the rebuilt list is empty.
				   txtDataAlret.setVisibility(adminLeave.size() > 0 ? View.GONE  : View.VISIBLE);
	}

	/**
	 * Called from the error callbacks to choose a message for a failed request. A connected or
	 * connecting mobile or Wi-Fi network leads to the invalid-response dialog, unless the activity
	 * is finishing; a disconnected one leads to the no-internet snackbar. Because networkState
	 * maps a missing type to DISCONNECTED, the final return false, with no message, is reached
	 * only when both types report some other state, such as SUSPENDED.
	 */
	public final boolean isInternetOn() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
				|| networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
			if (!activity.isFinishing()) {
				UploadFaiedalterDailogMsg();

			}

			return true;

		} else if (networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
				|| networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
			Snackbar();
			return false;
		}
		return false;
	}

	/**
	 * Same state test as isInternetOn but without the dialog, used before a delete. A null
	 * activity counts as online and returns true; the snackbar appears only on the disconnected
	 * branch.
	 */
	public final boolean isInternetOnis() {
		if (activity != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
					|| networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
					|| networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
					|| networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
				return true;
			} else if (networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
					|| networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
				Snackbar();
				return false;
			}
		} else {
			return true;
		}
		return false;
	}

	/**
	 * A device with no network of the given type yields null info, which counts as DISCONNECTED.
	 * For example, a device without mobile data that is also off Wi-Fi gets DISCONNECTED for both
	 * types and sees the snackbar.
	 */
	private static NetworkInfo.State networkState(ConnectivityManager manager, int type) {
		NetworkInfo info = manager.getNetworkInfo(type);
		return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
	}

	private void UploadFaiedalterDailogMsg() {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
		// The OK listener is empty; the button still closes the dialog, since AlertDialog
		// dismisses itself when one of its buttons is pressed.
		alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.show();
	}

	private void Snackbar() {
		// The retry action does no work; tapping it only dismisses the snackbar, and the next
		// request comes from the next resume or confirmed long press.
		Snackbar snackbar = Snackbar.make(coordinatorLayout,
				activity.getResources().getString(R.string.str_no_internet),
				Snackbar.LENGTH_LONG)
				.setAction(
						activity.getResources().getString(
								R.string.str_retry),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
		snackbar.setActionTextColor(activity.getResources().getColor(
				R.color.bg_apsent_leave));
		View sbView = snackbar.getView();
		TextView textView = (TextView) sbView
				.findViewById(android.support.design.R.id.snackbar_text);
		textView.setTextColor(activity.getResources().getColor(
				R.color.edt_color));
		snackbar.show();
	}

}
