// Library internals moved out of app/dispatch3/ListenerAdapter.kt (rule 4), verbatim. The shrinker
// merged these library classes into ListenerAdapter(type, target); no file of the app creates it with
// their types or constructors. They stay out of the build because the library's half (the interfaces
// and classes they belong to) is not in the first commit.
// - kotlinx.coroutines flow operator as used by coil-compose: `collect(collector)` forwarding to the
//   upstream flow through coil.compose.i_2 (supertype Flow<Any?>, removed from the declaration).
// - kotlin-reflect: an Annotated holder (type 22: `annotations`, constructor(annotations: m7.f_2);
//   supertype com.velmetra.libs.pca5f.Iface_4b24b, removed from the declaration) and the Java class
//   resolver `resolveClass(B7.g_2)` (descriptors under B7/l7/t7/x7).
// - type 24, `constructor()`: a lookup `u.k_2.a.g(u.o_2::class.java)` in the obfuscated package `u`
//   (most likely androidx.camera.camera2's DeviceQuirks.get(<Quirk>::class.java)).
// Supertypes removed from `open class ListenerAdapter(...) :`: Flow<Any?>, Iface_4b24b.
// Imports these lines used (also moved):
import coil.compose.i_2
import com.velmetra.libs.pca5f.Iface_4b24b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.J_2

// Members and constructors, in their order in the class:
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as J_2<Any?>).collect(i_2(collector))
    }

    override val annotations: m7.f_2
        get() = target as m7.f_2

    fun resolveClass(classInfo: B7.g_2): l7.e_2? {
        val fqName = classInfo.fqName
        val outerClass = classInfo.k()
        // A nested class is found by resolving its outer class first, then looking its name up in
        // that class's scope. Each nesting level recurses once.
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val outerScope = outerDescriptor?.e0()
            val classifier = outerScope?.g(classInfo.name, t7.c_2.FROM_JAVA_LOADER)
            return classifier as? l7.e_2
        }
        // Without an outer class or an fqName, nothing can be resolved.
        if (fqName == null) {
            return null
        }
        val parent = fqName.e()
        val fragment = kotlin.collections.x_2.E((target as x7.d_2).b(parent))
        var descriptor: l7.e_2? = null
        if (fragment != null) {
            descriptor = fragment.z.d.v(classInfo.name, classInfo)
        }
        return descriptor
    }

    /**
     * Type 22 is the type used by annotations.
     */
    constructor(annotations: m7.f_2) : this(22, annotations)

    constructor() : this(24, u.k_2.a.g(u.o_2::class.java))

