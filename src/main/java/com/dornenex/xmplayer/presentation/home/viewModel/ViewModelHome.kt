/*
 * Holds the home screen's mixed row list, where Headr rows with ids 1, 2 and 3 open sections of
 * watched Video items, downloaded Movie items and Folder items, with an Ads row placed after the
 * third row. getDataAll loads all three sources in parallel, and handleResults builds list and
 * publishes it through homeList. getMoviesUpdates and getVideoUpdates keep listMovies and
 * listVideo as caches of the last database rows and compare each new emission with them. Each
 * change then either rebuilds one section of list and signals updateListAll, or replaces single
 * rows and sends their positions through updateList. Device folder scans go out separately through
 * foldersChannel and folderFlow, while getAllVideoShowing and removeAll overwrite homeList with a
 * video-only list or an empty one.
 */
package com.dornenex.xmplayer.presentation.home.viewModel

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.database.RoomDataBase
import com.dornenex.xmplayer.local.ReposFolder
import com.dornenex.xmplayer.model.Folder
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.presentation.home.fragment.home.adapter.Ads
import com.dornenex.xmplayer.presentation.home.fragment.home.adapter.Headr
import com.dornenex.xmplayer.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelHome @Inject constructor(
    private val appContext: Application,
     private val reposFolder: ReposFolder,
     private  val moviesRep: MoviesRep,

    private val room: RoomDataBase) : ViewModel() {

    private var isComplet1 : Boolean = false
    private var isComplet2 : Boolean = false
    private var isComplet3 : Boolean = false

    /**
     * The ids 1, 2 and 3 are how updateAll and updateAllVideo find the watching, download and
     * folder sections in list. Those loops match only on Headr, so the Ads row that also uses id 3
     * is never taken for a header.
     */
    var headrCompletWatching : Headr = Headr(1,"video complete watching")
    var headrDownlaod : Headr = Headr(2,"video download")
    var headrfolder : Headr = Headr(3,"Folder")
    var ads : Ads = Ads(3,"video download")

    /**
     * Filled by changeVideoAndAddAds and emptied by the private removeAll, so it mirrors the
     * video-plus-ad rows last built for homeList.
     */
    var listComplete : MutableList<Any> = mutableListOf()

    var videoWatching : MutableList<Any> = mutableListOf()
    var downlaoding : MutableList<Any> = mutableListOf()
    var foldersList : MutableList<Any> = mutableListOf()

    /**
     * The home layout itself: handleResults builds it, the update methods edit it in place, and
     * each position sent through updateList is an index into it. handleResults emits this same
     * object to homeList, not a copy.
     */
    var list : MutableList<Any> = mutableListOf()
    var adsList  : MutableList<Any> = mutableListOf()





    /**
     * Rendezvous channel: the send in getAllFolder suspends until a collector of foldersChannel
     * takes the result, and receiveAsFlow hands each value to one collector only.
     */
    private val _foldersChannel = Channel<List<Folder>>()
    val foldersChannel: Flow<List<Folder>> = _foldersChannel.receiveAsFlow()

    /**
     * updateList carries the list position of one replaced row; updateListAll carries 1 after a
     * whole section was rebuilt and positions may have shifted.
     */
    private val _updateList = Channel<Int>()
     val updateList : Flow<Int>  = _updateList.receiveAsFlow()

     private val _updateListAll = Channel<Int>()
    val updateListAll : Flow<Int>  = _updateListAll.receiveAsFlow()

    private val _videos = MutableSharedFlow<List<Video>>(replay = 1)
    val videos: SharedFlow<List<Video>> = _videos.asSharedFlow()

    private val _downloads = MutableSharedFlow<List<Movie>>(replay = 1)
    val downloads: SharedFlow<List<Movie>> = _downloads.asSharedFlow()

    /**
     * A replay of 1 lets a collector that subscribes late still get the most recent home list.
     */
    private val _homeList = MutableSharedFlow<List<Any>>(replay = 1)
    val homeList: SharedFlow<List<Any>> = _homeList.asSharedFlow()

     /**
      * listMovies is keyed by link and listVideo by id. The diff helpers compare new emissions
      * against them, and the section rebuilds copy their contents into list.
      */
     private var listMovies : MutableList<Movie> = mutableListOf()

    private var listVideo : MutableList<Video> = mutableListOf()



    /**
     * Buffered, so getAllMed can send scan results without waiting for a collector until the
     * buffer fills.
     */
    private val folderChannel = Channel<Folder>(Channel.BUFFERED)

    val folderFlow: Flow<Folder> = folderChannel.receiveAsFlow()

    /**
     * Copies the videos and puts an Ads row after the third one. For example, five videos give v0,
     * v1, v2, Ad, v3, v4, and fewer than three give no ad. The result also replaces the contents
     * of listComplete.
     */
    private fun changeVideoAndAddAds(videoList: List<Video>): List<Any> {
        val combinedList = mutableListOf<Any>()

        videoList.forEachIndexed { index, video ->
            combinedList.add(video)
            if ((index + 1) == 3) {
                combinedList.add(Ads(4, "Ad content after 3 folders"))
            }
        }

        // Update listComplete with the combinedList
        listComplete.apply {
            clear()
            addAll(combinedList)
        }

        return combinedList
    }

    /**
     * Each of these wraps one repository call in a cold flow that emits a single value, so the
     * call runs only when collected, on whatever dispatcher flowOn sets upstream.
     */
    private fun fetchAllFolders( cursor: Cursor?,uri: Uri, context: Context
    ): Flow<List<Folder>> = flow {
        emit(reposFolder.fetchMediaFile(cursor , uri ,context))
    }
    private fun fetchAllMediaFiles( cursor: Cursor?,uri: Uri, context: Context
    ): Flow<Folder> = flow {

        emit(reposFolder.fetchAllMediaFile(cursor, uri , context))
    }



    /**
     * Returns the movies whose link is not yet in listMovies, that is, new downloads; a known link
     * with changed data is not included here.
     */
    private fun getChangedItems(newList: List<Movie>): List<Movie> {

        val changedItems = mutableListOf<Movie>()
        newList.forEach { movie ->
            if (listMovies.none { it.link == movie.link }) {
                changedItems.add(movie)
            }
        }
        return changedItems
    }

    /**
     * Returns the movies whose link already exists in oldList but whose data differs by equals,
     * that is, edited rows; new links are left to getChangedItems.
     */
    private fun getChangedItemsMovies(
        oldList: List<Movie>,
        newList: List<Movie>
    ): MutableList<Movie> {
        return newList.filter { newMovie ->
            oldList.any { oldMovie ->
                oldMovie.link == newMovie.link && oldMovie != newMovie
            }
        }.toMutableList()
    }
    /**
     * Video counterpart of getChangedItems, keyed by id: ids not yet in listVideo.
     */
    private fun getChangedItemsVideo(newList: List<Video>): List<Video> {
        val changedItems = mutableListOf<Video>()
        newList.forEach { video ->
            if (listVideo.none { it.id == video.id }) {
                changedItems.add(video)
            }
        }
        return changedItems
    }
    /**
     * Video counterpart of getChangedItemsMovies: known ids whose data changed.
     */
    private fun getChangedItemsVideo(oldList: List<Video>, newList: List<Video>): MutableList<Video> {
        return newList.filter { newVideo ->
            oldList.any { oldVideo ->
                oldVideo.id == newVideo.id && oldVideo != newVideo
            }
        }.toMutableList()
    }



    private suspend fun getMovies(): List<Movie> = moviesRep.getMoviesNoFlow()
    suspend fun getVideo(): List<Video> = moviesRep.getVideoNoFlow()


    /**
     * Orders the sections as watching, downloads, folders; each gets its header only when it has
     * items. An Ads row then goes after the third row overall. Two videos and one movie give [H1,
     * a, b, H2, m], which becomes [H1, a, b, Ad, H2, m].
     */
    private suspend fun handleResults(movies: List<Movie>, folders: List<Folder>, video: List<Video>) {
       list.clear()
        if (video.isNotEmpty()) {
            list.add(headrCompletWatching)
            list.addAll(video)
        }
        if (movies.isNotEmpty()) {
            list.add(headrDownlaod)
            list.addAll(movies)
        }
        if (folders.isNotEmpty()) {
            list.add(headrfolder)
            list.addAll(folders)
        }
        var listAds = mutableListOf<Any>()
        list.forEachIndexed { index, any ->
            listAds.add(any)
            if (index+1 == 3) {
                listAds.add(Ads(4, "Ad content after 3 folders"))
            }
        }
        list.clear()
        list.addAll(listAds)
        // The emit runs in a new coroutine and sends list itself, so later in-place edits to list
        // are visible to anyone holding that value.
        viewModelScope.launch {
            _homeList.emit(list)
        }
    }
    /**
     * Rebuilds the download section from listMovies and sends 1 on updateListAll. Of update, only
     * whether it is empty is read.
     */
    private suspend fun updateAll(update: MutableList<Movie>) {
        // No downloads: no section, so no header without items.
        if (update.isEmpty()) return
        // The snapshot is taken before removal, so header positions are read from the layout as it
        // was before the update. The section is rebuilt whole, so every movie row goes, an edited
        // one's old version too.
        val listTemp = list.toMutableList()
        list.removeAll { it is Movie }
        // Headers are never removed here, so an empty list means it held nothing but movie rows,
        // and the section becomes the whole list.
        if (list.isEmpty()) {
            list.add(headrDownlaod)
            list.addAll(listMovies)
            _updateListAll.send(1)
            return
        }

        // Scans the snapshot for the first anchor. Header 2 means the section exists, so the
        // movies go right after it. Header 3 means it is missing and must be created in front of
        // folders. Reaching the last index of list means neither header exists, so the header and
        // movies are appended. Example: [H1, v] has no anchor; at index 1 lastIndex is 1, giving
        // [H1, v, H2, movies].
        for ((index, value) in listTemp.withIndex()) {
            if (value is Headr && value.id == 2) {
                list.addAll(index+1, listMovies)
                _updateListAll.send(1)
                return
            }
            if (value is Headr && value.id == 3) {
                list.add(index, headrDownlaod)
                list.addAll(index + 1, listMovies)
                _updateListAll.send(1)
                return
            }
            if (list.lastIndex == index){
                list.add(headrDownlaod)
                list.addAll(listMovies)
                _updateListAll.send(1)
                return
            }

        }

    }
    /**
     * Same rebuild for the watching section, which comes first. Header 1 is matched directly;
     * failing that, header 2 or 3 marks where header 1 and the videos are inserted ahead of the
     * later sections.
     */
    private suspend fun updateAllVideo() {
        val listTemp = list.toMutableList()
        // The section is rebuilt whole from the current videos, so deleted and old rows go too.
        list.removeAll { it is Video }
        if (list.isEmpty()) {
            list.add(headrCompletWatching)
            list.addAll(listVideo)
            _updateListAll.send(1)
            return
        }

        for ((index, value) in listTemp.withIndex()) {
            if (value is Headr && value.id == 1) {
                list.addAll(index+1, listVideo)
                _updateListAll.send(1)
                return
            }
            if (value is Headr && value.id == 2) {
                list.add(index, headrCompletWatching)
                list.addAll(index + 1, listVideo)
                _updateListAll.send(1)
                return
            }
            if (value is Headr && value.id == 3) {
                list.add(index, headrCompletWatching)
                list.addAll(index + 1, listVideo)
                _updateListAll.send(1)
                return
            }
            if (list.lastIndex == index){
                list.add(headrCompletWatching)
                list.addAll(listVideo)
                _updateListAll.send(1)
                return
            }

        }

    }
    /**
     * Replaces the cached movie with the same link and returns its index in listMovies, or null if
     * the link is unknown.
     */
    private fun updateItem(movie: Movie): Int? {
        val itemMovie = listMovies.firstOrNull {
            it.link == movie.link
        }


        return if (itemMovie != null) {
            val index = listMovies.indexOf(itemMovie)
            listMovies[index] = movie
            index
        } else {
            null
        }
    }

    /**
     * filterList holds edited movies and movies holds new ones. Edits are written into listMovies
     * first. If anything is new, it is prepended and the whole section is rebuilt, which also
     * shows the edits. Otherwise the collected listMovies indices drive single-row refreshes, and
     * they stay valid because nothing was inserted.
     */
    private suspend fun updateItemInUi(filterList: MutableList<Movie>, movies: List<Movie>) {
        val listindex = mutableListOf<Int?>()
        if (filterList.isNotEmpty()) {
            filterList.forEach { movie ->
                listindex.add(updateItem(movie))
            }
        }
        if (movies.isNotEmpty()) {
            listMovies.addAll(0, movies)
            filterList.removeAll(movies)
            updateAll(listMovies)
        } else {
            updateJustItem(listindex)
        }


    }
    /**
     * Video counterpart of updateItemInUi, using listVideo and updateAllVideo.
     */
    private suspend fun updateItemInUiVideo(filterList: MutableList<Video>, videos: List<Video>) {
        val listindex = mutableListOf<Int?>()
        if (filterList.isNotEmpty()) {
            filterList.forEach { video ->
                listindex.add(updateItemVideo(video))
            }
        }
        if (videos.isNotEmpty()) {
            listVideo.addAll(0, videos)
            filterList.removeAll(videos)
            updateAllVideo()
        } else {
            updateJustItemVideo(listindex)
        }


    }

    /**
     * Replaces the cached video with the same id and returns its listVideo index, or null if the
     * id is unknown.
     */
    private fun updateItemVideo(video: Video): Int? {

        val itemVideo = listVideo.firstOrNull {
            it.id == video.id
        }


        return if (itemVideo != null) {
            val index = listVideo.indexOf(itemVideo)
            listVideo[index] = video
            index
        } else {
            null
        }
    }
    /**
     * Each non-null index points into listMovies. The matching row in list is found by link,
     * overwritten with the cached movie, and its position is sent on updateList. A null index, or
     * a movie with no row in list, sends nothing.
     */
    private suspend fun updateJustItem(index: MutableList<Int?>) {
        Log.e("TAG", "updateJustItem:$index ", )

        index.forEach { it ->
            if (it!=null) {
                val item =list.firstOrNull { it1 ->
                     it1 is Movie&& it1.link == listMovies[it].link
                }
                if (item!=null){
                    val position = list.indexOf(item)
                    list[position] = listMovies[it]
                    _updateList.send(position)
                }

            }
        }
    }
    /**
     * Same as updateJustItem for videos, matching rows by id.
     */
    private suspend fun updateJustItemVideo(index: MutableList<Int?>) {

        index.forEach { it ->
            if (it!=null) {

                val item = list.firstOrNull { it1 ->
                    it1 is Video && it1.id == this.listVideo[it].id
                }

                if (item != null) {
                    val position = list.indexOf(item)
                    list[position] = listVideo[it]
                    _updateList.send(position)
                }
            }
        }
    }


    /**
     * Works on the list property, not on the receiver. It drops every Folder from list and then
     * inserts the receiver's items after the last Movie, or else the last Video, or at the start.
     * It returns list itself.
     */
    fun List<Any>.addFolder(): List<Any> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is Folder) {
                iterator.remove()
            }
        }

        // Example: list [v, m1, m2] with receiver [f1, f2] gives m2 as anchor at index 2, so f1
        // goes to 3 and f2 to 4.
        val anchor = list.lastOrNull { it is Movie } ?: list.lastOrNull { it is Video }

        if (anchor == null) {
            // With no anchor, the receiver's items take positions 0, 1 and onward in order, ahead
            // of whatever remains in list.
            this.forEachIndexed { index, folder ->
                list.add(index, folder)
            }
        } else {
            val anchorIndex = list.indexOf(anchor)
            this.forEachIndexed { i, folder ->
                list.add(i + anchorIndex + 1, folder)
            }
        }

        return list
    }

    /**
     * Drops every Movie from list, then inserts the receiver's items at the start, or after the
     * last Video.
     */
    fun List<Any>.addMovies():List<Any> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is Movie) {
                iterator.remove()
            }
        }
        // Example: list [v1, v2, f] with receiver [m] gives anchor v2 at index 1, so the result is
        // [v1, v2, m, f].
        val anchor = list.lastOrNull { it is Video }
        if (anchor == null){
            this.forEachIndexed { index, movie ->
                list.add(index, movie)
            }
        } else {
            val anchorIndex = list.indexOf(anchor)
            this.forEachIndexed { i, movie ->
                list.add(i + anchorIndex + 1, movie)
            }
        }
        return list
    }

    /**
     * Drops every Video from list and inserts the receiver's items at the start, in order, then
     * returns list itself; headers are left where they are.
     */
    fun List<Any>.addVideoShowing():List<Any> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is Video) {
                iterator.remove()
            }
        }
        this.forEachIndexed { index, video ->
            list.add(index, video)
        }
        return list
    }






 /**
  * Runs the folder scan on Dispatchers.IO and hands the result to foldersChannel; on failure the
  * error is logged and nothing is sent.
  */
 fun getAllFolder( cursor: Cursor?,uri: Uri, context: Context
 ) {

    viewModelScope.launch {
        fetchAllFolders(cursor, uri , context)
            .flowOn(Dispatchers.IO)
            .catch { e ->
                Log.e("TAG", "getAllFolder: ", e)
            }
            .collect { folders ->
                _foldersChannel.send(folders)
            }
    }
  }

    /**
     * Like getAllFolder but feeding folderChannel. catch sits after flowOn, so it runs in the main
     * context of viewModelScope, where the Toast can be shown with the given context.
     */
    fun getAllMed( cursor: Cursor?,uri: Uri, context: Context
    ) {
        viewModelScope.launch {
            fetchAllMediaFiles(cursor, uri , context)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
                .collect { folder ->
                    folderChannel.send(folder)
                }
        }
    }

    /**
     * Collects every video emission in a child of this IO coroutine. Each Success becomes a
     * video-and-ad list on homeList, replacing whatever handleResults published.
     */
    fun getAllVideoShowing(
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            moviesRep.getVideos("").onEach { videos ->
                showVideos(videos)
            }.launchIn(this)
        }
    }

    /**
     * The three loads run concurrently on IO and are awaited together. If any one throws, the
     * launched coroutine fails, the others are cancelled and handleResults is not reached.
     */
    fun getDataAll( cursor: Cursor?,uri: Uri, context: Context
    ) {
        viewModelScope.launch {
            val moviesResult = async(Dispatchers.IO) { getMovies() }
            val foldersResult = async(Dispatchers.IO) {
                getFolders(cursor, uri, context)
            }
            val videoResult = async(Dispatchers.IO) { getVideo() }

            val movies = moviesResult.await()
            val folders = foldersResult.await()
            val video = videoResult.await()

            // Process the results after all coroutines have completed
            handleResults(movies, folders, video)

        }
    }

    suspend fun getFolders(
        cursor: Cursor?,
        uri: Uri,
        context: Context,
    ): List<Folder> {
        return reposFolder.fetchMediaFile(cursor, uri, context)
    }

    fun getMoviesUpdates() {
        // On the main thread, like handleResults, since both change list; the database calls
        // suspend off it.
        viewModelScope.launch {
            // collectLatest cancels work on an emission when a newer one arrives. Non-Success
            // resources and null data are skipped. While listMovies is empty, a result fills it
            // and builds the section; after that, results are diffed.
            moviesRep.getMoviesFlow("").collectLatest { resource ->
                val movies = (resource as? Resource.Success)?.data ?: return@collectLatest
                if (listMovies.isEmpty()) {
                    listMovies.addAll(movies)
                    updateAll(listMovies)
                } else {
                    // Both diffs are taken against listMovies before updateItemInUi changes it:
                    // edited movies as the first argument, new ones as the second.
                    updateItemInUi(getChangedItemsMovies(listMovies, movies), getChangedItems(movies))
                }
            }
        }
    }

    fun getVideoUpdates() {
        viewModelScope.launch {
            // onEach runs each emission to the end before the next, unlike collectLatest in
            // getMoviesUpdates; the rest mirrors that method using listVideo.
            moviesRep.getVideosFlow("").onEach { resource ->
                val videos = (resource as? Resource.Success)?.data ?: return@onEach
                if (listVideo.isEmpty()) {
                    listVideo.addAll(videos)
                    updateAllVideo()
                } else {
                    updateItemInUiVideo(getChangedItemsVideo(listVideo, videos), getChangedItemsVideo(videos))
                }
            }.launchIn(this)
        }
    }

    fun removeAll() {
        viewModelScope.launch {
            // Each result of the delete clears listVideo and empties homeList. removeAll(it)
            // resolves to the private overload that takes the Resource, not to this method.
            moviesRep.deleteAllVideo().onEach {
                listVideo.clear()
                removeAll(it)
            }.launchIn(this)
        }
    }

    private suspend fun showVideos(resource: Resource<List<Video>>) {
        // Only Success is handled; a Success with null data emits an empty list.
        if (resource is Resource.Success) {
            _homeList.emit(
                (resource.data?.let { changeVideoAndAddAds(it) } ?: emptyList())
            )
        }
    }

    //delete all loaded items
    private suspend fun removeAll(result: Resource<Boolean>){
        // The result is not read, so any outcome clears listComplete and publishes an empty list.
        listComplete.clear()
        _homeList.emit(mutableListOf())
    }

}
