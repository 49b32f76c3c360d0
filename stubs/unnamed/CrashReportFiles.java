package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * Stands in for the Facebook SDK's InstrumentUtility: the folder of crash and error report files,
 * and sending reports to Facebook. The folder is set up by the SDK's start, which does not run in
 * this build, so there is none until reportDir is set. Facebook's Graph API can't be reached from
 * here: a send fails, and the callback gets an error response, so the report files stay.
 */
public final class CrashReportFiles {

    public static volatile File reportDir;

    private CrashReportFiles() {
    }

    public static File getReportDir() {
        File dir = reportDir;
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * Writes content to the named file in the report folder; does nothing when there is no
     * folder or no content.
     */
    public static void writeFile(String name, String content) {
        File dir = getReportDir();
        if (dir == null || name == null || content == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // a report that can't be written is lost
        }
    }

    /**
     * Deletes the named file in the report folder.
     */
    public static boolean deleteFile(String name) {
        File dir = getReportDir();
        return dir != null && name != null && new File(dir, name).delete();
    }

    public static void sendReports(String key, JSONArray reports, Qv.b callback) {
        callback.a(new Uv(null, "Facebook Graph API not reachable: " + key + " not sent"));
    }
}
