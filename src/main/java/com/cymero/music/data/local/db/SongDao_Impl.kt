/*
 * Maps Song objects to and from the songs table of a Room database, implementing SongDao with
 * hand-bound SQLite statements. Four entity adapters built in init turn a Song into ordered
 * statement parameters, and all of them share one UriConverter for the two Uri columns. The
 * adapters are a plain insert, an insert-or-replace, a delete by key and an update by key. Write
 * methods run inside performSuspending in a writable transaction. Reads resolve column positions
 * by name, step through rows and rebuild each Song in the same field order the adapters bind. Two
 * reads stream as Flow or LiveData and re-run on table changes, and one reads once.
 */
package com.cymero.music.data.local.db

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.cymero.music.utils.UriConverter
import kotlinx.coroutines.flow.Flow

/**
 * Holds the database handle and the four statement adapters for the lifetime of the DAO, and every
 * method uses them. The adapters' SQL strings, their bind positions and the read mapping must
 * therefore stay in step with the songs table's 22 columns. The suppression silences cast and
 * redundant-visibility warnings in the body.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class SongDao_Impl(
  __db: RoomDatabase,
) : SongDao {
  /**
   * Every statement in this class runs through this handle. performSuspending, createFlow and the
   * invalidation tracker use it to get connections and to learn which tables changed.
   */
  private val __db: RoomDatabase

  /**
   * Kotlin runs init blocks and property initializers in declaration order, so this handle is set
   * before the adapter init block further down runs.
   */
  init {
    this.__db = __db
  }

  /**
   * Used by insertSong. OR ABORT makes a constraint clash, such as a second row with the same
   * song_key, fail the statement and roll back that call's transaction instead of overwriting the
   * existing row.
   */
  private val __insertAdapterOfSong: EntityInsertAdapter<Song>

  /**
   * Shared by all three row-writing adapters, deleteSongByPlaylistAndUri and every read. It is
   * assigned in the init block just after the first adapter object is built.
   */
  private val __uriConverter: UriConverter

  /**
   * Used by insertSongs. On a unique-constraint clash the old row is removed and the new one
   * written. A Song that already carries its stored song_key therefore overwrites that row rather
   * than failing the batch.
   */
  private val __insertAdapterOfSong_1: EntityInsertAdapter<Song>

  /**
   * Matches on song_key alone, so every other field of the Song passed in is ignored.
   */
  private val __deleteAdapterOfSong: EntityDeleteOrUpdateAdapter<Song>

  /**
   * Rewrites every column of the row whose song_key equals the entity's key. A Song whose key
   * matches no row changes nothing and raises no error.
   */
  private val __updateAdapterOfSong: EntityDeleteOrUpdateAdapter<Song>
  /**
   * Builds the four adapters once per DAO instance. Each pairs a fixed SQL string with a bind
   * function that fills that string's placeholders from one Song.
   */
  init {
    // The bind order below must match the 22 columns named in this query, position by position.
    // Adding a field to Song means changing this query, its bind function, the other two adapter
    // queries and the read mapping together.
    this.__insertAdapterOfSong = object : EntityInsertAdapter<Song>() {
      // nullif(?, 0) turns a song_key of 0 into NULL. A Song with key 0 is therefore written with
      // a NULL key rather than the literal 0, while any other key is stored as given.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `songs` (`song_key`,`playlist_creator_id`,`mediaId`,`mediaIndex`,`artistId`,`albumId`,`mediaUri`,`artworkUri`,`title`,`artist`,`album`,`folder`,`duration`,`date`,`isFavorite`,`songOrder`,`path`,`genre`,`year`,`discNumber`,`trackNumber`,`playCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Runs once per entity. Nullable fields bind NULL when absent, and non-null fields bind
      // directly, with no NULL branch.
      protected override fun bind(statement: SQLiteStatement, entity: Song) {
        // This value feeds the nullif at position 1, so a key of 0 here means the row is written
        // without an explicit key.
        statement.bindLong(1, entity.songPrimaryKey)
        val _tmpPlaylistCreatorId: Long? = entity.playlistCreatorId
        if (_tmpPlaylistCreatorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPlaylistCreatorId)
        }
        statement.bindText(3, entity.mediaId)
        // Int fields widen with toLong because the statement binds integers as 64-bit values;
        // widening loses nothing.
        statement.bindLong(4, entity.mediaIndex.toLong())
        statement.bindLong(5, entity.artistId)
        statement.bindLong(6, entity.albumId)
        // What is stored is the converter's String, not the Uri itself. The mediaUri filters in
        // the delete methods compare against this text form.
        val _tmpMediaUri: String? = __uriConverter.fromUri(entity.mediaUri)
        if (_tmpMediaUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaUri)
        }
        // The artwork Uri follows the same rule as the media Uri: a null Uri, or one the converter
        // maps to null, is stored as NULL.
        val _tmpArtworkUri: String? = __uriConverter.fromUri(entity.artworkUri)
        if (_tmpArtworkUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpArtworkUri)
        }
        statement.bindText(9, entity.title)
        statement.bindText(10, entity.artist)
        statement.bindText(11, entity.album)
        val _tmpFolder: String? = entity.folder
        if (_tmpFolder == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFolder)
        }
        statement.bindLong(13, entity.duration)
        val _tmpDate: Long? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDate)
        }
        // Boolean? is kept in three states: true binds 1, false binds 0 and null binds NULL. Reads
        // map back with any non-zero value as true.
        val _tmp: Int? = entity.isFavorite?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp.toLong())
        }
        // songOrder has no NULL branch because the field is a non-null Int. A Song always writes a
        // concrete order value.
        statement.bindLong(16, entity.songOrder.toLong())
        val _tmpPath: String? = entity.path
        if (_tmpPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPath)
        }
        val _tmpGenre: String? = entity.genre
        if (_tmpGenre == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpGenre)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpYear.toLong())
        }
        val _tmpDiscNumber: Int? = entity.discNumber
        if (_tmpDiscNumber == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpDiscNumber.toLong())
        }
        val _tmpTrackNumber: Int? = entity.trackNumber
        if (_tmpTrackNumber == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpTrackNumber.toLong())
        }
        // This is the last column, and position 22 is also the final placeholder in the VALUES
        // list. A new column would become position 23 here.
        statement.bindLong(22, entity.playCount.toLong())
      }
    }
    // Assigned after the first adapter object exists. That is fine because bind reads this field
    // only when a statement executes, and no statement can run before the constructor finishes.
    this.__uriConverter = UriConverter()
    this.__insertAdapterOfSong_1 = object : EntityInsertAdapter<Song>() {
      // Same 22-column layout and nullif key handling as the plain insert; only the conflict
      // clause differs, so a clash replaces the row instead of aborting.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `songs` (`song_key`,`playlist_creator_id`,`mediaId`,`mediaIndex`,`artistId`,`albumId`,`mediaUri`,`artworkUri`,`title`,`artist`,`album`,`folder`,`duration`,`date`,`isFavorite`,`songOrder`,`path`,`genre`,`year`,`discNumber`,`trackNumber`,`playCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding is identical to the plain insert adapter. Keep the two in step when Song changes,
      // or the two insert paths will store different data.
      protected override fun bind(statement: SQLiteStatement, entity: Song) {
        statement.bindLong(1, entity.songPrimaryKey)
        val _tmpPlaylistCreatorId: Long? = entity.playlistCreatorId
        if (_tmpPlaylistCreatorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPlaylistCreatorId)
        }
        statement.bindText(3, entity.mediaId)
        statement.bindLong(4, entity.mediaIndex.toLong())
        statement.bindLong(5, entity.artistId)
        statement.bindLong(6, entity.albumId)
        val _tmpMediaUri: String? = __uriConverter.fromUri(entity.mediaUri)
        if (_tmpMediaUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaUri)
        }
        val _tmpArtworkUri: String? = __uriConverter.fromUri(entity.artworkUri)
        if (_tmpArtworkUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpArtworkUri)
        }
        statement.bindText(9, entity.title)
        statement.bindText(10, entity.artist)
        statement.bindText(11, entity.album)
        val _tmpFolder: String? = entity.folder
        if (_tmpFolder == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFolder)
        }
        statement.bindLong(13, entity.duration)
        val _tmpDate: Long? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDate)
        }
        // Example: a Song with isFavorite = false binds 0 here, so getFavoriteSongs will not list
        // that row after this insert.
        val _tmp: Int? = entity.isFavorite?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp.toLong())
        }
        statement.bindLong(16, entity.songOrder.toLong())
        val _tmpPath: String? = entity.path
        if (_tmpPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPath)
        }
        val _tmpGenre: String? = entity.genre
        if (_tmpGenre == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpGenre)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpYear.toLong())
        }
        val _tmpDiscNumber: Int? = entity.discNumber
        if (_tmpDiscNumber == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpDiscNumber.toLong())
        }
        val _tmpTrackNumber: Int? = entity.trackNumber
        if (_tmpTrackNumber == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpTrackNumber.toLong())
        }
        statement.bindLong(22, entity.playCount.toLong())
      }
    }
    this.__deleteAdapterOfSong = object : EntityDeleteOrUpdateAdapter<Song>() {
      protected override fun createQuery(): String =
          "DELETE FROM `songs` WHERE `song_key` = ?"

      // Only the key is bound. handle reports how many rows it removed, and deleteSong discards
      // that count.
      protected override fun bind(statement: SQLiteStatement, entity: Song) {
        statement.bindLong(1, entity.songPrimaryKey)
      }
    }
    this.__updateAdapterOfSong = object : EntityDeleteOrUpdateAdapter<Song>() {
      // SET rewrites song_key as well, so the key is needed twice: 22 values for SET and a 23rd
      // for WHERE.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `songs` SET `song_key` = ?,`playlist_creator_id` = ?,`mediaId` = ?,`mediaIndex` = ?,`artistId` = ?,`albumId` = ?,`mediaUri` = ?,`artworkUri` = ?,`title` = ?,`artist` = ?,`album` = ?,`folder` = ?,`duration` = ?,`date` = ?,`isFavorite` = ?,`songOrder` = ?,`path` = ?,`genre` = ?,`year` = ?,`discNumber` = ?,`trackNumber` = ?,`playCount` = ? WHERE `song_key` = ?"

      // Positions 1 to 22 mirror the insert adapters exactly; the only extra binding is position
      // 23.
      protected override fun bind(statement: SQLiteStatement, entity: Song) {
        statement.bindLong(1, entity.songPrimaryKey)
        val _tmpPlaylistCreatorId: Long? = entity.playlistCreatorId
        if (_tmpPlaylistCreatorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPlaylistCreatorId)
        }
        statement.bindText(3, entity.mediaId)
        statement.bindLong(4, entity.mediaIndex.toLong())
        statement.bindLong(5, entity.artistId)
        statement.bindLong(6, entity.albumId)
        val _tmpMediaUri: String? = __uriConverter.fromUri(entity.mediaUri)
        if (_tmpMediaUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaUri)
        }
        val _tmpArtworkUri: String? = __uriConverter.fromUri(entity.artworkUri)
        if (_tmpArtworkUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpArtworkUri)
        }
        statement.bindText(9, entity.title)
        statement.bindText(10, entity.artist)
        statement.bindText(11, entity.album)
        val _tmpFolder: String? = entity.folder
        if (_tmpFolder == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFolder)
        }
        statement.bindLong(13, entity.duration)
        val _tmpDate: Long? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDate)
        }
        val _tmp: Int? = entity.isFavorite?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp.toLong())
        }
        statement.bindLong(16, entity.songOrder.toLong())
        val _tmpPath: String? = entity.path
        if (_tmpPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPath)
        }
        val _tmpGenre: String? = entity.genre
        if (_tmpGenre == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpGenre)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpYear.toLong())
        }
        val _tmpDiscNumber: Int? = entity.discNumber
        if (_tmpDiscNumber == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpDiscNumber.toLong())
        }
        val _tmpTrackNumber: Int? = entity.trackNumber
        if (_tmpTrackNumber == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpTrackNumber.toLong())
        }
        statement.bindLong(22, entity.playCount.toLong())
        // Binds the WHERE key. Position 1 writes that same value back, so this adapter never
        // changes a row's key.
        statement.bindLong(23, entity.songPrimaryKey)
      }
    }
  }

  /**
   * Runs the plain insert on a writable connection inside a transaction (the false, true
   * arguments). A clash on song_key makes the call throw, and nothing is written.
   */
  public override suspend fun insertSong(song: Song): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSong.insert(_connection, song)
  }

  /**
   * Inserts the whole list through the replace adapter in one transaction. If any row fails
   * part-way, the rows already written in this call roll back too. An empty list writes no rows.
   */
  public override suspend fun insertSongs(songs: List<Song>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSong_1.insert(_connection, songs)
  }

  /**
   * Removes the row whose song_key matches the given Song. Matching no row is not an error and
   * leaves the table unchanged.
   */
  public override suspend fun deleteSong(song: Song): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfSong.handle(_connection, song)
  }

  /**
   * The returned Flow runs this query when collected and again after each write to songs, and
   * every emission is the full table. The false argument means the read is not wrapped in a
   * transaction.
   */
  public override fun getAllSongs(): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM songs"
    // The array lists the tables whose changes re-trigger the query, so writes to any other table
    // do not cause a new emission.
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column position is looked up by name once per run, before any row is read, so the
        // table's physical column order does not matter. A missing column throws here.
        val _columnIndexOfSongKey: Int = getColumnIndexOrThrow(_stmt, "song_key")
        val _columnIndexOfPlaylistCreatorId: Int = getColumnIndexOrThrow(_stmt, "playlist_creator_id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfMediaIndex: Int = getColumnIndexOrThrow(_stmt, "mediaIndex")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfMediaUri: Int = getColumnIndexOrThrow(_stmt, "mediaUri")
        val _columnIndexOfArtworkUri: Int = getColumnIndexOrThrow(_stmt, "artworkUri")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
        val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfSongOrder: Int = getColumnIndexOrThrow(_stmt, "songOrder")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDiscNumber: Int = getColumnIndexOrThrow(_stmt, "discNumber")
        val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
        // An empty table yields an empty list, never null.
        val _result: MutableList<Song> = mutableListOf()
        // step() advances one row and returns false after the last, which ends the loop.
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongPrimaryKey: Long
          _tmpSongPrimaryKey = _stmt.getLong(_columnIndexOfSongKey)
          val _tmpPlaylistCreatorId: Long?
          if (_stmt.isNull(_columnIndexOfPlaylistCreatorId)) {
            _tmpPlaylistCreatorId = null
          } else {
            _tmpPlaylistCreatorId = _stmt.getLong(_columnIndexOfPlaylistCreatorId)
          }
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpMediaIndex: Int
          // The value is read as a 64-bit integer and narrowed with toInt. A value beyond Int
          // range keeps only its low 32 bits; for example, 4294967297 becomes 1.
          _tmpMediaIndex = _stmt.getLong(_columnIndexOfMediaIndex).toInt()
          val _tmpArtistId: Long
          _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId)
          val _tmpAlbumId: Long
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId)
          val _tmpMediaUri: String?
          if (_stmt.isNull(_columnIndexOfMediaUri)) {
            _tmpMediaUri = null
          } else {
            _tmpMediaUri = _stmt.getText(_columnIndexOfMediaUri)
          }
          // The NULL check above runs first, so the converter receives null rather than text for
          // an empty column.
          val _tmp: Uri?
          _tmp = __uriConverter.toUri(_tmpMediaUri)
          val _tmpArtworkUri: String?
          if (_stmt.isNull(_columnIndexOfArtworkUri)) {
            _tmpArtworkUri = null
          } else {
            _tmpArtworkUri = _stmt.getText(_columnIndexOfArtworkUri)
          }
          val _tmp_1: Uri?
          _tmp_1 = __uriConverter.toUri(_tmpArtworkUri)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtist: String
          _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          val _tmpAlbum: String
          _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
          val _tmpFolder: String?
          if (_stmt.isNull(_columnIndexOfFolder)) {
            _tmpFolder = null
          } else {
            _tmpFolder = _stmt.getText(_columnIndexOfFolder)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          // This reverses the bind mapping: NULL stays null, 0 is false and any other number is
          // true. For example, a stored 2 reads back as true.
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpSongOrder: Int
          _tmpSongOrder = _stmt.getLong(_columnIndexOfSongOrder).toInt()
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpGenre: String?
          if (_stmt.isNull(_columnIndexOfGenre)) {
            _tmpGenre = null
          } else {
            _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          }
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpDiscNumber: Int?
          if (_stmt.isNull(_columnIndexOfDiscNumber)) {
            _tmpDiscNumber = null
          } else {
            _tmpDiscNumber = _stmt.getLong(_columnIndexOfDiscNumber).toInt()
          }
          val _tmpTrackNumber: Int?
          if (_stmt.isNull(_columnIndexOfTrackNumber)) {
            _tmpTrackNumber = null
          } else {
            _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
          }
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          // Arguments follow the Song constructor's positional order, which matches the adapters'
          // column order. Swapping two fields of the same type, such as artist and album, would
          // still compile but read values into the wrong fields.
          _item =
              Song(_tmpSongPrimaryKey,_tmpPlaylistCreatorId,_tmpMediaId,_tmpMediaIndex,_tmpArtistId,_tmpAlbumId,_tmp,_tmp_1,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpFolder,_tmpDuration,_tmpDate,_tmpIsFavorite,_tmpSongOrder,_tmpPath,_tmpGenre,_tmpYear,_tmpDiscNumber,_tmpTrackNumber,_tmpPlayCount)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even if mapping a row throws, so a failed run does not leave the prepared statement
        // open.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getAllSongs, but filters in SQL. Only rows whose isFavorite is
   * exactly 1 match, so rows holding NULL or 0 are left out.
   */
  public override fun getFavoriteSongs(): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM songs WHERE isFavorite = 1"
    // Invalidation is per table, so this also re-runs after writes that touch only non-favorite
    // rows. An emission can therefore repeat the previous list unchanged.
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSongKey: Int = getColumnIndexOrThrow(_stmt, "song_key")
        val _columnIndexOfPlaylistCreatorId: Int = getColumnIndexOrThrow(_stmt, "playlist_creator_id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfMediaIndex: Int = getColumnIndexOrThrow(_stmt, "mediaIndex")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfMediaUri: Int = getColumnIndexOrThrow(_stmt, "mediaUri")
        val _columnIndexOfArtworkUri: Int = getColumnIndexOrThrow(_stmt, "artworkUri")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
        val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfSongOrder: Int = getColumnIndexOrThrow(_stmt, "songOrder")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDiscNumber: Int = getColumnIndexOrThrow(_stmt, "discNumber")
        val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongPrimaryKey: Long
          _tmpSongPrimaryKey = _stmt.getLong(_columnIndexOfSongKey)
          val _tmpPlaylistCreatorId: Long?
          if (_stmt.isNull(_columnIndexOfPlaylistCreatorId)) {
            _tmpPlaylistCreatorId = null
          } else {
            _tmpPlaylistCreatorId = _stmt.getLong(_columnIndexOfPlaylistCreatorId)
          }
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpMediaIndex: Int
          _tmpMediaIndex = _stmt.getLong(_columnIndexOfMediaIndex).toInt()
          val _tmpArtistId: Long
          _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId)
          val _tmpAlbumId: Long
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId)
          val _tmpMediaUri: String?
          if (_stmt.isNull(_columnIndexOfMediaUri)) {
            _tmpMediaUri = null
          } else {
            _tmpMediaUri = _stmt.getText(_columnIndexOfMediaUri)
          }
          val _tmp: Uri?
          _tmp = __uriConverter.toUri(_tmpMediaUri)
          val _tmpArtworkUri: String?
          if (_stmt.isNull(_columnIndexOfArtworkUri)) {
            _tmpArtworkUri = null
          } else {
            _tmpArtworkUri = _stmt.getText(_columnIndexOfArtworkUri)
          }
          val _tmp_1: Uri?
          _tmp_1 = __uriConverter.toUri(_tmpArtworkUri)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtist: String
          _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          val _tmpAlbum: String
          _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
          val _tmpFolder: String?
          if (_stmt.isNull(_columnIndexOfFolder)) {
            _tmpFolder = null
          } else {
            _tmpFolder = _stmt.getText(_columnIndexOfFolder)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          // Every row reaching this point has isFavorite = 1 because of the WHERE clause, so this
          // always yields true in this query.
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpSongOrder: Int
          _tmpSongOrder = _stmt.getLong(_columnIndexOfSongOrder).toInt()
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpGenre: String?
          if (_stmt.isNull(_columnIndexOfGenre)) {
            _tmpGenre = null
          } else {
            _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          }
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpDiscNumber: Int?
          if (_stmt.isNull(_columnIndexOfDiscNumber)) {
            _tmpDiscNumber = null
          } else {
            _tmpDiscNumber = _stmt.getLong(_columnIndexOfDiscNumber).toInt()
          }
          val _tmpTrackNumber: Int?
          if (_stmt.isNull(_columnIndexOfTrackNumber)) {
            _tmpTrackNumber = null
          } else {
            _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
          }
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          _item =
              Song(_tmpSongPrimaryKey,_tmpPlaylistCreatorId,_tmpMediaId,_tmpMediaIndex,_tmpArtistId,_tmpAlbumId,_tmp,_tmp_1,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpFolder,_tmpDuration,_tmpDate,_tmpIsFavorite,_tmpSongOrder,_tmpPath,_tmpGenre,_tmpYear,_tmpDiscNumber,_tmpTrackNumber,_tmpPlayCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes isFavorite on every row with this mediaId, across all playlist_creator_id values,
   * because the filter ignores the playlist. A mediaId with no rows changes nothing and does not
   * throw.
   */
  public override suspend fun updateFavoriteStatus(mediaId: String, isFavorite: Boolean): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET isFavorite = ? WHERE mediaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Uses the same 1/0 encoding as the adapters. When isFavorite is true, getFavoriteSongs
      // includes these rows on its next emission.
      val _tmp: Int = if (isFavorite) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // Placeholders are numbered from 1 in the order they appear in the SQL: isFavorite first,
      // then mediaId.
      _argIndex = 2
      _stmt.bindText(_argIndex, mediaId)
      // A single step executes the UPDATE; there are no result rows to walk.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row whose stored mediaUri text is in the list, whatever its playlist_creator_id.
   * The comparison is plain text equality, so callers must pass strings in the form
   * UriConverter.fromUri produced when the rows were written.
   */
  public override suspend fun deleteSongFromAllPlaylists(mediaUriList: List<String>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM songs WHERE songs.mediaUri IN (")
    val _inputSize: Int = mediaUriList.size
    // Adds one comma-separated placeholder per element. For three URIs the SQL ends in IN (?,?,?).
    // For an empty list no placeholders are added and the loop below binds nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binds in list order starting at 1, matching the placeholders one to one. A duplicate entry
      // simply binds the same text twice.
      for (_item: String in mediaUriList) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes all rows with this mediaId, which can span several playlist_creator_id values; only
   * one statement step is needed.
   */
  public override suspend fun deleteSongByMediaId(mediaId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM songs WHERE mediaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, mediaId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * List form of deleteSongByMediaId. It runs as one statement inside one transaction, so either
   * all matching rows go or, on failure, none do.
   */
  public override suspend fun deleteSongsByMediaIds(mediaIds: List<String>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM songs WHERE mediaId IN (")
    val _inputSize: Int = mediaIds.size
    // The SQL text depends on the list size, so it is built and prepared on every call rather than
    // reused.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in mediaIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Limits the deletion to one playlist_creator_id. The id takes placeholder 1, so the URI
   * placeholders start at 2.
   */
  public override suspend fun deleteSongsFromPlaylist(playlistCreatorId: Long,
      mediaUriList: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM songs WHERE playlist_creator_id = ? AND songs.mediaUri IN (")
    val _inputSize: Int = mediaUriList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistCreatorId)
      // Example: id 7 with two URIs binds 7 at position 1, the first URI at 2 and the second at 3.
      _argIndex = 2
      for (_item: String in mediaUriList) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes rows of one playlist_creator_id with a matching mediaUri. The Uri goes through the
   * same converter used on insert, so both sides compare the same text form.
   */
  public override suspend fun deleteSongByPlaylistAndUri(playlistCreatorId: Long,
      mediaUri: Uri?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM songs WHERE playlist_creator_id = ? AND mediaUri = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistCreatorId)
      _argIndex = 2
      val _tmpMediaUri: String? = __uriConverter.fromUri(mediaUri)
      // When the converted value is null, NULL is bound. In SQL, mediaUri = NULL is never true, so
      // the call then deletes nothing.
      if (_tmpMediaUri == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpMediaUri)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets songOrder on every row with this mediaId in any playlist. updateSongOrderInPlaylist is
   * the variant that touches a single playlist.
   */
  public override suspend fun updateSongOrder(mediaId: String, songOrder: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET songOrder = ? WHERE mediaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, songOrder.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, mediaId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binding follows the placeholder order, not the parameter list: songOrder goes to 1, mediaId to
   * 2 and playlistCreatorId to 3.
   */
  public override suspend fun updateSongOrderInPlaylist(playlistCreatorId: Long, mediaId: String,
      songOrder: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET songOrder = ? WHERE mediaId = ? AND playlist_creator_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, songOrder.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, mediaId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, playlistCreatorId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the body that SongDao itself defines for this method inside one transaction. All of its
   * writes commit together, or none do if it throws.
   */
  public override suspend fun updateSongOrders(playlistCreatorId: Long,
      songs: List<Song>): Unit = performInTransactionSuspending(__db) {
    // The super@SongDao_Impl qualifier targets the interface's own body. A plain call here would
    // recurse into this override.
    super@SongDao_Impl.updateSongOrders(playlistCreatorId, songs)
  }

  /**
   * Writes every column of the matching row from the given Song, so any field left at a default
   * overwrites the stored value. OR ABORT makes a constraint clash fail the call.
   */
  public override suspend fun updateSong(song: Song): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfSong.handle(_connection, song)
  }

  /**
   * Applies the update adapter to each Song in turn within one transaction. A Song whose key
   * matches no row is skipped without error.
   */
  public override suspend fun updateSongs(songs: List<Song>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSong.handleMultiple(_connection, songs)
  }

  /**
   * The same transactional wrapper as the playlist overload, here around the interface's
   * single-argument body.
   */
  public override suspend fun updateSongOrders(songs: List<Song>): Unit =
      performInTransactionSuspending(__db) {
    super@SongDao_Impl.updateSongOrders(songs)
  }

  /**
   * Returns LiveData holding the rows of one playlist_creator_id, sorted by mediaIndex rather than
   * songOrder. It re-queries after writes to songs while the LiveData is observed.
   */
  public override fun getSongsByPlaylist(playlistId: Long): LiveData<List<Song>> {
    val _sql: String =
        "SELECT * FROM songs WHERE playlist_creator_id = ? ORDER BY mediaIndex ASC"
    // The lambda captures playlistId, so every re-run filters on the same playlist.
    return __db.invalidationTracker.createLiveData(arrayOf("songs"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding is per statement, and this statement is prepared fresh on every run, so the id
        // is bound again each time.
        _stmt.bindLong(_argIndex, playlistId)
        val _columnIndexOfSongKey: Int = getColumnIndexOrThrow(_stmt, "song_key")
        val _columnIndexOfPlaylistCreatorId: Int = getColumnIndexOrThrow(_stmt, "playlist_creator_id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfMediaIndex: Int = getColumnIndexOrThrow(_stmt, "mediaIndex")
        val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfMediaUri: Int = getColumnIndexOrThrow(_stmt, "mediaUri")
        val _columnIndexOfArtworkUri: Int = getColumnIndexOrThrow(_stmt, "artworkUri")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
        val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfSongOrder: Int = getColumnIndexOrThrow(_stmt, "songOrder")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDiscNumber: Int = getColumnIndexOrThrow(_stmt, "discNumber")
        val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSongPrimaryKey: Long
          _tmpSongPrimaryKey = _stmt.getLong(_columnIndexOfSongKey)
          val _tmpPlaylistCreatorId: Long?
          if (_stmt.isNull(_columnIndexOfPlaylistCreatorId)) {
            _tmpPlaylistCreatorId = null
          } else {
            _tmpPlaylistCreatorId = _stmt.getLong(_columnIndexOfPlaylistCreatorId)
          }
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpMediaIndex: Int
          // mediaIndex drives the ORDER BY. Rows with equal mediaIndex come back in no guaranteed
          // order.
          _tmpMediaIndex = _stmt.getLong(_columnIndexOfMediaIndex).toInt()
          val _tmpArtistId: Long
          _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId)
          val _tmpAlbumId: Long
          _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId)
          val _tmpMediaUri: String?
          if (_stmt.isNull(_columnIndexOfMediaUri)) {
            _tmpMediaUri = null
          } else {
            _tmpMediaUri = _stmt.getText(_columnIndexOfMediaUri)
          }
          val _tmp: Uri?
          _tmp = __uriConverter.toUri(_tmpMediaUri)
          val _tmpArtworkUri: String?
          if (_stmt.isNull(_columnIndexOfArtworkUri)) {
            _tmpArtworkUri = null
          } else {
            _tmpArtworkUri = _stmt.getText(_columnIndexOfArtworkUri)
          }
          val _tmp_1: Uri?
          _tmp_1 = __uriConverter.toUri(_tmpArtworkUri)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtist: String
          _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          val _tmpAlbum: String
          _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
          val _tmpFolder: String?
          if (_stmt.isNull(_columnIndexOfFolder)) {
            _tmpFolder = null
          } else {
            _tmpFolder = _stmt.getText(_columnIndexOfFolder)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpIsFavorite: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          }
          _tmpIsFavorite = _tmp_2?.let { it != 0 }
          val _tmpSongOrder: Int
          _tmpSongOrder = _stmt.getLong(_columnIndexOfSongOrder).toInt()
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpGenre: String?
          if (_stmt.isNull(_columnIndexOfGenre)) {
            _tmpGenre = null
          } else {
            _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          }
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpDiscNumber: Int?
          if (_stmt.isNull(_columnIndexOfDiscNumber)) {
            _tmpDiscNumber = null
          } else {
            _tmpDiscNumber = _stmt.getLong(_columnIndexOfDiscNumber).toInt()
          }
          val _tmpTrackNumber: Int?
          if (_stmt.isNull(_columnIndexOfTrackNumber)) {
            _tmpTrackNumber = null
          } else {
            _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
          }
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          _item =
              Song(_tmpSongPrimaryKey,_tmpPlaylistCreatorId,_tmpMediaId,_tmpMediaIndex,_tmpArtistId,_tmpAlbumId,_tmp,_tmp_1,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpFolder,_tmpDuration,_tmpDate,_tmpIsFavorite,_tmpSongOrder,_tmpPath,_tmpGenre,_tmpYear,_tmpDiscNumber,_tmpTrackNumber,_tmpPlayCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads once on a read-only connection without a transaction (the true, false arguments). It
   * returns every row with this mediaId, one per matching row across playlists, or an empty list
   * when none exist.
   */
  public override suspend fun getSongByMediaId(mediaId: String): List<Song> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM songs WHERE mediaId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, mediaId)
      val _columnIndexOfSongKey: Int = getColumnIndexOrThrow(_stmt, "song_key")
      val _columnIndexOfPlaylistCreatorId: Int = getColumnIndexOrThrow(_stmt, "playlist_creator_id")
      val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
      val _columnIndexOfMediaIndex: Int = getColumnIndexOrThrow(_stmt, "mediaIndex")
      val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
      val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
      val _columnIndexOfMediaUri: Int = getColumnIndexOrThrow(_stmt, "mediaUri")
      val _columnIndexOfArtworkUri: Int = getColumnIndexOrThrow(_stmt, "artworkUri")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
      val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
      val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfSongOrder: Int = getColumnIndexOrThrow(_stmt, "songOrder")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
      val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfDiscNumber: Int = getColumnIndexOrThrow(_stmt, "discNumber")
      val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
      val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
      val _result: MutableList<Song> = mutableListOf()
      // Unlike the Flow and LiveData reads, this loop runs once per call and does not follow later
      // changes to the table.
      while (_stmt.step()) {
        val _item: Song
        val _tmpSongPrimaryKey: Long
        _tmpSongPrimaryKey = _stmt.getLong(_columnIndexOfSongKey)
        val _tmpPlaylistCreatorId: Long?
        if (_stmt.isNull(_columnIndexOfPlaylistCreatorId)) {
          _tmpPlaylistCreatorId = null
        } else {
          _tmpPlaylistCreatorId = _stmt.getLong(_columnIndexOfPlaylistCreatorId)
        }
        val _tmpMediaId: String
        _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
        val _tmpMediaIndex: Int
        _tmpMediaIndex = _stmt.getLong(_columnIndexOfMediaIndex).toInt()
        val _tmpArtistId: Long
        _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId)
        val _tmpAlbumId: Long
        _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId)
        val _tmpMediaUri: String?
        if (_stmt.isNull(_columnIndexOfMediaUri)) {
          _tmpMediaUri = null
        } else {
          _tmpMediaUri = _stmt.getText(_columnIndexOfMediaUri)
        }
        val _tmp: Uri?
        _tmp = __uriConverter.toUri(_tmpMediaUri)
        val _tmpArtworkUri: String?
        if (_stmt.isNull(_columnIndexOfArtworkUri)) {
          _tmpArtworkUri = null
        } else {
          _tmpArtworkUri = _stmt.getText(_columnIndexOfArtworkUri)
        }
        val _tmp_1: Uri?
        _tmp_1 = __uriConverter.toUri(_tmpArtworkUri)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpArtist: String
        _tmpArtist = _stmt.getText(_columnIndexOfArtist)
        val _tmpAlbum: String
        _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
        val _tmpFolder: String?
        if (_stmt.isNull(_columnIndexOfFolder)) {
          _tmpFolder = null
        } else {
          _tmpFolder = _stmt.getText(_columnIndexOfFolder)
        }
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
        val _tmpDate: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
        }
        val _tmpIsFavorite: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfIsFavorite)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        }
        _tmpIsFavorite = _tmp_2?.let { it != 0 }
        val _tmpSongOrder: Int
        _tmpSongOrder = _stmt.getLong(_columnIndexOfSongOrder).toInt()
        val _tmpPath: String?
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath)
        }
        val _tmpGenre: String?
        if (_stmt.isNull(_columnIndexOfGenre)) {
          _tmpGenre = null
        } else {
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
        }
        val _tmpYear: Int?
        if (_stmt.isNull(_columnIndexOfYear)) {
          _tmpYear = null
        } else {
          _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
        }
        val _tmpDiscNumber: Int?
        if (_stmt.isNull(_columnIndexOfDiscNumber)) {
          _tmpDiscNumber = null
        } else {
          _tmpDiscNumber = _stmt.getLong(_columnIndexOfDiscNumber).toInt()
        }
        val _tmpTrackNumber: Int?
        if (_stmt.isNull(_columnIndexOfTrackNumber)) {
          _tmpTrackNumber = null
        } else {
          _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
        }
        val _tmpPlayCount: Int
        _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
        _item =
            Song(_tmpSongPrimaryKey,_tmpPlaylistCreatorId,_tmpMediaId,_tmpMediaIndex,_tmpArtistId,_tmpAlbumId,_tmp,_tmp_1,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpFolder,_tmpDuration,_tmpDate,_tmpIsFavorite,_tmpSongOrder,_tmpPath,_tmpGenre,_tmpYear,_tmpDiscNumber,_tmpTrackNumber,_tmpPlayCount)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room asks this DAO which type converter classes must be supplied to it. The list is empty
   * because UriConverter is constructed directly in init.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
