package uistyle.bar;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

/**
 * Paints only the bars of a two-series grouped chart over the full panel height and leaves all
 * text to other components. paintComponent calls LoadGraph on each repaint. LoadGraph parses the
 * first two value lists as whole integers and derives column width from the panel width (or 150 px
 * when fixedWidth is set). It scales heights so the larger maximum reaches the top, then calls
 * PaintBar. The column count comes from the first list, so the second list must be at least as
 * long.
 */
public class Graph_PanelPainter extends JPanel{
    public Graph_PanelPainter(ArrayList<List<String>> ValueList, boolean fixedWidth){
        this.ValueList = ValueList;
        this.fixedWidth = fixedWidth;
        
    }
    int ColumnCount = 1; 
    int BarCount = 2;
    boolean fixedWidth = false;
    
    ArrayList<List<String>> ValueList;
    
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        LoadGraph(g);
    }
    
    private void LoadGraph(Graphics g){
        
        int width = getWidth();   
        
        double height = getHeight();         
        
        List<String> yList_1 = ValueList.get(0);
        List<String> yList_2 = ValueList.get(1);
        
        
        List<Integer> yValueList_1 = getConvertList(yList_1);
        List<Integer> yValueList_2 = getConvertList(yList_2);
        
        //.........................................about bar width info............................
       
        ColumnCount = yList_1.size();          
        // For example, a width of 600 with 4 values gives colwidth 150, barwidth 130 and 65 px per
        // bar. An empty first list makes this division throw.
        int colwidth = (fixedWidth) ? 150 : width /ColumnCount;
        int barwidth = colwidth - 20;
        int onebarwidth = barwidth / BarCount;
        
        //.........................about Maximum height info.........................
        int maxyList_1 = Collections.max(yValueList_1);
        int maxyList_2 = Collections.max(yValueList_2);
        int maxValue = (maxyList_1 > maxyList_2) ? maxyList_1 : maxyList_2;
        
        // For example, a height of 300 with a max of 150 gives 2 px per unit, so a value of 75
        // draws 150 px tall.
        double aHeight = (height / maxValue);  
        
        // The first bar starts 110 px from the left edge.
        int xleft = 110;
        
       
        PaintBar(g, yList_1.size(), yValueList_1, yValueList_2, height, xleft, onebarwidth, barwidth, aHeight);
    }
    
    
    private void PaintBar(Graphics g, int LoopSize, List<Integer> yValueList_1, List<Integer> yValueList_2, double height, int xleft, int onebarwidth, int barwidth, double aHeight){
        for(int i = 0; i < LoopSize; i++){
                double bar_1height = yValueList_1.get(i) * aHeight;
                double bar_2height = yValueList_2.get(i) * aHeight;
                
                // Screen y grows downward, so each bar starts at height - barheight and reaches
                // the bottom edge.
                double ypos_1 = height - bar_1height;

                double ypos_2 = height - bar_2height;

                // The first series is red and the second teal, the reverse of BarDrawer's colours.
                g.setColor(Color.RED);                                                   
                g.fillRect(xleft, (int)ypos_1, onebarwidth, (int)bar_1height);
                g.setColor(new Color(0, 102, 102));                                                         
                g.fillRect(xleft + onebarwidth, (int)ypos_2, onebarwidth, (int)bar_2height);
                xleft += barwidth + 20;
        }
    }
  
      
    private List<Integer> getConvertList(List<String> list){
        List<Integer> iList = new ArrayList<Integer>();
        for(String str : list){
            // Integer.parseInt accepts only whole numbers; "12.5" throws NumberFormatException,
            // whereas BarDrawer rounds it.
            iList.add(Integer.parseInt(str));
        }
        return iList;
    }
}
