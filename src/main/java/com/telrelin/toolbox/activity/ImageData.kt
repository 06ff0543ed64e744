package com.telrelin.toolbox.activity

import android.net.Uri

/** The photo a frame template is drawn around. */
class ImageData(val uri: Uri)
