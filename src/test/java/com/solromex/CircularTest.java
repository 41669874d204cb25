package com.solromex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.solromex.activity.StudentListCircularActivity;
import com.solromex.activity.StudentsModuleListActivity;
import com.solromex.activity.ViewCircularDetailActivity;
import com.solromex.activity.ViewCircularImageAttchmentActivity;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.StudentListCircularObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircularTest {

    /** The student's circular list, as the home screen's tile opens it. */
    private static StudentListCircularActivity studentCirculars(AppRun run, String email, String password) {
        StudentsModuleListActivity home = run.next(run.signIn(email, password), StudentsModuleListActivity.class);
        AppRun.tapTile(home, "Circular");
        return run.next(home, StudentListCircularActivity.class, 1);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((StudentListCircularObject) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void studentSeesTheCircularsOfTheirOwnSection() throws Exception {
        AppRun run = new AppRun();
        StudentListCircularActivity list = studentCirculars(run, "asha@school.example", "asha123");

        assertEquals(List.of("Term syllabus", "Sports day"), titles(list.findViewById(R.id.lst_st_circular)));
        Cursor cached = MyDbSource.db.rawQuery("select st_circular_title from st_circular where st_section_id = '1'", null);
        assertEquals(2, cached.getCount());
        run.server.stop();
    }

    @Test
    public void studentOpensAnImageAndDownloadsAPdf() throws Exception {
        AppRun run = new AppRun();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StudentListCircularActivity list = studentCirculars(run, "asha@school.example", "asha123");
        ListView rows = list.findViewById(R.id.lst_st_circular);

        rows.performItemClick(null, 1, 1);
        ViewCircularDetailActivity image = run.next(list, ViewCircularDetailActivity.class, 0);
        assertEquals("Sports day", text(image, R.id.txt_stud_home_subject));
        assertEquals("Sports day is on Friday; come in your house colours.", text(image, R.id.txt_stud_home_deatil));
        assertEquals("18-12-2026", text(image, R.id.txt_stud_home_date));
        assertEquals("Meera Nair", text(image, R.id.txt_stud_home_personname));
        assertEquals("Class Class 5", text(image, R.id.txt_home_classname));
        image.findViewById(R.id.txt_showimg).performClick();
        Intent picture = shadowOf(image).getNextStartedActivity();
        assertEquals(ViewCircularImageAttchmentActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://school-portal.example/master/uploads/notice.png", picture.getStringExtra("picture"));

        rows.performItemClick(null, 0, 0);
        ViewCircularDetailActivity pdf = run.next(list, ViewCircularDetailActivity.class, 0);
        byte[] syllabus = run.server.files.remove("syllabus.pdf");
        int before = run.server.requests.get();
        pdf.findViewById(R.id.txt_show_attchment).performClick();
        AppRun.waitFor(() -> run.server.requests.get() > before);
        AppRun.settle();
        assertEquals(0, MyDbSource.db.rawQuery("select * from circular_downloadpdf where circular_id = '2'", null).getCount());
        assertFalse(text(pdf, R.id.txt_downloadtrack).equals("Yes"));

        run.server.files.put("syllabus.pdf", syllabus);
        pdf.findViewById(R.id.txt_show_attchment).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "ExampleClasses/ExampleClasses attachment/syllabus.pdf");
        AppRun.waitFor(() -> MyDbSource.db.rawQuery("select * from circular_downloadpdf where circular_id = '2'", null).getCount() > 0);
        assertArrayEquals(syllabus, Files.readAllBytes(saved.toPath()));
        Cursor flag = MyDbSource.db.rawQuery("select circular_download_pdf from circular_downloadpdf where circular_id = '2'", null);
        assertTrue(flag.moveToFirst());
        assertEquals("Yes", flag.getString(0));
        run.server.stop();
    }
}
