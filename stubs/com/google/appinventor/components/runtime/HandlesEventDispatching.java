// Replacement for the component framework's HandlesEventDispatching, written from this project's
// callers: what a screen does with the events of its components.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /** Offers the event to the handler of the component registered under componentName. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /** Offers the event to a handler for every component of that type. */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
