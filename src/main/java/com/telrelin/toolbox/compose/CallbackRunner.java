package com.telrelin.toolbox.compose;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** Runs one of several deferred callbacks, chosen by {@code kind}. */
public final class CallbackRunner implements Runnable {
    /**
     * kind selects the branch in run(). target and value hold that branch's two operands and are
     * cast only there, so a kind paired with the wrong objects throws ClassCastException at run
     * time.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackRunner(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0 to 11 each return inside their case. Any other kind falls through to the surface
        // result below.
        switch(this.kind) {
            case 0: {
                String text =(String) this.target;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.value;
                state.setValue(text);
                return;
            }
            case 1: {
                app.common.ActionLambda action = (app.common.ActionLambda) this.target;
                List items = (List) this.value;
                action.invoke(items);
                return;
            }
            case 2: {
                tasks.TaskScheduler.Entry entry = (tasks.TaskScheduler.Entry) this.target;
                // Calling getClass() only forces a NullPointerException when entry is null. entry
                // is not used otherwise.
                entry.getClass();
                tasks.Task task = (tasks.Task) this.value;
                task.execute();
                return;
            }
            case 3: {
                requests.RequestManager.RequestCallback callback = (requests.RequestManager.RequestCallback) this.value;
                String text = (String) this.target;
                callback.onResult(text);
                return;
            }
            case 4:((loaders.Loader.ResultListener) this.value).onSuccess(
                    (String)this.target
                );
                return;
            case 5:((utils.RequestHelper.ResultCallback) this.value).onSuccess(
                    (String)this.target);
                return;
            case 6: {
                androidx.camera.core.impl.s_2 config = (androidx.camera.core.impl.s_2) this.value;
                androidx.camera.core.impl.k_2 receiver = (androidx.camera.core.impl.k_2) this.target;
                receiver.b(config);
                return;
            }
            case 7: {
                camera.CameraHandler handler = (camera.CameraHandler) this.target;
                ArrayList items = (ArrayList) this.value;
                // The guard is read before applyChanges runs, so the finally block releases it
                // even when applyChanges throws.
                camera.Guard guard = handler.guard;
                try {
                    handler.applyChanges(items);
                }
                finally {
                    guard.release();
                }
                return;
            }
            case 8: {
                camera.SessionImpl session =(camera.SessionImpl) this.target;
                camera.Session finished = (camera.Session) this.value;
                camera.SessionRepository repository = session.repository;
                // The session leaves both collections under the repository lock and before finish
                // and the callback run, so both of those see it already removed. The callbacks
                // themselves run outside the lock.
                synchronized (repository.lock) {
                    repository.sessions.remove(session);
                    repository.creatingSessions.remove(session);
                }
                session.finish(finished);
                session.callback.onSessionFinished(finished);
                return;
            }
            case 9: {
                CameraCaptureSession captureSession = (CameraCaptureSession) this.value;
                compat.SessionCompat.CallbackWrapper wrapper = (compat.SessionCompat.CallbackWrapper) this.target;
                CameraCaptureSession.StateCallback stateCallback = wrapper.callback;
                stateCallback.onConfigureFailed(captureSession);
                return;
            }
            case 10: {
                CameraDevice cameraDevice =(CameraDevice) this.value;
                compat.DeviceCompat.CallbackWrapper wrapper = (compat.DeviceCompat.CallbackWrapper) this.target;
                CameraDevice.StateCallback stateCallback = wrapper.callback;
                stateCallback.onDisconnected(cameraDevice);
                return;
            }
            case 11: {
                dispatch.Dispatcher dispatcher = (dispatch.Dispatcher) this.target;
                events.EventSource.Event event = (events.EventSource.Event) this.value;
                dispatcher.dispatch(event);
                return;
            }
        }

        // This is reached for every kind outside 0 to 11. value must be a Surface and target a
        // ResultConsumer. The code 3 is passed as it stands.
        surfaces.SurfaceResult result = new surfaces.SurfaceResult(3, (Surface)this.value);
        ((consumers.ResultConsumer)this.target).accept(result);
    }

    /**
     * Takes the string first, but stores the same three fields as the other constructor, so either
     * argument order builds an equal runner.
     */
    public CallbackRunner(String text, Object value, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = text;
    }
}
