/*
 * Builds a chart from two parts. Graph_PanelPainter paints only the bars, and a GridBagLayout
 * bottom panel holds all text as labels in a grid. Render sets the holder's layout and creates the
 * inner, painter and bottom panels. It passes them to Chart_Holder and calls layoutPanels, then
 * fills the bottom grid. Categories go down column 0, x labels across row 0 from column 1, and
 * value list i fills row i + 1. In fixed-width mode, value labels are 150 px wide to match the
 * painter's fixed column width, and a filler panel takes the leftover space.
 */
package uistyle.bar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class GraphRenderer {
    JPanel GraphHolder;
    JPanel GraphInner;
    JPanel GraphPanel;
    JPanel GraphBottom;
    String [] Categories;
    List<String> xlist;
    ArrayList<List<String>> valuelist;
           
    public GraphRenderer( JPanel GraphHolder, String [] Categories,List<String> xlist, ArrayList<List<String>> valuelist ){
        this.GraphHolder = GraphHolder;
        this.Categories = Categories;
        this.xlist = xlist;
        this.valuelist = valuelist;
    }
    
    public void Render( boolean Fixedwith ){ 
        GraphHolder.setLayout(new GridBagLayout());
        
        // Initiate ..................................
        GraphInner = new JPanel();
        GraphBottom = new JPanel();

        GraphInner.setLayout(new GridBagLayout());
        GraphBottom.setLayout(new GridBagLayout());
        // 1. Set Panel Painter 
        GraphPanel = new Graph_PanelPainter(valuelist,Fixedwith);
        
        // 2. Set Layout ...................................
        Chart_Holder ch = new Chart_Holder( GraphHolder, GraphInner, GraphPanel, GraphBottom );
        ch.layoutPanels();
        
        // 3. Render Panel Bottom .................................
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        
        // Zero weights keep the category column at its natural 100 px width.
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.insets = new Insets(5,0,5,0);
        
       
        
        // A. Add Categories to Bottom 
        for( int i=0; i< Categories.length; i++ ) {
            
            // Category i sits in row i, so category 0 lines up with the x labels and category i +
            // 1 with value list i.
            gbc.gridx = 0;
            gbc.gridy = i;
            
            System.out.println("Y GRID IS : "+ i);
            
            GraphBottom.add(new BarCategory().getValueLabel(Categories, i),gbc);
        }
        
        // B. Add XList
        gbc.weightx = (Fixedwith) ? 0 : 1;
        gbc.gridy = 0;
        
        // Add XList to bottom 
        for(int index = 0; index < xlist.size(); index++){
            // The offset of 1 leaves column 0 for the category names.
            gbc.gridx = index + 1;
            GraphBottom.add(new BarValues(xlist.get(index)),gbc);
        } 
        
        
        // Add Values to bottom 
        for(int i = 0; i < valuelist.size(); i++){
            List<String> list = valuelist.get(i);
            
            for(int j = 0; j < list.size(); j++){
                gbc.gridx = j + 1;
                gbc.gridy = i + 1;
                JLabel label = new BarValues(list.get(j));
                if(Fixedwith){
                    // 150 px matches the fixed colwidth used by Graph_PanelPainter.
                    Dimension d = new Dimension(150,20);
                    label.setMinimumSize(d);
                    label.setPreferredSize(d);
                    label.setMaximumSize(d);
                }
                
                GraphBottom.add(label,gbc);
            }
            
        }
       
        
        // Add Filler Panel to bottom 
        if(Fixedwith){
            // The filler spans as many rows as there are categories. With weight 1 it absorbs
            // spare space, so the fixed-width columns stay packed to the left.
            gbc.gridx = xlist.size() + 2;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = Categories.length;
           
            gbc.weightx = 1;
            gbc.weighty = 1;
            
            JPanel p = new JPanel(); p.setBackground(Color.red);
            GraphBottom.add(p,gbc);
            
        }
        
    }
    
    
}
