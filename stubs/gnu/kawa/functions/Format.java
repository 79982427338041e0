// Replacement for Kawa's gnu.kawa.functions.Format, written from this project's callers: formats
// a text in which each ~A stands for the next argument.
package gnu.kawa.functions;

public class Format {
    /** args holds the format first, then the arguments. */
    public static String formatToString(int column, Object[] args) {
        String format = args[0].toString();
        StringBuilder text = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            if (format.charAt(i) == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
                text.append(args[next++]);
                i++;
            } else {
                text.append(format.charAt(i));
            }
        }
        return text.toString();
    }
}
