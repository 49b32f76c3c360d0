package unnamed

import com.crashlytics.android.Crashlytics
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import mix.mixupload.presentation.main.playlist.DownloadTrackService

class TrackDownloadTask(private val service:DownloadTrackService){
    suspend fun run(){
        // Downloads stay paused while this track is written. The catch below takes every
        // exception, so the unpause further down always runs.
        DownloadController.setDownloadsPaused(true)
        // The download API is created once from the shared Retrofit instance
        if (ServiceLocator.session == null) {
            ServiceLocator.session = AppDependencies.retrofit.create(TrackDownloadApi::class.java)
        }
        val downloadService = ServiceLocator.session!!
        var should = true
        var error : Exception? = null

        var contentSize: Long? = null
        var receivedBytes:Long = 0
        var file: File? = null
        var bis: InputStream? = null
        var bos: OutputStream? = null

        try {
            val dir = File(service.applicationContext.filesDir.absolutePath+"/tracks")
            if (!dir.exists())
                dir.mkdirs()
            val data = DownloadController.getPendingTrack()!!
            val response = downloadService.download(data.id).await()
            // The pending track is read a second time for the id, so it must still be the one
            // just downloaded. The player and the download queue look for "<id>.mp3".
            val trackName = "${DownloadController.getPendingTrack()!!.id}.mp3"
            val target = File(dir,trackName)
            // Rejects ids such as ones containing "../" that resolve outside the tracks
            // directory. The throw happens before file is set, so nothing is created or deleted.
            if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Track file name resolves outside the tracks directory")
            }
            file = target
            contentSize = response.contentLength()
            bis = response.source().inputStream()
            bos = file.outputStream()
            val buffer = ByteArray(4096)
            var count = 0

            while (true) {
                count = bis.read(buffer)
                if (count == -1) {
                    break
                }
                bos.write(buffer, 0, count)
                receivedBytes += count.toLong()
            }
            bos.flush()
        } catch (e:Exception) {
            error = e
        }
        error?.let {
            Crashlytics.logException(it)
            it.printStackTrace()
        }
        // Only a download that received the full content length, or that finished without error when no length was declared, is kept
        should = contentSize != null && (receivedBytes == contentSize || (contentSize == -1L && error == null))
        if (!should){
            file?.delete()
        }
        bis?.close()
        bos?.close()
        DownloadController.setDownloadsPaused(false)
        if (should){
            // The pending-track callback fires only for a kept file.
            DownloadController.notifyPendingTrackCallback()
        }
        // The queue restarts whether or not this download succeeded.
        DownloadTrackService.ensureService(service)
        DownloadController.startPendingDownloads(service)
    }
}
