/*
 * Robolectric tests that drive the circular screens against AppRun's fake server. A student signs
 * in and reads, opens and downloads circulars, and a teacher lists, adds and deletes the circulars
 * of Class 5. The private helpers repeat the taps a user would make: sign in, tap the "Circular"
 * tile, then pick a class or a section. Where a tap sends a request, they record
 * run.server.requests first and wait for it to rise before settling, so no assertion reads a list
 * before its reply has arrived. Each test builds its own AppRun, checks the server's JSON data and
 * the local MyDbSource tables, and stops the server as its last step.
 */
package com.solromex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.StudentListCircularActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherAddCircularActivity;
import com.solromex.activity.TeacherClassListForCircularActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.activity.ViewCircularDetailActivity;
import com.solromex.activity.ViewCircularImageAttchmentActivity;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.solromex.objects.StudentListCircularObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircularTest {

    /** The student's circular list, as the home screen's tile opens it. */
    private static StudentListCircularActivity studentCirculars(AppRun run, AppLoginActivity login) {
        // The student home screen reached from the given login screen, whose "Circular" tile opens
        // the list.
        StudentsModuleListActivity home = run.next(login, StudentsModuleListActivity.class);
        AppRun.tapTile(home, "Circular");
        return run.next(home, StudentListCircularActivity.class, 1);
    }

    /** Meera's circulars of Class 5, as the tile and the class list open them. */
    private static TeacherClassListForCircularActivity teacherCirculars(AppRun run) {
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.tapTile(home, "Circular");
        TeacherClassListForCircularActivity screen = run.next(home, TeacherClassListForCircularActivity.class, 1);
        ListView classes = screen.findViewById(R.id.recy_classlist);
        // Scans the adapter's items rather than drawn rows and matches the class name exactly, so
        // "Class 5" must be a whole name; with no match the loop ends in an AssertionError.
        for (int i = 0; i < classes.getAdapter().getCount(); i++) {
            if (((SchoolListOfClassObject) classes.getAdapter().getItem(i)).getClassName().equals("Class 5")) {
                // The request count is taken before the click, so the wait below ends on the reply
                // to this click and not on any earlier request.
                int before = run.server.requests.get();
                // Clicking the class fetches its circulars; once the count rises and the looper
                // settles, the returned screen's list already holds them.
                classes.performItemClick(null, i, i);
                AppRun.waitFor(() -> run.server.requests.get() > before);
                AppRun.settle();
                return screen;
            }
        }
        throw new AssertionError("no Class 5");
    }

    /** The add screen's add button for the class's list. */
    private static TeacherAddCircularActivity addScreen(AppRun run, TeacherClassListForCircularActivity screen) {
        // The floating add button on the class's circular list starts the add screen.
        screen.findViewById(R.id.fab_circular_add).performClick();
        return run.next(screen, TeacherAddCircularActivity.class, 0);
    }

    /**
     * Taps the section selector, waits for the server to answer the section request, then clicks
     * the row whose drawn name equals the given name exactly, and throws if no row has it.
     */
    private static void pickSection(AppRun run, TeacherAddCircularActivity add, String name) {
        int before = run.server.requests.get();
        add.findViewById(R.id.txt_section_selection).performClick();
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
        ListView sections = ShadowDialog.getLatestDialog().findViewById(R.id.lst_sectionlist_data);
        for (int i = 0; i < sections.getAdapter().getCount(); i++) {
            // Rows are built through getView so the match is against the text the user would see.
            View row = sections.getAdapter().getView(i, null, sections);
            if (((TextView) row.findViewById(R.id.txt_section_name)).getText().toString().equals(name)) {
                sections.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no section " + name);
    }

    /**
     * Reads titles in adapter order, so comparing with a List checks both which circulars are
     * shown and their order.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((StudentListCircularObject) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }


    @Test
    public void studentSeesTheCircularsOfTheirOwnSection() throws Exception {
        AppRun run = new AppRun();
        StudentListCircularActivity list = studentCirculars(run, run.signIn("asha@school.example", "asha123"));

        // Asha sees only these two, in this order; the teacher's Class 5 list below also holds
        // "Parents meeting", which is not in her list.
        assertEquals(List.of("Term syllabus", "Sports day"), titles(list.findViewById(R.id.lst_st_circular)));
        // The fetched list is also stored locally; two rows for section '1' show that both
        // circulars reached the cache.
        Cursor cached = MyDbSource.db.rawQuery("select st_circular_title from st_circular where st_section_id = '1'", null);
        assertEquals(2, cached.getCount());
        run.server.stop();
    }

    @Test
    public void studentOpensAnImageAndDownloadsAPdf() throws Exception {
        AppRun run = new AppRun();
        // Storage read permission is granted before any screen opens, because the download later
        // in this test writes under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StudentListCircularActivity list = studentCirculars(run, run.signIn("asha@school.example", "asha123"));
        ListView rows = list.findViewById(R.id.lst_st_circular);

        // Row 1 is "Sports day", the second title in the order checked by the first test; it
        // carries an image attachment.
        rows.performItemClick(null, 1, 1);
        ViewCircularDetailActivity image = run.next(list, ViewCircularDetailActivity.class, 0);
        assertEquals("Sports day", AppRun.text(image, R.id.txt_stud_home_subject));
        assertEquals("Sports day is on Friday; come in your house colours.", AppRun.text(image, R.id.txt_stud_home_deatil));
        assertEquals("18-12-2026", AppRun.text(image, R.id.txt_stud_home_date));
        assertEquals("Meera Nair", AppRun.text(image, R.id.txt_stud_home_personname));
        // The screen puts "Class " in front of the class name "Class 5", which gives the doubled
        // word.
        assertEquals("Class Class 5", AppRun.text(image, R.id.txt_home_classname));
        image.findViewById(R.id.txt_showimg).performClick();
        // Robolectric records the started intent instead of launching it, so the image screen and
        // its "picture" URL extra are checked on the intent.
        Intent picture = shadowOf(image).getNextStartedActivity();
        assertEquals(ViewCircularImageAttchmentActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://school-portal.example/master/uploads/notice.png", picture.getStringExtra("picture"));

        // Row 0 is "Term syllabus", whose attachment is a PDF stored as circular_id '2'.
        rows.performItemClick(null, 0, 0);
        ViewCircularDetailActivity pdf = run.next(list, ViewCircularDetailActivity.class, 0);
        // Taking the file off the fake server makes the first download fail; its bytes are kept so
        // they can be served again.
        byte[] syllabus = run.server.files.remove("syllabus.pdf");
        pdf.findViewById(R.id.txt_show_attchment).performClick();
        Dialog downloading = ShadowDialog.getLatestDialog();
        // After the progress dialog closes, the failed download must leave no circular_downloadpdf
        // row and must not show "Yes" in the track field.
        assertTrue(AppRun.waitFor(() -> !downloading.isShowing()));
        assertEquals(0, MyDbSource.db.rawQuery("select * from circular_downloadpdf where circular_id = '2'", null).getCount());
        assertFalse(AppRun.text(pdf, R.id.txt_downloadtrack).equals("Yes"));

        // With the file served again, the same tap now succeeds; the wait ends when the download
        // row appears in the local table.
        run.server.files.put("syllabus.pdf", syllabus);
        pdf.findViewById(R.id.txt_show_attchment).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "ExampleClasses/ExampleClasses attachment/syllabus.pdf");
        AppRun.waitFor(() -> MyDbSource.db.rawQuery("select * from circular_downloadpdf where circular_id = '2'", null).getCount() > 0);
        // The saved copy under external storage must match the served bytes exactly, and its row's
        // flag reads "Yes".
        assertArrayEquals(syllabus, Files.readAllBytes(saved.toPath()));
        Cursor flag = MyDbSource.db.rawQuery("select circular_download_pdf from circular_downloadpdf where circular_id = '2'", null);
        assertTrue(flag.moveToFirst());
        assertEquals("Yes", flag.getString(0));
        run.server.stop();
    }

    @Test
    public void teacherAddsACircularThatTheSectionsStudentSees() throws Exception {
        AppRun run = new AppRun();
        TeacherClassListForCircularActivity screen = teacherCirculars(run);
        ListView circulars = screen.findViewById(R.id.lst_circular);
        // The teacher's Class 5 list holds circulars of every section, three in all, with "Parents
        // meeting" first.
        assertEquals(List.of("Parents meeting", "Term syllabus", "Sports day"), titles(circulars));

        TeacherAddCircularActivity add = addScreen(run, screen);
        ((EditText) add.findViewById(R.id.edt_admin_cir_title)).setText("Library week");
        ((EditText) add.findViewById(R.id.edt_admin_cir_desc)).setText("Return your library books by Friday.");
        add.findViewById(R.id.img_admin_cir_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate alone does not reach the screen; the positive button hands the date over, and
        // the server later stores it as "2030-01-15 00:00:00".
        picker.updateDate(2030, Calendar.JANUARY, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Section "B" is stored on the server as section_id "2".
        pickSection(run, add, "B");
        add.findViewById(R.id.btn_admin_cir_upload).performClick();
        // The upload is done once the server's array grows from four entries to five; only three
        // of the four were listed for Class 5.
        AppRun.waitFor(() -> run.server.data.getAsJsonArray("circulars").size() == 5);
        AppRun.settle();
        // Advancing the main looper clock by one second runs any work posted with a delay before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(add.isFinishing());
        // Robolectric does not return the add screen's result by itself, so its result code and
        // intent are handed to the list screen, which then shows the new circular at the top.
        shadowOf(screen).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        assertEquals(List.of("Library week", "Parents meeting", "Term syllabus", "Sports day"), titles(circulars));
        // The new circular is appended to the server's array, so index 4 is the last entry.
        JsonObject kept = run.server.data.getAsJsonArray("circulars").get(4).getAsJsonObject();
        assertEquals("Return your library books by Friday.", kept.get("circular_message").getAsString());
        assertEquals("2030-01-15 00:00:00", kept.get("circular_date").getAsString());
        assertEquals("1", kept.get("class_id").getAsString());
        assertEquals("2", kept.get("section_id").getAsString());

        // A second login screen is built with these extras so a second student, Nina, can sign in
        // within the same run.
        Intent addAccount = new Intent().putExtra("isComeFrommSplash", false).putExtra("isAddbtn", true);
        AppLoginActivity login = run.signIn(Robolectric.buildActivity(AppLoginActivity.class, addAccount).setup().get(), "nina@school.example", "nina123");
        StudentListCircularActivity list = studentCirculars(run, login);
        // Nina, in section B, sees the new circular and "Parents meeting" but neither of the two
        // circulars Asha sees.
        assertEquals(List.of("Library week", "Parents meeting"), titles(list.findViewById(R.id.lst_st_circular)));
        ((ListView) list.findViewById(R.id.lst_st_circular)).performItemClick(null, 0, 0);
        assertEquals("no attachment, no Download", View.GONE,
                run.next(list, ViewCircularDetailActivity.class, 0).findViewById(R.id.txt_show_attchment).getVisibility());

        // The new row carries the server's id, so the teacher can delete it at once.
        circulars.getOnItemLongClickListener().onItemLongClick(circulars, null, 0, 0);
        // Confirming the dialog sends the delete; the array shrinking back to four proves the row
        // used the server's id.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        assertTrue(AppRun.waitFor(() -> run.server.data.getAsJsonArray("circulars").size() == 4));
        run.server.stop();
    }

    @Test
    public void teacherDeletesACircularWithALongPress() throws Exception {
        AppRun run = new AppRun();
        TeacherClassListForCircularActivity screen = teacherCirculars(run);
        ListView circulars = screen.findViewById(R.id.lst_circular);

        // Row 1 is "Term syllabus" in the order checked above; the long press opens a confirmation
        // dialog.
        circulars.getOnItemLongClickListener().onItemLongClick(circulars, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        AppRun.waitFor(() -> run.server.data.getAsJsonArray("circulars").size() == 3);
        AppRun.settle();
        assertEquals(List.of("Parents meeting", "Sports day"), titles(circulars));
        for (JsonElement c : run.server.data.getAsJsonArray("circulars")) {
            assertFalse(c.getAsJsonObject().get("circular_title").getAsString().equals("Term syllabus"));
        }
        // The deleted circular, id '2', is removed from the local circular table as well as from
        // the list and the server.
        assertEquals(0, MyDbSource.db.rawQuery("select * from circular where circular_id = '2'", null).getCount());

        // A removal that the server refuses keeps the row.
        run.server.data.add("circulars", new JsonArray());
        int before = run.server.requests.get();
        circulars.getOnItemLongClickListener().onItemLongClick(circulars, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
        assertEquals(List.of("Parents meeting", "Sports day"), titles(circulars));
        run.server.stop();
    }

    @Test
    public void circularWithoutATitleMarksTheTitleAndSendsNothing() throws Exception {
        AppRun run = new AppRun();
        TeacherAddCircularActivity add = addScreen(run, teacherCirculars(run));
        ((EditText) add.findViewById(R.id.edt_admin_cir_desc)).setText("A circular with no title.");
        pickSection(run, add, "A");

        int before = run.server.requests.get();
        add.findViewById(R.id.btn_admin_cir_upload).performClick();
        // After the looper settles, an unchanged request count proves that the empty title stopped
        // the upload before anything was sent.
        AppRun.settle();
        EditText title = add.findViewById(R.id.edt_admin_cir_title);
        // The empty title is marked by changing its hint colour to bg_apsent_leave.
        assertEquals(add.getResources().getColor(R.color.bg_apsent_leave), title.getCurrentHintTextColor());
        assertEquals(before, run.server.requests.get());
        assertFalse(add.isFinishing());
        run.server.stop();
    }
}
