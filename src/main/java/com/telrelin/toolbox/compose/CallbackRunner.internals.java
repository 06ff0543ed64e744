// Library internals moved verbatim out of CallbackRunner.run() (com/telrelin/toolbox/compose/CallbackRunner.java).
// They stay out of the build: the libraries' halves of this code are not in the first commit.
//  - kinds 6 to 10 and the fall-through for every other kind: CameraX / camera2 internals that the
//    shrinker merged into this class (a camera-core impl receiver, the camera handler's change list
//    under its guard, the capture-session repository, CameraCaptureSessionCompat and
//    CameraDeviceCompat state-callback wrappers, the SurfaceRequest result handed to its consumer);
//  - kinds 2, 3 and 11: callbacks of outside code whose classes are in no package of the tree
//    (tasks.TaskScheduler / tasks.Task, requests.RequestManager, dispatch.Dispatcher /
//    events.EventSource); no caller in the tree creates these kinds.
// The cases below are the switch branches as they stood, then the fall-through code after the switch.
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

        // This is reached for every kind outside 0 to 11. value must be a Surface and target a
        // ResultConsumer. The code 3 is passed as it stands.
        surfaces.SurfaceResult result = new surfaces.SurfaceResult(3, (Surface)this.value);
        ((consumers.ResultConsumer)this.target).accept(result);
