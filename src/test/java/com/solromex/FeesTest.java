/*
 * Robolectric tests of the fee screens against AppRun's fake server: a teacher raises, marks and
 * deletes fees for Class 5 section A, and student Asha views her own fees. The run field is set by
 * whichever setup helper a test reaches first (feesOfClass5 or ashasFees), and the @After method
 * stops that server, so every test goes through one of them. Helpers find rows by the text their
 * views show, find fragments by type, and wait on the server's request counter before settling.
 * The data shows that Asha Rao is student "1" and Kabir Shah is student "2", and that fees "1" and
 * "2" are Term fee and Bus fee.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solromex.activity.StudentFeesHistoryViewActivity;
import com.solromex.activity.StudentListFeesHistoryActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherAddFeesPendingCommentActivity;
import com.solromex.activity.TeacherAddFeesSelectStudentActivity;
import com.solromex.activity.TeacherClassListForHFeesActivity;
import com.solromex.activity.TeacherFeesStatusTabActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.activity.TeacherTabFeesModuleActivity;
import com.solromex.activity.TeacherViewFeesReceviedFeesDeatilsActivity;
import com.solromex.fragment.TeacherCreateFeesFragment;
import com.solromex.fragment.TeacherFeesHistoryListOnlyFragment;
import com.solromex.fragment.TeacherFeesPendingOnlyFragment;
import com.solromex.fragment.TeacherFeesReceivedOnlyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Iterator;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class FeesTest {

    /**
     * Set by feesOfClass5 or ashasFees; a test that called neither would leave it null and make
     * stop() throw.
     */
    private AppRun run;

    @After
    public void stop() {
        run.server.stop();
    }

    /** Meera opens Fees and picks her class "Class 5": the fee tabs. */
    private TeacherTabFeesModuleActivity feesOfClass5() throws Exception {
        run = new AppRun();
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.tapTile(home, "Fees");
        TeacherClassListForHFeesActivity classes = run.next(home, TeacherClassListForHFeesActivity.class, 1);
        // The class list is matched by the text its rows show, through click below.
        click(classes.findViewById(R.id.recy_classlist), "Class 5");
        return run.next(classes, TeacherTabFeesModuleActivity.class, 0);
    }

    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        // Returns the first attached fragment of the requested type, so each tab is reached by its
        // class and not by its position.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row of the list that shows the text. */
    private static void click(ListView list, String text) {
        // Matching is a substring test on the row's joined text, so the first row that contains
        // the text wins; for "A" that is any row with a capital A anywhere in it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                // Settling after the click lets any activity start or adapter change it triggers
                // finish before the caller checks.
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Joins the text of every TextView under the view, each followed by '|'; a row showing "Term
     * fee" and "Paid" gives "Term fee|Paid|", and a view that is neither a TextView nor a group
     * gives "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // Putting the instanceof check in the loop condition lets a plain View skip the loop and
        // return the empty builder.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('|');
        }
        return out.toString();
    }

    /** Taps the tab's section selector and picks section A in the dialog. */
    private static void pickSectionA(Fragment tab) {
        tab.getView().findViewById(R.id.txt_section_selection).performClick();
        // The sections come from the server, so the wait lasts until the latest dialog holds the
        // section list.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lst_sectionlist_data) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lst_sectionlist_data), "A");
    }

    private static ListView history(TeacherTabFeesModuleActivity tabs) {
        // The History tab's list is found inside that fragment's own view.
        return fragment(tabs, TeacherFeesHistoryListOnlyFragment.class).getView().findViewById(R.id.lst_leave_adminside);
    }

    /** Meera's fee tabs with section A picked in History, which then lists its two fees. */
    private TeacherTabFeesModuleActivity historyOfSectionA() throws Exception {
        TeacherTabFeesModuleActivity tabs = feesOfClass5();
        pickSectionA(fragment(tabs, TeacherFeesHistoryListOnlyFragment.class));
        // Section A has two fees, Bus fee and Term fee; the wait holds until both are listed.
        AppRun.waitFor(() -> history(tabs).getAdapter().getCount() == 2);
        return tabs;
    }

    /** Section A's fees in the History tab, and the status screen of the one titled so, kept to drive its lifecycle. */
    private ActivityController<TeacherFeesStatusTabActivity> openFee(String title) throws Exception {
        TeacherTabFeesModuleActivity tabs = historyOfSectionA();
        click(history(tabs), title);
        // Robolectric only records the status screen's intent, so the screen is built from it and
        // set up here; answered waits for two requests, one for each tab, and the controller is
        // returned so a test can drive pause and restart.
        return answered(2, () -> Robolectric.buildActivity(TeacherFeesStatusTabActivity.class, shadowOf(tabs).getNextStartedActivity()).setup());
    }

    /** Does the step and waits until the server has answered that many more requests. */
    private <T> T answered(int requests, Supplier<T> step) {
        // The count is read before the step, so only requests that the step causes are counted; >=
        // also accepts a step that sends more.
        int before = run.server.requests.get();
        T result = step.get();
        AppRun.waitFor(() -> run.server.requests.get() >= before + requests);
        AppRun.settle();
        return result;
    }

    private static RecyclerView students(AppCompatActivity status, Class<? extends Fragment> tab) {
        RecyclerView list = fragment(status, tab).getView().findViewById(R.id.lst_student);
        // A RecyclerView creates no child rows until it is measured and laid out, so a fixed
        // 480×800 pass is forced; only rows that fit in it can be read with getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String name(RecyclerView list, int i) {
        // Reads the name of the i-th laid-out row, which is only valid after students has laid out
        // the list.
        return ((TextView) list.getChildAt(i).findViewById(R.id.txt_st_name)).getText().toString();
    }

    /**
     * Finds the server's link between one fee and one student, or null when no such link exists;
     * test e relies on the null.
     */
    private JsonObject owed(String feesId, String studentId) {
        for (JsonElement e : run.server.data.getAsJsonArray("fees_students")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("fees_id").getAsString().equals(feesId) && o.get("student_id").getAsString().equals(studentId)) {
                return o;
            }
        }
        return null;
    }

    private static void fillFee(TeacherTabFeesModuleActivity tabs, String amount) {
        Fragment create = fragment(tabs, TeacherCreateFeesFragment.class);
        pickSectionA(create);
        View form = create.getView();
        ((TextView) form.findViewById(R.id.edt_fees_title)).setText("Exam fee");
        ((TextView) form.findViewById(R.id.edt_fees_desc)).setText("Final exams");
        ((TextView) form.findViewById(R.id.edt_fees_amount)).setText(amount);
        ((TextView) form.findViewById(R.id.edt_fees_start_date)).setText("01-09-2026");
        ((TextView) form.findViewById(R.id.edt_fees_due_date)).setText("20-09-2026");
        // Next either opens the student picker or, with an empty field, marks that field and stays
        // on the form.
        form.findViewById(R.id.txt_next).performClick();
    }

    @Test
    public void a_teacherRaisesAFeeForTwoStudentsAndItHeadsTheHistory() throws Exception {
        TeacherTabFeesModuleActivity tabs = historyOfSectionA();
        fillFee(tabs, "750");
        TeacherAddFeesSelectStudentActivity pick = run.next(tabs, TeacherAddFeesSelectStudentActivity.class, 1);
        ListView students = pick.findViewById(R.id.lst_fees_student);
        // Both students of section A are offered.
        assertEquals(2, students.getAdapter().getCount());
        click(students, "Asha Rao");
        click(students, "Kabir Shah");
        pick.findViewById(R.id.txt_save).performClick();
        // Save sends the fee with the ticked students and closes the picker when the server
        // answers.
        AppRun.waitFor(pick::isFinishing);

        assertTrue(pick.isFinishing());
        ListView history = history(tabs);
        assertEquals(3, history.getAdapter().getCount());
        // The new fee heads the History list, ahead of the two it had before.
        String[] titles = {"Exam fee", "Bus fee", "Term fee"};
        for (int i = 0; i < titles.length; i++) {
            assertTrue(texts(history.getAdapter().getView(i, null, history)).contains(titles[i]));
        }
        // Index 2 is the new fee; it has fees_id "3", which the owed checks below use.
        JsonObject fee = run.server.data.getAsJsonArray("fees").get(2).getAsJsonObject();
        assertEquals("Exam fee", fee.get("fees_title").getAsString());
        assertEquals("2026-09-20", fee.get("fees_deu_date").getAsString());
        // Both ticked students now owe the new fee and are marked unpaid.
        assertEquals("0", owed("3", "1").get("is_paid").getAsString());
        assertEquals("0", owed("3", "2").get("is_paid").getAsString());
    }

    @Test
    public void b_tickedPendingStudentMovesToReceived() throws Exception {
        TeacherFeesStatusTabActivity status = openFee("Bus fee").get();
        RecyclerView pending = students(status, TeacherFeesPendingOnlyFragment.class);
        // Bus fee starts with both students pending and none received.
        assertEquals(2, pending.getChildCount());
        assertEquals(0, students(status, TeacherFeesReceivedOnlyFragment.class).getChildCount());
        // Row 0 is Kabir Shah, as Asha Rao sits at row 1 in the next test.
        pending.getChildAt(0).findViewById(R.id.img_atten).performClick();
        status.findViewById(R.id.txt_save).performClick();
        // students lays the list out again on each call, so the wait sees the pending tab shrink
        // once the reply has refreshed it.
        AppRun.waitFor(() -> students(status, TeacherFeesPendingOnlyFragment.class).getChildCount() == 1);

        assertEquals("Asha Rao", name(students(status, TeacherFeesPendingOnlyFragment.class), 0));
        assertEquals("Kabir Shah", name(students(status, TeacherFeesReceivedOnlyFragment.class), 0));
        // Kabir, student "2", is now paid for fee "2", while Asha stays unpaid.
        assertEquals("1", owed("2", "2").get("is_paid").getAsString());
        assertEquals("0", owed("2", "1").get("is_paid").getAsString());
    }

    @Test
    public void c_commentOnAPendingStudentSavesThemAsReceived() throws Exception {
        ActivityController<TeacherFeesStatusTabActivity> screen = openFee("Bus fee");
        TeacherFeesStatusTabActivity status = screen.get();
        assertEquals("Asha Rao", name(students(status, TeacherFeesPendingOnlyFragment.class), 1));
        // Tapping a pending row, here Asha's, opens the comment screen for that student and fee.
        students(status, TeacherFeesPendingOnlyFragment.class).getChildAt(1).performClick();
        TeacherAddFeesPendingCommentActivity comment = run.next(status, TeacherAddFeesPendingCommentActivity.class, 0);
        // The status screen is paused and stopped as it would be under the comment screen, so its
        // later restart reloads both tabs.
        screen.pause().stop();
        assertEquals("Bus fee", ((TextView) comment.findViewById(R.id.txt_title)).getText().toString());
        ((TextView) comment.findViewById(R.id.edt_add_msg)).setText("Paid by cheque");
        comment.findViewById(R.id.txt_save).performClick();
        AppRun.waitFor(comment::isFinishing);

        assertTrue(comment.isFinishing());
        assertEquals("1", owed("2", "1").get("is_paid").getAsString());
        // Saving a comment marks the student paid and stores the comment text on the same fee
        // link.
        assertEquals("Paid by cheque", owed("2", "1").get("fees_comment").getAsString());
        // Back on the status screen, both tabs ask the server again as they resume.
        answered(2, () -> screen.restart().resume());
        RecyclerView pending = students(status, TeacherFeesPendingOnlyFragment.class);
        assertEquals(1, pending.getChildCount());
        assertEquals("Kabir Shah", name(pending, 0));
        RecyclerView received = students(status, TeacherFeesReceivedOnlyFragment.class);
        assertEquals(1, received.getChildCount());
        assertEquals("Asha Rao", name(received, 0));
    }

    @Test
    public void d_receivedStudentOpensTheFeeDetails() throws Exception {
        TeacherFeesStatusTabActivity status = openFee("Term fee").get();
        // Term fee is already paid by Asha, so row 0 of the received tab opens its detail screen.
        students(status, TeacherFeesReceivedOnlyFragment.class).getChildAt(0).performClick();
        Activity details = run.next(status, TeacherViewFeesReceviedFeesDeatilsActivity.class, 0);

        String shown = AppRun.describe(details);
        for (String text : new String[]{"Term fee", "First term tuition", "5500", "01-06-2026", "30-06-2026"}) {
            // Each value has to appear in square brackets within describe's output, so a match
            // needs exactly that text.
            assertTrue(shown, shown.contains("[" + text + "]"));
        }
    }

    @Test
    public void e_longPressDeletesAFee() throws Exception {
        TeacherTabFeesModuleActivity tabs = historyOfSectionA();
        ListView list = history(tabs);
        // Row 0 is Bus fee, fee "2"; confirming the dialog deletes it on the server.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        AppRun.waitFor(() -> run.server.data.getAsJsonArray("fees").size() == 1);
        AppRun.settle();

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", run.server.data.getAsJsonArray("fees").get(0).getAsJsonObject().get("fees_id").getAsString());
        // Deleting the fee also removes its student links.
        assertNull(owed("2", "1"));
    }

    @Test
    public void f_emptyAmountIsMarkedAndGoesNoFurther() throws Exception {
        TeacherTabFeesModuleActivity tabs = feesOfClass5();
        // An empty amount stops the form: the amount hint is marked in bg_apsent_leave and no
        // activity is started.
        fillFee(tabs, "");

        TextView amount = fragment(tabs, TeacherCreateFeesFragment.class).getView().findViewById(R.id.edt_fees_amount);
        assertEquals(tabs.getResources().getColor(R.color.bg_apsent_leave), amount.getCurrentHintTextColor());
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    /** Asha's Fees from the home screen's tile, once its two fees are listed. */
    private StudentListFeesHistoryActivity ashasFees() throws Exception {
        run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        AppRun.tapTile(home, "Fees");
        StudentListFeesHistoryActivity fees = run.next(home, StudentListFeesHistoryActivity.class, 1);
        ListView list = fees.findViewById(R.id.lst_fees);
        // Asha's two fees arrive from the server, so the wait holds until both rows exist.
        AppRun.waitFor(() -> list.getAdapter().getCount() == 2);
        return fees;
    }

    @Test
    public void g_studentSeesTheirFeesPaidAndNotPaid() throws Exception {
        StudentListFeesHistoryActivity fees = ashasFees();
        ListView list = fees.findViewById(R.id.lst_fees);

        String bus = texts(list.getAdapter().getView(0, null, list));
        String term = texts(list.getAdapter().getView(1, null, list));
        assertTrue(bus, bus.contains("Bus fee") && bus.contains("Not Paid"));
        // The '|' on both sides makes the check match a standalone "Paid" and not the end of "Not
        // Paid".
        assertTrue(term, term.contains("Term fee") && term.contains("|Paid|"));
        click(list, "Term fee");
        Activity details = run.next(fees, StudentFeesHistoryViewActivity.class, 0);
        // Tapping the paid fee opens its detail screen, which shows the fee's description.
        assertTrue(AppRun.describe(details).contains("[First term tuition]"));
    }

    @Test
    public void h_feesTakenOffTheServerLeaveTheStudentsListOnRefresh() throws Exception {
        StudentListFeesHistoryActivity fees = ashasFees();
        ListView list = fees.findViewById(R.id.lst_fees);

        // Every fee link of student "1" is taken off the server, leaving Asha no fees.
        for (Iterator<JsonElement> it = run.server.data.getAsJsonArray("fees_students").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("student_id").getAsString().equals("1")) {
                it.remove();
            }
        }
        // onRefresh is called directly and must send exactly one request; the lambda returns null
        // only because answered takes a Supplier.
        answered(1, () -> { fees.onRefresh(); return null; });
        assertEquals(0, list.getAdapter().getCount());
        // With the list empty, the screen shows its empty-list message.
        assertEquals(View.VISIBLE, fees.findViewById(R.id.txt_fees_Alret).getVisibility());
    }
}
