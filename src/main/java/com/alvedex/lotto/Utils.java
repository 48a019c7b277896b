package com.alvedex.lotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.csv.exceptions.MalformedFieldException;
import app.csv.exceptions.MalformedLineException;
import app.csv.input.LineReader;
import app.lottery.data.EuroDraw;
import app.lottery.data.LifeDraw;
import app.lottery.data.Lotto49Draw;
import app.lottery.data.LottoDraw;
import app.lottery.data.LottoDraw2;

import com.alvedex.lotto.datamodels.AppDatabase;
import com.alvedex.lotto.national_lottery.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's shared helper: the open database, the bundled assets, the draw-history CSV imports and
 * sharing. Each import reads every row before it stores any, then stores them all in one
 * transaction, so a malformed row leaves the table as it was.
 */
public class Utils {

    /** The open database; MainActivity (or Main49Activity) sets it once per process. */
    public static AppDatabase db;

    /** Opens the named file from the app's assets. */
    public static InputStream openAsset(Context context, String name) throws IOException {
        return context.getAssets().open(name);
    }

    /** Lotto: DrawDate, Ball 1..6, Bonus Ball, Ball Set, Machine, DrawNumber. */
    public static void importLottoCsv(InputStream in) throws IOException {
        importLottoCsv(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public static void importLottoCsv(String data) throws IOException {
        importLottoCsv(new StringReader(data));
    }

    private static void importLottoCsv(Reader reader) throws IOException {
        List<LottoDraw2> draws = new ArrayList<>();
        for (String[] f : rows(reader, 11)) {
            draws.add(new LottoDraw2(f[f.length - 1], f[0], join(f, 1, 8), f[8], f[9]));
        }
        db.lottoDao().database.runInTransaction(() -> db.lottoDao().insertionAdapter.insert(draws));
    }

    /** EuroMillions: DrawDate, Ball 1..5, Lucky Star 1, Lucky Star 2, UK Millionaire Maker, ..., DrawNumber. */
    public static void importEuroCsv(InputStream in) throws IOException {
        importEuroCsv(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public static void importEuroCsv(String data) throws IOException {
        importEuroCsv(new StringReader(data));
    }

    private static void importEuroCsv(Reader reader) throws IOException {
        List<EuroDraw> draws = new ArrayList<>();
        for (String[] f : rows(reader, 10)) {
            draws.add(new EuroDraw(f[f.length - 1], f[0], join(f, 1, 8), f[8]));
        }
        db.euroDrawDao().database.runInTransaction(() -> db.euroDrawDao().insertionAdapter.insert(draws));
    }

    /** Set For Life: DrawDate, Ball 1..5, Life Ball, Ball Set, Machine, DrawNumber. */
    public static void importLifeCsv(InputStream in) throws IOException {
        importLifeCsv(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public static void importLifeCsv(String data) throws IOException {
        importLifeCsv(new StringReader(data));
    }

    private static void importLifeCsv(Reader reader) throws IOException {
        List<LifeDraw> draws = new ArrayList<>();
        for (String[] f : rows(reader, 10)) {
            String number = f[f.length - 1];
            try {
                draws.add(new LifeDraw(Integer.valueOf(number), f[0], join(f, 1, 7), f[7], f[8]));
            } catch (NumberFormatException e) {
                throw new MalformedFieldException("Draw number is not a number: " + number,
                        draws.size() + 2, String.join(",", f), f.length - 1);
            }
        }
        db.lifeDrawDao().database.runInTransaction(() -> db.lifeDrawDao().insertionAdapter.insert(draws));
    }

    /** Thunderball: DrawDate, Ball 1..5, Thunderball, Ball Set, Machine, DrawNumber. */
    public static void importThunderCsv(InputStream in) throws IOException {
        importThunderCsv(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public static void importThunderCsv(String data) throws IOException {
        importThunderCsv(new StringReader(data));
    }

    private static void importThunderCsv(Reader reader) throws IOException {
        List<LottoDraw> draws = new ArrayList<>();
        for (String[] f : rows(reader, 10)) {
            draws.add(new LottoDraw(f[f.length - 1], f[0], join(f, 1, 7), f[7], f[8]));
        }
        db.thunderDao().database.runInTransaction(() -> db.thunderDao().insertionAdapter.insert(draws));
    }

    /**
     * Reads every row after the header line, each split on commas and trimmed. Blank lines are
     * passed over; a row with fewer than minFields fields is a MalformedLineException.
     */
    private static List<String[]> rows(Reader reader, int minFields) throws IOException {
        LineReader lines = new LineReader(new BufferedReader(reader), false);
        List<String[]> rows = new ArrayList<>();
        long lineNumber = 1;
        lines.readLine(); // the header
        String line;
        while ((line = lines.readLine()) != null) {
            lineNumber++;
            if (line.trim().isEmpty())
                continue;
            String[] fields = line.split(",");
            if (fields.length < minFields)
                throw new MalformedLineException("Expected " + minFields + " fields, found "
                        + fields.length, lineNumber, line);
            for (int i = 0; i < fields.length; i++)
                fields[i] = fields[i].trim();
            rows.add(fields);
        }
        return rows;
    }

    private static String join(String[] fields, int from, int to) {
        return String.join(",", Arrays.copyOfRange(fields, from, to));
    }

    /** The 49s draw for {"Date": d, "Lunchtime": [...], "Teatime": [...]}; a missing array gives "". */
    public static Lotto49Draw toLotto49Draw(JSONObject json) throws JSONException {
        return new Lotto49Draw(json.getString("Date"), join(json.optJSONArray("Lunchtime")),
                join(json.optJSONArray("Teatime")));
    }

    private static String join(JSONArray array) throws JSONException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (i > 0)
                sb.append(',');
            sb.append(array.getString(i));
        }
        return sb.toString();
    }

    /** Shares text through a chooser titled with the subject. */
    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** Shares the app itself: its store page, found by package name. */
    public static void shareApp(Activity activity) {
        shareText(activity, activity.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }
}
