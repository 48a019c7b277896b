package com.alvedex.lotto.datamodels;

import androidx.room.RoomDatabase;

import app.lottery.data.EuroDrawDaoImpl;
import app.lottery.data.LifeDrawDaoImpl;
import app.lottery.data.Lotto49Dao;
import app.lottery.data.LottoDao;
import app.lottery.data.ThunderDao;

/**
 * The app's Room database: one table per game. Room's builder loads {@link AppDatabase_Impl}.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract LottoDao lottoDao();

    public abstract EuroDrawDaoImpl euroDrawDao();

    public abstract LifeDrawDaoImpl lifeDrawDao();

    public abstract ThunderDao thunderDao();

    public abstract Lotto49Dao lotto49Dao();
}
