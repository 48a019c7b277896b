/*
 * Fetches daily Lotto49 lunchtime and teatime results, one request per missing day, and stores
 * each day as a Lotto49Draw. download lists the days from a fixed first date up to today in London
 * time. It skips days ending 12-25 and days already in the database, then enqueues a
 * Lotto49Callback for each remaining day. Each callback posts its body through Lotto49ResultTask
 * to saveResult on the main thread. parseAndSave checks the JSON, orders the balls, inserts the
 * draw inside a transaction and asks the results screen to reload.
 */
package app.download;

import android.app.Activity;
import android.util.Log;

import com.alvedex.lotto.Utils;

import app.lottery.ui.NullCallbackHolder;
import app.lottery.data.Lotto49Dao;
import app.lottery.data.Lotto49Draw;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Lotto49Downloader {

    public static String logTag = "Lotto49Connect";

    public interface Lotto49Listener { }

    public OkHttpClient client = new OkHttpClient();
    public Activity activity;

    public Lotto49Downloader(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(Lotto49Downloader downloader) {
        return downloader.activity;
    }

    /**
     * Uses the London zone so that "today" follows that calendar day whatever zone the device is
     * set to.
     */
    public static TimeZone londonZone = TimeZone.getTimeZone("Europe/London");

    public static void saveResult(Lotto49Downloader downloader, String date, String result, Lotto49Listener baseListener) {
        downloader.parseAndSave(date, result, baseListener);
    }

    /**
     * Expects success to be true and a results array of exactly two draws, each named Lunchtime or
     * Teatime; only a date ending 12-25 may have a different count. A failed check prints a
     * message and returns without saving. JSON errors, out-of-range order values and database
     * errors all end in the catch.
     */
    public final void parseAndSave(String date, String result, Lotto49Listener listener) {
        try {
            JSONObject json = new JSONObject();
            json.put("Date", date);
            JSONObject resultJson = new JSONObject(result);

            if(!resultJson.getBoolean("success")) {
                System.out.println(String.format("Error in success for date=%s", date));
                return;
            }

            JSONArray results = resultJson.getJSONArray("results");
            if(results.length() != 2) {
                // Due to 12/25 exception
                if(!date.endsWith("12-25")) {
                    System.out.println(String.format("Error in resutls for date=%s", date));
                    return;
                }
            }
            for(int i = 0; i < results.length(); i++) {
                JSONObject draw = results.getJSONObject(i);
                String name = draw.getString("name");
                if(!(name.equals("Teatime") || name.equals("Lunchtime"))) {
                    System.out.println(String.format("Error in name for date=%s", date));
                    return;
                }
                JSONArray balls = draw.getJSONArray("results");
                JSONArray drawResults = new JSONArray();
                // An empty ball list stores an empty array for that draw. A list of any length
                // other than seven rejects the whole day.
                if(balls != null && balls.length() != 0) {
                    if(balls.length() != 7) {
                        System.out.println(String.format("Error in amount of balls for date=%s", date));
                        return;
                    }
                    // Slot 0 holds the bonus ball and slots 1 to 6 hold main balls placed by their
                    // order field. For example, six balls with orders 1 to 6 plus a bonus give
                    // [bonus, o1, o2, o3, o4, o5, o6]. An order outside 0 to 6 throws, and nothing
                    // is saved.
                    Integer[] resultArray = new Integer[] { 0, 0, 0, 0, 0, 0, 0 };
                    for(int j = 0; j < balls.length(); j++) {
                        JSONObject entry = balls.getJSONObject(j);
                        int ball = entry.getInt("ball");
                        int order = entry.getInt("order");
                        if(entry.getBoolean("isBonus")) {
                            resultArray[0] = ball;
                        }
                        else {
                            resultArray[order] = ball;
                        }
                    }
                    for(Integer ball : resultArray) {
                        drawResults.put(ball);
                    }
                }
                // Each draw is keyed by its name, which gives the same Date/Lunchtime/Teatime
                // shape that ConfigRepository.parseResults builds.
                json.put(name, drawResults);
            }
            List<Lotto49Draw> array = new ArrayList<>();
            array.add(Utils.toLotto49Draw(json));
            // Insert the draw inside a database transaction
            Lotto49Dao dao = Utils.db.lotto49Dao();
            // endTransaction() sits in finally so it runs whether or not the insert throws. The
            // transaction is marked successful only after a successful insert.
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                dao.insertionAdapter.insert(array);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
            Log.d(logTag, String.format("Added entry to SQL (%s)", date));
            System.out.println(json.toString());
            // The listener must be a NullCallbackHolder. Its owner reloads results only after the
            // transaction has ended without an exception, because a failed insert jumps to the
            // catch.
            NullCallbackHolder holder = (NullCallbackHolder)listener;
            holder.owner.loadResults();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(Lotto49Listener listener) {
        Date today = new Date();
        // After this fixed instant (epoch seconds times 1000 gives milliseconds), download makes
        // no requests at all.
        if(today.getTime() > 1590076800L * 1000) {
            return;
        }
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        outputDateFormat.setTimeZone(londonZone);
        String todayDate = outputDateFormat.format(today);
        String firstDate = "2019-08-26";
        String endDate = todayDate;
        Log.d(logTag, String.format("Range: %s:%s", firstDate, endDate));

        ArrayList<String> dates = new ArrayList<>();

        // Both ends are parsed with this same formatter and the loop steps one calendar day at a
        // time, so every day from the first date to today is listed once.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date startDate = sdf.parse(firstDate);
            Date finalDate = sdf.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(finalDate);
            // The end day is included. For example, a first day and an end day one day apart give
            // two entries.
            while (calendar.after(endCalendar) == false) {
                dates.add(sdf.format(calendar.getTime()));
                calendar.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A range of more than 356 days enqueues nothing, which caps how many requests one call
        // can send.
        if(dates.size() > 256 + 100) {
            return;
        }

        // Days the DAO returns as already stored with numbers; each of them is skipped below.
        List<String> nullItems = Utils.db.lotto49Dao().getDrawDatesWithNumbers();

        for(String date : dates) {
            if(date.endsWith("12-25"))
                continue;
            if(nullItems.contains(date))
                continue;
            Log.d(logTag, String.format("RequestSingleUpdate(%s)", date));
            String url = String.format("https://api.49s.co.uk/results/previous?type=49&start=%s", date);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            Call call = client.newCall(request);
            // Each day gets its own callback carrying its date, so responses can arrive in any
            // order and are still saved under the right day.
            Lotto49Callback callback = new Lotto49Callback(this, date, listener);
            call.enqueue(callback);
        }
    }
}
