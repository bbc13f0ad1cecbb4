/*
 * Stand-in for the host's page renderer (see ShadowPdfRenderer): one page, sized in points,
 * drawn into the bitmap by Apache PDFBox.
 */
package shadow;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    private ShadowPdfRenderer renderer;
    private int index;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.renderer = ShadowPdfRenderer.of(renderer);
        this.index = index;
        PDPage page = this.renderer.document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        width = Math.round(turned ? box.getHeight() : box.getWidth());
        height = Math.round(turned ? box.getWidth() : box.getHeight());
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /** Draws the page over the bitmap's pixels, scaled to fill it (clip and matrix not kept). */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        // The render mode and bitmap config go unchecked; Android's Page.render throws
        // IllegalArgumentException for a mode other than display or print, or a bitmap that is not
        // ARGB_8888.
        int w = destination.getWidth();
        int h = destination.getHeight();
        int[] pixels = new int[w * h];
        destination.getPixels(pixels, 0, w, 0, 0, w, h);
        // PDFBox clears the page's area first, so the page is drawn apart and laid over the
        // bitmap, as the framework's renderer draws over what the bitmap holds.
        BufferedImage page = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = page.createGraphics();
        graphics.setBackground(new Color(0, true));
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.scale(w / (double) width, h / (double) height);
        try {
            new PDFRenderer(renderer.document).renderPageToGraphics(index, graphics);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } finally {
            graphics.dispose();
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        Graphics2D over = image.createGraphics();
        over.drawImage(page, 0, 0, null);
        over.dispose();
        image.getRGB(0, 0, w, h, pixels, 0, w);
        destination.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * This is empty, while Android's close frees the page so the renderer may open the next one;
     * this renderer never tracks an open page.
     */
    @Implementation
    protected void close() {
    }
}
