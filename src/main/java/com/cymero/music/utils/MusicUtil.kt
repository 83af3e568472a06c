/*
 * Manages the playing queue and a set of MediaStore lookups for a music player, all as functions
 * on one singleton. Most queue edits follow one path: a list is changed, saved to SharedPrefs with
 * a position, and pushed to SongsSharedViewModel so the media controller matches it. Some of them
 * also set the PlayScreenFragment companion signals (resetViewpager, updatePager2,
 * updatedStatePreviousNextBtn) so the pager redraws. Shared global state lives in PlayerService
 * (originalSongsListPlayValue for the list last played, listOfSongsToDelete for a pending
 * deletion) and in PlayScreenFragment.currentMediaId, which the queue helpers read as the playing
 * item. deleteSong requires listOfSongsToDelete to be filled, as multipleDeleteSongs does on
 * confirm, and clears it when done. The other members build album-art URIs, query MediaStore for
 * ids, dates and genres, format durations, open an equalizer and set a ringtone.
 */
package com.cymero.music.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.extensions.performDeleteTracks
import com.cymero.music.extensions.showConfirmDeleteDialog
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.currentMediaId
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.refreshCurrentSongAdapter
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.resetViewpager
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.updatePager2
import com.cymero.music.ui.fragments.player.PlayScreenFragment.Companion.updatedStatePreviousNextBtn
import com.cymero.music.ui.fragments.queue.modal.QueueMusicBottomSheet
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.Utils.getNormalizedMediaNumber
import com.cymero.music.viewmodel.SharedViewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

@UnstableApi
object MusicUtil {
    /**
     * Holds the queue as it was before onPlayShuffleClickNew reordered it. The assignment there
     * stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through here.
     */
    private var originalQueueBeforeShuffle: List<Song>? = null

    /**
     * Acts only when the given queue is empty, and does nothing otherwise. deleteSong calls it
     * last with the freshly saved queue, so a deletion that empties the queue tears down the
     * controller. It also saves an empty queue, raises the clear-queue flags in both preference
     * stores and forgets currentMediaId.
     */
    private fun clearMusic(
        listOfSongs: List<Song>,
        songsSharedViewModel: SongsSharedViewModel,
        sharedPrefs: SharedPrefs,
        mContext: Context,
    ) {
        if (listOfSongs.isEmpty()) {
            songsSharedViewModel.clearMediaController()
            sharedPrefs.clearQueueState = true
            sharedPrefs.savePlayingQueue(listOf())
            refreshCurrentSongAdapter.postValue(true)
            currentMediaId = null
            Preferences().setClearQueue(mContext, true)
            Preferences().setMiniPlayerState(mContext, true)
        }
    }

