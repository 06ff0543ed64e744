package com.telrelin.toolbox.activity

/** Holds the text-to-image screen for the generated picture (TaskRunner2 kind 11). */
class TextImageCallback(@JvmField val activity: TextImageActivity)
