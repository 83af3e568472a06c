/*
 * Reads and writes settings in one private SharedPreferences file, opened once in the constructor
 * under the name from Constants. Scalars are stored directly and read back with fixed defaults.
 * Song lists, equalizer integer lists and the tab map are stored as JSON through one Gson
 * instance, and sort choices are stored by enum constant name. Every setter uses apply(), so the
 * next getter sees the new value at once while the disk write happens in the background. List and
 * map getters deserialize a fresh object on each call, so changing a returned list alters nothing
 * stored until it is saved again.
 */
package com.cymero.music.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cymero.music.data.local.db.Song;
import com.cymero.music.utils.Constants;
import com.cymero.music.utils.SortBy;
import com.cymero.music.utils.SortOrder;
import com.cymero.music.utils.UriInstanceCreator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** The app's saved state: play queue and position, player, equalizer, sort, tabs and purchase. */
public class SharedPrefs {
    /**
     * Keys used only here; the others come from Constants and live in the same file.
     */
    private static final String PLAYING_QUEUE = "playing_queue", ALL_SONGS = "all_songs_data", CLEAR_QUEUE = "clear_queue_state",
            BAND_LEVELS = "equalizer_band_levels", CENTER_FREQS = "equalizer_center_freqs", TABS = "tab_visibility",
            SORT_IN_DETAIL = "sort_order_in_detail", SORT_BY_IN_DETAIL = "sort_by_in_detail", SORT_BY_GENRES = "sort_genres",
            ADS_REMOVED = "ads_removed", APP_PRICE = "app_price";
    private final SharedPreferences prefs;
    /**
     * A hierarchy adapter is needed because Uri is abstract and its real instances are subclasses;
     * UriInstanceCreator is registered for all of them.
     */
    private final Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(Uri.class, new UriInstanceCreator()).create();

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }

    private List<Song> songs(String key) {
        // A missing key reads as "[]", an empty list; a stored JSON null makes Gson return null,
        // which is replaced by an empty ArrayList, so this never returns null.
        List<Song> list = gson.fromJson(prefs.getString(key, "[]"), new TypeToken<List<Song>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public List<Song> getPlayingQueue() { return songs(PLAYING_QUEUE); }
    public void savePlayingQueue(List<Song> queue) { prefs.edit().putString(PLAYING_QUEUE, gson.toJson(queue)).apply(); }
    public List<Song> getAllSongsData() { return songs(ALL_SONGS); }
    public void saveAllSongsData(List<Song> songs) { prefs.edit().putString(ALL_SONGS, gson.toJson(songs)).apply(); }
    /**
     * With nothing saved, the position reads as 0 and the duration below reads as 0L.
     */
    public int getPosition() { return prefs.getInt(Constants.POSITION_KEY, 0); }
    public void savePosition(int position) { prefs.edit().putInt(Constants.POSITION_KEY, position).apply(); }
    public long getSavedCurrentSongDuration() { return prefs.getLong(Constants.CURRENT_SONG_DURATION_KEY, 0L); }
    public void saveCurrentSongDuration(long duration) { prefs.edit().putLong(Constants.CURRENT_SONG_DURATION_KEY, duration).apply(); }

    /** first: repeat mode, second: shuffle enabled. */
    public Pair<Integer, Boolean> restorePlayerState() {
        // With nothing saved, repeat mode reads as 0 and shuffle reads as off.
        return new Pair<>(prefs.getInt(Constants.REPEAT_MODE_KEY, 0), prefs.getBoolean(Constants.SHUFFLE_MODE_KEY, false));
    }
    public void savePlayerState(int repeatMode, boolean shuffleModeEnabled) {
        // Both values go through one editor, so they are applied together.
        prefs.edit().putInt(Constants.REPEAT_MODE_KEY, repeatMode).putBoolean(Constants.SHUFFLE_MODE_KEY, shuffleModeEnabled).apply();
    }
    /**
     * Turns off only shuffle; the saved repeat mode stays.
     */
    public void disableShuffleMode() { prefs.edit().putBoolean(Constants.SHUFFLE_MODE_KEY, false).apply(); }
    public boolean getClearQueueState() { return prefs.getBoolean(CLEAR_QUEUE, false); }
    public void setClearQueueState(boolean clear) { prefs.edit().putBoolean(CLEAR_QUEUE, clear).apply(); }

    public boolean getEqualizerEnabled() { return prefs.getBoolean(Constants.EQUALIZER_ENABLED_KEY, false); }
    public void setEqualizerEnabled(boolean enabled) { prefs.edit().putBoolean(Constants.EQUALIZER_ENABLED_KEY, enabled).apply(); }
    public int getEqualizerPreset() { return prefs.getInt(Constants.EQUALIZER_PRESET_KEY, 0); }
    public void setEqualizerPreset(int preset) { prefs.edit().putInt(Constants.EQUALIZER_PRESET_KEY, preset).apply(); }
    /**
     * Returns null when no level string has been saved, unlike the getters around it.
     */
    public String getEqualizerEQLevel() { return prefs.getString(Constants.EQUALIZER_EQ_LEVEL_KEY, null); }
    public void setEqualizerEQLevel(String range) { prefs.edit().putString(Constants.EQUALIZER_EQ_LEVEL_KEY, range).apply(); }
    public List<Integer> getBandLevelListEqualizer() { return ints(BAND_LEVELS); }
    public List<Integer> getCenterFreqListEqualizer() { return ints(CENTER_FREQS); }
    public void saveListsEqualizerParams(List<Integer> bandLevels, List<Integer> centerFreqs) {
        // Both lists are written in one edit, so they are applied together.
        prefs.edit().putString(BAND_LEVELS, gson.toJson(bandLevels)).putString(CENTER_FREQS, gson.toJson(centerFreqs)).apply();
    }
    public void setBandLevel(int band, int level) {
        // Reads the whole saved list, replaces one entry and writes the whole list back.
        List<Integer> levels = getBandLevelListEqualizer();
        // Only a band below the saved list's size is stored. For example, with 5 saved levels,
        // band 5 is dropped; before saveListsEqualizerParams runs, the list is empty and every
        // call is dropped.
        if (band >= levels.size()) return;
        levels.set(band, level);
        prefs.edit().putString(BAND_LEVELS, gson.toJson(levels)).apply();
    }
    private List<Integer> ints(String key) {
        // A missing key reads as "[]", which gives an empty ArrayList.
        return gson.fromJson(prefs.getString(key, "[]"), new TypeToken<ArrayList<Integer>>() {}.getType());
    }
    public boolean getBassBoostEnabled() { return prefs.getBoolean(Constants.BASS_BOOST_ENABLED_KEY, false); }
    public void setBassBoostEnabled(boolean enabled) { prefs.edit().putBoolean(Constants.BASS_BOOST_ENABLED_KEY, enabled).apply(); }
    public int getBassBoostStrength() { return prefs.getInt(Constants.BASS_BOOST_STRENGTH_KEY, 0); }
    public void setBassBoostStrength(int strength) { prefs.edit().putInt(Constants.BASS_BOOST_STRENGTH_KEY, strength).apply(); }
    public boolean getSurroundSoundEnabled() { return prefs.getBoolean(Constants.SURROUND_SOUND_ENABLED_KEY, false); }
    public void setSurroundSoundEnabled(boolean enabled) { prefs.edit().putBoolean(Constants.SURROUND_SOUND_ENABLED_KEY, enabled).apply(); }
    public int getSurroundSoundStrength() { return prefs.getInt(Constants.SURROUND_SOUND_STRENGTH_KEY, 0); }
    public void setSurroundSoundStrength(int strength) { prefs.edit().putInt(Constants.SURROUND_SOUND_STRENGTH_KEY, strength).apply(); }

    /**
     * Unset keys read as ASCENDING or TITLE; a stored string that names no constant makes valueOf
     * throw IllegalArgumentException.
     */
    private SortOrder order(String key) { return SortOrder.valueOf(prefs.getString(key, SortOrder.ASCENDING.name())); }
    private SortBy by(String key) { return SortBy.valueOf(prefs.getString(key, SortBy.TITLE.name())); }
    /**
     * Stores name(), the exact form that valueOf parses back in order() and by(), so renaming an
     * enum constant makes old saved values unreadable.
     */
    private void put(String key, Enum<?> value) { prefs.edit().putString(key, value.name()).apply(); }
    public SortOrder getSortOrder() { return order(Constants.KEY_SORT_ORDER); }
    public void saveSortOrder(SortOrder order) { put(Constants.KEY_SORT_ORDER, order); }
    public SortBy getSortBy() { return by(Constants.KEY_SORT_BY); }
    public void saveSortBy(SortBy sortBy) { put(Constants.KEY_SORT_BY, sortBy); }
    public SortOrder getSortOrderAlbum() { return order(Constants.KEY_SORT_ORDER_ALBUM); }
    public void saveSortOrderAlbum(SortOrder order) { put(Constants.KEY_SORT_ORDER_ALBUM, order); }
    public SortBy getSortByAlbum() { return by(Constants.KEY_SORT_BY_ALBUM); }
    public void saveSortByAlbum(SortBy sortBy) { put(Constants.KEY_SORT_BY_ALBUM, sortBy); }
    public SortOrder getSortOrderArtist() { return order(Constants.KEY_SORT_ORDER_ARTIST); }
    public void saveSortOrderArtist(SortOrder order) { put(Constants.KEY_SORT_ORDER_ARTIST, order); }
    public SortBy getSortByArtist() { return by(Constants.KEY_SORT_BY_ARTIST); }
    public void saveSortByArtist(SortBy sortBy) { put(Constants.KEY_SORT_BY_ARTIST, sortBy); }
    public SortOrder getSortOrderGenres() { return order(Constants.KEY_SORT_ORDER_GENRES); }
    public void saveSortOrderGenres(SortOrder order) { put(Constants.KEY_SORT_ORDER_GENRES, order); }
    /**
     * Genre sort-by uses a key declared here, while genre sort order uses a Constants key.
     */
    public SortBy getSortByGenres() { return by(SORT_BY_GENRES); }
    public SortOrder getSortOrderFolder() { return order(Constants.KEY_SORT_ORDER_FOLDER); }
    public SortBy getSortByFolder() { return by(Constants.KEY_SORT_BY_FOLDER); }
    public SortOrder getSortOrderInDetail() { return order(SORT_IN_DETAIL); }
    public SortBy getSortTitleInDetail() { return by(SORT_BY_IN_DETAIL); }
    public void saveSortOrderInDetail(SortOrder order) { put(SORT_IN_DETAIL, order); }
    public void saveSortTitleInDetail(SortBy sortBy) { put(SORT_BY_IN_DETAIL, sortBy); }
    /**
     * Playlist order is a plain string, not an enum, and defaults to Constants.PLAYLIST_A_Z.
     */
    public String getPlaylistSortOrder() { return prefs.getString(Constants.PLAYLIST_SORT_ORDER, Constants.PLAYLIST_A_Z); }

    public int getLastSelectedTab() { return prefs.getInt(Constants.SELECT_TAB_POSITION, 0); }
    public void setLastSelectedTab(int position) { prefs.edit().putInt(Constants.SELECT_TAB_POSITION, position).apply(); }
    public Map<String, Boolean> getTabVisibility() {
        // A missing key reads as "{}", an empty map; LinkedHashMap keeps the key order of the
        // stored JSON, which setTabVisibility wrote in the iteration order of the map it was
        // given.
        Map<String, Boolean> map = gson.fromJson(prefs.getString(TABS, "{}"), new TypeToken<LinkedHashMap<String, Boolean>>() {}.getType());
        return map;
    }
    public void setTabVisibility(Map<String, Boolean> visibility) { prefs.edit().putString(TABS, gson.toJson(visibility)).apply(); }
    /** Names of the tabs switched on. */
    public List<String> getVisibleTabs() {
        List<String> tabs = new ArrayList<>();
        // Entries are visited in stored order, so the returned names keep the saved tab order; for
        // example, {Songs=true, Albums=false, Artists=true} gives [Songs, Artists].
        for (Map.Entry<String, Boolean> e : getTabVisibility().entrySet()) if (e.getValue()) tabs.add(e.getKey());
        return tabs;
    }

    /**
     * Reads false until a purchase state has been saved.
     */
    public boolean isAdRemoved(Context context) { return prefs.getBoolean(ADS_REMOVED, false); }
    public void setRemoveAds(Context context, boolean removed) { prefs.edit().putBoolean(ADS_REMOVED, removed).apply(); }
    public void setAppPrice(Context context, String price) { prefs.edit().putString(APP_PRICE, price).apply(); }
}
