/*
 * Checks the crash log path. The test first builds and saves a report through the handler's
 * private steps. It then logs on and waits until the server holds one more crash log with the
 * report's text and the app's fields, and until the file is gone. A second test checks that a file
 * holding no report is deleted without being posted, and that in one upload it doesn't stop a good
 * file beside it.
 */
package com.raldelin.peipei.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.crash.CrashHandler;
import com.raldelin.peipei.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Job 28: the crash handler that the application installs keeps a crash log file, and the next
 * start of the main screen posts it to log/crash. handleException ends the process, so the test
 * calls the two steps it takes before that: building the report and saving it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest extends AppTest {

    @Test
    public void crashLogIsKeptAndPostedOnTheNextStart() throws Exception {
        // The cast holds only if the application installed a CrashHandler as the default handler
        // while starting up under Robolectric.
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        // Both steps are private, so they are reached by reflection and made accessible before
        // they are invoked.
        Method build = CrashHandler.class.getDeclaredMethod("buildCrashInfo", Context.class, Throwable.class);
        Method save = CrashHandler.class.getDeclaredMethod("saveCrashFile", String.class);
        build.setAccessible(true);
        save.setAccessible(true);
        // saveCrashFile hands back the file it wrote, and its folder must be the peipei/logs
        // folder under the storage root.
        File log = (File) save.invoke(handler, build.invoke(handler, RuntimeEnvironment.getApplication(), new IllegalStateException("boom")));
        assertEquals(new File(FileUtils.getStorageRoot() + "/peipei/logs"), log.getParentFile());

        // The server lives for the whole class, so its list may already hold entries from another
        // test: the check counts from the size now, not from zero.
        int before = server.data().getAsJsonArray("crashLogs").size();
        logOn();
        // The post goes out in the background after the main screen opens, so the test waits until
        // exactly one entry has been added.
        waitUntil(() -> server.data().getAsJsonArray("crashLogs").size() == before + 1);
        JsonObject posted = server.data().getAsJsonArray("crashLogs").get(before).getAsJsonObject();
        // The posted text begins with "Exception: " and the thrown exception's message, and then a
        // newline.
        assertTrue(posted.get("contents").getAsString().startsWith("Exception: boom\n"));
        assertEquals("peipei", posted.get("sourceFlag").getAsString());
        assertEquals("2.1.3", posted.get("appVersion").getAsString());
        // After a successful post the uploader deletes the file.
        waitUntil(() -> !log.exists());
    }

    @Test
    public void unreadableLogIsDeletedUnsent() throws IOException {
        File dir = new File(FileUtils.getStorageRoot() + "/peipei/logs");
        dir.mkdirs();
        // A hand-written file in the same folder, as the uploader finds it, but holding text that
        // isn't a report.
        File log = new File(dir, "crash-1.txt");
        try (FileWriter out = new FileWriter(log)) {
            out.write("not a crash report");
        }
        int before = server.data().getAsJsonArray("crashLogs").size();
        logOn();
        waitUntil(() -> !log.exists());
        // The unreadable file was deleted, yet the server's count is unchanged, so nothing of it
        // was sent.
        assertEquals(before, server.data().getAsJsonArray("crashLogs").size());

        // In one upload, an unreadable file doesn't stop the files beside it.
        File bad = new File(dir, "crash-2.txt");
        File good = new File(dir, "crash-3.txt");
        try (FileWriter out = new FileWriter(bad)) {
            out.write("not a crash report");
        }
        try (FileWriter out = new FileWriter(good)) {
            out.write("{\"contents\":\"boom\"}");
        }
        // toList().toBlocking().single() collects everything the uploader emits into one list and
        // blocks until it completes: here two items, one for each file.
        assertEquals(2, new CrashLogUploader().fetchSubmitPreId().toList().toBlocking().single().size());
        assertFalse(bad.exists() || good.exists());
        // Both files are gone, but only the good one reached the server.
        assertEquals(before + 1, server.data().getAsJsonArray("crashLogs").size());
    }
}
