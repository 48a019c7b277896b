package app.lottery.data;

import com.alvedex.lotto.datamodels.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import android.database.Cursor;

/**
 * Open helper delegate that creates, drops and validates the tables of {@link AppDatabase_Impl}.
 */
public class LottoOpenHelperDelegate extends b.u.r.a_2 {

    public final AppDatabase_Impl database;

    public LottoOpenHelperDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Drops all five draw tables, then calls b(db) on each element of database.g in list order, if
     * that list is set. IF EXISTS lets this run even when some tables are absent.
     */
    @Override
    public void b(b.w.a.b_2 db) {
        b.w.a.a.c_2 frameworkDb = (b.w.a.a.c_2) db;
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Lotto49Draw`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `LottoDraw`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `EuroDraw`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `LifeDraw`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `ThunderDraw`");
        if (database.g != null) {
            for (int i = 0, size = database.g.size(); i < size; i++) {
                database.g.get(i).b(db);
            }
        }
    }

    /**
     * IF NOT EXISTS makes a second run leave existing tables and rows as they are. The column
     * types and keys here must match the specs checked in e(), or validation reports a mismatch.
     */
    @Override
    public void a(b.w.a.b_2 db) {
        b.w.a.a.c_2 frameworkDb = (b.w.a.a.c_2) db;
        // Lotto49Draw is keyed by drawDate, so two draws stored with the same date share one row.
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Lotto49Draw` (`drawDate` TEXT NOT NULL, "
                + "`lunchNumbers` TEXT, `teaNumbers` TEXT, PRIMARY KEY(`drawDate`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `LottoDraw` (`drawNumber` TEXT NOT NULL, "
                + "`drawDate` TEXT, `numbers` TEXT, `ballSet` TEXT, `machine` TEXT, PRIMARY KEY(`drawNumber`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `EuroDraw` (`drawNumber` TEXT NOT NULL, "
                + "`drawDate` TEXT, `numbers` TEXT, `maker` TEXT, PRIMARY KEY(`drawNumber`))");
        // LifeDraw is the only table with an INTEGER key. The others use TEXT, which changes how
        // "order by drawNumber" sorts.
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `LifeDraw` (`drawNumber` INTEGER NOT NULL, "
                + "`drawDate` TEXT, `numbers` TEXT, `ballSet` TEXT, `machine` TEXT, PRIMARY KEY(`drawNumber`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `ThunderDraw` (`drawNumber` TEXT NOT NULL,"
                + " `drawDate` TEXT, `numbers` TEXT, `ballSet` TEXT, `machine` TEXT, PRIMARY KEY(`drawNumber`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, overwriting any hash stored there
        // earlier.
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, '0be9f11a198bb76a6f7a4efd80a2af86')");
    }

