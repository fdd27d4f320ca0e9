/*
 * Builds a fixed-size Tahoma label that shows one entry of a category array; Position must be a
 * valid index, or the array access throws.
 */
package uistyle.bar;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

public class BarCategory {
    public BarCategory(){}
    
    public JLabel getValueLabel(String [] Category, int Position){
        JLabel l = new JLabel();
        l.setText(""+Category[Position]);
        l.setFont(new Font("Tahoma",Font.PLAIN,12));
        // Min, preferred and max are all 100×20, so a layout cannot stretch or shrink the label.
        Dimension d = new Dimension(100,20);
        l.setMinimumSize(d);
        l.setPreferredSize(d);
        l.setMaximumSize(d);
        return l;
    }
}
