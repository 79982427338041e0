// Replacement for Kawa's gnu.mapping.Values, written from this project's callers: the empty
// result, and handing a result to a consumer.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /** Hands the value to the consumer; the empty result hands nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