    /**
     * Trigger names are collected first and the cursor is closed before any DROP runs. This keeps
     * reading sqlite_master separate from changing it.
     */
    @Override
    public void d(b.w.a.b_2 db) {
        List<String> triggerNames = new ArrayList<>();
        b.w.a.a.c_2 frameworkDb = (b.w.a.a.c_2) db;
        Cursor cursor = frameworkDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // drop the full-text search content sync triggers before migrating
        for (String triggerName : triggerNames) {
            // Only triggers with this prefix are dropped; all other triggers stay. The name is
            // appended to the SQL unquoted.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                frameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    @Override
    public void c(b.w.a.b_2 db) {
    }

    /**
     * Checks the tables in a fixed order and returns at the first mismatch, with false and an
     * Expected/Found message. Later tables are not checked then. It returns true with a null
     * message only when all five match.
     */
    @Override
    public b.u.r.b_2 e(b.w.a.b_2 db) {
        final HashMap<String, b.u.b.c_2.a_2> _columnsLotto49Draw = new HashMap<String, b.u.b.c_2.a_2>(3);
        // drawDate is the key column of Lotto49Draw, matching the PRIMARY KEY in a().
        _columnsLotto49Draw.put("drawDate", new b.u.b.c_2.a_2("drawDate", "TEXT", true, 1, null, 1));
        _columnsLotto49Draw.put("lunchNumbers", new b.u.b.c_2.a_2("lunchNumbers", "TEXT", false, 0, null, 1));
        _columnsLotto49Draw.put("teaNumbers", new b.u.b.c_2.a_2("teaNumbers", "TEXT", false, 0, null, 1));
        final HashSet<b.u.b.c_2.b_2> _foreignKeysLotto49Draw = new HashSet<b.u.b.c_2.b_2>(0);
        final HashSet<b.u.b.c_2.d_2> _indicesLotto49Draw = new HashSet<b.u.b.c_2.d_2>(0);
        final b.u.b.c_2 _infoLotto49Draw = new b.u.b.c_2("Lotto49Draw", _columnsLotto49Draw, _foreignKeysLotto49Draw, _indicesLotto49Draw);
        final b.u.b.c_2 _existingLotto49Draw = b.u.b.c_2.a(db, "Lotto49Draw");
        if (!_infoLotto49Draw.equals(_existingLotto49Draw)) {
            return new b.u.r.b_2(false, "Lotto49Draw(com.alvedex.lotto.datamodels.Lotto49Draw).\n"
                    + " Expected:\n" + _infoLotto49Draw + "\n"
                    + " Found:\n" + _existingLotto49Draw);
        }
        final HashMap<String, b.u.b.c_2.a_2> _columnsLottoDraw = new HashMap<String, b.u.b.c_2.a_2>(5);
        _columnsLottoDraw.put("drawNumber", new b.u.b.c_2.a_2("drawNumber", "TEXT", true, 1, null, 1));
        _columnsLottoDraw.put("drawDate", new b.u.b.c_2.a_2("drawDate", "TEXT", false, 0, null, 1));
        _columnsLottoDraw.put("numbers", new b.u.b.c_2.a_2("numbers", "TEXT", false, 0, null, 1));
        _columnsLottoDraw.put("ballSet", new b.u.b.c_2.a_2("ballSet", "TEXT", false, 0, null, 1));
        _columnsLottoDraw.put("machine", new b.u.b.c_2.a_2("machine", "TEXT", false, 0, null, 1));
        final HashSet<b.u.b.c_2.b_2> _foreignKeysLottoDraw = new HashSet<b.u.b.c_2.b_2>(0);
        final HashSet<b.u.b.c_2.d_2> _indicesLottoDraw = new HashSet<b.u.b.c_2.d_2>(0);
        final b.u.b.c_2 _infoLottoDraw = new b.u.b.c_2("LottoDraw", _columnsLottoDraw, _foreignKeysLottoDraw, _indicesLottoDraw);
        final b.u.b.c_2 _existingLottoDraw = b.u.b.c_2.a(db, "LottoDraw");
        if (!_infoLottoDraw.equals(_existingLottoDraw)) {
            return new b.u.r.b_2(false, "LottoDraw(com.alvedex.lotto.datamodels.LottoDraw).\n"
                    + " Expected:\n" + _infoLottoDraw + "\n"
                    + " Found:\n" + _existingLottoDraw);
        }
        final HashMap<String, b.u.b.c_2.a_2> _columnsEuroDraw = new HashMap<String, b.u.b.c_2.a_2>(4);
        _columnsEuroDraw.put("drawNumber", new b.u.b.c_2.a_2("drawNumber", "TEXT", true, 1, null, 1));
        _columnsEuroDraw.put("drawDate", new b.u.b.c_2.a_2("drawDate", "TEXT", false, 0, null, 1));
        _columnsEuroDraw.put("numbers", new b.u.b.c_2.a_2("numbers", "TEXT", false, 0, null, 1));
        _columnsEuroDraw.put("maker", new b.u.b.c_2.a_2("maker", "TEXT", false, 0, null, 1));
        final HashSet<b.u.b.c_2.b_2> _foreignKeysEuroDraw = new HashSet<b.u.b.c_2.b_2>(0);
        final HashSet<b.u.b.c_2.d_2> _indicesEuroDraw = new HashSet<b.u.b.c_2.d_2>(0);
        final b.u.b.c_2 _infoEuroDraw = new b.u.b.c_2("EuroDraw", _columnsEuroDraw, _foreignKeysEuroDraw, _indicesEuroDraw);
        final b.u.b.c_2 _existingEuroDraw = b.u.b.c_2.a(db, "EuroDraw");
        if (!_infoEuroDraw.equals(_existingEuroDraw)) {
            return new b.u.r.b_2(false, "EuroDraw(com.alvedex.lotto.datamodels.EuroDraw).\n"
                    + " Expected:\n" + _infoEuroDraw + "\n"
                    + " Found:\n" + _existingEuroDraw);
        }
        final HashMap<String, b.u.b.c_2.a_2> _columnsLifeDraw = new HashMap<String, b.u.b.c_2.a_2>(5);
        // INTEGER here must stay in step with the LifeDraw CREATE TABLE in a().
        _columnsLifeDraw.put("drawNumber", new b.u.b.c_2.a_2("drawNumber", "INTEGER", true, 1, null, 1));
        _columnsLifeDraw.put("drawDate", new b.u.b.c_2.a_2("drawDate", "TEXT", false, 0, null, 1));
        _columnsLifeDraw.put("numbers", new b.u.b.c_2.a_2("numbers", "TEXT", false, 0, null, 1));
        _columnsLifeDraw.put("ballSet", new b.u.b.c_2.a_2("ballSet", "TEXT", false, 0, null, 1));
        _columnsLifeDraw.put("machine", new b.u.b.c_2.a_2("machine", "TEXT", false, 0, null, 1));
        final HashSet<b.u.b.c_2.b_2> _foreignKeysLifeDraw = new HashSet<b.u.b.c_2.b_2>(0);
        final HashSet<b.u.b.c_2.d_2> _indicesLifeDraw = new HashSet<b.u.b.c_2.d_2>(0);
        final b.u.b.c_2 _infoLifeDraw = new b.u.b.c_2("LifeDraw", _columnsLifeDraw, _foreignKeysLifeDraw, _indicesLifeDraw);
        final b.u.b.c_2 _existingLifeDraw = b.u.b.c_2.a(db, "LifeDraw");
        if (!_infoLifeDraw.equals(_existingLifeDraw)) {
            return new b.u.r.b_2(false, "LifeDraw(com.alvedex.lotto.datamodels.LifeDraw).\n"
                    + " Expected:\n" + _infoLifeDraw + "\n"
                    + " Found:\n" + _existingLifeDraw);
        }
        final HashMap<String, b.u.b.c_2.a_2> _columnsThunderDraw = new HashMap<String, b.u.b.c_2.a_2>(5);
        _columnsThunderDraw.put("drawNumber", new b.u.b.c_2.a_2("drawNumber", "TEXT", true, 1, null, 1));
        _columnsThunderDraw.put("drawDate", new b.u.b.c_2.a_2("drawDate", "TEXT", false, 0, null, 1));
        _columnsThunderDraw.put("numbers", new b.u.b.c_2.a_2("numbers", "TEXT", false, 0, null, 1));
        _columnsThunderDraw.put("ballSet", new b.u.b.c_2.a_2("ballSet", "TEXT", false, 0, null, 1));
        _columnsThunderDraw.put("machine", new b.u.b.c_2.a_2("machine", "TEXT", false, 0, null, 1));
        final HashSet<b.u.b.c_2.b_2> _foreignKeysThunderDraw = new HashSet<b.u.b.c_2.b_2>(0);
        final HashSet<b.u.b.c_2.d_2> _indicesThunderDraw = new HashSet<b.u.b.c_2.d_2>(0);
        final b.u.b.c_2 _infoThunderDraw = new b.u.b.c_2("ThunderDraw", _columnsThunderDraw, _foreignKeysThunderDraw, _indicesThunderDraw);
        final b.u.b.c_2 _existingThunderDraw = b.u.b.c_2.a(db, "ThunderDraw");
        if (!_infoThunderDraw.equals(_existingThunderDraw)) {
            return new b.u.r.b_2(false, "ThunderDraw(com.alvedex.lotto.datamodels.ThunderDraw).\n"
                    + " Expected:\n" + _infoThunderDraw + "\n"
                    + " Found:\n" + _existingThunderDraw);
        }
        return new b.u.r.b_2(true, null);
    }
}
