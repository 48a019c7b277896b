/*
 * Holds a Realtime Database handle for the default Firebase app and turns a JSON string of
 * lunchtime and teatime results into a Lotto49Draw. The parsed draw is kept in the static cache,
 * which ConfigUpdateListener refills on each database change.
 */
package app.download;

import com.alvedex.lotto.Utils;

import app.lottery.data.Lotto49Draw;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRepository {

    /**
     * Shared by all instances. It is null when nothing has been parsed or the last parse failed.
     */
    public static Lotto49Draw cache = null;
    public FirebaseDatabase database;

    public interface ConfigListener { }

    public ConfigRepository() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        if (firebaseApp == null) {
            throw new DatabaseException(
                    "You must call FirebaseApp.initialize() first.");
        } else {
            // Uses the database URL from the app's own options.
            database = FirebaseDatabase.getInstance(firebaseApp, firebaseApp.getOptions().getDatabaseUrl());
        }
    }

    /**
     * Accepts an object with optional L and T entries, each holding a t string and a b array.
     * Returns null when both entries are missing, when both exist but the first ten characters of
     * their t values differ, or when anything throws, such as a t shorter than ten characters.
     */
    public Lotto49Draw parseResults(String str) {
        try {
            JSONObject obj = new JSONObject(str);
            String lunchDate = null;
            String teaDate = null;
            JSONArray lunchResults = new JSONArray();
            JSONArray teaResults = new JSONArray();
            JSONObject lunchObj = null;
            JSONObject teaObj = null;
            try {
                lunchObj = obj.getJSONObject("L");
            }
            catch (Exception e) { }
            try {
                teaObj = obj.getJSONObject("T");
            }
            catch (Exception e) { }
            if(lunchObj == null && teaObj == null) {
                return null;
            }
            if(lunchObj != null) {
                lunchDate = lunchObj.getString("t").substring(0, 10);
                lunchResults = lunchObj.getJSONArray("b");
            }
            if(teaObj != null) {
                teaDate = teaObj.getString("t").substring(0, 10);
                teaResults = teaObj.getJSONArray("b");
            }
            if(lunchDate == null && teaDate == null)
                return null;

            if(lunchDate != null && teaDate != null && !lunchDate.equals(teaDate)) {
                return null;
            }

            // A side that is absent keeps its empty array, so input with only an L entry still
            // converts.
            String date = lunchDate != null ? lunchDate : teaDate;

            // Uses the same Date/Lunchtime/Teatime shape that Lotto49Downloader builds, so both
            // paths go through Utils.toLotto49Draw.
            JSONObject json = new JSONObject();
            json.put("Date", date);
            json.put("Lunchtime", lunchResults);
            json.put("Teatime", teaResults);

            return Utils.toLotto49Draw(json);
        }
        catch (Exception e) { }
        return null;
    }

}
