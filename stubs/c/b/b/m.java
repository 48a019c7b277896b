package c.b.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stand-in for the rate-this-app dialog library's launch counter (its real names are unknown; the
 * app calls it by these). Launch count, first-launch date and opt-out live in SharedPreferences.
 */
public class m {
    /** Launches counted since the count last started. */
    public static int c_4;
    /** When the count last started. */
    public static Date b;
    /** True once the user has rated, after which the dialog is never due. */
    public static boolean d;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
    }

    /** Loads the stored state and counts this launch. */
    public static void b(Context context) {
        SharedPreferences preferences = preferences(context);
        long first = preferences.getLong("first_launch", 0L);
        if (first == 0L) {
            first = new Date().getTime();
        }
        c_4 = preferences.getInt("launch_count", 0) + 1;
        b = new Date(first);
        d = preferences.getBoolean("opt_out", false);
        preferences.edit().putInt("launch_count", c_4).putLong("first_launch", first).commit();
    }

    /** Starts the count again, from now. */
    public static void a(Context context) {
        c_4 = 0;
        b = new Date();
        preferences(context).edit().putInt("launch_count", 0).putLong("first_launch", b.getTime()).commit();
    }

    static void optOut(Context context) {
        d = true;
        preferences(context).edit().putBoolean("opt_out", true).commit();
    }
}
