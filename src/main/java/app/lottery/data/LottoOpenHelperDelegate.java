/*
 * Defines and checks the on-disk schema behind AppDatabase_Impl for five draw tables plus
 * room_master_table. It is a RoomOpenHelper.Delegate whose hooks Room calls while creating,
 * migrating and opening the database. createAllTables and dropAllTables write the schema,
 * onValidateSchema compares each live table with a column-by-column spec, and onPreMigrate clears
 * full-text sync triggers. onCreate, onOpen and dropAllTables forward to the callbacks list of the
 * shared database field and skip it when that list is null.
 */
package app.lottery.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alvedex.lotto.datamodels.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import android.database.Cursor;

/**
 * Open helper delegate that creates, drops and validates the tables of {@link AppDatabase_Impl}.
 */
public class LottoOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /**
     * Supplies the callback list each hook iterates and receives onDatabaseOpened in onOpen.
     */
    public final AppDatabase_Impl database;

    public LottoOpenHelperDelegate(AppDatabase_Impl database, int version) {
        // The version is handed to RoomOpenHelper, which compares it with the stored version to
        // decide whether migrations run.
        super(version);
        this.database = database;
    }

    /**
     * Drops all five draw tables, then calls onDestructiveMigration(db) on each callback in list order, if
     * that list is set. IF EXISTS lets this run even when some tables are absent.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // The order of drops does not matter: onValidateSchema expects no foreign keys on any of
        // these tables, so none depends on another.
        db.execSQL("DROP TABLE IF EXISTS `Lotto49Draw`");
        db.execSQL("DROP TABLE IF EXISTS `LottoDraw`");
        db.execSQL("DROP TABLE IF EXISTS `EuroDraw`");
        db.execSQL("DROP TABLE IF EXISTS `LifeDraw`");
        db.execSQL("DROP TABLE IF EXISTS `ThunderDraw`");
        // A null list is treated as having no callbacks.
        if (database.getCallbacks() != null) {
            for (int i = 0, size = database.getCallbacks().size(); i < size; i++) {
                // Callbacks run after all drops, so each one sees the tables already gone.
                database.getCallbacks().get(i).onDestructiveMigration(db);
            }
        }
    }

    /**
     * IF NOT EXISTS makes a second run leave existing tables and rows as they are. The column
     * types and keys here must match the specs checked in onValidateSchema(), or validation reports a mismatch.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Lotto49Draw is keyed by drawDate; the other four tables are keyed by drawNumber, which
        // is INTEGER only in LifeDraw and TEXT elsewhere. Every non-key column is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lotto49Draw` (`drawDate` TEXT NOT NULL, "
                + "`lunchNumbers` TEXT, `teaNumbers` TEXT, PRIMARY KEY(`drawDate`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LottoDraw` (`drawNumber` TEXT NOT NULL, "
                + "`drawDate` TEXT, `numbers` TEXT, `ballSet` TEXT, `machine` TEXT, PRIMARY KEY(`drawNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EuroDraw` (`drawNumber` TEXT NOT NULL, "
                + "`drawDate` TEXT, `numbers` TEXT, `maker` TEXT, PRIMARY KEY(`drawNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LifeDraw` (`drawNumber` INTEGER NOT NULL, "
                + "`drawDate` TEXT, `numbers` TEXT, `ballSet` TEXT, `machine` TEXT, PRIMARY KEY(`drawNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThunderDraw` (`drawNumber` TEXT NOT NULL,"
                + " `drawDate` TEXT, `numbers` TEXT, `ballSet` TEXT, `machine` TEXT, PRIMARY KEY(`drawNumber`))");
        // room_master_table holds a single row under a fixed id; INSERT OR REPLACE overwrites that
        // row on a rerun instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, '0be9f11a198bb76a6f7a4efd80a2af86')");
    }

    /**
     * Tells the builder's callbacks that the tables were just created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Same null guard as dropAllTables; each callback gets the db the tables were just created
        // in.
        if (database.getCallbacks() != null) {
            for (int i = 0, size = database.getCallbacks().size(); i < size; i++) {
                database.getCallbacks().get(i).onCreate(db);
            }
        }
    }

    /**
     * Hands the open database to AppDatabase_Impl, which starts its invalidation tracker, then
     * tells the builder's callbacks.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
        if (database.getCallbacks() != null) {
            for (int i = 0, size = database.getCallbacks().size(); i < size; i++) {
                database.getCallbacks().get(i).onOpen(db);
            }
        }
    }

    /**
     * Drops every trigger whose name starts with room_fts_content_sync_ and leaves all others.
     * Names are gathered from sqlite_master and the cursor is closed before any DROP runs, so the
     * loop never changes the schema it is still reading.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        List<String> triggerNames = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // drop the full-text search content sync triggers before migrating
        for (String triggerName : triggerNames) {
            // Prefix match only: room_fts_content_sync_X_BEFORE_UPDATE is dropped, while a trigger
            // named audit_log is kept.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps the drop from failing if the trigger is already gone.
                db.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    /**
     * Does nothing after migrations for this schema.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Checks Lotto49Draw, LottoDraw, EuroDraw, LifeDraw and ThunderDraw in that order and returns
     * at the first mismatch, so any table after it goes unchecked. A failed result carries the
     * expected and found descriptions.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, type, not-null flag and primary key position, where 1 is the
        // first key column and 0 means not in the key; the map is sized for this table's three
        // columns.
        final HashMap<String, TableInfo.Column> _columnsLotto49Draw = new HashMap<String, TableInfo.Column>(3);
        // drawDate is the key column of Lotto49Draw, matching the PRIMARY KEY in createAllTables().
        _columnsLotto49Draw.put("drawDate", new TableInfo.Column("drawDate", "TEXT", true, 1, null, 1));
        _columnsLotto49Draw.put("lunchNumbers", new TableInfo.Column("lunchNumbers", "TEXT", false, 0, null, 1));
        _columnsLotto49Draw.put("teaNumbers", new TableInfo.Column("teaNumbers", "TEXT", false, 0, null, 1));
        // Both sets are empty because createAllTables declares no foreign keys or indices for this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLotto49Draw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLotto49Draw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLotto49Draw = new TableInfo("Lotto49Draw", _columnsLotto49Draw, _foreignKeysLotto49Draw, _indicesLotto49Draw);
        // Reads the table as it currently exists in db, for comparison with the spec above.
        final TableInfo _existingLotto49Draw = TableInfo.read(db, "Lotto49Draw");
        // A difference in any column's name, type, not-null flag or key position fails validation;
        // for example, lunchNumbers stored as INTEGER would fail, since the spec says TEXT.
        if (!_infoLotto49Draw.equals(_existingLotto49Draw)) {
            return new RoomOpenHelper.ValidationResult(false, "Lotto49Draw(com.alvedex.lotto.datamodels.Lotto49Draw).\n"
                    + " Expected:\n" + _infoLotto49Draw + "\n"
                    + " Found:\n" + _existingLotto49Draw);
        }
        // LottoDraw has drawNumber as the TEXT key plus four nullable TEXT columns, the same shape
        // as ThunderDraw's spec.
        final HashMap<String, TableInfo.Column> _columnsLottoDraw = new HashMap<String, TableInfo.Column>(5);
        _columnsLottoDraw.put("drawNumber", new TableInfo.Column("drawNumber", "TEXT", true, 1, null, 1));
        _columnsLottoDraw.put("drawDate", new TableInfo.Column("drawDate", "TEXT", false, 0, null, 1));
        _columnsLottoDraw.put("numbers", new TableInfo.Column("numbers", "TEXT", false, 0, null, 1));
        _columnsLottoDraw.put("ballSet", new TableInfo.Column("ballSet", "TEXT", false, 0, null, 1));
        _columnsLottoDraw.put("machine", new TableInfo.Column("machine", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLottoDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLottoDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLottoDraw = new TableInfo("LottoDraw", _columnsLottoDraw, _foreignKeysLottoDraw, _indicesLottoDraw);
        final TableInfo _existingLottoDraw = TableInfo.read(db, "LottoDraw");
        if (!_infoLottoDraw.equals(_existingLottoDraw)) {
            return new RoomOpenHelper.ValidationResult(false, "LottoDraw(com.alvedex.lotto.datamodels.LottoDraw).\n"
                    + " Expected:\n" + _infoLottoDraw + "\n"
                    + " Found:\n" + _existingLottoDraw);
        }
        // EuroDraw has four columns, with maker where LottoDraw has ballSet and machine.
        final HashMap<String, TableInfo.Column> _columnsEuroDraw = new HashMap<String, TableInfo.Column>(4);
        _columnsEuroDraw.put("drawNumber", new TableInfo.Column("drawNumber", "TEXT", true, 1, null, 1));
        _columnsEuroDraw.put("drawDate", new TableInfo.Column("drawDate", "TEXT", false, 0, null, 1));
        _columnsEuroDraw.put("numbers", new TableInfo.Column("numbers", "TEXT", false, 0, null, 1));
        _columnsEuroDraw.put("maker", new TableInfo.Column("maker", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEuroDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEuroDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEuroDraw = new TableInfo("EuroDraw", _columnsEuroDraw, _foreignKeysEuroDraw, _indicesEuroDraw);
        final TableInfo _existingEuroDraw = TableInfo.read(db, "EuroDraw");
        if (!_infoEuroDraw.equals(_existingEuroDraw)) {
            return new RoomOpenHelper.ValidationResult(false, "EuroDraw(com.alvedex.lotto.datamodels.EuroDraw).\n"
                    + " Expected:\n" + _infoEuroDraw + "\n"
                    + " Found:\n" + _existingEuroDraw);
        }
        // LifeDraw is the only table whose key is INTEGER; it holds five columns.
        final HashMap<String, TableInfo.Column> _columnsLifeDraw = new HashMap<String, TableInfo.Column>(5);
        // INTEGER here must stay in step with the LifeDraw CREATE TABLE in createAllTables().
        _columnsLifeDraw.put("drawNumber", new TableInfo.Column("drawNumber", "INTEGER", true, 1, null, 1));
        _columnsLifeDraw.put("drawDate", new TableInfo.Column("drawDate", "TEXT", false, 0, null, 1));
        _columnsLifeDraw.put("numbers", new TableInfo.Column("numbers", "TEXT", false, 0, null, 1));
        _columnsLifeDraw.put("ballSet", new TableInfo.Column("ballSet", "TEXT", false, 0, null, 1));
        _columnsLifeDraw.put("machine", new TableInfo.Column("machine", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifeDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifeDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifeDraw = new TableInfo("LifeDraw", _columnsLifeDraw, _foreignKeysLifeDraw, _indicesLifeDraw);
        final TableInfo _existingLifeDraw = TableInfo.read(db, "LifeDraw");
        // If the stored drawNumber were TEXT, Expected would show INTEGER and Found TEXT, and
        // validation fails here before ThunderDraw is checked.
        if (!_infoLifeDraw.equals(_existingLifeDraw)) {
            return new RoomOpenHelper.ValidationResult(false, "LifeDraw(com.alvedex.lotto.datamodels.LifeDraw).\n"
                    + " Expected:\n" + _infoLifeDraw + "\n"
                    + " Found:\n" + _existingLifeDraw);
        }
        // ThunderDraw repeats LottoDraw's column layout in a separate table.
        final HashMap<String, TableInfo.Column> _columnsThunderDraw = new HashMap<String, TableInfo.Column>(5);
        _columnsThunderDraw.put("drawNumber", new TableInfo.Column("drawNumber", "TEXT", true, 1, null, 1));
        _columnsThunderDraw.put("drawDate", new TableInfo.Column("drawDate", "TEXT", false, 0, null, 1));
        _columnsThunderDraw.put("numbers", new TableInfo.Column("numbers", "TEXT", false, 0, null, 1));
        _columnsThunderDraw.put("ballSet", new TableInfo.Column("ballSet", "TEXT", false, 0, null, 1));
        _columnsThunderDraw.put("machine", new TableInfo.Column("machine", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThunderDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThunderDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThunderDraw = new TableInfo("ThunderDraw", _columnsThunderDraw, _foreignKeysThunderDraw, _indicesThunderDraw);
        final TableInfo _existingThunderDraw = TableInfo.read(db, "ThunderDraw");
        if (!_infoThunderDraw.equals(_existingThunderDraw)) {
            return new RoomOpenHelper.ValidationResult(false, "ThunderDraw(com.alvedex.lotto.datamodels.ThunderDraw).\n"
                    + " Expected:\n" + _infoThunderDraw + "\n"
                    + " Found:\n" + _existingThunderDraw);
        }
        // Reached only when all five tables match their specs.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
