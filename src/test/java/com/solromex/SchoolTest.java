/*
 * Robolectric tests that sign users in through the app's screens and then walk the directory,
 * gallery, holidays, polls and calendar. Each one checks what the screen lists against the school
 * server's seeded data. Each test makes its own AppRun, moves between screens with run.next, and
 * stops run.server at its end. Lists fill only after the server answers, so each test first waits
 * with AppRun.waitFor for the adapter to reach the expected count and only then asserts.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solromex.activity.AppLoginActivity;
import com.solromex.activity.AppWithFacebookLoginActivity;
import com.solromex.activity.SchoolDirectoryListActivity;
import com.solromex.activity.SchoolDirectroyDetailsActivity;
import com.solromex.activity.SchoolGalleryListActivity;
import com.solromex.activity.SchoolHolidayListActivity;
import com.solromex.activity.SchoolListCalenderActivity;
import com.solromex.activity.SchoolSubGalleryListActivity;
import com.solromex.activity.StudentPollListActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.TeacherModuleListActivity;
import com.solromex.activity.TeacherPollModuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    /** The text of that view in each row of a recycler view, bound as the list binds it. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for every position, so every row is read,
            // including rows that would lie off screen, with no measure or layout pass.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The text of that view in each row of a list adapter. */
    private static List<String> rows(ListAdapter adapter, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // With no convertView the adapter inflates a new row for each position, so no row's
            // text is left over from another.
            texts.add(((TextView) adapter.getView(i, null, null).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Signs a second user in through the drawer's add-account path, as the app joins it. */
    private static StudentsModuleListActivity studentSignsIn(AppRun run) {
        // These extras put the login screen in its add-account mode, so a second user can sign in
        // while the first one's screens stay on the back stack.
        Intent addAccount = new Intent().putExtra("isComeFrommSplash", false).putExtra("isAddbtn", true);
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class, addAccount).setup().get();
        run.signIn(login, "asha@school.example", "asha123");
        // The sign-in answer arrives later, so this waits until the login screen has started its
        // next screen before run.next takes it.
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return run.next(login, StudentsModuleListActivity.class);
    }


    /** The last dialog that the app showed, if it is an alert (the login's progress dialog is not). */
    private static AlertDialog dialog() {
        // The latest dialog can be the login's progress dialog; that case gives null, so a wait on
        // dialog() != null keeps polling until an alert is shown.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Taps a row of the list view, as the user does. */
    private static void tapRow(ListView list, int position) {
        // The row view passed is newly made and the position doubles as the item id, which is
        // enough for the list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void studentsAndTeachersFindStaffInTheDirectoryAndReachTheirCard() throws Exception {
        AppRun run = new AppRun();
        TeacherModuleListActivity teacherHome = run.next(run.signIn("rahul@school.example", "teach456"), TeacherModuleListActivity.class);
        AppRun.tapTile(teacherHome, "School directory");
        SchoolDirectoryListActivity teacherList = run.next(teacherHome, SchoolDirectoryListActivity.class, 1);
        RecyclerView staff = teacherList.findViewById(R.id.lst_directory);
        // A teacher first opens the same directory and must also see all four staff cards.
        assertTrue(AppRun.waitFor(() -> staff.getAdapter().getItemCount() == 4));

        StudentsModuleListActivity home = studentSignsIn(run);
        AppRun.tapTile(home, "School directory");
        SchoolDirectoryListActivity directory = run.next(home, SchoolDirectoryListActivity.class, 1);
        RecyclerView list = directory.findViewById(R.id.lst_directory);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Teachers and other staff together give four cards.
        assertEquals(List.of("Joseph Dsouza", "Meera Nair", "Rahul Verma", "Sunita Iyer"), rows(list, R.id.txt_teacher_name));

        ((EditText) directory.findViewById(R.id.edt_search_directory)).setText("Meera");
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // findViewHolderForAdapterPosition finds only holders that are laid out, so the list is
        // measured and laid out at 480 by 800 before the row is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SchoolDirectroyDetailsActivity card = run.next(directory, SchoolDirectroyDetailsActivity.class, 1);
        assertEquals("Meera Nair", AppRun.text(card, R.id.txt_te_name));
        assertEquals("Class teacher", AppRun.text(card, R.id.txt_te_post));
        assertEquals("meera@school.example", AppRun.text(card, R.id.txt_te_eamilid));
        assertEquals("5550101", AppRun.text(card, R.id.txt_te_mobileno));

        // A tap on the number only shows a confirmation alert; nothing is dialled until a button
        // is pressed.
        card.findViewById(R.id.txt_te_mobileno).performClick();
        assertTrue(dialog().isShowing());
        assertEquals(null, shadowOf(card).peekNextStartedActivity());
        // The negative button is the one that starts the dial here.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550101", dial.getData().toString());

        // The chat goes through the Facebook sign-in screen, whose LoginManager here reports
        // onCancel, so the screen shows the cancelled status and stays open.
        card.findViewById(R.id.txt_chat_teacher).performClick();
        AppWithFacebookLoginActivity chat = run.next(card, AppWithFacebookLoginActivity.class, 0);
        assertEquals("Sign-in cancelled: nobody is signed in.", AppRun.text(chat, R.id.txt_login_status));
        assertFalse(chat.isFinishing());
        run.server.stop();
    }

    @Test
    public void studentOpensAnAlbumFromTheGallery() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_gallery);
        SchoolGalleryListActivity gallery = run.next(home, SchoolGalleryListActivity.class, 1);
        RecyclerView albums = gallery.findViewById(R.id.my_recycler_view);
        AppRun.waitFor(() -> albums.getAdapter().getItemCount() == 2);
        // Albums come in the server's order, Sports day then Annual day.
        assertEquals(List.of("Sports day", "Annual day"), rows(albums, R.id.txt_imgname));

        // Position 1, Annual day, is bound into a holder of view type 0 so that it can be clicked
        // without laying out the list.
        RecyclerView.ViewHolder annualDay = albums.getAdapter().createViewHolder(albums, 0);
        albums.getAdapter().bindViewHolder(annualDay, 1);
        annualDay.itemView.performClick();
        SchoolSubGalleryListActivity album = run.next(gallery, SchoolSubGalleryListActivity.class, 1);
        // The album's name is carried to the album screen as its title.
        assertEquals("Annual day", AppRun.text(album, R.id.module_name));
        RecyclerView photos = album.findViewById(R.id.my_recycler_view);
        assertTrue(AppRun.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        run.server.stop();
    }

    @Test
    public void teacherSeesTheSchoolHolidays() throws Exception {
        AppRun run = new AppRun();
        TeacherModuleListActivity home = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_holiday);
        SchoolHolidayListActivity holidays = run.next(home, SchoolHolidayListActivity.class, 1);
        ListView list = holidays.findViewById(R.id.lst_items);
        AppRun.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("Winter break", "Republic day"), rows(list.getAdapter(), R.id.txt_holiday_name));
        // A holiday with an end date shows as a range; a one-day holiday shows a single date.
        assertEquals(List.of("2026-12-24 to 2027-01-02", "2027-01-26"), rows(list.getAdapter(), R.id.txt_holiday_date));
        run.server.stop();
    }

    @Test
    public void teacherCreatesAPollThatAStudentVotesInOnce() throws Exception {
        AppRun run = new AppRun();
        TeacherModuleListActivity teacherHome = run.next(run.signIn("meera@school.example", "teach123"), TeacherModuleListActivity.class);
        AppRun.tapTile(teacherHome, "Poll");
        TeacherPollModuleActivity teacherPolls = run.next(teacherHome, TeacherPollModuleActivity.class, 1);
        ListView teacherList = teacherPolls.findViewById(R.id.lst_items);
        // The add button opens a form dialog with a title and three option fields.
        teacherPolls.findViewById(R.id.btn_add_poll).performClick();
        AlertDialog form = dialog();
        ((EditText) form.findViewById(R.id.edt_poll_title)).setText("Which club should we start?");
        ((EditText) form.findViewById(R.id.edt_poll_option_one)).setText("Chess");
        ((EditText) form.findViewById(R.id.edt_poll_option_two)).setText("Drama");
        ((EditText) form.findViewById(R.id.edt_poll_option_three)).setText("Robotics");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The teacher's own list holds only polls that teacher made, so just the new one.
        assertTrue(AppRun.waitFor(() -> teacherList.getAdapter().getCount() == 1));
        assertEquals(List.of("Which club should we start?"), rows(teacherList.getAdapter(), R.id.txt_poll_title));

        StudentsModuleListActivity home = studentSignsIn(run);
        AppRun.tapTile(home, "Poll");
        StudentPollListActivity polls = run.next(home, StudentPollListActivity.class, 1);
        ListView list = polls.findViewById(R.id.lst_items);
        AppRun.waitFor(() -> list.getAdapter().getCount() == 2);
        // The student sees all the school's polls, newest first, so the new poll comes before the
        // seeded one.
        assertEquals(List.of("Which club should we start?", "Best day for the picnic"), rows(list.getAdapter(), R.id.txt_poll_title));
        // The two spaces after "By" are what the row shows.
        assertEquals("By  Meera Nair", rows(list.getAdapter(), R.id.txt_poll_teachername).get(0));

        // A poll the student has not voted in opens a plain list of its three options.
        tapRow(list, 0);
        AppRun.waitFor(() -> dialog() != null && dialog().getListView().getAdapter().getCount() == 3);
        assertEquals(List.of("Chess", "Drama", "Robotics"), rows(dialog().getListView().getAdapter(), android.R.id.text1));
        AlertDialog options = dialog();
        // Choosing item 1 votes for Drama.
        options.getListView().performItemClick(null, 1, 1);
        // After the vote, a results dialog replaces the options dialog, so the wait is for a
        // different dialog.
        AppRun.waitFor(() -> dialog() != options);
        // One vote for Drama and none for the others gives "0 vote", "1 vote", "0 vote".
        assertEquals(List.of("0 vote", "1 vote", "0 vote"), rows(dialog().getListView().getAdapter(), R.id.txt_vote_optionOne));

        AlertDialog results = dialog();
        // A second tap on the voted poll opens rows laid out with txt_poll_optionOne instead of
        // the plain text1 rows of the first dialog.
        tapRow(list, 0);
        AppRun.waitFor(() -> dialog() != results);
        assertEquals(List.of("Chess", "Drama", "Robotics"), rows(dialog().getListView().getAdapter(), R.id.txt_poll_optionOne));

        AlertDialog seen = dialog();
        // The teacher's tap on the same poll shows the student's single vote.
        tapRow(teacherList, 0);
        AppRun.waitFor(() -> dialog() != seen);
        assertEquals(List.of("0 vote", "1 vote", "0 vote"), rows(dialog().getListView().getAdapter(), R.id.txt_vote_optionOne));
        run.server.stop();
    }

    /** The days that the calendar grid marks: this month's cells drawn in white on the red circle. */
    private static List<String> markedDays(SchoolListCalenderActivity calendar) {
        GridView grid = calendar.findViewById(R.id.gv_calendar);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.date);
            // Only cells that are visible and drawn in white count, so cells that are not shown
            // and unmarked days are left out.
            if (cell.getVisibility() == View.VISIBLE && cell.getCurrentTextColor() == Color.WHITE) {
                days.add(cell.getText().toString());
            }
        }
        return days;
    }

    @Test
    public void calendarMarksAndListsEachMonthsEvents() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("omar@school.example", "omar123"), StudentsModuleListActivity.class);
        AppRun.drawer(home, R.id.nav_calender);
        // The server dates its seeded events by months from the real date, so days 5 and 18 of
        // this month are marked whatever the date of the run.
        SchoolListCalenderActivity calendar = run.next(home, SchoolListCalenderActivity.class);
        RecyclerView events = calendar.findViewById(R.id.lst_cal_data);
        AppRun.waitFor(() -> events.getAdapter().getItemCount() == 2);
        assertEquals(List.of("5", "18"), markedDays(calendar));
        List<String> titles = rows(events, R.id.txt_event_title);
        // Titles are sorted, so the check does not depend on the order of the event rows.
        titles.sort(null);
        assertEquals(List.of("Parents meeting", "Sports day"), titles);

        // The server's count of answered requests shows when the next month's requests have been
        // answered.
        int before = run.server.requests.get();
        calendar.findViewById(R.id.Ib_next).performClick();
        // The next arrow sends at least two requests, and both must be answered before the list is
        // checked, or the old month's rows could still be read.
        AppRun.waitFor(() -> run.server.requests.get() >= before + 2);
        AppRun.waitFor(() -> events.getAdapter().getItemCount() == 1);
        assertEquals(List.of("12"), markedDays(calendar));
        assertEquals(List.of("Science fair"), rows(events, R.id.txt_event_title));

        // The arrows move by one month from a month's last day too (the day is fixed here, the clock being the real one).
        calendar.cal_month.set(2027, Calendar.JANUARY, 31);
        // From 31 January, one month on must be February 2027, not the March that a day-of-month
        // carry (31 February) would give.
        calendar.findViewById(R.id.Ib_next).performClick();
        assertEquals("February 2027", AppRun.text(calendar, R.id.tv_month));
        AppRun.waitFor(() -> run.server.requests.get() >= before + 4);
        // Likewise one month back from 31 March must give February, not 3 March.
        calendar.cal_month.set(2027, Calendar.MARCH, 31);
        calendar.findViewById(R.id.ib_prev).performClick();
        assertEquals("February 2027", AppRun.text(calendar, R.id.tv_month));
        AppRun.waitFor(() -> run.server.requests.get() >= before + 6);
        // Outstanding work is settled before the server is stopped.
        AppRun.settle();
        run.server.stop();
    }
}
