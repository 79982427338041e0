// Replacement for the component framework's Form, written from this project's callers: a screen,
// run as an Android Activity, that builds its components in $define and raises Initialize.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    /** The Intent extra that carries a screen's start value, as JSON text. */
    public static final String ARGUMENT = "APP_INVENTOR_START";

    private static Form activeForm;

    /** The vertical view that visible components add themselves to. */
    LinearLayout root;
    private String appId;
    private String appName;
    private String openScreenAnimation;
    private String closeScreenAnimation;
    private int primaryColor;
    private boolean showOptionsMenu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public static Form getActiveForm() {
        return activeForm;
    }

    /** Builds the screen's components; each screen writes its own. */
    public abstract void $define();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    /** The start value that the Intent starting this screen carries, "" when none. */
    public String getStartValue() {
        String startValue = getIntent().getStringExtra(ARGUMENT);
        return startValue == null ? "" : startValue;
    }

    /** Starts the screen of that name in this screen's package, handing it the start value. */
    public void switchFormWithStartValue(String screenName, Object startValue) {
        startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + screenName)
                .putExtra(ARGUMENT, String.valueOf(startValue)));
    }

    /** Calls the component's public Initialize(), where it has one. */
    public void callInitialize(Object component) throws Throwable {
        Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            initialize.invoke(component);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Raises PermissionDenied; when no handler takes it, an alert names the permission. */
    public void PermissionDenied(Component component, String functionName, String permissionName) {
        if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
            RuntimeErrorAlert.alert(this, "Permission " + permissionName + " was denied to " + functionName,
                    "Permission Denied", "End Application");
        }
    }

    public void AppId(String appId) {
        this.appId = appId;
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public void BackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void CloseScreenAnimation(String animation) {
        closeScreenAnimation = animation;
    }

    public void OpenScreenAnimation(String animation) {
        openScreenAnimation = animation;
    }

    public void PrimaryColor(int color) {
        primaryColor = color;
    }

    public void PrimaryColorDark(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void ShowOptionsMenu(boolean show) {
        showOptionsMenu = show;
    }

    public void Title(String title) {
        setTitle(title);
    }
}
