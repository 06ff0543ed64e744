// Library internals that the shrinker merged into com.telrelin.toolbox.activity.DelegatingCallback,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (CameraX camera2's Camera2CameraImpl / TorchControl under the obfuscated names r.h,
// r.s_2.f_2, and its DispatchRunnable kind 16) is not in the first commit, and the served CameraX
// carries its own copy of this logic. No file of the app creates a DelegatingCallback for this
// member (the app's callers use kinds 1, 2 and 3 for activity results and tab titles).
//   - the supertype androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Void?>, removed
//     from the class declaration with its only member attachCompleter (CameraX
//     updateSessionConfigAsync / enableTorch).
// Original class declaration line:
// ) : androidx.activity.result.ActivityResultCallback<Uri?>, TabLayoutMediator.TabConfigurationStrategy, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Void?> {
package com.telrelin.toolbox.activity
// ---- member attachCompleter (was lines 57-69 of DelegatingCallback.kt)

    // —— J0.b_2.c_2 —— 更新会话配置 / 打开手电筒
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void?>): Any {
        // Only kind 4 posts work to the executor. Other kinds cast target to r.s_2.f_2.
        if (kind == 4) {
            val cameraImpl = target as r.h
            val runnable = DispatchRunnable(16, cameraImpl, completer)
            cameraImpl.c.execute(runnable)
            return "updateSessionConfigAsync"
        }
        (target as r.s_2.f_2).a.j.a(completer, true)
        return "TorchOn"
    }
