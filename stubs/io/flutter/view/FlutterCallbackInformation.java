// Stand-in for the Flutter engine's FlutterCallbackInformation, which no registry serves.
package io.flutter.view;

/**
 * Lacks the callbackClassName field and the static lookupCallbackInformation lookup that Flutter's
 * class has, and its constructor is public.
 */
public final class FlutterCallbackInformation {
    public final String callbackName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackLibraryPath = callbackLibraryPath;
    }
}
