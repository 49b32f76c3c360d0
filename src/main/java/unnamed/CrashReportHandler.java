/*
 * Installs itself as the process-wide default uncaught exception handler and chains to whichever
 * handler was set before. When the stack trace of a crash, or of any of its causes, includes a
 * class under the checked package prefix, it writes a JSON crash report through CrashReportFiles
 * and then passes the crash on. install() keeps one instance in the static field and, when
 * reporting is enabled, first uploads reports saved by earlier runs.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "sz";
    public static CrashReportHandler instance;

    /**
     * Receives every crash after any report is written, so the handler set before install still
     * runs.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;
    public boolean killOnCrash;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        previousHandler = uncaughtExceptionHandler;
        killOnCrash = false;
    }

    /**
     * The upload runs before the duplicate check, so every call uploads again when reporting is
     * enabled; synchronized keeps two callers from both creating an instance.
     */
    public synchronized static void install() {
        if (SdkState.isReportingEnabled()) {
            uploadCrashReports();
        }

        if (instance != null) {
            Log.w(TAG, "Already enabled!");
            return;
        }

        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        instance = new CrashReportHandler(previousHandler);
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    public static void uploadCrashReports() {
        File reportsDir = CrashReportFiles.getReportDir();
        File[] reportFiles;
        // A missing directory or a failed listing becomes an empty array, so sendReports is still
        // called, with an empty JSONArray.
        if (reportsDir == null) {
            reportFiles = new File[0];
        } else {
            reportFiles = reportsDir.listFiles(new CrashLogFileFilter());
            if (reportFiles == null) {
                reportFiles = new File[0];
            }
        }

        List<CrashReport> validReports = new ArrayList<>();
        for (File f : reportFiles) {
            CrashReport report = new CrashReport(f);
            // Files whose report lacks a callstack or a timestamp are left out.
            if (report.callstack != null && report.timestamp != null) {
                validReports.add(report);
            }
        }

        Collections.sort(validReports, new CrashReportComparator());

        JSONArray reportsArray = new JSONArray();
        // At most the first five reports after sorting are sent, while the callback still receives
        // the whole list of valid reports.
        for (int i = 0; i < validReports.size() && i < 5; i++) {
            reportsArray.put(validReports.get(i));
        }

        final List<CrashReport> finalReports = validReports;
        CrashReportFiles.sendReports("crash_reports", reportsArray, new CrashReportUploadCallback(finalReports));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isSDKRelatedCrash = false;
        if (e != null) {
            Throwable currentThrowable = e;
            Throwable previousThrowable = null;
            // Walks the cause chain and stops on null or on a throwable that is its own cause.
            // break only leaves the frame loop, so later causes are still walked even though the
            // flag is already set.
            while (currentThrowable != null && currentThrowable != previousThrowable) {
                for (StackTraceElement element : currentThrowable.getStackTrace()) {
                    if (element.getClassName().startsWith("com.facebook")) {
                        isSDKRelatedCrash = true;
                        break;
                    }
                }

                previousThrowable = currentThrowable;
                currentThrowable = currentThrowable.getCause();
            }
        }

        if (isSDKRelatedCrash) {
            String appVersion = AppInfo.getAppVersion();
            // The reason is the direct cause's text when there is a cause, and the exception's own
            // text otherwise.
            String reason = e == null ? null :
                    (e.getCause() == null ? e.toString() : e.getCause().toString());

            String callstack = null;
            if (e != null) {
                JSONArray callstackArray = new JSONArray();
                Throwable current = e;
                Throwable previous = null;
                while (current != null && current != previous) {
                    for (StackTraceElement element : current.getStackTrace()) {
                        callstackArray.put(element.toString());
                    }

                    previous = current;
                    current = current.getCause();
                }

                callstack = callstackArray.toString();
            }

            // Seconds since the epoch name the file; at 12345 seconds it is crash_log_12345.json.
            Long currentTime = System.currentTimeMillis() / 1000L;
            String reportName = "crash_log_" + currentTime.toString() + ".json";

            if (callstack != null && currentTime != null) {
                JSONObject reportObject = new JSONObject();
                try {
                    reportObject.put("device_os_version", Build.VERSION.RELEASE);
                    reportObject.put("device_model", Build.MODEL);

                    if (appVersion != null) {
                        reportObject.put("app_version", appVersion);
                    }
                    if (currentTime != null) {
                        reportObject.put("timestamp", currentTime);
                    }
                    if (reason != null) {
                        reportObject.put("reason", reason);
                    }
                    if (callstack != null) {
                        reportObject.put("callstack", callstack);
                    }

                } catch (JSONException jsonException) {
                    // A JSON failure leaves null content for writeFile.
                    reportObject = null;
                }

                CrashReportFiles.writeFile(reportName, reportObject != null ? reportObject.toString() : null);
            }
        }

        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }

        // When killOnCrash is set, the process is killed and the VM exits with status 10 after the
        // previous handler has run; errors from these calls are ignored.
        if (killOnCrash) {
            try {
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(10);
            } catch (Throwable throwableInner) {
                // ignore
            }
        }
    }
}
