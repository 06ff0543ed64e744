package com.telrelin.toolbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Random;

/**
 * Minesweeper board. {@link #setup(int, int, int)} lays out rows x cols cells with the given number
 * of mines; the mines are placed at the first reveal, never under the touched cell. A tap reveals a
 * cell (an empty cell opens its neighbours), a long press puts or lifts a flag. The listener hears
 * the state changes (PLAYING at the first reveal, WON, LOST) and the mines left to flag.
 */
public class MinesweeperView extends View {

    public enum GameState { READY, PLAYING, WON, LOST }

    /** Every step has an empty default, so a listener takes only the ones it needs. */
    public interface GameListener {
        default void onGameStateChanged(GameState state) {
        }

        default void onGameStart() {
        }

        default void onWin() {
        }

        default void onLose() {
        }

        default void onMinesLeftChanged(int leftCount) {
        }
    }

    private static final int[] NUMBER_COLORS = {
            0, 0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF283593,
            0xFF6D4C41, 0xFF00838F, 0xFF424242, 0xFF9E9E9E
    };

    private int rows = 10;
    private int cols = 9;
    private int mineCount = 10;
    private boolean[][] mines = new boolean[rows][cols];
    private boolean[][] revealed = new boolean[rows][cols];
    private boolean[][] flagged = new boolean[rows][cols];
    private int[][] counts = new int[rows][cols];
    private boolean minesPlaced;
    private int flags;
    private int revealedCount;
    private GameState state = GameState.READY;
    private GameListener listener;
    private final Random random = new Random();

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestures;

    public MinesweeperView(Context context) {
        this(context, null);
    }

