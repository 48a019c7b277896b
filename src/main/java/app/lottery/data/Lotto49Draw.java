/*
 * Room entity for one draw, keyed by drawDate, with lunchNumbers and teaNumbers kept as plain
 * strings; Lotto49Dao fills it through this constructor.
 */
package app.lottery.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Lotto49Draw {
    @PrimaryKey
    @NonNull
    public String drawDate;
    public String lunchNumbers;
    public String teaNumbers;

    public Lotto49Draw(@NonNull String drawDate, String lunchNumbers, String teaNumbers) {
        this.drawDate = drawDate;
        this.lunchNumbers = lunchNumbers;
        this.teaNumbers = teaNumbers;
    }

}
