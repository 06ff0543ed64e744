package contract

import androidx.activity.result.contract.ActivityResultContracts

/** Picks one file of the given MIME type (an image type, for example); the result is its content Uri or null. */
open class PickImageContract : ActivityResultContracts.GetContent()
