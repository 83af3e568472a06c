package com.cymero.music.extensions

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.media.RingtoneManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.ui.activity.EditTagActivity
import com.google.android.material.textfield.TextInputLayout
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.wav
import com.cymero.music.viewmodel.SharedViewModel
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongOptionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dir: File = Files.createTempDirectory("music").toFile()
    private lateinit var datasource: SongsDatasource
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun library() {
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Ann", "First")
        datasource = mediaStoreDatasource(context, dir)
    }

    @Test
    fun shareHandsTheChooserContentUrisOfTheFiles() {
        val songs = datasource.getAllSongList()
        activity.shareAudioFiles(songs)
        val uris = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("com.cymero.music.fileprovider", "com.cymero.music.fileprovider"), uris.map { it.authority })
        uris.zip(songs).forEach { (uri, song) ->
            assertArrayEquals(File(song.path!!).readBytes(), activity.contentResolver.openInputStream(uri)!!.readBytes())
        }
        activity.shareSong(songs[0])
        val one = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(songs[0].mediaUri, one.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun deleteRemovesTheFileFromDiskAndLibrary() {
        val shared = ViewModelProvider(activity)[SharedViewModel::class.java]
        val song = datasource.getAllSongList().first { it.title == "Alpha" }
        activity.performDeleteTracks(mutableListOf(song), datasource, shared)
        for (i in 1..1000) if (shared.updatedDeleteData.value != true) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertFalse(File(song.path!!).exists())
        assertEquals(listOf("Beta"), datasource.getAllSongList().map { it.title })
    }

    @Test
    fun tagEditIsWrittenAfterTheModifyRequestAndANonNumericYearWritesNone() {
        val song = datasource.getAllSongList().first { it.title == "Alpha" }
        val edit = Robolectric.buildActivity(EditTagActivity::class.java,
            Intent(context, EditTagActivity::class.java).putExtra("object_song_key", song)).setup().get()
        assertEquals("Alpha", edit.findViewById<TextInputLayout>(R.id.txt_title).editText!!.text.toString())
        edit.findViewById<TextInputLayout>(R.id.txt_title).editText!!.setText("Delta")
        edit.findViewById<TextInputLayout>(R.id.txt_track_no).editText!!.setText("4")
        edit.findViewById<TextInputLayout>(R.id.txt_year).editText!!.setText("19x9")
        edit.findViewById<View>(R.id.button_save).performClick()
        shadowOf(edit).callOnActivityResult(1002, Activity.RESULT_OK, null)
        for (i in 1..1000) if (!edit.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals("Delta", datasource.getTitleFromMetadata(song.path!!))
        assertEquals(4, datasource.getTrackNumberFromMetadata(song.path!!))
        assertEquals(0, datasource.getYearFromMetadata(song.path!!))
    }

    @Test
    fun ringtoneSettingNamesTheSong() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        val song = datasource.getAllSongList().first { it.title == "Beta" }
        activity.requestPermissionsForRingtone(song)
        val uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)!!
        activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Beta", it.getString(0))
        }
    }
}
