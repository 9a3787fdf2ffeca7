/*
 * Builds a progressive media source for a PlaybackSource as a Callable, so it can run off the
 * calling thread. Non-file URLs are first checked with an HTTP HEAD request, and the task throws
 * unless that check answers 200. The data source factory comes from the owner's cache factory,
 * wrapped with the key and iv when the source carries an EncryptedDataSpec.
 */
package app.media

import android.net.Uri
import android.webkit.URLUtil
import androidx.viewpager2.widget.TripleHolder
import com.belrorix.adkit.internal.N4
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import ea.PlaybackSource
import ia.EncryptedDataSpec
import ia.PlaybackException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Callable

class PlaybackSourceTask(@JvmField val owner: PlaybackCore, @JvmField val source: PlaybackSource) :
    Callable<Any> {
    override fun call(): Any {
        var isSourceUnavailable = false
        if (!URLUtil.isFileUrl(source.url)) {
            // A remote source counts as available only when a HEAD request answers with OK
            isSourceUnavailable = true
            var connection: HttpURLConnection? = null
            try {
                connection = URL(source.url).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                val responseCode = connection.responseCode
                // A 403 or 404 is reported with its code, separate from the generic failure below.
                if (responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw PlaybackException("Validation failed with code $responseCode")
                }
                // Any code other than 200, for example 204, leaves the source unavailable.
                isSourceUnavailable = responseCode != HttpURLConnection.HTTP_OK
                connection.inputStream.close()
            } catch (e: MalformedURLException) {
                if (N4.g.a()) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                if (N4.g.a()) {
                    e.printStackTrace()
                }
            } finally {
                // Runs on every path, including the throws, so the connection is always released.
                connection?.disconnect()
            }
        }
        if (isSourceUnavailable) {
            throw Exception("Failed to get media source for playback")
        }
        // No dataSpec uses the cache factory directly; any dataSpec type other than
        // EncryptedDataSpec is rejected.
        val factory: DataSource.Factory = when (val dataSpec = source.dataSpec) {
            is EncryptedDataSpec -> TripleHolder(
                owner.cacheDataSourceFactory, dataSpec.key, dataSpec.iv, 2
            )
            null -> owner.cacheDataSourceFactory
            else -> throw UnsupportedOperationException("EncryptedDataSourceFactory not specified for $dataSpec")
        }
        // Returned as Any to fit Callable<Any>; callers must cast the result to a media source.
        return ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(source.url)))
    }
}
