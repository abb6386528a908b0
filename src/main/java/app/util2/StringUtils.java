package app.util2;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * Cuts text into pieces of at most maxLength characters, in order; "" gives no pieces.
     */
    public static String[] split(String text, int maxLength) {
        int count = (text.length() + maxLength - 1) / maxLength;
        String[] parts = new String[count];
        for (int i = 0; i < count; i++) {
            parts[i] = text.substring(i * maxLength, Math.min(text.length(), (i + 1) * maxLength));
        }
        return parts;
    }
}
