package com.telrelin.toolbox.activity

import app.support.ImageSaver

/**
 * The save listener that ImageActionClickListener hands to ImageSaver when it saves the text
 * image; it keeps ImageSaveListener's defaults (no feedback of its own).
 */
class ImageSaveCallback : ImageSaver.ImageSaveListener
