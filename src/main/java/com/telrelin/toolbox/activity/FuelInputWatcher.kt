/*
 * After any text change, enables the fuel consumption button only when all three input fields hold
 * text that is non-empty once trimmed, so an entry of only spaces keeps it disabled.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextUtils
import com.telrelin.toolbox.databinding.ActivityFuelConsumptionBinding

class FuelInputWatcher(val activity: FuelConsumptionActivity) : FuelConsumptionActivity.EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        val binding: ActivityFuelConsumptionBinding = activity.binding()
        // All three fields are checked again on every edit, not just the field that changed, so
        // clearing any one of them disables the button again.
        binding.button.isEnabled = !TextUtils.isEmpty(binding.textInputEditText.text.toString().trim()) && !TextUtils.isEmpty(
            binding.textInputEditText1.text.toString().trim()
        ) && !TextUtils.isEmpty(binding.textInputEditText2.text.toString().trim())
    }
}
