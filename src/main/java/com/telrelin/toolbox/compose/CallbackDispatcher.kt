/*
 * Runs one of five fixed zero-argument actions picked by id, with primary and secondary as its
 * inputs. Ids 0 and 1 toggle a selection held in a state holder, id 2 loads a class by name, id 3
 * builds an interface descriptor, and any other id merges default qualifiers with annotations. The
 * casts in each branch fix what primary and secondary must hold for that id, so a wrong pairing
 * fails with ClassCastException when invoked.
 */
package com.telrelin.toolbox.compose

class CallbackDispatcher(
    @JvmField val id: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val default = MusicApiClient.client
                val mutableState = secondary as androidx.compose.runtime.i0_2<Any?>
                val compareBy = mutableState.value as MusicRankSong?
                val songUrl = primary as MusicRankSong?
                mutableState.value = if (compareBy != songUrl) songUrl else null
                return Unit
            }
            1 -> {
                val music = secondary as androidx.compose.runtime.i0_2<Any?>
                val music1 = music.value as SingerSong?
                val music2 = primary as SingerSong?
                music.value = if (music1 != music2) music2 else null
                return Unit
            }
            2 -> {
                val data = primary as f7.F_2.a_2
                val binaryClass = data.c.invoke() as q7.d_2?
                val header = binaryClass?.b
                val multifileClassName =
                    if (header != null && header.a == E7.a_2.a_3.MULTIFILE_CLASS_PART) header.f else null
                return if (multifileClassName != null && multifileClassName.length > 0) {
                    (secondary as f7.F_2).q.classLoader.loadClass(multifileClassName.replace('/', '.'))
                } else {
                    // An empty name also ends here with null, and the class loader is never asked.
                    null
                }
            }
            3 -> {
                val factory = primary as k7.f_2
                val computeContainingDeclaration = factory.b
                val module = factory.a
                val containingDeclaration = computeContainingDeclaration.invoke(module)
                val modality = app.descriptors.E_2.ABSTRACT
                val classKind = l7.f_2.INTERFACE
                val supertypes = listOf(module.t.e())
                val name = k7.f_2.g
                val storageManager = secondary as Z7.c_2
                // The descriptor gets ABSTRACT modality and INTERFACE kind, with a single
                // supertype taken from module.
                val classDescriptor = o7.l_2(containingDeclaration, name, modality, classKind, supertypes, storageManager)
                classDescriptor.J(k7.a_2(storageManager, classDescriptor), emptySet(), null)
                return classDescriptor
            }
            else -> {
                val annotations = (secondary as l7.g_2).annotations
                val context = primary as x7.e_2
                val components = context.a
                // Reading the Lazy computes it on first use; a null result is still passed on to
                // the merge.
                val qualifiers = (context.d as Lazy<*>).value as u7.y_2?
                return components.q.extractAndMergeDefaultQualifiers(qualifiers, annotations)
            }
        }
    }
}
