/*
 * Places a single BarDrawer into a panel supplied by the caller. Render switches the holder to
 * GridBagLayout and adds the chart so it fills both directions, with 5 px above and below. The
 * arrays and lists are handed on unchanged, so the chart's size and length needs apply when it
 * paints.
 */
package uistyle.bar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class ChatPanel {
    JPanel GraphHolder;
    JPanel GraphPanel;
    String [] Categories;
    List<String> xlist;
    ArrayList<List<String>> valuelist;
           
    public ChatPanel( JPanel GraphHolder, String [] Categories,List<String> xlist, ArrayList<List<String>> valuelist ){
        this.GraphHolder = GraphHolder;
        this.Categories = Categories;
        this.xlist = xlist;
        this.valuelist = valuelist;
    }
    
    public void Render( boolean Fixedwith ){ 
        // Setting a new layout discards the holder's earlier layout manager; each Render call adds
        // another chart.
        GraphHolder.setLayout(new GridBagLayout());
        GraphPanel = new BarDrawer(Categories,xlist,valuelist,Fixedwith);
        
        GridBagConstraints gbc = new GridBagConstraints();
        
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(5,0,5,0);
        
        GraphHolder.add(GraphPanel,gbc);
        
        System.out.println("Bar chart loaded");
    }
}
