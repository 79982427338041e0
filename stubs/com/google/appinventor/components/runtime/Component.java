// Replacement for the component framework's Component, written from this project's callers: a
// part of a screen, whose events its form dispatches.
package com.google.appinventor.components.runtime;

public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
