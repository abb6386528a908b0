/*
 * Formats a count, turning values above 1000 into truncated thousands: 1500 becomes "1k+", while
 * 1000 stays "1000".
 */
package app.ui.format;

public class CountFormatter {
  public static String formatCount(int count) {
    if (count > 1000) {
      return count / 1000 + "k+";
    }
    return String.valueOf(count);
  }
}
