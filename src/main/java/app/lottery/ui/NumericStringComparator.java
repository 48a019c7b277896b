/*
 * Orders strings as integers when both parse and falls back to plain text order otherwise. For
 * example, "9" sorts before "10", but "9" sorts after "10a".
 */
package app.lottery.ui;

import java.util.Comparator;

public final class NumericStringComparator implements Comparator<Object> {
    @Override
    public int compare(Object lhs, Object rhs) {
        // These casts sit outside the try, so an argument that is not a String still throws
        // ClassCastException.
        String lhsStr = (String) lhs;
        String rhsStr = (String) rhs;
        int value;

        try {
            value = Integer.valueOf(lhsStr).compareTo(Integer.valueOf(rhsStr));
        } catch (Exception e) {
            value = lhsStr.compareTo(rhsStr);
        }

        return value;
    }
}
