/*
 * Exercises the homework, classwork and resource screens end to end under Robolectric, for both
 * student and teacher accounts, against the server that AppRun holds and that answers from its
 * JSON data in run.server.data. Every test signs in through the login screen and follows the
 * activities each screen records as started, building them with run.next. The private helpers wrap
 * the gestures the tests repeat: sent waits for a tap's request, pick chooses a named row in a
 * picker dialog, rows and tapRow read and tap list rows, and tab finds a fragment's view inside a
 * tab activity. Tests edit run.server.data directly, for example by replacing an array with an
 * empty one, and then check the lists against it. Each test makes its own AppRun and stops its
 * server as its last step.
 */
package com.solromex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.StudentListResourceActivity;
import com.solromex.activity.StudentTabHomeClassworkActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherAddClassworkActivity;
import com.solromex.activity.TeacherAddHomeworkActivity;
import com.solromex.activity.TeacherAddResourceActivity;
import com.solromex.activity.TeacherClassListForHomeClassworkActivity;
import com.solromex.activity.TeacherClassListForResourceActivity;
import com.solromex.activity.TeacherListResourceActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.activity.TeacherTabHomeClassworkActivity;
import com.solromex.activity.ViewClassworkDetailActivity;
import com.solromex.activity.ViewHomeWorkDetailActivity;
import com.solromex.activity.ViewResourceDetailActivity;
import com.solromex.fragment.StudentListClasswork;
import com.solromex.fragment.StudentListHomework;
import com.solromex.fragment.TeacherListClasswork;
import com.solromex.fragment.TeacherListHomework;
import com.solromex.helper.MyDbSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Homework, classwork and resources for students and teachers, from the home screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /** Runs the action and lets the request that it sends be answered. */
    private static void sent(AppRun run, Runnable action) {
        // The count is read before the action runs, so a request sent during action.run() shows as
        // a rise; reading it afterwards could miss it and leave waitFor waiting on a count that is
        // already final.
        int before = run.server.requests.get();
        action.run();
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
    }

    /** Taps a picker's label and the row of that name in the dialog that its answer opens. */
    private static void pick(AppRun run, View label, int listId, int textId, String name) {
        // The label's click sends a request, and the dialog exists only once the answer has
        // arrived. So the click goes through sent before getLatestDialog is read, otherwise an
        // older dialog could be returned.
        sent(run, label::performClick);
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a new row for each
            // position, so rows that would be scrolled out of view can still be matched.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(name)) {
                // The position is also passed as the row id, so the listener sees the same number
                // in both arguments.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Reaching here means no row's text equalled the name exactly, so the test fails with that
        // name.
        throw new AssertionError("no row " + name);
    }

    private static void pickSection(AppRun run, View root, String name) {
        pick(run, root.findViewById(R.id.txt_section_selection), R.id.lst_sectionlist_data, R.id.txt_section_name, name);
    }

    /** The texts of a list's rows, first row first. */
    private static List<String> rows(View root, int listId, int textId) {
        // An empty adapter gives an empty list, which test g relies on after a refresh.
        ListView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void tapRow(View root, int listId, int position) {
        ListView list = root.findViewById(listId);
        // As in pick, the row is built fresh for the position and the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static <T extends Fragment> View tab(Activity tabs, Class<T> type) {
        // The cast reaches the support fragment manager, which holds the tab fragments. The first
        // fragment of the requested type wins, and its view is null if that fragment has no view
        // yet.
        for (Fragment fragment : ((android.support.v4.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }


    private static StudentsModuleListActivity student(AppRun run, AppLoginActivity login, String email, String password) {
        // The sign-in reply arrives later, so the wait polls until the login screen has recorded
        // the activity it starts before run.next reads it.
        run.signIn(login, email, password);
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return run.next(login, StudentsModuleListActivity.class);
    }

    private static StudentTabHomeClassworkActivity studentTabs(AppRun run, StudentsModuleListActivity home) {
        AppRun.tapTile(home, "Home Work");
        return run.next(home, StudentTabHomeClassworkActivity.class, 3);
    }

    /** Meera's Home Work tabs for Class 5. */
    private static TeacherTabHomeClassworkActivity teacherTabs(AppRun run) {
        // Signs the teacher in, opens the Home Work tile and taps the first class row (position
        // 0), whose tabs are returned.
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.tapTile(home, "Home Work");
        TeacherClassListForHomeClassworkActivity classes = run.next(home, TeacherClassListForHomeClassworkActivity.class, 1);
        tapRow(classes.getWindow().getDecorView(), R.id.recy_classlist, 0);
        return run.next(classes, TeacherTabHomeClassworkActivity.class, 0);
    }

    /** Fills the add screen that the "+" of a tab opened (section, subject, text) and hands its result back to the tab. */
    private static <T extends TeacherAddClassworkActivity> void add(AppRun run, Activity tabs, int addId, View root, Class<T> type, String text) {
        // The tap only records an intent on the tabs activity. The add screen is then built from
        // that same intent, so it gets whatever extras the tab attached.
        root.findViewById(addId).performClick();
        Intent request = shadowOf(tabs).getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, request).setup().get();
        // Section and subject are both chosen before the description, and each picker first sends
        // its own request.
        pick(run, screen.findViewById(R.id.txt_section_selection), R.id.lst_sectionlist_data, R.id.txt_section_name, "A");
        pick(run, screen.findViewById(R.id.txt_subject_selection), R.id.lst_subjectlist_data, R.id.txt_subject_name, "Mathematics");
        ((EditText) screen.findViewById(R.id.edt_adminclass_desc)).setText(text);
        sent(run, screen.findViewById(R.id.txt_adminclass_upload)::performClick);
        // Lets tasks posted up to a second ahead run, so the screen has finished before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        // Hands the add screen's result code and data to the tabs activity as its activity result.
        // This is how the tab's list learns of the new record.
        shadowOf(tabs).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The id of the server's homework with that description, or null. */
    private static String homeworkId(AppRun run, String description) {
        // Scans the server's homeworks array and matches on homeworks_desc; the first match wins.
        for (JsonElement e : run.server.data.getAsJsonArray("homeworks")) {
            if (e.getAsJsonObject().get("homeworks_desc").getAsString().equals(description)) {
                return e.getAsJsonObject().get("homework_id").getAsString();
            }
        }
        return null;
    }

    @Test
    public void a_studentSeesTheirSectionsHomeworkAndClassworkAndOpensThem() throws Exception {
        AppRun run = new AppRun();
        // Signs the student account in from a fresh login screen and opens its Home Work tabs.
        StudentTabHomeClassworkActivity tabs = studentTabs(run, student(run, AppRun.loginScreen(), "asha@school.example", "asha123"));

        View homework = tab(tabs, StudentListHomework.class);
        // The homework rows come in this order, so position 1 tapped below is the exercise 4.2
        // entry.
        assertEquals(List.of("Write a paragraph about your favourite book", "Solve exercise 4.2, questions 1 to 10"),
                rows(homework, R.id.lst_homework, R.id.txt_std_home_desc));
        View classwork = tab(tabs, StudentListClasswork.class);
        assertEquals(List.of("Fractions worksheet done in class"), rows(classwork, R.id.lst_classwork, R.id.txt_class_desc));

        tapRow(homework, R.id.lst_homework, 1);
        ViewHomeWorkDetailActivity detail = run.next(tabs, ViewHomeWorkDetailActivity.class, 0);
        assertEquals("Mathematics", AppRun.text(detail, R.id.txt_stud_home_subject));
        assertEquals("10-12-2026", AppRun.text(detail, R.id.txt_stud_home_date));
        assertEquals("Meera Nair", AppRun.text(detail, R.id.txt_stud_home_personname));
        // The detail puts Class before the class name, and here the name itself begins with Class.
        assertEquals("Class Class 5", AppRun.text(detail, R.id.txt_home_classname));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_show_attchment).getVisibility());

        tapRow(classwork, R.id.lst_classwork, 0);
        ViewClassworkDetailActivity image = run.next(tabs, ViewClassworkDetailActivity.class, 0);
        assertEquals("Fractions worksheet done in class", AppRun.text(image, R.id.txt_stud_home_deatil));
        image.findViewById(R.id.txt_showimg).performClick();
        // The image button starts an activity that carries the classwork image's full uploads URL
        // in its picture extra.
        assertEquals("http://school-portal.example/master/uploads/notice.png", shadowOf(image).getNextStartedActivity().getStringExtra("picture"));
        run.server.stop();
    }

    @Test
    public void b_teacherPicksClassAndSectionAndSeesItsHomeworkAndClasswork() throws Exception {
        AppRun run = new AppRun();
        TeacherTabHomeClassworkActivity tabs = teacherTabs(run);

        View homework = tab(tabs, TeacherListHomework.class);
        // Inside pickSection the label tap is already waited for; this outer sent also waits for
        // the request that choosing row B sends, so the list shows section B when read.
        sent(run, () -> pickSection(run, homework, "B"));
        assertEquals(List.of("Learn the 12 times table"), rows(homework, R.id.lst_homework, R.id.txt_std_home_desc));
        View classwork = tab(tabs, TeacherListClasswork.class);
        sent(run, () -> pickSection(run, classwork, "B"));
        assertEquals(List.of("Reading comprehension, page 34"), rows(classwork, R.id.lst_classwork, R.id.txt_class_desc));

        // Removals that the server refuses keep the rows.
        run.server.data.add("homeworks", new JsonArray());
        run.server.data.add("classworks", new JsonArray());
        for (ListView list : new ListView[]{homework.findViewById(R.id.lst_homework), classwork.findViewById(R.id.lst_classwork)}) {
            // The long press is raised through the listener itself, with a null view and position
            // 0.
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            // The positive button confirms the removal, and its request is waited for before the
            // row count is checked.
            sent(run, ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive)::performClick);
            // Each list had exactly one row for section B, and that row must still be there.
            assertEquals(1, list.getAdapter().getCount());
        }
        run.server.stop();
    }

    @Test
    public void c_teacherAddsHomeworkAndClassworkThatTheSectionsStudentThenSees() throws Exception {
        AppRun run = new AppRun();
        TeacherTabHomeClassworkActivity tabs = teacherTabs(run);
        View homework = tab(tabs, TeacherListHomework.class);
        // Section A is chosen first so the list reloads for the section the new item goes to.
        sent(run, () -> pickSection(run, homework, "A"));
        add(run, tabs, R.id.fab_homework_add, homework, TeacherAddHomeworkActivity.class, "Read chapter 5");
        // The new homework shows as the first row.
        assertEquals("Read chapter 5", rows(homework, R.id.lst_homework, R.id.txt_std_home_desc).get(0));
        View classwork = tab(tabs, TeacherListClasswork.class);
        sent(run, () -> pickSection(run, classwork, "A"));
        add(run, tabs, R.id.fab_classwork_add, classwork, TeacherAddClassworkActivity.class, "Long division drill");
        assertEquals("Long division drill", rows(classwork, R.id.lst_classwork, R.id.txt_class_desc).get(0));

        tapRow(homework, R.id.lst_homework, 0);
        ViewHomeWorkDetailActivity detail = run.next(tabs, ViewHomeWorkDetailActivity.class, 0);
        assertEquals("Read chapter 5", AppRun.text(detail, R.id.txt_stud_home_deatil));
        assertEquals("Mathematics", AppRun.text(detail, R.id.txt_stud_home_subject));

        // A second login screen is built with the same two extras LoginTest uses to sign another
        // account in after one is already saved.
        Intent addAccount = new Intent().putExtra("isComeFrommSplash", false).putExtra("isAddbtn", true);
        StudentTabHomeClassworkActivity student = studentTabs(run,
                student(run, Robolectric.buildActivity(AppLoginActivity.class, addAccount).setup().get(), "kabir@school.example", "kabir123"));
        // The student of the same section sees both new items at the top of their lists.
        assertEquals("Read chapter 5", rows(tab(student, StudentListHomework.class), R.id.lst_homework, R.id.txt_std_home_desc).get(0));
        assertEquals("Long division drill", rows(tab(student, StudentListClasswork.class), R.id.lst_classwork, R.id.txt_class_desc).get(0));
        run.server.stop();
    }

    @Test
    public void d_teacherDeletesAFreshlyAddedHomeworkWithALongPress() throws Exception {
        AppRun run = new AppRun();
        TeacherTabHomeClassworkActivity tabs = teacherTabs(run);
        View homework = tab(tabs, TeacherListHomework.class);
        sent(run, () -> pickSection(run, homework, "A"));
        add(run, tabs, R.id.fab_homework_add, homework, TeacherAddHomeworkActivity.class, "Read chapter 5");
        // The id is read from the server data straight after the add, so it is the one the server
        // gave the new record.
        String id = homeworkId(run, "Read chapter 5");
        assertNotNull(id);

        ListView list = homework.findViewById(R.id.lst_homework);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        sent(run, ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive)::performClick);
        // The row is gone from the tab, and the next line checks that the record is gone from the
        // server too.
        assertFalse(rows(homework, R.id.lst_homework, R.id.txt_std_home_desc).contains("Read chapter 5"));
        assertNull(homeworkId(run, "Read chapter 5"));
        // The next homework gets an id of its own, not the deleted one's, which the downloads are tracked by.
        add(run, tabs, R.id.fab_homework_add, homework, TeacherAddHomeworkActivity.class, "Read chapter 6");
        assertNotEquals(id, homeworkId(run, "Read chapter 6"));
        run.server.stop();
    }

    @Test
    public void e_classworkWithoutDescriptionIsMarkedAndNotSent() throws Exception {
        AppRun run = new AppRun();
        TeacherTabHomeClassworkActivity tabs = teacherTabs(run);
        // The tab's section is left unchosen; the add screen gets its own section and subject
        // below, but no description.
        tab(tabs, TeacherListClasswork.class).findViewById(R.id.fab_classwork_add).performClick();
        TeacherAddClassworkActivity screen = Robolectric.buildActivity(TeacherAddClassworkActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        pick(run, screen.findViewById(R.id.txt_section_selection), R.id.lst_sectionlist_data, R.id.txt_section_name, "A");
        pick(run, screen.findViewById(R.id.txt_subject_selection), R.id.lst_subjectlist_data, R.id.txt_subject_name, "Mathematics");

        // The count taken here must not change, since an empty description has to stop the upload
        // before any request.
        int requests = run.server.requests.get();
        screen.findViewById(R.id.txt_adminclass_upload).performClick();
        AppRun.settle();
        // The missing description shows as the field's hint turning the bg_apsent_leave colour,
        // and the screen stays open.
        assertEquals(screen.getResources().getColor(R.color.bg_apsent_leave),
                ((EditText) screen.findViewById(R.id.edt_adminclass_desc)).getCurrentHintTextColor());
        assertEquals(requests, run.server.requests.get());
        assertFalse(screen.isFinishing());

        // Another class clears the section and subject picked for Class 5, so none goes with Class 6.
        pick(run, screen.findViewById(R.id.txt_class_selection), R.id.lst_calsslist_data, R.id.txt_class_name, "Class 6");
        // Choosing Class 6 puts the section label back to its hint text.
        assertEquals(screen.getString(R.string.section_spinner_hint), AppRun.text(screen, R.id.txt_section_selection));
        ((EditText) screen.findViewById(R.id.edt_adminclass_desc)).setText("Read chapter 2");
        // Now the description is filled but no section is chosen, and the upload must again send
        // nothing.
        requests = run.server.requests.get();
        screen.findViewById(R.id.txt_adminclass_upload).performClick();
        AppRun.settle();
        assertEquals(requests, run.server.requests.get());
        run.server.stop();
    }

    @Test
    public void f_teacherAddsAResourceWithAnAttachmentAndOpensIt_withoutOneNothingIsSent() throws Exception {
        AppRun run = new AppRun();
        // The teacher reaches resources from the drawer rather than a tile, then takes the first
        // class row and section A.
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_resource);
        TeacherClassListForResourceActivity classes = run.next(home, TeacherClassListForResourceActivity.class, 1);
        tapRow(classes.getWindow().getDecorView(), R.id.recy_classlist, 0);
        TeacherListResourceActivity resources = run.next(classes, TeacherListResourceActivity.class, 0);
        View root = resources.getWindow().getDecorView();
        sent(run, () -> pickSection(run, root, "A"));
        assertEquals(List.of("Notice board photo", "Term syllabus"), rows(root, R.id.lst_resource, R.id.txt_std_res_desc));

        // Read permission is granted so the file can be attached and later opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reading-list.pdf");
        // The attachment is a copy of the server's own syllabus.pdf bytes, written to the app's
        // cache folder.
        Files.write(pdf.toPath(), run.server.files.get("syllabus.pdf"));
        // The first pass adds a resource with the file attached, and the second tries the same
        // description with none. Only the first is sent, so the first row afterwards is the
        // attached one.
        for (boolean attach : new boolean[]{true, false}) {
            resources.findViewById(R.id.fab_resource_add).performClick();
            Intent request = shadowOf(resources).getNextStartedActivity();
            TeacherAddResourceActivity screen = Robolectric.buildActivity(TeacherAddResourceActivity.class, request).setup().get();
            pick(run, screen.findViewById(R.id.txt_section_selection), R.id.lst_sectionlist_data, R.id.txt_section_name, "A");
            ((EditText) screen.findViewById(R.id.edt_adminres_desc)).setText("Reading list");
            if (attach) {
                // The image area opens a dialog whose file button starts activities. The loop
                // skips every recorded intent until the ACTION_CHOOSER one.
                screen.findViewById(R.id.layout_imgUpload).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_file).performClick();
                Intent chooser;
                do {
                    chooser = shadowOf(screen).getNextStartedActivity();
                } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
                // Answers the chooser with the cache file's URI, as a file picker would.
                shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
                sent(run, screen.findViewById(R.id.txt_adminres_upload)::performClick);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                shadowOf(resources).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            } else {
                // Without an attachment the upload sends nothing and the screen stays open.
                int requests = run.server.requests.get();
                screen.findViewById(R.id.txt_adminres_upload).performClick();
                AppRun.settle();
                assertEquals(requests, run.server.requests.get());
                assertFalse(screen.isFinishing());
            }
        }
        assertEquals("Reading list", rows(root, R.id.lst_resource, R.id.txt_std_res_desc).get(0));
        tapRow(root, R.id.lst_resource, 0);
        ViewResourceDetailActivity detail = run.next(resources, ViewResourceDetailActivity.class, 0);
        assertEquals("Reading list", AppRun.text(detail, R.id.txt_stud_home_deatil));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_show_attchment).getVisibility());
        // Tapping the attachment sends the download request. The label then changes to the
        // show-attachment text, which the wait polls for.
        sent(run, detail.findViewById(R.id.txt_show_attchment)::performClick);
        AppRun.waitFor(() -> AppRun.text(detail, R.id.txt_show_attchment).equals(detail.getString(R.string.str_show_attachment)));
        assertEquals(detail.getString(R.string.str_show_attachment), AppRun.text(detail, R.id.txt_show_attchment));

        // A removal that the server refuses keeps the row.
        run.server.data.add("resources", new JsonArray());
        // After the add the rows are Reading list, Notice board photo and Term syllabus, so
        // position 1 is the notice board resource whose removal the server cannot carry out.
        ListView list = root.findViewById(R.id.lst_resource);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        sent(run, ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive)::performClick);
        assertTrue(rows(root, R.id.lst_resource, R.id.txt_std_res_desc).contains("Notice board photo"));
        run.server.stop();
    }

    @Test
    public void g_studentOpensResourcesFromTheDrawerAndOpensOne() throws Exception {
        AppRun run = new AppRun();
        // This student's section has one resource, one homework and one classwork in the server
        // data.
        StudentsModuleListActivity home = student(run, AppRun.loginScreen(), "nina@school.example", "nina123");
        AppRun.drawer(home, R.id.nav_resource);
        StudentListResourceActivity resources = run.next(home, StudentListResourceActivity.class);
        View root = resources.getWindow().getDecorView();
        assertEquals(List.of("Times tables chart"), rows(root, R.id.lst_st_resource, R.id.txt_std_res_desc));

        tapRow(root, R.id.lst_st_resource, 0);
        ViewResourceDetailActivity detail = run.next(resources, ViewResourceDetailActivity.class, 0);
        assertEquals("Times tables chart", AppRun.text(detail, R.id.txt_stud_home_deatil));
        // An image resource shows the image button in its detail.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_showimg).getVisibility());

        // The teacher deletes the section's last resource, homework and classwork: a refresh empties the student's lists.
        StudentTabHomeClassworkActivity tabs = studentTabs(run, home);
        assertEquals(List.of("Learn the 12 times table"), rows(tab(tabs, StudentListHomework.class), R.id.lst_homework, R.id.txt_std_home_desc));
        assertEquals(List.of("Reading comprehension, page 34"), rows(tab(tabs, StudentListClasswork.class), R.id.lst_classwork, R.id.txt_class_desc));
        // Drops every record whose section_id is "2" from the three arrays. The walk goes from the
        // end so that removing index i leaves the indexes still to visit unchanged.
        for (String table : new String[]{"resources", "homeworks", "classworks"}) {
            JsonArray records = run.server.data.getAsJsonArray(table);
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).getAsJsonObject().get("section_id").getAsString().equals("2")) {
                    records.remove(i);
                }
            }
        }
        // The resources activity refreshes through its own onRefresh, and after the reply its list
        // is empty.
        sent(run, resources::onRefresh);
        assertEquals(List.of(), rows(root, R.id.lst_st_resource, R.id.txt_std_res_desc));
        // Each tab fragment is refreshed through its OnRefreshListener, one request waited for at
        // a time.
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            sent(run, ((SwipeRefreshLayout.OnRefreshListener) tab)::onRefresh);
        }
        assertEquals(List.of(), rows(tab(tabs, StudentListHomework.class), R.id.lst_homework, R.id.txt_std_home_desc));
        assertEquals(List.of(), rows(tab(tabs, StudentListClasswork.class), R.id.lst_classwork, R.id.txt_class_desc));
        run.server.stop();
    }

    @Test
    public void h_aPdfAttachmentIsDownloadedOnceAndTracked() throws Exception {
        // The FileProvider keeps the roots of the first test's storage; this test's storage is another folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppRun run = new AppRun();
        StudentTabHomeClassworkActivity tabs = studentTabs(run, student(run, AppRun.loginScreen(), "asha@school.example", "asha123"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View homework = tab(tabs, StudentListHomework.class);
        tapRow(homework, R.id.lst_homework, 1);
        ViewHomeWorkDetailActivity detail = run.next(tabs, ViewHomeWorkDetailActivity.class, 0);
        // Before any download the attachment label shows the download text.
        assertEquals(detail.getString(R.string.str_download), AppRun.text(detail, R.id.txt_show_attchment));
        sent(run, detail.findViewById(R.id.txt_show_attchment)::performClick);
        AppRun.waitFor(() -> AppRun.text(detail, R.id.txt_show_attchment).equals(detail.getString(R.string.str_show_attachment)));

        // The download is recorded in the local homework_downloadpdf table under homework id '1',
        // flagged Yes and holding the file's URL.
        Cursor track = MyDbSource.getQueryResult("select download_pdf, download_uri from homework_downloadpdf where homework_id = '1'");
        assertTrue(track.moveToFirst());
        assertEquals("Yes", track.getString(0));
        assertEquals("http://school-portal.example/master/uploads/syllabus.pdf", track.getString(1));

        // Reopens the same homework, position 1, in a new detail screen.
        tapRow(homework, R.id.lst_homework, 1);
        ViewHomeWorkDetailActivity again = run.next(tabs, ViewHomeWorkDetailActivity.class, 0);
        int requests = run.server.requests.get();
        again.findViewById(R.id.txt_show_attchment).performClick();
        // The second tap opens the saved file in a PDF viewer instead of downloading it again.
        Intent viewer = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The saved copy under external storage must equal the server's bytes.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "ExampleClasses/ExampleClasses attachment/syllabus.pdf");
        assertArrayEquals(run.server.files.get("syllabus.pdf"), Files.readAllBytes(saved.toPath()));
        AppRun.settle();
        // Settling lets any request the tap might send go out; none does, and no further activity
        // is started.
        assertEquals(requests, run.server.requests.get());
        assertNull(shadowOf(again).getNextStartedActivity());
        run.server.stop();
    }
}
