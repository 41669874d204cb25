/*
 * Signs accounts in through the login screen against the server that AppRun holds, and checks
 * which home screen opens, its module tiles, the account row saved in the local login table, and
 * the messages, field errors and locks shown otherwise. Several tests change run.server.data
 * before or after a sign-in to change what the server answers, such as modules allowed, birth
 * dates, school, active status or app version. Tests that sign in a second time build the login
 * screen with the isComeFrommSplash and isAddbtn extras. Each test makes its own AppRun and stops
 * its server as its last step.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.helper.MyDbSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Builds each grid cell fresh from the adapter and reads its module name, in grid order.
     */
    private static List<String> tiles(GridView grid) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.txt_menu_modulename)).getText().toString());
        }
        return names;
    }

    @Test
    public void studentSignsInToTheirModulesAndIsSaved() throws Exception {
        AppRun run = new AppRun();
        AppLoginActivity login = run.signIn("asha@school.example", "asha123");
        StudentsModuleListActivity home = run.next(login, StudentsModuleListActivity.class);

        // The student gets nine tiles in this order.
        assertEquals(List.of("Attendance", "Circular", "Home Work", "Result", "Remarks", "School directory", "Test", "Fees", "Poll"),
                tiles((GridView) home.findViewById(R.id.grid_menu_module)));
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("asha@school.example", ((TextView) home.findViewById(R.id.txt_user_emailid)).getText().toString());
        // The sign-in is saved in the local login table under student id 1.
        Cursor saved = MyDbSource.getQueryResult("select student_id, student_module_allowed from login where student_email = 'asha@school.example'");
        assertTrue(saved.moveToFirst());
        assertEquals("1", saved.getString(0));
        // An active account's tile grid stays usable.
        assertTrue(home.findViewById(R.id.grid_menu_module).isEnabled());
        run.server.stop();
    }

    @Test
    public void teacherSignsInToTheirModules() throws Exception {
        AppRun run = new AppRun();
        AppLoginActivity login = run.signIn("rahul@school.example", "teach456");
        TeacherModuleListActivity home = run.next(login, TeacherModuleListActivity.class);

        // The teacher account gets five tiles, fewer than the student.
        assertEquals(List.of("Attendance", "Circular", "Home Work", "Remarks", "School directory"),
                tiles((GridView) home.findViewById(R.id.grid_menu_module)));
        run.server.stop();
    }

    @Test
    public void wrongPasswordOrEmptyEmailSignsNobodyIn() throws Exception {
        AppRun run = new AppRun();
        AppLoginActivity login = run.signIn("asha@school.example", "wrong");
        // A wrong password gives a toast, and no home screen is started.
        assertEquals("Invalid Login Credentials", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        int requests = run.server.requests.get();
        // An empty email sets an error on the field and sends no request, so the count is
        // unchanged.
        login = run.signIn("", "asha123");
        assertEquals(login.getString(R.string.str_plz_enter_emailid), ((EditText) login.findViewById(R.id.edt_login_uemaid)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(requests, run.server.requests.get());
        run.server.stop();
    }

    @Test
    public void signingInAgainRefreshesTheSavedAccount() throws Exception {
        AppRun run = new AppRun();
        run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        // The server now allows modules "1,5,". Signing in again must update the one saved row,
        // not add a second, and stores "1,5" without the trailing comma.
        run.server.data.getAsJsonArray("students").get(0).getAsJsonObject().addProperty("module_allowed", "1,5,");
        Intent addAccount = new Intent().putExtra("isComeFrommSplash", false).putExtra("isAddbtn", true);
        run.signIn(Robolectric.buildActivity(AppLoginActivity.class, addAccount).setup().get(), "asha@school.example", "asha123");

        Cursor saved = MyDbSource.getQueryResult("select student_module_allowed from login where student_id = '1'");
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("1,5", saved.getString(0));
        run.server.stop();
    }

    @Test
    public void aBirthDateThatDoesNotParseStillSignsIn() throws Exception {
        AppRun run = new AppRun();
        // Both the first student and the first teacher get a birth date of "unknown", and each
        // must still reach their home screen.
        run.server.data.getAsJsonArray("students").get(0).getAsJsonObject().addProperty("student_birthdate", "unknown");
        run.server.data.getAsJsonArray("teachers").get(0).getAsJsonObject().addProperty("teacher_birthdate", "unknown");
        run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        Intent addAccount = new Intent().putExtra("isComeFrommSplash", false).putExtra("isAddbtn", true);
        run.next(run.signIn(Robolectric.buildActivity(AppLoginActivity.class, addAccount).setup().get(), "meera@school.example", "teach123"), TeacherModuleListActivity.class);
        run.server.stop();
    }

    @Test
    public void accountOfAnotherSchoolIsRefusedAndNotKept() throws Exception {
        AppRun run = new AppRun();
        // The fourth student is moved to school 18. The sign-in then shows the invalid-credentials
        // alert, starts nothing, saves no row, and a fresh login screen has no saved account to
        // open either.
        run.server.data.getAsJsonArray("students").get(3).getAsJsonObject().addProperty("school_id", "18");
        AppLoginActivity login = run.signIn("omar@school.example", "omar123");
        assertEquals(login.getString(R.string.str_invalid_credentials), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(AppRun.loginScreen()).getNextStartedActivity());
        assertEquals(0, MyDbSource.getQueryResult("select * from login where student_email = 'omar@school.example'").getCount());
        run.server.stop();
    }

    @Test
    public void nextStartSignsTheSavedAccountInWithoutAsking() throws Exception {
        AppRun run = new AppRun();
        run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);

        AppLoginActivity again = AppRun.loginScreen();
        // With the teacher saved, a new login screen goes straight to the teacher home screen.
        assertEquals(TeacherModuleListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        run.server.stop();
    }

    @Test
    public void accountMadeInactiveGetsTheLockOnTheHomeScreen() throws Exception {
        AppRun run = new AppRun();
        AppLoginActivity login = run.signIn("kabir@school.example", "kabir123");
        // The account is made inactive after the sign-in request, so sign-in succeeds and the
        // change shows only once the home screen is reached.
        run.server.data.getAsJsonArray("students").get(1).getAsJsonObject().addProperty("isActive", "false");
        StudentsModuleListActivity home = run.next(login, StudentsModuleListActivity.class);

        AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.str_deactive_user), shadowOf(lock).getMessage().toString());
        assertTrue(lock.isShowing());
        // Exactly one alert that is not a progress dialog is shown, so the lock appears once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)).count());
        assertFalse(home.findViewById(R.id.grid_menu_module).isEnabled());
        run.server.stop();
    }

    @Test
    public void teacherMadeInactiveIsLockedAndTheStatusKept() throws Exception {
        AppRun run = new AppRun();
        AppLoginActivity login = run.signIn("meera@school.example", "teach123");
        run.server.data.getAsJsonArray("teachers").get(0).getAsJsonObject().addProperty("isActive", "false");
        TeacherModuleListActivity home = run.next(login, TeacherModuleListActivity.class);

        assertEquals(home.getString(R.string.str_deactive_user), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The inactive status is written into the teacher's saved row.
        Cursor saved = MyDbSource.getQueryResult("select isActive from login where teacher_id = '1'");
        saved.moveToFirst();
        assertEquals("false", saved.getString(0));
        run.server.stop();
    }

    @Test
    public void newerAppVersionOnTheServerAsksForTheUpdate() throws Exception {
        AppRun run = new AppRun();
        // The server reports app version 2, and the update dialog comes later than the home
        // screen, hence the wait for it.
        run.server.data.getAsJsonArray("app_configuration").get(0).getAsJsonObject().addProperty("app_version", 2);
        StudentsModuleListActivity home = run.next(run.signIn("nina@school.example", "nina123"), StudentsModuleListActivity.class);

        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(home.getString(R.string.youAreNotUpdatedTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        run.server.stop();
    }
}
