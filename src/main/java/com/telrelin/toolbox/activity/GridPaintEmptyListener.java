/*
 * GridPaintView.WriteListener with an empty body. It declares no fields or methods of its own.
 */
package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.view.gridpaint.GridPaintView;

public final class GridPaintEmptyListener implements GridPaintView.WriteListener {
}
