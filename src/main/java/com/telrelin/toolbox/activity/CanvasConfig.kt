package com.telrelin.toolbox.activity

/** A photo and the frame template to draw around it. */
class CanvasConfig(val image: ImageData, val template: DefaultTemplateE)
