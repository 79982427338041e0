// Replacement for Kawa's gnu.lists.Consumer, written from this project's callers: takes results.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
