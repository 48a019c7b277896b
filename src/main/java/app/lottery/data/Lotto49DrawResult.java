/*
 * Turns stored Lotto49Draw rows into parsed results. loadAll fetches every row from the Lotto49Dao
 * given by Utils.db.lotto49Dao() and runs parseNumbers on the lunch and tea strings of each. A
 * result is added for every row even when parsing fails, so callers must expect null arrays in
 * lunchNumbers or teaNumbers.
 */
package app.lottery.data;

import com.alvedex.lotto.Utils;

import java.util.ArrayList;
import java.util.List;

public class Lotto49DrawResult {

    public String drawDate;
    public int[] lunchNumbers,teaNumbers;

    public Lotto49DrawResult(String date, int[] lunch, int[] tea){
        drawDate = date;
        lunchNumbers = lunch;
        teaNumbers = tea;
    }


    public static List<Lotto49DrawResult> loadAll(){

        Lotto49Dao dao = Utils.db.lotto49Dao();
        List<Lotto49Draw> draws = dao.getAllDraws();

        List<Lotto49DrawResult> results = new ArrayList<>();
        for(Lotto49Draw d:draws){
            Lotto49DrawResult r = new Lotto49DrawResult(d.drawDate,parseNumbers(d.lunchNumbers),parseNumbers(d.teaNumbers));
            results.add(r);
        }

        return results;
    }


    /**
     * Parses the first seven comma separated numbers; returns null for a null column, if there
     * are fewer than seven or one of them is not a number from 1 to 49.
     */
    public static int[] parseNumbers(String str){
        if(str == null) return null;

        String[] parts = str.split(",");
        ArrayList<Integer> list = new ArrayList<>();

        if(parts.length < 7) return null;

        // Only parts 0 to 6 are read, so "1,2,3,4,5,6,7,8" yields the first seven and drops 8;
        // parseInt rejects spaces, so "1, 2, 3, 4, 5, 6, 7" returns null.
        for(int i = 0; i < 7; i++){
            String s = parts[i];

            try{
                int n = Integer.parseInt(s);
                if(n < 1 || n > 49) return null;

                list.add(n);
            }catch(Exception e){
                return null;
            }
        }

        // A non-null result therefore always has length seven.
        int[] result = new int[list.size()];
        for(int i = 0 ; i < result.length;i++) result[i] = list.get(i);

        return result;
    }

}
