package unnamed;

import java.util.ArrayList;

import org.json.JSONException;

public final class BatchSyncCallback implements Qv.b {
  public final ArrayList actions;

  public BatchSyncCallback(ArrayList actions) {
      this.actions = actions;
  }

   @Override
   public void a(Uv response) {
      try {
         // Deletes every action's report file only when response.d is null and "success" is true. A
         // missing or non-boolean flag throws JSONException, which is ignored, so no action runs.
         if (response.d == null && response.c.getBoolean("success")) {
            for (int i = 0; this.actions.size() > i; i++) {
               CrashReportFiles.deleteFile(((ErrorReport) this.actions.get(i)).filename);
            }
         }
      } catch (JSONException e) {
      }
   }
}
