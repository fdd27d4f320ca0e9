/*
 * Renders both bar charts into a 700 by 400 panel with two series over two months, paints the
 * chart into an off-screen image and counts pixels by colour. Series one is larger than series
 * two, so the colour with more pixels shows which series it was drawn for. Dark pixels in an area
 * below the bars stand for text. GraphRenderer's label grid is checked through its JLabel texts
 * instead.
 */
package uistyle.bar;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** Both charts paint each series in its colour, in proportion, with their labels. */
class BarChartsTest {

    /**
     * Teal is compared with the packed RGB that BufferedImage.getRGB returns, which includes the
     * alpha byte, for an exact match.
     */
    static final int TEAL = new Color(0, 102, 102).getRGB(), RED = Color.RED.getRGB();
    String[] cats = {"Month", "Sales", "Cost"};
    List<String> months = List.of("Jan", "Feb");
    /**
     * The values are strings: 30 and 20 for Sales, 10 and 5 for Cost.
     */
    ArrayList<List<String>> values = new ArrayList<>(List.of(List.of("30", "20"), List.of("10", "5"))); // series 1 > 2

    static BufferedImage paint(Component c) throws Exception {
        return get(() -> {
            BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            // Painting into an image on the event thread gives pixels to count without reading
            // from the screen.
            c.paint(img.getGraphics());
            return img;
        });
    }

    /** Pixels from x0, y0 on with the colour, or dark ones (text) when rgb is 0. */
    static int count(BufferedImage img, int rgb, int x0, int y0) {
        // Opaque black has a nonzero packed RGB because of its alpha byte, so 0 is free to mean
        // the dark test. The dark test counts any pixel whose green is below 90.
        int n = 0;
        for (int x = x0; x < img.getWidth(); x++)
            for (int y = y0; y < img.getHeight(); y++)
                if (rgb == 0 ? new Color(img.getRGB(x, y)).getGreen() < 90 : img.getRGB(x, y) == rgb) n++;
        return n;
    }

    @Test
    void chatPanelDrawsBarsAndText() throws Exception {
        JPanel h = get(JPanel::new);
        edt(() -> { h.setPreferredSize(new Dimension(700, 400)); new ChatPanel(h, cats, months, values).Render(false); });
        show(h);
        BufferedImage img = paint(get(() -> h.getComponent(0)));
        // Counting from x 156 leaves out the category names on the left; more teal than red means
        // ChatPanel drew the larger series in teal.
        int teal = count(img, TEAL, 156, 0), red = count(img, RED, 156, 0);
        assertTrue(teal > red && red > 0, teal + " " + red);
        // text under the axis: category names left of it, months and values under the bars
        int below = img.getHeight() - (cats.length * 30 - 20) + 6;
        // The count from x 0 exceeding the count from x 160 means there is text left of 160; a
        // count above zero past 160 means there is text under the bars.
        assertTrue(count(img, 0, 0, below) > count(img, 0, 160, below) && count(img, 0, 160, below) > 0);
    }

    @Test
    void graphRendererPaintsBarsAboveLabelGrid() throws Exception {
        JPanel h = get(JPanel::new);
        edt(() -> { h.setPreferredSize(new Dimension(700, 400)); new GraphRenderer(h, cats, months, values).Render(false); });
        show(h);
        Container inner = get(() -> (Container) h.getComponent(0));
        Component bars = get(() -> inner.getComponent(0)), grid = get(() -> inner.getComponent(1));
        // The bar area must be taller than the label grid and end at or above the grid's top edge.
        assertTrue(get(() -> bars.getHeight() > grid.getHeight() && bars.getY() + bars.getHeight() <= grid.getY()));
        BufferedImage img = paint(bars);
        int red = count(img, RED, 0, 0), teal = count(img, TEAL, 0, 0);
        // Here red outnumbers teal, so GraphRenderer gives the larger series the opposite colour
        // from ChatPanel.
        assertTrue(red > teal && teal > 0, red + " " + teal);
        Set<String> texts = new HashSet<>();
        for (Component c : get(((Container) grid)::getComponents))
            if (c.isShowing()) texts.add(((JLabel) c).getText());
        assertTrue(texts.containsAll(List.of("Month", "Sales", "Cost", "Jan", "Feb", "30", "20", "10", "5")), "" + texts);
    }
}