    /**
     * On Android R and later the folder goes under the app cache dir; on earlier versions it goes
     * under the external storage root. The .nomedia marker keeps media scanners from indexing the
     * thumbnails. It is written only when the folder is first created. An IOException while
     * writing it is printed, and the folder is still returned.
     */
    private fun createAlbumArtDir(context: Context): File {
        val albumArtDir = File(
            if (VersionUtils.hasR())
                context.cacheDir
            else Environment.getExternalStorageDirectory(),
            "/albumthumbs/",
        )
        if (!albumArtDir.exists()) {
            albumArtDir.mkdirs()
            try {
                File(albumArtDir, ".nomedia").createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return albumArtDir
    }

/**
 * Mutates originalList in place, so callers see the trimmed list afterwards. Returns null only
 * when currentMediaId is null. If the current song is being deleted, it stays in the list so its
 * slot can be found. Example: [A,B,C,D] with current B and removal [B,D] drops D, giving [A,B,C],
 * and returns 1. Once B is later removed, index 1 lands on C.
 */
private fun getNextSongIndex(
    originalList: MutableList<Song>,
    listToRemove: List<Song>,
    currentMediaId: String?,
    sharedPrefs: SharedPrefs
): Int? {
    if (currentMediaId == null) return null

    // Check if current media is among songs to remove
    val normalizedCurrent = Utils.getNormalizedMediaNumber(currentMediaId)
    val currentDeletedSong = listToRemove.find {
        Utils.getNormalizedMediaNumber(it.mediaId) == normalizedCurrent
    }

    if (currentDeletedSong != null) {
        // Remove the other songs, keeping the current one to locate its index
        if (listToRemove.size > 1) {
            // removeAll compares by Song equality, whereas the current song was matched by
            // normalized media number, so the two tests can disagree for songs that are equal
            // under one but not the other.
            originalList.removeAll(listToRemove - currentDeletedSong)
        }

        val index = originalList.indexOfFirst {
            normalizedCurrent == Utils.getNormalizedMediaNumber(it.mediaId)
        }

        // The size is taken while the current song is still present, so index == size - 1 means
        // the current song is last. After its removal that index would be past the end, which is
        // why the next line falls back to 0. Example: [A,B] deleting current B gives index 1 ==
        // size - 1, so the result is 0.
        val size = originalList.size

        // If the current song cannot be found, or it is the last entry, playback restarts from the
        // head of the list.
        return if (index == -1 || index == size - 1) 0 else index
    } else {
        // Not deleting current song, just remove from list
        originalList.removeAll(listToRemove)

        // The current song is not being deleted here, so this is its new slot in the shrunk list.
        // Example: [A,B,C,D] with current C, removing A, gives [B,C,D] and returns 1.
        val index = originalList.indexOfFirst {
            normalizedCurrent == Utils.getNormalizedMediaNumber(it.mediaId)
        }

        // This is -1 when the current song is not in the list at all. getPlayNextSong treats -1 as
        // no result because it is outside the list's indices.
        return index
    }
}

    /**
     * Fallback deletion path used by deleteSong when the deleted-from list is not the one playing.
     * It rebuilds the queue from the saved queue or, if that is empty, from originalSongsList. It
     * reads PlayerService.listOfSongsToDelete directly, so that list must be non-null when this
     * runs.
     */
    private fun handleNextSong(
        originalSongsList: List<Song>?,
        listToRemove: List<Song>,
        currentMediaId: String?,
        sharedPrefs: SharedPrefs,
        viewModel: SongsSharedViewModel,
        context: Context,
        playingBaseOnFragment: Boolean
    ) {
        // ifEmpty-style fallback: an empty saved queue is replaced by originalSongsList, which may
        // itself be null.
        val songs = sharedPrefs.getPlayingQueue().takeIf { it.isNotEmpty() } ?: originalSongsList
        val numberMediaId = currentMediaId

        val songsList = songs?.toMutableList()
        if (songsList != null) {
            Log.d("deleteSong", "12 12 12 12 12 12")
            // Reached only when the saved queue is empty and originalSongsList is an empty list.
            // The controller is then reloaded with every song found on the device from index 0,
            // and the method returns before any deletion bookkeeping.
            if (songsList.isEmpty()) {
                Log.d("deleteSong", "13 13 13 13 13")
                viewModel.getSongsListInSystem {
                    if (it.isNotEmpty()) {
                        viewModel.setControllerMediaItemsOnDelete(
                            songs = it.toMutableList(),
                            songIndex = 0,
                            playWhenReady = PlayScreenFragment.onIsPlayingState
                        )
                    }
                }
                return
            }
            Log.d("deleteSong", "14 14 14 14 14")
        }
        if (!songsList.isNullOrEmpty()) {
            val listOfSongsDelete = PlayerService.listOfSongsToDelete
            // Matches pending deletions against the queue by mediaUri string. If none of them is
            // in the queue, matchFound is false and the queue, position and controller are left
            // untouched.
            val matchFound = isAnyDataCommonCustomCondition(
                listOfSongsDelete!!,
                songsList
            ) { songItem1, songItem2 ->
                songItem1.mediaUri.toString() == songItem2.mediaUri.toString()
            }
            if (numberMediaId != null) {
                val normalizedCurrent = Utils.getNormalizedMediaNumber(numberMediaId)

                // Check if current media is among songs to remove
                val currentDeletedSong = listToRemove.find {
                    Utils.getNormalizedMediaNumber(it.mediaId) == normalizedCurrent
                }
                if (matchFound) {
                    // getNextSongIndex trims songsList but keeps a deleted current song in it. The
                    // URI filter below then removes that song as well. Example: [A,B,C] deleting
                    // current B leaves songsList as [A,B,C] with nextPos 1, and tempSongList
                    // becomes [A,C], where index 1 is C.
                    val nextPos = getNextSongIndex(
                        songsList,
                        listToRemove,
                        numberMediaId,
                        sharedPrefs,
                    )
                        // Filter list on uri
                        val uriRemoveList = listToRemove.map { it.mediaUri }
                        val tempSongList = songsList.filter { song -> song.mediaUri !in uriRemoveList }.toMutableList()

                    if (nextPos != null) {
                        sharedPrefs.savePlayingQueue(tempSongList)
                        sharedPrefs.savePosition(nextPos)
                        // When the playing song itself was deleted, the controller gets the new
                        // list and jumps to nextPos, keeping the current play state. Otherwise the
                        // list is swapped under the playing item with playWhenReady false. The
                        // call differs depending on whether playback is running.
                        if(currentDeletedSong != null){
                            viewModel.queuesResetClickListChange(
                                tempSongList,
                                nextPos,
                                PlayScreenFragment.onIsPlayingState,
                            )
                        }else {
                            if(PlayScreenFragment.onIsPlayingState) {
                                viewModel.resetMediaItemListOnDelete(
                                    sharedPrefs.getPlayingQueue().toMutableList(),
                                    nextPos,
                                    false,
                                )
                            }else {
                                viewModel.setControllerMediaItemsOnDelete(
                                    sharedPrefs.getPlayingQueue().toMutableList(),
                                    nextPos,
                                    false,
                                )
                            }
                        }
                    } else {
                        Log.w("handleNextSong", "Next song position could not be determined.")
                    }
                }
            }
        } else {
            // The empty case returned earlier, so this branch runs with songsList null. In that
            // case nextPos is null and only the log line executes.
            Log.d("deleteSong", "16 16 16 16 16")
            val nextPos = songsList?.let {
                getNextSongIndex(
                    it.toMutableList(),
                    listToRemove,
                    numberMediaId,
                    sharedPrefs
                )
            }
            songsList?.removeAll(listToRemove)
            if (nextPos != null) {
                Log.d("deleteSong", "1777777777")
                songsList?.let { sharedPrefs.savePlayingQueue(it) }
                sharedPrefs.savePosition(nextPos)
                PlayScreenFragment.updatePager2.postValue(true)

                viewModel.setControllerMediaItemsOnDelete(
                    songs = sharedPrefs.getPlayingQueue().toMutableList(),
                    songIndex = nextPos,
                    playWhenReady = false,
                )

            }
            else {
                Log.d("deleteSong", "188888888")
            }
        }
    }

    /**
     * Two jobs. On first use, when no queue is saved yet, it seeds the queue and stores the
     * position only if none was stored (-1). Then it either jumps within the already loaded list
     * or loads a new list into the controller. Whatever branch runs, originalSongsListPlayValue
     * and the saved queue end up as newList.
     */
    private fun onPlayMusicClick(
        newList: List<Song>,
        position: Int,
        viewModel: SongsSharedViewModel,
        sharedPrefs: SharedPrefs
    ) {
        if (sharedPrefs.getPlayingQueue().isNullOrEmpty()) {
            sharedPrefs.savePlayingQueue(newList)
            val oldPos = sharedPrefs.getPosition()
            if (oldPos == -1) {
                sharedPrefs.savePosition(position)
            }
        }

        if (!PlayerService.originalSongsListPlayValue.isNullOrEmpty()) {
            // List == compares element by element, so a freshly built list with the same songs in
            // the same order counts as the playing list and only triggers a jump to position,
            // without reloading the controller.
            if (PlayerService.originalSongsListPlayValue == newList) {
                viewModel.onSongClicked(position)
            } else {
                sharedPrefs.savePosition(position)
                viewModel.queuesResetClickListChange(
                    newList.toMutableList(),
                    position,
                    true
                )
                updateViewPager(newList)
            }
        } else {
            viewModel.queuesResetClickListChange(
                newList as MutableList<Song>,
                position,
                true
            )
            sharedPrefs.savePosition(position)
            updateViewPager(newList)
            // updateViewPager just set resetViewpager to true, so in this branch the flag ends as
            // false. The next clickToPlaySong will then go through onPlayMusicClick again instead
            // of forcing a reload.
            resetViewpager = false
        }
        PlayerService.originalSongsListPlayValue = newList
        sharedPrefs.savePlayingQueue(newList)
    }

    /**
     * Shows a short toast with the upcoming_feature string instead of an equalizer screen. The
     * toast uses the fragment's context, and the text comes from the passed context.
     */
    private fun showCustomEqualizer(
        fragment: Fragment,
        context: Context
    ) {
        Toast.makeText(
            fragment.requireContext(),
            context.getString(R.string.upcoming_feature),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Records newListSongs as the playing list and raises both pager signals. The observers of
     * updatePager2 see the new value on the main thread, after postValue has dispatched it.
     */
    private fun updateViewPager(newListSongs: List<Song>) {
        PlayerService.originalSongsListPlayValue = newListSongs
        resetViewpager = true
        updatePager2.postValue(true)
    }

    /**
     * Appends newSongs to the saved queue, or makes them the whole queue when none is saved;
     * duplicates are kept.
     */
    fun addListSongToNewQueue(
        sharedPrefs: SharedPrefs,
        newSongs: MutableList<Song>,
        viewModel: SongsSharedViewModel,
        context: Context,
    ) {
        val queue = sharedPrefs.getPlayingQueue()
        val shouldCreateNewQueue = queue.isEmpty()

        // Only in the empty case is QueueMusicBottomSheet's list reset beforehand; the sync below
        // clears and refills it in both cases anyway.
        if (shouldCreateNewQueue) {
            // Nếu queue rỗng, tạo queue mới với danh sách bài hát mới
            QueueMusicBottomSheet.queueSongsList.clear() // Clear existing queue list
            sharedPrefs.savePlayingQueue(emptyList()) // Reset stored queue in prefs
            Log.d("addListSongToNewQueue", "Queue cleared, adding new queue.")
        }

        // Thêm hoặc tạo queue mới
        val updatedQueue = if (shouldCreateNewQueue) newSongs.toList() else queue.plus(newSongs)
        sharedPrefs.savePlayingQueue(updatedQueue)

        // Đồng bộ với QueueMusicBottomSheet
        QueueMusicBottomSheet.queueSongsList.apply {
            clear() // Xoá queue cũ (nếu có)
            addAll(updatedQueue) // Thêm queue mới
        }

        Log.d("addListSongToNewQueue", "Updated queue: ${QueueMusicBottomSheet.queueSongsList}")

        // Reset dữ liệu và thông báo cập nhật
        resetViewpager = true
        updatePager2.postValue(true)

        val originalListAddToQueue = updatedQueue.toMutableList()
        // When no song is current, an empty id is passed, so the lookup runs without a playing
        // item to match.
        val checkMediaItem = Utils.findMediaItem(updatedQueue, currentMediaId.orEmpty())

        // Tạo danh sách MediaItem mới và cập nhật playlist
        resetMediaItemList(originalListAddToQueue, checkMediaItem, viewModel)

        // Hiển thị thông báo
        Toast.makeText(context, if (shouldCreateNewQueue) "New queue created" else "Songs added to queue", Toast.LENGTH_SHORT).show()
    }

    /**
     * Merges newSongs into the saved queue without duplicates. toMutableSet keeps insertion order,
     * so existing songs come first, then new ones not already present, and repeated entries
     * already in the queue collapse. Example: [A,B,A] plus [B,C] gives [A,B,C]. The showToast
     * parameter is not used here.
     */
    fun addListSongToQueue(
        sharedPrefs: SharedPrefs,
        newSongs: MutableList<Song>,
        viewModel: SongsSharedViewModel,
        context: Context,
        showToast: () -> Unit,
    ) {
        val queue = sharedPrefs.getPlayingQueue()
        val existingQueueSet = queue.toMutableSet()
        existingQueueSet.addAll(newSongs)
        val updatedQueue = existingQueueSet.toList()
        sharedPrefs.savePlayingQueue(updatedQueue)
        QueueMusicBottomSheet.queueSongsList.clear()
        QueueMusicBottomSheet.queueSongsList.addAll(updatedQueue)
        resetViewpager = true
        val originalListAddToQueue = updatedQueue.toMutableList()
        val checkMediaItem = Utils.findMediaItem(updatedQueue, currentMediaId.orEmpty())
        resetMediaItemList(originalListAddToQueue, checkMediaItem, viewModel)
        Toast.makeText(context, "Song is added to queue", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Edits and saves the caller's own list rather than a copy. The song goes right after the
     * current one, at the end if the current one is not found, or at the front if nothing is
     * current. Example: [A,B,C] with current B and new X gives [A,B,X,C]. The same song can be
     * inserted more than once.
     */
    fun addSongToNextPlay(
        originalList: MutableList<Song>,
        currentMediaId: String?,
        newSong: Song,
        sharedPrefs: SharedPrefs,
        viewModel: SongsSharedViewModel,
        context: Context
    ) {
        if (currentMediaId != null) {
            val currentIndex = originalList.indexOfFirst {
                getNormalizedMediaNumber(it.mediaId) == getNormalizedMediaNumber(currentMediaId)
            }
            if (currentIndex != -1) {
                originalList.add(currentIndex + 1, newSong)
            } else {
                originalList.add(newSong)
            }
        } else {
            originalList.add(0, newSong)
        }
        sharedPrefs.savePlayingQueue(originalList)
        resetViewpager = true
        updatePager2.postValue(true)
        updatedStatePreviousNextBtn.postValue(true)
        val originalListAddToQueue = originalList
        val checkMediaItem = Utils.findMediaItem(originalList, currentMediaId.orEmpty())
        resetMediaItemList(originalListAddToQueue, checkMediaItem, viewModel)
        Toast.makeText(context, "Added to Play Next", Toast.LENGTH_SHORT).show()
        Log.d("addSongToNextPlay", "Original list after: ${originalList.map { it.mediaId }}")

    }

    /**
     * Duplicate detection uses Song equality. On a duplicate only showToast runs, and nothing is
     * saved or signalled.
     */
    fun addSongToQueue(
        sharedPrefs: SharedPrefs,
        song: Song,
        viewModel: SongsSharedViewModel,
        context: Context,
        showToast: () -> Unit
    ) {
        val queue = sharedPrefs.getPlayingQueue().toMutableList()
        if (queue.contains(song)) {
            showToast()
        } else {
            queue.add(song)
            sharedPrefs.savePlayingQueue(queue.toList())

            resetViewpager = true
            updatePager2.postValue(true)
            updatedStatePreviousNextBtn.postValue(true)
            val checkMediaItem = Utils.findMediaItem(queue, currentMediaId.orEmpty())
            resetMediaItemList(queue, checkMediaItem, viewModel)
            Toast.makeText(
                context,
                "Song is added to queue",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * True only for a list of exactly one song. Empty lists and lists of two or more give false.
     */
    fun checkDeleteState(listOfSongs: List<Song>): Boolean {
        val sizeList = listOfSongs.size
        val checkOne = sizeList == 1
        return checkOne
    }

    /**
     * Resets the pending-deletion state. The screen type becomes -1, the pending list is emptied
     * in place (skipped if null), and observers of updatedDeleteData receive null.
     */
    fun clearDataValue(sharedViewModel: SharedViewModel) {
        PlayerService.typeOfScreenDelete = -1
        PlayerService.listOfSongsToDelete?.clear()
        sharedViewModel.updatedDeleteData.postValue(null)
    }

    /**
     * Starts playback of newSongs at position with shuffle off. The first check flips the stored
     * shuffle flag to false, and disableShuffleMode switches it off as well. Because many helpers
     * here set resetViewpager to true after editing the queue, the first click after such an edit
     * always reloads the controller instead of taking the jump-only path in onPlayMusicClick.
     */
    fun clickToPlaySong(
        newSongs: List<Song>,
        position: Int,
        viewModel: SongsSharedViewModel,
        sharedPrefs: SharedPrefs
    ) {
        val (oldPosition, isShuffle) = sharedPrefs.restorePlayerState()
        if (isShuffle) {
            // The pair is read a second time, but since isShuffle was true, the saved flag becomes
            // !true, which is false.
            val shuffleModeEnable = sharedPrefs.restorePlayerState().second
            sharedPrefs.savePlayerState(oldPosition, !shuffleModeEnable)
        }
        sharedPrefs.savePlayingQueue(newSongs)
        sharedPrefs.disableShuffleMode()
        if (resetViewpager == true) {
            viewModel.queuesResetClickListChange(
                newSongs.toMutableList(),
                position,
                true,
            )
            updateViewPager(newSongs)
        } else {
            onPlayMusicClick(newSongs, position, viewModel, sharedPrefs)
        }
    }

    /**
     * Only builds the path; no file is created. The name is the current time in milliseconds, so
     * two calls within the same millisecond yield the same path.
     */
    fun createAlbumArtFile(context: Context): File {
        return File(createAlbumArtDir(context), System.currentTimeMillis().toString())
    }

    /**
     * Deletes the albumart row for albumId, then notifies observers of the base albumart URI so
     * that cached artwork views refresh.
     */
    fun deleteAlbumArt(context: Context, albumId: Long) {
        val contentResolver: ContentResolver = context.contentResolver
        val localUri = Uri.parse("content://media/external/audio/albumart")
        val uri = ContentUris.withAppendedId(localUri, albumId)
        contentResolver.delete(uri, null, null)
        contentResolver.notifyChange(localUri, null)
    }

    /**
     * The saved position must be a valid index into the saved queue, or the lookup throws. The
     * position is left unchanged, so the following song takes the deleted one's place: [A, B, C]
     * at position 1 deletes B and resumes on C. Deleting the last entry resumes from index 0.
     */
    fun deleteCurrentSongPlay(
        sharedPrefs: SharedPrefs,
        songsSharedViewModel: SongsSharedViewModel,
        playingStatus: Boolean
    ) {
        // The saved position is read again after deletion: the queue shrinks, the index stays the
        // same, and it wraps to 0 only when it falls off the end.
        val songOnDeleting = sharedPrefs.getPlayingQueue()[sharedPrefs.getPosition()]
        // Mark for reset when deleting from playlist
        resetViewpager = true
        // The song is removed from every playlist by its mediaUri string before the local queue is
        // edited, and fetchSongs then reloads the library.
        songsSharedViewModel.deleteSongFromAllPlaylists(getMediaUriList(listOf(songOnDeleting)))
        songsSharedViewModel.fetchSongs()
        val updatedQueue = sharedPrefs.getPlayingQueue().toMutableList()
        // remove drops only the first entry equal to the song, so any later duplicate of it stays
        // in the queue.
        updatedQueue.remove(songOnDeleting)

        sharedPrefs.savePlayingQueue(updatedQueue)
        if (sharedPrefs.getPosition() >= updatedQueue.size) {
            sharedPrefs.savePosition(0)
        }
        songsSharedViewModel.queuesResetClickListChange(
            sharedPrefs.getPlayingQueue().toMutableList(),
            sharedPrefs.getPosition(),
            playingStatus,
        )

    }

    /**
     * Applies the deletion held in PlayerService.listOfSongsToDelete, which must be non-null. It
     * first removes those songs from all playlists and reloads the library. When newListSongs is
     * the list now playing and is non-empty, it trims the queue and moves playback here. Otherwise
     * handleNextSong does the work. Finally it clears the pending list, signals the pager and
     * tears down playback if the saved queue ended up empty.
     */
    fun deleteSong(
        newListSongs: MutableList<Song>,
        songsSharedViewModel: SongsSharedViewModel,
        sharedPrefs: SharedPrefs,
        context: Context,
        playingStatus: Boolean
    ) {
        // Mark the UI for an update to handle view navigation.
        Log.d("deleteSong", "111111111")
            resetViewpager = true

        // Delete the specified songs from the music library and refresh data in the ViewModel.
        songsSharedViewModel.deleteSongFromAllPlaylists(getMediaUriList(PlayerService.listOfSongsToDelete!!))
        songsSharedViewModel.fetchSongs()

        // Check if the current original playlist matches the given list.
        if (PlayerService.originalSongsListPlayValue == newListSongs) {
            Log.d("deleteSong", "2222222222222")
            // If there is a playing list exists,
            // determine the next song's position  to play.
            if (!PlayerService.originalSongsListPlayValue.isNullOrEmpty()) {
                Log.d("deleteSong", "333333333")
                // Retrieve the current song list either from saved preferences or use the provided list if it's empty.
                val restorePlayingQueue = sharedPrefs.getPlayingQueue()
                val currentSongs =
                    restorePlayingQueue.ifEmpty { newListSongs }.toMutableList()

                // Determine the next song's index based on the list to be removed and the current media id.
                val nextSongPos = getNextSongIndex(
                    currentSongs,
                    PlayerService.listOfSongsToDelete!!,
                    currentMediaId,
                    sharedPrefs
                )

                // If a valid next song position exists, proceed with updating the playlist and scrolling to the next song.
                if (nextSongPos != null) {
                    Log.d("deleteSong", "4444444444")
                    // Remove the deleted songs from the list to create an updated playlist.
                    currentSongs.removeAll { songItem ->
                            PlayerService.listOfSongsToDelete!!.any {
                                Utils.getNormalizedMediaNumber(it.mediaId) == Utils.getNormalizedMediaNumber(songItem.mediaId)
                            }
                        }
                    // Save the new songs list to shared preferences for later retrieval.
                    sharedPrefs.savePosition(nextSongPos)
                    sharedPrefs.savePlayingQueue(currentSongs)

                        // If no media is current, this returns from deleteSong itself. The pending
                        // list is then not cleared, updatePager2 is not posted and clearMusic does
                        // not run.
                        val numberMediaId = currentMediaId ?: return
                                val normalizedCurrent = Utils.getNormalizedMediaNumber(numberMediaId)

                                // Check if current media is among songs to remove
                                val currentDeletedSong = PlayerService.listOfSongsToDelete!!.find {
                                    Utils.getNormalizedMediaNumber(it.mediaId) == normalizedCurrent
                                }
                                // If the playing song was deleted, playback jumps to nextSongPos
                                // with the current play state. Otherwise the list is replaced
                                // under the playing item with playWhenReady false, and the call
                                // depends on whether playback is running.
                                if (currentDeletedSong != null) {
                                    Log.d("deleteSong", "5555555555")
                                    Log.d("deleteSong", "5555555555 nextSongPos: $nextSongPos")
                                    Log.d(
                                        "deleteSong",
                                        "5555555555 onIsPlayingState: ${PlayScreenFragment.onIsPlayingState}"
                                    )
                                    songsSharedViewModel.queuesResetClickListChange(
                                        currentSongs,
                                        nextSongPos,
                                        PlayScreenFragment.onIsPlayingState,
                                    )
                                } else {
                                    Log.d("deleteSong", "6666666666666")
                                    if (PlayScreenFragment.onIsPlayingState) {
                                        Log.d("deleteSong", "77777777777")
                                        songsSharedViewModel.resetMediaItemListOnDelete(
                                            sharedPrefs.getPlayingQueue().toMutableList(),
                                            nextSongPos,
                                            false,
                                        )
                                    } else {
                                        Log.d("deleteSong", "88888888888888")
                                        songsSharedViewModel.setControllerMediaItemsOnDelete(
                                            sharedPrefs.getPlayingQueue().toMutableList(),
                                            nextSongPos,
                                            false,
                                        )
                                    }
                                }
                                updateViewPager(currentSongs)

                } else {
                    // If no next song position exists, log a warning for troubleshooting.
                    Log.d("deleteSong", "999999999999")
                    Log.w("handleNextSong", "Next song position could not be determined.")
                }
            } else {
                Log.d("deleteSong", "10 10 10 10 10 10")
                // If there's no original playlist available, handle deletion directly with default logic.
                val originalList = sharedPrefs.getPlayingQueue().toMutableList()
                originalList.removeAll(PlayerService.listOfSongsToDelete!!)
                // Reached when the deleted-from list equals the playing list but that list is
                // empty. The !! is therefore applied to an empty list, and handleNextSong falls
                // back to it only if the saved queue is also empty.
                handleNextSong(
                    originalSongsList = PlayerService.originalSongsListPlayValue!!,
                    listToRemove = PlayerService.listOfSongsToDelete!!,
                    currentMediaId = currentMediaId,
                    sharedPrefs = sharedPrefs,
                    viewModel = songsSharedViewModel,
                    context = context,
                    playingBaseOnFragment = true
                )
            }
        } else {
            Log.d("deleteSong", "11 11 11 11 11 11")
            // Otherwise let handleNextSong determine the next song's position to play.
            handleNextSong(
                originalSongsList = PlayerService.originalSongsListPlayValue,
                listToRemove = PlayerService.listOfSongsToDelete!!,
                currentMediaId = currentMediaId,
                sharedPrefs = sharedPrefs,
                viewModel = songsSharedViewModel,
                context = context,
                playingBaseOnFragment = true
            )
        }

        // Clear the list of songs to be deleted after processing is complete.
        PlayerService.listOfSongsToDelete?.clear()

        // Refresh the ViewPager to reflect the updated playlist state.
        updatePager2.postValue(true)
        clearMusic(
            sharedPrefs.getPlayingQueue(),
            songsSharedViewModel,
            sharedPrefs,
            context,
        )
    }

    /**
     * Returns the index of currentMediaId in the list by normalized media number, falling back to
     * the given position when there is no match.
     */
    fun findCurrentSongIndex(listOfSongs: MutableList<Song>, position: Int): Int {
        var currentSongIndex =
            listOfSongs.indexOfFirst { songItem ->
                Utils.getNormalizedMediaNumber(currentMediaId) == Utils.getNormalizedMediaNumber(songItem.mediaId)
            }
        if (currentSongIndex == -1) {
            currentSongIndex = position
        }
        return currentSongIndex
    }

    /**
     * Keeps the songs of list1 that are not in list2, using Song equality and hashing, in list1's
     * order and with list1's duplicates. When list2 is empty, list1 itself is returned, not a
     * copy.
     */
    fun findUniqueItems(list1: List<Song>, list2: List<Song>): List<Song> {
        if (list1.isEmpty()) return listOf()
        if (list2.isEmpty()) return list1

        val hashSet = HashSet<Song>(list2.size)
        hashSet.addAll(list2)

        return list1.filter { song -> song !in hashSet }
    }

    /**
     * Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not
     * wrapped at 60, so 3725000 ms gives "62:05". The format uses the default locale.
     */
    fun formatDuration(duration: Long): String {
        val minute = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS)
        val second = TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS) -
                TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minute

        return String.format("%02d:%02d", minute, second)
    }

    /**
     * Example: 3725000 ms gives hour 1, minutes 62 - 60 = 2, and seconds 3725 - 62 * 60 = 5, so
     * "01:02:05".
     */
    fun formatDurationHour(duration: Long): String {
        val hour = TimeUnit.HOURS.convert(duration, TimeUnit.MILLISECONDS)
        val minute = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS) -
                TimeUnit.MINUTES.convert(1, TimeUnit.HOURS) * hour
        val second = TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS) -
                TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS) *
                TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES)

        return String.format("%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * Builds the albumart content URI for albumId without checking that artwork exists. Any
     * exception during building is logged, and the result is then null.
     */
    fun getAlbumArtUriFromAlbumId(albumId: Long): Uri? {
        return try {
            val songCover = "content://media/external/audio/albumart"
            ContentUris.withAppendedId(Uri.parse(songCover), albumId)
        } catch (e: Exception) {
            Log.e("Utils", e.toString())
            null
        }
    }

    @UnstableApi
    fun getAlbumArtworkByName(context: Context, albumName: String): Uri? {
        val contentResolver = context.contentResolver
        val albumsUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Albums._ID)
        val selection = "${MediaStore.Audio.Albums.ALBUM} = ?"
        val selectionArgs = arrayOf(albumName)

        // Query MediaStore for albums matching the album name
        val cursor = contentResolver.query(albumsUri, projection, selection, selectionArgs, null)

        return cursor?.use {
            if (it.moveToFirst()) {
                val albumIdColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)
                val albumId = it.getLong(albumIdColumn)

                // Build the URI for the album artwork using the album ID
                val albumArtUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"), albumId
                )
                albumArtUri
            } else {
                null // Return null if no album is found
            }
        }
    }

    @UnstableApi
    fun getArtWorkUri(context:Context,song: Song?): String {
        return if (song != null) {
            getSongArtworkUriBySongId(
                context,song.mediaId
            ) ?: Uri.EMPTY.toString()
        } else {
            Uri.EMPTY.toString()
        }
    }
    /**
     * Returns the pair (artistId, albumId) for one media id. The same 0L to 0L pair comes back
     * both when no row matches and when the query returns no cursor.
     */
    fun getArtistAndAlbumIdByMediaId(
        context: Context,
        mediaId: Long
    ): Pair<Long, Long> {
        val contentResolver = context.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM_ID
        )
        val selection = "${MediaStore.Audio.Media._ID} = ?"
        val selectionArgs = arrayOf(mediaId.toString())

        // Query MediaStore for the artist and album ID based on media ID
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)

        return cursor?.use {
            if (it.moveToFirst()) {
                val artistIdColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
                val artistId = it.getLong(artistIdColumn)

                val albumIdColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
                val albumId = it.getLong(albumIdColumn)

                artistId to albumId
            } else {
                0L to 0L // Return 0L if no data is found
            }
        } ?: (0L to 0L)
    }


