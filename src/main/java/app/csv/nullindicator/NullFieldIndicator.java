/*
 * Enum of four choices: empty separators, empty quotes, both, neither.
 */
package app.csv.nullindicator;

public enum NullFieldIndicator {
    EMPTY_SEPARATORS, EMPTY_QUOTES, BOTH, NEITHER
}
