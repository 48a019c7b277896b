package c.b.b;

/**
 * Stand-in for the rate-this-app dialog library's options holder: the app only creates it.
 */
public class b_2 {
}
