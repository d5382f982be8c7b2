/*
 * Holds the state behind a video player screen. It reads a movie, a saved video or a local media
 * file from an Intent, records a new video through the repository when no saved one was passed,
 * and builds an ExoPlayer media source from the chosen link. The screen should call initExoPlayer,
 * then getDataFromIntent, then startPlayer, because startPlayer does nothing until both a movie
 * and a player exist. Players, the movie and a quality label reach the UI through one-shot channel
 * flows, orientation through LiveData, and updateProgress writes the player's position back to the
 * stored video.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player.viewModel

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.MediaFile
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import com.dornenex.xmplayer.utils.getCacheDataSourceFactory
import com.zennonex.Zennonex
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ViewModelPlayer @Inject constructor(private val  apiServicesImpl: MoviesRep ,private val zennonex: Zennonex): ViewModel() {
    private val userAgent = ""
    /**
     * Created only by initExoPlayer and read through player, which throws while this is still
     * null.
     */
    private var _player: ExoPlayer? = null
    /**
     * A default Channel has no buffer, so each launched send waits until a collector takes the
     * value. receiveAsFlow hands each value to one collector and never replays it to later ones.
     */
    private val _exoplayer = Channel<ExoPlayer>()
    val exoplayer: Flow<ExoPlayer> = _exoplayer.receiveAsFlow()

    /**
     * Carries the label produced in getDataFromIntent, which is always "Auto" because
     * extractMetadata ignores its inputs.
     */
    val _quality = Channel<String>()
    val quality: Flow<String> = _quality.receiveAsFlow()
    /**
     * Fed only by rotation, after its delay, so the UI can reattach the same player after a turn.
     */
    private val _exoplayerRotation = Channel<ExoPlayer>()
    val exoplayerRotation: Flow<ExoPlayer> = _exoplayerRotation.receiveAsFlow()
    /**
     * Receives the movie at the end of getDataFromIntent and again on each rotation call.
     */
    private val _movieShare = Channel<Movie>()
    val  movieShare: Flow<Movie> = _movieShare.receiveAsFlow()

    /**
     * movie supplies the link and referer that startPlayer plays, media is a local file,
     * intentVideo is the saved video from the Intent, and video is the repository record that
     * updateProgress writes.
     */
    var movie: Movie? = null
    var media: MediaFile? = null
    var intentVideo: Video? = null
    var video: Video? = null
    var isLocked = false
    var isRun = false

    private fun  createMediaItem(link: String, context: Context):MediaItem{


        val uri = if (link.startsWith("/storage")) {
            // ملف محلي
            Uri.parse("file://$link")
        } else if (link.startsWith("/data/user/0")) {
            // ملف محمي بواسطة FileProvider
            val file = File(link)
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
        } else {
            // رابط عادي
            Uri.parse(link)
        }
        return  MediaItem.Builder().setUri(uri).build()

    }

    private fun createMediaSource(
        link: String,
        cacheDataSourceFactory: DataSource.Factory,
        mediaItem: MediaItem,
        context: Context
    ): BaseMediaSource {
        Log.e("TAG", "createMediaSource: $link", )

        return when {
            // الروابط HTTP/HTTPS
            link.startsWith("http://") || link.startsWith("https://") -> {
                when {
                    link.contains(".mp4") || link.contains(".mkv") ->
                        ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
                    link.contains(".m3u8") -> HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
                    else -> throw IllegalArgumentException("تنسيق الفيديو غير مدعوم")
                }
            }

            // الملفات المحلية
            link.startsWith("file://") || link.startsWith("/storage") || link.contains("com.dornenex.xmplayer") -> {
                // The default factory reads file and content Uris itself and hands network Uris to
                // the cache factory passed in as its base.
                val dataSourceFactory = DefaultDataSourceFactory(context, cacheDataSourceFactory)
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }

            else -> throw IllegalArgumentException("Unsupported video source")
        }
    }



    // يعيد دائماً الجودة "Auto"
    private fun extractMetadata(videoPath: String, ref: String, callback: (String?) -> Unit) {
       // Runs the callback at once on the caller's thread. The path and referer are never used.
       callback("Auto")
    }

     /**
      * Runs on the IO dispatcher and returns before any data arrives. Each emission overwrites
      * video, so video ends as the last emitted data, which may be null.
      */
     fun getMovie(path: String) {
         Log.e("TAG", "getMovie: $path", )
        viewModelScope.launch(Dispatchers.IO) {
            apiServicesImpl.getVideoByLink(path).collect{

              video = it.data
                Log.e("TAG", "getMovie: $video", )
            }
        }
    }
    /**
     * Throws IllegalStateException until initExoPlayer has run. Every use of player depends on
     * that order.
     */
    val player: ExoPlayer
        get() {
            if (_player != null)
                return _player!!
            else
                throw  IllegalStateException("ExoPlayer is not initialized")
        }

    /**
     * Both sides must meet a tier's minimum, and the first match wins. A wide 1920x800 frame fails
     * the 1080 height and lands on "720p (HD)". A portrait 1080x1920 frame fails the width checks
     * until 854 and becomes "480p (SD)". Anything under 426x240 gets the fallback label.
     */
    private fun getVideoQuality(width: Int, height: Int): String {
        return when {
            // 4K (UHD) - عادة تكون ضمن DCI
            width >= 3840 && height >= 2160 -> "2160p (4K)"
            // 2K (QHD) - شائع في الشاشات العالية الدقة
            width >= 2560 && height >= 1440 -> "1440p (2K)"
            // Full HD (FHD) - الأكثر انتشاراً
            width >= 1920 && height >= 1080 -> "1080p (Full HD)"
            // HD (HD) - جودة مبكرة
            width >= 1280 && height >= 720 -> "720p (HD)"
            // SD (SDTV) - جودة قياسية
            width >= 854 && height >= 480 -> "480p (SD)"
            // صناعة جودة منخفضة (DVD)
            width >= 640 && height >= 360 -> "360p (SD)"
            // جودة منخفضة جداً
            width >= 426 && height >= 240 -> "240p (SD)"
            // جودة غير مصنفة
            else -> "غير معروف"
        }
    }

    /**
     * The link comes from the file path when a file is given, otherwise from the movie's link, or
     * is empty. On success the record is loaded back into video through getMovie, once for each
     * argument that is not null, so the two loads may finish in either order.
     */
    private fun insertVideo(mediaFile: MediaFile? = null, movie: Movie? = null){
     viewModelScope.launch(Dispatchers.IO){
         val flow = apiServicesImpl.insertVideo(Video(
             movie = movie,
             link = if (mediaFile != null) mediaFile.path else movie?.link ?: "",
             mediaFile = mediaFile,
             timeAdd = System.currentTimeMillis()))
         flow.collectLatest {
             when(it){
                 is Resource.Success -> {
                     movie?.link?.let { getMovie(it) }
                     mediaFile?.let { getMovie(it.path) }

                 }
                 else -> {}
             }
         }
     }
    }

    // دالة لتحليل المخرجات وإرجاع الجودة
    private fun parseMetadata(output: String): String? {
        // Keeps only the last "Duration:" and "Video:" values seen. For example, the line "Video:
        // h264, yuv420p, 1280x720" matches "1280x720", which maps to "720p (HD)". Returns null
        // when no Video line holds a WxH pair of three or four digits each.
        var duration: String? = null
        var resolution: String? = null
        var quality: String? = null

        // تحليل كل سطر في المخرجات
        output.split("\n").forEach { line ->
            when {
                // استخراج المدة
                line.contains("Duration:") -> {
                    duration = line.substringAfter("Duration:").trim().split(",")[0]
                }
                // استخراج الجودة (الدقة)
                line.contains("Video:") -> {
                    val regex = Regex("(\\d{3,4})x(\\d{3,4})")
                    val match = regex.find(line)
                    resolution = match?.value
                }
            }
        }

        // تحليل الدقة وإرجاع الجودة
        resolution?.let { res ->
            val (width, height) = res.split("x").map { it.toInt() }
            // The regex allows only digits around the single "x", so the toInt calls above always
            // receive numbers.
            quality = getVideoQuality(width, height)
            Log.d("Metadata", " الجودة: $quality")
        }

        return quality

    }
     /**
      * Fills the map in a fixed key order. Any exception, including a failed cast of a missing
      * value, is printed and swallowed, so the caller gets only the entries stored before it. The
      * finally block releases the retriever on every path.
      */
     @Throws(IOException::class)
     private  fun retrieveVideoMetadata(videoUrl: String): Map<String, String> {
        val retriever = MediaMetadataRetriever()
        val metadata = mutableMapOf<String, String>()

        try {
            // تعيين مصدر البيانات
            retriever.setDataSource(videoUrl, HashMap<String, String>())

            // استخراج المعلومات المكانية
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The retriever returns the duration in milliseconds, stored as text.
            metadata["duration"] = duration as String // بالمللي ثانية

            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            metadata["width"] = width as String

            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            metadata["height"] = height as String

            val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            metadata["bitrate"] = bitrate as String

            val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            metadata["mimeType"] = mimeType as String

            // استخراج المعلومات الصوتية
            val title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            metadata["title"] = title as String

            val artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            metadata["artist"] = artist as String

            val album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            metadata["album"] = album as String

            val date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
            metadata["date"] = date as String

            val genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)
            metadata["genre"] = genre as String

            val trackNumber = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)
            metadata["trackNumber"] = trackNumber as String

            // استخراج الموقع الجغرافي
            val location = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
            metadata["location"] = location as String

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // تحرير الموارد
            retriever.release()
        }

        return metadata
    }

    /**
     * setMediaSource replaces whatever the player held before, and prepare starts loading.
     * playWhenReady makes playback begin as soon as it can.
     */
    private fun setupPlayer(mediaSource: BaseMediaSource) {
        player.apply {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
            // استعادة التقدم
            intentVideo?.let { seekTo(it.progress) }
        }
        // Re-sends the same player so the view can bind it once the new source is set.
        viewModelScope.launch { _exoplayer.send(player) }
    }

    // دالة لاستخراج البيانات من Intent
    fun getDataFromIntent(intent: Intent , url :String? = null, ref : String? = null ,movies : Movie? = null) {
        // استخراج الفيلم
        movie = when {
            // Sources are tried in order. A JSON "movie" extra wins, then the url and ref
            // arguments, then loose extras carrying "story" but no "video".
            intent.hasExtra("movie") -> {
                Gson().fromJson(
                    intent.getStringExtra("movie"),
                    object : TypeToken<Movie>() {}.type // مرجع النوع
                )
            }
            url != null && ref != null -> {
                Movie(
                    nameMovies = movies?.nameMovies ?: "",
                    thumb = movies?.thumb ?: "",
                    story = movies?.story ?: "",
                    link = url,
                    header = Header(ref)
                )
            }
            // The check for "video" keeps this branch from building a movie when a saved video
            // will supply it below.
            intent.hasExtra("story") && !intent.hasExtra("video") -> {

                Movie(
                    nameMovies = intent.getStringExtra("name") ?: "",
                    story = intent.getStringExtra("story") ?: "",
                    thumb = intent.getStringExtra("image") ?: "",
                    link = intent.getStringExtra("url") ?: "",
                    header = Header(intent.getStringExtra("ref") ?: "")
                )
            }
            else -> null
        }
        // استخراج الفيديو
        intentVideo = when {
            // A saved video holds its movie, its file and its last progress, which setupPlayer
            // seeks to.
            intent.hasExtra("video") -> {
                Gson().fromJson(
                    intent.getStringExtra("video"),
                    object : TypeToken<Video>() {}.type // مرجع النوع
                )
            }
            else -> null
        }
        // استخراج الملف
        media = when {
            intent.hasExtra("media") -> {
                Gson().fromJson(
                    intent.getStringExtra("media"),
                    object : TypeToken<MediaFile>() {}.type // مرجع النوع
                )
            }
            else -> null
        }
        // A fresh launch is stored as a new record, and video is filled later by the insert's
        // callback. A saved video instead overrides movie and media read above and becomes video
        // at once, so updateProgress has a record right away.
        if(intentVideo == null) {
            insertVideo(media,movie)
        } else{
            movie = intentVideo?.movie
            media = intentVideo?.mediaFile
            video = intentVideo
        }


        // The label is always "Auto", because extractMetadata ignores both arguments.
        extractMetadata(movie?.link ?: "", movie?.header?.referer ?: "") { quality ->
            viewModelScope.launch {
                _quality.send(quality ?: "Auto") // "Auto" في حالة الفشل
            }
        }
        Log.e("TAG", "getDataFromIntent: $movie", )
        // A launch with only a local file gets a movie built from the file's name and path, so
        // startPlayer has a link to play.
        if (movie == null && media != null) {
            movie = Movie(nameMovies = media!!.displayName, link = media!!.path)
        }
        viewModelScope.launch (Dispatchers.IO){
        }
        // Sent after the local-file fallback above, so a file-only launch still delivers a movie.
        viewModelScope.launch {  _movieShare.send(movie!!)}
    }

    // دالة تبدأ عرض المشغل بعد اكتمال البيانات
    fun startPlayer(context: Context) {
        // Returns silently if either the movie or the player is missing. Call initExoPlayer and
        // getDataFromIntent first.
        if (movie != null && _player != null) {

                // The movie's referer, or empty text, is handed with userAgent to the shared cache
                // factory used for network reads.
                val cacheDataSourceFactory = getCacheDataSourceFactory(context,movie?.header?.referer ?: "",userAgent)


                val link = movie?.link ?: ""
                val  item = createMediaItem(link, context)
                val mediaSource = createMediaSource(link,cacheDataSourceFactory,item, context)

                    setupPlayer(mediaSource)


        }
    }

    /**
     * Starts as false and is changed only by toggleOrientation.
     */
    private  val _isLandscape = MutableLiveData(false)

    val isLandscape: LiveData<Boolean> get() = _isLandscape

    fun toggleOrientation() {
        // The value is set at creation and never cleared, so let always runs and the flag just
        // flips.
        _isLandscape.value = _isLandscape.value?.let { !it }

    }

    /**
     * Safe to call again, since it only builds once. Later calls neither rebuild the player nor
     * send it again.
     */
    fun initExoPlayer(context: Context) {
        if (_player == null) {
            _player = ExoPlayer.Builder(context).build()
            viewModelScope.launch { _exoplayer.send(_player!!) }
        }
    }

    /**
     * Does nothing when video is null. This can happen when the insert's reload has not finished
     * yet.
     */
    fun updateProgress() {
        Log.e("ViewModelPlayer", "updateProgress: $video", )

        viewModelScope.launch(Dispatchers.IO) {
            video?.let { videoUpdate ->
                try {
                    // The player is read on the main thread while the rest of the work stays on
                    // IO. If reading fails, for example before initExoPlayer, the error is logged
                    // and the record is saved with its old values.
                    withContext(Dispatchers.Main){
                        videoUpdate.duration = player.duration
                        videoUpdate.progress = player.currentPosition
                    }
                } catch (e : Exception){
          Log.e("ViewModelPlayer", "updateProgress: $e", )
                }
                val flow = apiServicesImpl.updateMovies(videoUpdate)
                flow.collectLatest {
                    when(it){
                        is Resource.Success -> {
                            // Sets video again to the object that was saved, whose duration and
                            // progress were changed in place above.
                            video = videoUpdate
                        }
                        else -> {}
                    }
                }
            }


        }
    }

    // إرسال تغيير التناسب إلى exoplayerRotation عند تدوير الجهاز
    fun rotation() {
        // Waits 1500 ms for the rotated layout, then re-sends the movie and the player in that
        // order. The second send waits until a collector takes the first.
        viewModelScope.launch {
            delay(1500)
            _movieShare.send(movie!!)
            _exoplayerRotation.send(player)

        }
    }
}
