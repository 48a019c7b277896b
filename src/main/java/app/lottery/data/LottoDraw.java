/*
 * Holds one LottoDraw row of five strings; drawNumber maps to the TEXT primary key and the other
 * four to nullable TEXT columns.
 */
package app.lottery.data;

public class LottoDraw {

    public String drawNumber;
    public String drawDate;
    public String numbers;
    public String ballSet,machine;

    public LottoDraw(String drawNumber, String drawDate, String numbers, String ballSet, String machine){
        this.drawDate = drawDate;
        this.drawNumber = drawNumber;
        this.numbers = numbers;
        this.ballSet = ballSet;
        this.machine = machine;
    }

}
