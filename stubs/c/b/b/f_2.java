package c.b.b;

import android.os.Parcelable;

/**
 * Stand-in for the rate-this-app dialog library's listener type: told when the user rates.
 */
public interface f_2 extends Parcelable {
    /** The dialog that reports a rating. */
    interface a_2 {
    }

    void a(a_2 callback, float position);
}
