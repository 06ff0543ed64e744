// Library internals moved out of app/dispatch3/MultiDispatcher.kt (rule 4), verbatim. The shrinker
// merged these library classes into MultiDispatcher(kind, target); no file of the app creates it with
// their kinds or constructors (the app uses MultiDispatcher(kind, this) for refresh/load-more and
// the okhttp callbacks). They stay out of the build because the library's half is not in the first
// commit.
// - kotlin-reflect: the descriptor visitor that builds function and property implementations
//   (kind 25, constructor(container: DeclarationContainer), visitFileDescriptor ... visitModuleDescriptor,
//   createPropertyDelegate; supertype DescriptorVisitor, removed from the declaration).
// - Compose ui node: DepthSortedSet (kind 13: add, remove, toString over the TreeSet A0_2<z_2>).
// - constructor(kind: Int): the targets those classes build for themselves (kind 13 the Compose
//   TreeSet, kind 28 OkHttp's connection pool okhttp3.internal.connection.l_2 over the shared task
//   runner, kind 29 a set, other kinds a map used by `put(key: i4_2, value)`, a Compose material3
//   internal map).
// - constructor(view: View, scope: kotlinx.coroutines.H_2) (kind 14), a library listener holding a
//   view and a coroutine scope (obfuscated; no member of the class reads it).
// Supertype removed from `class MultiDispatcher(...) :`: DescriptorVisitor.
// Imports these lines used (also moved):
import androidx.compose.material3.i4_2
import androidx.compose.ui.node.A0_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.node.z_2
import checks.Preconditions
import concurrent.BackgroundTasks
import core.VisitorData
import app.descriptors.DescriptorVisitor
import declarations.FunctionDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.EnumEntryDescriptor
import descriptors.FunctionDeclaration
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PropertyDescriptor
import descriptors.SetterAccessorDescriptor
import descriptors.TypeAliasDeclaration
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.ValueParameterDescriptor
import reflect.DeclarationContainer
import reflect.FunctionImpl
import reflect.MutablePropertyImpl0
import reflect.MutablePropertyImpl1
import reflect.MutablePropertyImpl2
import reflect.PropertyImpl0
import reflect.PropertyImpl1
import reflect.PropertyImpl2
import reflect.ReflectionError

// Members and constructors, in their order in the class:
    /**
     * Kind 25 is the descriptor-visitor role. The container becomes `target`, and every
     * FunctionImpl and property implementation built below is bound to it.
     */
    constructor(container: DeclarationContainer) : this(25, container)

    constructor(view: View, scope: kotlinx.coroutines.H_2) : this(14, view)

    /**
     * Builds its own `target`. Kind 13 gives the A0_2 that add, remove and toString use. Kind 28
     * gives the l_2, built from the shared background tasks with minutes as the unit. Kind 29
     * gives an insertion-ordered set. Any other kind gives an insertion-ordered map, which `put`
     * relies on.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            13 -> A0_2<z_2>(n_2.a)
            28 -> {
                val unit = TimeUnit.MINUTES
                okhttp3.internal.connection.l_2(BackgroundTasks.shared, unit)
            }
            29 -> LinkedHashSet<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }


    // 函数类描述符 → 函数实现
    override fun visitFileDescriptor(container: FunctionDescriptor, data: Any?): Any? {
        // `data` must be a non-null VisitorData, or this cast throws before anything is built.
        data as VisitorData
        val t = target as DeclarationContainer
        return FunctionImpl(t, container)
    }

    // ---- 透传 / 默认返回 ----
    override fun visitFunction(function: FunctionDeclaration, data: Any?): Any? = null
    override fun visitValueParameter(descriptor: ValueParameterDescriptor, data: Any?): Any? = null
    /**
     * Setters, type alias descriptors and constructors go through visitFileDescriptor, so each one
     * also becomes a FunctionImpl.
     */
    override fun visitSetterAccessor(descriptor: SetterAccessorDescriptor, data: Any?): Any? = visitFileDescriptor(descriptor, data)
    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, data: Any?): Any? = null
    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, data: Any?): Any? = visitFileDescriptor(descriptor, data)
    override fun visitTypeAlias(descriptor: TypeAliasDeclaration, data: Any?): Any? = null
    override fun visitEnumEntry(descriptor: EnumEntryDescriptor, data: Any?): Any? = null
    override fun visitPackageFragment(descriptor: PackageFragmentDescriptor, data: Any?): Any? = null
    override fun visitConstructorDescriptor(constructor: ConstructorDescriptor, data: Any?): Any? = visitFileDescriptor(constructor, data)
    override fun visitClassDescriptor(descriptor: ClassDescriptor, data: Any?): Any? = null
    override fun visitModuleDescriptor(descriptor: ModuleDescriptor, data: Any?): Any? = null

    // ---- 属性委托分发 ----
    override fun createPropertyDelegate(descriptor: PropertyDescriptor, data: Any?): Any? {
        data as VisitorData
        val hasDispatch = descriptor.dispatchReceiverParameter != null
        val hasExtension = descriptor.extensionReceiverParameter != null
        // 按非空项个数选择 0/1/2 参数的属性实现
        val count = (if (hasDispatch) 1 else 0) + (if (hasExtension) 1 else 0)

        val isVar = descriptor.isVar
        val t = target as DeclarationContainer

        // For example, a member extension var (dispatch and extension receivers) gives count 2 and a
        // MutablePropertyImpl2. A top-level val (no receiver) gives count 0, a PropertyImpl0. Count is
        // always 0, 1 or 2 here.
        if (isVar) {
            return when (count) {
                0 -> MutablePropertyImpl0<Any?>(t, descriptor)
                1 -> MutablePropertyImpl1<Any?, Any?>(t, descriptor)
                2 -> MutablePropertyImpl2<Any?, Any?, Any?>(t, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        } else {
            return when (count) {
                0 -> PropertyImpl0<Any?>(t, descriptor)
                1 -> PropertyImpl1<Any?, Any?>(t, descriptor)
                2 -> PropertyImpl2<Any?, Any?, Any?>(t, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        }
    }


    /**
     * Needs kind 13. `node.k()` must be true, otherwise an illegal state is reported before the
     * insertion.
     */
    fun add(node: z_2) {
        if (!node.k()) {
            Preconditions.reportIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as A0_2<z_2>).add(node)
    }


    /**
     * Needs a map target, meaning the kind-only constructor with a kind other than 13, 28 or 29. A
     * repeated key replaces its earlier value.
     */
    fun put(key: i4_2, value: Float) {
        (target as LinkedHashMap<i4_2, Float>).put(key, value)
    }


    fun remove(node: z_2): Boolean {
        if (!node.k()) {
            Preconditions.reportIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as A0_2<z_2>).remove(node)
    }


    /**
     * Kind 13 prints the A0_2 contents. Other kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> (target as A0_2<*>).toString()
            else -> super.toString()
        }
    }
