// Library internals moved out of app/background/SwitchTask.kt (rule 4 of the mending brief).
// The shrinker merged these library lambdas into the app's SwitchTask; the classes they reach are
// library classes under renamed or obfuscated names that are not in the first commit, and the real
// libraries keep these paths private, so the lines stay out of the build. Nothing in the app creates
// these kinds. Moved verbatim, in file order:
// - imports used only by these cases;
// - kind 0: a library's request processor run on an executor, completing a CallbackToFutureAdapter-
//   style completer (RequestHandler/QueuedRequest/ResultFuture.Resolver, none of them in the app;
//   library not identified, probably CameraX processing);
// - kind 1: a library's map-entry dispatch (EntryDispatcher/EntryTarget; library not identified, no
//   class of these names in the app);
// - kind 7: media3 ExoPlayer, MediaSourceEventListener.EventDispatcher's load event to a listener;
// - the else branch: media3 ExoPlayer, MediaSourceList's forwarding of an event with an exception
//   (androidx.media3.exoplayer.N_2, e.g. a DRM session manager error).

import androidx.media3.exoplayer.N_2
import app.concurrent.ResultFuture

import app.request.QueuedRequest

import media.source.LoadData
import media.source.PeriodSource
import media.source.SourceListener

            0 -> {
                val handler = target as RequestHandler
                val request = payload as QueuedRequest?
                val resolver = callback as ResultFuture.Resolver
                // resolve(null) runs only when process() returns normally; only a RuntimeException
                // is routed to fail().
                try {
                    handler.processor.process(request)
                    resolver.resolve(null)
                } catch (t: RuntimeException) {
                    resolver.fail(t)
                }
            }
            1 -> {
                val dispatcher = target as EntryDispatcher
                val entryTarget = payload as EntryTarget?
                val entry = callback as Map.Entry<*, *>?
                dispatcher.dispatch(entryTarget, entry)
            }


            7 -> {
                val dispatcher = target as SourceListener.Dispatcher
                val index = dispatcher.index
                val listener = payload
                val loadData = callback as LoadData?
                (listener as SourceListener).onLoadData(index, dispatcher.target, loadData)
            }

            else -> {
                val forwarder = target as N_2.a_2
                val host = forwarder.`this$0`.h
                val eventPair = payload as Pair<*, *>
                host.v(
                    eventPair.first as Int?,
                    eventPair.second as PeriodSource.PeriodId?,
                    callback as Exception?
                )
            }
