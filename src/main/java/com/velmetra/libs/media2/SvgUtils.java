/*
 * Works on SVG text in two independent ways. setSvgFillColor rewrites fill colors by string
 * replacement. renderSvgToBitmap parses the markup with AndroidSVG and draws it at a fixed size
 * onto a transparent ARGB_8888 bitmap. A recolored string can therefore be passed to the renderer.
 * The class also includes a copy of the rolling-XOR decoder.
 */
package com.velmetra.libs.media2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public abstract class SvgUtils {

    public static String setSvgFillColor(String svgString, String newColor) {
        if (svgString == null || svgString.isEmpty()) {
            return "";
        }
        // 检查 SVG 标签中是否已存在 fill 属性
        if (svgString.contains("fill=")) {
            // 如果存在 'fill' 属性，则替换它的值
            return svgString.replaceAll("fill=\"[^\"]*\"", "fill=\"" + newColor + "\"");
        } else {
            // 如果不存在，则在 '<path' 标签后插入 'fill' 属性
            return svgString.replace("<path ",
                    "<path fill=\"" + newColor + "\" ");
        }
    }

    /**
     * 将SVG XML字符串渲染为指定大小的Bitmap
     *
     * @param svgXml SVG的XML字符串
     * @param width  渲染后Bitmap的宽度
     * @param height 渲染后Bitmap的高度
     * @return 渲染成功的Bitmap，解析失败时返回null
     */
    public static Bitmap renderSvgToBitmap(String svgXml, int width, int height) {
        // Only SVGParseException is caught. A width or height of zero or less makes createBitmap
        // throw IllegalArgumentException, which reaches the caller.
        try {
            // 步骤1：解析SVG XML为可渲染的文档模型
            SVG document = SVG.getFromString(svgXml);

            // 步骤2：强制设置SVG的画布宽高
            // 根元素为空时抛出 IllegalArgumentException("SVG document is empty")
            document.setDocumentWidth(width);
            document.setDocumentHeight(height);

            // 步骤3：创建Bitmap和Canvas（ARGB_8888支持透明，保留SVG原始透明度）
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 清空Canvas为透明背景
            canvas.drawColor(Color.TRANSPARENT);

            // 步骤4：初始化渲染状态，未设置视口时按Canvas尺寸设置视口
            RenderOptions renderState = new RenderOptions();
            // The canvas size equals width and height here, so the viewport covers the whole
            // bitmap.
            renderState.viewPort(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());

            // 步骤5：渲染SVG到Canvas
            document.renderToCanvas(canvas, renderState);

            return bitmap;
        } catch (SVGParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 解码成对字符编码的字符串（滚动异或）
    public static String decodeString(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int low = "".indexOf(chars[pos + 1]);
                bytes[index] = (byte) ("".indexOf(chars[pos]) << 4 | low);
            }
            byte key = (byte) (seed ^ 7);
            // When seed is 7, key is 0. Decoding chains each byte to the previously decoded one,
            // so it must run front to back.
            byte current = (byte) (bytes[0] ^ 0x72);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
