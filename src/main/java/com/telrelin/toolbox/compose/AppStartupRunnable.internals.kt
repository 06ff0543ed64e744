// CameraX internals (androidx.camera.camera2.internal.Camera2CameraImpl: closing a capture session
// and cancelling its extra capture callbacks (kind 2), marking a use case active (kind 3), and a
// capture-failure callback forwarded to its session state callback (other kinds)), which the shrinker
// had merged into com.telrelin.toolbox.compose.AppStartupRunnable. Moved verbatim from run, with the
// imports only they used; no file of the app creates AppStartupRunnable with those kinds (the app
// uses CameraX itself). It stays out of the build because the library's half (the obfuscated
// r/s/D/B classes and CompletionTask) is not in the first commit.

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import com.telrelin.toolbox.activity.CompletionTask

            2 -> {
                val synchronizedUseCaseGroup = first as r.m_2
                val session = second as r.M_2
                synchronizedUseCaseGroup.G.remove(session)
                val completeSession = synchronizedUseCaseGroup.A(session)
                val cancelAdditionalCameraCaptureCallbacks: androidx.camera.core.impl.I_2 =
                    third as androidx.camera.core.impl.U_2
                cancelAdditionalCameraCaptureCallbacks.a()
                val captureFutures = ArrayList(listOf(completeSession, D.e_2.d(cancelAdditionalCameraCaptureCallbacks.e)))
                val listFuture = D.l_2(captureFutures, false, B.n_2.r())
                listFuture.addListener(fourth as CompletionTask, B.n_2.r())
            }
            3 -> {
                val synchronizedUseCaseGroup = first as r.m_2
                val useCaseId = second as String
                synchronizedUseCaseGroup.r("Use case $useCaseId ACTIVE", null)
                val useCaseAttachState = synchronizedUseCaseGroup.p
                val attachedInfos = useCaseAttachState.b
                var useChain = attachedInfos[useCaseId] as androidx.camera.core.impl.s0_2.a_2?
                val attachAndBuild = third as androidx.camera.core.impl.k0_2
                val boundUseCase = fourth as androidx.camera.core.impl.t0_2<*>
                // The entry is created only the first time this id is seen; later calls reuse it.
                if (useChain == null) {
                    useChain = androidx.camera.core.impl.s0_2.a_2(attachAndBuild, boundUseCase)
                    attachedInfos[useCaseId] = useChain
                }
                useChain.d = true
                useCaseAttachState.e(useCaseId, attachAndBuild, boundUseCase)
                synchronizedUseCaseGroup.J()
            }

            else -> {
                (first as s.g_2.b_2).a.onCaptureFailed(second as CameraCaptureSession, third as CaptureRequest, fourth as CaptureFailure)
            }

