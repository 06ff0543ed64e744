// Library internals moved out of app/dispatch5/DispatchRunnable.kt (rule 4), verbatim:
// - type 0: androidx.profileinstaller's diagnostics hand-off (DeviceProfileWriter posting
//   DiagnosticsCallback.onResultReceived(code, data) to its executor; the class and its private
//   callback field are under the obfuscated name androidx.profileinstaller.b_2);
// - the `else` branch: androidx.camera.camera2's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper
//   forwarding onCaptureSequenceAborted to the wrapped callback (package-private, as s.g_2.b_2).
// No file of the app creates DispatchRunnable with these types. They stay out of the build because
// the library's half (the classes these lambdas belong to) is not in the first commit.
// Imports they used (also moved):
import android.hardware.camera2.CameraCaptureSession
import java.io.Serializable

// Lines as they stood in DispatchRunnable.run()'s `when (type)`:

            0 -> {
                (target as androidx.profileinstaller.b_2).b.a(action, extra as Serializable?)
            }

            else -> {
                (target as s.g_2.b_2).a.onCaptureSequenceAborted(extra as CameraCaptureSession, action)
            }