    /**
     * Returns MediaStore's DATE_ADDED column, which is in seconds since the epoch. The result is
     * null for ids of 0 or less and when no row or cursor is returned.
     */
    fun getDateOfSongBySongId(context: Context, songId: Long): Long? {
        // Kiểm tra ID hợp lệ (đảm bảo rằng ID bài hát không phải là 0 hoặc âm)
        if (songId <= 0) {
            return null
        }

        val contentResolver = context.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media.DATE_ADDED
        )

        val selection = "${MediaStore.Audio.Media._ID} = ?"
        val selectionArgs = arrayOf(songId.toString())

        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)

        return cursor?.use {
            if (it.moveToFirst()) {
                val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
                it.getLong(dateAddedColumn) // Trả về giá trị của cột DATE_ADDED
            } else {
                null
            }
        }

    }
    /**
     * audioId is narrowed with toInt before the URI is built, so ids beyond the Int range wrap
     * around. Only the first genre row is read.
     */
    fun getGenreForSong(context: Context, audioId: Long): String? {
        // Tạo URI thể loại của bài hát với ID bài hát
        val genreUri = MediaStore.Audio.Genres.getContentUriForAudioId("external", audioId.toInt())

        // Cột cần lấy
        val projection = arrayOf(MediaStore.Audio.Genres.NAME)

        // Truy vấn để lấy thông tin thể loại
        val cursor = context.contentResolver.query(genreUri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME))
            }
        }
        return null // Trả về null nếu không tìm thấy thể loại
    }
    /**
     * Keeps the order of songs and their string URIs, which deleteSongFromAllPlaylists uses to
     * identify what to remove.
     */
    fun getMediaUriList(songs: List<Song>): ArrayList<String> {
        val mediaUriList = ArrayList<String>()
        for (song in songs) {
            mediaUriList.add(song.mediaUri.toString())
        }
        return mediaUriList
    }

    /**
     * getNextSongIndex trims originalList first, and the song is then read from the trimmed list.
     * When the current song is being deleted it is still present, so the result is the song at its
     * own index, or the first song if it was last. A -1 index from the other branch falls outside
     * indices and yields null.
     */
    fun getPlayNextSong(
        originalList: MutableList<Song>,
        listToRemove: MutableList<Song>,
        currentMediaId: String?,
        sharedPrefs: SharedPrefs
    ): Song? {
        val nextPos = getNextSongIndex(
            originalList, listToRemove,
            currentMediaId,sharedPrefs
        )
        return if (nextPos != null && nextPos in originalList.indices) {
            originalList[nextPos]
        } else {
            null // Return null if the index is invalid
        }
    }



    fun <T> getSongArtworkUriBySongId(
        context: Context,
        songIndexId: T?
    ): String? {
        // Validate the provided ID
        if (songIndexId == null) {
            return null
        }
        val mediaId = when (songIndexId) {
            is String -> Utils.extractMediaNumber(songIndexId) // Extract number if it's a string
            is Number -> songIndexId.toLong()
            else -> null // Invalid type
        }

        // Ensure the ID is valid
        if (mediaId != null && mediaId <= 0) {
            return null
        }

        val contentResolver = context.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID)

        // Define the selection criteria
        val selection = "${MediaStore.Audio.Media._ID} = ?"
        val selectionArgs = arrayOf(mediaId.toString())

        // Query the MediaStore for the song information
        val cursor: Cursor? = contentResolver.query(uri, projection, selection, selectionArgs, null)

        return cursor?.use {
            if (it.moveToFirst()) {
                val albumIdColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
                val albumId = it.getLong(albumIdColumn)

                // Build the artwork URI using album ID
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(MediaStore.AUTHORITY)
                    .appendPath("external")
                    .appendPath("audio")
                    .appendPath("albumart")
                    .appendPath(albumId.toString())
                    .build().toString()
            } else {
                null // Return null if the song is not found
            }
        }
    }

    /**
     * Builds the content URI of a song row by appending songId to the external audio collection.
     */
    fun getSongFileUri(songId: Long): Uri {
        val uri: Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId)
        return uri

    }

    /**
     * The old row is deleted first so that the insert replaces it rather than adding a second
     * entry for albumId. Only an IllegalArgumentException from the insert is caught and logged; a
     * failure in the delete is not handled here.
     */
    fun insertAlbumArt(context: Context, albumId: Long, path: String) {
        val contentResolver: ContentResolver = context.contentResolver
        val localUri = Uri.parse("content://media/external/audio/albumart")

        // Delete existing thumbnail
        contentResolver.delete(
            ContentUris.withAppendedId(localUri, albumId),
            null,
            null,
        )

        // Prepare the values for insertion
        val values = ContentValues().apply {
            put(MediaStore.Audio.Albums.ALBUM_ID, albumId)
            put(MediaStore.MediaColumns.DATA, path)
        }

        // Insert the new thumbnail
        try {
            contentResolver.insert(localUri, values)
            contentResolver.notifyChange(localUri, null)
        } catch (e: IllegalArgumentException) {
            Log.e("MusicUtil", "Failed to insert album art", e)
        }
    }

    /**
     * Returns true on the first pair that satisfies condition. It compares every item of list1
     * against every item of list2 until then, and returns false if either list is empty.
     */
    fun <T1, T2> isAnyDataCommonCustomCondition(
        list1: List<T1>,
        list2: List<T2>,
        condition: (T1, T2) -> Boolean
    ): Boolean {

        return list1.any { item1 -> list2.any { item2 -> condition(item1, item2) } }
    }

    /**
     * False when currentMediaId is null or the list is empty. Otherwise the caller's extractor is
     * applied to currentMediaId, and the result is compared with each song's mediaId converted to
     * Long.
     */
    fun isMatchingSong(listSongs:List<Song>, currentMediaId: String?, extractMediaNumber: (String) -> Long): Boolean {
        return listSongs.any { song ->
            currentMediaId != null && extractMediaNumber(currentMediaId) == song.mediaId.toLong()
        }
    }

    /**
     * Glide shows ic_music_note until the image loads, and center-crops the result into imageView.
     */
    fun loadImage(context: Context, imageView: ImageView, imageUriString: String) {
        val imageUri = Uri.parse(imageUriString)
        Glide.with(context)
            .load(imageUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_music_note)
                    .centerCrop()
            )
            .into(imageView)
    }


    /**
     * item must be a Song or a List of Song; any other type fails the cast. Nothing is recorded
     * unless the user confirms. On confirm, the pending list is replaced with deleteList, and the
     * caller's list is stored for the deletion screen. Both happen before performDeleteTracks
     * runs, because later deletion steps read PlayerService.
     */
    fun <T> multipleDeleteSongs(
        item: T,
        activity: Activity,
        listOfCurrentSongs: List<Song>,
        sharedViewModel: SharedViewModel,
        songDataSource: SongsDatasource
    ) {
        val deleteList: List<Song> = when (item) {
            is Song -> listOf(item)         // Single song
            else -> item as List<Song>      // List of songs
        }
        activity.showConfirmDeleteDialog(
            title = "Delete Song",
            message = "This will remove the song permanently.",
            onConfirm = {
                PlayerService.listOfSongsToDelete?.clear()
                PlayerService.listOfSongsToDelete?.addAll(deleteList)
                PlayerService.originalSongsListDeleteFragment = listOfCurrentSongs
                activity.performDeleteTracks(
                    deleteList.toMutableList(),
                    songDataSource,
                    sharedViewModel
                )
            },
            onCancel = {}
        )
    }

    /**
     * Does nothing for an empty list. Otherwise it saves the list at position 0, turns the shuffle
     * flag off while keeping the stored player position, and starts song 0. It then marks the
     * pager for reset and clears clearQueueState.
     */
    fun onPlayAllClick(
        newListOfSongs: List<Song>,
        sharedPrefs: SharedPrefs,
        songsSharedViewModel: SongsSharedViewModel,
    ) {
        if (newListOfSongs.isNotEmpty()) {
            sharedPrefs.savePlayingQueue(newListOfSongs)
            sharedPrefs.savePosition(0)
            val (p1,p2) = sharedPrefs.restorePlayerState()
            if (p2) {
                sharedPrefs.savePlayerState(p1, false)
            }
            songsSharedViewModel.onSongClicked(0, false, newListOfSongs)
            updateViewPager(newListOfSongs)
            resetQueueState(sharedPrefs)
        }

    }
    /**
     * shuffled returns a new list, so the caller's list keeps its order. Shuffle mode is turned on
     * with the stored player position kept, and playback starts at index 0 of the shuffled order,
     * which also becomes the recorded playing list.
     */
    fun onPlayShuffleClick(
        newListOfSongs: MutableList<Song>,
        sharedPrefs: SharedPrefs,
        songsSharedViewModel: SongsSharedViewModel,
    ) {
        if (newListOfSongs.isEmpty()) return // Return immediately if no songs

        // Shuffle the list of songs
        val shuffledSongs = newListOfSongs.shuffled()

        // Enable shuffle mode, keeping the saved position
        sharedPrefs.savePlayerState(sharedPrefs.restorePlayerState().first, true)

        // Save the shuffled playing queue and update the position
        sharedPrefs.savePlayingQueue(shuffledSongs)
        sharedPrefs.savePosition(0)
        songsSharedViewModel.queuesResetClickListChange(
            shuffledSongs, 0, true
        )
        // Reset or update the ViewPager to reflect shuffle mode
        updateViewPager(shuffledSongs)

        // Reset the queue state
        resetQueueState(sharedPrefs)
        PlayerService.originalSongsListPlayValue = shuffledSongs
    }

    /**
     * Reorders currentQueue so that currentSong plays first and the rest follow in random order.
     * Example: [A,B,C,D] with current C gives [C] followed by some order of A, B and D. Entries
     * matching the current song's normalized number are all filtered out before it is put back
     * once. Unlike onPlayShuffleClick, the controller keeps its playing item instead of
     * restarting.
     */
    fun onPlayShuffleClickNew(
        isShuffle: Boolean,
        currentSong: Song,
        currentQueue: MutableList<Song>,
        sharedPrefs: SharedPrefs,
        songsSharedViewModel: SongsSharedViewModel,
    ) {
        if (currentQueue.isNullOrEmpty() || !isShuffle) return // Return immediately if no songs

        // Lưu danh sách gốc trước khi shuffle
        originalQueueBeforeShuffle = (currentQueue)
        // Tạo danh sách mới để xáo trộn
        val shuffledList = currentQueue
            .filter { song -> getNormalizedMediaNumber(currentSong.mediaId) != getNormalizedMediaNumber(song.mediaId) } // Loại bỏ bài hát đang phát
            .shuffled()
            .toMutableList()

        // Đưa bài hát đang phát lên vị trí đầu tiên
        shuffledList.add(0, currentSong)

        // Save the shuffled playing queue and update the position
        sharedPrefs.savePlayerState(sharedPrefs.restorePlayerState().first, true)
        sharedPrefs.savePlayingQueue(shuffledList)
        sharedPrefs.savePosition(0)
        songsSharedViewModel.resetMediaItemList(
            shuffledList,
            Utils.findMediaItem(shuffledList, currentMediaId.orEmpty()),
        )
        // Reset or update the ViewPager to reflect shuffle mode
        updateViewPager(shuffledList)

        // Reset the queue state
        resetQueueState(sharedPrefs)
    }

    /**
     * Does nothing for an empty list. It saves the list as the queue and starts the song at
     * position. The position is not saved to prefs, and resetOldList is not read.
     */
    fun onSearchPlaySongClick(
        listOfSongs: MutableList<Song>,
        sharedPrefs: SharedPrefs,
        position: Int,
        viewModel: SongsSharedViewModel,
        resetOldList: Boolean = false
    ) {
        if (listOfSongs.isEmpty()) return // Return immediately if no songs

        resetQueueState(sharedPrefs)
        sharedPrefs.savePlayingQueue(listOfSongs)
        resetViewpager = true
        viewModel.onSongClicked(position, false, listOfSongs)
    }

    /**
     * A session id of -1 only shows a toast. On Android 15 (VANILLA_ICE_CREAM) and later, the
     * upcoming-feature toast is always shown. Earlier versions open the system audio-effect panel
     * for this session when some activity can handle the intent, and otherwise show the same
     * toast. Any exception is logged and reported with a toast.
     */
    fun openEqualizer(
        fragment: Fragment,
        equalizerLauncher: ActivityResultLauncher<Intent>,
        audioSessionIdValue: Int,
        context: Context
    ) {
        try {
            if (audioSessionIdValue == -1) {
                Toast.makeText(
                    fragment.requireContext(),
                    "Audio session ID not available",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                showCustomEqualizer(fragment, context)
            } else {
                val intent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                intent.putExtra(
                    AudioEffect.EXTRA_AUDIO_SESSION,
                    audioSessionIdValue
                )  // Use the audio session ID
                intent.putExtra(
                    AudioEffect.EXTRA_PACKAGE_NAME,
                    fragment.requireActivity().packageName
                )  // Pass the package name
                intent.putExtra(
                    AudioEffect.EXTRA_CONTENT_TYPE,
                    AudioEffect.CONTENT_TYPE_MUSIC
                )  // Specify the content type is music

                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    equalizerLauncher.launch(intent)  // Launch equalizer if available
                } else {
                    showCustomEqualizer(fragment, context)
                }
            }
        } catch (e: Exception) {
            Log.e("EqualizerError", "Error launching equalizer: ${e.message}", e)
            Toast.makeText(
                fragment.requireContext(),
                "An error occurred while trying to open the equalizer",
                Toast.LENGTH_SHORT
            ).show()
        }

    }


    /**
     * Thin delegate to the view model. checkMediaItem is the Pair produced by Utils.findMediaItem
     * for the current media id.
     */
    fun resetMediaItemList(
        queueSongsList: MutableList<Song>,
        checkMediaItem: Pair<Boolean, Int>,
        viewModel: SongsSharedViewModel
    ) {
        viewModel.resetMediaItemList(
            queueSongsList,
            checkMediaItem
        )
    }
    /**
     * Ends up with clearQueueState false in every case; the check only skips the write when it is
     * already false.
     */
    fun resetQueueState(sharedPrefs: SharedPrefs) {
        if (sharedPrefs.clearQueueState) {
            sharedPrefs.clearQueueState = false
        }
    }
    /**
     * Declared as a member extension of MusicUtil, so it can be called only with MusicUtil in
     * scope. Without WRITE_SETTINGS permission, it opens the system settings screen and stops, and
     * the user must trigger it again after granting. On Android Q and later, each call inserts a
     * new Ringtones entry and copies the file's bytes into it. Earlier versions register the
     * existing file path without copying.
     */
    @SuppressLint("Recycle")
    fun Context.setSongAsRingtone(song: Song) {
        val sourceFile = File(song.path)
        if (!sourceFile.exists()) {
            Toast.makeText(this, "File does not exist", Toast.LENGTH_SHORT).show()
            return
        }

        // Kiểm tra quyền trước khi tiếp tục
        if (!Settings.System.canWrite(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = "package:${this@setSongAsRingtone.packageName}".toUri()
                flags= Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            Toast.makeText(this, "Please grant write settings permission", Toast.LENGTH_LONG)
                .show()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, song.title)
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            }

            val uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    sourceFile.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                // Sets the new MediaStore entry as the default ringtone, which is why the
                // write-settings check above must pass first.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri)
                Toast.makeText(this, "${song.title} set as ringtone", Toast.LENGTH_SHORT)
                    .show()
            } ?: Toast.makeText(this, "Failed to set ringtone", Toast.LENGTH_SHORT).show()
        } else {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, sourceFile.absolutePath)
            values.put(MediaStore.MediaColumns.TITLE, song.title)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)

            val uri = MediaStore.Audio.Media.getContentUriForPath(sourceFile.absolutePath)
            val newUri = contentResolver.insert(uri!!, values)
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri)
            Toast.makeText(this, "${song.title} set as ringtone", Toast.LENGTH_SHORT).show()
        }
    }

}
