/*
 * Holds one LifeDraw row; the boxed Integer drawNumber maps to the INTEGER primary key and the
 * four strings to nullable TEXT columns.
 */
package app.lottery.data;

public class LifeDraw {

    public Integer drawNumber;

    public String drawDate, numbers, ballSet, machine;

    public LifeDraw(Integer drawNumber, String drawDate, String numbers, String ballSet, String machine){
        this.drawDate = drawDate;
        this.drawNumber = drawNumber;
        this.numbers = numbers;
        this.ballSet = ballSet;
        this.machine = machine;
    }

}
