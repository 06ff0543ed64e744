/*
 * Draws and runs a 4×4 game of sliding, merging number tiles as a custom View. A fling seen by
 * GestureListener calls moveTiles. moveTiles first saves the board and score for a one-step undo,
 * then builds the post-move board in a separate array along with a list of tile moves, and hands
 * both to startMoveAnimation. While the animator runs, onDraw slides the listed tiles and touches
 * are swallowed. When it ends, the new board is copied in, a random tile is added, the listener
 * gets the score and checkGameOver runs. restartGame and undo reset or roll back the same shared
 * board, score and flags.
 */
package com.telrelin.toolbox.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.color.MaterialColors;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game2048View extends View {

    public Paint paint;
    public GestureDetector gestureDetector;
    /**
     * Tile values indexed [row][col]; 0 marks an empty cell, and only powers of two are ever
     * written by the game logic.
     */
    public final int[][] board = new int[4][4];
    /**
     * One undo step: saveState copies board and score here at the start of every move attempt, so
     * only the last move can be rolled back.
     */
    public final int[][] savedBoard = new int[4][4];
    public int score = 0;
    public int savedScore = 0;
    public boolean gameOver;
    /**
     * True only after a move that actually shifted a tile; cleared by undo, by a swipe that
     * changes nothing, and by restartGame.
     */
    public boolean canUndo = false;
    public boolean isAnimating = false;
    /**
     * Eased fraction from 0 to 1 set by the move animator; onDraw uses it to place each sliding
     * tile between its start and end cells.
     */
    public float animationProgress = 1.0f;

    /**
     * One tile's slide in board coordinates. A tile that merges gets the cell it joins as its
     * target and keeps its pre-merge value, so both halves are drawn converging before the doubled
     * value appears.
     */
    public static class TileMove {
        public int fromRow, fromCol, toRow, toCol, value;

        public TileMove(int fromRow, int fromCol, int toRow, int toCol, int value) {
            this.fromRow = fromRow;
            this.fromCol = fromCol;
            this.toRow = toRow;
            this.toCol = toCol;
            this.value = value;
        }
    }

    /**
     * Raw list of TileMove objects for the animation in progress; onDraw casts each element back
     * to TileMove.
     */
    public final List pendingMoves = new ArrayList<>();

    public interface OnGameChangeListener {
        void onScoreChanged(int newScore);
        void onGameOver();
    }

    /** The same listener under the name the screen's callback implements. */
    public interface GameChangeListener extends OnGameChangeListener {
    }

    /** The board, the board saved for undo, the saved score and the animation flag under the names the screen reads. */
    public int[][] getGrid() {
        // Returns the live array rather than a copy, so anything a caller writes into it changes
        // the game board directly.
        return board;
    }

    public int[][] getPreviousGrid() {
        return savedBoard;
    }

    public int getPreviousScore() {
        return savedScore;
    }

    public boolean getAnimating() {
        return isAnimating;
    }

    /** Starts a new game (the menu's 重玩). */
    public void restart() {
        restartGame();
    }

    /**
     * May be null; every call site checks before notifying.
     */
    public OnGameChangeListener gameChangeListener;
    public ValueAnimator moveAnimator;

    public void setOnGameChangeListener(OnGameChangeListener listener) {
        this.gameChangeListener = listener;
    }

    public Game2048View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gestureDetector = new GestureDetector(context, new GestureListener());
        restartGame();
    }

    /**
     * Runs a 150 ms slide. board keeps the pre-move layout until the end listener copies newBoard
     * in, so the move only becomes real once the animation finishes.
     */
    public final void startMoveAnimation(List moveList, int[][] newBoard) {
        pendingMoves.clear();
        pendingMoves.addAll(moveList);
        isAnimating = true;

        // ValueAnimator.cancel fires onAnimationEnd, so a still-running earlier move is committed
        // to the board before this one replaces it.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }

        moveAnimator = ValueAnimator.ofFloat(0f, 1f);
        moveAnimator.setDuration(150);
        moveAnimator.setInterpolator(new DecelerateInterpolator());
        moveAnimator.addUpdateListener(animation -> {
            animationProgress = (float) animation.getAnimatedValue();
            invalidate();
        });

        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so input and undo are accepted again as soon as the board holds
                // its new layout.
                isAnimating = false;
                // 更新实际棋盘
                for (int i = 0; i < 4; i++) {
                    System.arraycopy(newBoard[i], 0, board[i], 0, 4);
                }
                // The tile is added only after the copy so it lands in a cell that is empty on the
                // post-move board.
                addRandomTile();
                if (gameChangeListener != null) {
                    gameChangeListener.onScoreChanged(score);
                }
                invalidate();
                // Runs after the new tile is placed, because that tile may fill the last empty
                // cell.
                checkGameOver();
            }
        });

        moveAnimator.start();
    }

    /**
     * Copies row by row into the separate savedBoard arrays, so later changes to board do not
     * alter the saved state.
     */
    public final void saveState() {
        for (int i = 0; i < 4; i++) {
            System.arraycopy(board[i], 0, savedBoard[i], 0, 4);
        }
        savedScore = score;
        canUndo = true;
    }

    public void undo() {
        // Refused while animating: the pending end listener would otherwise overwrite the restored
        // board with the move's result.
        if (canUndo && !isAnimating) {
            // 恢复上一步的状态
            for (int i = 0; i < 4; i++) {
                System.arraycopy(savedBoard[i], 0, board[i], 0, 4);
            }
            score = savedScore;
            canUndo = false;
            gameOver = false;
            if (gameChangeListener != null) {
                gameChangeListener.onScoreChanged(score);
            }
            invalidate();
        }
    }

    /**
     * The game ends only when no cell is empty and no two horizontally or vertically adjacent
     * cells are equal. Checking each cell's right and lower neighbour is enough to cover every
     * adjacent pair once.
     */
    public final void checkGameOver() {
        // 检查是否有空格
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (board[i][j] == 0) {
                    return;
                }
            }
        }

        // 检查是否有相邻的相同数字
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (j < 3 && board[i][j] == board[i][j + 1]) {
                    return;
                }
                if (i < 3 && board[i][j] == board[i + 1][j]) {
                    return;
                }
            }
        }

        // The flag makes onGameOver fire once per game; only undo and restartGame clear it.
        if (!gameOver) {
            gameOver = true;
            if (gameChangeListener != null) {
                gameChangeListener.onGameOver();
            }
        }
    }

    /**
     * Collects the coordinates of every empty cell and fills one at random; on a full board it
     * does nothing.
     */
    public final void addRandomTile() {
        List emptyTiles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (board[i][j] == 0) {
                    emptyTiles.add(new int[]{i, j});
                }
            }
        }

        if (!emptyTiles.isEmpty()) {
            int[] pos = (int[]) emptyTiles.get(new Random().nextInt(emptyTiles.size()));
            // Roughly nine times in ten a 2 is placed, otherwise a 4.
            board[pos[0]][pos[1]] = new Random().nextFloat() < 0.9 ? 2 : 4;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算棋盘尺寸和位置
        int padding = 24;
        int spacing = 16;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        
        // 计算正方形的边长（取宽度和高度中较小的那个）
        float boardSize = Math.min(viewWidth, viewHeight) - padding * 2;
        // Four tiles and five gaps fill the square. For a 1080×1500 view: boardSize = 1080 − 48 =
        // 1032 and tileSize = (1032 − 80) / 4 = 238. The board is then centred at left 24 and top
        // (1500 − 1032) / 2 = 234.
        float tileSize = (boardSize - spacing * 5) / 4;

        // 计算正方形的位置（居中）
        float boardLeft = (viewWidth - boardSize) / 2;
        float boardTop = (viewHeight - boardSize) / 2;

        // 绘制背景
        paint.setColor(MaterialColors.harmonizeWithPrimary(getContext(), Color.parseColor("#C0B4A5")));
        // Every colour here is passed through MaterialColors.harmonizeWithPrimary, so the palette
        // shifts towards the app theme's primary colour.
        RectF boardRect = new RectF(
            boardLeft, boardTop,
            boardLeft + boardSize, boardTop + boardSize
        );
        canvas.drawRoundRect(boardRect, 24f * 2, 24f * 2, paint);

        // 绘制方块背景
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float x = boardLeft + spacing + j * (tileSize + spacing);
                float y = boardTop + spacing + i * (tileSize + spacing);
                RectF rect = new RectF(x, y, x + tileSize, y + tileSize);
                // Empty slots are drawn under every cell first, so sliding tiles pass over a
                // complete grid.
                paint.setColor(getTileColor(0));
                canvas.drawRoundRect(rect, 18f * 2, 18f * 2, paint);
            }
        }

        // 绘制数字方块
        if (isAnimating) {
            // While animating, only pendingMoves are drawn and board is ignored; the tile added at
            // the end appears only once the animation is over.
            for (Object object : pendingMoves) {
                TileMove move = (TileMove) object;
                float startX = boardLeft + spacing + move.fromCol * (tileSize + spacing);
                float startY = boardTop + spacing + move.fromRow * (tileSize + spacing);
                float endX = boardLeft + spacing + move.toCol * (tileSize + spacing);
                float endY = boardTop + spacing + move.toRow * (tileSize + spacing);

                // Linear interpolation by the eased progress, e.g. a tile moving from column 0 to
                // 3 is 60% of the way across when animationProgress is 0.6.
                float currentX = startX + (endX - startX) * animationProgress;
                float currentY = startY + (endY - startY) * animationProgress;

                RectF rect = new RectF(currentX, currentY, currentX + tileSize, currentY + tileSize);
                drawTile(canvas, rect, move.value, tileSize);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    if (board[i][j] > 0) {
                        float x = boardLeft + spacing + j * (tileSize + spacing);
                        float y = boardTop + spacing + i * (tileSize + spacing);
                        RectF rect = new RectF(x, y, x + tileSize, y + tileSize);
                        drawTile(canvas, rect, board[i][j], tileSize);
                    }
                }
            }
        }
    }

    /**
     * Maps exact tile values to colours. Values above 2048 share one dark colour, and any other
     * unlisted value falls back to the empty-cell colour.
     */
    public final int getTileColor(int value) {
        String colorHex;
        switch (value) {
            case 0:
                colorHex = "#CCC0B3";
                break;
            case 2:
                colorHex = "#EEE4DA";
                break;
            case 4:
                colorHex = "#EDE0C8";
                break;
            case 8:
                colorHex = "#F2B179";
                break;
            case 16:
                colorHex = "#F59563";
                break;
            case 32:
                colorHex = "#F67C5F";
                break;
            case 64:
                colorHex = "#F65E3B";
                break;
            case 128:
                colorHex = "#EDCF72";
                break;
            case 256:
                colorHex = "#EDCC61";
                break;
            case 512:
                colorHex = "#EDC850";
                break;
            case 1024:
                colorHex = "#EDC53F";
                break;
            case 2048:
                colorHex = "#EDC22E";
                break;
            default:
                colorHex = value > 2048 ? "#3C3A32" : "#CCC0B3";
                break;
        }
        return MaterialColors.harmonizeWithPrimary(getContext(), Color.parseColor(colorHex));
    }

    public final int getTextColor(int value) {
        // Values 2 and 4 get dark text on their light tiles; every larger value gets light text.
        return MaterialColors.harmonizeWithPrimary(getContext(), Color.parseColor(value <= 4 ? "#776E65" : "#F9F6F2"));
    }

    public final void drawTile(Canvas canvas, RectF rect, int value, float tileSize) {
        // 绘制方块背景
        paint.setColor(getTileColor(value));
        canvas.drawRoundRect(rect, 18f * 2, 18f * 2, paint);
        
        if (value > 0) {
            // 绘制数字
            paint.setColor(getTextColor(value));
            // Four-digit values (above 1000) use a smaller font so the number fits inside the
            // tile.
            float textSize = value > 1000 ? tileSize * 0.32f : tileSize * 0.42f;
            paint.setTextSize(textSize);
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent shifts the baseline
            // so the glyphs sit vertically centred in the tile.
            float textY = rect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(value), rect.centerX(), textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and ignored during an animation, so no second move can start
        // before the board is committed.
        if (isAnimating) {
            return true;
        }
        // The gesture detector must see the whole touch sequence for onFling to be reported.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        private GestureListener() {}

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event is what lets the detector keep tracking the
            // gesture and later report a fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (isAnimating) {
                return false;
            }

            // The axis with the larger travel decides the direction. That travel must exceed 100
            // px and its velocity 100 px/s; shorter or slower flings return false and do nothing.
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        moveTiles(Direction.RIGHT);
                    } else {
                        moveTiles(Direction.LEFT);
                    }
                    return true;
                }
            } else {
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        moveTiles(Direction.DOWN);
                    } else {
                        moveTiles(Direction.UP);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Slide directions consumed by moveTiles through transformRow and transformCol.
     */
    public enum Direction {
        UP, DOWN, LEFT, RIGHT;

        // 将十六进制字符串转为字节后按密钥做链式异或还原
        public String decodeText(String hex, int key) {
            // Reads the input two characters at a time as lowercase hex digits, high nibble first,
            // to form each byte. It then undoes a chained XOR: the first byte is XORed with 124,
            // and each later byte becomes the previous result XORed with the current byte and with
            // (key XOR 34). The bytes are decoded as UTF-8. Any exception is printed and an empty
            // string is returned.
            try {
                int length = hex.length() / 2;
                char[] hexChars = hex.toCharArray();
                byte[] bytes = new byte[length];
                int j = 0;
                while (j < length) {
                    bytes[j] = (byte) ("0123456789abcdef".indexOf(hexChars[j * 2 + 1]) | ("0123456789abcdef".indexOf(hexChars[j * 2]) << 4));
                    j++;
                }
                int b = (byte) (key ^ 34);
                byte j2 = (byte) ((bytes[0] ^ 124) & 255);
                bytes[0] = j2;
                byte k3 = j2;
                for (int i = 1; i < length; i++) {
                    k3 = (byte) ((k3 ^ bytes[i]) ^ b);
                    bytes[i] = k3;
                }
                return new String(bytes, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Each of the four lines along the direction is scanned from the edge tiles slide towards.
     * Position j is mapped to board coordinates, and non-zero tiles are packed into newBoard at
     * target, merging with the previous placed tile when values match. The state is saved before
     * the scan because score is updated during it.
     */
    public final void moveTiles(Direction direction) {
        // 保存当前状态
        saveState();
        
        List moves = new ArrayList<>();
        int[][] newBoard = new int[4][4];
        boolean moved = false;

        // 对于每一行或列进行移动
        for (int i = 0; i < 4; i++) {
            // target is the next free slot counted from the leading edge; merged stops a tile
            // produced by a merge from merging again in the same move.
            int target = 0;
            boolean merged = false;

            for (int j = 0; j < 4; j++) {
                int row = transformRow(i, j, direction);
                int col = transformCol(i, j, direction);

                if (board[row][col] != 0) {
                    if (target > 0 && !merged) {
                        int prevRow = transformRow(i, target - 1, direction);
                        int prevCol = transformCol(i, target - 1, direction);

                        // Example for a row 2 2 2 2 moved left: the first 2 is placed, the second
                        // merges into 4, the third lands in slot 1 because merged is set, and the
                        // fourth merges with it. The result is 4 4 0 0 with 8 added to score.
                        if (newBoard[prevRow][prevCol] == board[row][col]) {
                            moves.add(new TileMove(row, col, prevRow, prevCol, board[row][col]));
                            newBoard[prevRow][prevCol] *= 2;
                            score += newBoard[prevRow][prevCol];
                            merged = true;
                            moved = true;
                            // 保留合并标记，防止刚合并的方块再次合并
                            continue;
                        } else {
                            int newRow = transformRow(i, target, direction);
                            int newCol = transformCol(i, target, direction);
                            moves.add(new TileMove(row, col, newRow, newCol, board[row][col]));
                            newBoard[newRow][newCol] = board[row][col];
                            target++;
                            // A tile that keeps its cell still gets a TileMove so it is drawn
                            // during the animation, but it does not count as movement.
                            if (row != newRow || col != newCol) moved = true;
                        }
                    } else {
                        int newRow = transformRow(i, target, direction);
                        int newCol = transformCol(i, target, direction);
                        if (row != newRow || col != newCol) {
                            moved = true;
                        }
                        moves.add(new TileMove(row, col, newRow, newCol, board[row][col]));
                        newBoard[newRow][newCol] = board[row][col];
                        target++;
                    }
                    // Reached only when a tile was placed rather than merged, so the next tile may
                    // merge with it again.
                    merged = false;
                }
            }
        }

        // A swipe that moves nothing starts no animation and adds no tile; canUndo is dropped
        // because saveState already overwrote the previous undo step with the unchanged board.
        if (moved) {
            startMoveAnimation(moves, newBoard);
        } else {
            canUndo = false; // 如果没有移动，就不允许撤销
        }
    }

    /**
     * Maps line i and position j (0 = edge tiles slide towards) to a board row, e.g. DOWN with j =
     * 0 gives row 3, the bottom. For LEFT and RIGHT the line index is the row itself.
     */
    public final int transformRow(int i, int j, Direction direction) {
        switch (direction) {
            case UP:
                return j;
            case DOWN:
                return 3 - j;
            case LEFT:
            case RIGHT:
                return i;
            default:
                return 0;
        }
    }

    /**
     * Column counterpart of transformRow, e.g. RIGHT with j = 0 gives column 3; for UP and DOWN
     * the line index is the column.
     */
    public final int transformCol(int i, int j, Direction direction) {
        switch (direction) {
            case LEFT:
                return j;
            case RIGHT:
                return 3 - j;
            case UP:
            case DOWN:
                return i;
            default:
                return 0;
        }
    }

    public void restartGame() {
        // Cancelling fires the end listener, which writes the old pending board and a tile; doing
        // it before the reset below lets the reset overwrite those writes.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        isAnimating = false;
        gameOver = false;
        score = 0;
        canUndo = false; // 重新开始时禁用撤销
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                board[i][j] = 0;
            }
        }
        // A new game always starts with two random tiles on an otherwise empty board.
        addRandomTile();
        addRandomTile();
        if (gameChangeListener != null) {
            gameChangeListener.onScoreChanged(score);
        }
        invalidate();
    }
}
