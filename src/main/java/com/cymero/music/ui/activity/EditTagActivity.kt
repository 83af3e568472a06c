/*
 * Shows the tags of one song so the user can edit them and save them back to the audio file.
 * onCreate inflates the binding, then sets up the clear icons, the toolbar and the save button,
 * and last fills the fields from the file's metadata through the injected data source. On Android
 * R and later, Save only asks for modify permission. The write then runs in onActivityResult when
 * request code 1002 comes back with RESULT_OK, reading the fields again at that moment. On older
 * versions, Save launches updateAudioMetadata at once, and on success both paths show a toast and
 * close the screen.
 */
package com.cymero.music.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.repository.SongsRepository
import com.cymero.music.databinding.ActivityEditTagBinding
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The annotation argument makes Hilt generate Hilt_EditTagActivity with BaseActivity as its
 * superclass, so this class inherits BaseActivity through it.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditTagActivity : Hilt_EditTagActivity() {
    private lateinit var binding: ActivityEditTagBinding
    /**
     * Set only by initSongItem. When the intent has no song extra it stays null, and both Save and
     * the permission result then do nothing.
     */
    private var songItem: Song? = null

    /**
     * Hilt fills these fields during super.onCreate, so they must not be used before that call.
     */
    @Inject
    lateinit var songDataSource: SongsDatasource

    @Inject
    lateinit var songsRepository: SongsRepository

    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { view ->
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun initSongItem() {
        // From TIRAMISU on, the typed overload is used, and older versions fall back to the
        // untyped, deprecated getParcelableExtra.
        val song = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("object_song_key", Song::class.java)
        } else {
            intent.getParcelableExtra<Song>("object_song_key")
        }
        songItem = song
        if (song != null) {
            // Without artwork for the media id, the string form of Uri.EMPTY is passed, so
            // loadImage always receives a string.
            val artworkUri = MusicUtil.getSongArtworkUriBySongId(this, songItem?.mediaId)
                ?: Uri.EMPTY.toString()
            MusicUtil.loadImage(this, binding.artCover, artworkUri)

            // The `!!` throws if the song has no media URI. All six metadata reads below use the
            // same resolved path.
            val path = songDataSource.getPathFromUri(this, songItem!!.mediaUri!!)
            val dateYear = songDataSource.getYearFromMetadata(path.toString())
            val trackNumber = songDataSource.getTrackNumberFromMetadata(path.toString())
            val diskNumber = songDataSource.getDiscNumberFromMetadata(path.toString())
            val genre = songDataSource.getGenreFromMetadata(path.toString())
            val songName = songDataSource.getTitleFromMetadata(path.toString())
            val artistName = songDataSource.getArtistFromMetadata(path.toString())

            binding.txtTitle.editText?.setText(songName)
            binding.txtArtistName.editText?.setText(artistName)
            binding.txtGenre.editText?.setText(genre)
            // Numeric tags are shown as plain text, for example a year of 1999 becomes "1999", so
            // the save step can parse them back.
            binding.txtYear.editText?.setText(dateYear.toString())
            binding.txtDiscNo.editText?.setText(diskNumber.toString())
            binding.txtTrackNo.editText?.setText(trackNumber.toString())
            binding.txtPath.text = path
            Log.d("ggggggg", "File path: $path")
            Log.d("ggggggg", "Date Year: $dateYear")
            Log.d("ggggggg", "Track Number: $trackNumber")
            Log.d("ggggggg", "Disc Number: $diskNumber")
            Log.d("ggggggg", "Genre: ${song.genre}")
        } else {
            Log.e("EditTagActivity", "Error: Received null songItem from intent")
        }

        // The cover listener is attached even when no song was received.
        binding.editCover.setOnClickListener {
            openImagePicker()
        }
    }

    private fun initToolBar() {
        binding.buttonBack.setOnClickListener {
            // Goes back first, then hides the keyboard if a view still has focus.
            onBackPressed()
            hideKeyboard()
        }
    }

    /**
     * Opens the gallery image picker with request code 1010.
     */
    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        // Request code for picking a cover image
        startActivityForResult(intent, 1010)
    }

    /**
     * Shows the end (clear) icon only while the field holds text. For example, deleting the last
     * character hides it, and typing one character shows it again.
     */
    private fun setupClearIcon(
        textInputLayout: TextInputLayout, textInputLayoutEditText: TextInputEditText
    ) {
        // Only afterTextChanged matters here, because it sees the final text after each edit.
        textInputLayoutEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Show the clear icon only while the field has text
                textInputLayout.isEndIconVisible = !s.isNullOrEmpty()
            }
        })
    }

    private fun setupSaveButton() {
        binding.buttonSave.setOnClickListener {

            hideKeyboard()
            songItem?.let { song ->
                // Get the updated values from the UI
                val updatedTitle = binding.txtTitle.editText?.text.toString()
                val updatedArtist = binding.txtArtistName.editText?.text.toString()
                val updatedGenre = binding.txtGenre.editText?.text.toString()
                val yearText = binding.txtYear.editText?.text.toString()
                val trackNumberText = binding.txtTrackNo.editText?.text.toString()
                val diskNumberText = binding.txtDiscNo.editText?.text.toString()

                // Blank or non-numeric input such as "" or "12a" gives null, while "2004" gives
                // 2004. The nulls are passed on to updateAudioMetadata as they are.
                val updatedYear = yearText.toIntOrNull()
                val updatedTrackNumber = trackNumberText.toIntOrNull()
                val updatedDiskNumber = diskNumberText.toIntOrNull()

                // When no file path can be resolved, the let block is skipped and the user gets no
                // toast.
                val fileToEdit = songDataSource.getPathFromUri(this, song.mediaUri!!)
                fileToEdit?.let {
                    Log.d("ggggggg", "File path after edit: $fileToEdit")
                    Log.d(
                        "ggggggg",
                        "New Metadata -> Title: $updatedTitle, Artist: $updatedArtist, Genre: $updatedGenre, Year: $updatedYear, Track: $updatedTrackNumber, Disc: $updatedDiskNumber"
                    )

                    // From Android R on, nothing is written here. The edit goes ahead only when
                    // the permission result reaches onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        songDataSource.requestModifyPermission(this, listOf(song.mediaUri))
                    } else {
                        // The write runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed before it finishes.
                        lifecycleScope.launch {
                            val result = songDataSource.updateAudioMetadata(
                                this@EditTagActivity,
                                it,
                                updatedTitle,
                                updatedArtist,
                                updatedGenre,
                                updatedYear,
                                updatedTrackNumber,
                                updatedDiskNumber
                            )
                            // A true result means the write succeeded, and the screen then closes.
                            // On false, the screen stays open so the user can try again.
                            if (result) {
                                showSuccessToastAndFinish()
                            } else {
                                Toast.makeText(
                                    this@EditTagActivity,
                                    "Failed to update metadata",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Log.d(
                            "ggggggg",
                            "New Metadata -> Title: $updatedTitle, Artist: $updatedArtist, Genre: $updatedGenre, Year: $updatedYear, Track: $updatedTrackNumber, Disc: $updatedDiskNumber"
                        )
                    }
                }
            }
        }
    }

    /**
     * Internal, so other code in the same module can trigger the success toast and close the
     * screen.
     */
    internal fun showSuccessToastAndFinish() {
        Toast.makeText(this, getString(R.string.file_updated_successfully), Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1002 is handled here. Any other request code falls through with no
        // action.
        when (requestCode) {
            // Result of the modify permission request
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    songItem?.let {
                        val fileToEdit = songDataSource.getPathFromUri(this, it.mediaUri!!)
                        // The fields are read again at result time, so the saved values are
                        // whatever the UI holds when permission is granted.
                        val updatedTitle = binding.txtTitle.editText?.text.toString()
                        val updatedArtist = binding.txtArtistName.editText?.text.toString()
                        val updatedGenre = binding.txtGenre.editText?.text.toString()
                        val yearText = binding.txtYear.editText?.text.toString()
                        val trackNumberText = binding.txtTrackNo.editText?.text.toString()
                        val diskNumberText = binding.txtDiscNo.editText?.text.toString()

                        val updatedYear = yearText.toIntOrNull()
                        val updatedTrackNumber = trackNumberText.toIntOrNull()
                        val updatedDiskNumber = diskNumberText.toIntOrNull()
                        Log.d("ggggggg", "result: $updatedGenre")
                        lifecycleScope.launch {
                            val result = songDataSource.updateAudioMetadata(
                                this@EditTagActivity,
                                fileToEdit!!,
                                updatedTitle,
                                updatedArtist,
                                updatedGenre,
                                updatedYear,
                                updatedTrackNumber,
                                updatedDiskNumber
                            )
                            if (result) {
                                showSuccessToastAndFinish()
                            } else {
                                Toast.makeText(
                                    this@EditTagActivity,
                                    "Failed to update metadata",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, "Modify permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.applySavedTheme(this)
        binding = ActivityEditTagBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Pads the root view by the system bar insets on every side. It then returns CONSUMED, so
        // child views do not apply the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsOverlay = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val leftInsetSystemBars = systemBarsOverlay.left
            val topInsetSystemBars = systemBarsOverlay.top
            val rightInsetSystemBars = systemBarsOverlay.right
            val bottomInsetSystemBars = systemBarsOverlay.bottom
            view.setPadding(
                leftInsetSystemBars,
                topInsetSystemBars,
                rightInsetSystemBars,
                bottomInsetSystemBars
            )
            WindowInsetsCompat.CONSUMED
        }

        // These watchers are attached before initSongItem, so its setText calls fire
        // afterTextChanged and show the clear icon on every field that gets a prefilled value.
        setupClearIcon(binding.txtTitle, binding.songName)
        setupClearIcon(binding.txtArtistName, binding.artistName)
        setupClearIcon(binding.txtGenre, binding.genre)
        setupClearIcon(binding.txtYear, binding.year)
        setupClearIcon(binding.txtDiscNo, binding.discNo)
        setupClearIcon(binding.txtTrackNo, binding.trackNo)

        initToolBar()
        setupSaveButton()
        // Must run after the binding is inflated, because it writes to the binding's views and
        // sets the cover listener.
        initSongItem()
    }
}
