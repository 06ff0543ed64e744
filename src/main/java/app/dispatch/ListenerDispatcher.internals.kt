// Library internals that the shrinker merged into app.dispatch.ListenerDispatcher, moved here
// verbatim (rule 4 of the round's brief). They stay out of the build: the library half of this
// code (the obfuscated classes they cast to and implement) is not in the first commit, and the
// served libraries carry their own copies of this logic.
//   - the supertypes J0.b_2.c_2 (androidx.concurrent CallbackToFutureAdapter.Resolver), I1.h,
//     o.a_2 / D.a_2 (androidx.arch.core Function), I1.p_2.a_2 (media3 ListenerSet.Event),
//     com.google.android.material.internal.x_2.b_2 (Material ViewUtils.OnApplyWindowInsetsListener),
//     CheckableImageButton.b_2 (Material text-field end-icon listener), removed from the class
//     declaration with all their members;
//   - a(view, insets, relativePadding): Material SearchView's inset padding (material internals);
//   - f(completer): CameraX capture / SettableFuture completers (CameraX, concurrent-futures);
//   - apply(input): androidx.camera.view controller future (CameraX view internals);
//   - b(): Material text-field end icon long-click (material internals);
//   - accept(trace): Guava ImmutableList.Builder add (Guava collect internals);
//   - apply_2(input): CameraX camera provider (CameraX lifecycle internals);
//   - invoke(listener): media3 Player.Listener events (media3 common internals).
// Original class declaration line:
// class ListenerDispatcher(val kind: Int, val target: Any?) : J0.b_2.c_2, I1.h, androidx.core.view.OnApplyWindowInsetsListener, o.a_2, D.a_2, I1.p_2.a_2, com.google.android.material.internal.x_2.b_2, CheckableImageButton.b_2, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
package app.dispatch

// ---- members of ListenerDispatcher (was lines 288-366 of ListenerDispatcher.kt)

    override fun a(view: View, windowInsets: X_2, relativePadding: com.google.android.material.internal.x_2.c_2): X_2 {
        // The padding is applied to this view, not to the view passed in.
        val contentView = (target as SearchView).v
        val isRtl = com.google.android.material.internal.x_2.f(contentView)
        // In RTL layouts the start/end paddings swap sides
        val leftPadding = if (isRtl) relativePadding.c else relativePadding.a
        val rightPadding = if (isRtl) relativePadding.a else relativePadding.c
        // Only left and right take values from these insets. Top and bottom keep the relative
        // padding unchanged.
        val insets = windowInsets.getInsets(647)
        contentView.setPadding(leftPadding + insets.left, relativePadding.b, rightPadding + insets.right, relativePadding.d)
        return windowInsets
    }

    /**
     * The completer is stored on the target before the string is returned. Kind 0 stores it on a
     * D_2 target and every other kind on an I.t_2.a_2 target.
     */
    override fun f(completer: J0.b_2.a_2): Any? {
        return when (kind) {
            0 -> {
                (target as D_2).e = completer
                "CaptureCompleteFuture"
            }
            else -> {
                (target as I.t_2.a_2).p = completer
                // The hash code goes into the returned label so that separate futures can be told
                // apart in their text.
                val hash = (target as I.t_2.a_2).hashCode()
                "SettableFuture hashCode: ${hash}"
            }
        }
    }

    override fun apply(input: Any?): V4.c_2 {
        return (target as androidx.camera.view.a_2).d.h()
    }

    override fun b() {
        val delegate = target as com.google.android.material.textfield.j_2
        val longClickListener = delegate.u
        val iconButton = delegate.r
        com.google.android.material.textfield.l_2.e(iconButton, longClickListener, iconButton.contentDescription)
    }

    override fun accept(trace: Any?) {
        // The trace must be a B2.c_2, or the cast throws before the target is touched.
        val item = trace as B2.c_2
        (target as com.google.common.collect.w_2.a_2).c(item)
    }

    override fun apply_2(input: Any?): Any? {
        // The input must be a y.u_2, or the cast throws.
        val camera = input as y.u_2
        // The provider is one shared instance. Each call overwrites its field, and the same
        // instance is returned to every caller.
        val provider = L.e_2.e
        // The camera is assigned before the activity call, so that call already sees the new
        // value.
        provider.d = camera
        // The target must be a BaseActivity, or this throws after the provider has already been
        // updated.
        B.e_2.a(target as BaseActivity<*>)
        return provider
    }

    /**
     * Kinds 13 and 14 pick their own listener method, and every other kind uses a(). Each one
     * casts target to that method's parameter type.
     */
    override fun invoke(listener: Any?) {
        val playerListener = listener as F1.y_2.c_2
        when (kind) {
            13 -> playerListener.E(target as androidx.media3.common.b_2)
            14 -> playerListener.W(target as H1.b_2)
            else -> playerListener.a(target as F1.J_2)
        }
    }

// ---- import used only by f() (was lines 3-3 of ListenerDispatcher.kt)
import A.D_2

