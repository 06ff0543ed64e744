/*
 * Wraps both label contents with c_2, each under a fixed numeric key.
 */
package com.telrelin.toolbox.compose

import j0.c_2

val passwordHintContent =
  c_2(1846322669, PasswordHintContent, false)

val cancelButtonContent =
  c_2(-378833729, CancelButtonContent, false)
