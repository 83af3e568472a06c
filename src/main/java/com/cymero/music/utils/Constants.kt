/*
 * Holds the shared keys, labels and codes that the app's code passes around: preference and
 * intent-extra keys, database and table names, tab titles, sort-order fragments and request codes.
 * It holds no state. Every member is a compile-time const except playlistOrder. Code that stores a
 * value and code that reads it back agree by using the same constant here instead of repeating the
 * string.
 */
package com.cymero.music.utils

object Constants {

    /**
     * These two Int keys reuse the values 0 and 1, as do SONG_DELETE and DETAIL_FOLDER_SONG_DELETE
     * below, so a value is only meaningful within its own group.
     */
    const val SINGLE_SONG_KEY = 0
    const val MULTIPLE_SONG_KEY = 1
    const val OBJECT_SONG_KEY = "object_song_key"
    const val POSITION_KEY = "com.cymero.music.position"
    const val REPEAT_MODE_KEY = "repeat_mode"
    const val SHUFFLE_MODE_KEY = "shuffle_mode_enabled"
    const val CURRENT_SONG_DURATION_KEY = "com.cymero.music.currentSongDurationKey"
    const val CREATE_NEW_PLAYLIST = "Create New Playlist"
    const val PLAYLIST_SONG_COUNT = "playlist_song_count"
    /**
     * This and the A-Z/Z-A values below have the shape of SQL ORDER BY fragments: a column name,
     * optionally followed by DESC for descending order.
     */
    const val PLAYLIST_SONG_COUNT_DESC = "playlist_song_count DESC"

    const val SONG_DATABASE = "song_database"
    /**
     * Private, so it only feeds the derived constants. String templates made of const values are
     * still const, e.g. NOTIFICATION_CHANNEL_ID becomes "com.cymero.music.Music Player".
     */
    private const val packageName = "com.cymero.music"
    const val NOTIFICATION_CHANNEL_ID = "$packageName.Music Player"
    const val NOTIFICATION_CHANNEL_NAME = "$packageName.Music"
    const val NOTIFICATION_ID = 1
    const val REQ_CODE = 0

    const val PREF_NAME = "$packageName.SHARED_PREF"
    const val SONG_TABLE = "song_table"
    const val LAST_OPEN_SCREEN = "last_open_screen"

    const val EXCLUDED_FOLDERS = "$packageName.excluded_folders"
    const val FAVOURITE_SONGS = "$packageName.favorite_songs"

    const val SAVE_CURRENT_SONG_KEY = "Save currently playing song"

    // table
    const val FAVORITE = "Favorite"
    const val RECENTLY_ADD = "Recently Added"
    const val RECENTLY_PLAYED = "Recently Played"
    const val MOSTLY_PLAYED = "Mostly Played"
    /**
     * Not const, since const allows only primitives and String, so this list is built when the
     * object is first initialized. Three of its entries reuse the constants above, so their text
     * matches those labels exactly.
     */
    val playlistOrder = listOf(
        "Favorites",
        RECENTLY_ADD,
        RECENTLY_PLAYED,
        MOSTLY_PLAYED
    )

    const val SORT_ORDER = "$packageName.sortOrderType"
    const val EXTRA_TYPE_PLAYLIST = "extra_type_playlist"
    const val SONGS_TYPE = "songs"
    const val ALBUM_TYPE = "album"
    const val ARTIST_TYPE = "artist"
    const val PLAYLIST_TYPE = "playlist"
    const val GENRE_TYPE = "genre"
    const val FOLDER_TYPE = "folder"
    const val EQUALIZER_ENABLED_KEY = "equalizer_enabled"
    const val EQUALIZER_PRESET_KEY = "equalizer_preset"
    const val EQUALIZER_EQ_LEVEL_KEY = "equalizer_eq_level"
    const val EQUALIZER_PARAMS_KEY = "equalizer_params"
    const val BASS_BOOST_ENABLED_KEY = "bass_boost_enabled"
    const val BASS_BOOST_STRENGTH_KEY = "bass_boost_strength"
    /**
     * A prefix rather than a complete key; it ends in an underscore so that a suffix can follow
     * it.
     */
    const val KEY_EQUALIZER_BAND_PREFIX = "equalizer_band_"
    const val SURROUND_SOUND_ENABLED_KEY = "surround_sound_enabled"
    const val SURROUND_SOUND_STRENGTH_KEY = "surround_sound_strength"

    const val SONG_TAB = "Songs"
    const val ALBUM_TAB = "Albums"
    const val ARTIST_TAB = "Artists"
    const val PLAYLIST_TAB = "Playlists"
    const val GENRE_TAB = "Genres"
    const val FOLDER_TAB = "Folders"

    const val SELECT_TAB_POSITION = "select_tab_position"

    const val KEY_SORT_BY = "sort_by"
    const val KEY_SORT_BY_ALBUM = "sort_album"
    const val KEY_SORT_BY_ARTIST = "sort_artist"
    const val KEY_SORT_BY_FOLDER = "sort_foder"
    const val KEY_SORT_ORDER = "sort_order"
    const val KEY_SORT_ORDER_ALBUM = "sort_order_album"
    const val KEY_SORT_ORDER_ARTIST = "sort_order_artist"
    const val KEY_SORT_ORDER_FOLDER = "sort_order_folder"
    const val KEY_SORT_ORDER_GENRES = "sort_order_genres"

    const val GENRE_SORT_ORDER = "genre_sort_order"
    const val PLAYLIST_SORT_ORDER = "playlist_sort_order"

    const val PLAYLIST_A_Z = "name"
    const val PLAYLIST_Z_A = "name DESC"
    /**
     * Same value as PLAYLIST_Z_A; both sort by a name column in descending order.
     */
    const val ALBUM_Z_A = "name DESC"
    const val GENRE_A_Z = "name"
    /**
     * The codes 0 to 3 tell apart the places a song delete can come from; each value in this group
     * is distinct.
     */
    const val SONG_DELETE = 0
    const val DETAIL_FOLDER_SONG_DELETE = 1
    const val ALBUM_ARTIST_DETAIL_SONG_DELETE = 2
    const val SEARCH_MUSIC_SONG_DELETE = 3

    // Permission
    const val REQUEST_READ_MEDIA_AUDIO = 11
    const val REQUEST_WRITE_EXTERNAL_STORAGE = 10
    const val REQUEST_CODE_RINGTONE_PERMISSION = 1001

    const val FOLDER_DETAIL_KEY = "folder_detail_key"

    /**
     * Standard SQL sort keywords, matching the DESC suffix used in the fragments above.
     */
    const val ASCENDING = "ASC"
    const val DESCENDING = "DESC"

    const val ACTION_SET_SLEEP_TIMER = "com.example.yourapp.SET_SLEEP_TIMER"
    const val EXTRA_SLEEP_TIMER_MINUTES = "EXTRA_SLEEP_TIMER_MINUTES"
}
