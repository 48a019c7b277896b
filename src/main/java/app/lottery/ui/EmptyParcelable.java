/*
 * Implements an interface with empty bodies: the constructor ignores its activity,
 * describeContents reports 0, nothing is written to a parcel, and the callback method ignores its
 * arguments.
 */
package app.lottery.ui;

import android.os.Parcel;

import com.alvedex.lotto.MainActivity;

public class EmptyParcelable implements c.b.b.f_2 {
    public EmptyParcelable(MainActivity mainActivity) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Purposely left blank...
    }

    @Override
    public void a(c.b.b.f_2.a_2 callback, float position) {
        // Purposely left blank...

    }
}
