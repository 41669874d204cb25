/*
 * Drives the attendance, leave and remarks screens end to end against a local school server whose
 * JSON data the tests read and edit directly. Helpers sign in, open screens, tap views and pick
 * rows. After each step they wait until the server has counted the number of new requests that
 * step's screen sends, then let the answers settle on the main looper. Each test builds its own
 * AppRun and stops its server at the end. Within one test, a second sign-in takes the add-account
 * path instead of the splash path.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.StudentListAttendeanceActivity;
import com.solromex.activity.StudentListReamrksActivity;
import com.solromex.activity.StudentTabLeaveActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherAddAttendenceListActivity;
import com.solromex.activity.TeacherClassListForReamrkActivity;
import com.solromex.activity.TeacherLeaveAnswerActivity;
import com.solromex.activity.TeacherListReamrksActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.activity.TeacherTabLeaveListActivity;
import com.solromex.fragment.TeacherListApproveLeaveOnly;
import com.solromex.fragment.TeacherListPendingLeaveOnly;
import com.solromex.objects.StudentAttendenceDateObject;
import com.solromex.objects.StudentListLeaveApplyObject;
import com.solromex.objects.StudentListReamrksObject;
import com.solromex.objects.TeacherListLeaveObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AttendanceLeaveTest {

    /**
     * Fixed when the class loads, in the same yyyy-MM-dd form that the server's attendance dates
     * and leave from-dates are compared against.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());

    // ---- helpers ----

    private boolean signedIn;

    /** Signs in, the second time through Accounts as the drawer opens it, and gives the home screen. */
    private <T extends Activity> T home(AppRun run, String email, String password, Class<T> type) {
        // The first sign-in of each test comes as if from the splash, and later ones as the
        // add-account entry. JUnit makes a new instance per test, so the flag starts false each
        // time.
        Intent login = new Intent().putExtra("isComeFrommSplash", !signedIn).putExtra("isAddbtn", signedIn);
        signedIn = true;
        // Clears toasts so signIn's wait ends on this attempt's result, not on a toast left from
        // an earlier one.
        ShadowToast.reset();
        // The home screen is expected to send two requests when it starts, the default of next.
        return run.next(run.signIn(Robolectric.buildActivity(AppLoginActivity.class, login).setup().get(), email, password), type);
    }

    /** Taps the view and lets the given number of requests be answered. */
    private static void tap(AppRun run, View view, int requests) {
        // The count is taken before the click so requests sent synchronously by the click are
        // counted too. waitFor gives up after about ten seconds, and the assertions then fail.
        int before = run.server.requests.get();
        view.performClick();
        AppRun.waitFor(() -> run.server.requests.get() >= before + requests);
        AppRun.settle();
    }

    /** Picks the row showing that text in the latest dialog's list. */
    private static void pickIn(AppRun run, int listId, int textId, String text, int requests) {
        // Relies on the preceding tap having just shown the picker dialog.
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh row from the adapter instead of reading on-screen children, because
            // the dialog's list is never laid out.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) {
                int before = run.server.requests.get();
                // Uses position i as both the position and the id of the click.
                list.performItemClick(row, i, i);
                AppRun.waitFor(() -> run.server.requests.get() >= before + requests);
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks an item of the latest list dialog. */
    private static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Compares each item's toString with the text, so the adapter's items must render as
            // their labels.
            if (items.getItem(i).toString().equals(item)) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static void layout(View view) {
        // An exact 480x1600 measure and layout gives the views a size. Without it a RecyclerView
        // creates no child rows, and only rows fitting that height are made.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** The attendance rows' ticks, in roll number order. */
    private static List<CheckBox> ticks(Activity attendance) {
        RecyclerView list = attendance.findViewById(R.id.lst_student);
        layout(list);
        List<CheckBox> ticks = new ArrayList<>();
        // Children follow adapter order from the top, which is roll number order for the student
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            ticks.add(list.getChildAt(i).findViewById(R.id.chek_atten));
        }
        return ticks;
    }

    /** Opens Attendance from the teacher's home and picks Class 5, section A. */
    private static TeacherAddAttendenceListActivity attendance(AppRun run, TeacherModuleListActivity home) {
        AppRun.tapTile(home, "Attendance");
        // The screen sends nothing on start. The class list is only asked for when its selector is
        // tapped.
        TeacherAddAttendenceListActivity attendance = run.next(home, TeacherAddAttendenceListActivity.class, 0);
        tap(run, attendance.findViewById(R.id.txt_class_selection), 1);
        pickIn(run, R.id.lst_calsslist_data, R.id.txt_class_name, "Class 5", 0);
        tap(run, attendance.findViewById(R.id.txt_section_selection), 1);
        // Picking the section sends the four requests whose answers fill the student list.
        pickIn(run, R.id.lst_sectionlist_data, R.id.txt_section_name, "A", 4);
        return attendance;
    }

    /** Meera ticks both students of Class 5 A absent today and saves. */
    private TeacherModuleListActivity takeAttendance(AppRun run) {
        TeacherModuleListActivity home = home(run, "meera@school.example", "teach123", TeacherModuleListActivity.class);
        TeacherAddAttendenceListActivity attendance = attendance(run, home);
        for (CheckBox tick : ticks(attendance)) {
            // No student starts ticked. Each tick marks one absent, so both are absent after the
            // loop.
            assertFalse(tick.isChecked());
            tick.performClick();
        }
        tap(run, attendance.findViewById(R.id.txt_save), 1);
        return home;
    }

    private ActivityController<TeacherTabLeaveListActivity> teacherLeave(AppRun run) {
        TeacherModuleListActivity home = home(run, "meera@school.example", "teach123", TeacherModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_leave);
        // Built straight from the started intent instead of through next, which would wait on a
        // request count.
        ActivityController<TeacherTabLeaveListActivity> leave =
                Robolectric.buildActivity(TeacherTabLeaveListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Measuring the window lets the pager create its tab fragments and their views, which
        // leaveList searches.
        layout(leave.get().getWindow().getDecorView());
        // The seeded data holds one pending leave, so a nonempty pending list means its answer has
        // been shown.
        AppRun.waitFor(() -> leaveList(leave.get(), TeacherListPendingLeaveOnly.class).getCount() > 0);
        AppRun.settle();
        return leave;
    }

    private static ListView leaveList(Activity leave, Class<? extends Fragment> tab) {
        // Searches the fragments currently attached, so a tab must have been created by the pager
        // before it can be found.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) leave).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Each tab's layout uses the same list id, so the fragment's class is what tells
                // the tabs apart.
                return f.getView().findViewById(R.id.lst_leave_adminside);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private StudentTabLeaveActivity studentLeave(AppRun run, String email, String password) {
        StudentsModuleListActivity home = home(run, email, password, StudentsModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_leave);
        // The count is taken before next, because the list request may go out during setup or
        // during the layout below.
        int before = run.server.requests.get();
        StudentTabLeaveActivity leave = run.next(home, StudentTabLeaveActivity.class, 0);
        layout(leave.getWindow().getDecorView());
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
        return leave;
    }

    /** Long-presses the list's first row; answers the remove dialog's yes. */
    private static View longPressFirst(ListView list) {
        // Calls the listener directly with a fresh row at position 0 and id 0. It returns the
        // confirm dialog's yes without tapping it, so a test can act between the press and the
        // answer.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive);
    }

    /** Long-presses the list's first row and answers yes. */
    private static void removeFirst(AppRun run, ListView list) {
        tap(run, longPressFirst(list), 1);
    }

    /** Leaves the leave screen and comes back, so that its tabs ask for their lists again. */
    private static void refresh(AppRun run, ActivityController<TeacherTabLeaveListActivity> leave) {
        int before = run.server.requests.get();
        // Pausing and resuming acts like leaving and returning, which makes the tabs ask for their
        // lists again.
        leave.pause().resume();
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
    }

    private static JsonObject record(AppRun run, String table, String key, String value) {
        // Linear scan of one table of the server's data, comparing the field as a string, so ids
        // are matched as text such as "3". Gives null when no record matches.
        for (com.google.gson.JsonElement e : run.server.data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- tests ----

    @Test
    public void teacherSavesTodaysAttendanceAndReopensItToEdit() throws Exception {
        AppRun run = new AppRun();
        // Leaves today's record on the server, with both roll numbers absent.
        TeacherModuleListActivity home = takeAttendance(run);

        JsonArray absent = record(run, "attendance", "date", TODAY).getAsJsonArray("absent_number");
        // Roll numbers are stored as strings, in tick order.
        assertEquals("[\"1\",\"2\"]", absent.toString());
        // Reopening the same class and section for today loads the saved ticks and shows the edit
        // icon.
        TeacherAddAttendenceListActivity again = attendance(run, home);
        List<CheckBox> ticks = ticks(again);
        assertEquals(2, ticks.size());
        assertTrue(ticks.get(0).isChecked() && ticks.get(1).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_edite).getVisibility());
        // The students' passwords that the list carries are not kept on the teacher's phone.
        assertEquals(0, com.solromex.helper.MyDbSource.db.rawQuery("select * from teattenstudentlist where student_pwd is not null", null).getCount());
        run.server.stop();
    }

    @Test
    public void teacherSeesAnEarlierDaysTicksOrNoData() throws Exception {
        AppRun run = new AppRun();
        TeacherAddAttendenceListActivity attendance = attendance(run, home(run, "meera@school.example", "teach123", TeacherModuleListActivity.class));
        // Each confirmed date sends four requests. The server holds a record for the first day and
        // none for the second, so after the second the no-data alert shows and the list is hidden.
        for (int day : new int[]{2, 3}) {
            attendance.findViewById(R.id.txt_atten_date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2026, Calendar.NOVEMBER, day);
            tap(run, picker.getButton(DialogInterface.BUTTON_POSITIVE), 4);
        }
        assertEquals(View.VISIBLE, attendance.findViewById(R.id.txt_atten_Alret).getVisibility());
        assertEquals(View.GONE, attendance.findViewById(R.id.lst_student).getVisibility());

        attendance.findViewById(R.id.txt_atten_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.NOVEMBER, 2);
        tap(run, picker.getButton(DialogInterface.BUTTON_POSITIVE), 4);
        // Shown as dd-MMM-yyyy, unlike the yyyy-MM-dd form the server uses.
        assertEquals("02-Nov-2026", ((TextView) attendance.findViewById(R.id.txt_atten_date)).getText().toString());
        assertEquals(View.GONE, attendance.findViewById(R.id.txt_atten_Alret).getVisibility());
        List<CheckBox> ticks = ticks(attendance);
        // On that day only the second roll number was absent, so only the second row is ticked.
        assertFalse(ticks.get(0).isChecked());
        assertTrue(ticks.get(1).isChecked());
        run.server.stop();
    }

    @Test
    public void studentSeesTheMonthsTotalsAndAbsentDays() throws Exception {
        AppRun run = new AppRun();
        // Gives the current month one working day, on which both students were absent.
        takeAttendance(run);
        StudentsModuleListActivity home = home(run, "asha@school.example", "asha123", StudentsModuleListActivity.class);
        AppRun.tapTile(home, "Attendance");
        StudentListAttendeanceActivity attendance = run.next(home, StudentListAttendeanceActivity.class, 1);

        ListView totals = attendance.findViewById(R.id.lst_atten_total);
        StudentAttendenceDateObject month = (StudentAttendenceDateObject) totals.getAdapter().getItem(0);
        // One working day, none present, one absent, so the average is 0%.
        assertEquals("1 0 1 0%", month.getTotalWorkingday() + " " + month.getTotalPresentday() + " " + month.getTotalAbsentday() + " " + month.getTotalAvreagePersentag());
        GridView days = attendance.findViewById(R.id.gv_calendar);
        int today = -1;
        // Keeps the last cell whose item equals today's date.
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            today = days.getAdapter().getItem(i).equals(TODAY) ? i : today;
        }
        // Today was marked absent, and the day is drawn with white text.
        assertEquals(Color.WHITE, ((TextView) days.getAdapter().getView(today, null, days).findViewById(R.id.date)).getCurrentTextColor());

        // Moving to the previous month sends one request. That month has no absence, and the
        // header no longer names the current month.
        tap(run, attendance.findViewById(R.id.ib_prev), 1);
        month = (StudentAttendenceDateObject) totals.getAdapter().getItem(0);
        assertEquals("0", month.getTotalAbsentday());
        assertFalse(((TextView) attendance.findViewById(R.id.tv_month)).getText().toString()
                .equals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(Calendar.getInstance().getTime())));
        run.server.stop();
    }

    @Test
    public void studentAppliesForLeaveFromTheDrawer() throws Exception {
        AppRun run = new AppRun();
        StudentTabLeaveActivity leave = studentLeave(run, "asha@school.example", "asha123");
        ((TabLayout) leave.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 is the apply form. The leave type selector sends one request, and picking from it
        // sends none.
        tap(run, leave.findViewById(R.id.txt_leavetype_selection), 1);
        pickIn(run, R.id.lst_leavetypelist_data, R.id.txt_leavetype_name, "Sick leave", 0);
        leave.findViewById(R.id.edt_leave_enddate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Only the end date is set. The start date stays at its default, which the record below
        // expects to be today.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        int before = run.server.requests.get();
        // With no subject, apply sends nothing and recolours the subject's hint instead.
        tap(run, leave.findViewById(R.id.btn_leave_apply), 0);
        EditText subject = leave.findViewById(R.id.edt_leave_subject);
        assertEquals(leave.getResources().getColor(R.color.bg_apsent_leave), subject.getCurrentHintTextColor());
        assertEquals(before, run.server.requests.get());

        subject.setText("Dentist visit");
        tap(run, leave.findViewById(R.id.btn_leave_apply), 1);
        // The server gives the new leave the next free id, 3. The leave type is stored as the id
        // "1" of Sick leave.
        JsonObject sent = record(run, "leaves", "leave_id", "3");
        assertEquals("1 " + TODAY + " " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()) + " Dentist visit",
                sent.get("leave_type").getAsString() + " " + sent.get("leave_from_date").getAsString() + " "
                        + sent.get("leave_to_date").getAsString() + " " + sent.get("leave_comments").getAsString());
        // After a successful apply the pager returns to the list tab, with the new row at the top
        // as Pending.
        assertEquals(0, ((ViewPager) leave.findViewById(R.id.pager_st_leave)).getCurrentItem());
        StudentListLeaveApplyObject top = (StudentListLeaveApplyObject) ((ListView) leave.findViewById(R.id.lst_leave_apply)).getAdapter().getItem(0);
        assertEquals("Dentist visit Pending Sick leave 3", top.getLeaveSubject() + " " + top.getLeaveStatus() + " " + top.getLeaveType() + " " + top.getLeaveapplyId());
        // the new row carries the server's id, so it can be deleted at once
        removeFirst(run, leave.findViewById(R.id.lst_leave_apply));
        assertNull(record(run, "leaves", "leave_id", "3"));
        run.server.stop();
    }

    @Test
    public void teacherApprovesAPendingLeave() throws Exception {
        AppRun run = new AppRun();
        ActivityController<TeacherTabLeaveListActivity> leave = teacherLeave(run);
        ListView pending = leaveList(leave.get(), TeacherListPendingLeaveOnly.class);
        assertEquals(1, pending.getCount());
        // Tapping a pending row opens the answer screen, which sends nothing on start.
        pending.performItemClick(pending.getAdapter().getView(0, null, pending), 0, 0);
        TeacherLeaveAnswerActivity answer = run.next(leave.get(), TeacherLeaveAnswerActivity.class, 0);
        assertEquals("Kabir Shah Cousin's wedding Family event",
                ((TextView) answer.findViewById(R.id.txt_leave_stuname)).getText() + " " + ((TextView) answer.findViewById(R.id.txt_leave_subject)).getText()
                        + " " + ((TextView) answer.findViewById(R.id.txt_leave_type)).getText());
        tap(run, answer.findViewById(R.id.btn_leave_approve), 1);

        // The server record is flagged approved with "1", and the answer screen finishes.
        assertEquals("1", record(run, "leaves", "leave_id", "1").get("is_approved").getAsString());
        assertTrue(answer.isFinishing());
        // The leave screen has switched to the approved tab, index 1.
        assertEquals(1, ((TabLayout) leave.get().findViewById(R.id.tab_te_leave)).getSelectedTabPosition());
        leave.pause().resume();
        // After the reload the approved tab holds the earlier approved leave plus this one. The
        // pending list it was read from is now empty.
        AppRun.waitFor(() -> leaveList(leave.get(), TeacherListApproveLeaveOnly.class).getCount() == 2);
        assertEquals(0, pending.getCount());
        ListView approved = leaveList(leave.get(), TeacherListApproveLeaveOnly.class);
        assertEquals("Approved", ((TeacherListLeaveObject) approved.getAdapter().getItem(0)).getAdLStatus());

        // The student who applied sees the same leave as Approved.
        StudentTabLeaveActivity student = studentLeave(run, "kabir@school.example", "kabir123");
        StudentListLeaveApplyObject own = (StudentListLeaveApplyObject) ((ListView) student.findViewById(R.id.lst_leave_apply)).getAdapter().getItem(0);
        assertEquals("Cousin's wedding Approved", own.getLeaveSubject() + " " + own.getLeaveStatus());
        run.server.stop();
    }

    @Test
    public void aRefreshBeforeTheTeacherSaysYesStillDeletesTheLongPressedLeave() throws Exception {
        AppRun run = new AppRun();
        ActivityController<TeacherTabLeaveListActivity> leave = teacherLeave(run);
        ListView approved = leaveList(leave.get(), TeacherListApproveLeaveOnly.class);
        View yes = longPressFirst(approved);
        // The pressed id is read before the refresh replaces the list's rows.
        String pressed = String.valueOf(((TeacherListLeaveObject) approved.getAdapter().getItem(0)).getLeaveId());
        refresh(run, leave);
        // The yes still deletes the pressed leave, leaving one of the two seeded leaves on the
        // server.
        tap(run, yes, 1);
        assertNull(record(run, "leaves", "leave_id", pressed));
        assertEquals(1, run.server.data.getAsJsonArray("leaves").size());
        run.server.stop();
    }

    @Test
    public void leavesGoneFromTheServerEmptyThePendingTabBeforeTheTeacherSaysYes() throws Exception {
        AppRun run = new AppRun();
        ActivityController<TeacherTabLeaveListActivity> leave = teacherLeave(run);
        ListView pending = leaveList(leave.get(), TeacherListPendingLeaveOnly.class);
        View yes = longPressFirst(pending);
        // Replaces the server's leaves with an empty array, so the refresh brings back no rows.
        run.server.data.add("leaves", new JsonArray());
        refresh(run, leave);
        assertEquals(0, pending.getCount());
        // Answering yes afterwards keeps the pending tab empty.
        tap(run, yes, 1);
        assertEquals(0, pending.getCount());
        run.server.stop();
    }

    @Test
    public void aRemovalThatTheServerRefusesKeepsTheLeave() throws Exception {
        AppRun run = new AppRun();
        ActivityController<TeacherTabLeaveListActivity> leave = teacherLeave(run);
        ListView pending = leaveList(leave.get(), TeacherListPendingLeaveOnly.class);
        View yes = longPressFirst(pending);
        // Removes the record only on the server, so the screen still lists it when the delete is
        // sent.
        run.server.data.getAsJsonArray("leaves").remove(record(run, "leaves", "leave_id", "1"));
        tap(run, yes, 1);
        // The server refuses to delete a missing leave, and the row stays.
        assertEquals(1, pending.getCount());
        run.server.stop();
    }

    @Test
    public void leavingTheRejectedTabBeforeItsListArrives() throws Exception {
        AppRun run = new AppRun();
        ActivityController<TeacherTabLeaveListActivity> leave = teacherLeave(run);
        int before = run.server.requests.get();
        ((ViewPager) leave.get().findViewById(R.id.pager_te_leave)).setCurrentItem(2, false);
        layout(leave.get().getWindow().getDecorView());
        // The screen is destroyed before the rejected tab's answer arrives. The wait and settle
        // then deliver that late answer, and the test passes if nothing throws.
        leave.pause().stop().destroy();
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
        run.server.stop();
    }

    @Test
    public void teacherDeletesALeaveRequestThatLeavesTheStudentsList() throws Exception {
        AppRun run = new AppRun();
        // The applying student starts with one leave of their own.
        assertEquals(1, ((ListView) studentLeave(run, "kabir@school.example", "kabir123").findViewById(R.id.lst_leave_apply)).getCount());
        ActivityController<TeacherTabLeaveListActivity> leave = teacherLeave(run);
        // Deletes the only pending leave, id 1, which belongs to that student.
        removeFirst(run, leaveList(leave.get(), TeacherListPendingLeaveOnly.class));
        assertNull(record(run, "leaves", "leave_id", "1"));
        assertEquals(0, leaveList(leave.get(), TeacherListPendingLeaveOnly.class).getCount());

        StudentTabLeaveActivity student = studentLeave(run, "asha@school.example", "asha123");
        ListView own = student.findViewById(R.id.lst_leave_apply);
        // The other student's own leave, on the same phone, is still listed.
        assertEquals(1, own.getCount());
        // Kabir, again on the same phone, sees neither Asha's request nor his own deleted one.
        StudentTabLeaveActivity kabir = studentLeave(run, "kabir@school.example", "kabir123");
        assertEquals(0, ((ListView) kabir.findViewById(R.id.lst_leave_apply)).getCount());
        assertEquals(View.VISIBLE, kabir.findViewById(R.id.txt_leave_Alret).getVisibility());
        run.server.stop();
    }

    @Test
    public void teacherGivesRemarksThatTheStudentSees() throws Exception {
        AppRun run = new AppRun();
        TeacherModuleListActivity home = home(run, "meera@school.example", "teach123", TeacherModuleListActivity.class);
        AppRun.tapTile(home, "Remarks");
        // The class list screen sends one request, and opening a class's remarks sends one more.
        TeacherClassListForReamrkActivity classes = run.next(home, TeacherClassListForReamrkActivity.class, 1);
        ListView classList = classes.findViewById(R.id.recy_classlist);
        classList.performItemClick(classList.getAdapter().getView(0, null, classList), 0, 0);
        TeacherListReamrksActivity remarks = run.next(classes, TeacherListReamrksActivity.class, 1);
        tap(run, remarks.findViewById(R.id.txt_section_selection), 1);
        // Section and student pickers each fetch their list with one request before the pick.
        pick("A");
        tap(run, remarks.findViewById(R.id.txt_student_selection), 1);
        pick("Asha Rao");
        String[][] given = {{"Merits", "Excellent homework", "Great science project"}, {"Improvements", "Handwriting", "Write more neatly"}};
        for (String[] remark : given) {
            // The type list needs no request, while the title list fetches one.
            remarks.findViewById(R.id.txt_remarktype_selection).performClick();
            pick(remark[0]);
            tap(run, remarks.findViewById(R.id.txt_remarktitle_selection), 1);
            pick(remark[1]);
            ((EditText) remarks.findViewById(R.id.edt_remark_comment)).setText(remark[2]);
            // Adding a remark sends two requests.
            tap(run, remarks.findViewById(R.id.btn_remark_add), 2);
        }
        ListView list = remarks.findViewById(R.id.lst_remarks);
        assertEquals(2, list.getCount());
        // Newest first: the second remark given is at index 0. Its name shows the student with the
        // roll number in brackets.
        StudentListReamrksObject newest = (StudentListReamrksObject) list.getAdapter().getItem(0);
        assertEquals("Asha Rao (1) Handwriting Write more neatly", newest.getRemarksName() + " " + newest.getRemarksTitle() + " " + newest.getRemarksComment());

        StudentsModuleListActivity student = home(run, "asha@school.example", "asha123", StudentsModuleListActivity.class);
        AppRun.tapTile(student, "Remarks");
        // The student's remarks screen sends two requests. Merits and improvements land in
        // separate lists, each carrying the teacher's name.
        StudentListReamrksActivity received = run.next(student, StudentListReamrksActivity.class, 2);
        for (int i = 0; i < 2; i++) {
            ListView typeList = received.findViewById(i == 0 ? R.id.lst_merits : R.id.lst_improvements);
            assertEquals(1, typeList.getCount());
            StudentListReamrksObject remark = (StudentListReamrksObject) typeList.getAdapter().getItem(0);
            assertEquals(given[i][0] + " " + given[i][1] + " " + given[i][2] + " Meera Nair",
                    remark.getRemarksType() + " " + remark.getRemarksTitle() + " " + remark.getRemarksComment() + " " + remark.getRemarksName());
        }
        run.server.stop();
    }
}
