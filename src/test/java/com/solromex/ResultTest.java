/*
 * Robolectric tests of the exam and result screens for a teacher and a student, run against the
 * server held by an AppRun. The helpers read list rows as bracketed texts and tap rows the way a
 * user does. They wait until the server has answered a given number of requests, and walk the
 * teacher to an exam list or the student to a result screen. Many screens load data only after a
 * tap, so each step that sends a request is wrapped in answered before the next step reads the
 * screen. Each test ends by checking the server's JSON data and what the screens show.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solromex.activity.NewResultListActivity;
import com.solromex.activity.SchoolOnlineTestActivity;
import com.solromex.activity.StudentListExamwiseResultActivity;
import com.solromex.activity.StudentListOfTestHistoryActivity;
import com.solromex.activity.StudentListOverallResultChartActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherAddDetailsResultActivity;
import com.solromex.activity.TeacherAddExamNmaeListResultActivity;
import com.solromex.activity.TeacherClassListForResultActivity;
import com.solromex.activity.TeacherExamDetailListForResultActivity;
import com.solromex.activity.TeacherListResultActivity;
import com.solromex.activity.TeacherModuleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /** The texts that a view and its children show. */
    private static String texts(View view) {
        // Each TextView's text is wrapped in brackets in depth-first order, so a row with the
        // texts "1" and "English" reads "[1][English]". EditTexts and buttons count too, as they
        // are TextViews.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Each row of a list, as its texts. */
    private static List<String> rows(AbsListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter, so rows off screen are included and a row's
            // state is as the adapter gives it.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static int rowOf(AbsListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // The brackets make the match whole: "[A]" matches a section named A but not a row
            // whose text only begins with A.
            if (rows.get(i).contains("[" + text + "]")) {
                return i;
            }
        }
        // The message lists every row, so a failing tap shows what the list held.
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /** The row that the list shows with the text. */
    private static View shown(AbsListView list, String text) {
        // Unlike rows, this reads only the list's laid-out children. It is used where a click must
        // land on the row view actually shown, such as its check box.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("[" + text + "]")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " shown");
    }

    /** Taps the row that shows the text, as the user does. */
    private static void tap(AbsListView list, String text) {
        int i = rowOf(list, text);
        // Position and id are both the row index.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Does the action and waits until the server has answered that many requests. */
    private static void answered(AppRun run, int requests, Runnable action) {
        int before = run.server.requests.get();
        action.run();
        // The target counts from the value read before the action, so requests answered earlier do
        // not count; the looper is settled afterwards so the answer reaches the screen.
        AppRun.waitFor(() -> run.server.requests.get() >= before + requests);
        AppRun.settle();
    }

    /** Picks the row of the dialog that the screen opened last. */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sections = dialog.findViewById(R.id.lst_sectionlist_data);
        // Section dialogs carry one list id and subject dialogs another; when the latest dialog
        // has no section list, the subject list is used.
        tap((AbsListView) (sections != null ? sections : dialog.findViewById(R.id.lst_subjectlist_data)), text);
    }

    /** Says yes to the screen's confirm dialog. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
    }

    /** Meera's exam list of Class 5, section A, from the "Create Exam" tile. */
    private static TeacherListResultActivity examList(AppRun run) {
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.tapTile(home, "Create Exam");
        TeacherClassListForResultActivity classes = run.next(home, TeacherClassListForResultActivity.class, 1);
        tap(classes.findViewById(R.id.recy_classlist), "Class 5");
        TeacherListResultActivity exams = run.next(classes, TeacherListResultActivity.class, 0);
        // Opening the section picker loads the sections, and picking section A loads that
        // section's exams, one request each.
        answered(run, 1, () -> exams.findViewById(R.id.txt_section_selection).performClick());
        answered(run, 1, () -> pick("A"));
        return exams;
    }

    /** The exam's screen with the subject's marks asked for. */
    private static TeacherExamDetailListForResultActivity examSubject(AppRun run, TeacherListResultActivity exams, String exam, String subject) {
        tap(exams.findViewById(R.id.lst_exam_data), exam);
        // Tapping the exam row opens its details screen, where a subject is chosen.
        TeacherExamDetailListForResultActivity detail = run.next(exams, TeacherExamDetailListForResultActivity.class, 0);
        pickSubject(run, detail, subject);
        return detail;
    }

    private static void pickSubject(AppRun run, Activity screen, String subject) {
        // As with sections, the subject picker loads its list and the pick loads the marks.
        answered(run, 1, () -> screen.findViewById(R.id.txt_subject_selection).performClick());
        answered(run, 1, () -> pick(subject));
    }

    /** The add-exam screen from the exam list's button, filled in but for the name. */
    private static TeacherAddExamNmaeListResultActivity addExam(AppRun run, TeacherListResultActivity exams) {
        exams.findViewById(R.id.fbn_exam_add).performClick();
        TeacherAddExamNmaeListResultActivity add = run.next(exams, TeacherAddExamNmaeListResultActivity.class, 0);
        ((EditText) add.findViewById(R.id.edt_admin_exam_total_marks)).setText("40");
        ((EditText) add.findViewById(R.id.edt_admin_exam_note)).setText("Chapters 10 to 12");
        answered(run, 1, () -> add.findViewById(R.id.txt_section_selection).performClick());
        // Picking the section is not wrapped in answered, so the test does not wait for a server
        // answer here.
        pick("A");
        // The subjects are checked one at a time, the list asked for again in between.
        AbsListView grid = add.findViewById(R.id.lst_subjectlist_data);
        for (String subject : new String[]{"Mathematics", "English"}) {
            answered(run, 1, () -> add.findViewById(R.id.txt_subject_selection).performClick());
            // The check box of the laid-out row is clicked, so the selection lands on the view the
            // screen itself holds.
            shown(grid, subject).findViewById(R.id.check_exam).performClick();
        }
        return add;
    }

    private static JsonObject exam(AppRun run, String name) {
        // The name is compared exactly, and null comes back when no exam has it; the removal test
        // relies on that.
        for (JsonElement e : run.server.data.getAsJsonArray("exams")) {
            if (e.getAsJsonObject().get("exam_name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> marks(AppRun run, String exam, String subject) {
        List<String> marks = new ArrayList<>();
        for (JsonElement e : run.server.data.getAsJsonArray("exam_results")) {
            JsonObject mark = e.getAsJsonObject();
            if (mark.get("exam_id").getAsString().equals(exam) && mark.get("subject_id").getAsString().equals(subject)) {
                // Each match becomes "student id:obtained mark", for example "1:38", in the order
                // the server stored them.
                marks.add(mark.get("student_id").getAsString() + ":" + mark.get("obtained_mark").getAsString());
            }
        }
        return marks;
    }

    private static StudentsModuleListActivity ashaHome(AppRun run) {
        return run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
    }

    @Test
    public void teacherCreatesAnExamWithTwoSubjects() throws Exception {
        AppRun run = new AppRun();
        TeacherListResultActivity exams = examList(run);
        // Section A starts with five exams.
        assertEquals(5, rows(exams.findViewById(R.id.lst_exam_data)).size());
        TeacherAddExamNmaeListResultActivity add = addExam(run, exams);
        ((EditText) add.findViewById(R.id.edt_admin_exam_name)).setText("Unit Test 4");
        answered(run, 1, () -> add.findViewById(R.id.btn_admin_exam_upload).performClick());

        assertTrue(add.isFinishing());
        JsonObject created = exam(run, "Unit Test 4");
        // subject_ids is compared as serialized JSON: an array of the two checked subjects' ids,
        // as strings.
        assertEquals("[\"1\",\"2\"]", created.get("subject_ids").toString());
        assertEquals("1", created.get("section_id").getAsString());
        // Handing the add screen's result back lets the exam list react before the section is
        // picked again to reload it.
        shadowOf(exams).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        answered(run, 1, () -> exams.findViewById(R.id.txt_section_selection).performClick());
        answered(run, 1, () -> pick("A"));
        // The new exam is listed first, with its note beside it.
        assertTrue(rows(exams.findViewById(R.id.lst_exam_data)).get(0).contains("[Unit Test 4][Chapters 10 to 12]"));
        run.server.stop();
    }

    @Test
    public void teacherEntersMarksAndZeroShowsAbsent() throws Exception {
        AppRun run = new AppRun();
        TeacherListResultActivity exams = examList(run);
        TeacherExamDetailListForResultActivity detail = examSubject(run, exams, "Unit Test 3", "English");
        // The exam has no English marks yet.
        assertEquals(0, rows(detail.findViewById(R.id.listView)).size());

        shadowOf(detail).clickMenuItem(R.id.ic_info);
        TeacherAddDetailsResultActivity add = run.next(detail, TeacherAddDetailsResultActivity.class, 0);
        pickSubject(run, add, "English");
        // Marks can only be entered once both roster rows are laid out.
        AppRun.waitFor(() -> ((RecyclerView) add.findViewById(R.id.lst_student)).getChildCount() == 2);
        RecyclerView roster = add.findViewById(R.id.lst_student);
        for (int i = 0; i < 2; i++) {
            View row = roster.getChildAt(i);
            // One student gets 38 and the other 0, the value that must read as absent.
            String mark = ((TextView) row.findViewById(R.id.txt_st_name)).getText().toString().equals("Asha Rao") ? "38" : "0";
            ((EditText) row.findViewById(R.id.edt_obtain_marks)).setText("1");
            ((SwitchCompat) row.findViewById(R.id.switchButton)).setChecked(true);
            // Marks edited after the switch is on are the ones posted.
            ((EditText) row.findViewById(R.id.edt_obtain_marks)).setText(mark);
        }
        answered(run, 1, () -> add.findViewById(R.id.txt_save).performClick());

        // On the server, exam id "4" with subject id "2" now holds both marks, zero included.
        assertEquals(List.of("1:38", "2:0"), marks(run, "4", "2"));
        assertEquals(TeacherListResultActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // Saving went back to the exam list, closing the exam's screen: the teacher opens it again.
        TeacherExamDetailListForResultActivity again = examSubject(run, exams, "Unit Test 3", "English");
        // The zero mark is listed as Absent and the other as Present; the third column is the
        // exam's total.
        assertEquals(List.of("[1][Asha Rao][50][38][Present]", "[2][Kabir Shah][50][0][Absent]"), rows(again.findViewById(R.id.listView)));
        run.server.stop();
    }

    @Test
    public void teacherRemovesASubjectsResultsThenTheExam() throws Exception {
        AppRun run = new AppRun();
        TeacherListResultActivity exams = examList(run);
        TeacherExamDetailListForResultActivity detail = examSubject(run, exams, "Unit Test 1", "Mathematics");
        assertEquals(2, rows(detail.findViewById(R.id.listView)).size());

        // The remove menu item asks for confirmation; only the confirm tap sends the delete.
        shadowOf(detail).clickMenuItem(R.id.ic_remove);
        answered(run, 1, ResultTest::confirm);
        assertEquals(List.of(), marks(run, "1", "1"));
        assertEquals(0, rows(detail.findViewById(R.id.listView)).size());

        ListView list = exams.findViewById(R.id.lst_exam_data);
        int row = rowOf(list, "Unit Test 1");
        // The list's long-click listener is called directly with a fresh row, as a user's long
        // press on that row would do.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
        answered(run, 1, ResultTest::confirm);
        assertNull(exam(run, "Unit Test 1"));
        // Deleting the exam also removes the marks of its other subject, which the earlier removal
        // left in place.
        assertEquals(List.of(), marks(run, "1", "2"));
        assertFalse(rows(list).toString().contains("[Unit Test 1]"));
        run.server.stop();
    }

    @Test
    public void examWithoutANameIsNotSentAndARefusalIsShown() throws Exception {
        AppRun run = new AppRun();
        TeacherAddExamNmaeListResultActivity add = addExam(run, examList(run));
        EditText name = add.findViewById(R.id.edt_admin_exam_name);
        int requests = run.server.requests.get();
        add.findViewById(R.id.btn_admin_exam_upload).performClick();
        AppRun.settle();
        assertEquals(requests, run.server.requests.get());
        // A refused empty name is shown by turning the field's hint to the app's absent colour,
        // not by an error message.
        assertEquals(add.getResources().getColor(R.color.bg_apsent_leave), name.getCurrentHintTextColor());
        // A name of only spaces is refused the same way, still with no request sent.
        name.setText("   ");
        add.findViewById(R.id.btn_admin_exam_upload).performClick();
        AppRun.settle();
        assertEquals(requests, run.server.requests.get());

        // The section already has an exam of that name, so the server answers "false".
        name.setText("Unit Test 1");
        answered(run, 1, () -> add.findViewById(R.id.btn_admin_exam_upload).performClick());
        assertFalse(add.isFinishing());
        // The server's refusal appears as an alert carrying the app's invalid-response text.
        assertEquals(add.getString(R.string.str_invalid_reponse), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No progress dialog may still be showing after the refusal; every shown dialog is
            // checked.
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        run.server.stop();
    }

    /** Asha's result screen from the "Result" tile, with the exam picked. */
    private static StudentListExamwiseResultActivity ashaResult(AppRun run, String exam) {
        StudentsModuleListActivity home = ashaHome(run);
        AppRun.tapTile(home, "Result");
        StudentListExamwiseResultActivity result = run.next(home, StudentListExamwiseResultActivity.class, 1);
        // Tapping an exam row loads that exam's marks, one request.
        answered(run, 1, () -> tap(result.findViewById(R.id.lst_exam_data), exam));
        return result;
    }

    @Test
    public void studentSeesEachSubjectsMarksOfAnExam() throws Exception {
        AppRun run = new AppRun();
        StudentListExamwiseResultActivity result = ashaResult(run, "Unit Test 1");
        assertEquals(5, rows(result.findViewById(R.id.lst_exam_data)).size());
        // The header row appears once the marks have loaded.
        assertEquals(View.VISIBLE, result.findViewById(R.id.liner_header).getVisibility());
        // Each row holds the subject number, subject, total, obtained mark and status.
        assertEquals(List.of("[1][Mathematics][50][40][Present]", "[2][English][50][45][Present]"), rows(result.findViewById(R.id.listView)));
        run.server.stop();
    }

    @Test
    public void studentChartsTwoExamsAndCannotCheckAFifth() throws Exception {
        AppRun run = new AppRun();
        StudentListExamwiseResultActivity result = ashaResult(run, "Unit Test 1");
        shadowOf(result).clickMenuItem(R.id.ic_all_result);
        // The all-results screen comes from the result screen's menu.
        NewResultListActivity all = run.next(result, NewResultListActivity.class, 1);
        ListView list = all.findViewById(R.id.lst_result_data);
        assertEquals(5, list.getAdapter().getCount());
        for (String exam : new String[]{"Unit Test 1", "Half Yearly"}) {
            shown(list, exam).findViewById(R.id.check_exam).performClick();
        }
        shadowOf(all).clickMenuItem(R.id.ic_chart_view);
        StudentListOverallResultChartActivity chart = run.next(all, StudentListOverallResultChartActivity.class, 0);
        LinearLayout bars = chart.findViewById(R.id.liner_chart);
        assertEquals(2, bars.getChildCount());
        // Each bar shows its percentage, then the exam name.
        assertEquals("[85%][Unit Test 1]", texts(bars.getChildAt(0)));
        assertEquals("[76%][Half Yearly]", texts(bars.getChildAt(1)));
        // The bar's third child takes the percentage as its layout weight, so a 76% exam gets
        // weight 76.
        assertEquals(76f, ((LinearLayout.LayoutParams) ((ViewGroup) bars.getChildAt(1)).getChildAt(2).getLayoutParams()).weight, 0);

        for (String exam : new String[]{"Unit Test 2", "Unit Test 3", "Class Quiz"}) {
            shown(list, exam).findViewById(R.id.check_exam).performClick();
        }
        // Two checks plus three more make five, and the fifth is refused with a toast, leaving
        // four checked.
        assertEquals("You can only select 4", ShadowToast.getTextOfLatestToast());
        shadowOf(all).clickMenuItem(R.id.ic_chart_view);
        // The chart screen is started with exactly the four kept exams in its serialized extra.
        assertEquals(4, ((List<?>) shadowOf(all).getNextStartedActivity().getSerializableExtra("ExamchartListExtra")).size());
        run.server.stop();
    }

    @Test
    public void studentSeesTheirTestsAndTheTestTaken() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = ashaHome(run);
        AppRun.tapTile(home, "Test");
        SchoolOnlineTestActivity tests = run.next(home, SchoolOnlineTestActivity.class, 1);
        List<String> rows = rows(tests.findViewById(R.id.lst_test_data));
        assertEquals(2, rows.size());
        // Each test row begins with the test name, subject and teacher.
        assertTrue(rows.get(0), rows.get(0).startsWith("[Grammar quiz][English][Rahul Verma]"));
        assertTrue(rows.get(1), rows.get(1).startsWith("[Fractions quiz][Mathematics][Meera Nair]"));

        shadowOf(tests).clickMenuItem(R.id.ic_test_history);
        // The history screen comes from the test list's menu.
        StudentListOfTestHistoryActivity history = run.next(tests, StudentListOfTestHistoryActivity.class, 1);
        // The single history row holds the test, subject, teacher, attempted, correct and wrong
        // counts, date, score and time.
        assertEquals(List.of("[Fractions quiz][Mathematics][By  Meera Nair][Attempted 10  Correct 8  Wrong 2][2026-11-20][80%][12:30]"),
                rows(history.findViewById(R.id.lst_st_test_data)));
        run.server.stop();
    }
}
