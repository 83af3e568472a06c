package com.cymero.music.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cymero.music.R
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.interfaces.SleepTimerListener
import com.cymero.music.preferences.Preferences
import com.cymero.music.ui.activity.EqualizerActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.bottom_sheet.SleepTimerBottomSheetFragment
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

object Utils {

    /**
     * Extension function to show a toast message within a Fragment context.
     *
     * @param message The message to display in the toast.
     * @param duration The duration of the toast (default is Toast.LENGTH_SHORT).
     */
    fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(requireContext(), message, duration).show()
    }

    fun Fragment.showToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        showToast(getString(message), duration)
    }

    fun <T : RecyclerView.Adapter<*>> updateOrInitializeAdapter(
        adapter: T?,
        initializeAdapter: () -> Unit,
        updateAdapter: () -> Unit
    ) {
        if (adapter != null) updateAdapter() else initializeAdapter()
    }

    fun <T, A : RecyclerView.Adapter<*>> updateOrInitializeAdapter(
        adapter: A?,
        data: List<T>,
        update: A.(List<T>) -> Unit,
        initialize: (List<T>) -> A
    ): A? {
        // The result is never null: either the updated existing adapter or a newly built one.
        return adapter?.apply { update(data) } ?: initialize(data)
    }

    fun Activity.startNewActivityAndFinish(targetActivity: Class<out Activity>) {
        val intent = Intent(this, targetActivity).apply {
            // If the target is already in the task, the activities above it are removed. finish()
            // also removes this activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    fun openEqualizerActivity(activity: Activity) {
        val intent = Intent(activity, EqualizerActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The cast is not checked here. A wrong T fails where the result is used, and a missing
     * fragment yields null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> Fragment.whichFragment(id: Int): T =
        childFragmentManager.findFragmentById(id) as T

    @Suppress("UNCHECKED_CAST")
    fun <T> AppCompatActivity.whichFragment(id: Int): T =
        supportFragmentManager.findFragmentById(id) as T

    fun navigateToAlbumArtistDetail(navController: NavController, typeOfExtra: String, id: Long) {
        // Navigate to AlbumArtistDetailFragment with the specified id and typeOfExtra
        navController.popBackStack(R.id.albumArtistDetailFragment, true)
        // Popping inclusively first keeps at most one detail destination on the back stack. Only
        // typeOfExtra and id carry real values in these arguments.
        navController.navigate(
            R.id.albumArtistDetailFragment,
            bundleOf(
                "name" to null,
                "artist" to null,
                "songSize" to 0,
                "typeOfExtra" to typeOfExtra,
                "artworkUri" to null,
                "id" to id
            )
        )
    }

    fun isOnline(activity: Activity): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as online, so true does not promise a working
        // connection.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    // Opens the system share sheet with the given text and app link.
    fun shareApp(context: Context, appLink: String, text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                """
     $text
     $appLink
     """.trimIndent()
            )
        }
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }
    // Shows the BottomSheetAddTo dialog for the given song.
    fun showAddToBottomSheet(fragmentManager: FragmentManager,song:Song,singleSongKey:Int) {
        val addTo = BottomSheetAddTo()
        val bundle = Bundle().apply {
            putParcelable("object_song_key", song)
            putInt("folder_detail_key", singleSongKey)
        }
        addTo.arguments = bundle

        // The sheet's tag is still null at this point, so it is added without a tag.
        addTo.show(fragmentManager, addTo.tag)
    }

    /**
     * The lambda is invoked, so any side effects of reading the property run. Only the
     * uninitialized-lateinit exception is treated as false; any other exception propagates.
     */
    fun <T> isInitialized(lazyProperty: () -> T): Boolean {
        return try {
            lazyProperty() // Attempt to access the lazy property
            true // If successful, the property is initialized
        } catch (e: UninitializedPropertyAccessException) {
            false // If an exception is thrown, the property is not initialized
        }
    }

    /**
     * Since Android 12, every PendingIntent must declare its mutability. UPDATE_CURRENT replaces
     * the extras of an existing matching intent.
     */
    fun flagNotification() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        // A null stream or an undecodable image also yields null. use closes the stream on every
        // path.
        return try {
            // Attempt to open an input stream for the given URI
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it) // Decode the bitmap from the stream
            }
        } catch (e: FileNotFoundException) {
            // Log a specific error if the file is not found
            Log.e("getBitmapFromUri", "File not found for URI: $uri", e)
            null
        } catch (e: Exception) {
            // Log a general error if an exception occurs
            Log.e("getBitmapFromUri", "Error loading bitmap from URI: $uri", e)
            null
        }
    }



    fun Context.dpToPx(dp: Float): Float {
        // At density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.resources.displayMetrics
        )
    }
    // Convert pixels (px) to density-independent pixels (dp)
     fun convertPixelsToDp(px: Float, context: Context):Float{
        val resources = context.resources
        val metrics = resources.displayMetrics
        // With a densityDpi of 320, the factor is 320/160 = 2, so 100 px gives 50 dp.
        val dp = px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return dp
    }

    /**
     * Hours are dropped rather than carried. 3,725,000 ms is 62 min 5 s, which formats as "02:05".
     */
    fun formatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / 1000 / 60) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
    fun hideKeyboard(context: Context, view: View) {
       val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only the alpha is forced to opaque: 0x80FF0000 becomes 0xFFFF0000.
     */
    fun stripAlpha(color: Int) = ColorUtils.setAlphaComponent(color, 255)

    /**
     * setTheme only affects views inflated afterwards, so this has to run before content is set.
     */
    fun applySavedTheme(context: Context) {
        // This throws if Preferences has not been created yet. A null theme leaves both the night
        // mode and the theme untouched.
        val preferences = Preferences.getInstance()!!
        val theme = preferences.getTheme(context) ?: return
        when (theme) {
            "purple_light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                context.setTheme(R.style.MusicPlayerPurpleLight)
            }

            "purple_dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                context.setTheme(R.style.MusicPlayerPurpleDark)
            }

            "green_light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                context.setTheme(R.style.MusicPlayerGreenLight)
            }

            "green_dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                context.setTheme(R.style.MusicPlayerGreenDark)
            }

            else -> {
                // Any unrecognized theme name falls back to purple light.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                context.setTheme(R.style.MusicPlayerPurpleLight)
            }
        }
    }

    fun View.showBounceAnimation() {
        // This cancels any running view Animation first. The view pops from 0.9 to 1.1 and back to
        // 1 over 400 ms in total. Pivots use the current size, so a view not yet laid out scales
        // from its top-left corner.
        clearAnimation()
        apply {
            scaleX = 0.9f
            scaleY = 0.9f
            visibility = View.VISIBLE
            pivotX = (width / 2).toFloat()
            pivotY = (height / 2).toFloat()

            animate()
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction {
                    // Alpha only moves to 1 in this second phase. A fully transparent view
                    // therefore stays invisible for the first 200 ms.
                    animate()
                        .setDuration(200)
                        .setInterpolator(AccelerateInterpolator())
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .start()
                }
                .start()
        }
    }
   fun showSleepTimerDialog(context: Context, childFragmentManager: FragmentManager) {
    val sleepTimerBottomSheet = SleepTimerBottomSheetFragment()
    // Minutes, including null, are only forwarded when this context is the PlayerService itself.
    // In any other context the choice is logged and dropped.
    val playerService = context as? PlayerService

    sleepTimerBottomSheet.sleepTimerListener = (object : SleepTimerListener {
        override fun onSleepTimerSet(minutes: Long?) {
            if (playerService != null) {
                playerService.setSleepTimer(minutes) // Pass the selected minutes to PlayerService
            } else {
                Log.e("SleepTimer", "Context is not of type PlayerService")
            }
        }
    })

    sleepTimerBottomSheet.show(childFragmentManager, "SleepTimerBottomSheet")
}

    /**
     * Checks if two lists of Song objects are equal, comparing the songs pairwise in order.
     *
     * @param list1 The first list of Song objects.
     * @param list2 The second list of Song objects.
     *
     * @return True if both lists have the same Song objects in the same order, false otherwise.
     */
    fun areSongListsEqual(list1: List<Song>, list2: List<Song>): Boolean {
        // The size check is needed because zip stops at the shorter list. Without it, a list and
        // its own prefix would compare as equal.
        if (list1.size != list2.size) return false

        // Iterate over pairs of songs from both lists simultaneously
        list1.zip(list2).forEach { (song1, song2) ->
            if (!compareSongs(song1, song2)) return false
        }

        return true
    }
    /**
     * A field added to Song is ignored by every comparison here unless it is also listed in this
     * function.
     */
    private fun compareSongs(song1: Song, song2: Song): Boolean {
        return song1.mediaId == song2.mediaId &&
                song1.mediaIndex == song2.mediaIndex &&
                song1.artistId == song2.artistId &&
                song1.albumId == song2.albumId &&
                song1.mediaUri == song2.mediaUri &&
                song1.artworkUri == song2.artworkUri &&
                song1.title == song2.title &&
                song1.artist == song2.artist &&
                song1.album == song2.album &&
                song1.folder == song2.folder &&
                song1.duration == song2.duration &&
                song1.date == song2.date &&
                song1.isFavorite == song2.isFavorite
    }

    /**
    Checks if two lists of Song objects are equal, ignoring any difference in order.
     * @param list1 The first list of Song objects.
     * @param list2 The second list of Song objects.
     *
     * @return True if both lists contain the same songs regardless of order, false otherwise.
     */
    fun areSongListsEqualIgnoreOrder(list1: List<Song>, list2: List<Song>): Boolean {
        // Only membership is checked, each way, with no counting. With equal sizes, [a, a, b] and
        // [a, b, b] compare as equal. The cost is quadratic in the list size.
        if (list1.size != list2.size) return false

        for (song1 in list1) {
            if (list2.none { song2 -> compareSongs(song1, song2) }) return false
        }

        for (song2 in list2) {
            if (list1.none { song1 -> compareSongs(song2, song1) }) return false
        }
        return true
    }
    /**
     * Checks if two lists of Song objects are equal, ignoring any difference in order.
     * @param list1 The first list of Song objects
     * @param list2 The second list of Song objects
     * @return True if both lists contain the same songs regardless of order, false otherwise.
     */
    fun areSongListsEqualIgnoringOrderWithContainsAll(
        list1: List<Song>,
        list2: List<Song>
    ): Boolean {
        // There is no size check, and matching uses Song's own equals rather than compareSongs.
        // This makes [a] and [a, a] equal.
        return list1.containsAll(list2) && list2.containsAll(list1)
    }

    /**
     * Compares two lists of Song objects based on their contents without considering order.
     * @param list1 The first list of Song objects
     * @param list2 The second list of Song objects
     * @return True if both lists contain songs with the same content and count, false otherwise.
     */
    fun compareSongLists(list1: List<Song>, list2: List<Song>): Boolean {
        if (list1.size != list2.size) return false

        val sortedList1 = list1.sortedWith(
            compareBy<Song> { it.title }
                .thenBy { it.artist }
                .thenBy { it.duration }
        )

        val sortedList2 = list2.sortedWith(
            compareBy<Song> { it.title }
                .thenBy { it.artist }
                .thenBy { it.duration }
        )

        // The sort only lines up the two lists. The final == relies on Song's equals, not
        // compareSongs. The sort is stable, so songs tied on title, artist and duration keep their
        // input order.
        return sortedList1 == sortedList2
    }

    /**
     * Extracts the media number from the media ID.
     * @param currentMediaId The current media ID
     * @return The media number as a Long.
     */
    fun extractMediaNumber(currentMediaId: String): Long? {
        // Only the part after the last "/" is parsed. "a/b/42" gives 42, a bare "42" gives 42, and
        // "a/42/" gives null.
        return currentMediaId.split("/").lastOrNull()?.toLongOrNull()
    }
    /**
     * Normalizes a media ID to its numeric form.
     * @param mediaId The media ID to normalize.
     * @return The normalized media ID as a String.
     */
    fun getNormalizedMediaNumber(mediaId: String?): String? {
        return mediaId?.let {
            // A digit-only id is returned unchanged, so "007" stays "007". Parsing it would give
            // "7" instead.
            if (TextUtils.isDigitsOnly(mediaId)) mediaId else extractMediaNumber(it)?.toString()
        }
    }

    /**
     * Finds the index of the clicked or currently playing song in the new list of curated tracks.
     * @param queueSongsList The new list of curated songs
     * @param currentMediaId The currently playing or clicked song's media ID
     * @return A Pair with a Boolean if the song was found and the index of the song
     */
    fun findMediaItem(
        queueSongsList: List<Song>,
        currentMediaId: String
    ): Pair<Boolean, Int> {
        // Extract media number from the current media ID
         val mediaIndex = extractMediaNumber(currentMediaId)?.toString()

        // Find the song with a matching mediaId
        val index = queueSongsList.indexOfFirst { song ->
            if (TextUtils.isDigitsOnly(song.mediaId)) song.mediaId == mediaIndex
            else extractMediaNumber(song.mediaId).toString() == mediaIndex
        }

        // The flag is false and the index is -1 when no song matches. Digit-only song ids are
        // compared as they stand. Other ids are compared by the number after their last "/".
        return Pair(index != -1, index)
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
    
    // Function to calculate days between two dates
    fun getDaysBetweenDates(start: Date?, end: Date?): Int {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = start

        val endCalendar = Calendar.getInstance()
        endCalendar.time = end

        // Subtracting the two instants in either order gives the same result because of the
        // absolute value. The division truncates, so 47 hours gives 1 day. A day is counted as
        // exactly 86,400,000 ms, whatever the calendar says. A null start or end throws inside
        // Calendar.setTime.
        val differenceInMillis = Math.abs(endCalendar.timeInMillis - startCalendar.timeInMillis)
        val days = (differenceInMillis / (1000 * 60 * 60 * 24)).toInt()

        return days
    }
    fun checkNotificationsEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    // Adds the selected songs to the playlist, or reports an invalid playlist id (-1)
    fun addSongsToPlaylist(
        context: Context,
        selectedSongs: List<Song>,
        playlistId: Long,
        roomViewModel: RoomViewModel,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // -1 marks "no playlist". Success is reported as soon as the view-model call returns.
        if (playlistId != -1L) {
            roomViewModel.addSongsToPlaylist(selectedSongs, playlistId)
            Toast.makeText(context, "Songs added to playlist", Toast.LENGTH_SHORT).show()
            onSuccess()
        } else {
            Toast.makeText(context, "Invalid playlist ID", Toast.LENGTH_SHORT).show()
            onFailure()
        }
    }

    // Function to show dialog with EditText for creating a playlist
    fun showCreatePlaylistDialog(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        roomViewModel: RoomViewModel,
        onPlaylistCreated: (PlaylistEntity) -> Unit // Callback with the new PlaylistEntity
    ) {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_create_playlist, null)

        val editText = dialogView.findViewById<TextInputEditText>(R.id.editTextPlaylistName)
        val editTextLayout = dialogView.findViewById<TextInputLayout>(R.id.textField)


        // Build the dialog
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.create_new_playlist))
            .setView(dialogView)
            .setPositiveButton(context.getString(R.string.create_action), null) // We'll handle this manually
            .setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, _ ->
                // Hide the keyboard and cleanup focus when canceling
                hideKeyboard(context,editText)
                editText.clearFocus()
                dialogInterface.dismiss()
            }
            .create()

        // Handle keyboard display when dialog is shown
        dialog.setOnShowListener {
            editText.requestFocus()
            // The short delay lets the dialog window take focus first, so the soft keyboard
            // request is not ignored.
            editText.postDelayed({
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 100) // Trigger keyboard if not automatically triggered

            // Handle positive button click to create playlist
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // This listener replaces the default button handling. Because of that, an empty name
            // leaves the dialog open with an error instead of closing it. getButton returns null
            // until the dialog is shown, which is why this is set inside the show listener.
            positiveButton.setOnClickListener {
                val playlistName = editText.text.toString().trim()

                if (playlistName.isNotEmpty()) {
                    // Clear error and proceed with playlist creation
                    editTextLayout.error = null

                    // The work runs in the given lifecycle scope. If that lifecycle ends first,
                    // the callback and the dismiss are skipped.
                    lifecycleScope.launch {
                        val maxPriority = roomViewModel.getMaxPriority()
                        val playlist = PlaylistEntity(
                            playlistName = playlistName,
                            priority = maxPriority + 1
                        )

                        // Insert the new playlist into the database, before the callback looks it up
                        roomViewModel.createPlaylist(playlistName, playlist).join()

                        // Callback with the created playlist object
                        onPlaylistCreated(playlist)

                        // Hide the keyboard and clear focus
                        hideKeyboard(context,editText )
                        editText.clearFocus()

                        // Dismiss the dialog after successful creation
                        dialog.dismiss()
                    }
                } else {
                    // Show error if the name is empty
                    editTextLayout.error = context.getString(R.string.cant_be_empty)
                }
            }
        }

        dialog.show()
    }


}
