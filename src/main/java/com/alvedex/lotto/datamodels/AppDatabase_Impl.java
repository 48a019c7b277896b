/*
 * Supplies the concrete Room database. It builds the SQLite open helper around
 * LottoOpenHelperDelegate, registers the five draw tables with the invalidation tracker, and hands
 * out one DAO of each kind. While the file is being opened, the delegate calls back into
 * getCallbacks and onDatabaseOpened, and change tracking starts only in onDatabaseOpened.
 * clearAllTables empties all five tables in one transaction and then checkpoints and compacts the
 * file.
 */
package com.alvedex.lotto.datamodels;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.lottery.data.EuroDrawDaoImpl;
import app.lottery.data.LifeDrawDaoImpl;
import app.lottery.data.Lotto49Dao;
import app.lottery.data.LottoDao;
import app.lottery.data.LottoOpenHelperDelegate;
import app.lottery.data.ThunderDao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The implementation Room's builder loads by name for {@link AppDatabase}. Tables are created and
 * checked by {@link LottoOpenHelperDelegate}; each DAO is created once.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile, so a reference set inside a getter's lock is visible to threads
     * that read it without locking.
     */
    private volatile LottoDao lottoDao;
    private volatile EuroDrawDaoImpl euroDrawDao;
    private volatile LifeDrawDaoImpl lifeDrawDao;
    private volatile ThunderDao thunderDao;
    private volatile Lotto49Dao lotto49Dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the schema of an existing file against the two hash arguments, and
        // the same value is passed for both.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new LottoOpenHelperDelegate(this, 1), "0be9f11a198bb76a6f7a4efd80a2af86",
                "0be9f11a198bb76a6f7a4efd80a2af86");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openCallback).build();
        // The factory from the builder's configuration makes the helper, so the file name and
        // callback set just above are what it opens with.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped. Observers hear only about changes to the five
        // named tables, so a table left off this list would not notify them.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0),
                "Lotto49Draw", "LottoDraw", "EuroDraw", "LifeDraw", "ThunderDraw");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Lotto49Draw`");
            db.execSQL("DELETE FROM `LottoDraw`");
            db.execSQL("DELETE FROM `EuroDraw`");
            db.execSQL("DELETE FROM `LifeDraw`");
            db.execSQL("DELETE FROM `ThunderDraw`");
            // Reached only if all five deletes succeed; otherwise endTransaction below rolls every
            // one of them back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete: a full WAL checkpoint, then VACUUM. SQLite refuses
            // VACUUM inside a transaction, so it is skipped while an outer transaction is still
            // open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The callbacks the builder was given, for the open helper delegate. */
    public List<Callback> getCallbacks() {
        return mCallbacks;
    }

    /** Called by the delegate once the database is open: keeps it and starts change tracking. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public LottoDao lottoDao() {
        // Double-checked locking: the unlocked test skips the lock once the DAO exists, and the
        // second test under the lock stops two racing threads from both creating one. The four
        // getters below follow the same pattern.
        if (lottoDao == null) {
            synchronized (this) {
                if (lottoDao == null) {
                    lottoDao = new LottoDao(this);
                }
            }
        }
        return lottoDao;
    }

    @Override
    public EuroDrawDaoImpl euroDrawDao() {
        if (euroDrawDao == null) {
            synchronized (this) {
                if (euroDrawDao == null) {
                    euroDrawDao = new EuroDrawDaoImpl(this);
                }
            }
        }
        return euroDrawDao;
    }

    @Override
    public LifeDrawDaoImpl lifeDrawDao() {
        if (lifeDrawDao == null) {
            synchronized (this) {
                if (lifeDrawDao == null) {
                    lifeDrawDao = new LifeDrawDaoImpl(this);
                }
            }
        }
        return lifeDrawDao;
    }

    @Override
    public ThunderDao thunderDao() {
        if (thunderDao == null) {
            synchronized (this) {
                if (thunderDao == null) {
                    thunderDao = new ThunderDao(this);
                }
            }
        }
        return thunderDao;
    }

    @Override
    public Lotto49Dao lotto49Dao() {
        if (lotto49Dao == null) {
            synchronized (this) {
                if (lotto49Dao == null) {
                    lotto49Dao = new Lotto49Dao(this);
                }
            }
        }
        return lotto49Dao;
    }
}
