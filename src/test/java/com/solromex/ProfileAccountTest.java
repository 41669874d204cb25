/*
 * Robolectric tests that drive the profile, account-switching and guest screens through their real
 * views against the server held by an AppRun. They check both what the screens show and what the
 * server's JSON data holds afterwards. Each test builds a fresh AppRun, follows every screen the
 * previous one started through run.next, and stops the server at its end. The helpers do three
 * jobs: hand a finished screen's result back to its starter, read account rows straight from the
 * list adapter, and add a second account through the drawer, the accounts screen and the sign-in
 * screen, in that order.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solromex.activity.AppAddAcountActivity;
import com.solromex.activity.AppGuestLoginActivity;
import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.AppUserViewProfileimageActivity;
import com.solromex.activity.SchoolDemoCalenderActivity;
import com.solromex.activity.SchoolGuestGalleryActivity;
import com.solromex.activity.StudentProfileActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.activity.TeacherProfileActivity;
import com.solromex.activity.UserProfileEditeActivity;
import com.solromex.helper.MyDbSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProfileAccountTest {


    /**
     * setText replaces the field's whole content, so any value the edit screen filled in from the
     * profile is overwritten, not appended to.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Taps save and lets the edit screen's answer and its delayed close run. */
    private static void save(Activity edit) {
        // The click only starts the save; the assertion below fails the test if the screen never
        // starts finishing.
        edit.findViewById(R.id.txt_profile_Update).performClick();
        assertTrue(AppRun.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so work posted with a delay comes due;
            // polling without idling would never see the screen close.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return edit.isFinishing();
        }));
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    private static void returnResult(Activity from, Activity done) {
        // The screen's own starting intent is passed so the shadow can match it to the request
        // that started it and call the starter's onActivityResult with the recorded code and data.
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Opens the account screen from the home screen's drawer, signs another account in from it and gives its home screen. */
    private <T extends Activity> T addAccount(AppRun run, Activity home, String email, String password, Class<T> type) {
        AppRun.drawer(home, R.id.nav_add_account);
        // The accounts screen is the one the home screen started after the drawer tap.
        AppAddAcountActivity accounts = run.next(home, AppAddAcountActivity.class, 0);
        accounts.findViewById(R.id.txt_add_account).performClick();
        // Read inside out: the login screen that the accounts screen started, then signing in
        // there, then the home screen of the given type that the sign-in leads to.
        return run.next(run.signIn(run.next(accounts, AppLoginActivity.class, 0), email, password), type);
    }

    /**
     * getView with no view to reuse builds a fresh row from the adapter, so rows can be read and
     * their buttons clicked whether or not the list has been laid out; each call gives a new view.
     */
    private static View accountRow(AppAddAcountActivity accounts, int position) {
        ListView list = accounts.findViewById(R.id.lst_accounts);
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> accountNames(AppAddAcountActivity accounts) {
        List<String> names = new ArrayList<>();
        // The count is read again on every pass, so the names follow the adapter's current state;
        // the logout test polls this until the list shrinks.
        for (int i = 0; i < ((ListView) accounts.findViewById(R.id.lst_accounts)).getAdapter().getCount(); i++) {
            names.add(((TextView) accountRow(accounts, i).findViewById(R.id.txt_account_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void studentEditsNameAndPhoneFromTheirProfile() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_profile);
        // The profile screen is the one the home screen started from its drawer.
        StudentProfileActivity profile = run.next(home, StudentProfileActivity.class, 0);
        assertEquals("Asha Rao", AppRun.text(profile, R.id.txt_profile_name));
        assertEquals("Class 5 - A", AppRun.text(profile, R.id.txt_profile_class));

        profile.findViewById(R.id.txt_profile_edit).performClick();
        // Tapping edit on the profile starts the edit screen; its result is handed back by
        // returnResult after saving.
        UserProfileEditeActivity edit = run.next(profile, UserProfileEditeActivity.class, 0);
        type(edit, R.id.edt_user_Name, "Asha Menon");
        type(edit, R.id.edt_user_Phonno, "5559999");
        type(edit, R.id.edt_user_FatherName, "Vikram Rao");
        type(edit, R.id.edt_user_MotherName, "Lata Rao");
        save(edit);
        // Without this the profile would never get onActivityResult, and the refreshed name below
        // would not appear.
        returnResult(profile, edit);

        assertEquals("Asha Menon", AppRun.text(profile, R.id.txt_profile_name));
        // The home screen's header must change too, not only the profile that received the result.
        assertEquals("Asha Menon", AppRun.text(home, R.id.txt_user_name));
        // The first entry of the server's students array is the account signed in above; name and
        // phone are read back from what the server stored.
        JsonObject saved = run.server.data.getAsJsonArray("students").get(0).getAsJsonObject();
        assertEquals("Asha Menon", saved.get("student_name").getAsString());
        assertEquals("5559999", saved.get("student_phone").getAsString());
        run.server.stop();
    }

    @Test
    public void teacherEditsNameAndDesignationWithAPhotoThatThePhotoScreenLoads() throws Exception {
        AppRun run = new AppRun();
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        home.findViewById(R.id.txt_user_name).performClick();
        // Tapping the user name in the teacher home's header opens the teacher profile, not a
        // drawer item.
        TeacherProfileActivity profile = run.next(home, TeacherProfileActivity.class, 0);
        assertEquals("Meera Nair", AppRun.text(profile, R.id.txt_profile_name));
        // Before the edit the designation is blank, so the details text goes straight from the
        // label to the next line.
        assertTrue(AppRun.text(profile, R.id.txt_profile_details).startsWith("Designation: \nBirth date"));

        File photo = new File(profile.getCacheDir(), "meera.png");
        // A picture bundled with the test resources is copied into the app's cache to act as the
        // file the user picks.
        Files.copy(getClass().getResourceAsStream("/com/solromex/server/files/notice.png"), photo.toPath());
        profile.findViewById(R.id.txt_profile_photo).performClick();
        // The photo button starts a chooser for a result; the test answers it below as if a file
        // had been picked.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // Returning the file's URI with RESULT_OK makes the profile start the edit screen with
        // that photo.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        UserProfileEditeActivity edit = run.next(profile, UserProfileEditeActivity.class, 0);
        type(edit, R.id.edt_user_Name, "Meera Iyer");
        type(edit, R.id.edt_user_Address, "12 Lake Road");
        type(edit, R.id.edt_user_Phonno, "5550101");
        type(edit, R.id.edt_user_Designation, "Head of science");
        save(edit);
        returnResult(profile, edit);

        JsonObject saved = run.server.data.getAsJsonArray("teachers").get(0).getAsJsonObject();
        assertEquals("Head of science", saved.get("designation").getAsString());
        assertTrue(AppRun.text(profile, R.id.txt_profile_details).contains("Designation: Head of science"));
        assertEquals("Meera Iyer", AppRun.text(profile, R.id.txt_profile_name));
        assertEquals("Meera Iyer", AppRun.text(home, R.id.txt_user_name));
        String url = saved.get("profile_pic").getAsString();
        // The server stored the uploaded photo under its uploads path, and that URL is what the
        // local database must hold below.
        assertTrue(url.startsWith("http://school-portal.example/master/uploads/"));

        AppRun.settle();
        profile.findViewById(R.id.img_profile).performClick();
        AppUserViewProfileimageActivity view = run.next(profile, AppUserViewProfileimageActivity.class, 1);
        // The locally stored sign-in row for the teacher must carry the same picture URL as the
        // server's record.
        Cursor pic = MyDbSource.getQueryResult("select teacher_profile_pic from login where teacher_id = '1'");
        pic.moveToFirst();
        assertEquals(url, pic.getString(0));
        ImageView shown = view.findViewById(R.id.image_preview);
        assertTrue(AppRun.waitFor(() -> shown.getDrawable() != null));
        // getCreatedFromResId gives -1 for a drawable not built from a resource id, so the shown
        // image was decoded from the photo, not taken from an icon resource.
        assertEquals("the photo, not the error icon", -1, shadowOf(shown.getDrawable()).getCreatedFromResId());
        run.server.stop();
    }

    @Test
    public void editWithTheNameEmptyIsRefused() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("kabir@school.example", "kabir123"), StudentsModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_profile);
        StudentProfileActivity profile = run.next(home, StudentProfileActivity.class, 0);
        profile.findViewById(R.id.txt_profile_edit).performClick();
        UserProfileEditeActivity edit = run.next(profile, UserProfileEditeActivity.class, 0);
        type(edit, R.id.edt_user_Phonno, "5559999");
        type(edit, R.id.edt_user_FatherName, "Imran Shah");
        type(edit, R.id.edt_user_MotherName, "Sara Shah");
        // The request counter is read before the tap; the later equality proves the check stopped
        // the save before any call reached the server.
        int requests = run.server.requests.get();

        // save() is not used here because it asserts that the screen closes, and a refused edit
        // must keep it open.
        edit.findViewById(R.id.txt_profile_Update).performClick();
        AppRun.settle();
        assertFalse(edit.isFinishing());
        assertEquals("Please enter a Name", ((TextInputLayout) edit.findViewById(R.id.input_user_Name)).getError().toString());
        assertEquals(requests, run.server.requests.get());
        // The second student's record on the server still has its old name.
        assertEquals("Kabir Shah", run.server.data.getAsJsonArray("students").get(1).getAsJsonObject().get("student_name").getAsString());
        run.server.stop();
    }

    @Test
    public void secondAccountIsAddedAndTappingTheFirstSwitchesBack() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        TeacherModuleListActivity teacherHome = addAccount(run, home, "meera@school.example", "teach123", TeacherModuleListActivity.class);
        AppRun.drawer(teacherHome, R.id.nav_add_account);
        AppAddAcountActivity accounts = run.next(teacherHome, AppAddAcountActivity.class, 0);
        // The accounts list shows both accounts, in the order they were signed in.
        assertEquals(List.of("Asha Rao", "Meera Nair"), accountNames(accounts));

        ListView list = accounts.findViewById(R.id.lst_accounts);
        // Clicking row 0 with a row view from the adapter is how the list's item listener receives
        // a user's tap.
        list.performItemClick(accountRow(accounts, 0), 0, 0);
        // Switching goes through the login screen, which signs the chosen account in and opens its
        // home.
        StudentsModuleListActivity back = run.next(run.next(accounts, AppLoginActivity.class, 0), StudentsModuleListActivity.class);
        assertEquals("Asha Rao", AppRun.text(back, R.id.txt_user_name));
        run.server.stop();
    }

    @Test
    public void loggingOutRemovesTheAccountSwitchesToTheNextAndTheLastOneLeadsToSignIn() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        StudentsModuleListActivity second = addAccount(run, home, "kabir@school.example", "kabir123", StudentsModuleListActivity.class);
        AppRun.drawer(second, R.id.nav_add_account);
        AppAddAcountActivity accounts = run.next(second, AppAddAcountActivity.class, 0);
        // Before logout the second student's record holds a non-empty push id; after it, the id
        // must have been cleared on the server.
        assertFalse(run.server.data.getAsJsonArray("students").get(1).getAsJsonObject().get("gcm_id").getAsString().isEmpty());

        accountRow(accounts, 1).findViewById(R.id.txt_account_logout).performClick();
        // The list is polled until only the first account remains, since removal waits on the
        // server's answer.
        assertTrue(AppRun.waitFor(() -> accountNames(accounts).equals(List.of("Asha Rao"))));
        assertEquals("", run.server.data.getAsJsonArray("students").get(1).getAsJsonObject().get("gcm_id").getAsString());
        // Kabir was signed in: Asha is signed in in his place, in a task without his screens.
        assertTrue(accounts.isFinishing());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(newTask, shadowOf(accounts).peekNextStartedActivity().getFlags() & newTask);
        // The next home screen again arrives through the login screen.
        StudentsModuleListActivity asha = run.next(run.next(accounts, AppLoginActivity.class, 0), StudentsModuleListActivity.class);
        assertEquals("Asha Rao", AppRun.text(asha, R.id.txt_user_name));

        AppRun.drawer(asha, R.id.nav_add_account);
        AppAddAcountActivity last = run.next(asha, AppAddAcountActivity.class, 0);
        // Logging out the only remaining account leaves nothing to switch to.
        accountRow(last, 0).findViewById(R.id.txt_account_logout).performClick();
        assertTrue(AppRun.waitFor(last::isFinishing));
        assertEquals(AppLoginActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        // The login screen that AppRun gives starts nothing by itself, so the user stays on
        // sign-in instead of being signed in again.
        assertNull(shadowOf(AppRun.loginScreen()).getNextStartedActivity());
        run.server.stop();
    }

    @Test
    public void guestOpensTheGalleryAndTheEventsOfAPickedDate() throws Exception {
        AppRun run = new AppRun();
        AppLoginActivity login = AppRun.loginScreen();
        login.findViewById(R.id.btn_guest_login).performClick();
        // Guest mode opens from the login screen's button without any sign-in.
        AppGuestLoginActivity guest = run.next(login, AppGuestLoginActivity.class, 0);
        guest.findViewById(R.id.txt_guest_gallery).performClick();
        SchoolGuestGalleryActivity gallery = run.next(guest, SchoolGuestGalleryActivity.class, 0);
        AppRun.settle();
        // The gallery's list holds the four items the server serves once its request has finished.
        assertEquals(4, ((RecyclerView) gallery.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());

        guest.findViewById(R.id.txt_guest_calender).performClick();
        SchoolDemoCalenderActivity calendar = run.next(guest, SchoolDemoCalenderActivity.class, 1);
        // On opening, the calendar shows an event from the server's data for the current period.
        assertTrue(AppRun.describe(calendar).contains("Sports day"));
        Calendar next = Calendar.getInstance();
        // Calendar.add rolls the year over, so from December this gives January of the next year.
        next.add(Calendar.MONTH, 1);
        calendar.findViewById(R.id.txt_date).performClick();
        AppRun.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog.updateDate expects, so the month
        // passes straight through; the day is fixed at the 12th.
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 12);
        int requests = run.server.requests.get();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Picking a date sends a new request; the test waits for the server to count it before
        // reading the screen.
        AppRun.waitFor(() -> run.server.requests.get() > requests);
        AppRun.settle();

        String shown = AppRun.describe(calendar);
        assertTrue(shown, shown.contains("Science fair"));
        // The earlier event must be gone, so the list was replaced rather than added to.
        assertFalse(shown, shown.contains("Sports day"));
        run.server.stop();
    }
}
