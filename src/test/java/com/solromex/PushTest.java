/*
 * A Robolectric test of the push path for a new circular. It starts the messaging service with a
 * push intent, then checks the home screen's circular tile count, the count saved in shared
 * preferences and the posted notification. Opening the tile must then set both counts back to zero
 * and start the circular list screen.
 */
package com.solromex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.solromex.activity.StudentListCircularActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.fcmnotification.MyFirebaseMessagingService;
import com.solromex.objects.StudentListModuleObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void circularPushRaisesTheTileCountAndOpeningTheTileResetsIt() throws Exception {
        AppRun run = new AppRun();
        StudentsModuleListActivity home = run.next(run.signIn("asha@school.example", "asha123"), StudentsModuleListActivity.class);
        GridView grid = home.findViewById(R.id.grid_menu_module);
        // The grid's second item is the circular tile's model; the test reads its count directly
        // from this object.
        StudentListModuleObject circular = (StudentListModuleObject) grid.getAdapter().getItem(1);

        // The extras stand in for the push payload: a message text and a type that selects the
        // circular tile.
        Intent push = new Intent().putExtra("message", "New circular: sports day").putExtra("type", "1");
        // The service is created and started with this intent, startId 1, which runs its push
        // handling.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The worker thread shows the notification, raises the tile, then saves the count.
        AppRun.waitFor(() -> home.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE).getInt("cir", 0) == 1);
        // The tile's model object was raised as well as the saved count.
        assertEquals(1, circular.getNotiCount());
        assertEquals(1, home.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE).getInt("cir", 0));
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("New circular: sports day", shadowOf(shown).getContentText());
        // The notification is posted on the channel named by the app's default channel resource.
        assertEquals(home.getString(R.string.default_notification_channel_id), shown.getChannelId());

        View tile = grid.getAdapter().getView(1, null, grid);
        // Item click with position and id 1 hits the circular tile, as a user's tap would.
        grid.performItemClick(tile, 1, 1);
        assertEquals(0, circular.getNotiCount());
        assertEquals(0, home.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE).getInt("cir", 0));
        assertEquals(StudentListCircularActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        run.server.stop();
    }
}
