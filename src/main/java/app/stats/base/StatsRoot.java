/*
 * Declares an empty public class with no fields or methods.
 */
package app.stats.base;

public class StatsRoot {
}