    public MinesweeperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int[] cell = cellAt(e.getX(), e.getY());
                if (cell != null) {
                    reveal(cell[0], cell[1]);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int[] cell = cellAt(e.getX(), e.getY());
                if (cell != null) {
                    toggleFlag(cell[0], cell[1]);
                }
            }
        });
    }

    public void setGameListener(GameListener listener) {
        this.listener = listener;
    }

    public GameState getGameState() {
        return state;
    }

    /** A new board of rows x cols cells holding mines mines (at most all cells but one). */
    public void setup(int rows, int cols, int mines) {
        this.rows = Math.max(1, rows);
        this.cols = Math.max(1, cols);
        this.mineCount = Math.max(0, Math.min(mines, this.rows * this.cols - 1));
        this.mines = new boolean[this.rows][this.cols];
        this.revealed = new boolean[this.rows][this.cols];
        this.flagged = new boolean[this.rows][this.cols];
        this.counts = new int[this.rows][this.cols];
        minesPlaced = false;
        flags = 0;
        revealedCount = 0;
        state = GameState.READY;
        if (listener != null) {
            listener.onMinesLeftChanged(mineCount);
        }
        requestLayout();
        invalidate();
    }

    public int getMinesLeft() {
        return mineCount - flags;
    }

    /** Reveals a cell as a tap does. */
    public void reveal(int row, int col) {
        if (state == GameState.WON || state == GameState.LOST || flagged[row][col] || revealed[row][col]) {
            return;
        }
        if (!minesPlaced) {
            placeMines(row, col);
            setState(GameState.PLAYING);
            if (listener != null) {
                listener.onGameStart();
            }
        }
        if (mines[row][col]) {
            revealed[row][col] = true;
            revealAllMines();
            setState(GameState.LOST);
            if (listener != null) {
                listener.onLose();
            }
            invalidate();
            return;
        }
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[]{row, col});
        while (!queue.isEmpty()) {
            int[] c = queue.poll();
            int r = c[0];
            int k = c[1];
            if (revealed[r][k] || flagged[r][k]) {
                continue;
            }
            revealed[r][k] = true;
            revealedCount++;
            if (counts[r][k] == 0) {
                for (int dr = -1; dr <= 1; dr++) {
                    for (int dc = -1; dc <= 1; dc++) {
                        int nr = r + dr;
                        int nc = k + dc;
                        if (inside(nr, nc) && !revealed[nr][nc] && !mines[nr][nc]) {
                            queue.add(new int[]{nr, nc});
                        }
                    }
                }
            }
        }
        if (revealedCount == rows * cols - mineCount) {
            setState(GameState.WON);
            if (listener != null) {
                listener.onWin();
            }
        }
        invalidate();
    }

    /** Puts or lifts a flag on a hidden cell, as a long press does. */
    public void toggleFlag(int row, int col) {
        if (state == GameState.WON || state == GameState.LOST || revealed[row][col]) {
            return;
        }
        flagged[row][col] = !flagged[row][col];
        flags += flagged[row][col] ? 1 : -1;
        if (listener != null) {
            listener.onMinesLeftChanged(getMinesLeft());
        }
        invalidate();
    }

    /** One cell seen from app.ui.listeners.MinesweeperGestureListener; writes go to the board. */
    public final class Cell {
        private final int row;
        private final int col;

        Cell(int row, int col) {
            this.row = row;
            this.col = col;
        }

        public boolean isRevealed() {
            return revealed[row][col];
        }

        public boolean isFlagged() {
            return flagged[row][col];
        }

        public void setFlagged(boolean value) {
            flagged[row][col] = value;
        }
    }

    // The board under the names MinesweeperGestureListener uses.

    public boolean getGameOver() {
        return state == GameState.WON || state == GameState.LOST;
    }

    public float getCellSize() {
        return cellSize();
    }

    public boolean isInBounds(int row, int col) {
        return inside(row, col);
    }

    public void revealCell(int row, int col) {
        reveal(row, col);
    }

    public Cell[][] getCells() {
        Cell[][] cells = new Cell[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                cells[r][c] = new Cell(r, c);
            }
        }
        return cells;
    }

    public int getFlagCount() {
        return flags;
    }

    public void setFlagCount(int flagCount) {
        flags = flagCount;
    }

    public GameListener getListener() {
        return listener;
    }

    public int getMineCount() {
        return mineCount;
    }

    private void placeMines(int safeRow, int safeCol) {
        int placed = 0;
        while (placed < mineCount) {
            int r = random.nextInt(rows);
            int c = random.nextInt(cols);
            if (mines[r][c] || (r == safeRow && c == safeCol)) {
                continue;
            }
            mines[r][c] = true;
            placed++;
        }
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int n = 0;
                for (int dr = -1; dr <= 1; dr++) {
                    for (int dc = -1; dc <= 1; dc++) {
                        if ((dr != 0 || dc != 0) && inside(r + dr, c + dc) && mines[r + dr][c + dc]) {
                            n++;
                        }
                    }
                }
                counts[r][c] = n;
            }
        }
        minesPlaced = true;
    }

    private void revealAllMines() {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (mines[r][c]) {
                    revealed[r][c] = true;
                }
            }
        }
    }

    private void setState(GameState newState) {
        state = newState;
        if (listener != null) {
            listener.onGameStateChanged(newState);
        }
    }

    private boolean inside(int r, int c) {
        return r >= 0 && r < rows && c >= 0 && c < cols;
    }

    private float cellSize() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) cols;
    }

    private int[] cellAt(float x, float y) {
        float size = cellSize();
        if (size <= 0) {
            return null;
        }
        int c = (int) ((x - getPaddingLeft()) / size);
        int r = (int) ((y - getPaddingTop()) / size);
        return inside(r, c) ? new int[]{r, c} : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float size = (width - getPaddingLeft() - getPaddingRight()) / (float) cols;
        int height = (int) (size * rows) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        float gap = size * 0.06f;
        textPaint.setTextSize(size * 0.55f);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                float left = getPaddingLeft() + c * size;
                float top = getPaddingTop() + r * size;
                rect.set(left + gap, top + gap, left + size - gap, top + size - gap);
                boolean open = revealed[r][c];
                cellPaint.setColor(open ? (mines[r][c] ? 0xFFEF9A9A : 0xFFEEEEEE) : 0xFF90A4AE);
                canvas.drawRoundRect(rect, gap * 2, gap * 2, cellPaint);
                String label = null;
                int color = Color.BLACK;
                if (open && mines[r][c]) {
                    label = "✹";
                } else if (open && counts[r][c] > 0) {
                    label = String.valueOf(counts[r][c]);
                    color = NUMBER_COLORS[counts[r][c]];
                } else if (!open && flagged[r][c]) {
                    label = "⚑";
                    color = 0xFFD32F2F;
                }
                if (label != null) {
                    textPaint.setColor(color);
                    float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(label, rect.centerX(), baseline, textPaint);
                }
            }
        }
    }
}
