package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Hands a track's file, in the chosen format, to the system download manager, which saves it in
 * Downloads as "artist - title.format".
 */
fun downloadTrackFile(context: Context, track: Track, format: String) {
    val url = AppDependencies.retrofit.baseUrl().newBuilder("api2/trackFile")!!
        .addQueryParameter("track_id", track.id)
        .addQueryParameter("format", format)
        .addQueryParameter("token", SessionManager.getPrefManager().getString("USER_TOKEN_V3_1"))
        .build()
    val name = "${track.artist} - ${track.title}.$format".replace(Regex("[\\\\/:*?\"<>|]"), "_")
    val request = DownloadManager.Request(Uri.parse(url.toString()))
        .setTitle(name)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}
