/*
 * Room entity for one draw keyed by drawNumber, with date, numbers, ball set and machine as
 * strings; LottoDao builds it from LottoDraw rows and LottoDrawInserter writes it back.
 */
package app.lottery.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LottoDraw2 {
    @PrimaryKey
    @NonNull
    public String drawNumber;
    public String drawDate;
    public String numbers;
    public String ballSet;
    public String machine;

    public LottoDraw2(@NonNull String drawNumber, String drawDate, String numbers, String ballSet, String machine) {
        this.drawDate = drawDate;
        this.drawNumber = drawNumber;
        this.numbers = numbers;
        this.ballSet = ballSet;
        this.machine = machine;
    }

}
