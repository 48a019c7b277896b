/*
 * Holds one EuroDraw row, keyed by the TEXT drawNumber; the other three fields map to nullable
 * TEXT columns.
 */
package app.lottery.data;

public class EuroDraw {

    public String drawNumber;

    public String drawDate, numbers, maker;

    public EuroDraw(String drawNumber, String drawDate, String numbers, String maker){
        this.drawDate = drawDate;
        this.drawNumber = drawNumber;
        this.numbers = numbers;
        this.maker = maker;
    }

}
