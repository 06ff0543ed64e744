/*
 * Wraps another interaction source and republishes its interactions with every press position
 * moved by a fixed offset. Each shifted press is remembered against its original, so the matching
 * release or cancel can be rebuilt around the shifted press. The entry is removed once that press
 * ends. All other interactions pass through unchanged.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class MappedInteractionSource(
    upstream: InteractionSource,
    private val offset: Offset
) : InteractionSource {
    // Original press -> press shifted by the offset, so releases and cancels can be mapped too.
    private val pressInteractions = mutableMapOf<PressInteraction.Press, PressInteraction.Press>()

    override val interactions: Flow<Interaction> = upstream.interactions.map { interaction ->
        val interactionWithOffset =
            when (interaction) {
                is PressInteraction.Press -> {
                    // Example: a press at (10, 20) with offset (5, 0) is emitted at (15, 20).
                    PressInteraction.Press(interaction.pressPosition + offset)
                        .also { pressInteractions[interaction] = it }
                }
                is PressInteraction.Release -> {
                    // If the press was never recorded, remove returns null and the original
                    // release is emitted unchanged; cancels below work the same way.
                    pressInteractions.remove(interaction.press)?.let { PressInteraction.Release(it) }
                }
                is PressInteraction.Cancel -> {
                    pressInteractions.remove(interaction.press)?.let { PressInteraction.Cancel(it) }
                }
                else -> interaction
            } ?: interaction
        interactionWithOffset
    }
}
