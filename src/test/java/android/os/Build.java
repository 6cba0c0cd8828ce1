// Test-side stand-in for android.os.Build, seen only by the JVM's own class loader: RxJava 1.1.0
// (rx.internal.util.PlatformDependent) probes Build.VERSION through the system class loader, where
// android-all's real class can't initialise (its natives are bound only in Robolectric's sandbox)
// and the Error breaks rx.schedulers.Schedulers. Found first on the test class path, this one
// answers "not Android"; the sandbox still loads the real Build from android-all.
package android.os;

public class Build {
    public static class VERSION {
        public static final int SDK_INT = 0;
    }
}
