/*
 * Paints a two-series grouped bar chart straight onto a panel, together with category names, x
 * labels, value rows and a legend. paintComponent calls LoadGraph on each repaint. LoadGraph
 * parses the first two value lists to integers, sizes columns from the panel width (or 150 px when
 * fixedWidth is set) and scales heights so the largest value fills the bar area. It then calls the
 * painting helpers in order. Categories needs at least three entries, and ValueList needs two
 * lists at least as long as xlist.
 */
package uistyle.bar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

public class BarDrawer extends JPanel{
    public BarDrawer(String[] Categories,List<String> xlist, ArrayList<List<String>> ValueList, boolean fixedWidth){
        this.Categories = Categories;
        this.xlist = xlist;
        this.ValueList = ValueList;
        this.fixedWidth = fixedWidth;
        
    }
    int ColumnCount = 1; 
    int BarCount = 2;
    boolean fixedWidth = false;
    
    
    String [] Categories;
    List<String> xlist;
    ArrayList<List<String>> ValueList;
    
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        LoadGraph(g);
    }
    
    private void LoadGraph(Graphics g){
        
        int width = getWidth();   
        int BarAreaWidth = width - 150;        
        double height = getHeight();         
        // A band of 30 px per category, minus 20, is left under the bars for the text rows. For
        // example, 3 categories on a 400 px panel leave 400 - 70 = 330 px for bars.
        double BarAreaheight = height - (Categories.length * 30 - 20);
        
        List<String> yList_1 = ValueList.get(0);
        List<String> yList_2 = ValueList.get(1);
        
        
        List<Integer> yValueList_1 = getConvertList(yList_1);
        List<Integer> yValueList_2 = getConvertList(yList_2);
        
        //.........................................about bar width info............................
       
        ColumnCount = xlist.size();          
        // In the non-fixed mode the width after the 150 px margin is split evenly. For example,
        // 750 px with 4 columns gives colwidth 150, barwidth 130 and 65 px per bar. xlist must not
        // be empty, or the integer division throws.
        int colwidth = (fixedWidth) ? 150 : BarAreaWidth /ColumnCount;
        int barwidth = colwidth - 20;
        int onebarwidth = barwidth / BarCount;
        
        //.........................about Maximum height info.........................
        int maxyList_1 = Collections.max(yValueList_1);
        int maxyList_2 = Collections.max(yValueList_2);
        int maxValue = (maxyList_1 > maxyList_2) ? maxyList_1 : maxyList_2;
        
        // This is pixels per unit, chosen so the tallest bar spans the whole bar area. For
        // example, a max of 200 in 330 px gives 1.65 px per unit.
        double aHeight = (BarAreaheight / maxValue);  
        
        // Bars start at x 160, just right of the vertical axis drawn at x 155.
        int xleft = 160;
        
        // Grid lines are drawn first so the bars paint over them.
        Lines(g, (int)BarAreaheight, width);
        PaintBar(g, xlist.size(), yValueList_1, yValueList_2, BarAreaheight, xleft, onebarwidth, barwidth, aHeight);
        
        // PaintBar leaves the colour red, and PaintCategories, PaintXList and PaintValues set no
        // colour, so black must be restored here.
        g.setColor(Color.BLACK);
        
        
        
        // Text starts 20 px below the bar area. Category 0 shares the row of the x labels, and
        // each later category shares a row with one value list, which start 20 px lower.
        PaintCategories(g, (int)BarAreaheight + 20);
        
        //  Render XList ..................................
        
        PaintXList(g, xleft, (int)BarAreaheight + 20, barwidth);
        
        //   Render Values ..............................
        
        PaintValues(g, xleft, (int)BarAreaheight + 40, barwidth);
        
        PaintLegend(g);
    }
    
    
    /**
     * Each bar grows upward from the bottom of the bar area (y = height - barheight). The series-1
     * bar sits on the left in teal and the series-2 bar on the right in red. Each column advances
     * by barwidth + 20, which equals colwidth. Int casts truncate fractional pixels.
     */
    private void PaintBar(Graphics g, int LoopSize, List<Integer> yValueList_1, List<Integer> yValueList_2, double height, int xleft, int onebarwidth, int barwidth, double aHeight){
        for(int i = 0; i < LoopSize; i++){
                double bar_1height = yValueList_1.get(i) * aHeight;
                double bar_2height = yValueList_2.get(i) * aHeight;
                
                double ypos_1 = height - bar_1height;

                double ypos_2 = height - bar_2height;

                g.setColor(new Color(0, 102, 102));                                                   
                g.fillRect(xleft, (int)ypos_1, onebarwidth, (int)bar_1height);
                g.setColor(Color.RED);                                                         
                g.fillRect(xleft + onebarwidth, (int)ypos_2, onebarwidth, (int)bar_2height);
                xleft += barwidth + 20;
        }
    }
    
    /**
     * Names are drawn down a left column at x 10, one per 20 px row.
     */
    private void PaintCategories(Graphics g,int yPos){
        g.setFont(new Font("Tahoma",Font.PLAIN,12));
        int xleft = 10;
        
        for(int i = 0; i < Categories.length; i++){
            g.drawString(Categories[i], xleft, yPos);
            yPos += 20;
        } 
    }
    
    /**
     * Labels step by the same pitch as the bars, so each label starts at the left edge of its
     * column.
     */
    private void PaintXList(Graphics g, int xleft, int yPos, int barwidth){
        g.setFont(new Font("Tahoma",Font.PLAIN,12));
        for(int i = 0; i < xlist.size(); i++){
            g.drawString(xlist.get(i), xleft, yPos);
            xleft += barwidth + 20;
        } 
    }
    
    /**
     * Each value list becomes one text row, its entries stepped by the column pitch, with rows 20
     * px apart.
     */
    private void PaintValues(Graphics g, int xleft, int yPos, int barwidth){
        for(int i = 0; i < ValueList.size(); i++){
            int xpos = xleft;
            List<String> list = ValueList.get(i);
            
            for(int j = 0; j < list.size(); j++){
                g.drawString(list.get(j), xpos, yPos);
                xpos += barwidth + 20;
            }
            yPos += 20;
        }
    }
    
    private void Lines(Graphics g,int BarAreaHeigh, int width){
        //............................................Axis Lines............................
    
        g.setColor(new Color(0, 0, 0));
        // The baseline sits 5 px below the bar area; the vertical axis is at x 155.
        g.drawLine(0, BarAreaHeigh + 5, width,BarAreaHeigh+5);
        g.drawLine(155, 0, 155, BarAreaHeigh);
        
        //...............................Draw Horizontal Light Lines..............................
        
        int diff = Math.max(1, BarAreaHeigh / 5);
        // An alpha of 80 makes the grid lines translucent, so they stay faint.
        g.setColor(new Color(0, 0, 0,80));
        for(int y = 0; y < BarAreaHeigh; y+=diff)
            g.drawLine(150, y, width,y);
        
    }
    
    
    /**
     * The teal swatch is labelled with Categories[1] for series 1, and the red swatch with
     * Categories[2] for series 2. Both are drawn in the top-left margin.
     */
    private void PaintLegend(Graphics g){
        //...........................Legend...............................
        
        g.setColor(new Color(0, 102, 102));
        g.fillRect(10, 60, 20, 20);
        g.setColor(Color.BLACK);
        g.drawString(Categories[1],40,75);
        
        g.setColor(Color.red);
        g.fillRect(10, 30, 20, 20);
        g.setColor(Color.BLACK);
        g.drawString(Categories[2],40,45);
    }
    
    private List<Integer> getConvertList(List<String> list){
        List<Integer> iList = new ArrayList<Integer>();
        for(String str : list){
            // Rounding is half-even: "12.5" becomes 12 and "13.5" becomes 14. Non-numeric text
            // throws NumberFormatException.
            BigDecimal val = new BigDecimal(str).setScale(0,RoundingMode.HALF_EVEN);
            // intValueExact throws ArithmeticException if the rounded value is outside the int
            // range.
            iList.add(val.intValueExact());
        }
        return iList;
    }
}
